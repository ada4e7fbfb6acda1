package norvora.xdt.evidencegen.patterns;

// a pre-association of a server entity
public class ServerPreAssociation {

	public String to;

	public String name;

	public String getTo() {
		return to;
	}

	public String getName() {
		return name;
	}
}
