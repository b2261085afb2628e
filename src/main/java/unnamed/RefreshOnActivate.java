package unnamed;

import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class RefreshOnActivate extends WindowAdapter {

	/**
	 * Becomes true on the first deactivation; the reload runs only on a later activation.
	 */
	private boolean deactivated;

	private Window window;

	final StepStatus status;

	/**
	 * Create a listener that reloads the status step once the window is
	 * activated again after having been deactivated.
	 * 
	 * @param status
	 *            The 'StepStatus' that should be refreshed.
	 * @param window
	 *            The window to register this.
	 */
	public RefreshOnActivate(StepStatus status, Window window) {
		this.status = status;
		this.window = window;
		deactivated = false;
		// The listener registers itself, and removes itself after the first reload so it fires
		// once.
		this.window.addWindowListener(this);
	}

	public void windowActivated(WindowEvent e) {
		if (deactivated) {
			window.removeWindowListener(this);
			status.reload();
		}
	}

	public void windowDeactivated(WindowEvent e) {
		deactivated = true;
	}

}
