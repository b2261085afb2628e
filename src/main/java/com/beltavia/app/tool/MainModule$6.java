package com.beltavia.app.tool;

class MainModule$6 implements Runnable {
	final MainModule owner;

	MainModule$6(final MainModule owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		// Refreshes the view as a deferred task.
		owner.refreshView();
	}
}
