/*
 * Runnable that updates the owner's title from a given control and index.
 */
package com.beltavia.app.tool;

import unnamed.AbstractControl;

class MainModuleUpdateTitleTask implements Runnable {
	final AbstractControl control;
	final int index;
	final MainModule owner;

	MainModuleUpdateTitleTask(final MainModule owner, final AbstractControl control,
			final int index) {
		this.owner = owner;
		this.control = control;
		this.index = index;
	}

	@Override
	public void run() {
		// Any throwable from the update is swallowed, so a failed title update never propagates
		// out of run.
		try {
			owner.updateTitle(control, index);
		} catch (Throwable t) {
		}
	}
}
