/*
 * Provider backed by a private static id-to-entry map that nothing in this class fills, so
 * getKGemeinde returns null for every id.
 */
package com.beltavia.tax.data2014.generated;

import com.beltavia.tax.data.IKGemeinde;
import com.beltavia.tax.data.IKGemeindeProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * generiertes Kirchengemeinden-Dataprovider Objekt
 **/

public class KGemeindenJU implements IKGemeindeProvider {

	private static volatile HashMap<Integer, IKGemeinde> kgemeinden = new HashMap<Integer, IKGemeinde>();

	public IKGemeinde getKGemeinde(int id) {
		return kgemeinden.get(id);
	}
	
	public List<IKGemeinde> getKGemeinden() {
		final ArrayList<IKGemeinde> retval = new ArrayList<IKGemeinde>(kgemeinden.values());
		// A fresh, empty, unsorted list that callers may change freely.
		return retval;
	}


}
