package com.beltavia.app.tool;

class MainModule$21 implements Runnable {
	final MainModule owner;

	MainModule$21(final MainModule owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		// Opens the master data view as a deferred task.
		owner.showStammdaten();
	}
}
