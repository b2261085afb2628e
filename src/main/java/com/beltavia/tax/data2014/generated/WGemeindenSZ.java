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
 * Provides the fixed table of WGemeindeImpl entries for Module.SZ, keyed by the entry's own id,
 * in the shape of {@link WGemeindenBE}. The sources hold no list of the places of residence of
 * Schwyz, so each political commune of {@link VGemeindenSZ} gives one place: its id is
 * the commune's id, its name and postcode are the commune's, and the seventh argument is the
 * commune's BFS number. The sources hold no code or GEM number for these places, so the sixth
 * argument is empty and the eighth is 0.
 */
public class WGemeindenSZ implements IWGemeindeProvider {
	private static volatile HashMap<Integer, IWGemeinde> wgemeinden = new HashMap<Integer, IWGemeinde>();
	static {
		// Each key must equal the first constructor argument; the fourth is the id of the
		// political commune in VGemeindenSZ.
		wgemeinden.put(499, new WGemeindeImpl(499, Module.SZ, "Einsiedeln", 499, "8840", "", 1301, 0, 0)); // LTZ: 1301, GEM 0
		wgemeinden.put(511, new WGemeindeImpl(511, Module.SZ, "Gersau", 511, "6442", "", 1311, 0, 0)); // LTZ: 1311, GEM 0
		wgemeinden.put(512, new WGemeindeImpl(512, Module.SZ, "Feusisberg", 512, "8835", "", 1321, 0, 0)); // LTZ: 1321, GEM 0
		wgemeinden.put(513, new WGemeindeImpl(513, Module.SZ, "Freienbach", 513, "8807", "", 1322, 0, 0)); // LTZ: 1322, GEM 0
		wgemeinden.put(514, new WGemeindeImpl(514, Module.SZ, "Wollerau", 514, "8832", "", 1323, 0, 0)); // LTZ: 1323, GEM 0
		wgemeinden.put(515, new WGemeindeImpl(515, Module.SZ, "Küssnacht", 515, "6403", "", 1331, 0, 0)); // LTZ: 1331, GEM 0
		wgemeinden.put(516, new WGemeindeImpl(516, Module.SZ, "Altendorf", 516, "8852", "", 1341, 0, 0)); // LTZ: 1341, GEM 0
		wgemeinden.put(517, new WGemeindeImpl(517, Module.SZ, "Galgenen", 517, "8854", "", 1342, 0, 0)); // LTZ: 1342, GEM 0
		wgemeinden.put(518, new WGemeindeImpl(518, Module.SZ, "Innerthal", 518, "8858", "", 1343, 0, 0)); // LTZ: 1343, GEM 0
		wgemeinden.put(519, new WGemeindeImpl(519, Module.SZ, "Lachen", 519, "8853", "", 1344, 0, 0)); // LTZ: 1344, GEM 0
		wgemeinden.put(520, new WGemeindeImpl(520, Module.SZ, "Reichenburg", 520, "8864", "", 1345, 0, 0)); // LTZ: 1345, GEM 0
		wgemeinden.put(1090, new WGemeindeImpl(1090, Module.SZ, "Schübelbach", 1090, "8862", "", 1346, 0, 0)); // LTZ: 1346, GEM 0
		wgemeinden.put(1091, new WGemeindeImpl(1091, Module.SZ, "Tuggen", 1091, "8856", "", 1347, 0, 0)); // LTZ: 1347, GEM 0
		wgemeinden.put(1092, new WGemeindeImpl(1092, Module.SZ, "Vorderthal", 1092, "8857", "", 1348, 0, 0)); // LTZ: 1348, GEM 0
		wgemeinden.put(1093, new WGemeindeImpl(1093, Module.SZ, "Wangen", 1093, "8855", "", 1349, 0, 0)); // LTZ: 1349, GEM 0
		wgemeinden.put(1094, new WGemeindeImpl(1094, Module.SZ, "Alpthal", 1094, "8849", "", 1361, 0, 0)); // LTZ: 1361, GEM 0
		wgemeinden.put(1095, new WGemeindeImpl(1095, Module.SZ, "Arth", 1095, "6415", "", 1362, 0, 0)); // LTZ: 1362, GEM 0
		wgemeinden.put(1096, new WGemeindeImpl(1096, Module.SZ, "Illgau", 1096, "6434", "", 1363, 0, 0)); // LTZ: 1363, GEM 0
		wgemeinden.put(1097, new WGemeindeImpl(1097, Module.SZ, "Ingenbohl", 1097, "6440", "", 1364, 0, 0)); // LTZ: 1364, GEM 0
		wgemeinden.put(1098, new WGemeindeImpl(1098, Module.SZ, "Lauerz", 1098, "6424", "", 1365, 0, 0)); // LTZ: 1365, GEM 0
		wgemeinden.put(1099, new WGemeindeImpl(1099, Module.SZ, "Morschach", 1099, "6443", "", 1366, 0, 0)); // LTZ: 1366, GEM 0
		wgemeinden.put(1100, new WGemeindeImpl(1100, Module.SZ, "Muotathal", 1100, "6436", "", 1367, 0, 0)); // LTZ: 1367, GEM 0
		wgemeinden.put(1111, new WGemeindeImpl(1111, Module.SZ, "Oberiberg", 1111, "8843", "", 1368, 0, 0)); // LTZ: 1368, GEM 0
		wgemeinden.put(1112, new WGemeindeImpl(1112, Module.SZ, "Riemenstalden", 1112, "6452", "", 1369, 0, 0)); // LTZ: 1369, GEM 0
		wgemeinden.put(1113, new WGemeindeImpl(1113, Module.SZ, "Rothenthurm", 1113, "6418", "", 1370, 0, 0)); // LTZ: 1370, GEM 0
		wgemeinden.put(1114, new WGemeindeImpl(1114, Module.SZ, "Sattel", 1114, "6417", "", 1371, 0, 0)); // LTZ: 1371, GEM 0
		wgemeinden.put(1115, new WGemeindeImpl(1115, Module.SZ, "Schwyz", 1115, "6430", "", 1372, 0, 0)); // LTZ: 1372, GEM 0
		wgemeinden.put(1116, new WGemeindeImpl(1116, Module.SZ, "Steinen", 1116, "6422", "", 1373, 0, 0)); // LTZ: 1373, GEM 0
		wgemeinden.put(1117, new WGemeindeImpl(1117, Module.SZ, "Steinerberg", 1117, "6416", "", 1374, 0, 0)); // LTZ: 1374, GEM 0
		wgemeinden.put(1118, new WGemeindeImpl(1118, Module.SZ, "Unteriberg", 1118, "8842", "", 1375, 0, 0)); // LTZ: 1375, GEM 0
		wgemeinden.put(3025, new WGemeindeImpl(3025, Module.SZ, "Küssnacht-Merlischachen", 3025, "6402", "", 1331, 0, 0)); // LTZ: 1331, GEM 0
		wgemeinden.put(3026, new WGemeindeImpl(3026, Module.SZ, "Küssnacht-Immensee", 3026, "6405", "", 1331, 0, 0)); // LTZ: 1331, GEM 0
		wgemeinden.put(3035, new WGemeindeImpl(3035, Module.SZ, "Feusisberg-Schindellegi", 3035, "8834", "", 1321, 0, 0)); // LTZ: 1321, GEM 0
		wgemeinden.put(3036, new WGemeindeImpl(3036, Module.SZ, "Galgenen-Siebnen", 3036, "8854", "", 1342, 0, 0)); // LTZ: 1342, GEM 0
		wgemeinden.put(3037, new WGemeindeImpl(3037, Module.SZ, "Schübelbach-Siebnen", 3037, "8854", "", 1346, 0, 0)); // LTZ: 1346, GEM 0
		wgemeinden.put(3038, new WGemeindeImpl(3038, Module.SZ, "Schübelbach-Buttikon", 3038, "8863", "", 1346, 0, 0)); // LTZ: 1346, GEM 0
		wgemeinden.put(3039, new WGemeindeImpl(3039, Module.SZ, "Unteriberg-Studen", 3039, "8845", "", 1375, 0, 0)); // LTZ: 1375, GEM 0
		wgemeinden.put(3040, new WGemeindeImpl(3040, Module.SZ, "Wangen-Nuolen", 3040, "8855", "", 1349, 0, 0)); // LTZ: 1349, GEM 0
		wgemeinden.put(3041, new WGemeindeImpl(3041, Module.SZ, "Wangen-Siebnen", 3041, "8854", "", 1349, 0, 0)); // LTZ: 1349, GEM 0
		wgemeinden.put(3067, new WGemeindeImpl(3067, Module.SZ, "Arth-Goldau", 3067, "6415", "", 1362, 0, 0)); // LTZ: 1362, GEM 0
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
