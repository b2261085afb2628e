/*
 * Deferred job that resets the current tax data's model and then flags that data as
 * post-processed.
 */
package com.beltavia.app.tool;

class MainModuleResetDataModelTask implements Runnable {
	final MainModule owner;

	MainModuleResetDataModelTask(final MainModule owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		// Initialises the model, then marks post-processing done.
		owner.getCurrentTaxData().getDataModel().reset();
		owner.getCurrentTaxData().setPostProcessed(true);
	}
}
