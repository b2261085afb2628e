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
 * Provides the fixed table of WGemeindeImpl entries for Module.NW, keyed by the entry's own id,
 * in the shape of {@link WGemeindenBE}. The sources hold no list of the places of residence of
 * Nidwalden, so each political commune of {@link VGemeindenNW} gives one place: its id is
 * the commune's id, its name and postcode are the commune's, and the seventh argument is the
 * commune's BFS number. The sources hold no code or GEM number for these places, so the sixth
 * argument is empty and the eighth is 0.
 */
public class WGemeindenNW implements IWGemeindeProvider {
	private static volatile HashMap<Integer, IWGemeinde> wgemeinden = new HashMap<Integer, IWGemeinde>();
	static {
		// Each key must equal the first constructor argument; the fourth is the id of the
		// political commune in VGemeindenNW.
		wgemeinden.put(528, new WGemeindeImpl(528, Module.NW, "Beckenried", 528, "6375", "", 1501, 0, 0)); // LTZ: 1501, GEM 0
		wgemeinden.put(529, new WGemeindeImpl(529, Module.NW, "Buochs", 529, "6374", "", 1502, 0, 0)); // LTZ: 1502, GEM 0
		wgemeinden.put(530, new WGemeindeImpl(530, Module.NW, "Dallenwil", 530, "6383", "", 1503, 0, 0)); // LTZ: 1503, GEM 0
		wgemeinden.put(531, new WGemeindeImpl(531, Module.NW, "Emmetten", 531, "6376", "", 1504, 0, 0)); // LTZ: 1504, GEM 0
		wgemeinden.put(532, new WGemeindeImpl(532, Module.NW, "Ennetbürgen", 532, "6373", "", 1505, 0, 0)); // LTZ: 1505, GEM 0
		wgemeinden.put(533, new WGemeindeImpl(533, Module.NW, "Ennetmoos", 533, "6372", "", 1506, 0, 0)); // LTZ: 1506, GEM 0
		wgemeinden.put(534, new WGemeindeImpl(534, Module.NW, "Hergiswil", 534, "6052", "", 1507, 0, 0)); // LTZ: 1507, GEM 0
		wgemeinden.put(535, new WGemeindeImpl(535, Module.NW, "Oberdorf", 535, "6370", "", 1508, 0, 0)); // LTZ: 1508, GEM 0
		wgemeinden.put(536, new WGemeindeImpl(536, Module.NW, "Stans", 536, "6371", "", 1509, 0, 0)); // LTZ: 1509, GEM 0
		wgemeinden.put(537, new WGemeindeImpl(537, Module.NW, "Stansstad", 537, "6362", "", 1510, 0, 0)); // LTZ: 1510, GEM 0
		wgemeinden.put(538, new WGemeindeImpl(538, Module.NW, "Wolfenschiessen", 538, "6386", "", 1511, 0, 0)); // LTZ: 1511, GEM 0
		wgemeinden.put(2996, new WGemeindeImpl(2996, Module.NW, "Ennetbürgen-Obbürgen", 2996, "6373", "", 1505, 0, 0)); // LTZ: 1505, GEM 0
		wgemeinden.put(3004, new WGemeindeImpl(3004, Module.NW, "Oberdorf-Büren", 3004, "6370", "", 1508, 0, 0)); // LTZ: 1508, GEM 0
		wgemeinden.put(3005, new WGemeindeImpl(3005, Module.NW, "Stansstad-Kehrsiten", 3005, "6362", "", 1510, 0, 0)); // LTZ: 1510, GEM 0
		wgemeinden.put(3006, new WGemeindeImpl(3006, Module.NW, "Stansstad-Obbürgen", 3006, "6362", "", 1510, 0, 0)); // LTZ: 1510, GEM 0
		wgemeinden.put(3007, new WGemeindeImpl(3007, Module.NW, "Wolfenschiessen-Oberrickenbach", 3007, "6386", "", 1511, 0, 0)); // LTZ: 1511, GEM 0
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
