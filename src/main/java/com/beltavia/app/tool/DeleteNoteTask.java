/*
 * Runs the owner's internal save as the work of a progress wait attached to the main frame.
 */
package com.beltavia.app.tool;

import unnamed.FrameProgressWait;

class DeleteNoteTask extends FrameProgressWait {
	final MainModule owner;

	public DeleteNoteTask(final MainModule owner) {
		super(owner.getContext().getMainFrame());
		this.owner = owner;
	}

	@Override
	protected void doWork() {
		owner.saveInternal();
	}
}
