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
 * Provides the fixed table of WGemeindeImpl entries for Module.UR, keyed by the entry's own id,
 * in the shape of {@link WGemeindenBE}. The sources hold no list of the places of residence of
 * Uri, so each political commune of {@link VGemeindenUR} gives one place: its id is
 * the commune's id, its name and postcode are the commune's, and the seventh argument is the
 * commune's BFS number. The sources hold no code or GEM number for these places, so the sixth
 * argument is empty and the eighth is 0.
 */
public class WGemeindenUR implements IWGemeindeProvider {
	private static volatile HashMap<Integer, IWGemeinde> wgemeinden = new HashMap<Integer, IWGemeinde>();
	static {
		// Each key must equal the first constructor argument; the fourth is the id of the
		// political commune in VGemeindenUR.
		wgemeinden.put(479, new WGemeindeImpl(479, Module.UR, "Altdorf (UR)", 479, "6460", "", 1201, 0, 0)); // LTZ: 1201, GEM 0
		wgemeinden.put(480, new WGemeindeImpl(480, Module.UR, "Andermatt", 480, "6490", "", 1202, 0, 0)); // LTZ: 1202, GEM 0
		wgemeinden.put(481, new WGemeindeImpl(481, Module.UR, "Attinghausen", 481, "6468", "", 1203, 0, 0)); // LTZ: 1203, GEM 0
		wgemeinden.put(482, new WGemeindeImpl(482, Module.UR, "Bauen", 482, "6466", "", 1204, 0, 0)); // LTZ: 1204, GEM 0
		wgemeinden.put(483, new WGemeindeImpl(483, Module.UR, "Bürglen (UR)", 483, "6463", "", 1205, 0, 0)); // LTZ: 1205, GEM 0
		wgemeinden.put(484, new WGemeindeImpl(484, Module.UR, "Erstfeld", 484, "6472", "", 1206, 0, 0)); // LTZ: 1206, GEM 0
		wgemeinden.put(485, new WGemeindeImpl(485, Module.UR, "Flüelen", 485, "6454", "", 1207, 0, 0)); // LTZ: 1207, GEM 0
		wgemeinden.put(486, new WGemeindeImpl(486, Module.UR, "Göschenen", 486, "6487", "", 1208, 0, 0)); // LTZ: 1208, GEM 0
		wgemeinden.put(487, new WGemeindeImpl(487, Module.UR, "Gurtnellen", 487, "6482", "", 1209, 0, 0)); // LTZ: 1209, GEM 0
		wgemeinden.put(488, new WGemeindeImpl(488, Module.UR, "Hospental", 488, "6493", "", 1210, 0, 0)); // LTZ: 1210, GEM 0
		wgemeinden.put(489, new WGemeindeImpl(489, Module.UR, "Isenthal", 489, "6461", "", 1211, 0, 0)); // LTZ: 1211, GEM 0
		wgemeinden.put(490, new WGemeindeImpl(490, Module.UR, "Realp", 490, "6491", "", 1212, 0, 0)); // LTZ: 1212, GEM 0
		wgemeinden.put(491, new WGemeindeImpl(491, Module.UR, "Schattdorf", 491, "6467", "", 1213, 0, 0)); // LTZ: 1213, GEM 0
		wgemeinden.put(492, new WGemeindeImpl(492, Module.UR, "Seedorf (UR)", 492, "6462", "", 1214, 0, 0)); // LTZ: 1214, GEM 0
		wgemeinden.put(493, new WGemeindeImpl(493, Module.UR, "Seelisberg", 493, "6377", "", 1215, 0, 0)); // LTZ: 1215, GEM 0
		wgemeinden.put(494, new WGemeindeImpl(494, Module.UR, "Silenen", 494, "6473", "", 1216, 0, 0)); // LTZ: 1216, GEM 0
		wgemeinden.put(495, new WGemeindeImpl(495, Module.UR, "Sisikon", 495, "6452", "", 1217, 0, 0)); // LTZ: 1217, GEM 0
		wgemeinden.put(496, new WGemeindeImpl(496, Module.UR, "Spiringen", 496, "6464", "", 1218, 0, 0)); // LTZ: 1218, GEM 0
		wgemeinden.put(497, new WGemeindeImpl(497, Module.UR, "Unterschächen", 497, "6465", "", 1219, 0, 0)); // LTZ: 1219, GEM 0
		wgemeinden.put(498, new WGemeindeImpl(498, Module.UR, "Wassen", 498, "6484", "", 1220, 0, 0)); // LTZ: 1220, GEM 0
		wgemeinden.put(3259, new WGemeindeImpl(3259, Module.UR, "Gurtnellen-Wiler", 3259, "6482", "", 1209, 0, 0)); // LTZ: 1209, GEM 0
		wgemeinden.put(3350, new WGemeindeImpl(3350, Module.UR, "Gurtnellen-Amsteg", 3350, "6482", "", 1209, 0, 0)); // LTZ: 1209, GEM 0
		wgemeinden.put(3351, new WGemeindeImpl(3351, Module.UR, "Gurtnellen-Silenen", 3351, "6482", "", 1209, 0, 0)); // LTZ: 1209, GEM 0
		wgemeinden.put(3352, new WGemeindeImpl(3352, Module.UR, "Silenen-Amsteg", 3352, "6473", "", 1216, 0, 0)); // LTZ: 1216, GEM 0
		wgemeinden.put(3353, new WGemeindeImpl(3353, Module.UR, "Silenen-Bristen", 3353, "6473", "", 1216, 0, 0)); // LTZ: 1216, GEM 0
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
