/*
 * Holds three municipality records for Module.BS in a map filled once at class load and shared by
 * every instance. getVGemeinde reads the map directly, and getVGemeinden returns a name-sorted
 * copy of all records.
 */
package com.beltavia.tax.data2014.generated;

import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.tax.data.IVGemeinde;
import com.beltavia.tax.data.IVGemeindeProvider;
import com.beltavia.tax.data.VGemeindeComparator;
import com.beltavia.tax.data.VGemeindeImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class VGemeindenBS implements IVGemeindeProvider {
	private volatile static HashMap<Integer, IVGemeinde> vgemeinden = new HashMap<Integer, IVGemeinde>();
	static {
	// Entry 902 differs from the other two only in its office string. All three pass 6,7,7 and the
	// same two classes.
	vgemeinden.put(902, new VGemeindeImpl(902, Module.BS, 59, "Basel", "An das", "Steueramt der Stadt Basel", "","4000", "Basel", 2701, 6,7,7, 0,0,0.0,WGemeindenBS.class, GemeindeSteuerFuesseBS.class));
	vgemeinden.put(903, new VGemeindeImpl(903, Module.BS, 59, "Bettingen", "An das", "Gemeindesteueramt", "","4126", "Bettingen", 2702, 6,7,7, 0,0,0.0,WGemeindenBS.class, GemeindeSteuerFuesseBS.class));
	vgemeinden.put(904, new VGemeindeImpl(904, Module.BS, 59, "Riehen", "An das", "Gemeindesteueramt", "","4125", "Riehen", 2703, 6,7,7, 0,0,0.0,WGemeindenBS.class, GemeindeSteuerFuesseBS.class));
	}
	/**
	 * Yields null for any id other than 902, 903 or 904.
	 */
	@Override
	public IVGemeinde getVGemeinde(int id) { return vgemeinden.get(id); }
	public List<IVGemeinde> getVGemeinden() {
	// The values are copied and sorted by name, since HashMap order is undefined and callers get a
	// list they may change freely.
	ArrayList<IVGemeinde> retval = new ArrayList<IVGemeinde>(vgemeinden.values());
	Collections.sort(retval, new VGemeindeComparator(VGemeindeComparator.Field.Name));
	return retval;
	}
}
