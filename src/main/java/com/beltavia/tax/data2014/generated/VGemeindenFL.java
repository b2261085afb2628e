/*
 * Holds a fixed lookup of eleven municipality records for Module.FL, filled once in a static block
 * at class load and shared by every instance. getVGemeinde reads one record by id, and
 * getVGemeinden returns all records as a new list sorted by name. The record layout differs from
 * the other providers' records in several string and numeric arguments.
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

public class VGemeindenFL implements IVGemeindeProvider {
	/**
	 * The keys run from 3068 to 3081 with gaps. 3069, 3073 and 3077 have no entry, so lookups for
	 * them return null.
	 */
	private volatile static HashMap<Integer, IVGemeinde> vgemeinden = new HashMap<Integer, IVGemeinde>();
	static {
	// Unlike the other providers, these entries leave the second string empty, fill the fourth,
	// and pass 0 as the tenth argument. In the following triple, the first number differs per
	// entry, ranging from 1629 to 1639, while the last two are 1640 in every entry.
	vgemeinden.put(3068, new VGemeindeImpl(3068, Module.FL, 183, "Balzers", "", "Gemeindeverwaltung Balzers", "Fürstenstrasse 50","9496", "Balzers", 0, 1638,1640,1640, 0,0,0.0,WGemeindenFL.class, GemeindeSteuerFuesseFL.class));
	vgemeinden.put(3070, new VGemeindeImpl(3070, Module.FL, 183, "Eschen", "", "Gemeindehaus Eschen", "St. Martins-Ring 2","9492", "Eschen", 0, 1630,1640,1640, 0,0,0.0,WGemeindenFL.class, GemeindeSteuerFuesseFL.class));
	vgemeinden.put(3071, new VGemeindeImpl(3071, Module.FL, 183, "Gamprin", "", "Gemeindeverwaltung Gamprin", "Haldenstrasse 93","9487", "Gamprin", 0, 1631,1640,1640, 0,0,0.0,WGemeindenFL.class, GemeindeSteuerFuesseFL.class));
	vgemeinden.put(3072, new VGemeindeImpl(3072, Module.FL, 183, "Mauren", "", "Gemeindeverwaltung Mauren", "Peter-und-Paul-Strasse 25","9493", "Mauren", 0, 1632,1640,1640, 0,0,0.0,WGemeindenFL.class, GemeindeSteuerFuesseFL.class));
	vgemeinden.put(3074, new VGemeindeImpl(3074, Module.FL, 183, "Planken", "", "Gemeindeverwaltung Planken", "Dorfstrasse 58","9498", "Planken", 0, 1637,1640,1640, 0,0,0.0,WGemeindenFL.class, GemeindeSteuerFuesseFL.class));
	vgemeinden.put(3075, new VGemeindeImpl(3075, Module.FL, 183, "Ruggell", "", "Gemeindeverwaltung Ruggell", "Poststrasse 222","9491", "Ruggell", 0, 1634,1640,1640, 0,0,0.0,WGemeindenFL.class, GemeindeSteuerFuesseFL.class));
	vgemeinden.put(3076, new VGemeindeImpl(3076, Module.FL, 183, "Schaan", "", "Gemeindeverwaltung Schaan", "Landstrasse 19","9494", "Schaan", 0, 1636,1640,1640, 0,0,0.0,WGemeindenFL.class, GemeindeSteuerFuesseFL.class));
	vgemeinden.put(3078, new VGemeindeImpl(3078, Module.FL, 183, "Schellenberg", "", "Gemeindeverwaltung Schellenberg", "Gemeindehaus","9488", "Schellenberg", 0, 1633,1640,1640, 0,0,0.0,WGemeindenFL.class, GemeindeSteuerFuesseFL.class));
	vgemeinden.put(3079, new VGemeindeImpl(3079, Module.FL, 183, "Triesen", "", "Gemeindeverwaltung Triesen", "Dröschistrasse 4","9495", "Triesen", 0, 1635,1640,1640, 0,0,0.0,WGemeindenFL.class, GemeindeSteuerFuesseFL.class));
	vgemeinden.put(3080, new VGemeindeImpl(3080, Module.FL, 183, "Triesenberg", "", "Gemeindeverwaltung Triesenberg", "Jonaboda","9497", "Triesenberg", 0, 1629,1640,1640, 0,0,0.0,WGemeindenFL.class, GemeindeSteuerFuesseFL.class));
	vgemeinden.put(3081, new VGemeindeImpl(3081, Module.FL, 183, "Vaduz", "", "Gemeindeverwaltung Vaduz", "Rathaus, Städtle 6","9490", "Vaduz", 0, 1639,1640,1640, 0,0,0.0,WGemeindenFL.class, GemeindeSteuerFuesseFL.class));
	}
	/**
	 * A missing id returns null from HashMap.get, with no fallback record.
	 */
	@Override
	public IVGemeinde getVGemeinde(int id) { return vgemeinden.get(id); }
	public List<IVGemeinde> getVGemeinden() {
	// A new list is built on each call and sorted by name, because the map's value order is
	// unspecified and callers must not alter the shared map.
	ArrayList<IVGemeinde> retval = new ArrayList<IVGemeinde>(vgemeinden.values());
	Collections.sort(retval, new VGemeindeComparator(VGemeindeComparator.Field.Name));
	return retval;
	}
}
