package norvora.xdt.evidencegen.patterns;

import java.util.List;

// the mandatory parents of a server entity
public class ServerMandatoryParents {

	public List parents;

	public List getParents() {
		return parents;
	}
}
