/*
 * Holds one on/off import choice that starts disabled, reports a default of enabled, and keeps the
 * ImportOptions that created it.
 */
package unnamed;

public class ImportOption {

	private boolean enabled = false;
	private boolean defaultEnabled = true;
	final ImportOptions owner;
	
	public ImportOption(ImportOptions importOptions) {
		super();
		this.owner = importOptions;
		this.enabled = false;
		this.defaultEnabled = true;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean value) {
		this.enabled = value;
	}

	/**
	 * Gets the default value.
	 * <p>
	 * @return boolean
	 */
	public boolean isDefaultEnabled() {
		// Nothing in this class changes defaultEnabled after construction.
		return defaultEnabled;
	}
}
