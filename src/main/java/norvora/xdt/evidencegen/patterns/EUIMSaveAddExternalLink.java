/*
 * A save-and-add link to an external page, with its parameter list; as in EUIMLinkField, help is
 * its only field with a setter, and the other values are set by direct assignment.
 */
package norvora.xdt.evidencegen.patterns;

import java.util.List;

// a save and add link to an external page
public class EUIMSaveAddExternalLink {

	public String pageName;

	public String displayName;

	public String label;

	public String help;

	public List euimLinkFieldParameterList;

	public String getPageName() {
		return pageName;
	}

	public String getDisplayName() {
		return displayName;
	}

	public String getLabel() {
		return label;
	}

	public String getHelp() {
		return help;
	}

	public void setHelp(String help) {
		this.help = help;
	}

	public List getEUIMLinkFieldParameterList() {
		return euimLinkFieldParameterList;
	}
}
