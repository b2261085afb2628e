/*
 * Runnable that has the owner check its startup messages when run.
 */
package com.beltavia.app.tool;

class MainModuleStartupMessagesTask implements Runnable {
	final MainModule owner;

	MainModuleStartupMessagesTask(final MainModule owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.checkStartupMessages();
	}
}
