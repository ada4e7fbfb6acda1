/*
 * Drives ConversionManager end to end in a temporary folder: each test writes properties files,
 * runs the steps, parses the written EvidenceEntities.xml and checks it with XPath. setUp turns on
 * one extra locale, "fr", so files with the "_fr" suffix are read beside the default ones.
 * runIncome gives most tests one shared fixture in which only Income matches an EUIM entity.
 */
package norvora.xdt.evidencegen.evidence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import norvora.tool.central.exceptions.JobException;
import norvora.xdt.evidencegen.euim.EUIMDataContainer;
import norvora.xdt.evidencegen.patterns.EUIMButton;
import norvora.xdt.evidencegen.patterns.EUIMCaseParticipant;
import norvora.xdt.evidencegen.patterns.EUIMCluster;
import norvora.xdt.evidencegen.patterns.EUIMCreateCaseParticipant;
import norvora.xdt.evidencegen.patterns.EUIMEntity;
import norvora.xdt.evidencegen.patterns.EUIMField;
import norvora.xdt.evidencegen.patterns.EUIMHierarchy;
import norvora.xdt.evidencegen.patterns.EUIMNavigation;
import norvora.xdt.evidencegen.patterns.EUIMUserInterface;
import norvora.xdt.evidencegen.patterns.ServerAssociation;
import norvora.xdt.evidencegen.patterns.ServerAutoEndDate;
import norvora.xdt.evidencegen.patterns.ServerBusinessDates;
import norvora.xdt.evidencegen.patterns.ServerChild;
import norvora.xdt.evidencegen.patterns.ServerEntity;
import norvora.xdt.evidencegen.patterns.ServerRelationships;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPathFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;

public class ConversionManagerTest {

	/**
	 * JUnit creates a fresh folder before each test and deletes it afterwards, so files written by
	 * one test never reach another.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private String dir;

	@Before
	public void setUp() {
		// EUIMLocaleListParser reads locale.list in its constructor, so it has to be set before
		// any parser exists; "fr" yields the suffixes "" and "_fr".
		System.setProperty("locale.list", "fr");
		// The trailing separator matters because file names are joined straight onto this path.
		dir = folder.getRoot().getPath() + File.separator;
	}

	@After
	public void tearDown() {
		// Clears the property so later tests in the same JVM fall back to the default locale
		// alone.
		System.clearProperty("locale.list");
	}

	private void write(String name, String text) throws IOException {
		// FileWriter uses the platform charset while Properties.load reads ISO-8859-1, so fixture
		// text stays ASCII.
		FileWriter writer = new FileWriter(dir + name);
		writer.write(text);
		writer.close();
	}

	// runs the steps in the documented order and reads the written document back
	private Document run(List serverEntities, EUIMDataContainer euimData,
			boolean staticProperties) throws Exception {
		ConversionManager conversionManager = new ConversionManager();
		conversionManager.setServerEntitiesList(serverEntities);
		conversionManager.setEntitiesContainer(euimData);
		conversionManager.setRootPackage("income");
		conversionManager.setEuimPropertyDir(dir);
		conversionManager.createEvidenceEntities();
		conversionManager.mapEvidenceEntities();
		// Skipped unless asked, so only the static-properties tests need general.properties in the
		// folder.
		if (staticProperties)
			conversionManager.arrangeStaticProperties(dir);
		File file = new File(dir, "EvidenceEntities.xml");
		conversionManager.produceEvidenceEntities(file.getPath());
		return DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(file);
	}

	private String eval(Document document, String xpath) throws Exception {
		// Returns the string value of the expression: count() comes back as "1" or "0", and a
		// missing node as an empty string.
		return XPathFactory.newInstance().newXPath().evaluate(xpath, document);
	}

	/**
	 * Leaves display name and case type null; only the logical name and the relationships are
	 * filled.
	 */
	private ServerEntity serverEntity(String name) {
		ServerEntity serverEntity = new ServerEntity();
		serverEntity.logicalName = name;
		serverEntity.serverBusinessDates = new ServerBusinessDates();
		serverEntity.serverAutoEndDate = new ServerAutoEndDate();
		ServerChild child = new ServerChild();
		child.name = "IncomeUsage";
		ServerAssociation association = new ServerAssociation();
		association.to = "Employment";
		serverEntity.serverRelationships = new ServerRelationships();
		serverEntity.serverRelationships.children = Arrays.asList(child);
		serverEntity.serverRelationships.associations = Arrays
				.asList(association);
		return serverEntity;
	}

