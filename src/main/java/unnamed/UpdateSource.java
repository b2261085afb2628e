package unnamed;

/**
 * Enum to encapsulate information about the model changes.
 */
public enum UpdateSource {
	/**
	 * This change is recorded for later upgrade.
	 */
	USER,
	/**
	 * This change marks the model state as origin.
	 */
	MODEL,
	/**
	 * Implies an upgrade.
	 */
	MODEL_ADJUSTING,
	/**
	 * This doesn't mean any value being changed, but a silent change of a default value.
	 */
	DEFAULT_VALUE_ADJUSTING,
	/**
	 * Changes without touching properties or listening needs.
	 */
	SILENT,
}
