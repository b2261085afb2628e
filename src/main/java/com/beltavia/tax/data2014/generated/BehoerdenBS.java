/*
 * Keeps the two Module.BS records, keys 6 and 7, in a static map filled at class initialization.
 * get returns the record for a matching number, or null otherwise.
 */
package com.beltavia.tax.data2014.generated;

import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.tax.data.BehoerdeImpl;
import com.beltavia.tax.data.IBehoerde;
import com.beltavia.tax.data.IBehoerdenProvider;

import java.util.HashMap;

public class BehoerdenBS implements IBehoerdenProvider {
	private static volatile HashMap<Integer,IBehoerde> data = new HashMap<Integer,IBehoerde>();
	
	static {
		data.put(6, new BehoerdeImpl(6, Module.BS, "Basel", "Basel", "Steuerverwaltung Basel-Stadt", "", "Fischmarkt 10", "4001", "", "2014-12-31T00:00:00"));
		// Both keys share the same third argument, so only the number tells the two records apart.
		data.put(7, new BehoerdeImpl(7, Module.BS, "Basel", "Jur. Personen", "Kantonale Steuerverwaltung", "Abt. JP", "Postfach", "4001", "", "2014-12-31T00:00:00"));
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
