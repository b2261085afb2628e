package com.beltavia.tax.data2014.generated;

import com.beltavia.tax.data.IBehoerde;
import com.beltavia.tax.data.IBehoerdenProvider;

import java.util.HashMap;

/**
 * This class encapsulates data for autorities in Canton SO
 */
public class BehoerdenSO implements IBehoerdenProvider {

	/**
	 * Filled once in the static block and only read afterwards; volatile covers the reference, not
	 * the entries, so lookups rely on no later put.
	 */
	private static volatile HashMap<Integer, IBehoerde> data = new HashMap<Integer, IBehoerde>();

	static {
		// The key passed to put repeats the first constructor argument; keep both equal or get(id)
		// returns an entry whose own id differs.
		data.put(Integer.valueOf(26), new com.beltavia.tax.data.BehoerdeImpl(26, com.beltavia.tax.components.interfaces.Module.SO, "Solothurn", "Solothurn jur. Pers.", "Kantonales Steueramt", "Abt. juristische Personen", "", "4500", "", "2014-12-31T00:00:00"));
		data.put(Integer.valueOf(922), new com.beltavia.tax.data.BehoerdeImpl(922, com.beltavia.tax.components.interfaces.Module.SO, "Solothurn", "Solothurn", "", "Staatssteuerregisterführer/in", "der Einwohnergemeinde", "4500", "", "2014-12-31T00:00:00"));
		// Unlike the other entries this one carries a July date string, so entries in one canton
		// need not share the same date value.
		data.put(Integer.valueOf(1626), new com.beltavia.tax.data.BehoerdeImpl(1626, com.beltavia.tax.components.interfaces.Module.SO, "Solothurn", "Solothurn", "Kantonales Steueramt Solothurn", "Fristverlängerungen", "Werkhofstrasse 29c", "4509", "", "2014-07-31T00:00:00"));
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
		// Returns null for any id not added above, including ids that belong to another canton's
		// provider.
		if (data.containsKey(id)) {
			return data.get(id);
		} else {
			return null;
		}
	}

}
