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
 * Provides the fixed table of WGemeindeImpl entries for Module.AI, keyed by the entry's own id,
 * in the shape of {@link WGemeindenBE}. The sources hold no list of the places of residence of
 * Appenzell Innerrhoden, so each political commune of {@link VGemeindenAI} gives one place: its id is
 * the commune's id, its name and postcode are the commune's, and the seventh argument is the
 * commune's BFS number. The sources hold no code or GEM number for these places, so the sixth
 * argument is empty and the eighth is 0.
 */
public class WGemeindenAI implements IWGemeindeProvider {
	private static volatile HashMap<Integer, IWGemeinde> wgemeinden = new HashMap<Integer, IWGemeinde>();
	static {
		// Each key must equal the first constructor argument; the fourth is the id of the
		// political commune in VGemeindenAI.
		wgemeinden.put(1023, new WGemeindeImpl(1023, Module.AI, "Appenzell", 1023, "9050", "", 3101, 0, 0)); // LTZ: 3101, GEM 0
		wgemeinden.put(1024, new WGemeindeImpl(1024, Module.AI, "Gonten", 1024, "9108", "", 3102, 0, 0)); // LTZ: 3102, GEM 0
		wgemeinden.put(1025, new WGemeindeImpl(1025, Module.AI, "Rüte", 1025, "9050", "", 3103, 0, 0)); // LTZ: 3103, GEM 0
		wgemeinden.put(1026, new WGemeindeImpl(1026, Module.AI, "Schlatt-Haslen", 1026, "9054", "", 3104, 0, 0)); // LTZ: 3104, GEM 0
		wgemeinden.put(1027, new WGemeindeImpl(1027, Module.AI, "Schwende", 1027, "9057", "", 3105, 0, 0)); // LTZ: 3105, GEM 0
		wgemeinden.put(1119, new WGemeindeImpl(1119, Module.AI, "Oberegg", 1119, "9413", "", 3111, 0, 0)); // LTZ: 3111, GEM 0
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
