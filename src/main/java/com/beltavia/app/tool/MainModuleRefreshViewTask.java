/*
 * Runnable that asks the owner to refresh its view when run.
 */
package com.beltavia.app.tool;

class MainModuleRefreshViewTask implements Runnable {
	final MainModule owner;

	MainModuleRefreshViewTask(final MainModule owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.refreshView();
	}
}
