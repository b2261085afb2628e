/*
 * Rows of IValueMapping lists: count, fetch by index, append, clear.
 */
package com.beltavia.dm.model.taxcalc.mapping.value;

import java.util.List;

public interface ITableMapping {
	public int size();

	public List<IValueMapping> getRow(int index);

	public List<IValueMapping> addRow();

	public void clear();

}
