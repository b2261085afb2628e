package com.beltavia.module.NE.tax.data;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import unnamed.DataTools;

/**
 * Computes a progressive amount from the "Valeur de répartition" field and
 * writes it to the computed private rental value.
 */
class WealthTaxCalculator implements PropertyChangeListener {

	final ForeignBuildingAnnex form;

	public WealthTaxCalculator(final ForeignBuildingAnnex aForm) {
		form = aForm;
		form.field(NeTaxForm5F.nr006).addUpdateListener(this);
		updateWealthTax();
	}

	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		updateWealthTax();
	}

	private void updateWealthTax() {
		final double taxAmount = computeWealthTax();
		DataTools.updateOrResetDouble(form.field(NeTaxForm5F.nrValeurLocativePriveeC),
				taxAmount); 
	}

	/**
	 * Applies a decreasing rate per bracket: above 2'000'000, 1'500'000,
	 * 1'000'000 and 500'000, and up to 500'000.
	 */
	private double computeWealthTax() {
		double fortune = form.field(NeTaxForm5F.nr006).getAmount();
		double tax = 0D;
		// Works from the top bracket down, charging each slice at its rate. Example: 1'200'000
		// gives 200'000 × 0.027 + 500'000 × 0.036 + 500'000 × 0.045 = 45'900. A negative amount is
		// charged at 0.045 in one pass.
		while (fortune != 0D) {
			if (fortune > 2000000) {
				tax = tax + (fortune - 2000000) * 0.008;
				fortune = 2000000;
			} else {
				if (fortune > 1500000) {
					tax = tax + (fortune - 1500000) * 0.018;
					fortune = 1500000;
				} else {
					if (fortune > 1000000) {
						tax = tax + (fortune - 1000000) * 0.027;
						fortune = 1000000;
					} else {
						if (fortune > 500000) {
							tax = tax + (fortune - 500000) * 0.036;
							fortune = 500000;
						} else {
							tax = tax + fortune * 0.045;
							fortune = 0D;
						}
					}
				}
			}
		}
		return tax;
	}

}
