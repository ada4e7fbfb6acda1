/*
 * One field of a cluster; EvidenceEntity.createServiceLayer reads its column name, modify flag and
 * case participant list, and skips the field when that list is null.
 */
package norvora.xdt.evidencegen.patterns;

import java.util.List;

// a field of a cluster
public class EUIMField {

	/**
	 * Recorded as caseParticipantRoleIDFieldName when its participant is created.
	 */
	public String columnName;

	public String label;

	public String help;

	public String metatype;

	public String mandatory;

	public String modify;

	public String useBlank;

	public String useDefault;

	public String display;

	public String notOnEntity;

	/**
	 * Only the first entry is read.
	 */
	public List euimCaseParticipantList;

	public String getColumnName() {
		return columnName;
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

	public String getMetatype() {
		return metatype;
	}

	public String getMandatory() {
		return mandatory;
	}

	public String getModify() {
		return modify;
	}

	/**
	 * These underscore getter names return useBlank and useDefault.
	 */
	public String getUse_blank() {
		return useBlank;
	}

	public String getUse_default() {
		return useDefault;
	}

	public String getDisplay() {
		return display;
	}

	public String getNotOnEntity() {
		return notOnEntity;
	}

	public List getEUIMCaseParticipantList() {
		return euimCaseParticipantList;
	}
}
