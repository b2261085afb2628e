/*
 * Runnable that refreshes the owner's tool bar and then its tree bar, and with the flag set also
 * ensures the form list and requests garbage collection.
 */
package com.beltavia.app.tool;

class BarsRefreshTask implements Runnable {
	final MainModule owner;
	final boolean refresh;

	BarsRefreshTask(final MainModule owner, final boolean refresh) {
		this.owner = owner;
		this.refresh = refresh;
	}

	@Override
	public void run() {
		owner.refreshToolBarDefault();
		owner.refreshTreeBarInternal();
		if (refresh) {
			owner.ensureFormList();
			AppRuntime.collectGarbage();
		}

	}
}
