package norvora.xdt.evidencegen.patterns;

// the auto end date of a server entity
public class ServerAutoEndDate {

	public String active;

	public String getActive() {
		return active;
	}
}
