/*
 * One user interface of an EUIM entity, holding Yes/No flags and its lists; EvidenceEntity reads
 * only the cluster list, which must be non-null.
 */
package norvora.xdt.evidencegen.patterns;

import java.util.List;

// a user interface of an EUIM entity
public class EUIMUserInterface {

	public String saveAndNewButton;

	public String generatePreAssociationPages;

	public List euimHierarchyList;

	public List euimNavigationList;

	/**
	 * The example and the test both set this to an empty list rather than leaving it null.
	 */
	public List wizardSelectDescriptionList;

	public List euimClusterList;

	public String getSaveAndNewButton() {
		return saveAndNewButton;
	}

	public String getGeneratePreAssociationPages() {
		return generatePreAssociationPages;
	}

	public List getEUIMHierarchyList() {
		return euimHierarchyList;
	}

	public List getEUIMNavigationList() {
		return euimNavigationList;
	}

	public List getWizardSelectDescriptionList() {
		return wizardSelectDescriptionList;
	}

	public List getEUIMClusterList() {
		return euimClusterList;
	}
}
