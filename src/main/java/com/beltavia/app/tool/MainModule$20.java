package com.beltavia.app.tool;

class MainModule$20 implements Runnable {
	final MainModule owner;

	MainModule$20(final MainModule owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		// Old 0 and new 1 differ, so listeners are always notified.
		owner.firePropertyChange("document", 0, 1);
		AppRuntime.closeSplash();
	}
}
