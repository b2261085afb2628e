/*
 * Maps a pair of gemeindeId and SteuerfussTyp id to a fixed double value. The values sit in a
 * static table that is filled once when the class initializes, and getSteuerfuss then answers each
 * request with a string-key lookup. Every instance reads the same shared map, and the only access
 * after the static block is a read. A pair missing from the table yields 0 rather than an error.
 */
package com.beltavia.tax.data2014.generated;

import com.beltavia.tax.components.interfaces.SteuerfussTyp;
import com.beltavia.tax.data.IGemeindeFuss;

import java.util.HashMap;

public class GemeindeSteuerFuesseGE implements IGemeindeFuss {
	
	/**
	 * Shared by all instances. Keys have the form "<gemeindeId>|<typeId>" and must match the
	 * format built in getSteuerfuss exactly; a key written any other way, for example with spaces,
	 * would never be found and would read as 0.
	 */
	private static volatile HashMap<String,Double> steuerfuesse = new HashMap<String,Double>();

	static {
		// The table covers gemeindeId 2738 through 2782, each with type ids 19 and 4, which gives
		// 90 entries. Not every value is a whole number: 2758|19 holds 45.5.
		steuerfuesse.put("2738|19",50D);
		steuerfuesse.put("2738|4",80D);
		steuerfuesse.put("2739|19",33D);
		steuerfuesse.put("2739|4",26D);
		steuerfuesse.put("2740|19",51D);
		steuerfuesse.put("2740|4",80D);
		steuerfuesse.put("2741|19",50D);
		steuerfuesse.put("2741|4",80D);
		steuerfuesse.put("2742|19",41D);
		steuerfuesse.put("2742|4",75D);
		steuerfuesse.put("2743|19",42D);
		steuerfuesse.put("2743|4",50D);
		steuerfuesse.put("2744|19",48D);
		steuerfuesse.put("2744|4",80D);
		steuerfuesse.put("2745|19",39D);
		steuerfuesse.put("2745|4",25D);
		steuerfuesse.put("2746|19",43D);
		steuerfuesse.put("2746|4",65D);
		steuerfuesse.put("2747|19",33D);
		steuerfuesse.put("2747|4",27D);
		steuerfuesse.put("2748|19",51D);
		steuerfuesse.put("2748|4",80D);
		steuerfuesse.put("2749|19",34D);
		steuerfuesse.put("2749|4",26D);
		steuerfuesse.put("2750|19",46D);
		steuerfuesse.put("2750|4",69D);
		steuerfuesse.put("2751|19",44D);
		steuerfuesse.put("2751|4",57D);
		steuerfuesse.put("2752|19",46D);
		steuerfuesse.put("2752|4",80D);
		steuerfuesse.put("2753|19",30D);
		steuerfuesse.put("2753|4",20D);
		steuerfuesse.put("2754|19",31D);
		steuerfuesse.put("2754|4",20D);
		steuerfuesse.put("2755|19",47D);
		steuerfuesse.put("2755|4",78D);
		steuerfuesse.put("2756|19",35D);
		steuerfuesse.put("2756|4",28D);
		steuerfuesse.put("2757|19",48D);
		steuerfuesse.put("2757|4",79D);
		steuerfuesse.put("2758|19",45.5D);
		steuerfuesse.put("2758|4",27D);
		steuerfuesse.put("2759|19",25D);
		steuerfuesse.put("2759|4",20D);
		steuerfuesse.put("2760|19",44D);
		steuerfuesse.put("2760|4",45D);
		steuerfuesse.put("2761|19",46D);
		steuerfuesse.put("2761|4",73D);
		steuerfuesse.put("2762|19",42D);
		steuerfuesse.put("2762|4",46D);
		steuerfuesse.put("2763|19",40D);
		steuerfuesse.put("2763|4",52D);
		steuerfuesse.put("2764|19",44D);
		steuerfuesse.put("2764|4",67D);
		steuerfuesse.put("2765|19",47D);
		steuerfuesse.put("2765|4",56D);
		steuerfuesse.put("2766|19",42D);
		steuerfuesse.put("2766|4",68D);
		steuerfuesse.put("2767|19",43D);
		steuerfuesse.put("2767|4",32D);
		steuerfuesse.put("2768|19",50.5D);
		steuerfuesse.put("2768|4",80D);
		steuerfuesse.put("2769|19",43D);
		steuerfuesse.put("2769|4",57D);
		steuerfuesse.put("2770|19",36D);
		steuerfuesse.put("2770|4",21D);
		steuerfuesse.put("2771|19",32D);
		steuerfuesse.put("2771|4",20D);
		steuerfuesse.put("2772|19",41D);
		steuerfuesse.put("2772|4",41D);
		steuerfuesse.put("2773|19",46D);
		steuerfuesse.put("2773|4",77D);
		steuerfuesse.put("2774|19",42D);
		steuerfuesse.put("2774|4",68D);
		steuerfuesse.put("2775|19",39D);
		steuerfuesse.put("2775|4",27D);
		steuerfuesse.put("2776|19",46D);
		steuerfuesse.put("2776|4",80D);
		steuerfuesse.put("2777|19",44D);
		steuerfuesse.put("2777|4",52D);
		steuerfuesse.put("2778|19",40D);
		steuerfuesse.put("2778|4",62D);
		steuerfuesse.put("2779|19",31D);
		steuerfuesse.put("2779|4",20D);
		steuerfuesse.put("2780|19",50D);
		steuerfuesse.put("2780|4",80D);
		steuerfuesse.put("2781|19",47D);
		steuerfuesse.put("2781|4",80D);
		steuerfuesse.put("2782|19",38D);
		steuerfuesse.put("2782|4",40D);

	}
	
	@Override
	public double getSteuerfuss(int gemeindeId, SteuerfussTyp fussType) {

		// Builds the same string form the table uses. For example, gemeindeId 2738 with a type
		// whose getId() returns 19 gives "2738|19", which resolves to 50.0. A null fussType throws
		// NullPointerException here.
		String key = Integer.toString(gemeindeId) + "|" + Integer.toString(fussType.getId());
		Double fuss = steuerfuesse.get(key);
		// Unboxes a found value. A missing key, such as 2738 with type id 8, returns 0 instead of
		// throwing, so a caller sees 0 for any pair outside the table.
		return fuss != null ? fuss : 0D;
	}
}
