package norvora.xdt.evidencegen.patterns;

// a product delivery sitemap
public class EUIMProductDelivery {

	public String category;

	public String getCategory() {
		return category;
	}
}
