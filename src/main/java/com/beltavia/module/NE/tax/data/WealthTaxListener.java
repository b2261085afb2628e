/*
 * Keeps the computed tax of an Annexe5Neuchatel page in step with its first page-1 amount. The
 * constructor registers for changes and computes once, and every later change recomputes the tax
 * and stores it through DataTools.updateOrResetDouble.
 */
package com.beltavia.module.NE.tax.data;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import unnamed.DataTools;

class WealthTaxListener implements PropertyChangeListener{
	
	final Annexe5Neuchatel page;
	
	public WealthTaxListener(final Annexe5Neuchatel page){
		this.page = page;
		page.bindValue(Annexe5Fields.PAGE1_AMOUNT_1).addValueListener(this);
		refresh();
	}
	
	@Override
	public void propertyChange(final PropertyChangeEvent aE){
		refresh();
	}
	
	private void refresh(){
		final double tax = computeTax();
		DataTools.updateOrResetDouble(
				page.bindValue(Annexe5Fields.COMPUTED_TAX), tax);
	}
	
	//progressive rates, applied bracket by bracket from the highest one down
	private double computeTax(){
		double taxableBase = page.bindValue(Annexe5Fields.PAGE1_AMOUNT_1).getDoubleValue();
		double result = 0;
		// Each pass taxes the part above the highest floor the base exceeds, then lowers the base
		// to that floor. 600000 gives 100000×0.036=3600 plus 500000×0.045=22500, total 26100; a
		// negative base goes straight to the last branch.
		while (taxableBase!=0){
			if (taxableBase > 2000000){
				result += (taxableBase - 2000000) * 0.008;
				taxableBase = 2000000;
			}else if (taxableBase > 1500000){
				result += (taxableBase - 1500000) * 0.018;
				taxableBase = 1500000;
			}else if (taxableBase > 1000000){
				result += (taxableBase - 1000000) * 0.027;
				taxableBase = 1000000;
			}else if (taxableBase > 500000){
				result += (taxableBase - 500000) * 0.036;
				taxableBase = 500000;
			}else{
				result += (taxableBase) * 0.045;
				taxableBase = 0;
			}
		}
		return result;
	}
}
