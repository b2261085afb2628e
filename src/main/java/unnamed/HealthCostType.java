package unnamed;

/**
 * Condition codes for the health cost deductions.
 *
 */
public enum HealthCostType {

	/**
	 * Disease or accident.
	 */
	DiseaseAndAccident,

	/**
	 * Handicap.
	 */
	Handicap
}
