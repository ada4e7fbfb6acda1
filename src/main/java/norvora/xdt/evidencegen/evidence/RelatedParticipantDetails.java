/*
 * Value holder built once for each participant field by EvidenceEntity.createServiceLayer, with no
 * setters; its two lists are the participant's own lists, held by reference.
 */
package norvora.xdt.evidencegen.evidence;

import java.util.List;

// a case participant field of an evidence entity, for the service layer
public class RelatedParticipantDetails {

	private String columnName;

	private String name;

	private String createParticipant;

	/**
	 * This is the field's modify flag, not the participant's.
	 */
	private String modifyParticipant;

	private List searchTypeList;

	/**
	 * The test expects Person and Partner to be written from a list whose earlier entries hold
	 * null or "No".
	 */
	private List createCaseParticipantList;

	public RelatedParticipantDetails(String columnName, String name,
			String createParticipant, String modifyParticipant,
			List searchTypeList, List createCaseParticipantList) {
		this.columnName = columnName;
		this.name = name;
		this.createParticipant = createParticipant;
		this.modifyParticipant = modifyParticipant;
		this.searchTypeList = searchTypeList;
		this.createCaseParticipantList = createCaseParticipantList;
	}

	public String getColumnName() {
		return columnName;
	}

	public String getName() {
		return name;
	}

	public String getCreateParticipant() {
		return createParticipant;
	}

	public String getModifyParticipant() {
		return modifyParticipant;
	}

	public List getSearchTypeList() {
		return searchTypeList;
	}

	public List getCreateCaseParticipantList() {
		return createCaseParticipantList;
	}
}
