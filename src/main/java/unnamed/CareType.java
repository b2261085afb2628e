/*
 * Three care kinds, taken singly or as a set by ParentalCareService.
 */
package unnamed;

public enum CareType {
	STANDARD, PARENTAL, THIRD_PARTY
}
