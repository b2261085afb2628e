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
 * Provides the fixed table of WGemeindeImpl entries for Module.OW, keyed by the entry's own id,
 * in the shape of {@link WGemeindenBE}. The sources hold no list of the places of residence of
 * Obwalden, so each political commune of {@link VGemeindenOW} gives one place: its id is
 * the commune's id, its name and postcode are the commune's, and the seventh argument is the
 * commune's BFS number. The sources hold no code or GEM number for these places, so the sixth
 * argument is empty and the eighth is 0.
 */
public class WGemeindenOW implements IWGemeindeProvider {
	private static volatile HashMap<Integer, IWGemeinde> wgemeinden = new HashMap<Integer, IWGemeinde>();
	static {
		// Each key must equal the first constructor argument; the fourth is the id of the
		// political commune in VGemeindenOW.
		wgemeinden.put(521, new WGemeindeImpl(521, Module.OW, "Alpnach", 521, "6055", "", 1401, 0, 0)); // LTZ: 1401, GEM 0
		wgemeinden.put(522, new WGemeindeImpl(522, Module.OW, "Engelberg", 522, "6390", "", 1402, 0, 0)); // LTZ: 1402, GEM 0
		wgemeinden.put(523, new WGemeindeImpl(523, Module.OW, "Giswil", 523, "6074", "", 1403, 0, 0)); // LTZ: 1403, GEM 0
		wgemeinden.put(524, new WGemeindeImpl(524, Module.OW, "Kerns", 524, "6064", "", 1404, 0, 0)); // LTZ: 1404, GEM 0
		wgemeinden.put(525, new WGemeindeImpl(525, Module.OW, "Lungern", 525, "6078", "", 1405, 0, 0)); // LTZ: 1405, GEM 0
		wgemeinden.put(526, new WGemeindeImpl(526, Module.OW, "Sachseln", 526, "6072", "", 1406, 0, 0)); // LTZ: 1406, GEM 0
		wgemeinden.put(527, new WGemeindeImpl(527, Module.OW, "Sarnen", 527, "6060", "", 1407, 0, 0)); // LTZ: 1407, GEM 0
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
