/*
 * Decides, for one foreign building, whether the flat or the actual maintenance cost applies. Any
 * change to cb008, cb009, nr011 or nr029 recomputes the flat amount, writes the larger of the two
 * amounts into its own result field and resets the other. The constructor registers the listeners
 * and computes once, so the result fields match the inputs from the start.
 */
package com.beltavia.module.NE.tax.data;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import unnamed.Constants;

class DeductionLimitUpdater implements PropertyChangeListener {

	final ForeignBuildingAnnex form;

	public DeductionLimitUpdater(ForeignBuildingAnnex form) {
		this.form = form;
		form.field(NeTaxForm5F.cb008).addLegacyUpdateListener(this);
		form.field(NeTaxForm5F.cb009).addLegacyUpdateListener(this);
		form.field(NeTaxForm5F.nr011).addUpdateListener(this);
		form.field(NeTaxForm5F.nr029).addUpdateListener(this);
		updateAmounts();
	}

	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		updateAmounts();
	}

	private void updateAmounts() {
		final double rg = form.field(NeTaxForm5F.nr029).getAmount();
		final double dutyAmount = computeDuty();
		// Ties go to the actual cost. For example, nr011 at 10000 with cb008 set gives a flat 2000
		// if under the cap, so nr029 at 1500 yields flat 2000, while nr029 at 2000 yields actual
		// 2000.
		if (dutyAmount > rg) {
			form.field(NeTaxForm5F.nrFraisEntretienForfaitC).setAmount(dutyAmount);
			form.field(NeTaxForm5F.nrFraisEntretienEffectifC).reset();
		} else {
			form.field(NeTaxForm5F.nrFraisEntretienForfaitC).reset();
			form.field(NeTaxForm5F.nrFraisEntretienEffectifC).setAmount(rg);
		}
	}

	/**
	 * Frais d'entretien forfaitaires: 20% ou 10% de la valeur locative, plafonnés.
	 */
	private double computeDuty() {
		double value;
		if (form.field(NeTaxForm5F.cb008).isTrue()) {
			value = Math.min(form.field(NeTaxForm5F.nr011).getAmount() * 0.2, Constants.upperLimit);
		} else {
			value = Math.min(form.field(NeTaxForm5F.nr011).getAmount() * 0.1, Constants.mediumLimit);
		}
		return value;
	}

}
