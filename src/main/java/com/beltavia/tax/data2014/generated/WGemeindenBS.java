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
 * Provides the fixed table of WGemeindeImpl entries for Module.BS, keyed by the entry's own id,
 * in the shape of {@link WGemeindenBE}. The sources hold no list of the places of residence of
 * Basel-Stadt, so each political commune of {@link VGemeindenBS} gives one place: its id is
 * the commune's id, its name and postcode are the commune's, and the seventh argument is the
 * commune's BFS number. The sources hold no code or GEM number for these places, so the sixth
 * argument is empty and the eighth is 0.
 */
public class WGemeindenBS implements IWGemeindeProvider {
	private static volatile HashMap<Integer, IWGemeinde> wgemeinden = new HashMap<Integer, IWGemeinde>();
	static {
		// Each key must equal the first constructor argument; the fourth is the id of the
		// political commune in VGemeindenBS.
		wgemeinden.put(902, new WGemeindeImpl(902, Module.BS, "Basel", 902, "4000", "", 2701, 0, 0)); // LTZ: 2701, GEM 0
		wgemeinden.put(903, new WGemeindeImpl(903, Module.BS, "Bettingen", 903, "4126", "", 2702, 0, 0)); // LTZ: 2702, GEM 0
		wgemeinden.put(904, new WGemeindeImpl(904, Module.BS, "Riehen", 904, "4125", "", 2703, 0, 0)); // LTZ: 2703, GEM 0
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
