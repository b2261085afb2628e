/*
 * Primary tax person whose extra FieldProvider field is the form's SITUATION_ST value, where the
 * spouse provider returns SITUATION_EG.
 */
package com.beltavia.module.NE.tax.data;

import unnamed.ComboValue;
import unnamed.PrimaryTaxPerson;

public class PrimaryFieldProvider extends PrimaryTaxPerson implements FieldProvider {
	
	final TaxReferenceForm owner;
	
	protected PrimaryFieldProvider(TaxReferenceForm owner) {
		super(owner);
		this.owner = owner;
	}
	
	@Override
	public ComboValue getField() {
		return owner.getField(TextMandataire1.SITUATION_ST);
	}
	
}
