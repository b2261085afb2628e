/*
 * Kinds of string constraint.
 */
package unnamed;

public enum StringConstraintType {
	MaxLength,
	Enumeration
}
