/*
 * Runnable that starts the owner's update check, passing true as its flag.
 */
package com.beltavia.app.tool;

class MainModuleCheckForUpdatesTask implements Runnable {
	final MainModule owner;

	MainModuleCheckForUpdatesTask(final MainModule owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.checkForUpdates(true);
	}
}
