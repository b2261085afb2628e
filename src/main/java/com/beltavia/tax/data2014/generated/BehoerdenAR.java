/*
 * Maps the number 5 to one fixed Module.AR BehoerdeImpl, held in a static map filled during class
 * initialization. get returns that record for 5 and null for any other number. The key mirrors the
 * record's first argument.
 */
package com.beltavia.tax.data2014.generated;

import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.tax.data.BehoerdeImpl;
import com.beltavia.tax.data.IBehoerde;
import com.beltavia.tax.data.IBehoerdenProvider;

import java.util.HashMap;

public class BehoerdenAR implements IBehoerdenProvider {
	private static volatile HashMap<Integer,IBehoerde> data = new HashMap<Integer,IBehoerde>();
	
	static {
		data.put(5, new BehoerdeImpl(5, Module.AR, "Herisau", "Herisau", "", "Kantonale Steuerverwaltung", "Gutenberg-Zentrum", "9102", "", "2015-09-30T00:00:00"));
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
