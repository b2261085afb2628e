/*
 * Supplies the Module.FL records under the contiguous keys 1629 to 1640, stored in a static
 * HashMap that the static initializer fills once. get wraps the int as an Integer, checks for the
 * key and returns that record. Any number outside that range, such as 1628 or 1641, gives null.
 * Each key matches the record's first constructor argument.
 */
package com.beltavia.tax.data2014.generated;

import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.tax.data.BehoerdeImpl;
import com.beltavia.tax.data.IBehoerde;
import com.beltavia.tax.data.IBehoerdenProvider;

import java.util.HashMap;

public class BehoerdenFL implements IBehoerdenProvider {
	private static volatile HashMap<Integer,IBehoerde> data = new HashMap<Integer,IBehoerde>();
	
	static {
		// Every record here passes a non-empty ninth string, whereas the other providers in this
		// package pass an empty one in that position.
		data.put(1629, new BehoerdeImpl(1629, Module.FL, "Triesenberg", "Triesenberg", "", "Gemeindeverwaltung Triesenberg", "Jonaboda", "9497", "+423 265 50 24", "2014-12-31T00:00:00"));
		data.put(1630, new BehoerdeImpl(1630, Module.FL, "Eschen", "Eschen", "", "Gemeindehaus Eschen", "St. Martins-Ring 2", "9492", "+423 377 50 10", "2014-12-31T00:00:00"));
		data.put(1631, new BehoerdeImpl(1631, Module.FL, "Gamprin", "Gamprin", "", "Gemeindeverwaltung Gamprin", "Haldenstrasse 93", "9487", "+423 375 91 08", "2014-12-31T00:00:00"));
		data.put(1632, new BehoerdeImpl(1632, Module.FL, "Mauren", "Mauren", "", "Gemeindeverwaltung Mauren", "Peter-und-Paul-Strasse 25", "9493", "+423 377 10 40", "2014-12-31T00:00:00"));
		data.put(1633, new BehoerdeImpl(1633, Module.FL, "Schellenberg", "Schellenberg", "", "Gemeindeverwaltung Schellenberg", "Gemeindehaus", "9488", "+423 373 14 78", "2014-12-31T00:00:00"));
		data.put(1634, new BehoerdeImpl(1634, Module.FL, "Ruggell", "Ruggell", "", "Gemeindeverwaltung Ruggell", "Poststrasse 222", "9491", "+423 377 49 20", "2014-12-31T00:00:00"));
		data.put(1635, new BehoerdeImpl(1635, Module.FL, "Triesen", "Triesen", "", "Gemeindeverwaltung Triesen", "Dröschistrasse 4", "9495", "+423 399 36 36", "2014-12-31T00:00:00"));
		data.put(1636, new BehoerdeImpl(1636, Module.FL, "Schaan", "Schaan", "", "Gemeindeverwaltung Schaan", "Landstrasse 19", "9494", "+423 237 72 00", "2014-12-31T00:00:00"));
		data.put(1637, new BehoerdeImpl(1637, Module.FL, "Planken", "Planken", "", "Gemeindeverwaltung Planken", "Dorfstrasse 58", "9498", "+423 375 81 02", "2014-12-31T00:00:00"));
		data.put(1638, new BehoerdeImpl(1638, Module.FL, "Balzers", "Balzers", "", "Gemeindeverwaltung Balzers", "Fürstenstrasse 50", "9496", "+423 388 05 05", "2014-12-31T00:00:00"));
		data.put(1639, new BehoerdeImpl(1639, Module.FL, "Vaduz", "Vaduz", "", "Gemeindeverwaltung Vaduz", "Rathaus, Städtle 6", "9490", "+423 237 78 39", "2014-12-31T00:00:00"));
		// Keys 1639 and 1640 share the third and fourth arguments but differ in the rest, so a
		// caller needing one of them must ask for the exact number.
		data.put(1640, new BehoerdeImpl(1640, Module.FL, "Vaduz", "Vaduz", "", "Liechtensteinische Steuerverwaltung", "Lettstrasse 37", "9490", "+423 236 68 17", "2014-12-31T00:00:00"));
	}

	/**
	 * get never creates or changes entries, so repeated calls with the same number return the same
	 * stored instance.
	 */
	@Override
	public IBehoerde get(int nr) {
		Integer key = nr;
		if(data.containsKey(key)){
			return data.get(key);
		}
		return null;
	}
}
