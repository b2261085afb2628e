package com.beltavia.app.tool;

import com.beltavia.dm.model.IPropertyBag;

import unnamed.AbstractValue;

class MainModuleMandantsleiterNameTask implements Runnable {
	final AbstractValue value;
	final IPropertyBag bag;
	final MainModule owner;

	MainModuleMandantsleiterNameTask(final MainModule owner, final AbstractValue value,
			final IPropertyBag bag) {
		this.owner = owner;
		this.value = value;
		this.bag = bag;
	}

	@Override
	public void run() {
		// Copies the name the bag gives into the target, then marks post-processing done.
		value.assignValue(owner.getCurrentTaxData().getNavigator().formatName(bag));
		owner.getCurrentTaxData().setPostProcessed(true);
	}
}
