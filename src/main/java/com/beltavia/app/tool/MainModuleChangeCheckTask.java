/*
 * Timer task that asks the owner to check for changes each time the timer fires it.
 */
package com.beltavia.app.tool;

import java.util.TimerTask;

class MainModuleChangeCheckTask extends TimerTask {
	final MainModule owner;

	MainModuleChangeCheckTask(final MainModule owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.checkForChanges();
	}
}
