/*
 * A related entity of a server entity, with its target, relationship type, a user and a
 * participant type list.
 */
package norvora.xdt.evidencegen.patterns;

import java.util.List;

// a related entity of a server entity
public class ServerRelated {

	public String utilizedBy;

	public String to;

	public String relatedRelationshipType;

	public List participantTypeList;

	public String getUtilizedBy() {
		return utilizedBy;
	}

	public String getTo() {
		return to;
	}

	public String getRelatedRelationshipType() {
		return relatedRelationshipType;
	}

	public List getParticipantTypeList() {
		return participantTypeList;
	}
}
