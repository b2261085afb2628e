/*
 * Validation trigger for one child table row that reports whether the child reaches 18 in the tax
 * year, comparing only the birth year with the configured tax year.
 */
package com.beltavia.module.NE.tax.data;

import java.text.SimpleDateFormat;

import unnamed.AbstractValue;
import unnamed.AppConfig;
import unnamed.DateValue;
import unnamed.ValueTrigger;

class ChildAgeCheck extends ValueTrigger {
	final ChildChecks owner;

	ChildAgeCheck(ChildChecks checks, AbstractValue... abstractvalue) {
		super(abstractvalue);
		owner = checks;
	}

	@Override
	public boolean check() {
		// The first value must be a DateValue, otherwise the cast throws.
		DateValue kinddatefield = (DateValue) getValues()[0];
		if (!kinddatefield.isEmpty()) {
			String s = new SimpleDateFormat("yyyy").format(kinddatefield
					.getDate());
			int i = Integer.parseInt(s);
			// Only years are compared, so a child born in any month of 2000 counts as 18 for tax
			// year 2018. An empty date gives false.
			if (AppConfig.getInstance().getTaxYear() - i >= 18)
				return true;
		}
		return false;
	}
}
