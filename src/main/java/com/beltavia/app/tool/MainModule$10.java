package com.beltavia.app.tool;

class MainModule$10 implements Runnable {
	final MainModule owner;

	MainModule$10(final MainModule owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		// Reloads the model, then marks the tax data as post-processed.
		owner.getTaxData2().getDataModel().reloadDataModel();
		owner.getTaxData2().setPostProcessed(true);
	}
}
