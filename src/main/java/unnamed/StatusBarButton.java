package unnamed;

import javax.swing.Action;
import javax.swing.JToggleButton;

/**
 * Toggle button of the status bar, shown with its text and icon, e.g. the errors and warnings
 * toggles of the checker view or the attachments toggle. Selected while the panel it opens is
 * shown.
 */
public class StatusBarButton extends JToggleButton {

	public StatusBarButton() {
		super();
		init();
	}

	/**
	 * Takes text, icon and enabled state from the action; clicking the button also runs it.
	 */
	public StatusBarButton(Action action) {
		super(action);
		init();
	}

	private void init() {
		setFocusable(false);
		setContentAreaFilled(false);
		setBorderPainted(false);
		setRolloverEnabled(true);
	}
}
