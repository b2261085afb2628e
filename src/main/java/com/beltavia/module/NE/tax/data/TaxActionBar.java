package com.beltavia.module.NE.tax.data;

import unnamed.DirtyTracker;

/**
 * Reruns the calculator whenever the first or second person's main data changes: the children
 * and the supported persons of the calculator settings, whose counts the social deductions use.
 */
class TaxActionBar extends DirtyTracker {
	final DependentsPage owner;

	public TaxActionBar(DependentsPage dependentsPage12) {
		owner = dependentsPage12;
		addSource(owner.taxData.getCalcSettings().kindList);
		addSource(owner.taxData.getCalcSettings().personList);
		runUpdate();
	}

	@Override
	protected void onUpdate() {
		// Runs in this order: deductions (children), then allowances (supported persons), then
		// totals (persons counted).
		owner.taxData.getSozialabzugData().fireKinderChange();
		owner.taxData.getSozialabzugData().fireUbPersChange();
		owner.taxData.getSozialabzugData().firePbPersChange();
	}
}
