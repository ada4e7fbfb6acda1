/*
 * Five plain string settings of what a server entity overrides, read only through getters;
 * ServerEntity holds one in serverOverrideNode, which has no getter.
 */
package norvora.xdt.evidencegen.patterns;

// what a server entity overrides
public class ServerOverride {

	public String customize;

	public String hook;

	public String relatedAttribute;

	public String validation;

	public String newEntity;

	public String getCustomize() {
		return customize;
	}

	public String getHook() {
		return hook;
	}

	public String getRelatedAttribute() {
		return relatedAttribute;
	}

	public String getValidation() {
		return validation;
	}

	public String getNewEntity() {
		return newEntity;
	}
}
