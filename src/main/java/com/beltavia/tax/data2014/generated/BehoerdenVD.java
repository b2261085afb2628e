package com.beltavia.tax.data2014.generated;

import com.beltavia.tax.data.IBehoerde;
import com.beltavia.tax.data.IBehoerdenProvider;

import java.util.HashMap;

/**
 * This class encapsulates data for autorities in Canton VD
 */
public class BehoerdenVD implements IBehoerdenProvider {

	/**
	 * Filled once in the static block and only read afterwards; volatile covers the reference, not
	 * the entries, so lookups rely on no later put.
	 */
	private static volatile HashMap<Integer, IBehoerde> data = new HashMap<Integer, IBehoerde>();

	static {
		// This is the only entry in these providers whose phone slot is filled; all the others
		// pass an empty string there.
		data.put(Integer.valueOf(20), new com.beltavia.tax.data.BehoerdeImpl(20, com.beltavia.tax.components.interfaces.Module.VD, "Yverdon-les-Bains", "Yverdon-les-Bains", "Office d'impôt des Personnes Morales", "", "Rue du Nord 1", "1400", "024 557 68 00", "2014-12-31T00:00:00"));
		// Its date string is in July, not December, like key 1626 in the SO provider.
		data.put(Integer.valueOf(1628), new com.beltavia.tax.data.BehoerdeImpl(1628, com.beltavia.tax.components.interfaces.Module.VD, "Lausanne", "Lausanne", "Administration cantonale des impôts", "CAT", "Route de Berne 46", "1014", "", "2014-07-31T00:00:00"));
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
