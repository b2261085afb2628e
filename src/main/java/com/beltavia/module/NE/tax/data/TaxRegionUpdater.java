/*
 * Keeps projC at the tax rate for the building's location. Any change to the canton list li000 or
 * to cb000 or cb001 looks up the rate from the tax category and the canton code and writes it. The
 * constructor does this once up front.
 */
package com.beltavia.module.NE.tax.data;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import unnamed.TaxCategory;
import unnamed.TaxRules;
import unnamed.TaxUtils;

class TaxRegionUpdater implements PropertyChangeListener {

	final ForeignBuildingAnnex form;

	public TaxRegionUpdater(ForeignBuildingAnnex form) {
		this.form = form;
		form.field(NeTaxForm5F.li000).addUpdateListener(this);
		form.field(NeTaxForm5F.cb000).addUpdateListener(this);
		form.field(NeTaxForm5F.cb001).addUpdateListener(this);
		updateTaxRate();
	}

	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		updateTaxRate();
	}

	private void updateTaxRate() {
		final TaxCategory category = resolveTaxRegion();
		String shortKey = TaxUtils.getCantons().codeFromName(form.field(NeTaxForm5F.li000).getText());
		double taxRate = TaxRules.getTaxRate(category, shortKey);
		form.field(NeTaxForm5F.projC).setAmount(taxRate);
	}
	
	private TaxCategory resolveTaxRegion() {
		// cb000 takes precedence over cb001; with neither set, the rate lookup receives a null
		// category.
		if (form.field(NeTaxForm5F.cb000).isTrue()) {
			return TaxCategory.Cantonal;
		} else if (form.field(NeTaxForm5F.cb001).isTrue()) {
			return TaxCategory.ForeignCountry;
		}
		return null;
	}

}
