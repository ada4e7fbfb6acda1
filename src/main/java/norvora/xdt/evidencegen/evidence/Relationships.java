/*
 * Wraps one ServerRelationships and answers "Yes" or "No" for whether each relationship list has
 * entries, passing two string attributes through unchanged; with a null ServerRelationships every
 * getter throws NullPointerException.
 */
package norvora.xdt.evidencegen.evidence;

import norvora.xdt.evidencegen.patterns.ServerRelationships;

import java.util.List;

// the relationships of an evidence entity, with a Yes/No flag per kind
public class Relationships {

	private ServerRelationships serverRelationships;

	public Relationships(ServerRelationships serverRelationships) {
		this.serverRelationships = serverRelationships;
	}

	public ServerRelationships getServerRelationships() {
		return serverRelationships;
	}

	// "Yes" when the list holds an entry
	private String hasEntries(List list) {
		// Null and empty both give "No": the example's single child makes getChild() "Yes", while
		// its unset parents give "No".
		if (list != null && list.size() > 0)
			return "Yes";
		return "No";
	}

	public String getChild() {
		return hasEntries(serverRelationships.getChildren());
	}

	public String getParent() {
		return hasEntries(serverRelationships.getParents());
	}

	public String getRelated() {
		return hasEntries(serverRelationships.getRelated());
	}

	public String getPreAssociation() {
		return hasEntries(serverRelationships.getPreAssociationList());
	}

	public String getAssociation() {
		return hasEntries(serverRelationships.getAssociations());
	}

	public String getRelatedEntityAttribute() {
		return serverRelationships.getRelatedEntityAttribute();
	}

	public String getExposeOperation() {
		return serverRelationships.getExposeOperation();
	}
}
