package norvora.xdt.evidencegen.patterns;

// an integrated case sitemap
public class EUIMIntegratedCase {

	public String category;

	public String getCategory() {
		return category;
	}
}
