package com.beltavia.tax.data2014.generated;

import com.beltavia.tax.data.IBehoerde;
import com.beltavia.tax.data.IBehoerdenProvider;

import java.util.HashMap;

/**
 * This class encapsulates data for autorities in Canton ZG
 */
public class BehoerdenZG implements IBehoerdenProvider {

	/**
	 * Filled once in the static block and only read afterwards; volatile covers the reference, not
	 * the entries, so lookups rely on no later put.
	 */
	private static volatile HashMap<Integer, IBehoerde> data = new HashMap<Integer, IBehoerde>();

	static {
		data.put(Integer.valueOf(1), new com.beltavia.tax.data.BehoerdeImpl(1, com.beltavia.tax.components.interfaces.Module.ZG, "Zug", "Zug jur. Pers.", "Kantonale Steuerverwaltung", "Frau Muster JP", "Postfach", "6301", "", "2014-12-31T00:00:00"));
		// Keys 1 and 29 share the first name, office, post box and postcode and differ in the
		// second name and the fourth string slot.
		data.put(Integer.valueOf(29), new com.beltavia.tax.data.BehoerdeImpl(29, com.beltavia.tax.components.interfaces.Module.ZG, "Zug", "Zug nat. Pers.", "Kantonale Steuerverwaltung", "Kanzlei", "Postfach", "6301", "", "2014-12-31T00:00:00"));
	}


	/**
	 * Returns a Object which implements IBehoerde
	 * 
	 * @param id Id of the object
	 * 
	 * @return Object or null if no such id
	 */
	@Override
	public IBehoerde get(int id) {
		// Returns null for any id other than the keys put above.
		if (data.containsKey(id)) {
			return data.get(id);
		} else {
			return null;
		}
	}

}