	private EUIMCreateCaseParticipant createCaseParticipant(
			String participantType, String roleType) {
		EUIMCreateCaseParticipant createCaseParticipant = new EUIMCreateCaseParticipant();
		createCaseParticipant.participantType = participantType;
		createCaseParticipant.roleType = roleType;
		return createCaseParticipant;
	}

	// Income, with a plain field and a full-create participant field
	private EUIMDataContainer euimData() {
		EUIMField amount = new EUIMField();
		amount.columnName = "amount";
		amount.label = "Field.Label.Amount";

		EUIMCaseParticipant participant = new EUIMCaseParticipant();
		// Lowercase "yes" checks that the create flag is compared ignoring case.
		participant.create = "yes";
		participant.fullCreateParticipant = "Yes";
		participant.name = "Spouse";
		// Order matters: the first two entries each hold a null and a "No", so the expected pick
		// is the third, Person and Partner, not the fourth.
		participant.euimCreateCaseParticipantList = Arrays.asList(
				createCaseParticipant(null, "No"),
				createCaseParticipant("No", null),
				createCaseParticipant("Person", "Partner"),
				createCaseParticipant("Employer", "Payer"));
		EUIMField spouse = new EUIMField();
		spouse.columnName = "spouseCaseParticipantRoleID";
		spouse.euimCaseParticipantList = Arrays.asList(participant);

		EUIMCluster cluster = new EUIMCluster();
		cluster.label = "Cluster.Label.Details";
		cluster.euimFieldList = Arrays.asList(amount, spouse);

		EUIMButton button = new EUIMButton();
		// Differs in case from the child IncomeUsage, yet the test expects createButton "Yes".
		button.name = "incomeusage";
		EUIMNavigation navigation = new EUIMNavigation();
		navigation.buttonList = Arrays.asList(button);
		EUIMHierarchy hierarchy = new EUIMHierarchy();
		hierarchy.name = "Employment";

		EUIMUserInterface userInterface = new EUIMUserInterface();
		userInterface.euimHierarchyList = Arrays.asList(hierarchy);
		userInterface.euimNavigationList = Arrays.asList(navigation);
		userInterface.wizardSelectDescriptionList = new ArrayList();
		userInterface.euimClusterList = Arrays.asList(cluster);

		EUIMEntity euimEntity = new EUIMEntity();
		euimEntity.name = "Income";
		euimEntity.label = "Entity.Label.Income";
		euimEntity.euimUserInterfaceList = Arrays.asList(userInterface);
		EUIMDataContainer euimData = new EUIMDataContainer();
		euimData.euimEntityList.add(euimEntity);
		return euimData;
	}

	private Document runIncome() throws Exception {
		// The default file holds every label key plus two ".Help" keys; the French file holds only
		// the entity label.
		write("Income.properties", "Entity.Label.Income=Income\n"
				+ "Field.Label.Amount=Amount\n"
				+ "Cluster.Label.Details=Details\n"
				+ "Cluster.Label.Details.Help=What is paid\n"
				+ "Field.Label.Participant.Spouse=Spouse\n"
				+ "Field.Label.Participant.Spouse.Help=The partner\n");
		write("Income_fr.properties", "Entity.Label.Income=Revenu\n");
		// Asset comes first and has no EUIM partner, so the output should hold Income alone.
		return run(Arrays.asList(serverEntity("Asset"),
				serverEntity("Income")), euimData(), false);
	}

