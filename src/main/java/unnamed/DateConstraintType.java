/*
 * Kinds of date constraint.
 */
package unnamed;

public enum DateConstraintType {
	FixedYear,
	Minimum,
	Maximum,
	Range
}
