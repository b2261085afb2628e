/*
 * Pairs a key with a title and a short title. The key is fixed at construction, while both texts
 * can change, are null when built from the key alone, and are reset to null by clearTexts.
 */
package unnamed;

public class ResourceBundleEntry {

	private final Object key;
	private String title;
	private String shortTitle;

	public ResourceBundleEntry( Object key ) {
		this( key, null, null );
	}

	public ResourceBundleEntry( Object key, String title, String shortTitle ) {
		this.key = key;
		this.title = title;
		this.shortTitle = shortTitle;
	}

	public Object getKey() {
		return key;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle( String title ) {
		this.title = title;
	}

	public String getShortTitle() {
		return shortTitle;
	}

	public void setShortTitle( String shortTitle ) {
		this.shortTitle = shortTitle;
	}

	public void clearTexts() {
		this.title = null;
		this.shortTitle = null;
	}
}
