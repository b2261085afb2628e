/*
 * Runnable that passes the owner's main frame to MainWindow.revalidateIfResized.
 */
package com.beltavia.app.tool;

import unnamed.MainWindow;

class MainModuleRevalidateFrameTask implements Runnable {
	final MainModule owner;

	MainModuleRevalidateFrameTask(final MainModule owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		MainWindow.revalidateIfResized(owner.context.getMainFrame());
	}
}
