/*
 * Builds a tiny model by hand and passes it to ConversionManager. Two server entities come from
 * one helper, named Income and Asset, and there is a single EUIM entity named Income, whose name
 * equals the first server entity's logical name. After the setters, main calls
 * createEvidenceEntities, mapEvidenceEntities, arrangeStaticProperties and produceEvidenceEntities
 * in that sequence, the same one the test's run helper uses.
 */
import norvora.xdt.evidencegen.euim.EUIMDataContainer;
import norvora.xdt.evidencegen.evidence.ConversionManager;
import norvora.xdt.evidencegen.patterns.EUIMButton;
import norvora.xdt.evidencegen.patterns.EUIMCaseParticipant;
import norvora.xdt.evidencegen.patterns.EUIMCluster;
import norvora.xdt.evidencegen.patterns.EUIMCreateCaseParticipant;
import norvora.xdt.evidencegen.patterns.EUIMEntity;
import norvora.xdt.evidencegen.patterns.EUIMField;
import norvora.xdt.evidencegen.patterns.EUIMHierarchy;
import norvora.xdt.evidencegen.patterns.EUIMNavigation;
import norvora.xdt.evidencegen.patterns.EUIMSearchType;
import norvora.xdt.evidencegen.patterns.EUIMUserInterface;
import norvora.xdt.evidencegen.patterns.ServerAssociation;
import norvora.xdt.evidencegen.patterns.ServerAutoEndDate;
import norvora.xdt.evidencegen.patterns.ServerBusinessDates;
import norvora.xdt.evidencegen.patterns.ServerChild;
import norvora.xdt.evidencegen.patterns.ServerEntity;
import norvora.xdt.evidencegen.patterns.ServerRelationships;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// plays the caller: fills the model, runs the four steps and writes the file named on the
// command line; the properties files lie beside it in example/
public class EvidenceExample {

	/**
	 * Needs one command-line argument, the output path; with none, args[0] throws
	 * ArrayIndexOutOfBoundsException only after the model is built and the first three steps have
	 * already run.
	 */
	public static void main(String[] args) throws Exception {
		ConversionManager conversionManager = new ConversionManager();
		List serverEntities = new ArrayList();
		serverEntities.add(serverEntity("Income"));
		// no EUIM entity has this name, so it is left out
		serverEntities.add(serverEntity("Asset"));
		conversionManager.setServerEntitiesList(serverEntities);

		EUIMDataContainer euimData = new EUIMDataContainer();
		euimData.euimEntityList.add(euimEntity());
		conversionManager.setEntitiesContainer(euimData);
		// These root values are plain strings handed on; the test sets only the package and still
		// gets a document, so the other three are not needed for output.
		conversionManager.setRootPackage("income");
		conversionManager.setRootProduct("Evidence");
		conversionManager.setRootPrefix("INC");
		conversionManager.setRootDisplayAltID("Yes");
		// The trailing slash is needed wherever the directory is joined straight to a file name,
		// as EUIMPropertiesByLocale does: "example/" + "Income" + "" + ".properties" gives
		// example/Income.properties.
		conversionManager.setEuimPropertyDir("example/");

		conversionManager.createEvidenceEntities();
		conversionManager.mapEvidenceEntities();
		// Reads the static properties files from this directory; the test shows that a missing
		// default general.properties makes the run fail with JobException.
		conversionManager.arrangeStaticProperties("example/");
		conversionManager.produceEvidenceEntities(args[0]);
	}

