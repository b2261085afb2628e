/*
 * Contract for list rows: show or clear the selected look, and trigger the row's action.
 */
package unnamed;

interface Selectable {
	void setSelected(boolean paraValue);

	void activate();
}
