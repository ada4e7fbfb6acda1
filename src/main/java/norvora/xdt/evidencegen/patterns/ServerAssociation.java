/*
 * An association of a server entity; Relationships asks only whether any exist.
 */
package norvora.xdt.evidencegen.patterns;

// an association of a server entity
public class ServerAssociation {

	public String from;

	public String to;

	public String singleAssociation;

	public String getFrom() {
		return from;
	}

	public String getTo() {
		return to;
	}

	public String getSingleAssociation() {
		return singleAssociation;
	}
}
