/*
 * Enum whose only constant is STANDARD.
 */
package unnamed;

public enum FlatKind {
	STANDARD
}
