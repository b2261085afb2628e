/*
 * Worker that builds the owner's form tree in construct and, once finished, marks the owner busy
 * and refreshes the tree bar.
 */
package com.beltavia.app.tool;

import com.jgoodies.swing.util.Worker;

class MainModuleFormTreeWorker extends Worker {
	final MainModule owner;

	MainModuleFormTreeWorker(final MainModule owner) {
		super();
		this.owner = owner;
	}

	@Override
	public Object construct() {
		owner.ensureFormTree();
		return null;
	}

	@Override
	public void finished() {
		// Skipped when the form tree is still null after construct.
		if (owner.getFormTree() != null) {
			owner.setBusy(true);
			owner.refreshTreeBarInternal();
		}
	}
}
