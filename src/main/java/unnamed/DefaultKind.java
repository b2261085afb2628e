/*
 * Kind whose only constant is STANDARD, used as the set element type in parentalCareDeduction.
 */
package unnamed;

public enum DefaultKind {
	STANDARD
}
