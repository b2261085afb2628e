package com.beltavia.app.tool;

class MainModule$18 implements Runnable {
	final MainModule owner;

	MainModule$18(final MainModule owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		// Runs the startup message check as a deferred task.
		owner.checkStartupMessages();
	}
}
