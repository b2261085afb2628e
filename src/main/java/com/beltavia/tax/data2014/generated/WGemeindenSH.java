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
 * Provides the fixed table of WGemeindeImpl entries for Module.SH, keyed by the entry's own id,
 * in the shape of {@link WGemeindenBE}. The sources hold no list of the places of residence of
 * Schaffhausen, so each political commune of {@link VGemeindenSH} gives one place: its id is
 * the commune's id, its name and postcode are the commune's, and the seventh argument is the
 * commune's BFS number. The sources hold no code or GEM number for these places, so the sixth
 * argument is empty and the eighth is 0.
 */
public class WGemeindenSH implements IWGemeindeProvider {
	private static volatile HashMap<Integer, IWGemeinde> wgemeinden = new HashMap<Integer, IWGemeinde>();
	static {
		// Each key must equal the first constructor argument; the fourth is the id of the
		// political commune in VGemeindenSH.
		wgemeinden.put(991, new WGemeindeImpl(991, Module.SH, "Gächlingen", 991, "8214", "", 2901, 0, 0)); // LTZ: 2901, GEM 0
		wgemeinden.put(992, new WGemeindeImpl(992, Module.SH, "Beringen (Guntmadingen)", 992, "8223", "", 2902, 0, 0)); // LTZ: 2902, GEM 0
		wgemeinden.put(993, new WGemeindeImpl(993, Module.SH, "Löhningen", 993, "8224", "", 2903, 0, 0)); // LTZ: 2903, GEM 0
		wgemeinden.put(994, new WGemeindeImpl(994, Module.SH, "Neunkirch", 994, "8213", "", 2904, 0, 0)); // LTZ: 2904, GEM 0
		wgemeinden.put(999, new WGemeindeImpl(999, Module.SH, "Büttenhardt", 999, "8236", "", 2914, 0, 0)); // LTZ: 2914, GEM 0
		wgemeinden.put(1000, new WGemeindeImpl(1000, Module.SH, "Dörflingen", 1000, "8239", "", 2915, 0, 0)); // LTZ: 2915, GEM 0
		wgemeinden.put(1002, new WGemeindeImpl(1002, Module.SH, "Lohn", 1002, "8235", "", 2917, 0, 0)); // LTZ: 2917, GEM 0
		wgemeinden.put(1004, new WGemeindeImpl(1004, Module.SH, "Stetten", 1004, "8234", "", 2919, 0, 0)); // LTZ: 2919, GEM 0
		wgemeinden.put(1005, new WGemeindeImpl(1005, Module.SH, "Thayngen", 1005, "8240", "", 2920, 0, 0)); // LTZ: 2920, GEM 0
		wgemeinden.put(1006, new WGemeindeImpl(1006, Module.SH, "Bargen", 1006, "8233", "", 2931, 0, 0)); // LTZ: 2931, GEM 0
		wgemeinden.put(1007, new WGemeindeImpl(1007, Module.SH, "Beringen", 1007, "8222", "", 2932, 0, 0)); // LTZ: 2932, GEM 0
		wgemeinden.put(1008, new WGemeindeImpl(1008, Module.SH, "Buchberg", 1008, "8454", "", 2933, 0, 0)); // LTZ: 2933, GEM 0
		wgemeinden.put(1010, new WGemeindeImpl(1010, Module.SH, "Merishausen", 1010, "8232", "", 2936, 0, 0)); // LTZ: 2936, GEM 0
		wgemeinden.put(1011, new WGemeindeImpl(1011, Module.SH, "Neuhausen", 1011, "8212", "", 2937, 0, 0)); // LTZ: 2937, GEM 0
		wgemeinden.put(1012, new WGemeindeImpl(1012, Module.SH, "Rüdlingen", 1012, "8455", "", 2938, 0, 0)); // LTZ: 2938, GEM 0
		wgemeinden.put(1013, new WGemeindeImpl(1013, Module.SH, "Schaffhausen", 1013, "8200", "", 2939, 0, 0)); // LTZ: 2939, GEM 0
		wgemeinden.put(1196, new WGemeindeImpl(1196, Module.SH, "Beggingen", 1196, "8228", "", 2951, 0, 0)); // LTZ: 2951, GEM 0
		wgemeinden.put(1197, new WGemeindeImpl(1197, Module.SH, "Schleitheim", 1197, "8226", "", 2952, 0, 0)); // LTZ: 2952, GEM 0
		wgemeinden.put(1198, new WGemeindeImpl(1198, Module.SH, "Siblingen", 1198, "8225", "", 2953, 0, 0)); // LTZ: 2953, GEM 0
		wgemeinden.put(1199, new WGemeindeImpl(1199, Module.SH, "Buch", 1199, "8263", "", 2961, 0, 0)); // LTZ: 2961, GEM 0
		wgemeinden.put(1200, new WGemeindeImpl(1200, Module.SH, "Hemishofen", 1200, "8261", "", 2962, 0, 0)); // LTZ: 2962, GEM 0
		wgemeinden.put(1201, new WGemeindeImpl(1201, Module.SH, "Ramsen", 1201, "8262", "", 2963, 0, 0)); // LTZ: 2963, GEM 0
		wgemeinden.put(1202, new WGemeindeImpl(1202, Module.SH, "Stein am Rhein", 1202, "8260", "", 2964, 0, 0)); // LTZ: 2964, GEM 0
		wgemeinden.put(1203, new WGemeindeImpl(1203, Module.SH, "Hallau", 1203, "8215", "", 2971, 0, 0)); // LTZ: 2971, GEM 0
		wgemeinden.put(1204, new WGemeindeImpl(1204, Module.SH, "Oberhallau", 1204, "8216", "", 2972, 0, 0)); // LTZ: 2972, GEM 0
		wgemeinden.put(1205, new WGemeindeImpl(1205, Module.SH, "Trasadingen", 1205, "8219", "", 2973, 0, 0)); // LTZ: 2973, GEM 0
		wgemeinden.put(1206, new WGemeindeImpl(1206, Module.SH, "Wilchingen", 1206, "8217", "", 2974, 0, 0)); // LTZ: 2974, GEM 0
		wgemeinden.put(3313, new WGemeindeImpl(3313, Module.SH, "Schaffhausen (Hemmental)", 3313, "8200", "", 2939, 0, 0)); // LTZ: 2939, GEM 0
		wgemeinden.put(3314, new WGemeindeImpl(3314, Module.SH, "Stein am Rhein (Burg)", 3314, "8260", "", 2964, 0, 0)); // LTZ: 2964, GEM 0
		wgemeinden.put(3315, new WGemeindeImpl(3315, Module.SH, "Thayngen (Unterer Reiat)", 3315, "8240", "", 2920, 0, 0)); // LTZ: 2920, GEM 0
		wgemeinden.put(3316, new WGemeindeImpl(3316, Module.SH, "Wilchingen (Osterfingen)", 3316, "8217", "", 2974, 0, 0)); // LTZ: 2974, GEM 0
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
