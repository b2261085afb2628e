/*
 * Sets the owner's mode to 1 when primary and to 2 otherwise, passing true as the second argument.
 */
package com.beltavia.app.tool;

class MainModulePrimaryModeTask implements Runnable {
	final boolean primary;
	final MainModule owner;

	MainModulePrimaryModeTask(final MainModule owner, final boolean primary) {
		this.owner = owner;
		this.primary = primary;
	}

	@Override
	public void run() {
		if (primary) {
			owner.setMode((byte) 1, true);
		} else {
			owner.setMode((byte) 2, true);
		}
	}
}
