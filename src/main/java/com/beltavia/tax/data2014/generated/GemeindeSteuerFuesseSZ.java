/*
 * Maps a municipality id and a SteuerfussTyp to a stored double, loading every value once into a
 * static table keyed by text and answering lookups through getSteuerfuss. The static initializer
 * fills the table when the class is first initialized, before any instance method can run. Nothing
 * shown writes to the table afterwards, so all instances share one table that is only read. A
 * lookup builds the same "id|typeId" text key that the initializer used and falls back to 0.0 when
 * no entry matches.
 */
package com.beltavia.tax.data2014.generated;

import com.beltavia.tax.components.interfaces.SteuerfussTyp;
import com.beltavia.tax.data.IGemeindeFuss;

import java.util.HashMap;

/**
 * Holds no instance state, so creating several instances adds nothing; they all read the same
 * static map.
 */
public class GemeindeSteuerFuesseSZ implements IGemeindeFuss {
	
	// key: "<gemeindeId>|<steuerfussTyp id>"
	private static volatile HashMap<String, Double> steuerfuesse;
	static {
		// The map is created before the first put. JVM class initialization completes this whole
		// block before any other thread can use the class, so readers see the complete table.
		steuerfuesse = new HashMap<String, Double>();
		// Keys must match the format built in getSteuerfuss exactly: the decimal id, one pipe,
		// then the decimal type id, with no spaces. Every id listed here has entries for type ids
		// 1, 2, 4 and 8. Insertion order does not matter, and a repeated key would replace the
		// earlier value. Example: id 499 with a type whose getId() is 2 yields 29.0.
		steuerfuesse.put("499|2", 29.0);
steuerfuesse.put("499|1", 24.0);
steuerfuesse.put("499|4", 250.0);
steuerfuesse.put("499|8", 278.37);
steuerfuesse.put("511|2", 32.0);
steuerfuesse.put("511|1", 30.0);
steuerfuesse.put("511|4", 210.0);
steuerfuesse.put("511|8", 241.79);
steuerfuesse.put("512|8", 95.94);
steuerfuesse.put("512|2", 12.0);
steuerfuesse.put("512|1", 8.0);
steuerfuesse.put("512|4", 85.0);
steuerfuesse.put("513|8", 105.83);
steuerfuesse.put("513|2", 12.0);
steuerfuesse.put("513|1", 8.0);
steuerfuesse.put("513|4", 95.0);
steuerfuesse.put("514|8", 84.3);
steuerfuesse.put("514|2", 10.0);
steuerfuesse.put("514|1", 8.0);
steuerfuesse.put("514|4", 75.0);
steuerfuesse.put("515|8", 185.28);
steuerfuesse.put("515|2", 20.0);
steuerfuesse.put("515|1", 22.0);
steuerfuesse.put("515|4", 165.0);
steuerfuesse.put("516|8", 165.67);
steuerfuesse.put("516|2", 15.0);
steuerfuesse.put("516|1", 18.0);
steuerfuesse.put("516|4", 150.0);
steuerfuesse.put("517|2", 28.0);
steuerfuesse.put("517|1", 18.0);
steuerfuesse.put("517|4", 205.0);
steuerfuesse.put("517|8", 231.08);
steuerfuesse.put("518|8", 208.98);
steuerfuesse.put("518|2", 30.0);
steuerfuesse.put("518|1", 18.0);
steuerfuesse.put("518|4", 180.0);
steuerfuesse.put("519|8", 170.64);
steuerfuesse.put("519|2", 15.0);
steuerfuesse.put("519|1", 18.0);
steuerfuesse.put("519|4", 155.0);
steuerfuesse.put("520|2", 30.0);
steuerfuesse.put("520|1", 18.0);
steuerfuesse.put("520|4", 235.0);
steuerfuesse.put("520|8", 262.18);
steuerfuesse.put("1090|2", 35.0);
steuerfuesse.put("1090|1", 18.0);
steuerfuesse.put("1090|4", 215.0);
steuerfuesse.put("1090|8", 246.69);
steuerfuesse.put("1091|2", 27.0);
steuerfuesse.put("1091|1", 18.0);
steuerfuesse.put("1091|4", 220.0);
steuerfuesse.put("1091|8", 245.78);
steuerfuesse.put("1092|2", 30.0);
steuerfuesse.put("1092|1", 18.0);
steuerfuesse.put("1092|4", 170.0);
steuerfuesse.put("1092|8", 198.7);
steuerfuesse.put("1093|2", 30.0);
steuerfuesse.put("1093|1", 18.0);
steuerfuesse.put("1093|4", 210.0);
steuerfuesse.put("1093|8", 237.75);
steuerfuesse.put("1094|2", 35.0);
steuerfuesse.put("1094|1", 24.0);
steuerfuesse.put("1094|4", 195.0);
steuerfuesse.put("1094|8", 227.27);
steuerfuesse.put("1095|2", 35.0);
steuerfuesse.put("1095|1", 32.0);
steuerfuesse.put("1095|4", 230.0);
steuerfuesse.put("1095|8", 264.62);
steuerfuesse.put("1096|2", 50.0);
steuerfuesse.put("1096|1", 30.0);
steuerfuesse.put("1096|4", 235.0);
steuerfuesse.put("1096|8", 284.64);
steuerfuesse.put("1097|2", 18.0);
steuerfuesse.put("1097|1", 30.0);
steuerfuesse.put("1097|4", 230.0);
steuerfuesse.put("1097|8", 249.26);
steuerfuesse.put("1098|2", 33.0);
steuerfuesse.put("1098|1", 32.0);
steuerfuesse.put("1098|4", 200.0);
steuerfuesse.put("1098|8", 232.92);
steuerfuesse.put("1099|2", 36.0);
steuerfuesse.put("1099|1", 30.0);
steuerfuesse.put("1099|4", 240.0);
steuerfuesse.put("1099|8", 275.26);
steuerfuesse.put("1100|2", 32.0);
steuerfuesse.put("1100|1", 30.0);
steuerfuesse.put("1100|4", 205.0);
steuerfuesse.put("1100|8", 236.95);
steuerfuesse.put("1111|2", 30.0);
steuerfuesse.put("1111|1", 24.0);
steuerfuesse.put("1111|4", 210.0);
steuerfuesse.put("1111|8", 239.07);
steuerfuesse.put("1112|4", 180.0);
steuerfuesse.put("1112|2", 30.0);
steuerfuesse.put("1112|1", 30.0);
steuerfuesse.put("1112|8", 210.0);
steuerfuesse.put("1113|2", 29.0);
steuerfuesse.put("1113|1", 24.0);
steuerfuesse.put("1113|4", 240.0);
steuerfuesse.put("1113|8", 268.62);
steuerfuesse.put("1114|2", 35.0);
steuerfuesse.put("1114|1", 32.0);
steuerfuesse.put("1114|4", 210.0);
steuerfuesse.put("1114|8", 244.72);
steuerfuesse.put("1115|4", 215.0);
steuerfuesse.put("1115|2", 28.0);
steuerfuesse.put("1115|1", 30.0);
steuerfuesse.put("1115|8", 243.14);
steuerfuesse.put("1116|2", 30.0);
steuerfuesse.put("1116|1", 30.0);
steuerfuesse.put("1116|4", 240.0);
steuerfuesse.put("1116|8", 270.0);
steuerfuesse.put("1117|2", 35.0);
steuerfuesse.put("1117|1", 32.0);
steuerfuesse.put("1117|4", 200.0);
steuerfuesse.put("1117|8", 234.78);
steuerfuesse.put("1118|2", 30.0);
steuerfuesse.put("1118|1", 24.0);
steuerfuesse.put("1118|4", 220.0);
steuerfuesse.put("1118|8", 249.37);
steuerfuesse.put("3025|8", 177.51);
steuerfuesse.put("3025|4", 165.0);
steuerfuesse.put("3025|2", 11.0);
steuerfuesse.put("3025|1", 22.0);
steuerfuesse.put("3026|4", 165.0);
steuerfuesse.put("3026|2", 25.0);
steuerfuesse.put("3026|1", 22.0);
steuerfuesse.put("3026|8", 189.59);
steuerfuesse.put("3035|8", 100.36);
steuerfuesse.put("3035|2", 18.0);
steuerfuesse.put("3035|1", 8.0);
steuerfuesse.put("3035|4", 85.0);
steuerfuesse.put("3036|1", 18.0);
steuerfuesse.put("3036|2", 25.0);
steuerfuesse.put("3036|4", 205.0);
steuerfuesse.put("3036|8", 228.66);
steuerfuesse.put("3037|2", 25.0);
steuerfuesse.put("3037|1", 18.0);
steuerfuesse.put("3037|4", 215.0);
steuerfuesse.put("3037|8", 238.64);
steuerfuesse.put("3038|1", 18.0);
steuerfuesse.put("3038|2", 35.0);
steuerfuesse.put("3038|4", 215.0);
steuerfuesse.put("3038|8", 246.69);
steuerfuesse.put("3039|2", 15.0);
steuerfuesse.put("3039|1", 24.0);
steuerfuesse.put("3039|4", 220.0);
steuerfuesse.put("3039|8", 235.95);
steuerfuesse.put("3040|2", 29.0);
steuerfuesse.put("3040|1", 18.0);
steuerfuesse.put("3040|4", 210.0);
steuerfuesse.put("3040|8", 236.94);
steuerfuesse.put("3041|1", 18.0);
steuerfuesse.put("3041|2", 25.0);
steuerfuesse.put("3041|4", 210.0);
steuerfuesse.put("3041|8", 233.69);
steuerfuesse.put("3067|2", 30.0);
steuerfuesse.put("3067|1", 32.0);
steuerfuesse.put("3067|4", 230.0);
steuerfuesse.put("3067|8", 260.25);
	}

	/**
	 * Returns the stored value for the pair, or 0.0 when the pair is absent. Callers therefore
	 * cannot tell an unknown municipality from an unloaded type. A null typ throws
	 * NullPointerException when getId() is called on it.
	 */
	public double getSteuerfuss(int gemeindeId, SteuerfussTyp typ) {
		// Example: gemeindeId 1112 and type id 8 give "1112|8", which finds 210.0. A negative id
		// such as -3 gives "-3|8", which matches nothing.
		String lookup = Integer.toString(gemeindeId) + "|" + Integer.toString(typ.getId());
		// HashMap.get returns null for a missing key, which is why the result is held as a boxed
		// Double rather than a primitive.
		Double v = steuerfuesse.get(lookup);
		if (v != null)
			return v.doubleValue();
		// Default for any pair that was not loaded, for example id 9999, or a type id such as 3
		// that this table does not use.
		return 0.0;
	}

}
