/*
 * The relationship lists of a server entity. Relationships turns children, parents, related,
 * preAssociationList and associations each into "Yes" or "No", and passes relatedEntityAttribute
 * and exposeOperation through; an unset list counts as "No".
 */
package norvora.xdt.evidencegen.patterns;

import java.util.List;

// the relationships of a server entity
public class ServerRelationships {

	public String mulitplePreAssociationID;

	/**
	 * The example and the test put ServerChild entries here.
	 */
	public List children;

	public List parents;

	public List mandatoryParents;

	public List related;

	public List preAssociationList;

	public List associations;

	public String relatedEntityAttribute;

	public String exposeOperation;

	public String getMulitplePreAssociationID() {
		return mulitplePreAssociationID;
	}

	public List getChildren() {
		return children;
	}

	public List getParents() {
		return parents;
	}

	public List getMandatoryParents() {
		return mandatoryParents;
	}

	public List getRelated() {
		return related;
	}

	public List getPreAssociationList() {
		return preAssociationList;
	}

	public List getAssociations() {
		return associations;
	}

	public String getRelatedEntityAttribute() {
		return relatedEntityAttribute;
	}

	public String getExposeOperation() {
		return exposeOperation;
	}
}
