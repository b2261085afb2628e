package unnamed;

/**
 * Mode of the health costs deduction.
 *
 */
public enum HealthCostMode {

	/**
	 * Modes that select how the health cost deduction is computed.
	 */
	Default,

	Regular,

	Recursive
}
