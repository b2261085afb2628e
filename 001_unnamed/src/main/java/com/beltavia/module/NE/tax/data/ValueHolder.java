package com.beltavia.module.NE.tax.data;

import unnamed.ComboValue;
import unnamed.FieldSet;

/**
 * A field set that exposes a single value field.
 */
public interface ValueHolder extends FieldSet {
	
	public ComboValue getValueField();

}
