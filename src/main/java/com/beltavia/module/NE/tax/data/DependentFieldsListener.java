package com.beltavia.module.NE.tax.data;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import unnamed.AbstractValue;

/**
 * Keeps the defaulted tax and defaulted amount linked to their sources depending on which manual
 * and trigger values are filled.
 */
class DependentFieldsListener implements PropertyChangeListener{
	final Annexe5Neuchatel page;
	
	public DependentFieldsListener(final Annexe5Neuchatel page){
		this.page = page;
		page.bindValue(Annexe5Fields.BUILDING_TYPE_3).addValueListener(this);
		page.bindValue(Annexe5Fields.BUILDING_TYPE_4).addValueListener(this);
		page.bindValue(Annexe5Fields.EXCLUSIVE_OPTION_1).addValueListener(this);
		page.bindValue(Annexe5Fields.EXCLUSIVE_OPTION_2).addValueListener(this);
		// Runs once at construction so the fields match the current values before any change
		// event.
		refresh();
	}
	
	@Override
	public void propertyChange(final PropertyChangeEvent aE){
		refresh();
	}

	private void refresh(){
		final boolean lostitem1 = page.bindValue(Annexe5Fields.BUILDING_TYPE_3).isChecked();
		final boolean lostitem2 = page.bindValue(Annexe5Fields.BUILDING_TYPE_4).isChecked();
		final boolean lostitem3 = page.bindValue(Annexe5Fields.EXCLUSIVE_OPTION_1).isChecked();
		final boolean lostitem4 = page.bindValue(Annexe5Fields.EXCLUSIVE_OPTION_2).isChecked();
		// The computed tax is used only when neither manual value is filled and at least one
		// trigger value is.
		final boolean isLossCarryForward = !lostitem1 && !lostitem2 
				&& (lostitem3 || lostitem4);
		updateField(page.bindValue(Annexe5Fields.LAND_VALUE_1),
				page.bindValue(Annexe5Fields.COMPUTED_TAX),
				isLossCarryForward, false);
		// The default amount applies whenever the first manual value is empty, regardless of the
		// triggers.
		final boolean lostitem5 = !page.bindValue(Annexe5Fields.BUILDING_TYPE_3).isChecked();
		updateField(page.bindValue(Annexe5Fields.PAGE1_AMOUNT_2),
				page.bindValue(Annexe5Fields.LUMP_SUM_DEDUCTION), lostitem5, true);
	}
		
	//connects the field to its source while doFill holds, otherwise detaches and clears it
	private void updateField(final AbstractValue field, final AbstractValue source, 
			final boolean doFill, final boolean needsReadOnlyFlag){
		if (doFill){
			// Connecting only when not yet connected keeps an existing link and its read-only flag
			// as they are.
			if (!field.isConnected()){
				field.connectAsDefault(source);
				if (needsReadOnlyFlag){
					field.setReadOnlyFlag(true);
				}
			}
		}else{
			if (field.isConnected()){
				field.disconnect();
				// Detaching also clears the value and the read-only flag, so no stale default
				// remains.
				field.reset();
				field.setReadOnlyFlag(false);
			}
		}
		// Fired in every case, also when nothing changed.
		field.fireUpdated();
	}
}
