/*
 * A single id-keyed value, readable and writable, with a connected flag.
 */
package com.beltavia.dm.model.taxcalc.mapping.value;

public interface IValueMapping {
	public String getId();

	public Object getValue();

	public void setValue(Object value);

	public boolean isConnected();

}
