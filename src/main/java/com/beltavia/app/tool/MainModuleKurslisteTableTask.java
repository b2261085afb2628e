/*
 * Runnable that fires a kursliste_table property change with null old and new values.
 */
package com.beltavia.app.tool;

class MainModuleKurslisteTableTask implements Runnable {
	final MainModule owner;

	MainModuleKurslisteTableTask(final MainModule owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.firePropertyChange("kursliste_table", null, null);
	}
}
