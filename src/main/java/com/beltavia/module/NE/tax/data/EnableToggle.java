/*
 * Makes two values required or optional from the configuration and a trigger value. The
 * constructor subscribes to trigger updates and applies the state once; every update recomputes it
 * from scratch, so when the condition stops holding, both values lose the requirement again.
 */
package com.beltavia.module.NE.tax.data;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import unnamed.AppConfig;
import unnamed.AbstractValue;
import unnamed.ComboValue;

class EnableToggle implements PropertyChangeListener {
	
	private ComboValue trigger;
	private AbstractValue first;
	private AbstractValue second;
	
	final TaxReferenceForm owner;
	
	
	public EnableToggle(TaxReferenceForm owner, ComboValue trigger, ComboValue field1, ComboValue field2) {
		this.owner = owner;
		this.trigger = trigger;
		this.first = field1;
		this.second = field2;
		this.trigger.addUpdateListener(this);
		apply();
	}

	private void apply() {
		// flag both fields only in the canton version and when the trigger index is 1
		boolean activate = AppConfig.getInstance().isKantonVersion();
		activate = activate && trigger.getSelectedIndex()==1;
		first.updateRequired(activate, false);
		second.updateRequired(activate, false);		
	}

	@Override
	public void propertyChange(PropertyChangeEvent e) {
		apply();
	}
	
}
