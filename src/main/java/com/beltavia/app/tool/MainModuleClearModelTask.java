/*
 * Resets the current tax data's data model, then marks that tax data as post-processed.
 */
package com.beltavia.app.tool;

class MainModuleClearModelTask implements Runnable {
	final MainModule owner;

	MainModuleClearModelTask(final MainModule owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.getCurrentTaxData().getDataModel().reset();
		owner.getCurrentTaxData().setPostProcessed(true);
	}
}
