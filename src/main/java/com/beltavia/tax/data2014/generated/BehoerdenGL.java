/*
 * Holds one Module.GL record under key 11 in a static HashMap populated by the static initializer.
 * get boxes the int, returns that record when the key is present and otherwise returns null.
 */
package com.beltavia.tax.data2014.generated;

import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.tax.data.BehoerdeImpl;
import com.beltavia.tax.data.IBehoerde;
import com.beltavia.tax.data.IBehoerdenProvider;

import java.util.HashMap;

public class BehoerdenGL implements IBehoerdenProvider {
	private static volatile HashMap<Integer,IBehoerde> data = new HashMap<Integer,IBehoerde>();
	
	static {
		data.put(11, new BehoerdeImpl(11, Module.GL, "Glarus", "Glarus", "", "Kantonale Steuerverwaltung", "Hauptstrasse 11", "8750", "", "2014-12-31T00:00:00"));
	}

	@Override
	public IBehoerde get(int nr) {
		Integer key = nr;
		if(data.containsKey(key)){
			return data.get(key);
		}
		return null;
	}
}
