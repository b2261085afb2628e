/*
 * Runs the owner module's internal save as the work of a progress wait shown over the
 * application's main frame.
 */
package com.beltavia.app.tool;

import unnamed.FrameProgressWait;

/**
 * Saves the declarations behind a progress wait.
 */
class SaveDocumentTask extends FrameProgressWait {
	final MainModule owner;

	public SaveDocumentTask(final MainModule owner) {
		super(owner.getContext().getMainFrame());
		this.owner = owner;
	}

	@Override
	protected void doWork() {
		owner.saveInternal();
	}
}
