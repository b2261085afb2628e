/*
 * Runs the owner's form preload as the work of a progress wait attached to the main frame.
 */
package com.beltavia.app.tool;

import unnamed.FrameProgressWait;

class BackgroundTask extends FrameProgressWait {
	final MainModule owner;

	public BackgroundTask(final MainModule owner) {
		super(owner.getContext().getMainFrame());
		this.owner = owner;
	}

	@Override
	protected void doWork() {
		owner.preloadFormsNow();
	}
}
