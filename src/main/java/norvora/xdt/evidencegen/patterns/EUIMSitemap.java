/*
 * Sitemap of an EUIM entity, split into an integrated case list and a product delivery list.
 */
package norvora.xdt.evidencegen.patterns;

import java.util.List;

// the sitemap of an EUIM entity
public class EUIMSitemap {

	public List euimIntegratedCaseList;

	public List euimProductDeliveryList;

	public List getEUIMIntegratedCaseList() {
		return euimIntegratedCaseList;
	}

	public List getEUIMProductDeliveryList() {
		return euimProductDeliveryList;
	}
}
