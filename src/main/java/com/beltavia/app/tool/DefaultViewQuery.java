/*
 * Asks the user, through a modal assistant-selection dialog on the main frame, whether the
 * assistant was chosen, and can be called from any thread.
 */
package com.beltavia.app.tool;

import java.util.logging.Level;

import javax.swing.SwingUtilities;

import unnamed.AssistantSelectionDialog;

class DefaultViewQuery {

	private boolean defaultView;
	final MainWindowActions controller;

	DefaultViewQuery(final MainWindowActions controller) {
		super();
		this.controller = controller;
		defaultView = false;
	}

	public boolean isDefaultView() {
		// the modal dialog has to be shown on the event dispatch thread
		if (SwingUtilities.isEventDispatchThread()) {
			final AssistantSelectionDialog dialog = new AssistantSelectionDialog(
					controller.getContext().getMainFrame());
			dialog.open();
			defaultView = dialog.isAssistantSelected();
		} else {
			try {
				SwingUtilities.invokeAndWait(new Runnable() {

					@Override
					public void run() {
						isDefaultView();
					}

				});
			} catch (Exception e) {
				// If the wait fails or is interrupted, only a warning is logged and the earlier
				// field value is returned, false for a fresh instance.
				MainWindowActions.logger.log(Level.WARNING,
						"Failed to query default view", e);
			}
		}
		return defaultView;
	}

}
