package com.beltavia.tax.data2014.generated;

import com.beltavia.tax.data.IBehoerde;
import com.beltavia.tax.data.IBehoerdenProvider;

import java.util.HashMap;

/**
 * This class encapsulates data for autorities in Canton VS
 */
public class BehoerdenVS implements IBehoerdenProvider {

	/**
	 * Filled once in the static block and only read afterwards; volatile covers the reference, not
	 * the entries, so lookups rely on no later put.
	 */
	private static volatile HashMap<Integer, IBehoerde> data = new HashMap<Integer, IBehoerde>();

	static {
		// Keys 21 and 22 differ only in the fourth string slot, so the id is the only thing that
		// tells the two apart.
		data.put(Integer.valueOf(21), new com.beltavia.tax.data.BehoerdeImpl(21, com.beltavia.tax.components.interfaces.Module.VS, "Sitten", "Sitten", "Kantonale Steuerverwaltung", "Natürliche Personen", "Bahnhofstrasse 35", "1950", "", "2014-12-31T00:00:00"));
		data.put(Integer.valueOf(22), new com.beltavia.tax.data.BehoerdeImpl(22, com.beltavia.tax.components.interfaces.Module.VS, "Sitten", "Sitten", "Kantonale Steuerverwaltung", "Juristische Personen", "Bahnhofstrasse 35", "1950", "", "2014-12-31T00:00:00"));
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
