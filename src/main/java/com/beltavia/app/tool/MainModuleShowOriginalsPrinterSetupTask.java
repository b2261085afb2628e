/*
 * Opens the originals printer setup through the main controller, the same call as the other
 * originals printer setup task.
 */
package com.beltavia.app.tool;

class MainModuleShowOriginalsPrinterSetupTask implements Runnable {
	final MainModule owner;

	MainModuleShowOriginalsPrinterSetupTask(final MainModule owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.getContext().getMainController().showOriginalsPrinterSetup();
	}
}
