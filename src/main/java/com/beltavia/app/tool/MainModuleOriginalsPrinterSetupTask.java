/*
 * Runnable that opens the originals printer setup through the main controller of the owner's
 * context.
 */
package com.beltavia.app.tool;

class MainModuleOriginalsPrinterSetupTask implements Runnable {
	final MainModule owner;

	MainModuleOriginalsPrinterSetupTask(final MainModule owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.getContext().getMainController().showOriginalsPrinterSetup();
	}
}
