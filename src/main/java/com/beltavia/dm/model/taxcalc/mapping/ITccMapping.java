/*
 * Looks up IValueMapping entries by String id; exists tests an id.
 */
package com.beltavia.dm.model.taxcalc.mapping;

import com.beltavia.dm.model.taxcalc.mapping.value.IValueMapping;

public interface ITccMapping {
	public IValueMapping get(String valueId);

	public boolean exists(String id);
}
