package com.beltavia.tax.data2014.generated;

import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.tax.data.IWGemeinde;
import com.beltavia.tax.data.IWGemeindeProvider;
import com.beltavia.tax.data.WGemeindeComparator;
import com.beltavia.tax.data.WGemeindeImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Provides the fixed table of WGemeindeImpl entries for Module.FL, keyed by the entry's own id,
 * in the shape of {@link WGemeindenBE}. The sources hold no list of the places of residence of
 * Liechtenstein, so each political commune of {@link VGemeindenFL} gives one place: its id is
 * the commune's id, its name and postcode are the commune's, and the seventh argument is the
 * commune's BFS number. The sources hold no code or GEM number for these places, so the sixth
 * argument is empty and the eighth is 0.
 */
public class WGemeindenFL implements IWGemeindeProvider {
	private static volatile HashMap<Integer, IWGemeinde> wgemeinden = new HashMap<Integer, IWGemeinde>();
	static {
		// Each key must equal the first constructor argument; the fourth is the id of the
		// political commune in VGemeindenFL.
		wgemeinden.put(3068, new WGemeindeImpl(3068, Module.FL, "Balzers", 3068, "9496", "", 0, 0, 0)); // LTZ: 0, GEM 0
		wgemeinden.put(3070, new WGemeindeImpl(3070, Module.FL, "Eschen", 3070, "9492", "", 0, 0, 0)); // LTZ: 0, GEM 0
		wgemeinden.put(3071, new WGemeindeImpl(3071, Module.FL, "Gamprin", 3071, "9487", "", 0, 0, 0)); // LTZ: 0, GEM 0
		wgemeinden.put(3072, new WGemeindeImpl(3072, Module.FL, "Mauren", 3072, "9493", "", 0, 0, 0)); // LTZ: 0, GEM 0
		wgemeinden.put(3074, new WGemeindeImpl(3074, Module.FL, "Planken", 3074, "9498", "", 0, 0, 0)); // LTZ: 0, GEM 0
		wgemeinden.put(3075, new WGemeindeImpl(3075, Module.FL, "Ruggell", 3075, "9491", "", 0, 0, 0)); // LTZ: 0, GEM 0
		wgemeinden.put(3076, new WGemeindeImpl(3076, Module.FL, "Schaan", 3076, "9494", "", 0, 0, 0)); // LTZ: 0, GEM 0
		wgemeinden.put(3078, new WGemeindeImpl(3078, Module.FL, "Schellenberg", 3078, "9488", "", 0, 0, 0)); // LTZ: 0, GEM 0
		wgemeinden.put(3079, new WGemeindeImpl(3079, Module.FL, "Triesen", 3079, "9495", "", 0, 0, 0)); // LTZ: 0, GEM 0
		wgemeinden.put(3080, new WGemeindeImpl(3080, Module.FL, "Triesenberg", 3080, "9497", "", 0, 0, 0)); // LTZ: 0, GEM 0
		wgemeinden.put(3081, new WGemeindeImpl(3081, Module.FL, "Vaduz", 3081, "9490", "", 0, 0, 0)); // LTZ: 0, GEM 0
	}
	@Override
	public IWGemeinde getWGemeinde(int id) {
		return wgemeinden.get(id);
	}
	@Override
	public List<IWGemeinde> getWGemeinden(int vgemeindeId) {
		ArrayList<IWGemeinde> retval = new ArrayList<IWGemeinde>();
		for (IWGemeinde wgmd : wgemeinden.values()) {
			if (wgmd.getVGemeindeId() == vgemeindeId) {
				retval.add(wgmd);
			}
		}
		Collections.sort(retval, new WGemeindeComparator());
		return retval;
	}
	@Override
	public List<IWGemeinde> getWGemeinden() {
		ArrayList<IWGemeinde> retval = new ArrayList<IWGemeinde>(wgemeinden.values());
		Collections.sort(retval, new WGemeindeComparator());
		return retval;
	}
}
