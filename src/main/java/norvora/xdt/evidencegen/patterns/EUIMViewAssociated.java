package norvora.xdt.evidencegen.patterns;

// a view of associated entities
public class EUIMViewAssociated {

	public String name;

	public String getName() {
		return name;
	}
}
