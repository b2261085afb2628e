/*
 * Holds a fixed table of Module.NE municipality records and serves it through the
 * IVGemeindeProvider lookups. A static initializer fills one shared HashMap once, when the class
 * is first initialized, keying each VGemeindeImpl by the same integer it receives as its first
 * constructor argument. Every instance reads that same map: getVGemeinde does a direct key lookup,
 * and getVGemeinden copies all values into a new list and sorts it with VGemeindeComparator on its
 * Name field. No method writes to the map, so its contents stay as the initializer left them.
 */
package com.beltavia.tax.data2014.generated;

import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.tax.data.IVGemeinde;
import com.beltavia.tax.data.IVGemeindeProvider;
import com.beltavia.tax.data.VGemeindeComparator;
import com.beltavia.tax.data.VGemeindeImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Instances hold no state of their own, so any number of them can be created and all of them see
 * the same static map.
 */
public class VGemeindenNE  implements IVGemeindeProvider{

	/**
	 * Static, so the map is built once and shared by all instances; it is written only inside the
	 * static block below, and every later access is a read.
	 */
	private static volatile HashMap<Integer,IVGemeinde> vgemeinden = new HashMap<Integer,IVGemeinde>();

	static {

		// Each put uses the record's own first argument as key, so getVGemeinde(2676) returns this
		// object. If two puts ever shared a key, HashMap would keep only the later record and the
		// earlier one would vanish from both lookups.
		vgemeinden.put(2676,new VGemeindeImpl(2676, Module.NE, 173, "Milvignes", "A l'", "Administration Communale", "Secrétariat d'impôts", "2012", "Milvignes", 6416, 15, 15, 1650, 0, 73, 0.0, WGemeindenNE.class, GemeindeSteuerFuesseNE.class));

		vgemeinden.put(2677,new VGemeindeImpl(2677, Module.NE, 173, "Bevaix", "A l'", "Administration Communale", "Secrétariat d'impôts", "2022", "Bevaix", 6402, 15, 15, 1650, 0, 20, 0.0, WGemeindenNE.class, GemeindeSteuerFuesseNE.class));

		vgemeinden.put(2679,new VGemeindeImpl(2679, Module.NE, 173, "Boudry", "A l'", "Administration Communale", "Secrétariat d'impôts", "2017", "Boudry", 6404, 15, 15, 1650, 0, 11, 0.0, WGemeindenNE.class, GemeindeSteuerFuesseNE.class));

		vgemeinden.put(2680,new VGemeindeImpl(2680, Module.NE, 173, "Brot-Dessous", "A l'", "Administration Communale", "Secrétariat d'impôts", "2149", "Brot-Dessous", 6405, 15, 15, 1650, 0, 19, 0.0, WGemeindenNE.class, GemeindeSteuerFuesseNE.class));

		vgemeinden.put(2682,new VGemeindeImpl(2682, Module.NE, 173, "Corcelles-Cormondrèche", "A l'", "Administration Communale", "Secrétariat d'impôts", "2035", "Corcelles-Cormondrèche", 6407, 15, 15, 1650, 0, 16, 0.0, WGemeindenNE.class, GemeindeSteuerFuesseNE.class));

		vgemeinden.put(2683,new VGemeindeImpl(2683, Module.NE, 173, "Cortaillod", "A l'", "Administration Communale", "Secrétariat d'impôts", "2016", "Cortaillod", 6408, 15, 15, 1650, 0, 12, 0.0, WGemeindenNE.class, GemeindeSteuerFuesseNE.class));

		vgemeinden.put(2684,new VGemeindeImpl(2684, Module.NE, 173, "Fresens", "A l'", "Administration Communale", "Secrétariat d'impôts", "2027", "Fresens", 6409, 15, 15, 1650, 0, 23, 0.0, WGemeindenNE.class, GemeindeSteuerFuesseNE.class));

		vgemeinden.put(2685,new VGemeindeImpl(2685, Module.NE, 173, "Gorgier", "A l'", "Administration Communale", "Secrétariat d'impôts", "2023", "Gorgier", 6410, 15, 15, 1650, 0, 21, 0.0, WGemeindenNE.class, GemeindeSteuerFuesseNE.class));

		vgemeinden.put(2686,new VGemeindeImpl(2686, Module.NE, 173, "Montalchez", "A l'", "Administration Communale", "Secrétariat d'impôts", "2027", "Montalchez", 6411, 15, 15, 1650, 0, 24, 0.0, WGemeindenNE.class, GemeindeSteuerFuesseNE.class));

		vgemeinden.put(2687,new VGemeindeImpl(2687, Module.NE, 173, "Peseux", "A l'", "Administration Communale", "Secrétariat d'impôts", "2034", "Peseux", 6412, 15, 15, 1650, 0, 15, 0.0, WGemeindenNE.class, GemeindeSteuerFuesseNE.class));

		vgemeinden.put(2688,new VGemeindeImpl(2688, Module.NE, 173, "Rochefort", "A l'", "Administration Communale", "Secrétariat d'impôts", "2019", "Rochefort", 6413, 15, 15, 1650, 0, 18, 0.0, WGemeindenNE.class, GemeindeSteuerFuesseNE.class));

		vgemeinden.put(2689,new VGemeindeImpl(2689, Module.NE, 173, "Saint-Aubin-Sauges", "A l'", "Administration Communale", "Secrétariat d'impôts", "2024", "Saint-Aubin-Sauges", 6414, 15, 15, 1650, 0, 22, 0.0, WGemeindenNE.class, GemeindeSteuerFuesseNE.class));

		vgemeinden.put(2690,new VGemeindeImpl(2690, Module.NE, 173, "Vaumarcus", "A l'", "Administration Communale", "Secrétariat d'impôts", "2028", "Vaumarcus", 6415, 15, 15, 1650, 0, 25, 0.0, WGemeindenNE.class, GemeindeSteuerFuesseNE.class));

		// From here the third argument moves from 173 to 174 and then 175. The entries are written
		// grouped by that value in ascending key order, but the HashMap keeps no insertion order,
		// so that grouping is not visible to callers.
		vgemeinden.put(2691,new VGemeindeImpl(2691, Module.NE, 174, "La Chaux-de-Fonds", "A l'", "Administration Communale", "Secrétariat d'impôts", "2300", "La Chaux-de-Fonds", 6421, 15, 15, 1650, 0, 60, 0.0, WGemeindenNE.class, GemeindeSteuerFuesseNE.class));

		vgemeinden.put(2692,new VGemeindeImpl(2692, Module.NE, 174, "Les Planchettes", "A l'", "Administration Communale", "Secrétariat d'impôts", "2325", "Les Planchettes", 6422, 15, 15, 1650, 0, 61, 0.0, WGemeindenNE.class, GemeindeSteuerFuesseNE.class));

		vgemeinden.put(2693,new VGemeindeImpl(2693, Module.NE, 174, "La Sagne", "A l'", "Administration Communale", "Secrétariat d'impôts", "2314", "La Sagne", 6423, 15, 15, 1650, 0, 62, 0.0, WGemeindenNE.class, GemeindeSteuerFuesseNE.class));

		vgemeinden.put(2694,new VGemeindeImpl(2694, Module.NE, 175, "Les Brenets", "A l'", "Administration Communale", "Secrétariat d'impôts", "2416", "Les Brenets", 6431, 15, 15, 1650, 0, 54, 0.0, WGemeindenNE.class, GemeindeSteuerFuesseNE.class));

		vgemeinden.put(2695,new VGemeindeImpl(2695, Module.NE, 175, "La Brévine", "A l'", "Administration Communale", "Secrétariat d'impôts", "2406", "La Brévine", 6432, 15, 15, 1650, 0, 56, 0.0, WGemeindenNE.class, GemeindeSteuerFuesseNE.class));

		vgemeinden.put(2696,new VGemeindeImpl(2696, Module.NE, 175, "Brot-Plamboz", "A l'", "Administration Communale", "Secrétariat d'impôts", "2318", "Brot-Plamboz", 6433, 15, 15, 1650, 0, 59, 0.0, WGemeindenNE.class, GemeindeSteuerFuesseNE.class));

		vgemeinden.put(2697,new VGemeindeImpl(2697, Module.NE, 175, "Le Cerneux-Péquignot", "A l'", "Administration Communale", "Secrétariat d'impôts", "2414", "Le Cerneux-Péquignot", 6434, 15, 15, 1650, 0, 55, 0.0, WGemeindenNE.class, GemeindeSteuerFuesseNE.class));

		vgemeinden.put(2698,new VGemeindeImpl(2698, Module.NE, 175, "La Chaux-du-Milieu", "A l'", "Administration Communale", "Secrétariat d'impôts", "2405", "La Chaux-du-Milieu", 6435, 15, 15, 1650, 0, 57, 0.0, WGemeindenNE.class, GemeindeSteuerFuesseNE.class));

		vgemeinden.put(2699,new VGemeindeImpl(2699, Module.NE, 175, "Le Locle", "A l'", "Administration Communale", "Secrétariat d'impôts", "2400", "Le Locle", 6436, 15, 15, 1650, 0, 53, 0.0, WGemeindenNE.class, GemeindeSteuerFuesseNE.class));

		vgemeinden.put(2700,new VGemeindeImpl(2700, Module.NE, 175, "Les Ponts-de-Martel", "A l'", "Administration Communale", "Secrétariat d'impôts", "2316", "Les Ponts-de-Martel", 6437, 15, 15, 1650, 0, 58, 0.0, WGemeindenNE.class, GemeindeSteuerFuesseNE.class));

		// Every entry passing 176, including key 3255 further down, passes 1627 in the two slots
		// where all other entries in this table pass 15.
		vgemeinden.put(2701,new VGemeindeImpl(2701, Module.NE, 176, "Cornaux NE", "A l'", "Administration Communale", "Secrétariat d'impôts", "2087", "Cornaux NE", 6451, 1627, 1627, 1650, 0, 6, 0.0, WGemeindenNE.class, GemeindeSteuerFuesseNE.class));

		vgemeinden.put(2702,new VGemeindeImpl(2702, Module.NE, 176, "Cressier", "A l'", "Administration Communale", "Secrétariat d'impôts", "2088", "Cressier", 6452, 1627, 1627, 1650, 0, 7, 0.0, WGemeindenNE.class, GemeindeSteuerFuesseNE.class));

		vgemeinden.put(2703,new VGemeindeImpl(2703, Module.NE, 176, "Enges", "A l'", "Administration Communale", "Secrétariat d'impôts", "2073", "Enges", 6453, 1627, 1627, 1650, 0, 8, 0.0, WGemeindenNE.class, GemeindeSteuerFuesseNE.class));

		vgemeinden.put(2704,new VGemeindeImpl(2704, Module.NE, 176, "Hauterive", "A l'", "Administration Communale", "Secrétariat d'impôts", "2068", "Hauterive", 6454, 1627, 1627, 1650, 0, 2, 0.0, WGemeindenNE.class, GemeindeSteuerFuesseNE.class));

		vgemeinden.put(2705,new VGemeindeImpl(2705, Module.NE, 176, "Le Landeron", "A l'", "Administration Communale", "Secrétariat d'impôts", "2525", "Le Landeron", 6455, 1627, 1627, 1650, 0, 9, 0.0, WGemeindenNE.class, GemeindeSteuerFuesseNE.class));

		vgemeinden.put(2706,new VGemeindeImpl(2706, Module.NE, 176, "Lignières", "A l'", "Administration Communale", "Secrétariat d'impôts", "2523", "Lignières", 6456, 1627, 1627, 1650, 0, 10, 0.0, WGemeindenNE.class, GemeindeSteuerFuesseNE.class));

		// Differs from the other 176 entries only in its sixth and seventh text arguments; its
		// numeric arguments follow the same pattern as the rest of that group.
		vgemeinden.put(2708,new VGemeindeImpl(2708, Module.NE, 176, "Neuchâtel", "A l'", "Administration Fiscale", "", "2000", "Neuchâtel", 6458, 1627, 1627, 1650, 0, 1, 0.0, WGemeindenNE.class, GemeindeSteuerFuesseNE.class));

		vgemeinden.put(2709,new VGemeindeImpl(2709, Module.NE, 176, "Saint-Blaise", "A l'", "Administration Communale", "Secrétariat d'impôts", "2072", "Saint-Blaise", 6459, 1627, 1627, 1650, 0, 3, 0.0, WGemeindenNE.class, GemeindeSteuerFuesseNE.class));

		// Keys are not contiguous: ids such as 2678, 2681, 2707 or 2710 have no entry, and
		// getVGemeinde returns null for them.
		vgemeinden.put(2711,new VGemeindeImpl(2711, Module.NE, 177, "Val-de-Ruz", "A l'", "Administration Communale", "Secrétariat d'impôts", "2043", "Val-de-Ruz", 6487, 15, 15, 1650, 0, 74, 0.0, WGemeindenNE.class, GemeindeSteuerFuesseNE.class));

		vgemeinden.put(2725,new VGemeindeImpl(2725, Module.NE, 177, "Valangin", "A l'", "Administration Communale", "Secrétariat d'impôts", "2042", "Valangin", 6485, 15, 15, 1650, 0, 49, 0.0, WGemeindenNE.class, GemeindeSteuerFuesseNE.class));

		vgemeinden.put(2730,new VGemeindeImpl(2730, Module.NE, 178, "La Côte-aux-Fées", "A l'", "Administration Communale", "Secrétariat d'impôts", "2117", "La Côte-aux-Fées", 6504, 15, 15, 1650, 0, 33, 0.0, WGemeindenNE.class, GemeindeSteuerFuesseNE.class));

		vgemeinden.put(2737,new VGemeindeImpl(2737, Module.NE, 178, "Les Verrières", "A l'", "Administration Communale", "Secrétariat d'impôts", "2126", "Les Verrières", 6511, 15, 15, 1650, 0, 35, 0.0, WGemeindenNE.class, GemeindeSteuerFuesseNE.class));

		// Keys 3255 and 3256 lie outside the 2676–2737 range of the other keys yet sit in the same
		// map, so membership cannot be inferred from a numeric range.
		vgemeinden.put(3255,new VGemeindeImpl(3255, Module.NE, 176, "La Tène", "A l'", "Administration Communale", "Secrétariat d'impôts", "2074", "La Tène", 6461, 1627, 1627, 1650, 0, 71, 0.0, WGemeindenNE.class, GemeindeSteuerFuesseNE.class));

		vgemeinden.put(3256,new VGemeindeImpl(3256, Module.NE, 178, "Val-de-Travers", "A l'", "Administration Communale", "Secrétariat d'impôts", "2112", "Val-de-Travers", 6512, 15, 15, 1650, 0, 72, 0.0, WGemeindenNE.class, GemeindeSteuerFuesseNE.class));


	}

	@Override
	public IVGemeinde getVGemeinde(int id) {
		// HashMap.get returns null for an id with no entry, so callers must handle null rather
		// than expect an exception. The int argument is boxed to Integer, matching the Integer
		// keys stored by the initializer.
		return vgemeinden.get(id);
	}

	/**
	 * Returns a new list on each call; adding, removing or reordering its elements does not touch
	 * the shared map, though the IVGemeinde objects in it are the same instances the map holds.
	 */
	public List<IVGemeinde> getVGemeinden() {
		// values() is not a List and has no defined order, so it is copied into an ArrayList that
		// Collections.sort can reorder in place.
		ArrayList<IVGemeinde> retval = new ArrayList<IVGemeinde>(vgemeinden.values());
		// The sort runs on every call over all 37 entries; the resulting order depends entirely on
		// VGemeindeComparator with Field.Name.
		Collections.sort(retval, new VGemeindeComparator(VGemeindeComparator.Field.Name));
		return retval;
	}

}
