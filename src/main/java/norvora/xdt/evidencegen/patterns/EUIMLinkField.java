/*
 * A link placed in a cluster; the instanceof check in EvidenceEntity skips it. help is its only
 * field with a setter, so help can be filled in after the other values.
 */
package norvora.xdt.evidencegen.patterns;

import java.util.List;

// a link in a cluster
public class EUIMLinkField {

	public String pageName;

	public String linkText;

	public String label;

	public String help;

	public List euimLinkFieldParameterList;

	public String getPageName() {
		return pageName;
	}

	public String getLinkText() {
		return linkText;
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
