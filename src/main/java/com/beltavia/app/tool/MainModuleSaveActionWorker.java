/*
 * Worker that disables the owner's save action in construct, then in finished requests garbage
 * collection and enables the action again.
 */
package com.beltavia.app.tool;

import com.jgoodies.swing.util.Worker;

class MainModuleSaveActionWorker extends Worker {
	final MainModule owner;

	MainModuleSaveActionWorker(final MainModule owner) {
		super();
		this.owner = owner;
	}

	@Override
	public Object construct() {
		owner.disableSaveAction();
		return null;
	}

	@Override
	public void finished() {
		AppRuntime.collectGarbage();
		owner.enableSaveAction();
	}
}
