package unnamed;

import javax.swing.Action;
import javax.swing.JToggleButton;

/**
 * Toggle button of a tool bar, e.g. a page button of the page navigator.
 */
public class ToolBarToggleButton2 extends JToggleButton {

	public ToolBarToggleButton2() {
		super();
		setFocusable(false);
	}

	public ToolBarToggleButton2(Action action) {
		super(action);
		setHideActionText(true);
		setFocusable(false);
	}

	public void setIconName(IconName name) {
		setIcon(IconBindings.getInstance().createIcon(name));
	}
}
