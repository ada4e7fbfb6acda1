package norvora.xdt.evidencegen.patterns;

// a child of a server entity
public class ServerChild {

	public String name;

	public String coCreate;

	public String getName() {
		return name;
	}

	public String getCoCreate() {
		return coCreate;
	}
}
