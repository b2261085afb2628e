/*
 * Spouse person whose extra FieldProvider field is the form's SITUATION_EG value, where the
 * primary provider returns SITUATION_ST.
 */
package com.beltavia.module.NE.tax.data;

import unnamed.ComboValue;
import unnamed.SpousePerson;

public class SecondaryFieldProvider extends SpousePerson implements FieldProvider {
	
	final TaxReferenceForm owner;
	
	protected SecondaryFieldProvider(TaxReferenceForm owner) {
		super(owner);
		this.owner = owner;
	}
	
	@Override
	public ComboValue getField() {
		return owner.getField(TextMandataire1.SITUATION_EG);
	}

}
