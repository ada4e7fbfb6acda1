package norvora.xdt.evidencegen.patterns;

// a participant type of a related entity
public class ServerParticipantType {

	public String type;

	public String getType() {
		return type;
	}
}
