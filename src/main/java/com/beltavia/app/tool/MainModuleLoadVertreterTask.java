package com.beltavia.app.tool;

import com.beltavia.dm.model.IPropertyBag;

class MainModuleLoadVertreterTask implements Runnable {
	final IPropertyBag bag;
	final MainModule owner;

	MainModuleLoadVertreterTask(final MainModule owner, final IPropertyBag bag) {
		this.owner = owner;
		this.bag = bag;
	}

	@Override
	public void run() {
		// Loads the given bag into the declaration's representative, then marks post-processing done.
		owner.getCurrentTaxData().getNavigator().loadFromBag(bag);
		owner.getCurrentTaxData().setPostProcessed(true);
	}
}
