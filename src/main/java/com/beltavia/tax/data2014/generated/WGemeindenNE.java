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
 * Provides the fixed table of WGemeindeImpl entries for Module.NE, keyed by the entry's own id,
 * in the shape of {@link WGemeindenBE}. The sources hold no list of the places of residence of
 * Neuenburg, so each political commune of {@link VGemeindenNE} gives one place: its id is
 * the commune's id, its name and postcode are the commune's, and the seventh argument is the
 * commune's BFS number. The sources hold no code or GEM number for these places, so the sixth
 * argument is empty and the eighth is 0.
 */
public class WGemeindenNE implements IWGemeindeProvider {
	private static volatile HashMap<Integer, IWGemeinde> wgemeinden = new HashMap<Integer, IWGemeinde>();
	static {
		// Each key must equal the first constructor argument; the fourth is the id of the
		// political commune in VGemeindenNE.
		wgemeinden.put(2676, new WGemeindeImpl(2676, Module.NE, "Milvignes", 2676, "2012", "", 6416, 0, 0)); // LTZ: 6416, GEM 0
		wgemeinden.put(2677, new WGemeindeImpl(2677, Module.NE, "Bevaix", 2677, "2022", "", 6402, 0, 0)); // LTZ: 6402, GEM 0
		wgemeinden.put(2679, new WGemeindeImpl(2679, Module.NE, "Boudry", 2679, "2017", "", 6404, 0, 0)); // LTZ: 6404, GEM 0
		wgemeinden.put(2680, new WGemeindeImpl(2680, Module.NE, "Brot-Dessous", 2680, "2149", "", 6405, 0, 0)); // LTZ: 6405, GEM 0
		wgemeinden.put(2682, new WGemeindeImpl(2682, Module.NE, "Corcelles-Cormondrèche", 2682, "2035", "", 6407, 0, 0)); // LTZ: 6407, GEM 0
		wgemeinden.put(2683, new WGemeindeImpl(2683, Module.NE, "Cortaillod", 2683, "2016", "", 6408, 0, 0)); // LTZ: 6408, GEM 0
		wgemeinden.put(2684, new WGemeindeImpl(2684, Module.NE, "Fresens", 2684, "2027", "", 6409, 0, 0)); // LTZ: 6409, GEM 0
		wgemeinden.put(2685, new WGemeindeImpl(2685, Module.NE, "Gorgier", 2685, "2023", "", 6410, 0, 0)); // LTZ: 6410, GEM 0
		wgemeinden.put(2686, new WGemeindeImpl(2686, Module.NE, "Montalchez", 2686, "2027", "", 6411, 0, 0)); // LTZ: 6411, GEM 0
		wgemeinden.put(2687, new WGemeindeImpl(2687, Module.NE, "Peseux", 2687, "2034", "", 6412, 0, 0)); // LTZ: 6412, GEM 0
		wgemeinden.put(2688, new WGemeindeImpl(2688, Module.NE, "Rochefort", 2688, "2019", "", 6413, 0, 0)); // LTZ: 6413, GEM 0
		wgemeinden.put(2689, new WGemeindeImpl(2689, Module.NE, "Saint-Aubin-Sauges", 2689, "2024", "", 6414, 0, 0)); // LTZ: 6414, GEM 0
		wgemeinden.put(2690, new WGemeindeImpl(2690, Module.NE, "Vaumarcus", 2690, "2028", "", 6415, 0, 0)); // LTZ: 6415, GEM 0
		wgemeinden.put(2691, new WGemeindeImpl(2691, Module.NE, "La Chaux-de-Fonds", 2691, "2300", "", 6421, 0, 0)); // LTZ: 6421, GEM 0
		wgemeinden.put(2692, new WGemeindeImpl(2692, Module.NE, "Les Planchettes", 2692, "2325", "", 6422, 0, 0)); // LTZ: 6422, GEM 0
		wgemeinden.put(2693, new WGemeindeImpl(2693, Module.NE, "La Sagne", 2693, "2314", "", 6423, 0, 0)); // LTZ: 6423, GEM 0
		wgemeinden.put(2694, new WGemeindeImpl(2694, Module.NE, "Les Brenets", 2694, "2416", "", 6431, 0, 0)); // LTZ: 6431, GEM 0
		wgemeinden.put(2695, new WGemeindeImpl(2695, Module.NE, "La Brévine", 2695, "2406", "", 6432, 0, 0)); // LTZ: 6432, GEM 0
		wgemeinden.put(2696, new WGemeindeImpl(2696, Module.NE, "Brot-Plamboz", 2696, "2318", "", 6433, 0, 0)); // LTZ: 6433, GEM 0
		wgemeinden.put(2697, new WGemeindeImpl(2697, Module.NE, "Le Cerneux-Péquignot", 2697, "2414", "", 6434, 0, 0)); // LTZ: 6434, GEM 0
		wgemeinden.put(2698, new WGemeindeImpl(2698, Module.NE, "La Chaux-du-Milieu", 2698, "2405", "", 6435, 0, 0)); // LTZ: 6435, GEM 0
		wgemeinden.put(2699, new WGemeindeImpl(2699, Module.NE, "Le Locle", 2699, "2400", "", 6436, 0, 0)); // LTZ: 6436, GEM 0
		wgemeinden.put(2700, new WGemeindeImpl(2700, Module.NE, "Les Ponts-de-Martel", 2700, "2316", "", 6437, 0, 0)); // LTZ: 6437, GEM 0
		wgemeinden.put(2701, new WGemeindeImpl(2701, Module.NE, "Cornaux NE", 2701, "2087", "", 6451, 0, 0)); // LTZ: 6451, GEM 0
		wgemeinden.put(2702, new WGemeindeImpl(2702, Module.NE, "Cressier", 2702, "2088", "", 6452, 0, 0)); // LTZ: 6452, GEM 0
		wgemeinden.put(2703, new WGemeindeImpl(2703, Module.NE, "Enges", 2703, "2073", "", 6453, 0, 0)); // LTZ: 6453, GEM 0
		wgemeinden.put(2704, new WGemeindeImpl(2704, Module.NE, "Hauterive", 2704, "2068", "", 6454, 0, 0)); // LTZ: 6454, GEM 0
		wgemeinden.put(2705, new WGemeindeImpl(2705, Module.NE, "Le Landeron", 2705, "2525", "", 6455, 0, 0)); // LTZ: 6455, GEM 0
		wgemeinden.put(2706, new WGemeindeImpl(2706, Module.NE, "Lignières", 2706, "2523", "", 6456, 0, 0)); // LTZ: 6456, GEM 0
		wgemeinden.put(2708, new WGemeindeImpl(2708, Module.NE, "Neuchâtel", 2708, "2000", "", 6458, 0, 0)); // LTZ: 6458, GEM 0
		wgemeinden.put(2709, new WGemeindeImpl(2709, Module.NE, "Saint-Blaise", 2709, "2072", "", 6459, 0, 0)); // LTZ: 6459, GEM 0
		wgemeinden.put(2711, new WGemeindeImpl(2711, Module.NE, "Val-de-Ruz", 2711, "2043", "", 6487, 0, 0)); // LTZ: 6487, GEM 0
		wgemeinden.put(2725, new WGemeindeImpl(2725, Module.NE, "Valangin", 2725, "2042", "", 6485, 0, 0)); // LTZ: 6485, GEM 0
		wgemeinden.put(2730, new WGemeindeImpl(2730, Module.NE, "La Côte-aux-Fées", 2730, "2117", "", 6504, 0, 0)); // LTZ: 6504, GEM 0
		wgemeinden.put(2737, new WGemeindeImpl(2737, Module.NE, "Les Verrières", 2737, "2126", "", 6511, 0, 0)); // LTZ: 6511, GEM 0
		wgemeinden.put(3255, new WGemeindeImpl(3255, Module.NE, "La Tène", 3255, "2074", "", 6461, 0, 0)); // LTZ: 6461, GEM 0
		wgemeinden.put(3256, new WGemeindeImpl(3256, Module.NE, "Val-de-Travers", 3256, "2112", "", 6512, 0, 0)); // LTZ: 6512, GEM 0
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
