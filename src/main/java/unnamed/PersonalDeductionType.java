/*
 * Personal deduction kinds passed as a set to PersonalDeductionService.
 */
package unnamed;

public enum PersonalDeductionType {
	STANDARD, BASIC,

	CHILDREN, SUPPORTED_PERSONS
}
