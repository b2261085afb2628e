package com.beltavia.app.tool;

import unnamed.MainWindow;

class MainModule$5 implements Runnable {
	final MainModule owner;

	MainModule$5(final MainModule owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		// Relayouts the main frame as a deferred task.
		MainWindow.revalidateIfResized(owner.context.getMainFrame());
	}
}
