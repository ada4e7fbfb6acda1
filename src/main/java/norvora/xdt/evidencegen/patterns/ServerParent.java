package norvora.xdt.evidencegen.patterns;

// a parent of a server entity
public class ServerParent {

	public String name;

	public String mandatory;

	public String getName() {
		return name;
	}

	public String getMandatory() {
		return mandatory;
	}
}
