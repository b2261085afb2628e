package com.beltavia.module.NE.tax.data;

import unnamed.AbstractValue;
import unnamed.ComboValue;
import unnamed.FieldSet;

/**
 * A field set that exposes a single value field.
 */
public interface ValueHolder extends FieldSet {
	
	public ComboValue getValueField();

	/**
	 * The taxpayer's name line of the postal address, which the annexes show in their header.
	 */
	public default ComboValue getNameField() {
		return getAddressName();
	}

	public default ComboValue getPrimaryField() {
		return getNameField();
	}

	/**
	 * The taxpayer's telephone number.
	 */
	public AbstractValue getTelephoneField();

}
