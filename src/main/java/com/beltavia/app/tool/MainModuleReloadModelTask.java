/*
 * Reloads the current tax data's data model, then marks that tax data as post-processed.
 */
package com.beltavia.app.tool;

class MainModuleReloadModelTask implements Runnable {
	final MainModule owner;

	MainModuleReloadModelTask(final MainModule owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.getCurrentTaxData().getDataModel().reloadDataModel();
		owner.getCurrentTaxData().setPostProcessed(true);
	}
}
