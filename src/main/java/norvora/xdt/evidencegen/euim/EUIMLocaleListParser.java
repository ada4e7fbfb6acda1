package norvora.xdt.evidencegen.euim;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

// the locales of the properties files, read from the system property locale.list
public class EUIMLocaleListParser {

	private List localeList = new ArrayList();

	public EUIMLocaleListParser() {
		// the default locale comes first, then "_" and each listed code
		localeList.add("");
		String[] codes = System.getProperty("locale.list", "").split(",");
		for (int i = 0; i < codes.length; i++) {
			if (codes[i].trim().length() != 0)
				localeList.add("_" + codes[i].trim());
		}
	}

	// the file name suffixes, e.g. "", "_fr", "_es_MX"
	public Iterator getIterator() {
		return localeList.iterator();
	}
}
