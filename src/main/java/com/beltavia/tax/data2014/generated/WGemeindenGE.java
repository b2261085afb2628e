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
 * Provides the fixed table of WGemeindeImpl entries for Module.GE, keyed by the entry's own id,
 * in the shape of {@link WGemeindenBE}. The sources hold no list of the places of residence of
 * Genf, so each political commune of {@link VGemeindenGE} gives one place: its id is
 * the commune's id, its name and postcode are the commune's, and the seventh argument is the
 * commune's BFS number. The sources hold no code or GEM number for these places, so the sixth
 * argument is empty and the eighth is 0.
 */
public class WGemeindenGE implements IWGemeindeProvider {
	private static volatile HashMap<Integer, IWGemeinde> wgemeinden = new HashMap<Integer, IWGemeinde>();
	static {
		// Each key must equal the first constructor argument; the fourth is the id of the
		// political commune in VGemeindenGE.
		wgemeinden.put(2738, new WGemeindeImpl(2738, Module.GE, "Aire-la-Ville", 2738, "1288", "", 6601, 0, 0)); // LTZ: 6601, GEM 0
		wgemeinden.put(2739, new WGemeindeImpl(2739, Module.GE, "Anières", 2739, "1247", "", 6602, 0, 0)); // LTZ: 6602, GEM 0
		wgemeinden.put(2740, new WGemeindeImpl(2740, Module.GE, "Avully", 2740, "1237", "", 6603, 0, 0)); // LTZ: 6603, GEM 0
		wgemeinden.put(2741, new WGemeindeImpl(2741, Module.GE, "Avusy", 2741, "1285", "", 6604, 0, 0)); // LTZ: 6604, GEM 0
		wgemeinden.put(2742, new WGemeindeImpl(2742, Module.GE, "Bardonnex", 2742, "1257", "", 6605, 0, 0)); // LTZ: 6605, GEM 0
		wgemeinden.put(2743, new WGemeindeImpl(2743, Module.GE, "Bellevue", 2743, "1293", "", 6606, 0, 0)); // LTZ: 6606, GEM 0
		wgemeinden.put(2744, new WGemeindeImpl(2744, Module.GE, "Bernex", 2744, "1233", "", 6607, 0, 0)); // LTZ: 6607, GEM 0
		wgemeinden.put(2745, new WGemeindeImpl(2745, Module.GE, "Carouge", 2745, "1227", "", 6608, 0, 0)); // LTZ: 6608, GEM 0
		wgemeinden.put(2746, new WGemeindeImpl(2746, Module.GE, "Cartigny", 2746, "1236", "", 6609, 0, 0)); // LTZ: 6609, GEM 0
		wgemeinden.put(2747, new WGemeindeImpl(2747, Module.GE, "Céligny", 2747, "1298", "", 6610, 0, 0)); // LTZ: 6610, GEM 0
		wgemeinden.put(2748, new WGemeindeImpl(2748, Module.GE, "Chancy", 2748, "1284", "", 6611, 0, 0)); // LTZ: 6611, GEM 0
		wgemeinden.put(2749, new WGemeindeImpl(2749, Module.GE, "Chêne-Bougeries", 2749, "1224", "", 6612, 0, 0)); // LTZ: 6612, GEM 0
		wgemeinden.put(2750, new WGemeindeImpl(2750, Module.GE, "Chêne-Bourg", 2750, "1225", "", 6613, 0, 0)); // LTZ: 6613, GEM 0
		wgemeinden.put(2751, new WGemeindeImpl(2751, Module.GE, "Choulex", 2751, "1244", "", 6614, 0, 0)); // LTZ: 6614, GEM 0
		wgemeinden.put(2752, new WGemeindeImpl(2752, Module.GE, "Collex-Bossy", 2752, "1239", "", 6615, 0, 0)); // LTZ: 6615, GEM 0
		wgemeinden.put(2753, new WGemeindeImpl(2753, Module.GE, "Collonge-Bellerive", 2753, "1245", "", 6616, 0, 0)); // LTZ: 6616, GEM 0
		wgemeinden.put(2754, new WGemeindeImpl(2754, Module.GE, "Cologny", 2754, "1223", "", 6617, 0, 0)); // LTZ: 6617, GEM 0
		wgemeinden.put(2755, new WGemeindeImpl(2755, Module.GE, "Confignon", 2755, "1232", "", 6618, 0, 0)); // LTZ: 6618, GEM 0
		wgemeinden.put(2756, new WGemeindeImpl(2756, Module.GE, "Corsier", 2756, "1246", "", 6619, 0, 0)); // LTZ: 6619, GEM 0
		wgemeinden.put(2757, new WGemeindeImpl(2757, Module.GE, "Dardagny", 2757, "1283", "", 6620, 0, 0)); // LTZ: 6620, GEM 0
		wgemeinden.put(2758, new WGemeindeImpl(2758, Module.GE, "Genève", 2758, "1200", "", 6621, 0, 0)); // LTZ: 6621, GEM 0
		wgemeinden.put(2759, new WGemeindeImpl(2759, Module.GE, "Genthod", 2759, "1294", "", 6622, 0, 0)); // LTZ: 6622, GEM 0
		wgemeinden.put(2760, new WGemeindeImpl(2760, Module.GE, "Grand-Saconnex", 2760, "1218", "", 6623, 0, 0)); // LTZ: 6623, GEM 0
		wgemeinden.put(2761, new WGemeindeImpl(2761, Module.GE, "Gy", 2761, "1251", "", 6624, 0, 0)); // LTZ: 6624, GEM 0
		wgemeinden.put(2762, new WGemeindeImpl(2762, Module.GE, "Hermance", 2762, "1248", "", 6625, 0, 0)); // LTZ: 6625, GEM 0
		wgemeinden.put(2763, new WGemeindeImpl(2763, Module.GE, "Jussy", 2763, "1254", "", 6626, 0, 0)); // LTZ: 6626, GEM 0
		wgemeinden.put(2764, new WGemeindeImpl(2764, Module.GE, "Laconnex", 2764, "1287", "", 6627, 0, 0)); // LTZ: 6627, GEM 0
		wgemeinden.put(2765, new WGemeindeImpl(2765, Module.GE, "Lancy", 2765, "1212", "", 6628, 0, 0)); // LTZ: 6628, GEM 0
		wgemeinden.put(2766, new WGemeindeImpl(2766, Module.GE, "Meinier", 2766, "1252", "", 6629, 0, 0)); // LTZ: 6629, GEM 0
		wgemeinden.put(2767, new WGemeindeImpl(2767, Module.GE, "Meyrin", 2767, "1217", "", 6630, 0, 0)); // LTZ: 6630, GEM 0
		wgemeinden.put(2768, new WGemeindeImpl(2768, Module.GE, "Onex", 2768, "1213", "", 6631, 0, 0)); // LTZ: 6631, GEM 0
		wgemeinden.put(2769, new WGemeindeImpl(2769, Module.GE, "Perly-Certoux", 2769, "1258", "", 6632, 0, 0)); // LTZ: 6632, GEM 0
		wgemeinden.put(2770, new WGemeindeImpl(2770, Module.GE, "Plan-les-Ouates", 2770, "1228", "", 6633, 0, 0)); // LTZ: 6633, GEM 0
		wgemeinden.put(2771, new WGemeindeImpl(2771, Module.GE, "Pregny-Chambésy", 2771, "1292", "", 6634, 0, 0)); // LTZ: 6634, GEM 0
		wgemeinden.put(2772, new WGemeindeImpl(2772, Module.GE, "Presinge", 2772, "1243", "", 6635, 0, 0)); // LTZ: 6635, GEM 0
		wgemeinden.put(2773, new WGemeindeImpl(2773, Module.GE, "Puplinge", 2773, "1241", "", 6636, 0, 0)); // LTZ: 6636, GEM 0
		wgemeinden.put(2774, new WGemeindeImpl(2774, Module.GE, "Russin", 2774, "1281", "", 6637, 0, 0)); // LTZ: 6637, GEM 0
		wgemeinden.put(2775, new WGemeindeImpl(2775, Module.GE, "Satigny", 2775, "1242", "", 6638, 0, 0)); // LTZ: 6638, GEM 0
		wgemeinden.put(2776, new WGemeindeImpl(2776, Module.GE, "Soral", 2776, "1286", "", 6639, 0, 0)); // LTZ: 6639, GEM 0
		wgemeinden.put(2777, new WGemeindeImpl(2777, Module.GE, "Thônex", 2777, "1226", "", 6640, 0, 0)); // LTZ: 6640, GEM 0
		wgemeinden.put(2778, new WGemeindeImpl(2778, Module.GE, "Troinex", 2778, "1256", "", 6641, 0, 0)); // LTZ: 6641, GEM 0
		wgemeinden.put(2779, new WGemeindeImpl(2779, Module.GE, "Vandoeuvres", 2779, "1253", "", 6642, 0, 0)); // LTZ: 6642, GEM 0
		wgemeinden.put(2780, new WGemeindeImpl(2780, Module.GE, "Vernier", 2780, "1214", "", 6643, 0, 0)); // LTZ: 6643, GEM 0
		wgemeinden.put(2781, new WGemeindeImpl(2781, Module.GE, "Versoix", 2781, "1290", "", 6644, 0, 0)); // LTZ: 6644, GEM 0
		wgemeinden.put(2782, new WGemeindeImpl(2782, Module.GE, "Veyrier", 2782, "1255", "", 6645, 0, 0)); // LTZ: 6645, GEM 0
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
