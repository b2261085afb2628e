/*
 * Resolves a gemeindeId and SteuerfussTyp pair to a double from a static table. The class
 * initializer fills that table before any lookup can run, and getSteuerfuss reads it by joining
 * both ids into one string key. The single map is shared across instances and is only read once
 * the static block finishes. Unlisted pairs resolve to 0.
 */
package com.beltavia.tax.data2014.generated;

import com.beltavia.tax.components.interfaces.SteuerfussTyp;
import com.beltavia.tax.data.IGemeindeFuss;

import java.util.HashMap;

public class GemeindeSteuerFuesseGL implements IGemeindeFuss {
	
	/**
	 * Keys join gemeindeId and type id with a bar. Because lookups go by string key in a HashMap,
	 * the varying type order of the put calls within one id has no effect on results.
	 */
	private static volatile HashMap<String,Double> steuerfuesse = new HashMap<String,Double>();

	static {
		// Each gemeindeId from 539 to 567 has exactly four entries, for type ids 8, 4, 2 and 1,
		// giving 116 entries. Type 4 maps to 63 for every id, while the other types vary per id.
		// Literals such as 11.71 are already double and box to Double just like the D-suffixed
		// ones.
		steuerfuesse.put("539|8",11.71);
		steuerfuesse.put("539|4",63D);
		steuerfuesse.put("539|2",11D);
		steuerfuesse.put("539|1",12D);
		steuerfuesse.put("540|8",9D);
		steuerfuesse.put("540|4",63D);
		steuerfuesse.put("540|2",9D);
		steuerfuesse.put("540|1",9D);
		steuerfuesse.put("541|8",11.71);
		steuerfuesse.put("541|2",11D);
		steuerfuesse.put("541|1",12D);
		steuerfuesse.put("541|4",63D);
		steuerfuesse.put("542|8",11.67);
		steuerfuesse.put("542|4",63D);
		steuerfuesse.put("542|2",11D);
		steuerfuesse.put("542|1",12D);
		steuerfuesse.put("543|2",11D);
		steuerfuesse.put("543|1",12D);
		steuerfuesse.put("543|8",11.89);
		steuerfuesse.put("543|4",63D);
		steuerfuesse.put("544|1",10D);
		steuerfuesse.put("544|8",10.23);
		steuerfuesse.put("544|4",63D);
		steuerfuesse.put("544|2",11D);
		steuerfuesse.put("545|8",10.445);
		steuerfuesse.put("545|2",9.5D);
		steuerfuesse.put("545|1",11D);
		steuerfuesse.put("545|4",63D);
		steuerfuesse.put("546|8",8.855);
		steuerfuesse.put("546|2",8.5D);
		steuerfuesse.put("546|1",9D);
		steuerfuesse.put("546|4",63D);
		steuerfuesse.put("547|8",8.705);
		steuerfuesse.put("547|2",9.5D);
		steuerfuesse.put("547|1",8D);
		steuerfuesse.put("547|4",63D);
		steuerfuesse.put("548|8",10.34);
		steuerfuesse.put("548|2",11D);
		steuerfuesse.put("548|1",10D);
		steuerfuesse.put("548|4",63D);
		steuerfuesse.put("549|8",11.58);
		steuerfuesse.put("549|2",11D);
		steuerfuesse.put("549|1",12D);
		steuerfuesse.put("549|4",63D);
		steuerfuesse.put("550|8",10.29);
		steuerfuesse.put("550|2",11D);
		steuerfuesse.put("550|1",10D);
		steuerfuesse.put("550|4",63D);
		steuerfuesse.put("551|8",11.65);
		steuerfuesse.put("551|2",11D);
		steuerfuesse.put("551|1",12D);
		steuerfuesse.put("551|4",63D);
		steuerfuesse.put("552|8",11.54);
		steuerfuesse.put("552|4",63D);
		steuerfuesse.put("552|2",11D);
		steuerfuesse.put("552|1",12D);
		steuerfuesse.put("553|8",10.13);
		steuerfuesse.put("553|2",11D);
		steuerfuesse.put("553|1",10D);
		steuerfuesse.put("553|4",63D);
		steuerfuesse.put("554|8",11.57);
		steuerfuesse.put("554|2",11D);
		steuerfuesse.put("554|1",12D);
		steuerfuesse.put("554|4",63D);
		steuerfuesse.put("555|8",7.9);
		steuerfuesse.put("555|2",8.5D);
		steuerfuesse.put("555|1",7.5D);
		steuerfuesse.put("555|4",63D);
		steuerfuesse.put("556|8",8.155);
		steuerfuesse.put("556|2",8.5D);
		steuerfuesse.put("556|1",8D);
		steuerfuesse.put("556|4",63D);
		steuerfuesse.put("557|8",8.3);
		steuerfuesse.put("557|2",8.5D);
		steuerfuesse.put("557|1",7.5D);
		steuerfuesse.put("557|4",63D);
		steuerfuesse.put("558|8",9D);
		steuerfuesse.put("558|2",9D);
		steuerfuesse.put("558|1",9D);
		steuerfuesse.put("558|4",63D);
		steuerfuesse.put("559|8",10.31);
		steuerfuesse.put("559|4",63D);
		steuerfuesse.put("559|2",11D);
		steuerfuesse.put("559|1",10D);
		steuerfuesse.put("560|8",9D);
		steuerfuesse.put("560|2",9D);
		steuerfuesse.put("560|1",9D);
		steuerfuesse.put("560|4",63D);
		steuerfuesse.put("561|8",8.64);
		steuerfuesse.put("561|2",8.5D);
		steuerfuesse.put("561|1",9D);
		steuerfuesse.put("561|4",63D);
		steuerfuesse.put("562|8",8.865);
		steuerfuesse.put("562|2",8.5D);
		steuerfuesse.put("562|1",9D);
		steuerfuesse.put("562|4",63D);
		steuerfuesse.put("563|8",8.69);
		steuerfuesse.put("563|4",63D);
		steuerfuesse.put("563|2",9.5D);
		steuerfuesse.put("563|1",8D);
		steuerfuesse.put("564|8",11.53);
		steuerfuesse.put("564|2",11D);
		steuerfuesse.put("564|1",12D);
		steuerfuesse.put("564|4",63D);
		steuerfuesse.put("565|8",10.39);
		steuerfuesse.put("565|2",11D);
		steuerfuesse.put("565|1",10D);
		steuerfuesse.put("565|4",63D);
		steuerfuesse.put("566|8",10.27);
		steuerfuesse.put("566|4",63D);
		steuerfuesse.put("566|2",11D);
		steuerfuesse.put("566|1",10D);
		steuerfuesse.put("567|8",10.24);
		steuerfuesse.put("567|4",63D);
		steuerfuesse.put("567|2",11D);
		steuerfuesse.put("567|1",10D);

	}

	/**
	 * Implements the IGemeindeFuss lookup. The result depends only on the two ids, not on which
	 * instance is called.
	 */
	@Override
	public double getSteuerfuss(int gemeindeId, SteuerfussTyp fussType) {

		// For example, gemeindeId 545 with a type whose getId() returns 2 forms "545|2" and yields
		// 9.5. The same id with type id 19, which this table lacks, forms "545|19" and falls
		// through to 0.
		String key = Integer.toString(gemeindeId) + "|" + Integer.toString(fussType.getId());
		Double fuss = steuerfuesse.get(key);
		// A null lookup result is mapped to 0, so absent pairs never raise an exception. A null
		// fussType still fails earlier, on getId().
		return fuss != null ? fuss : 0D;
	}
}
