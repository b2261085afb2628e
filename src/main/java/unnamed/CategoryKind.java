/*
 * Declares a package-private enum with three constants and no members.
 */
package unnamed;

enum CategoryKind {

	ST,

	EG,

	BS;
}
