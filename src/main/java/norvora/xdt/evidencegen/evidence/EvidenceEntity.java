/*
 * Joins a server entity and its EUIM entity under one name, passing display name, case type and
 * short name through from the server side. Both entities must be set before the derived methods
 * run: createRelationships reads the server entity and createServiceLayer the EUIM entity. Each
 * stores its result in a field that the getters return, null or empty until then.
 */
package norvora.xdt.evidencegen.evidence;

import norvora.xdt.evidencegen.patterns.EUIMCaseParticipant;
import norvora.xdt.evidencegen.patterns.EUIMCluster;
import norvora.xdt.evidencegen.patterns.EUIMEntity;
import norvora.xdt.evidencegen.patterns.EUIMField;
import norvora.xdt.evidencegen.patterns.EUIMUserInterface;
import norvora.xdt.evidencegen.patterns.ServerEntity;

import java.util.ArrayList;
import java.util.List;

// a server entity joined with its EUIM entity
public class EvidenceEntity {

	private String name;

	private ServerEntity serverEntity;

	private EUIMEntity euimEntity;

	private Relationships relationships;

	private List relatedParticipantDetailsList = new ArrayList();

	private boolean createRelatedParticipant;

	private String caseParticipantRoleIDFieldName;

	public EvidenceEntity(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setServerEntity(ServerEntity serverEntity) {
		this.serverEntity = serverEntity;
	}

	public ServerEntity getServerEntity() {
		return serverEntity;
	}

	public void setEUIMEntity(EUIMEntity euimEntity) {
		this.euimEntity = euimEntity;
	}

	public EUIMEntity getEUIMEntity() {
		return euimEntity;
	}

	public String getDisplayName() {
		return serverEntity.getDisplayName();
	}

	public String getCaseType() {
		return serverEntity.getCaseType();
	}

	public String getShortName() {
		return serverEntity.getShortName();
	}

	// builds the relationships from the server entity's
	public void createRelationships() {
		// Keeps a reference, so Relationships reports the server lists as they are when asked, not
		// as they were at this call.
		relationships = new Relationships(serverEntity.getServerRelationships());
	}

	public Relationships getRelationships() {
		return relationships;
	}

	// collects the case participant fields of the first user interface
	public void createServiceLayer() {
		// Needs at least one user interface with a non-null cluster list; only the first user
		// interface is ever read.
		List clusterList = ((EUIMUserInterface) euimEntity
				.getEUIMUserInterfaceList().get(0)).getEUIMClusterList();
		for (int i = 0; i < clusterList.size(); i++) {
			List fieldList = ((EUIMCluster) clusterList.get(i))
					.getEUIMFieldList();
			if (fieldList == null)
				continue;
			for (int j = 0; j < fieldList.size(); j++) {
				// Clusters mix several kinds of entry; only EUIMField entries can carry a case
				// participant.
				if (!(fieldList.get(j) instanceof EUIMField))
					continue;
				EUIMField euimField = (EUIMField) fieldList.get(j);
				// A non-null list must hold at least one entry, since get(0) follows.
				if (euimField.getEUIMCaseParticipantList() == null)
					continue;
				// only the first case participant entry of the field is used
				EUIMCaseParticipant euimCaseParticipant = (EUIMCaseParticipant) euimField
						.getEUIMCaseParticipantList().get(0);
				// The field's column and modify flag go together with the participant's name,
				// create flag and both of its lists, all passed as references.
				relatedParticipantDetailsList.add(new RelatedParticipantDetails(
						euimField.getColumnName(), euimCaseParticipant
								.getName(), euimCaseParticipant.getCreate(),
						euimField.getModify(), euimCaseParticipant
								.getEUIMSearchTypeList(), euimCaseParticipant
								.getEUIMCreateCaseParticipantList()));
				// The flag test ignores case and keeps only the first hit: in the test, amount is
				// skipped, and spouse, with create "yes", sets the flag and
				// spouseCaseParticipantRoleID.
				if ("Yes".equalsIgnoreCase(euimCaseParticipant.getCreate())
						&& !createRelatedParticipant) {
					createRelatedParticipant = true;
					caseParticipantRoleIDFieldName = euimField.getColumnName();
				}
			}
		}
	}

	public boolean isCreateRelatedParticipant() {
		return createRelatedParticipant;
	}

	// the column of the first field whose participant is created, or null
	public String getCaseParticipantRoleIDFieldName() {
		return caseParticipantRoleIDFieldName;
	}

	public List getRelatedParticipantDetailsList() {
		return relatedParticipantDetailsList;
	}
}
