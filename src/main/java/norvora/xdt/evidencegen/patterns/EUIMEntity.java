/*
 * The EUIM side of a match, found by its exact name; EvidenceEntity reads only the first entry of
 * its user interface list.
 */
package norvora.xdt.evidencegen.patterns;

import java.util.List;

// an entity of the EUIM (user interface model)
public class EUIMEntity {

	public String name;

	public String label;

	public String modify;

	public List euimUserInterfaceList;

	public List euimSitemap;

	public String getName() {
		return name;
	}

	public String getLabel() {
		return label;
	}

	public String getModify() {
		return modify;
	}

	public List getEUIMUserInterfaceList() {
		return euimUserInterfaceList;
	}

	public List getEUIMSitemap() {
		return euimSitemap;
	}
}
