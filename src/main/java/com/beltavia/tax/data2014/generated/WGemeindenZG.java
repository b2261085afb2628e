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
 * Provides the fixed table of WGemeindeImpl entries for Module.ZG, keyed by the entry's own id,
 * in the shape of {@link WGemeindenBE}. The sources hold no list of the places of residence of
 * Zug, so each political commune of {@link VGemeindenZG} gives one place: its id is
 * the commune's id, its name and postcode are the commune's, and the seventh argument is the
 * commune's BFS number. The sources hold no code or GEM number for these places, so the sixth
 * argument is empty and the eighth is 0.
 */
public class WGemeindenZG implements IWGemeindeProvider {
	private static volatile HashMap<Integer, IWGemeinde> wgemeinden = new HashMap<Integer, IWGemeinde>();
	static {
		// Each key must equal the first constructor argument; the fourth is the id of the
		// political commune in VGemeindenZG.
		wgemeinden.put(568, new WGemeindeImpl(568, Module.ZG, "Baar", 568, "6340", "", 1701, 0, 0)); // LTZ: 1701, GEM 0
		wgemeinden.put(569, new WGemeindeImpl(569, Module.ZG, "Cham", 569, "6330", "", 1702, 0, 0)); // LTZ: 1702, GEM 0
		wgemeinden.put(570, new WGemeindeImpl(570, Module.ZG, "Hünenberg", 570, "6331", "", 1703, 0, 0)); // LTZ: 1703, GEM 0
		wgemeinden.put(571, new WGemeindeImpl(571, Module.ZG, "Menzingen", 571, "6313", "", 1704, 0, 0)); // LTZ: 1704, GEM 0
		wgemeinden.put(572, new WGemeindeImpl(572, Module.ZG, "Neuheim", 572, "6345", "", 1705, 0, 0)); // LTZ: 1705, GEM 0
		wgemeinden.put(573, new WGemeindeImpl(573, Module.ZG, "Oberägeri", 573, "6315", "", 1706, 0, 0)); // LTZ: 1706, GEM 0
		wgemeinden.put(574, new WGemeindeImpl(574, Module.ZG, "Risch", 574, "6343", "", 1707, 0, 0)); // LTZ: 1707, GEM 0
		wgemeinden.put(575, new WGemeindeImpl(575, Module.ZG, "Steinhausen", 575, "6312", "", 1708, 0, 0)); // LTZ: 1708, GEM 0
		wgemeinden.put(576, new WGemeindeImpl(576, Module.ZG, "Unterägeri", 576, "6314", "", 1709, 0, 0)); // LTZ: 1709, GEM 0
		wgemeinden.put(577, new WGemeindeImpl(577, Module.ZG, "Walchwil", 577, "6318", "", 1710, 0, 0)); // LTZ: 1710, GEM 0
		wgemeinden.put(578, new WGemeindeImpl(578, Module.ZG, "Zug", 578, "6300", "", 1711, 0, 0)); // LTZ: 1711, GEM 0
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
