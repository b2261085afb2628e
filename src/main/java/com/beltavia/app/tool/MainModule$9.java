package com.beltavia.app.tool;

class MainModule$9 implements Runnable {
	final MainModule owner;

	MainModule$9(final MainModule owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		// Initialises the model, then marks post-processing done.
		owner.getTaxData2().getDataModel().reset();
		owner.getTaxData2().setPostProcessed(true);
	}
}
