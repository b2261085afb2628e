package com.beltavia.app.tool;

class MainModule$22 implements Runnable {
	final MainModule owner;

	MainModule$22(final MainModule owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		// Opens the master data dialog on its notes page.
		owner.showStammdatenDialog("Notizen", null);
	}
}
