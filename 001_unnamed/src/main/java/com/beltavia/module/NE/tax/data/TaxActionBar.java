package com.beltavia.module.NE.tax.data;

import unnamed.DirtyTracker;

/**
 * Reruns the calculator whenever the first or second person's main data changes.
 */
class TaxActionBar extends DirtyTracker {
	final DependentsPage owner;

	public TaxActionBar(DependentsPage dependentsPage12) {
		owner = dependentsPage12;
		addSource(owner.taxData.getMainData().firstPerson);
		addSource(owner.taxData.getMainData().secondPerson);
		runUpdate();
	}

	@Override
	protected void onUpdate() {
		// Runs in this order: deductions, then allowances, then totals.
		owner.taxData.getCalculator().updateDeductions();
		owner.taxData.getCalculator().updateAllowances();
		owner.taxData.getCalculator().updateTotals();
	}
}
