/*
 * Maps the single key 10 to a fixed Module.GE BehoerdeImpl in a static map filled once. get
 * returns it for 10 and null for every other number, including the neighbouring 9 and 11.
 */
package com.beltavia.tax.data2014.generated;

import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.tax.data.BehoerdeImpl;
import com.beltavia.tax.data.IBehoerde;
import com.beltavia.tax.data.IBehoerdenProvider;

import java.util.HashMap;

public class BehoerdenGE implements IBehoerdenProvider {
	private static volatile HashMap<Integer,IBehoerde> data = new HashMap<Integer,IBehoerde>();
	
	static {
		data.put(10, new BehoerdeImpl(10, Module.GE, "Genève 3", "Genève 3", "Administration fiscale cantonale", "Case postale 3937", "", "1211", "", "2014-12-31T00:00:00"));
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
