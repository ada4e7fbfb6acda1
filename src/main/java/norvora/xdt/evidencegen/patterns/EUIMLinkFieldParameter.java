/*
 * Three plain strings for one parameter of a link, read through getters; nothing here checks or
 * converts them.
 */
package norvora.xdt.evidencegen.patterns;

// a parameter handed on by a link
public class EUIMLinkFieldParameter {

	public String fromParameter;

	public String toParameter;

	public String parameterSource;

	public String getFromParameter() {
		return fromParameter;
	}

	public String getToParameter() {
		return toParameter;
	}

	public String getParameterSource() {
		return parameterSource;
	}
}
