package norvora.xdt.evidencegen.patterns;

import java.util.List;

// a cluster of fields
public class EUIMCluster {

	public String label;

	public String description;

	public String help;

	public String numCols;

	public String create;

	public String modify;

	public String view;

	// a mixed list of skip fields, evidence headers, link fields and fields
	public List euimFieldList;

	public String getLabel() {
		return label;
	}

	public String getDescription() {
		return description;
	}

	public String getHelp() {
		return help;
	}

	public void setHelp(String help) {
		this.help = help;
	}

	public String getNumCols() {
		return numCols;
	}

	public String getCreate() {
		return create;
	}

	public String getModify() {
		return modify;
	}

	public String getView() {
		return view;
	}

	public List getEUIMFieldList() {
		return euimFieldList;
	}
}
