package norvora.xdt.evidencegen.euim;

import norvora.xdt.evidencegen.patterns.EUIMEntity;

import java.util.ArrayList;
import java.util.List;

// holds the entities of the EUIM (user interface model)
public class EUIMDataContainer {

	public List euimEntityList = new ArrayList();

	// returns the EUIM entity with the given name, or null
	public EUIMEntity matchEUIM(String logicalName) {
		for (int i = 0; i < euimEntityList.size(); i++) {
			EUIMEntity euimEntity = (EUIMEntity) euimEntityList.get(i);
			if (logicalName.equals(euimEntity.getName()))
				return euimEntity;
		}
		return null;
	}
}
