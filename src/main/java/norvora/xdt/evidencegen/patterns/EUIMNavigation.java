/*
 * Navigation lists of a user interface; the example puts one EUIMButton in buttonList, named like
 * the server child IncomeUsage.
 */
package norvora.xdt.evidencegen.patterns;

import java.util.List;

// the navigation of a user interface
public class EUIMNavigation {

	public List buttonList;

	public List viewAssociatedList;

	public List saveAddExternalLinkList;

	public List getButtonList() {
		return buttonList;
	}

	public List getViewAssociatedList() {
		return viewAssociatedList;
	}

	public List getSaveAddExternalLinkList() {
		return saveAddExternalLinkList;
	}
}
