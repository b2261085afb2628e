/*
 * Fires a document property change with old value 0 and new value 1, then closes the splash.
 */
package com.beltavia.app.tool;

class MainModuleDocumentChangeTask implements Runnable {
	final MainModule owner;

	MainModuleDocumentChangeTask(final MainModule owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.firePropertyChange("document", 0, 1);
		AppRuntime.closeSplash();
	}
}
