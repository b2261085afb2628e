/*
 * Person field set that also supplies one extra combo value.
 */
package com.beltavia.module.NE.tax.data;

import unnamed.ComboValue;
import unnamed.PersonFieldSet;

public interface FieldProvider extends PersonFieldSet {

	ComboValue getField();
}
