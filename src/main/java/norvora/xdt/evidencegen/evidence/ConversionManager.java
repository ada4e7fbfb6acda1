/*
 * Builds an XML evidence model by pairing each server-model entity with the EUIM entity of the
 * same logical name, and can add per-locale general and employment property files to the same
 * model, all through the XMLAPI singleton. The setters run first. Then createEvidenceEntities
 * fills evidenceEntitiesList, and mapEvidenceEntities starts a DOM document and writes one
 * EvidenceEntity subtree per list entry. xmlAPI is assigned only inside mapEvidenceEntities, so
 * arrangeStaticProperties and produceEvidenceEntities depend on it having run.
 * produceEvidenceEntities then writes whatever the shared document holds to the named file.
 */
package norvora.xdt.evidencegen.evidence;

import norvora.tool.central.exceptions.JobException;
import norvora.tool.xml.XMLAPI;
import norvora.xdt.evidencegen.euim.EUIMDataContainer;
import norvora.xdt.evidencegen.euim.EUIMLocaleListParser;
import norvora.xdt.evidencegen.euim.EUIMPropertiesByLocale;
import norvora.xdt.evidencegen.patterns.EUIMButton;
import norvora.xdt.evidencegen.patterns.EUIMCaseParticipant;
import norvora.xdt.evidencegen.patterns.EUIMCluster;
import norvora.xdt.evidencegen.patterns.EUIMCreateCaseParticipant;
import norvora.xdt.evidencegen.patterns.EUIMEntity;
import norvora.xdt.evidencegen.patterns.EUIMEvidenceHeader;
import norvora.xdt.evidencegen.patterns.EUIMField;
import norvora.xdt.evidencegen.patterns.EUIMHierarchy;
import norvora.xdt.evidencegen.patterns.EUIMIntegratedCase;
import norvora.xdt.evidencegen.patterns.EUIMLinkField;
import norvora.xdt.evidencegen.patterns.EUIMLinkFieldParameter;
import norvora.xdt.evidencegen.patterns.EUIMNavigation;
import norvora.xdt.evidencegen.patterns.EUIMProductDelivery;
import norvora.xdt.evidencegen.patterns.EUIMSaveAddExternalLink;
import norvora.xdt.evidencegen.patterns.EUIMSearchType;
import norvora.xdt.evidencegen.patterns.EUIMSitemap;
import norvora.xdt.evidencegen.patterns.EUIMSkipField;
import norvora.xdt.evidencegen.patterns.EUIMUserInterface;
import norvora.xdt.evidencegen.patterns.EUIMViewAssociated;
import norvora.xdt.evidencegen.patterns.EUIMWizardSelectDescription;
import norvora.xdt.evidencegen.patterns.ServerAssociation;
import norvora.xdt.evidencegen.patterns.ServerAutoEndDate;
import norvora.xdt.evidencegen.patterns.ServerBusinessDates;
import norvora.xdt.evidencegen.patterns.ServerCachedOperation;
import norvora.xdt.evidencegen.patterns.ServerChild;
import norvora.xdt.evidencegen.patterns.ServerEntity;
import norvora.xdt.evidencegen.patterns.ServerMandatoryParents;
import norvora.xdt.evidencegen.patterns.ServerOverride;
import norvora.xdt.evidencegen.patterns.ServerParent;
import norvora.xdt.evidencegen.patterns.ServerParticipantType;
import norvora.xdt.evidencegen.patterns.ServerPreAssociation;
import norvora.xdt.evidencegen.patterns.ServerRelated;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.w3c.dom.Element;

public class ConversionManager {

	/**
	 * Value of the package attribute on the EvidenceEntities document element; it stays null until
	 * setRootPackage is called, which must happen before mapEvidenceEntities.
	 */
	private String packageStr;

	/**
	 * Written as the product attribute of the document element; it comes from setRootProduct.
	 */
	private String productStr;

	/**
	 * Written as the prefix attribute of the document element; it comes from setRootPrefix.
	 */
	private String prefixStr;

	/**
	 * Written as the displayAltID attribute of the document element; it comes from
	 * setRootDisplayAltID.
	 */
	private String displayAltIDStr;

	/**
	 * Holds one EvidenceEntity per matched server entity, in server-list order.
	 * createEvidenceEntity appends to it and mapEvidenceEntities reads it. Nothing here clears it,
	 * so a second createEvidenceEntities call appends the same entities again.
	 */
	private List evidenceEntitiesList = new ArrayList();

	/**
	 * Server-model entities supplied by setServerEntitiesList; each element is cast to
	 * ServerEntity, and the list must be set before createEvidenceEntities.
	 */
	private List serverEntityList;

	/**
	 * Shared XML builder. It is obtained from XMLAPI.getInstance() in mapEvidenceEntities and
	 * reused afterwards by every node-writing method, including the static-property and output
	 * methods.
	 */
	private XMLAPI xmlAPI;

	/**
	 * Looks up EUIM entities by server logical name; it is set through setEntitiesContainer before
	 * createEvidenceEntities.
	 */
	private EUIMDataContainer euimDataContainer;

	/**
	 * Directory passed to EUIMPropertiesByLocale for each entity, so it must be set before
	 * mapEvidenceEntities.
	 */
	private String euimPropertyDir;

	// Arrange a general properties map
	public void arrangeGeneralProperties(String localeStr, String euimDirName,
			Element localeNode) throws JobException {
		// The path joins the directory, the fixed stem and the locale suffix with no separator.
		// The empty locale gives euimDirName + "general.properties", so euimDirName must carry its
		// own trailing separator.
		File generalFile = new File(euimDirName + "general" + localeStr
				+ ".properties");
		// Only the default, empty locale is required. If its file is absent the method throws
		// JobException; a missing file for any other locale just adds no General node.
		if (!generalFile.exists()) {
			if (localeStr.equals(""))
				throw new JobException(
						"The general properties file was not found at the location "
								+ generalFile);
			else
				return;
		}

		// StaticProps exposes the loaded file as a TreeMap from property name to a detail map
		// holding "value" and, optionally, "help".
		StaticProps generalProps = new StaticProps();
		generalProps.loadFile(generalFile);

		// Because the map is a TreeMap, the property elements are created in sorted key order.
		TreeMap generalPropertyMap = generalProps.getTreeMap();
		Element generalPropertiesNode = xmlAPI.createNode("General", localeNode);

		Iterator mapIt = generalPropertyMap.keySet().iterator();
		while (mapIt.hasNext()) {
			String propName = (String) mapIt.next();
			// Each property name becomes an XML element name, and XML names may not start with a
			// digit or punctuation, so such keys are rejected before createNode is called.
			if (!Character.isLetter(propName.charAt(0)))
				throw new JobException(
						"The general properties file contains an invalid property, named as follows, "
								+ propName);

			Element propertyNode = xmlAPI.createNode(propName,
					generalPropertiesNode);
			Map propDetailMap = (Map) generalPropertyMap.get(propName);
			String propValue = (String) propDetailMap.get("value");
			xmlAPI.addNodeAttribute(propertyNode, "value", propValue);
			// A Help child is added only when the detail map has a help entry; otherwise the
			// property element carries just its value attribute.
			if (propDetailMap.containsKey("help")) {
				Element helpNode = xmlAPI.createNode("Help", propertyNode);
				String propHelpValue = (String) propDetailMap.get("help");
				xmlAPI.addNodeAttribute(helpNode, "value", propHelpValue);
			}
		}
	}

