/*
 * Holds a fixed table of fourteen church-community entries, ids 0 to 13, built once at class
 * initialization and shared by every instance, and serves it through the provider interface.
 * Lookup by id reads the shared map directly. The full listing copies the values into a new list
 * and sorts it by name. Every entry is built with the same KGemeindeSteuerFuesseAI class object as
 * its third constructor argument.
 */
package com.beltavia.tax.data2014.generated;

import com.beltavia.tax.data.IKGemeinde;
import com.beltavia.tax.data.IKGemeindeProvider;
import com.beltavia.tax.data.KGemeindeComparator;
import com.beltavia.tax.data.KGemeindeImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * generiertes Kirchengemeinden-Dataprovider Objekt
 **/

public class KGemeindenAI implements IKGemeindeProvider {

	/**
	 * Static, so one map serves all instances; each key equals the id passed as that entry's first
	 * constructor argument, and the static block below fills the map before any method can run.
	 */
	private static volatile HashMap<Integer, IKGemeinde> kgemeinden = new HashMap<Integer, IKGemeinde>();
	
	static {
		/** kgem 0 **/
		kgemeinden.put(0, new KGemeindeImpl(0,
				"keine",
				com.beltavia.tax.data2014.generated.KGemeindeSteuerFuesseAI.class));
		/** kgem 1 **/
		kgemeinden.put(1, new KGemeindeImpl(1,
				"Kath. Appenzell",
				com.beltavia.tax.data2014.generated.KGemeindeSteuerFuesseAI.class));
		/** kgem 2 **/
		kgemeinden.put(2, new KGemeindeImpl(2,
				"Kath. Schwende",
				com.beltavia.tax.data2014.generated.KGemeindeSteuerFuesseAI.class));
		/** kgem 3 **/
		kgemeinden.put(3, new KGemeindeImpl(3,
				"Kath. Brülisau",
				com.beltavia.tax.data2014.generated.KGemeindeSteuerFuesseAI.class));
		/** kgem 4 **/
		kgemeinden.put(4, new KGemeindeImpl(4,
				"Kath. Eggerstanden",
				com.beltavia.tax.data2014.generated.KGemeindeSteuerFuesseAI.class));
		/** kgem 5 **/
		kgemeinden.put(5, new KGemeindeImpl(5,
				"Kath. Haslen",
				com.beltavia.tax.data2014.generated.KGemeindeSteuerFuesseAI.class));
		/** kgem 6 **/
		kgemeinden.put(6, new KGemeindeImpl(6,
				"Kath. Gonten",
				com.beltavia.tax.data2014.generated.KGemeindeSteuerFuesseAI.class));
		/** kgem 7 **/
		kgemeinden.put(7, new KGemeindeImpl(7,
				"Prot. Appenzell",
				com.beltavia.tax.data2014.generated.KGemeindeSteuerFuesseAI.class));
		/** kgem 8 **/
		kgemeinden.put(8, new KGemeindeImpl(8,
				"Kath. Oberegg",
				com.beltavia.tax.data2014.generated.KGemeindeSteuerFuesseAI.class));
		/** kgem 9 **/
		kgemeinden.put(9, new KGemeindeImpl(9,
				"Kath. Berneck",
				com.beltavia.tax.data2014.generated.KGemeindeSteuerFuesseAI.class));
		/** kgem 10 **/
		kgemeinden.put(10, new KGemeindeImpl(10,
				"Kath. Marbach",
				com.beltavia.tax.data2014.generated.KGemeindeSteuerFuesseAI.class));
		/** kgem 11 **/
		kgemeinden.put(11, new KGemeindeImpl(11,
				"Prot. Reute",
				com.beltavia.tax.data2014.generated.KGemeindeSteuerFuesseAI.class));
		/** kgem 12 **/
		kgemeinden.put(12, new KGemeindeImpl(12,
				"Prot. Wald",
				com.beltavia.tax.data2014.generated.KGemeindeSteuerFuesseAI.class));
		/** kgem 13 **/
		kgemeinden.put(13, new KGemeindeImpl(13,
				"Prot. Trogen",
				com.beltavia.tax.data2014.generated.KGemeindeSteuerFuesseAI.class));
		
	}

	/**
	 * Autoboxes id and returns the mapped entry, or null for any id outside 0 to 13; for example 7
	 * yields the entry named Prot. Appenzell and 14 yields null.
	 */
	public IKGemeinde getKGemeinde(int id) {
		return kgemeinden.get(id);
	}
	
	public List<IKGemeinde> getKGemeinden() {
		// Copies into a new list so callers can reorder or change it without touching the shared
		// map.
		final ArrayList<IKGemeinde> retval = new ArrayList<IKGemeinde>(kgemeinden.values());
		// HashMap iteration order is unspecified, so sorting on the Name field gives callers a
		// name-based order; entry 0, named keine, is sorted along with the rest.
		Collections.sort(retval, new KGemeindeComparator(KGemeindeComparator.Field.Name));
		return retval;
	}



}
