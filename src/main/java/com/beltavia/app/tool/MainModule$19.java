package com.beltavia.app.tool;

class MainModule$19 implements Runnable {
	final MainModule owner;

	MainModule$19(final MainModule owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		// Shows the auto-update prompt as a deferred task.
		owner.refreshDocumentViews(true);
	}
}
