package norvora.xdt.evidencegen.euim;

import norvora.tool.central.exceptions.JobException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

// an entity's properties, one file per locale
public class EUIMPropertiesByLocale {

	private EUIMLocaleListParser localeParser;

	private Map propertiesByLocale = new HashMap();

	public EUIMPropertiesByLocale(String entityName, String propertyDir,
			EUIMLocaleListParser parser) throws JobException {
		localeParser = parser;
		Iterator localeIt = parser.getIterator();
		while (localeIt.hasNext()) {
			String locale = (String) localeIt.next();
			// the directory is concatenated as-is, like general.properties
			File file = new File(propertyDir + entityName + locale
					+ ".properties");
			if (file.exists())
				propertiesByLocale.put(locale, loadProperties(file));
		}
	}

	// loads a properties file
	public static Properties loadProperties(File file) throws JobException {
		Properties properties = new Properties();
		try {
			InputStream in = new FileInputStream(file);
			try {
				properties.load(in);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			throw new JobException("The properties file " + file
					+ " could not be read: " + e.getMessage());
		}
		return properties;
	}

	// the default locale's value, or null
	public String getProperty(String key) {
		return getProperty(key, "");
	}

	// the locale's value, or null where the file or the key is missing
	public String getProperty(String key, String locale) {
		Properties properties = (Properties) propertiesByLocale.get(locale);
		if (properties == null)
			return null;
		return properties.getProperty(key);
	}

	public Iterator getLocaleIterator() {
		return localeParser.getIterator();
	}
}
