/*
 * Two modes, Extended and Simple, with no further state or behaviour.
 */
package unnamed;

enum ExtensionMode {

	Extended,
	Simple;
	
}
