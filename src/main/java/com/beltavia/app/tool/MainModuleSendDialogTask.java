package com.beltavia.app.tool;

class MainModuleSendDialogTask implements Runnable {
	final MainModule owner;

	MainModuleSendDialogTask(final MainModule owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		// Shows the print setup as a deferred task.
		owner.getContext().getMainController().showOriginalsPrinterSetup();
	}
}
