/*
 * Runnable that calls the owner's showStammdatenDialog with "Notizen" and null.
 */
package com.beltavia.app.tool;

class MainModuleShowNotizenTask implements Runnable {
	final MainModule owner;

	MainModuleShowNotizenTask(final MainModule owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.showStammdatenDialog("Notizen", null);
	}
}
