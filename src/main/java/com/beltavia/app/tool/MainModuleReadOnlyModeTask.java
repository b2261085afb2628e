/*
 * Sets the owner's mode to 2 when the current tax data is read-only and to 1 otherwise, passing
 * false.
 */
package com.beltavia.app.tool;

class MainModuleReadOnlyModeTask implements Runnable {
	final MainModule owner;

	MainModuleReadOnlyModeTask(final MainModule owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		if (!owner.getCurrentTaxData().isReadOnly()) {
			owner.setMode((byte) 1, false);
		} else {
			owner.setMode((byte) 2, false);
		}
	}
}
