/*
 * A type paired with its description, both plain strings read through getters.
 */
package norvora.xdt.evidencegen.patterns;

// a wizard select description
public class EUIMWizardSelectDescription {

	public String type;

	public String description;

	public String getType() {
		return type;
	}

	public String getDescription() {
		return description;
	}
}