	// Arrange an employment properties map
	public void arrangeEmploymentProperties(String localeStr,
			String euimDirName, Element localeNode) throws JobException {
		// Uses the same loading and checks as arrangeGeneralProperties but with the employment
		// stem; for example, the empty locale reads euimDirName + "employment.properties".
		File employmentFile = new File(euimDirName + "employment" + localeStr
				+ ".properties");
		// As with the general file, only the default-locale employment file is mandatory.
		if (!employmentFile.exists()) {
			if (localeStr.equals(""))
				throw new JobException(
						"The employment properties file was not found at the location "
								+ employmentFile);
			else
				return;
		}

		StaticProps employmentProps = new StaticProps();
		employmentProps.loadFile(employmentFile);

		TreeMap employmentPropertyMap = employmentProps.getTreeMap();
		Element employmentPropertiesNode = xmlAPI.createNode("Employment",
				localeNode);

		Iterator mapIt = employmentPropertyMap.keySet().iterator();
		while (mapIt.hasNext()) {
			String propName = (String) mapIt.next();
			// Keys must begin with a letter because each one becomes an element name under the
			// Employment node.
			if (!Character.isLetter(propName.charAt(0)))
				throw new JobException(
						"The employment properties file contains an invalid property, named as follows, "
								+ propName);

			Element propertyNode = xmlAPI.createNode(propName,
					employmentPropertiesNode);
			Map propDetailMap = (Map) employmentPropertyMap.get(propName);
			String propValue = (String) propDetailMap.get("value");
			xmlAPI.addNodeAttribute(propertyNode, "value", propValue);
			// Help text, when present, goes in a nested Help element rather than in an attribute
			// of the property element.
			if (propDetailMap.containsKey("help")) {
				Element helpNode = xmlAPI.createNode("Help", propertyNode);
				String propHelpValue = (String) propDetailMap.get("help");
				xmlAPI.addNodeAttribute(helpNode, "value", propHelpValue);
			}
		}
	}

	// Arrange a static(i.e. non-EUIM.xml) properties map
	public void arrangeStaticProperties(String euimDirName)
			throws JobException {
		Element propertiesElement;

		// Each locale returned by the parser gets its own Properties element with a locale
		// attribute. The General child is added first, then the Employment child.
		EUIMLocaleListParser localeParser = new EUIMLocaleListParser();
		Iterator localeIt = localeParser.getIterator();
		while (localeIt.hasNext()) {
			String localeStr = (String) localeIt.next();
			// The element is created with a null parent, the same way mapEvidenceEntities creates
			// each EvidenceEntity element, so xmlAPI must already hold the document built there.
			propertiesElement = xmlAPI.createNode("Properties", null);
			xmlAPI.addNodeAttribute(propertiesElement, "locale", localeStr);

			// Either call can throw JobException, and nodes already added for earlier locales
			// remain in the document.
			arrangeGeneralProperties(localeStr, euimDirName, propertiesElement);

			arrangeEmploymentProperties(localeStr, euimDirName,
					propertiesElement);
		}
	}

	// creates an evidence entity for each server model entity for which we
	// can find a corresponding EUIM entity
	public void createEvidenceEntities() {
		// Server entities with no EUIM counterpart are skipped without error. The resulting list
		// can therefore be shorter than serverEntityList, but it keeps the same relative order.
		for (int i = 0; i < serverEntityList.size(); i++) {
			ServerEntity serverEntity = (ServerEntity) serverEntityList.get(i);
			String serverLogicalName = serverEntity.getLogicalName();
			// For a matched entity, matchEUIM is called twice: once to test for null and once to
			// supply the argument.
			if (euimDataContainer.matchEUIM(serverLogicalName) != null) {
				createEvidenceEntity(serverEntity, euimDataContainer
						.matchEUIM(serverLogicalName));
			}
		}
	}

	// creates an evidence entity out of a server model and EUIM entity
	public void createEvidenceEntity(ServerEntity serverEntity,
			EUIMEntity euimEntity) {
		// The evidence entity is named after the server logical name. Both model halves are
		// attached before createRelationships and createServiceLayer are called, and the finished
		// entity is then appended for mapEvidenceEntities.
		EvidenceEntity evidenceEntity = new EvidenceEntity(serverEntity
				.getLogicalName());
		evidenceEntity.setServerEntity(serverEntity);
		evidenceEntity.setEUIMEntity(euimEntity);
		evidenceEntity.createRelationships();
		evidenceEntity.createServiceLayer();
		evidenceEntitiesList.add(evidenceEntity);
	}

	/**
	 * Returns associationName unchanged when the first user interface of the EUIM entity has a
	 * hierarchy whose name equals it ignoring case; otherwise it returns null. Only the first
	 * user-interface entry is examined, and that list must not be empty. Callers only test the
	 * result for null. For example, association "Income" matches a hierarchy named "INCOME".
	 */
	private String checkHierarchy(String associationName, EUIMEntity euimEntity) {

		if (((EUIMUserInterface) euimEntity.getEUIMUserInterfaceList().get(0))
				.getEUIMHierarchyList() != null)
			for (int i = 0; i < ((EUIMUserInterface) euimEntity
					.getEUIMUserInterfaceList().get(0)).getEUIMHierarchyList()
					.size(); i++) {
				if (((EUIMHierarchy) ((EUIMUserInterface) euimEntity
						.getEUIMUserInterfaceList().get(0))
						.getEUIMHierarchyList().get(i)).getName()
						.equalsIgnoreCase(associationName))
					return associationName;
			}
		return null;
	}

	/**
	 * Returns name when a button in the first navigation of the first user interface matches it
	 * ignoring case; a missing navigation list or button list gives null. mapEvidenceEntities
	 * turns the result into createButton Yes or No for children, parents, mandatory parents and
	 * associations.
	 */
	private String checkNavigation(String name, EUIMEntity euimEntity) {
		if (((EUIMUserInterface) euimEntity.getEUIMUserInterfaceList().get(0))
				.getEUIMNavigationList() != null) {
			// Only the first navigation entry is searched for buttons.
			EUIMNavigation euimNavigation = (EUIMNavigation) ((EUIMUserInterface) euimEntity
					.getEUIMUserInterfaceList().get(0))
					.getEUIMNavigationList().get(0);
			if (euimNavigation.getButtonList() != null)
				for (int i = 0; i < euimNavigation.getButtonList().size(); i++) {
					if (((EUIMButton) euimNavigation.getButtonList().get(i))
							.getName().equalsIgnoreCase(name))
						return name;
				}
		}
		return null;
	}

