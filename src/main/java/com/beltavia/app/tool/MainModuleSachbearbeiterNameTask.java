package com.beltavia.app.tool;

import com.beltavia.dm.model.IPropertyBag;

import unnamed.AbstractValue;

class MainModuleSachbearbeiterNameTask implements Runnable {
	final AbstractValue value;
	final IPropertyBag bag;
	final MainModule owner;

	MainModuleSachbearbeiterNameTask(final MainModule owner, final AbstractValue value,
			final IPropertyBag bag) {
		this.owner = owner;
		this.value = value;
		this.bag = bag;
	}

	@Override
	public void run() {
		// Same as the sibling task: read the bag's name into the target, then mark post-processing
		// done.
		value.assignValue(owner.getCurrentTaxData().getNavigator().formatName(bag));
		owner.getCurrentTaxData().setPostProcessed(true);
	}
}
