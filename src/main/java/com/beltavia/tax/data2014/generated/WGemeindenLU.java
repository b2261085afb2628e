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
 * Provides the fixed table of WGemeindeImpl entries for Module.LU, keyed by the entry's own id,
 * in the shape of {@link WGemeindenBE}. The sources hold no list of the places of residence of
 * Luzern, so each political commune of {@link VGemeindenLU} gives one place: its id is
 * the commune's id, its name and postcode are the commune's, and the seventh argument is the
 * commune's BFS number. The sources hold no code or GEM number for these places, so the sixth
 * argument is empty and the eighth is 0.
 */
public class WGemeindenLU implements IWGemeindeProvider {
	private static volatile HashMap<Integer, IWGemeinde> wgemeinden = new HashMap<Integer, IWGemeinde>();
	static {
		// Each key must equal the first constructor argument; the fourth is the id of the
		// political commune in VGemeindenLU.
		wgemeinden.put(372, new WGemeindeImpl(372, Module.LU, "Doppleschwand", 372, "6112", "", 1001, 0, 0)); // LTZ: 1001, GEM 0
		wgemeinden.put(373, new WGemeindeImpl(373, Module.LU, "Entlebuch", 373, "6162", "", 1002, 0, 0)); // LTZ: 1002, GEM 0
		wgemeinden.put(374, new WGemeindeImpl(374, Module.LU, "Escholzmatt-Marbach", 374, "6196", "", 1010, 0, 0)); // LTZ: 1010, GEM 0
		wgemeinden.put(375, new WGemeindeImpl(375, Module.LU, "Flühli", 375, "6173", "", 1004, 0, 0)); // LTZ: 1004, GEM 0
		wgemeinden.put(376, new WGemeindeImpl(376, Module.LU, "Hasle", 376, "6166", "", 1005, 0, 0)); // LTZ: 1005, GEM 0
		wgemeinden.put(378, new WGemeindeImpl(378, Module.LU, "Romoos", 378, "6113", "", 1007, 0, 0)); // LTZ: 1007, GEM 0
		wgemeinden.put(379, new WGemeindeImpl(379, Module.LU, "Schüpfheim", 379, "6170", "", 1008, 0, 0)); // LTZ: 1008, GEM 0
		wgemeinden.put(380, new WGemeindeImpl(380, Module.LU, "Werthenstein", 380, "6106", "", 1009, 0, 0)); // LTZ: 1009, GEM 0
		wgemeinden.put(381, new WGemeindeImpl(381, Module.LU, "Aesch", 381, "6287", "", 1021, 0, 0)); // LTZ: 1021, GEM 0
		wgemeinden.put(382, new WGemeindeImpl(382, Module.LU, "Altwis", 382, "6286", "", 1022, 0, 0)); // LTZ: 1022, GEM 0
		wgemeinden.put(383, new WGemeindeImpl(383, Module.LU, "Ballwil", 383, "6275", "", 1023, 0, 0)); // LTZ: 1023, GEM 0
		wgemeinden.put(384, new WGemeindeImpl(384, Module.LU, "Emmen", 384, "6032", "", 1024, 0, 0)); // LTZ: 1024, GEM 0
		wgemeinden.put(385, new WGemeindeImpl(385, Module.LU, "Ermensee", 385, "6294", "", 1025, 0, 0)); // LTZ: 1025, GEM 0
		wgemeinden.put(386, new WGemeindeImpl(386, Module.LU, "Eschenbach", 386, "6274", "", 1026, 0, 0)); // LTZ: 1026, GEM 0
		wgemeinden.put(390, new WGemeindeImpl(390, Module.LU, "Hitzkirch", 390, "6285", "", 1030, 0, 0)); // LTZ: 1030, GEM 0
		wgemeinden.put(391, new WGemeindeImpl(391, Module.LU, "Hochdorf", 391, "6280", "", 1031, 0, 0)); // LTZ: 1031, GEM 0
		wgemeinden.put(392, new WGemeindeImpl(392, Module.LU, "Hohenrain", 392, "6276", "", 1032, 0, 0)); // LTZ: 1032, GEM 0
		wgemeinden.put(393, new WGemeindeImpl(393, Module.LU, "Inwil", 393, "6034", "", 1033, 0, 0)); // LTZ: 1033, GEM 0
		wgemeinden.put(397, new WGemeindeImpl(397, Module.LU, "Rain", 397, "6026", "", 1037, 0, 0)); // LTZ: 1037, GEM 0
		wgemeinden.put(399, new WGemeindeImpl(399, Module.LU, "Römerswil", 399, "6027", "", 1039, 0, 0)); // LTZ: 1039, GEM 0
		wgemeinden.put(400, new WGemeindeImpl(400, Module.LU, "Rothenburg", 400, "6023", "", 1040, 0, 0)); // LTZ: 1040, GEM 0
		wgemeinden.put(401, new WGemeindeImpl(401, Module.LU, "Schongau", 401, "6288", "", 1041, 0, 0)); // LTZ: 1041, GEM 0
		wgemeinden.put(403, new WGemeindeImpl(403, Module.LU, "Adligenswil", 403, "6043", "", 1051, 0, 0)); // LTZ: 1051, GEM 0
		wgemeinden.put(404, new WGemeindeImpl(404, Module.LU, "Buchrain", 404, "6033", "", 1052, 0, 0)); // LTZ: 1052, GEM 0
		wgemeinden.put(405, new WGemeindeImpl(405, Module.LU, "Dierikon", 405, "6036", "", 1053, 0, 0)); // LTZ: 1053, GEM 0
		wgemeinden.put(406, new WGemeindeImpl(406, Module.LU, "Ebikon", 406, "6030", "", 1054, 0, 0)); // LTZ: 1054, GEM 0
		wgemeinden.put(407, new WGemeindeImpl(407, Module.LU, "Gisikon", 407, "6038", "", 1055, 0, 0)); // LTZ: 1055, GEM 0
		wgemeinden.put(408, new WGemeindeImpl(408, Module.LU, "Greppen", 408, "6404", "", 1056, 0, 0)); // LTZ: 1056, GEM 0
		wgemeinden.put(409, new WGemeindeImpl(409, Module.LU, "Honau", 409, "6038", "", 1057, 0, 0)); // LTZ: 1057, GEM 0
		wgemeinden.put(410, new WGemeindeImpl(410, Module.LU, "Horw", 410, "6048", "", 1058, 0, 0)); // LTZ: 1058, GEM 0
		wgemeinden.put(411, new WGemeindeImpl(411, Module.LU, "Kriens", 411, "6010", "", 1059, 0, 0)); // LTZ: 1059, GEM 0
		wgemeinden.put(413, new WGemeindeImpl(413, Module.LU, "Luzern", 413, "6000", "", 1061, 0, 0)); // LTZ: 1061, GEM 0
		wgemeinden.put(414, new WGemeindeImpl(414, Module.LU, "Malters", 414, "6102", "", 1062, 0, 0)); // LTZ: 1062, GEM 0
		wgemeinden.put(415, new WGemeindeImpl(415, Module.LU, "Meggen", 415, "6045", "", 1063, 0, 0)); // LTZ: 1063, GEM 0
		wgemeinden.put(416, new WGemeindeImpl(416, Module.LU, "Meierskappel", 416, "6344", "", 1064, 0, 0)); // LTZ: 1064, GEM 0
		wgemeinden.put(417, new WGemeindeImpl(417, Module.LU, "Root", 417, "6037", "", 1065, 0, 0)); // LTZ: 1065, GEM 0
		wgemeinden.put(418, new WGemeindeImpl(418, Module.LU, "Schwarzenberg", 418, "6103", "", 1066, 0, 0)); // LTZ: 1066, GEM 0
		wgemeinden.put(419, new WGemeindeImpl(419, Module.LU, "Udligenswil", 419, "6044", "", 1067, 0, 0)); // LTZ: 1067, GEM 0
		wgemeinden.put(420, new WGemeindeImpl(420, Module.LU, "Vitznau", 420, "6354", "", 1068, 0, 0)); // LTZ: 1068, GEM 0
		wgemeinden.put(421, new WGemeindeImpl(421, Module.LU, "Weggis", 421, "6353", "", 1069, 0, 0)); // LTZ: 1069, GEM 0
		wgemeinden.put(422, new WGemeindeImpl(422, Module.LU, "Beromünster", 422, "6215", "", 1081, 0, 0)); // LTZ: 1081, GEM 0
		wgemeinden.put(423, new WGemeindeImpl(423, Module.LU, "Büron", 423, "6233", "", 1082, 0, 0)); // LTZ: 1082, GEM 0
		wgemeinden.put(424, new WGemeindeImpl(424, Module.LU, "Buttisholz", 424, "6018", "", 1083, 0, 0)); // LTZ: 1083, GEM 0
		wgemeinden.put(425, new WGemeindeImpl(425, Module.LU, "Eich", 425, "6205", "", 1084, 0, 0)); // LTZ: 1084, GEM 0
		wgemeinden.put(426, new WGemeindeImpl(426, Module.LU, "Geuensee", 426, "6232", "", 1085, 0, 0)); // LTZ: 1085, GEM 0
		wgemeinden.put(427, new WGemeindeImpl(427, Module.LU, "Grosswangen", 427, "6022", "", 1086, 0, 0)); // LTZ: 1086, GEM 0
		wgemeinden.put(429, new WGemeindeImpl(429, Module.LU, "Hildisrieden", 429, "6024", "", 1088, 0, 0)); // LTZ: 1088, GEM 0
		wgemeinden.put(430, new WGemeindeImpl(430, Module.LU, "Knutwil", 430, "6213", "", 1089, 0, 0)); // LTZ: 1089, GEM 0
		wgemeinden.put(432, new WGemeindeImpl(432, Module.LU, "Mauensee", 432, "6216", "", 1091, 0, 0)); // LTZ: 1091, GEM 0
		wgemeinden.put(434, new WGemeindeImpl(434, Module.LU, "Neuenkirch", 434, "6206", "", 1093, 0, 0)); // LTZ: 1093, GEM 0
		wgemeinden.put(435, new WGemeindeImpl(435, Module.LU, "Nottwil", 435, "6207", "", 1094, 0, 0)); // LTZ: 1094, GEM 0
		wgemeinden.put(436, new WGemeindeImpl(436, Module.LU, "Oberkirch", 436, "6208", "", 1095, 0, 0)); // LTZ: 1095, GEM 0
		wgemeinden.put(438, new WGemeindeImpl(438, Module.LU, "Rickenbach", 438, "6221", "", 1097, 0, 0)); // LTZ: 1097, GEM 0
		wgemeinden.put(439, new WGemeindeImpl(439, Module.LU, "Ruswil", 439, "6017", "", 1098, 0, 0)); // LTZ: 1098, GEM 0
		wgemeinden.put(440, new WGemeindeImpl(440, Module.LU, "Schenkon", 440, "6214", "", 1099, 0, 0)); // LTZ: 1099, GEM 0
		wgemeinden.put(441, new WGemeindeImpl(441, Module.LU, "Schlierbach", 441, "6231", "", 1100, 0, 0)); // LTZ: 1100, GEM 0
		wgemeinden.put(443, new WGemeindeImpl(443, Module.LU, "Sempach", 443, "6204", "", 1102, 0, 0)); // LTZ: 1102, GEM 0
		wgemeinden.put(444, new WGemeindeImpl(444, Module.LU, "Sursee", 444, "6210", "", 1103, 0, 0)); // LTZ: 1103, GEM 0
		wgemeinden.put(445, new WGemeindeImpl(445, Module.LU, "Triengen", 445, "6234", "", 1104, 0, 0)); // LTZ: 1104, GEM 0
		wgemeinden.put(448, new WGemeindeImpl(448, Module.LU, "Wolhusen", 448, "6110", "", 1107, 0, 0)); // LTZ: 1107, GEM 0
		wgemeinden.put(449, new WGemeindeImpl(449, Module.LU, "Alberswil", 449, "6248", "", 1121, 0, 0)); // LTZ: 1121, GEM 0
		wgemeinden.put(450, new WGemeindeImpl(450, Module.LU, "Altbüron", 450, "6147", "", 1122, 0, 0)); // LTZ: 1122, GEM 0
		wgemeinden.put(451, new WGemeindeImpl(451, Module.LU, "Altishofen", 451, "6246", "", 1123, 0, 0)); // LTZ: 1123, GEM 0
		wgemeinden.put(453, new WGemeindeImpl(453, Module.LU, "Dagmersellen", 453, "6252", "", 1125, 0, 0)); // LTZ: 1125, GEM 0
		wgemeinden.put(454, new WGemeindeImpl(454, Module.LU, "Ebersecken", 454, "6245", "", 1126, 0, 0)); // LTZ: 1126, GEM 0
		wgemeinden.put(455, new WGemeindeImpl(455, Module.LU, "Egolzwil", 455, "6243", "", 1127, 0, 0)); // LTZ: 1127, GEM 0
		wgemeinden.put(456, new WGemeindeImpl(456, Module.LU, "Ettiswil", 456, "6218", "", 1128, 0, 0)); // LTZ: 1128, GEM 0
		wgemeinden.put(457, new WGemeindeImpl(457, Module.LU, "Fischbach", 457, "6145", "", 1129, 0, 0)); // LTZ: 1129, GEM 0
		wgemeinden.put(458, new WGemeindeImpl(458, Module.LU, "Gettnau", 458, "6142", "", 1130, 0, 0)); // LTZ: 1130, GEM 0
		wgemeinden.put(459, new WGemeindeImpl(459, Module.LU, "Grossdietwil", 459, "6146", "", 1131, 0, 0)); // LTZ: 1131, GEM 0
		wgemeinden.put(460, new WGemeindeImpl(460, Module.LU, "Hergiswil", 460, "6133", "", 1132, 0, 0)); // LTZ: 1132, GEM 0
		wgemeinden.put(463, new WGemeindeImpl(463, Module.LU, "Luthern", 463, "6156", "", 1135, 0, 0)); // LTZ: 1135, GEM 0
		wgemeinden.put(464, new WGemeindeImpl(464, Module.LU, "Menznau", 464, "6122", "", 1136, 0, 0)); // LTZ: 1136, GEM 0
		wgemeinden.put(465, new WGemeindeImpl(465, Module.LU, "Nebikon", 465, "6244", "", 1137, 0, 0)); // LTZ: 1137, GEM 0
		wgemeinden.put(467, new WGemeindeImpl(467, Module.LU, "Pfaffnau", 467, "6264", "", 1139, 0, 0)); // LTZ: 1139, GEM 0
		wgemeinden.put(468, new WGemeindeImpl(468, Module.LU, "Reiden", 468, "6260", "", 1140, 0, 0)); // LTZ: 1140, GEM 0
		wgemeinden.put(470, new WGemeindeImpl(470, Module.LU, "Roggliswil", 470, "6265", "", 1142, 0, 0)); // LTZ: 1142, GEM 0
		wgemeinden.put(471, new WGemeindeImpl(471, Module.LU, "Schötz", 471, "6247", "", 1143, 0, 0)); // LTZ: 1143, GEM 0
		wgemeinden.put(473, new WGemeindeImpl(473, Module.LU, "Ufhusen", 473, "6153", "", 1145, 0, 0)); // LTZ: 1145, GEM 0
		wgemeinden.put(474, new WGemeindeImpl(474, Module.LU, "Wauwil", 474, "6242", "", 1146, 0, 0)); // LTZ: 1146, GEM 0
		wgemeinden.put(475, new WGemeindeImpl(475, Module.LU, "Wikon", 475, "4806", "", 1147, 0, 0)); // LTZ: 1147, GEM 0
		wgemeinden.put(476, new WGemeindeImpl(476, Module.LU, "Willisau", 476, "6130", "", 1151, 0, 0)); // LTZ: 1151, GEM 0
		wgemeinden.put(478, new WGemeindeImpl(478, Module.LU, "Zell", 478, "6144", "", 1150, 0, 0)); // LTZ: 1150, GEM 0
		wgemeinden.put(3345, new WGemeindeImpl(3345, Module.LU, "Neuenkirch (Hellbühl)", 3345, "6206", "", 1093, 0, 0)); // LTZ: 1093, GEM 0
		wgemeinden.put(3346, new WGemeindeImpl(3346, Module.LU, "Neuenkirch (Sempach Station)", 3346, "6206", "", 1093, 0, 0)); // LTZ: 1093, GEM 0
		wgemeinden.put(3347, new WGemeindeImpl(3347, Module.LU, "Pfaffnau-St.Urban", 3347, "6264", "", 1139, 0, 0)); // LTZ: 1139, GEM 0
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
