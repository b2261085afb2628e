/*
 * Holds a fixed lookup of six municipality records for Module.AI, filled once in a static block at
 * class load and shared by every instance. getVGemeinde answers single-id lookups straight from
 * the map. getVGemeinden copies all records into a fresh list sorted by name.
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

public class VGemeindenAI implements IVGemeindeProvider {
	/**
	 * Each key repeats the first constructor argument of its record. A repeated key would silently
	 * replace the earlier record, since HashMap.put overwrites.
	 */
	private volatile static HashMap<Integer, IVGemeinde> vgemeinden = new HashMap<Integer, IVGemeinde>();
	static {
	vgemeinden.put(1023, new VGemeindeImpl(1023, Module.AI, 69, "Appenzell", "An das", "Gemeindesteueramt", "","9050", "Appenzell", 3101, 2,2,2, 0,0,0.0,WGemeindenAI.class, GemeindeSteuerFuesseAI.class));
	vgemeinden.put(1024, new VGemeindeImpl(1024, Module.AI, 69, "Gonten", "An das", "Gemeindesteueramt", "","9108", "Gonten", 3102, 2,2,2, 0,0,0.0,WGemeindenAI.class, GemeindeSteuerFuesseAI.class));
	vgemeinden.put(1025, new VGemeindeImpl(1025, Module.AI, 69, "Rüte", "An das", "Gemeindesteueramt", "","9050", "Rüte", 3103, 2,2,2, 0,0,0.0,WGemeindenAI.class, GemeindeSteuerFuesseAI.class));
	vgemeinden.put(1026, new VGemeindeImpl(1026, Module.AI, 69, "Schlatt-Haslen", "An das", "Gemeindesteueramt", "","9054", "Haslen", 3104, 2,2,2, 0,0,0.0,WGemeindenAI.class, GemeindeSteuerFuesseAI.class));
	vgemeinden.put(1027, new VGemeindeImpl(1027, Module.AI, 69, "Schwende", "An das", "Gemeindesteueramt", "","9057", "Schwende", 3105, 2,2,2, 0,0,0.0,WGemeindenAI.class, GemeindeSteuerFuesseAI.class));
	vgemeinden.put(1119, new VGemeindeImpl(1119, Module.AI, 69, "Oberegg", "An das", "Gemeindesteueramt", "","9413", "Oberegg", 3111, 2,2,2, 0,0,0.0,WGemeindenAI.class, GemeindeSteuerFuesseAI.class));
	}
	/**
	 * Returns null for an id with no record, as HashMap.get does for a missing key.
	 */
	@Override
	public IVGemeinde getVGemeinde(int id) { return vgemeinden.get(id); }
	public List<IVGemeinde> getVGemeinden() {
	// HashMap iteration order is unspecified, so the values are copied into a new list and sorted
	// by name to give callers a stable order. Changes to the returned list do not reach the shared
	// map.
	ArrayList<IVGemeinde> retval = new ArrayList<IVGemeinde>(vgemeinden.values());
	Collections.sort(retval, new VGemeindeComparator(VGemeindeComparator.Field.Name));
	return retval;
	}
}
