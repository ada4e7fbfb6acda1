/*
 * The case participant attached to a field, filled by direct field assignment and read through
 * getters; EvidenceEntity uses its name, create flag and both lists.
 */
package norvora.xdt.evidencegen.patterns;

import java.util.List;

// the case participant of a field
public class EUIMCaseParticipant {

	/**
	 * Compared to "Yes" ignoring case, so "yes" also counts.
	 */
	public String create;

	public String fullCreateParticipant;

	public String name;

	public String readOnly;

	public String nsStruct;

	public String singleNameField;

	public List euimSearchTypeList;

	/**
	 * Handed on unchanged into RelatedParticipantDetails.
	 */
	public List euimCreateCaseParticipantList;

	public String getCreate() {
		return create;
	}

	public String getFullCreateParticipant() {
		return fullCreateParticipant;
	}

	public String getName() {
		return name;
	}

	public String getReadOnly() {
		return readOnly;
	}

	public String getNsStruct() {
		return nsStruct;
	}

	public String getSingleNameField() {
		return singleNameField;
	}

	public List getEUIMSearchTypeList() {
		return euimSearchTypeList;
	}

	public List getEUIMCreateCaseParticipantList() {
		return euimCreateCaseParticipantList;
	}
}
