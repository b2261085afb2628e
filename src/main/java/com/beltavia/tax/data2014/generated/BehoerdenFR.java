/*
 * Provides the Module.FR records under keys 9, 1492 and 1641 from a static map built once at class
 * initialization. get returns the entry for a known key and null for any other.
 */
package com.beltavia.tax.data2014.generated;

import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.tax.data.BehoerdeImpl;
import com.beltavia.tax.data.IBehoerde;
import com.beltavia.tax.data.IBehoerdenProvider;

import java.util.HashMap;

public class BehoerdenFR implements IBehoerdenProvider {
	private static volatile HashMap<Integer,IBehoerde> data = new HashMap<Integer,IBehoerde>();
	
	static {
		data.put(9, new BehoerdeImpl(9, Module.FR, "Fribourg", "Fribourg", "Service cantonal des contributions", "Section des personnes morales", "Rue Joseph-Piller 13, Case Postale", "1701", "", "2014-06-20T00:00:00"));
		// All three records share the third argument, and 1492 and 1641 differ mainly in language.
		// The requested number alone picks the variant.
		data.put(1492, new BehoerdeImpl(1492, Module.FR, "Fribourg", "Fribourg", "", "Service cantonal des contributions", "Rue Joseph-Piller 13", "1700", "", "2014-03-01T00:00:00"));
		data.put(1641, new BehoerdeImpl(1641, Module.FR, "Fribourg", "Freiburg", "", "Kantonale Steuerverwaltung", "Joseph-Pillerstrasse 13", "1700", "", "2014-03-01T00:00:00"));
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
