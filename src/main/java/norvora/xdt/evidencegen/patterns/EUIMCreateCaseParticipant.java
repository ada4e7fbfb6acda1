/*
 * A participant type paired with a role type; either may be null or "No", as the test's entries
 * show.
 */
package norvora.xdt.evidencegen.patterns;

// what a case participant creates
public class EUIMCreateCaseParticipant {

	public String participantType;

	public String roleType;

	public String getParticipantType() {
		return participantType;
	}

	public String getRoleType() {
		return roleType;
	}
}
