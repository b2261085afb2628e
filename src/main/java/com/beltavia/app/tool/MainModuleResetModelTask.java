package com.beltavia.app.tool;

class MainModuleResetModelTask implements Runnable {
	final MainModule owner;

	MainModuleResetModelTask(final MainModule owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		// Resets the model, then marks post-processing done.
		owner.getTaxData2().getDataModel().reset();
		owner.getTaxData2().setPostProcessed(true);
	}
}
