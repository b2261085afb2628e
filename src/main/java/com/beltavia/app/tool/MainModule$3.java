package com.beltavia.app.tool;

class MainModule$3 implements Runnable {
	final MainModule owner;

	MainModule$3(final MainModule owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		// Shows the print setup as a deferred task.
		owner.getContext().getMainController().showSendDialog();
	}
}