	// maps evidence entity information to the evidence model
	public void mapEvidenceEntities() throws JobException {
		Element rootNode;

		// The singleton is asked for a DOM model and a document rooted at EvidenceEntities. The
		// four root attributes come from the setters and are written even when they were never
		// set.
		xmlAPI = XMLAPI.getInstance();
		xmlAPI.createDOMModel();
		xmlAPI.createDocument("EvidenceEntities");
		xmlAPI.addNodeAttribute("package", packageStr);
		xmlAPI.addNodeAttribute("product", productStr);
		xmlAPI.addNodeAttribute("prefix", prefixStr);
		xmlAPI.addNodeAttribute("displayAltID", displayAltIDStr);

		// One locale parser is shared by every entity's EUIMPropertiesByLocale below.
		EUIMLocaleListParser localeParser = new EUIMLocaleListParser();

		for (int i = 0; i < evidenceEntitiesList.size(); i++) {
			EvidenceEntity evidenceEntity = (EvidenceEntity) evidenceEntitiesList
					.get(i);
			// The entity's children are created in this order: BusinessDates, AutoEndDate,
			// Relationships, ServiceLayer, EntityLayer, UserInterfaceLayer. The entity's label and
			// its localized Label children come after them.
			rootNode = xmlAPI.createNode("EvidenceEntity", null);

			xmlAPI.addNodeAttribute(rootNode, "displayName", evidenceEntity
					.getDisplayName());
			xmlAPI.addNodeAttribute(rootNode, "name", evidenceEntity.getName());
			xmlAPI.addNodeAttribute(rootNode, "caseType", evidenceEntity
					.getCaseType());
			xmlAPI.addNodeAttribute(rootNode, "relateEvidenceParticipantID",
					evidenceEntity.getCaseParticipantRoleIDFieldName());
			xmlAPI.addNodeAttribute(rootNode, "modify", evidenceEntity
					.getEUIMEntity().getModify());
			// Localized texts are loaded per entity, keyed by the entity name in euimPropertyDir.
			// Every help-key test and addLocalizedProperties call for this entity reads from this
			// object.
			EUIMPropertiesByLocale localeProperties = new EUIMPropertiesByLocale(
					evidenceEntity.getName(), euimPropertyDir, localeParser);
			// shortName is written only when present, unlike the other root attributes, which are
			// written unconditionally.
			if (evidenceEntity.getShortName() != null)
				xmlAPI.addNodeAttribute(rootNode, "shortName", evidenceEntity
						.getShortName());

			// business dates
			Element businessDatesNode = xmlAPI.createNode("BusinessDates",
					rootNode);
			// The four business-date attributes are copied as they are from the server entity,
			// with no checks.
			ServerBusinessDates businessDates = evidenceEntity
					.getServerEntity().getServerBusinessDates();
			xmlAPI.addNodeAttribute(businessDatesNode, "startDate",
					businessDates.getStartDate());
			xmlAPI.addNodeAttribute(businessDatesNode, "startDateNotOnEntity",
					businessDates.getStartDateNotOnEntity());
			xmlAPI.addNodeAttribute(businessDatesNode, "endDate", businessDates
					.getEndDate());
			xmlAPI.addNodeAttribute(businessDatesNode, "endDateNotOnEntity",
					businessDates.getEndDateNotOnEntity());

			// auto end date
			Element autoEndDateNode = xmlAPI.createNode("AutoEndDate", rootNode);
			ServerAutoEndDate autoEndDate = evidenceEntity.getServerEntity()
					.getServerAutoEndDate();
			xmlAPI.addNodeAttribute(autoEndDateNode, "active", autoEndDate
					.getActive());

			// relationships
			Element evidenceRelationships = xmlAPI.createNode("Relationships",
					rootNode);

			// The Yes/No flags on Relationships come from the Relationships object, while the item
			// lists come from its server relationships. Each list is read only when its flag
			// equals Yes ignoring case.
			Relationships relationships = evidenceEntity.getRelationships();
			xmlAPI.addNodeAttribute(evidenceRelationships,
					"mulitplePreAssociationID", relationships
							.getServerRelationships()
							.getMulitplePreAssociationID());

			// children
			xmlAPI.addNodeAttribute(evidenceRelationships, "child",
					relationships.getChild());
			// For example, a child named "Income" yields name "Income" and type "INCOME". It gets
			// createButton Yes only if the EUIM navigation has a button called income in any case.
			if (relationships.getChild().equalsIgnoreCase("Yes")) {
				List children = relationships.getServerRelationships()
						.getChildren();
				for (int j = 0; j < children.size(); j++) {
					ServerChild serverChild = (ServerChild) children.get(j);
					Element childNode = xmlAPI.createNode("Child",
							evidenceRelationships);
					String childNavigationButton = checkNavigation(serverChild
							.getName(), evidenceEntity.getEUIMEntity());
					if (childNavigationButton != null)
						xmlAPI.addNodeAttribute(childNode, "createButton",
								"Yes");
					else
						xmlAPI.addNodeAttribute(childNode, "createButton",
								"No");
					xmlAPI.addNodeAttribute(childNode, "name", serverChild
							.getName());
					xmlAPI.addNodeAttribute(childNode, "type", serverChild
							.getName().toUpperCase());
					xmlAPI.addNodeAttribute(childNode, "coCreate",
							serverChild.getCoCreate());
				}
			}

			// parents
			xmlAPI.addNodeAttribute(evidenceRelationships, "parent",
					relationships.getParent());
			// Parents are written the same way as children, except that a mandatory attribute
			// replaces coCreate.
			if (relationships.getParent().equalsIgnoreCase("Yes")) {
				List parents = relationships.getServerRelationships()
						.getParents();
				for (int j = 0; j < parents.size(); j++) {
					ServerParent serverParent = (ServerParent) parents.get(j);
					Element parentNode = xmlAPI.createNode("Parent",
							evidenceRelationships);
					String parentNavigationButton = checkNavigation(serverParent
							.getName(), evidenceEntity.getEUIMEntity());
					if (parentNavigationButton != null)
						xmlAPI.addNodeAttribute(parentNode, "createButton",
								"Yes");
					else
						xmlAPI.addNodeAttribute(parentNode, "createButton",
								"No");
					xmlAPI.addNodeAttribute(parentNode, "name", serverParent
							.getName());
					xmlAPI.addNodeAttribute(parentNode, "type", serverParent
							.getName().toUpperCase());
					xmlAPI.addNodeAttribute(parentNode, "mandatory",
							serverParent.getMandatory());
				}
			}

			// Only the first ServerMandatoryParents entry is used. The MandatoryParents element is
			// created whenever the list is non-empty, even if that entry holds no parents.
			List mandatoryParentsList = relationships
					.getServerRelationships().getMandatoryParents();
			if (mandatoryParentsList != null
					&& mandatoryParentsList.size() > 0) {
				Element mandatoryParentsNode = xmlAPI.createNode(
						"MandatoryParents", evidenceRelationships);
				List parentsList = ((ServerMandatoryParents) mandatoryParentsList
						.get(0)).getParents();
				if (parentsList != null) {
					for (int j = 0; j < parentsList.size(); j++) {
						ServerParent serverParent = (ServerParent) parentsList
								.get(j);
						Element parentNode = xmlAPI.createNode("Parent",
								mandatoryParentsNode);
						String parentNavigationButton = checkNavigation(
								serverParent.getName(), evidenceEntity
										.getEUIMEntity());
						if (parentNavigationButton != null)
							xmlAPI.addNodeAttribute(parentNode, "createButton",
									"Yes");
						else
							xmlAPI.addNodeAttribute(parentNode, "createButton",
									"No");
						xmlAPI.addNodeAttribute(parentNode, "name",
								serverParent.getName());
						xmlAPI.addNodeAttribute(parentNode, "type",
								serverParent.getName().toUpperCase());
						xmlAPI.addNodeAttribute(parentNode, "mandatory",
								serverParent.getMandatory());
					}
				}
			}

			// related
			xmlAPI.addNodeAttribute(evidenceRelationships, "related",
					relationships.getRelated());
			if (relationships.getRelated().equalsIgnoreCase("Yes")) {
				List relatedList = relationships.getServerRelationships()
						.getRelated();
				for (int j = 0; j < relatedList.size(); j++) {
					ServerRelated serverRelated = (ServerRelated) relatedList
							.get(j);
					Element relatedNode = xmlAPI.createNode("Related",
							evidenceRelationships);
					// A related entry with utilizedBy gets only that attribute. Otherwise it gets
					// to and, when present, relatedRelationshipType. Participant types are added
					// in both cases.
					if (serverRelated.getUtilizedBy() != null)
						xmlAPI.addNodeAttribute(relatedNode, "utilizedBy",
								serverRelated.getUtilizedBy());
					else {
						xmlAPI.addNodeAttribute(relatedNode, "to", serverRelated
								.getTo());
						if (serverRelated.getRelatedRelationshipType() != null)
							xmlAPI.addNodeAttribute(relatedNode,
									"relatedRelationshipType", serverRelated
											.getRelatedRelationshipType());
					}

					// participant types
					List participantTypeList = serverRelated
							.getParticipantTypeList();
					if (participantTypeList != null) {
						for (int k = 0; k < participantTypeList.size(); k++) {
							Element participantTypeNode = xmlAPI.createNode(
									"ParticipantType", relatedNode);
							ServerParticipantType serverParticipantType = (ServerParticipantType) participantTypeList
									.get(k);
							xmlAPI.addNodeAttribute(participantTypeNode,
									"type", serverParticipantType.getType());
						}
					}
				}
			}

			// pre association
			xmlAPI.addNodeAttribute(evidenceRelationships, "preAssociation",
					relationships.getPreAssociation());
			// Each pre-association contributes a to attribute and a name attribute; nothing is
			// looked up in the EUIM model for them.
			if (relationships.getPreAssociation().equalsIgnoreCase("Yes")) {
				List preAssociationList = relationships
						.getServerRelationships().getPreAssociationList();
				for (int j = 0; j < preAssociationList.size(); j++) {
					ServerPreAssociation serverPreAssociation = (ServerPreAssociation) preAssociationList
							.get(j);
					Element preAssociationElement = xmlAPI.createNode(
							"PreAssociation", evidenceRelationships);
					xmlAPI.addNodeAttribute(preAssociationElement, "to",
							serverPreAssociation.getTo());
					xmlAPI.addNodeAttribute(preAssociationElement, "name",
							serverPreAssociation.getName());
				}
			}

			// association
			xmlAPI.addNodeAttribute(evidenceRelationships, "association",
					relationships.getAssociation());
			if (relationships.getAssociation().equalsIgnoreCase("Yes")) {
				List associations = relationships.getServerRelationships()
						.getAssociations();
				for (int j = 0; j < associations.size(); j++) {
					ServerAssociation serverAssociation = (ServerAssociation) associations
							.get(j);
					Element associationNode = xmlAPI.createNode("Association",
							evidenceRelationships);
					String associationName;
					// from takes precedence over to when both are set, and the chosen value is
					// also the name matched against hierarchies and navigation buttons. For
					// example, from "Employer" gives displayInHierarchy Yes if the first user
					// interface has a hierarchy named employer.
					if (serverAssociation.getFrom() != null) {
						xmlAPI.addNodeAttribute(associationNode, "from",
								serverAssociation.getFrom());
						associationName = serverAssociation.getFrom();
					} else {
						xmlAPI.addNodeAttribute(associationNode, "to",
								serverAssociation.getTo());
						associationName = serverAssociation.getTo();
					}
					xmlAPI.addNodeAttribute(associationNode,
							"singleAssociation", serverAssociation
									.getSingleAssociation());

					// see if there's a hierarchy with the same association name
					// as this one
					String associationValue = checkHierarchy(associationName,
							evidenceEntity.getEUIMEntity());
					if (associationValue != null)
						xmlAPI.addNodeAttribute(associationNode,
								"displayInHierarchy", "Yes");
					else
						xmlAPI.addNodeAttribute(associationNode,
								"displayInHierarchy", "No");

					// see if there's a navigation element with the same
					// name as the association and set the createButton to yes
					associationValue = checkNavigation(associationName,
							evidenceEntity.getEUIMEntity());
					if (associationValue != null)
						xmlAPI.addNodeAttribute(associationNode,
								"createButton", "Yes");
					else
						xmlAPI.addNodeAttribute(associationNode,
								"createButton", "No");
				}
			}

			// These two attributes are written whatever the Yes/No flags above say.
			xmlAPI.addNodeAttribute(evidenceRelationships,
					"relatedEntityAttributes", relationships
							.getRelatedEntityAttribute());

			xmlAPI.addNodeAttribute(evidenceRelationships, "exposeOperation",
					relationships.getExposeOperation());

			// service layer
			Element serviceLayer = xmlAPI.createNode("ServiceLayer", rootNode);
			// The same Yes/No value feeds both createRelatedParticipant and
			// createParticipantRelationship.
			String createRelatedParticipant = "No";
			if (evidenceEntity.isCreateRelatedParticipant())
				createRelatedParticipant = "Yes";

			xmlAPI.addNodeAttribute(serviceLayer,
					"createRelatedParticipant", createRelatedParticipant);
			xmlAPI.addNodeAttribute(serviceLayer,
					"createParticipantRelationship",
					createRelatedParticipant);

			// service layer -> related participants details
			List relatedParticipantDetailsList = evidenceEntity
					.getRelatedParticipantDetailsList();
			for (int j = 0; j < relatedParticipantDetailsList.size(); j++) {
				Element relatedParticipantDetails = xmlAPI.createNode(
						"RelatedParticipantDetails", serviceLayer);
				RelatedParticipantDetails participantDetails = (RelatedParticipantDetails) relatedParticipantDetailsList
						.get(j);
				List createCaseParticipantList = participantDetails
						.getCreateCaseParticipantList();
				// Both values start at "No". Each takes the first value in the
				// create-case-participant list that is neither null nor "No" (ignoring case), and
				// later entries cannot replace it. For example, participant types No, Person,
				// Employer give "Person"; role types are chosen independently by the same rule.
				String createParticipantType = "No";
				String createRoleType = "No";

				if (createCaseParticipantList != null) {
					for (int k = 0; k < createCaseParticipantList.size(); k++) {
						EUIMCreateCaseParticipant caseParticipant = (EUIMCreateCaseParticipant) createCaseParticipantList
								.get(k);

						if (createParticipantType.equalsIgnoreCase("No")) {
							String participantType = caseParticipant
									.getParticipantType();
							if (participantType != null
									&& !participantType
											.equalsIgnoreCase("No"))
								createParticipantType = participantType;
						}
						if (createRoleType.equalsIgnoreCase("No")) {
							String roleType = caseParticipant.getRoleType();
							if (roleType != null
									&& !roleType.equalsIgnoreCase("No"))
								createRoleType = roleType;
						}
					}
				}

				xmlAPI.addNodeAttribute(relatedParticipantDetails,
						"createParticipantType", createParticipantType);
				xmlAPI.addNodeAttribute(relatedParticipantDetails,
						"createRoleType", createRoleType);
				xmlAPI.addNodeAttribute(relatedParticipantDetails,
						"modifyParticipant", participantDetails.getModifyParticipant());
				xmlAPI.addNodeAttribute(relatedParticipantDetails,
						"createParticipant", participantDetails.getCreateParticipant());
				// name is optional, while columnName is always written.
				if (participantDetails.getName() != null)
					xmlAPI.addNodeAttribute(relatedParticipantDetails, "name",
							participantDetails.getName());
				xmlAPI.addNodeAttribute(relatedParticipantDetails,
						"columnName", participantDetails.getColumnName());

				// Search types become ParticipantSearchType children of this details element.
				participantSearchElements(xmlAPI, participantDetails
						.getSearchTypeList(), relatedParticipantDetails);
			}

			// entity layer
			Element entityLayer = xmlAPI.createNode("EntityLayer", rootNode);

			// Each cached operation becomes one CachedOperation element under EntityLayer with
			// three attributes; a null list adds none.
			List serverCachedOperationList = evidenceEntity.getServerEntity()
					.getServerCachedOperationList();
			if (serverCachedOperationList != null) {
				for (int j = 0; j < serverCachedOperationList.size(); j++) {
					ServerCachedOperation serverCachedOperation = (ServerCachedOperation) serverCachedOperationList
							.get(j);
					Element node = xmlAPI.createNode("CachedOperation",
							entityLayer);
					xmlAPI
							.addNodeAttribute(node, "operationName", serverCachedOperation
									.getOperationName());
					xmlAPI.addNodeAttribute(node, "databaseRead", serverCachedOperation
							.getDatabaseRead());
					xmlAPI.addNodeAttribute(node, "returnType", serverCachedOperation
							.getReturnType());
				}
			}

			// The override is read directly from a ServerEntity field. With no override,
			// EntityLayer holds only cached operations.
			ServerOverride serverOverride = evidenceEntity.getServerEntity().serverOverrideNode;
			if (serverOverride != null) {
				Element node = xmlAPI.createNode("Override", entityLayer);
				xmlAPI.addNodeAttribute(node, "customize", serverOverride
						.getCustomize());
				xmlAPI.addNodeAttribute(node, "hook", serverOverride.getHook());
				xmlAPI.addNodeAttribute(node, "relatedAttribute",
						serverOverride.getRelatedAttribute());
				xmlAPI.addNodeAttribute(node, "validation", serverOverride
						.getValidation());
				xmlAPI.addNodeAttribute(node, "newEntity", serverOverride
						.getNewEntity());
			}

			// user interface layer
			Element userInterfaceLayer = xmlAPI.createNode(
					"UserInterfaceLayer", rootNode);

			// Only the first EUIM user interface drives this layer and the clusters and wizard
			// descriptions below, so the list must have at least one entry.
			EUIMUserInterface euimUserInterface = (EUIMUserInterface) evidenceEntity
					.getEUIMEntity().getEUIMUserInterfaceList().get(0);
			xmlAPI.addNodeAttribute(userInterfaceLayer, "saveAndNewButton",
					euimUserInterface.getSaveAndNewButton());
			xmlAPI.addNodeAttribute(userInterfaceLayer,
					"generatePreAssociationPages", euimUserInterface
							.getGeneratePreAssociationPages());

			// Only the first navigation entry supplies ViewAssociated and SaveAddExternalLink
			// elements.
			if (euimUserInterface.getEUIMNavigationList() != null) {
				EUIMNavigation euimNavigation = (EUIMNavigation) euimUserInterface
						.getEUIMNavigationList().get(0);
				if (euimNavigation.getViewAssociatedList() != null) {
					for (int j = 0; j < euimNavigation.getViewAssociatedList()
							.size(); j++) {
						EUIMViewAssociated euimViewAssociated = (EUIMViewAssociated) euimNavigation
								.getViewAssociatedList().get(j);
						Element viewAssociatedNode = xmlAPI.createNode(
								"ViewAssociated", userInterfaceLayer);
						xmlAPI.addNodeAttribute(viewAssociatedNode, "name",
								euimViewAssociated.getName());
					}
				}

				if (euimNavigation.getSaveAddExternalLinkList() != null) {
					Iterator it = euimNavigation
							.getSaveAddExternalLinkList().iterator();
					while (it.hasNext()) {

						EUIMSaveAddExternalLink euimSaveAddExternalLink = (EUIMSaveAddExternalLink) it
								.next();

						Element saveAddNode = xmlAPI.createNode(
								"SaveAddExternalLink", userInterfaceLayer);

						// use the help key only if help text exists for it
						String helpKey = euimSaveAddExternalLink.getLabel() + ".Help";
						// The help key is the label plus ".Help"; for example, label "Amount"
						// gives "Amount.Help". setHelp stores the key on the EUIM object only when
						// this entity's properties hold non-empty text for it; otherwise any
						// existing help value is kept. This step must come before the help test
						// further down.
						String helpValue = localeProperties.getProperty(helpKey);
						if (helpValue != null && helpValue.length() != 0)
							euimSaveAddExternalLink.setHelp(helpKey);

						xmlAPI
								.addNodeAttribute(saveAddNode, "pageName",
										euimSaveAddExternalLink
												.getPageName());
						xmlAPI
								.addNodeAttribute(saveAddNode, "displayName",
										euimSaveAddExternalLink
												.getDisplayName());

						// The label attribute is followed by one Label child for each locale that
						// has text for the label key.
						if (euimSaveAddExternalLink.getLabel() != null) {
							xmlAPI
									.addNodeAttribute(saveAddNode, "label",
											euimSaveAddExternalLink.getLabel());
							// add property tags
							addLocalizedProperties(saveAddNode, "Label",
									euimSaveAddExternalLink.getLabel(), localeProperties);

						}

						if (euimSaveAddExternalLink.getHelp() != null) {
							xmlAPI.addNodeAttribute(saveAddNode, "help",
									euimSaveAddExternalLink.getHelp());
							// add property tags
							addLocalizedProperties(saveAddNode, "Help",
									euimSaveAddExternalLink.getHelp(), localeProperties);

						}

						// A Parameters element is created even when the link has no parameters.
						// Each parameter contributes from, to and source attributes.
						Element parametersNode = xmlAPI.createNode(
								"Parameters", saveAddNode);

						Iterator parameterIt = euimSaveAddExternalLink
								.getEUIMLinkFieldParameterList().iterator();
						while (parameterIt.hasNext()) {
							EUIMLinkFieldParameter euimLinkFieldParameter = (EUIMLinkFieldParameter) parameterIt
									.next();

							Element parameterNode = xmlAPI.createNode(
									"Parameter", parametersNode);
							xmlAPI.addNodeAttribute(parameterNode, "from",
									euimLinkFieldParameter.getFromParameter());
							xmlAPI.addNodeAttribute(parameterNode, "to",
									euimLinkFieldParameter.getToParameter());
							xmlAPI
									.addNodeAttribute(parameterNode, "source",
											euimLinkFieldParameter
													.getParameterSource());
						}
					}
				}
			}
			// Sitemaps is always created, even if it stays empty. Only the first sitemap entry is
			// read, and within it only the first integrated case and the first product delivery,
			// each giving a Sitemap element with a fixed name.
			Element sitemapsNode = xmlAPI.createNode("Sitemaps",
					userInterfaceLayer);
			if (evidenceEntity.getEUIMEntity().getEUIMSitemap() != null) {
				EUIMSitemap euimSiteMap = (EUIMSitemap) evidenceEntity
						.getEUIMEntity().getEUIMSitemap().get(0);
				if (euimSiteMap.getEUIMIntegratedCaseList() != null) {
					EUIMIntegratedCase euimIntegratedCase = (EUIMIntegratedCase) euimSiteMap
							.getEUIMIntegratedCaseList().get(0);
					Element sitemapNode = xmlAPI.createNode("Sitemap",
							sitemapsNode);
					xmlAPI
							.addNodeAttribute(sitemapNode, "name",
									"IntegratedCase");
					xmlAPI.addNodeAttribute(sitemapNode, "category",
							euimIntegratedCase.getCategory());
				}
				if (euimSiteMap.getEUIMProductDeliveryList() != null) {
					EUIMProductDelivery euimProductDelivery = (EUIMProductDelivery) euimSiteMap
							.getEUIMProductDeliveryList().get(0);
					Element sitemapNode = xmlAPI.createNode("Sitemap",
							sitemapsNode);
					xmlAPI.addNodeAttribute(sitemapNode, "name",
							"ProductDelivery");
					xmlAPI.addNodeAttribute(sitemapNode, "category",
							euimProductDelivery.getCategory());
				}
			}

			EUIMEntity euimEntity = evidenceEntity.getEUIMEntity();

			// The label attribute goes on the entity's root element. Its Label children are
			// appended after UserInterfaceLayer among the root's children.
			if (euimEntity.getLabel() != null) {
				xmlAPI.addNodeAttribute(rootNode, "label", euimEntity
						.getLabel());
				// add property tags
				addLocalizedProperties(rootNode, "Label", euimEntity.getLabel(),
						localeProperties);
			}

			// scan through the wizardSelectDescription records and add the
			// wizardSelectDescription node and relevant properties
			List wizardSelectDescriptionList = euimUserInterface
					.getWizardSelectDescriptionList();
			for (int j = 0; j < wizardSelectDescriptionList.size(); j++) {
				EUIMWizardSelectDescription euimWizardSelectDescription = (EUIMWizardSelectDescription) wizardSelectDescriptionList
						.get(j);
				Element wizardSelectDescriptionNode = xmlAPI.createNode(
						"WizardSelectDescription", userInterfaceLayer);
				xmlAPI.addNodeAttribute(wizardSelectDescriptionNode, "type",
						euimWizardSelectDescription.getType());
				xmlAPI.addNodeAttribute(wizardSelectDescriptionNode,
						"description", euimWizardSelectDescription
								.getDescription());
				// The description text itself is used as the property key for the Label children.
				addLocalizedProperties(wizardSelectDescriptionNode, "Label",
						euimWizardSelectDescription.getDescription(), localeProperties);
			}

			List euimClusterList = euimUserInterface.getEUIMClusterList();

			for (int j = 0; j < euimClusterList.size(); j++) {
				EUIMCluster euimCluster = (EUIMCluster) euimClusterList.get(j);

				// use the help key only if help text exists for it
				String helpKey = euimCluster.getLabel() + ".Help";
				// Clusters follow the same help-key rule: label plus ".Help", stored only when
				// text exists for it.
				String helpValue = localeProperties.getProperty(helpKey);
				if (helpValue != null && helpValue.length() != 0)
					euimCluster.setHelp(helpKey);
				
				Element clusterNode = xmlAPI.createNode("Cluster",
						userInterfaceLayer);
				// order is the 1-based position in the cluster list; for example, the third
				// cluster gets "3".
				xmlAPI.addNodeAttribute(clusterNode, "order", Integer.toString(j + 1));
				// numCols is optional, while create, modify and view are always written.
				if (euimCluster.getNumCols() != null)
					xmlAPI.addNodeAttribute(clusterNode, "numCols", euimCluster
							.getNumCols());
				xmlAPI.addNodeAttribute(clusterNode, "create", euimCluster
						.getCreate());
				xmlAPI.addNodeAttribute(clusterNode, "modify", euimCluster
						.getModify());
				xmlAPI
						.addNodeAttribute(clusterNode, "view", euimCluster
								.getView());
				if (euimCluster.getLabel() != null) {
					xmlAPI.addNodeAttribute(clusterNode, "label", euimCluster
							.getLabel());

					// add property tags
					addLocalizedProperties(clusterNode, "Label", euimCluster
							.getLabel(), localeProperties);
				}
				// A description adds both an attribute and Description children for each locale
				// that has text for it.
				if (euimCluster.getDescription() != null) {
					xmlAPI.addNodeAttribute(clusterNode, "description",
							euimCluster.getDescription());
					// add property tags
					addLocalizedProperties(clusterNode, "Description",
							euimCluster.getDescription(), localeProperties);
				}

				if (euimCluster.getHelp() != null) {
					xmlAPI.addNodeAttribute(clusterNode, "help", euimCluster
							.getHelp());
					// add property tags
					addLocalizedProperties(clusterNode, "Help", euimCluster
							.getHelp(), localeProperties);
				}
				List euimClusterFieldList = euimCluster.getEUIMFieldList();
				if (euimClusterFieldList != null) {
					for (int k = 0; k < euimClusterFieldList.size(); k++) {
						Object euimClusterField = euimClusterFieldList.get(k);
						// Field kinds are told apart by their runtime type. Skip fields and
						// evidence headers become empty marker elements, and link fields get their
						// own subtree. Every other entry is cast to EUIMField.
						if (euimClusterField instanceof EUIMSkipField) {
							xmlAPI.createNode("SkipField", clusterNode);
						} else if (euimClusterField instanceof EUIMEvidenceHeader) {
							xmlAPI.createNode("EvidenceHeader", clusterNode);
						} else if (euimClusterField instanceof EUIMLinkField) {
							Element linkFieldNode = xmlAPI.createNode(
									"LinkField", clusterNode);

							EUIMLinkField euimLinkField = (EUIMLinkField) euimClusterField;
							// use the help key only if help text exists for it
							String linkHelpKey = euimLinkField.getLabel() + ".Help";
							// Link fields repeat the label-plus-".Help" rule before their help
							// attribute is tested.
							String linkHelpValue = localeProperties.getProperty(linkHelpKey);
							if (linkHelpValue != null && linkHelpValue.length() != 0)
								euimLinkField.setHelp(linkHelpKey);
							
							xmlAPI.addNodeAttribute(linkFieldNode, "pageName",
									euimLinkField.getPageName());
							xmlAPI.addNodeAttribute(linkFieldNode, "linkText",
									euimLinkField.getLinkText());
							if (euimLinkField.getLabel() != null) {
								xmlAPI.addNodeAttribute(linkFieldNode, "label",
										euimLinkField.getLabel());
								// add property tags
								addLocalizedProperties(linkFieldNode, "Label",
										euimLinkField.getLabel(), localeProperties);
							}
							if (euimLinkField.getHelp() != null) {
								xmlAPI.addNodeAttribute(linkFieldNode, "help",
										euimLinkField.getHelp());
								// add property tags
								addLocalizedProperties(linkFieldNode, "Help",
										euimLinkField.getHelp(), localeProperties);
							}

							// Link-field parameters are written exactly as for save-add external
							// links.
							Element parametersNode = xmlAPI.createNode(
									"Parameters", linkFieldNode);

							Iterator parameterIt = euimLinkField
									.getEUIMLinkFieldParameterList().iterator();
							while (parameterIt.hasNext()) {
								EUIMLinkFieldParameter euimLinkFieldParameter = (EUIMLinkFieldParameter) parameterIt
										.next();

								Element parameterNode = xmlAPI.createNode(
										"Parameter", parametersNode);
								xmlAPI.addNodeAttribute(parameterNode, "from",
										euimLinkFieldParameter
												.getFromParameter());
								xmlAPI.addNodeAttribute(parameterNode, "to",
										euimLinkFieldParameter.getToParameter());
								xmlAPI.addNodeAttribute(parameterNode, "source",
										euimLinkFieldParameter
												.getParameterSource());
							}
						} else {
							EUIMField euimField = (EUIMField) euimClusterField;

							// use the help key only if help text exists for it
							String fieldHelpKey = euimField.getLabel() + ".Help";
							// Plain fields also apply the label-plus-".Help" rule before the help
							// test below.
							String fieldHelpValue = localeProperties.getProperty(fieldHelpKey);
							if (fieldHelpValue != null && fieldHelpValue.length() != 0)
								euimField.setHelp(fieldHelpKey);
							
							Element currentFieldNode = xmlAPI.createNode(
									"Field", clusterNode);
							// columnName and notOnEntity are always written; the other field
							// attributes are written only when non-null.
							xmlAPI.addNodeAttribute(currentFieldNode,
									"columnName", euimField.getColumnName());
							if (euimField.getLabel() != null) {
								xmlAPI.addNodeAttribute(currentFieldNode,
										"label", euimField.getLabel());
								// add property tags
								addLocalizedProperties(currentFieldNode,
										"Label", euimField.getLabel(), localeProperties);
							}
							if (euimField.getMetatype() != null) {
								xmlAPI
										.addNodeAttribute(currentFieldNode,
												"metatype", euimField
														.getMetatype());
							}
							if (euimField.getMandatory() != null) {
								xmlAPI.addNodeAttribute(currentFieldNode,
										"mandatory", euimField.getMandatory());
							}
							if (euimField.getModify() != null) {
								xmlAPI.addNodeAttribute(currentFieldNode,
										"modify", euimField.getModify());
							}
							if (euimField.getUse_blank() != null) {
								xmlAPI.addNodeAttribute(currentFieldNode,
										"use_blank", euimField.getUse_blank());
							}
							if (euimField.getUse_default() != null) {
								xmlAPI
										.addNodeAttribute(currentFieldNode,
												"use_default", euimField
														.getUse_default());
							}
							if (euimField.getHelp() != null) {
								xmlAPI.addNodeAttribute(currentFieldNode,
										"help", euimField.getHelp());
								// add property tags
								addLocalizedProperties(currentFieldNode,
										"Help", euimField.getHelp(), localeProperties);
							}
							if (euimField.getDisplay() != null) {
								xmlAPI.addNodeAttribute(currentFieldNode,
										"display", euimField.getDisplay());
							}
							xmlAPI.addNodeAttribute(currentFieldNode,
									"notOnEntity", euimField.getNotOnEntity());
							// Only the first case-participant entry of a field is used, and its
							// attributes and search types are added to the same Field element.
							if (euimField.getEUIMCaseParticipantList() != null) {
								EUIMCaseParticipant euimCaseParticipant = (EUIMCaseParticipant) euimField
										.getEUIMCaseParticipantList().get(0);
								if (euimCaseParticipant.getCreate() != null)
									xmlAPI.addNodeAttribute(currentFieldNode,
											"createCaseParticipant",
											euimCaseParticipant.getCreate());
								if (euimCaseParticipant
										.getFullCreateParticipant() != null) {
									xmlAPI
											.addNodeAttribute(
													currentFieldNode,
													"fullCreateParticipant",
													euimCaseParticipant
															.getFullCreateParticipant());
									// When fullCreateParticipant equals Yes (any case), six
									// Property children with fixed caption keys are added. If the
									// participant has a non-empty name, each key gets "." plus
									// that name; for example, name "Spouse" turns
									// "Field.Label.Participant" into
									// "Field.Label.Participant.Spouse".
									if (euimCaseParticipant.fullCreateParticipant
											.equalsIgnoreCase("Yes")) {
										String[][] fieldCaptions = new String[6][2];
										fieldCaptions[0][0] = "Field.Label.CaseParticipant";
										fieldCaptions[1][0] = "Field.Label.Participant";
										fieldCaptions[2][0] = "Field.Label.SingleName";
										fieldCaptions[3][0] = "Cluster.Description.CaseParticipant";
										fieldCaptions[4][0] = "Cluster.Description.RegisteredParticipant";
										fieldCaptions[5][0] = "Cluster.Description.UnRegisteredParticipant";
										if (euimCaseParticipant.getName() != null
												&& !euimCaseParticipant.getName()
														.equals("")) {
											for (int l = 0; l < fieldCaptions.length; l++) {
												fieldCaptions[l][0] = fieldCaptions[l][0]
														+ "."
														+ euimCaseParticipant.getName();
											}
										}

										// Help keys are built from the captions after the name
										// suffix is added, so "Field.Label.Participant.Spouse"
										// becomes "Field.Label.Participant.Spouse.Help".
										String[][] fieldHelpCaptions = new String[6][2];
										for (int l = 0; l < fieldHelpCaptions.length; l++) {
											fieldHelpCaptions[l][0] = fieldCaptions[l][0]
													+ ".Help";
										}

										// Each Property element takes the caption key as its name.
										// It then gets Label children for locales with text for
										// the caption and Help children for locales with text for
										// the help key.
										for (int l = 0; l < fieldCaptions.length; l++) {
											if (fieldCaptions[l][0] != null) {
												Element propertyNode = xmlAPI
														.createNode("Property",
																currentFieldNode);
												xmlAPI
														.addNodeAttribute(
																propertyNode,
																"name",
																fieldCaptions[l][0]);

												// create a localized property
												// node
												addLocalizedProperties(
														propertyNode,
														"Label",
														fieldCaptions[l][0],
														localeProperties);
												addLocalizedProperties(
														propertyNode,
														"Help",
														fieldHelpCaptions[l][0],
														localeProperties);
											}
										}
									}
								}

								// readOnly, name and nsStruct are optional, while singleNameField
								// is always written.
								if (euimCaseParticipant.getReadOnly() != null)
									xmlAPI.addNodeAttribute(currentFieldNode,
											"readOnly", euimCaseParticipant
													.getReadOnly());
								if (euimCaseParticipant.getName() != null)
									xmlAPI.addNodeAttribute(currentFieldNode,
											"name", euimCaseParticipant
													.getName());
								if (euimCaseParticipant.getNsStruct() != null)
									xmlAPI.addNodeAttribute(currentFieldNode,
											"nsStruct", euimCaseParticipant
													.getNsStruct());
								xmlAPI.addNodeAttribute(currentFieldNode,
										"singleNameField", euimCaseParticipant
												.getSingleNameField());
								// The participant's search types are added as children of the
								// Field element itself.
								participantSearchElements(xmlAPI,
										euimCaseParticipant.getEUIMSearchTypeList(),
										currentFieldNode);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Adds one ParticipantSearchType child with a type attribute for each search type, in list
	 * order; a null or empty list adds nothing. It serves both related-participant details and
	 * case-participant fields.
	 */
	private void participantSearchElements(XMLAPI xmlAPI, List searchTypeList,
			Element node) throws JobException {
		// add a search type node for each search type
		if (searchTypeList != null) {
			for (int i = 0; i < searchTypeList.size(); i++) {
				EUIMSearchType euimSearchType = (EUIMSearchType) searchTypeList
						.get(i);
				String searchType = euimSearchType.getType();
				Element participantSearchElementNode = xmlAPI.createNode(
						"ParticipantSearchType", node);
				xmlAPI.addNodeAttribute(participantSearchElementNode, "type",
						searchType);
			}
		}

	}

	// produces the evidence entities XML file
	public void produceEvidenceEntities(String evidenceEntitiesFileName)
			throws JobException {
		// Writes the whole document held by xmlAPI, including any Properties nodes that
		// arrangeStaticProperties added. mapEvidenceEntities must have run first, since it assigns
		// xmlAPI.
		File evidenceEntitiesFile = new File(evidenceEntitiesFileName);
		xmlAPI.writeModelToFile(evidenceEntitiesFile);
	}

	// set the container of EUIM objects
	public void setEntitiesContainer(EUIMDataContainer euimData) {
		euimDataContainer = euimData;
	}

	// set the list of server entities produced
	public void setServerEntitiesList(List serverEntities) {
		serverEntityList = serverEntities;
	}

	// set the root package
	public void setRootPackage(String rootPackage) {
		packageStr = rootPackage;
	}

	/**
	 * Sets the value written as the product attribute of the document element.
	 */
	public void setRootProduct(String rootProduct) {
		productStr = rootProduct;
	}

	// set the root prefix
	public void setRootPrefix(String rootPrefix) {
		prefixStr = rootPrefix;
	}

	// set the root display alt id
	public void setRootDisplayAltID(String rootAltID) {
		displayAltIDStr = rootAltID;
	}

	// set the euim property directory
	public void setEuimPropertyDir(String propertyDir) {
		euimPropertyDir = propertyDir;
	}

	// add localized properties for a property
	public void addLocalizedProperties(Element rootNode, String type,
			String key, EUIMPropertiesByLocale localeProperties)
			throws JobException {
		String locale;
		String value;
		Element localizedPropertyNode;

		// For each locale from the properties object, a child element named after type (Label,
		// Help or Description here) is added with locale and value attributes, but only when that
		// locale has text for key. For example, with two locales and text in only one, one child
		// results. Children follow the locale iterator's order.
		Iterator localeIt = localeProperties.getLocaleIterator();
		while (localeIt.hasNext()) {
			locale = (String) localeIt.next();
			value = localeProperties.getProperty(key, locale);
			if (value != null) {
				localizedPropertyNode = xmlAPI.createNode(type, rootNode);
				xmlAPI.addNodeAttribute(localizedPropertyNode, "locale",
						locale);
				xmlAPI.addNodeAttribute(localizedPropertyNode, "value", value);
			}
		}
	}
}
