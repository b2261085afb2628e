package com.beltavia.app.tool;

class MainModule$16 implements Runnable {
	final MainModule owner;

	MainModule$16(final MainModule owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		// Null old and new values still fire, because they are equal only when non-null.
		owner.firePropertyChange("kursliste_table", null, null);
	}
}
