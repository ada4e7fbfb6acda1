/*
 * The server side of a match; EvidenceEntity passes display name, case type and short name
 * straight through these getters and wraps the relationships in Relationships.
 */
package norvora.xdt.evidencegen.patterns;

import java.util.List;

// an entity of the server model
public class ServerEntity {

	/**
	 * Must equal an EUIM entity's name for EUIMDataContainer.matchEUIM to find it; String.equals
	 * makes that match case-sensitive.
	 */
	public String logicalName;

	public String displayName;

	public String caseType;

	public String shortName;

	public ServerBusinessDates serverBusinessDates;

	public ServerAutoEndDate serverAutoEndDate;

	/**
	 * Must be non-null before the Relationships that EvidenceEntity.createRelationships builds is
	 * asked anything.
	 */
	public ServerRelationships serverRelationships;

	public List serverCachedOperationList;

	public ServerOverride serverOverrideNode;

	public String getLogicalName() {
		return logicalName;
	}

	public String getDisplayName() {
		return displayName;
	}

	public String getCaseType() {
		return caseType;
	}

	public String getShortName() {
		return shortName;
	}

	public ServerBusinessDates getServerBusinessDates() {
		return serverBusinessDates;
	}

	public ServerAutoEndDate getServerAutoEndDate() {
		return serverAutoEndDate;
	}

	public ServerRelationships getServerRelationships() {
		return serverRelationships;
	}

	public List getServerCachedOperationList() {
		return serverCachedOperationList;
	}
}
