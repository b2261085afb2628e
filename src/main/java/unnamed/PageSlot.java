/*
 * Page slot contract: tracked page, tab index, and displayed flag.
 */
package unnamed;

public interface PageSlot {
	public AbstractValue getPage();
	public int getIndex();
	public boolean isDisplayed();
	}
