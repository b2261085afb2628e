/*
 * Moves focus when run, unless the panel is disposed. It first cancels any pending navigation, and
 * any error is swallowed.
 */
package unnamed;

import java.awt.Component;
import java.awt.Container;

class FocusRequester implements Runnable
{
	private Container container;
	private Component target;
	private FocusGroup group;
	final FormPanel panel;

	public FocusRequester(FormPanel panel, Container p, Component first, FocusGroup fg) {
		this.panel = panel;
		this.container = p;
		target = first;
		group = fg;
	}

	public void run() {
		if (panel.isDisposed())
			return;

		try {
			final Navigator navigator = panel.navigator();
			navigator.cancelPending();
			// Without a given target it uses the container's default focus component and drops the
			// group.
			if (target == null) {
				target = container.getFocusTraversalPolicy().getDefaultComponent(container);
				group = null;
			}

			if (target != null) {
				// If there is a group and the navigator is suspended, a Lifecycle target completes
				// the group and is scrolled into view. It takes focus only when navigation is
				// suppressed, and that flag is then cleared.
				if (group != null && navigator.isSuspended()) {
					if (target instanceof Lifecycle == true) {
						group.complete();
						panel.scrollTo(target);

						if (navigator.isSuppressed()) {
							target.requestFocusInWindow();
							navigator.setSuppressed(false);
						}
					}
					else {
						target.requestFocusInWindow();
					}
				}
				else {
					target.requestFocusInWindow();
				}
			}
		}
		catch (Throwable ex) {
			// ignore
		}
	}

}
