package norvora.xdt.evidencegen.patterns;

// a navigation button
public class EUIMButton {

	public String name;

	public String getName() {
		return name;
	}
}
