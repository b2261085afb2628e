/*
 * Kinds of decimal constraint.
 */
package unnamed;

public enum DecimalConstraintType {
	MaxDigits,
	Minimum,
	Maximum,
	Range,
	
}
