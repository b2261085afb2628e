/*
 * Which way a ShiftButton moves the selection: previous or next tab.
 */
package unnamed;

enum ShiftDirection {
	LEFT, RIGHT;
}
