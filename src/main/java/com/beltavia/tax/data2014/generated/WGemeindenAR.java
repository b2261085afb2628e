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
 * Provides the fixed table of WGemeindeImpl entries for Module.AR, keyed by the entry's own id,
 * in the shape of {@link WGemeindenBE}. The sources hold no list of the places of residence of
 * Appenzell Ausserrhoden, so each political commune of {@link VGemeindenAR} gives one place: its id is
 * the commune's id, its name and postcode are the commune's, and the seventh argument is the
 * commune's BFS number. The sources hold no code or GEM number for these places, so the sixth
 * argument is empty and the eighth is 0.
 */
public class WGemeindenAR implements IWGemeindeProvider {
	private static volatile HashMap<Integer, IWGemeinde> wgemeinden = new HashMap<Integer, IWGemeinde>();
	static {
		// Each key must equal the first constructor argument; the fourth is the id of the
		// political commune in VGemeindenAR.
		wgemeinden.put(1022, new WGemeindeImpl(1022, Module.AR, "Wolfhalden", 1022, "9427", "", 3038, 0, 0)); // LTZ: 3038, GEM 0
		wgemeinden.put(1207, new WGemeindeImpl(1207, Module.AR, "Herisau", 1207, "9102", "", 3001, 0, 0)); // LTZ: 3001, GEM 0
		wgemeinden.put(1208, new WGemeindeImpl(1208, Module.AR, "Hundwil", 1208, "9064", "", 3002, 0, 0)); // LTZ: 3002, GEM 0
		wgemeinden.put(1209, new WGemeindeImpl(1209, Module.AR, "Schönengrund", 1209, "9105", "", 3003, 0, 0)); // LTZ: 3003, GEM 0
		wgemeinden.put(1210, new WGemeindeImpl(1210, Module.AR, "Schwellbrunn", 1210, "9103", "", 3004, 0, 0)); // LTZ: 3004, GEM 0
		wgemeinden.put(1211, new WGemeindeImpl(1211, Module.AR, "Stein AR", 1211, "9063", "", 3005, 0, 0)); // LTZ: 3005, GEM 0
		wgemeinden.put(1212, new WGemeindeImpl(1212, Module.AR, "Urnäsch", 1212, "9107", "", 3006, 0, 0)); // LTZ: 3006, GEM 0
		wgemeinden.put(1213, new WGemeindeImpl(1213, Module.AR, "Waldstatt", 1213, "9104", "", 3007, 0, 0)); // LTZ: 3007, GEM 0
		wgemeinden.put(1214, new WGemeindeImpl(1214, Module.AR, "Bühler", 1214, "9055", "", 3021, 0, 0)); // LTZ: 3021, GEM 0
		wgemeinden.put(1215, new WGemeindeImpl(1215, Module.AR, "Gais", 1215, "9056", "", 3022, 0, 0)); // LTZ: 3022, GEM 0
		wgemeinden.put(1216, new WGemeindeImpl(1216, Module.AR, "Speicher", 1216, "9042", "", 3023, 0, 0)); // LTZ: 3023, GEM 0
		wgemeinden.put(1217, new WGemeindeImpl(1217, Module.AR, "Teufen (AR)", 1217, "9053", "", 3024, 0, 0)); // LTZ: 3024, GEM 0
		wgemeinden.put(1218, new WGemeindeImpl(1218, Module.AR, "Trogen", 1218, "9043", "", 3025, 0, 0)); // LTZ: 3025, GEM 0
		wgemeinden.put(1219, new WGemeindeImpl(1219, Module.AR, "Grub (AR)", 1219, "9035", "", 3031, 0, 0)); // LTZ: 3031, GEM 0
		wgemeinden.put(1220, new WGemeindeImpl(1220, Module.AR, "Heiden", 1220, "9410", "", 3032, 0, 0)); // LTZ: 3032, GEM 0
		wgemeinden.put(1221, new WGemeindeImpl(1221, Module.AR, "Lutzenberg", 1221, "9426", "", 3033, 0, 0)); // LTZ: 3033, GEM 0
		wgemeinden.put(1222, new WGemeindeImpl(1222, Module.AR, "Rehetobel", 1222, "9038", "", 3034, 0, 0)); // LTZ: 3034, GEM 0
		wgemeinden.put(1223, new WGemeindeImpl(1223, Module.AR, "Reute (AR)", 1223, "9411", "", 3035, 0, 0)); // LTZ: 3035, GEM 0
		wgemeinden.put(1224, new WGemeindeImpl(1224, Module.AR, "Wald (AR)", 1224, "9044", "", 3036, 0, 0)); // LTZ: 3036, GEM 0
		wgemeinden.put(1225, new WGemeindeImpl(1225, Module.AR, "Walzenhausen", 1225, "9428", "", 3037, 0, 0)); // LTZ: 3037, GEM 0
		wgemeinden.put(3337, new WGemeindeImpl(3337, Module.AR, "Hundwil (Haslen)", 3337, "9064", "", 3002, 0, 0)); // LTZ: 3002, GEM 0
		wgemeinden.put(3338, new WGemeindeImpl(3338, Module.AR, "Lutzenberg (Wienacht-Tobel)", 3338, "9426", "", 3033, 0, 0)); // LTZ: 3033, GEM 0
		wgemeinden.put(3339, new WGemeindeImpl(3339, Module.AR, "Stein AR (Haslen)", 3339, "9042", "", 3023, 0, 0)); // LTZ: 3023, GEM 0
		wgemeinden.put(3340, new WGemeindeImpl(3340, Module.AR, "Wolfhalden (Thal)", 3340, "9427", "", 3038, 0, 0)); // LTZ: 3038, GEM 0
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
