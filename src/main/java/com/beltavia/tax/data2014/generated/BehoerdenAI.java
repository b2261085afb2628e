/*
 * Maps the number 2 to one fixed Module.AI BehoerdeImpl, built once in the static initializer. get
 * reads that shared static map and returns null for every other number. The key repeats the
 * record's first constructor argument.
 */
package com.beltavia.tax.data2014.generated;

import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.tax.data.BehoerdeImpl;
import com.beltavia.tax.data.IBehoerde;
import com.beltavia.tax.data.IBehoerdenProvider;

import java.util.HashMap;

public class BehoerdenAI implements IBehoerdenProvider {
	private static volatile HashMap<Integer,IBehoerde> data = new HashMap<Integer,IBehoerde>();
	
	static {
		data.put(2, new BehoerdeImpl(2, Module.AI, "Appenzell", "Appenzell", "", "Kantonale Steuerverwaltung", "Marktgasse 2", "9050", "", "2014-12-31T00:00:00"));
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
