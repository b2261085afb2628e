/*
 * Keeps the Module.JU records for keys 13 and 14 in a static map populated once at class
 * initialization. get looks up the boxed number and returns the record or null.
 */
package com.beltavia.tax.data2014.generated;

import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.tax.data.BehoerdeImpl;
import com.beltavia.tax.data.IBehoerde;
import com.beltavia.tax.data.IBehoerdenProvider;

import java.util.HashMap;

public class BehoerdenJU implements IBehoerdenProvider {
	private static volatile HashMap<Integer,IBehoerde> data = new HashMap<Integer,IBehoerde>();
	
	static {
		data.put(13, new BehoerdeImpl(13, Module.JU, "Delémont", "Delémont", "Service des contributions", "Section des personnes physiques", "2, rue de la Justice", "2800", "", "2014-12-31T00:00:00"));
		// Key 14 has a different third argument from key 13, so records within one module need not
		// share it.
		data.put(14, new BehoerdeImpl(14, Module.JU, "Breuleux", "Breuleux", "Administration cantonale jurassienne", "Bureau des personnes morales et autres impôts", "Case postale 9", "2345", "", "2014-12-31T00:00:00"));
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
