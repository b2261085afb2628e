package com.beltavia.app.tool;

class MainModule$26 implements Runnable {
	final MainModule owner;

	MainModule$26(final MainModule owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		// Shows the print setup as a deferred task.
		owner.getContext().getMainController().showSendDialog();
	}
}
