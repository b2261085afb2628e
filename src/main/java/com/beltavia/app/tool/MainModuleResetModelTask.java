/*
 * Resets the current tax data's data model, then marks that tax data as post-processed, the same
 * steps as the clear-model task.
 */
package com.beltavia.app.tool;

class MainModuleResetModelTask implements Runnable {
	final MainModule owner;

	MainModuleResetModelTask(final MainModule owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.getCurrentTaxData().getDataModel().reset();
		owner.getCurrentTaxData().setPostProcessed(true);
	}
}
