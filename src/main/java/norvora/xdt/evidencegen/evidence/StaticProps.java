package norvora.xdt.evidencegen.evidence;

import norvora.tool.central.exceptions.JobException;
import norvora.xdt.evidencegen.euim.EUIMPropertiesByLocale;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

// a static (i.e. non-EUIM.xml) properties file
public class StaticProps {

	private Properties properties = new Properties();

	public void loadFile(File file) throws JobException {
		properties = EUIMPropertiesByLocale.loadProperties(file);
	}

	// maps each property name to a map of its "value" and, where the file has
	// "<name>.Help", its "help"
	public TreeMap getTreeMap() {
		TreeMap propertyMap = new TreeMap();
		Iterator keyIt = properties.keySet().iterator();
		while (keyIt.hasNext()) {
			String key = (String) keyIt.next();
			if (key.endsWith(".Help"))
				continue;
			Map detailMap = new HashMap();
			detailMap.put("value", properties.getProperty(key));
			String help = properties.getProperty(key + ".Help");
			if (help != null)
				detailMap.put("help", help);
			propertyMap.put(key, detailMap);
		}
		return propertyMap;
	}
}
