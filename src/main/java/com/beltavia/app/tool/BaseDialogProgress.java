package com.beltavia.app.tool;

import unnamed.FrameProgressWait;

/**
 * Rebuilds the forms, navigator and trees behind a progress wait.
 */
class BaseDialogProgress extends FrameProgressWait {

	final MainModule owner;

	public BaseDialogProgress(final MainModule owner) {
		super(owner.getContext().getMainFrame());
		this.owner = owner;
	}

	@Override
	protected void doWork() {
		owner.rebuildForms();
	}
}