	@Test
	public void testMatchedEntityBecomesEvidence() throws Exception {
		Document document = runIncome();
		assertEquals("1", eval(document, "count(/EvidenceEntities/EvidenceEntity)"));
		assertEquals("Income", eval(document, "/EvidenceEntities/EvidenceEntity/@name"));
		assertEquals("Yes", eval(document, "//Child/@createButton"));
		assertEquals("Yes", eval(document, "//Association/@displayInHierarchy"));
		assertEquals("spouseCaseParticipantRoleID",
				eval(document, "//RelatedParticipantDetails/@columnName"));
		// The column of the participant field with create "yes" becomes the entity's
		// relateEvidenceParticipantID.
		assertEquals("spouseCaseParticipantRoleID",
				eval(document, "//EvidenceEntity/@relateEvidenceParticipantID"));
		assertEquals("Yes", eval(document, "//ServiceLayer/@createRelatedParticipant"));
		assertEquals("Income", eval(document, "//EvidenceEntity/Label[@locale='']/@value"));
		// The label is written once per locale: "Income" from Income.properties and "Revenu" from
		// Income_fr.properties.
		assertEquals("Revenu", eval(document, "//EvidenceEntity/Label[@locale='_fr']/@value"));
	}

	@Test
	public void testFirstTypeThatIsNotNoWins() throws Exception {
		Document document = runIncome();
		assertEquals("Person",
				eval(document, "//RelatedParticipantDetails/@createParticipantType"));
		assertEquals("Partner",
				eval(document, "//RelatedParticipantDetails/@createRoleType"));
	}

	@Test
	public void testFullCreateParticipantCaptionKeysTakeItsName()
			throws Exception {
		Document document = runIncome();
		// Six caption properties sit under the Spouse field, the first named from the
		// participant's name rather than the column name.
		assertEquals("6", eval(document, "count(//Field[@name='Spouse']/Property)"));
		assertEquals("Field.Label.CaseParticipant.Spouse",
				eval(document, "//Field[@name='Spouse']/Property[1]/@name"));
		// The help text comes from the matching ".Help" key in Income.properties.
		assertEquals("The partner", eval(document,
				"//Property[@name='Field.Label.Participant.Spouse']/Help/@value"));
	}

	@Test
	public void testHelpKeyOnlyWhereHelpTextExists() throws Exception {
		Document document = runIncome();
		// The help key appears only because Cluster.Label.Details.Help has text; amount has none,
		// so it gets no help attribute.
		assertEquals("Cluster.Label.Details.Help", eval(document, "//Cluster/@help"));
		assertEquals("What is paid", eval(document, "//Cluster/Help/@value"));
		assertEquals("0", eval(document, "count(//Field[@columnName='amount']/@help)"));
	}

	@Test
	public void testStaticPropertiesPerLocale() throws Exception {
		// CaseType has a ".Help" entry and Product does not, so only CaseType should get a Help
		// child.
		write("general.properties", "CaseType=Integrated\nCaseType.Help=Which case\nProduct=Income\n");
		write("employment.properties", "EmploymentType=Full\n");
		write("general_fr.properties", "CaseType=Integre\n");
		// With no entities at all, the document still carries the static properties.
		Document document = run(new ArrayList(), new EUIMDataContainer(), true);
		assertEquals("Which case", eval(document,
				"//Properties[@locale='']/General/CaseType/Help/@value"));
		assertEquals("0", eval(document,
				"count(//Properties[@locale='']/General/Product/Help)"));
		assertEquals("Full", eval(document,
				"//Properties[@locale='']/Employment/EmploymentType/@value"));
		assertEquals("Integre", eval(document,
				"//Properties[@locale='_fr']/General/CaseType/@value"));
		// employment.properties has no "_fr" file, so the French section leaves Employment out.
		assertEquals("0", eval(document, "count(//Properties[@locale='_fr']/Employment)"));
	}

	@Test
	public void testStaticPropertiesErrors() throws Exception {
		// Without a default general.properties the run must throw JobException, even though
		// employment.properties exists.
		write("employment.properties", "EmploymentType=Full\n");
		// fail throws AssertionError, which this catch does not take, so the test fails only when
		// run returns normally.
		try {
			run(new ArrayList(), new EUIMDataContainer(), true);
			fail("no default general.properties");
		} catch (JobException e) {
		}
		// Keys become element names, as CaseType becomes <CaseType>, and an XML name cannot start
		// with a digit; this key must raise JobException.
		write("general.properties", "1CaseType=Integrated\n");
		try {
			run(new ArrayList(), new EUIMDataContainer(), true);
			fail("a key that starts with a digit");
		} catch (JobException e) {
		}
	}
}
