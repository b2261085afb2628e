/*
 * Tells how many of name, value and extra a TypedValue was built with.
 */
package unnamed;

enum ValueKind {
	ONE,
	TWO,
	THREE,   
}
