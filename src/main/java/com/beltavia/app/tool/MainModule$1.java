package com.beltavia.app.tool;

import java.util.TimerTask;

/**
 * Timer job that starts a change check on each tick.
 */
class MainModule$1 extends TimerTask {
	final MainModule owner;

	MainModule$1(final MainModule owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.checkForChanges();
	}
}
