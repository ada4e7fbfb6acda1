package norvora.xdt.evidencegen.patterns;

// a hierarchy of a user interface
public class EUIMHierarchy {

	public String name;

	public String getName() {
		return name;
	}
}
