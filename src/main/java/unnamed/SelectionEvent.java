package unnamed;

/**
 * A component that, when it gets the focus on a form page, asks the page to select the control
 * named by its payload instead.
 */
public interface SelectionEvent {

	/** The name of the control to select. */
	String getPayload();
}
