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
		page.bindValue(PrivatePropertyKeys3.MANUAL_VALUE).addValueListener(this);
		page.bindValue(PrivatePropertyKeys3.SECOND_MANUAL_VALUE).addValueListener(this);
		page.bindValue(PrivatePropertyKeys3.TRIGGER_VALUE).addValueListener(this);
		page.bindValue(PrivatePropertyKeys3.SECOND_TRIGGER_VALUE).addValueListener(this);
		// Runs once at construction so the fields match the current values before any change
		// event.
		refresh();
	}
	
	@Override
	public void propertyChange(final PropertyChangeEvent aE){
		refresh();
	}

	private void refresh(){
		final boolean lostitem1 = page.bindValue(PrivatePropertyKeys3.MANUAL_VALUE).isFilled();
		final boolean lostitem2 = page.bindValue(PrivatePropertyKeys3.SECOND_MANUAL_VALUE).isFilled();
		final boolean lostitem3 = page.bindValue(PrivatePropertyKeys3.TRIGGER_VALUE).isFilled();
		final boolean lostitem4 = page.bindValue(PrivatePropertyKeys3.SECOND_TRIGGER_VALUE).isFilled();
		// The computed tax is used only when neither manual value is filled and at least one
		// trigger value is.
		final boolean isLossCarryForward = !lostitem1 && !lostitem2 
				&& (lostitem3 || lostitem4);
		updateField(page.bindValue(PrivatePropertyKeys3.DEFAULTED_TAX),
				page.bindValue(PrivatePropertyKeys3.COMPUTED_TAX),
				isLossCarryForward, false);
		// The default amount applies whenever the first manual value is empty, regardless of the
		// triggers.
		final boolean lostitem5 = !page.bindValue(PrivatePropertyKeys3.MANUAL_VALUE).isFilled();
		updateField(page.bindValue(PrivatePropertyKeys3.DEFAULTED_AMOUNT),
				page.bindValue(PrivatePropertyKeys3.DEFAULT_AMOUNT_SOURCE), lostitem5, true);
	}
		
	//connects the field to its source while doFill holds, otherwise detaches and clears it
	private void updateField(final AbstractValue field, final AbstractValue source, 
			final boolean doFill, final boolean needsModifiedFlag){
		if (doFill){
			// Connecting only when not yet connected keeps an existing link and its modified flag
			// as they are.
			if (!field.isConnected()){
				field.connectAsDefault(source);
				if (needsModifiedFlag){
					field.setModified(true);
				}
			}
		}else{
			if (field.isConnected()){
				field.disconnect();
				// Detaching also clears the value and the modified flag, so no stale default
				// remains.
				field.reset();
				field.setModified(false);
			}
		}
		// Fired in every case, also when nothing changed.
		field.fireUpdated();
	}
}
