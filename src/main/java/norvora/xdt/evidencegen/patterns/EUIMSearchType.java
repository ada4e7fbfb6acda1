package norvora.xdt.evidencegen.patterns;

// a participant search type
public class EUIMSearchType {

	public String type;

	public String getType() {
		return type;
	}
}