	/**
	 * Gives every name the same relationships: one child IncomeUsage and one association to
	 * Employment, so Relationships reports child and association as "Yes" and parent, related and
	 * pre-association as "No", those lists being left null.
	 */
	static ServerEntity serverEntity(String name) {
		ServerEntity serverEntity = new ServerEntity();
		// The logical name must equal an EUIM entity's name for EUIMDataContainer.matchEUIM to
		// pair them; "Asset" finds none.
		serverEntity.logicalName = name;
		serverEntity.displayName = name;
		serverEntity.caseType = "IntegratedCase";
		serverEntity.serverBusinessDates = new ServerBusinessDates();
		serverEntity.serverBusinessDates.startDate = "startDate";
		serverEntity.serverBusinessDates.endDate = "endDate";
		serverEntity.serverAutoEndDate = new ServerAutoEndDate();
		serverEntity.serverAutoEndDate.active = "No";
		ServerChild child = new ServerChild();
		child.name = "IncomeUsage";
		child.coCreate = "No";
		ServerAssociation association = new ServerAssociation();
		association.to = "Employment";
		association.singleAssociation = "Yes";
		serverEntity.serverRelationships = new ServerRelationships();
		serverEntity.serverRelationships.children = Arrays.asList(child);
		serverEntity.serverRelationships.associations = Arrays.asList(association);
		return serverEntity;
	}

	/**
	 * One user interface holding one cluster of two fields; only the employer field carries a case
	 * participant, so EvidenceEntity.createServiceLayer records one RelatedParticipantDetails, for
	 * employerCaseParticipantRoleID.
	 */
	static EUIMEntity euimEntity() {
		EUIMField amount = new EUIMField();
		amount.columnName = "amount";
		amount.label = "Field.Label.Amount";
		amount.mandatory = "Yes";

		EUIMSearchType searchType = new EUIMSearchType();
		searchType.type = "Employer";
		EUIMCreateCaseParticipant createCaseParticipant = new EUIMCreateCaseParticipant();
		createCaseParticipant.participantType = "Employer";
		createCaseParticipant.roleType = "Employer";
		EUIMCaseParticipant participant = new EUIMCaseParticipant();
		// A create flag of "Yes" makes this field the one createServiceLayer records as
		// caseParticipantRoleIDFieldName; that comparison ignores case.
		participant.create = "Yes";
		participant.name = "Employer";
		participant.singleNameField = "No";
		participant.euimSearchTypeList = Arrays.asList(searchType);
		participant.euimCreateCaseParticipantList = Arrays.asList(createCaseParticipant);
		EUIMField employer = new EUIMField();
		employer.columnName = "employerCaseParticipantRoleID";
		employer.label = "Field.Label.Employer";
		employer.modify = "Yes";
		employer.euimCaseParticipantList = Arrays.asList(participant);

		EUIMCluster cluster = new EUIMCluster();
		cluster.label = "Cluster.Label.Details";
		cluster.create = "Yes";
		cluster.modify = "Yes";
		cluster.view = "Yes";
		cluster.euimFieldList = Arrays.asList(amount, employer);

		EUIMButton button = new EUIMButton();
		// Equals the server child's name IncomeUsage; the test expects createButton "Yes" for that
		// child even with the lowercase "incomeusage".
		button.name = "IncomeUsage";
		EUIMNavigation navigation = new EUIMNavigation();
		navigation.buttonList = Arrays.asList(button);
		EUIMHierarchy hierarchy = new EUIMHierarchy();
		// Equals the association's target Employment; the test expects such an association to
		// carry displayInHierarchy "Yes".
		hierarchy.name = "Employment";

		EUIMUserInterface userInterface = new EUIMUserInterface();
		userInterface.saveAndNewButton = "Yes";
		userInterface.generatePreAssociationPages = "No";
		userInterface.euimHierarchyList = Arrays.asList(hierarchy);
		userInterface.euimNavigationList = Arrays.asList(navigation);
		userInterface.wizardSelectDescriptionList = new ArrayList();
		userInterface.euimClusterList = Arrays.asList(cluster);

		EUIMEntity euimEntity = new EUIMEntity();
		euimEntity.name = "Income";
		euimEntity.label = "Entity.Label.Income";
		euimEntity.modify = "Yes";
		euimEntity.euimUserInterfaceList = Arrays.asList(userInterface);
		return euimEntity;
	}
}
