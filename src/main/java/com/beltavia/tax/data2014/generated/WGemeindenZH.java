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
 * Provides the fixed table of WGemeindeImpl entries for Module.ZH, keyed by the entry's own id,
 * in the shape of {@link WGemeindenBE}. The sources hold no list of the places of residence of
 * Zürich, so each political commune of {@link VGemeindenZH} gives one place: its id is
 * the commune's id, its name and postcode are the commune's, and the seventh argument is the
 * commune's BFS number. The sources hold no code or GEM number for these places, so the sixth
 * argument is empty and the eighth is 0.
 */
public class WGemeindenZH implements IWGemeindeProvider {
	private static volatile HashMap<Integer, IWGemeinde> wgemeinden = new HashMap<Integer, IWGemeinde>();
	static {
		// Each key must equal the first constructor argument; the fourth is the id of the
		// political commune in VGemeindenZH.
		wgemeinden.put(1, new WGemeindeImpl(1, Module.ZH, "Aeugst am Albis", 1, "8914", "", 1, 0, 0)); // LTZ: 1, GEM 0
		wgemeinden.put(2, new WGemeindeImpl(2, Module.ZH, "Affoltern am Albis", 2, "8910", "", 2, 0, 0)); // LTZ: 2, GEM 0
		wgemeinden.put(3, new WGemeindeImpl(3, Module.ZH, "Bonstetten", 3, "8906", "", 3, 0, 0)); // LTZ: 3, GEM 0
		wgemeinden.put(4, new WGemeindeImpl(4, Module.ZH, "Hausen am Albis", 4, "8915", "", 4, 0, 0)); // LTZ: 4, GEM 0
		wgemeinden.put(5, new WGemeindeImpl(5, Module.ZH, "Hedingen", 5, "8908", "", 5, 0, 0)); // LTZ: 5, GEM 0
		wgemeinden.put(17, new WGemeindeImpl(17, Module.ZH, "Kappel am Albis", 17, "8926", "", 6, 0, 0)); // LTZ: 6, GEM 0
		wgemeinden.put(18, new WGemeindeImpl(18, Module.ZH, "Knonau", 18, "8934", "", 7, 0, 0)); // LTZ: 7, GEM 0
		wgemeinden.put(19, new WGemeindeImpl(19, Module.ZH, "Maschwanden", 19, "8933", "", 8, 0, 0)); // LTZ: 8, GEM 0
		wgemeinden.put(20, new WGemeindeImpl(20, Module.ZH, "Mettmenstetten", 20, "8932", "", 9, 0, 0)); // LTZ: 9, GEM 0
		wgemeinden.put(21, new WGemeindeImpl(21, Module.ZH, "Obfelden", 21, "8912", "", 10, 0, 0)); // LTZ: 10, GEM 0
		wgemeinden.put(22, new WGemeindeImpl(22, Module.ZH, "Ottenbach", 22, "8913", "", 11, 0, 0)); // LTZ: 11, GEM 0
		wgemeinden.put(23, new WGemeindeImpl(23, Module.ZH, "Rifferswil", 23, "8911", "", 12, 0, 0)); // LTZ: 12, GEM 0
		wgemeinden.put(24, new WGemeindeImpl(24, Module.ZH, "Stallikon", 24, "8143", "", 13, 0, 0)); // LTZ: 13, GEM 0
		wgemeinden.put(500, new WGemeindeImpl(500, Module.ZH, "Wettswil am Albis", 500, "8907", "", 14, 0, 0)); // LTZ: 14, GEM 0
		wgemeinden.put(501, new WGemeindeImpl(501, Module.ZH, "Adlikon", 501, "8452", "", 21, 0, 0)); // LTZ: 21, GEM 0
		wgemeinden.put(502, new WGemeindeImpl(502, Module.ZH, "Benken", 502, "8463", "", 22, 0, 0)); // LTZ: 22, GEM 0
		wgemeinden.put(503, new WGemeindeImpl(503, Module.ZH, "Berg am Irchel", 503, "8415", "", 23, 0, 0)); // LTZ: 23, GEM 0
		wgemeinden.put(504, new WGemeindeImpl(504, Module.ZH, "Buch am Irchel", 504, "8414", "", 24, 0, 0)); // LTZ: 24, GEM 0
		wgemeinden.put(505, new WGemeindeImpl(505, Module.ZH, "Dachsen", 505, "8447", "", 25, 0, 0)); // LTZ: 25, GEM 0
		wgemeinden.put(506, new WGemeindeImpl(506, Module.ZH, "Dorf", 506, "8458", "", 26, 0, 0)); // LTZ: 26, GEM 0
		wgemeinden.put(507, new WGemeindeImpl(507, Module.ZH, "Feuerthalen", 507, "8245", "", 27, 0, 0)); // LTZ: 27, GEM 0
		wgemeinden.put(508, new WGemeindeImpl(508, Module.ZH, "Flaach", 508, "8416", "", 28, 0, 0)); // LTZ: 28, GEM 0
		wgemeinden.put(509, new WGemeindeImpl(509, Module.ZH, "Flurlingen", 509, "8247", "", 29, 0, 0)); // LTZ: 29, GEM 0
		wgemeinden.put(510, new WGemeindeImpl(510, Module.ZH, "Andelfingen", 510, "8450", "", 30, 0, 0)); // LTZ: 30, GEM 0
		wgemeinden.put(714, new WGemeindeImpl(714, Module.ZH, "Henggart", 714, "8444", "", 31, 0, 0)); // LTZ: 31, GEM 0
		wgemeinden.put(715, new WGemeindeImpl(715, Module.ZH, "Humlikon", 715, "8457", "", 32, 0, 0)); // LTZ: 32, GEM 0
		wgemeinden.put(716, new WGemeindeImpl(716, Module.ZH, "Kleinandelfingen", 716, "8451", "", 33, 0, 0)); // LTZ: 33, GEM 0
		wgemeinden.put(717, new WGemeindeImpl(717, Module.ZH, "Laufen-Uhwiesen", 717, "8248", "", 34, 0, 0)); // LTZ: 34, GEM 0
		wgemeinden.put(718, new WGemeindeImpl(718, Module.ZH, "Marthalen", 718, "8460", "", 35, 0, 0)); // LTZ: 35, GEM 0
		wgemeinden.put(719, new WGemeindeImpl(719, Module.ZH, "Oberstammheim", 719, "8477", "", 36, 0, 0)); // LTZ: 36, GEM 0
		wgemeinden.put(720, new WGemeindeImpl(720, Module.ZH, "Ossingen", 720, "8475", "", 37, 0, 0)); // LTZ: 37, GEM 0
		wgemeinden.put(721, new WGemeindeImpl(721, Module.ZH, "Rheinau", 721, "8462", "", 38, 0, 0)); // LTZ: 38, GEM 0
		wgemeinden.put(722, new WGemeindeImpl(722, Module.ZH, "Thalheim an der Thur", 722, "8478", "", 39, 0, 0)); // LTZ: 39, GEM 0
		wgemeinden.put(737, new WGemeindeImpl(737, Module.ZH, "Trüllikon", 737, "8466", "", 40, 0, 0)); // LTZ: 40, GEM 0
		wgemeinden.put(738, new WGemeindeImpl(738, Module.ZH, "Truttikon", 738, "8467", "", 41, 0, 0)); // LTZ: 41, GEM 0
		wgemeinden.put(739, new WGemeindeImpl(739, Module.ZH, "Unterstammheim", 739, "8476", "", 42, 0, 0)); // LTZ: 42, GEM 0
		wgemeinden.put(740, new WGemeindeImpl(740, Module.ZH, "Volken", 740, "8459", "", 43, 0, 0)); // LTZ: 43, GEM 0
		wgemeinden.put(741, new WGemeindeImpl(741, Module.ZH, "Waltalingen", 741, "8468", "", 44, 0, 0)); // LTZ: 44, GEM 0
		wgemeinden.put(742, new WGemeindeImpl(742, Module.ZH, "Bachenbülach", 742, "8184", "", 51, 0, 0)); // LTZ: 51, GEM 0
		wgemeinden.put(743, new WGemeindeImpl(743, Module.ZH, "Bassersdorf", 743, "8303", "", 52, 0, 0)); // LTZ: 52, GEM 0
		wgemeinden.put(744, new WGemeindeImpl(744, Module.ZH, "Bülach", 744, "8180", "", 53, 0, 0)); // LTZ: 53, GEM 0
		wgemeinden.put(745, new WGemeindeImpl(745, Module.ZH, "Dietlikon", 745, "8305", "", 54, 0, 0)); // LTZ: 54, GEM 0
		wgemeinden.put(746, new WGemeindeImpl(746, Module.ZH, "Eglisau", 746, "8193", "", 55, 0, 0)); // LTZ: 55, GEM 0
		wgemeinden.put(1014, new WGemeindeImpl(1014, Module.ZH, "Embrach", 1014, "8424", "", 56, 0, 0)); // LTZ: 56, GEM 0
		wgemeinden.put(1015, new WGemeindeImpl(1015, Module.ZH, "Freienstein-Teufen", 1015, "8427", "", 57, 0, 0)); // LTZ: 57, GEM 0
		wgemeinden.put(1016, new WGemeindeImpl(1016, Module.ZH, "Glattfelden", 1016, "8192", "", 58, 0, 0)); // LTZ: 58, GEM 0
		wgemeinden.put(1017, new WGemeindeImpl(1017, Module.ZH, "Hochfelden", 1017, "8182", "", 59, 0, 0)); // LTZ: 59, GEM 0
		wgemeinden.put(1018, new WGemeindeImpl(1018, Module.ZH, "Höri", 1018, "8181", "", 60, 0, 0)); // LTZ: 60, GEM 0
		wgemeinden.put(1019, new WGemeindeImpl(1019, Module.ZH, "Hüntwangen", 1019, "8194", "", 61, 0, 0)); // LTZ: 61, GEM 0
		wgemeinden.put(1020, new WGemeindeImpl(1020, Module.ZH, "Kloten", 1020, "8302", "", 62, 0, 0)); // LTZ: 62, GEM 0
		wgemeinden.put(1021, new WGemeindeImpl(1021, Module.ZH, "Lufingen", 1021, "8426", "", 63, 0, 0)); // LTZ: 63, GEM 0
		wgemeinden.put(1028, new WGemeindeImpl(1028, Module.ZH, "Nürensdorf", 1028, "8309", "", 64, 0, 0)); // LTZ: 64, GEM 0
		wgemeinden.put(1029, new WGemeindeImpl(1029, Module.ZH, "Oberembrach", 1029, "8425", "", 65, 0, 0)); // LTZ: 65, GEM 0
		wgemeinden.put(1030, new WGemeindeImpl(1030, Module.ZH, "Opfikon", 1030, "8152", "", 66, 0, 0)); // LTZ: 66, GEM 0
		wgemeinden.put(1031, new WGemeindeImpl(1031, Module.ZH, "Rafz", 1031, "8197", "", 67, 0, 0)); // LTZ: 67, GEM 0
		wgemeinden.put(1032, new WGemeindeImpl(1032, Module.ZH, "Rorbas", 1032, "8427", "", 68, 0, 0)); // LTZ: 68, GEM 0
		wgemeinden.put(1033, new WGemeindeImpl(1033, Module.ZH, "Wallisellen", 1033, "8304", "", 69, 0, 0)); // LTZ: 69, GEM 0
		wgemeinden.put(1034, new WGemeindeImpl(1034, Module.ZH, "Wasterkingen", 1034, "8195", "", 70, 0, 0)); // LTZ: 70, GEM 0
		wgemeinden.put(1035, new WGemeindeImpl(1035, Module.ZH, "Wil", 1035, "8196", "", 71, 0, 0)); // LTZ: 71, GEM 0
		wgemeinden.put(1036, new WGemeindeImpl(1036, Module.ZH, "Winkel", 1036, "8185", "", 72, 0, 0)); // LTZ: 72, GEM 0
		wgemeinden.put(1037, new WGemeindeImpl(1037, Module.ZH, "Bachs", 1037, "8164", "", 81, 0, 0)); // LTZ: 81, GEM 0
		wgemeinden.put(1038, new WGemeindeImpl(1038, Module.ZH, "Boppelsen", 1038, "8113", "", 82, 0, 0)); // LTZ: 82, GEM 0
		wgemeinden.put(1039, new WGemeindeImpl(1039, Module.ZH, "Buchs", 1039, "8107", "", 83, 0, 0)); // LTZ: 83, GEM 0
		wgemeinden.put(1040, new WGemeindeImpl(1040, Module.ZH, "Dällikon", 1040, "8108", "", 84, 0, 0)); // LTZ: 84, GEM 0
		wgemeinden.put(1041, new WGemeindeImpl(1041, Module.ZH, "Dänikon", 1041, "8114", "", 85, 0, 0)); // LTZ: 85, GEM 0
		wgemeinden.put(1042, new WGemeindeImpl(1042, Module.ZH, "Dielsdorf", 1042, "8157", "", 86, 0, 0)); // LTZ: 86, GEM 0
		wgemeinden.put(1043, new WGemeindeImpl(1043, Module.ZH, "Hüttikon", 1043, "8115", "", 87, 0, 0)); // LTZ: 87, GEM 0
		wgemeinden.put(1044, new WGemeindeImpl(1044, Module.ZH, "Neerach", 1044, "8173", "", 88, 0, 0)); // LTZ: 88, GEM 0
		wgemeinden.put(1045, new WGemeindeImpl(1045, Module.ZH, "Niederglatt", 1045, "8172", "", 89, 0, 0)); // LTZ: 89, GEM 0
		wgemeinden.put(1046, new WGemeindeImpl(1046, Module.ZH, "Niederhasli", 1046, "8155", "", 90, 0, 0)); // LTZ: 90, GEM 0
		wgemeinden.put(1047, new WGemeindeImpl(1047, Module.ZH, "Niederweningen", 1047, "8166", "", 91, 0, 0)); // LTZ: 91, GEM 0
		wgemeinden.put(1101, new WGemeindeImpl(1101, Module.ZH, "Oberglatt", 1101, "8154", "", 92, 0, 0)); // LTZ: 92, GEM 0
		wgemeinden.put(1102, new WGemeindeImpl(1102, Module.ZH, "Oberweningen", 1102, "8165", "", 93, 0, 0)); // LTZ: 93, GEM 0
		wgemeinden.put(1103, new WGemeindeImpl(1103, Module.ZH, "Otelfingen", 1103, "8112", "", 94, 0, 0)); // LTZ: 94, GEM 0
		wgemeinden.put(1104, new WGemeindeImpl(1104, Module.ZH, "Regensberg", 1104, "8158", "", 95, 0, 0)); // LTZ: 95, GEM 0
		wgemeinden.put(1105, new WGemeindeImpl(1105, Module.ZH, "Regensdorf", 1105, "8105", "", 96, 0, 0)); // LTZ: 96, GEM 0
		wgemeinden.put(1106, new WGemeindeImpl(1106, Module.ZH, "Rümlang", 1106, "8153", "", 97, 0, 0)); // LTZ: 97, GEM 0
		wgemeinden.put(1107, new WGemeindeImpl(1107, Module.ZH, "Schleinikon", 1107, "8165", "", 98, 0, 0)); // LTZ: 98, GEM 0
		wgemeinden.put(1108, new WGemeindeImpl(1108, Module.ZH, "Schöfflisdorf", 1108, "8165", "", 99, 0, 0)); // LTZ: 99, GEM 0
		wgemeinden.put(1109, new WGemeindeImpl(1109, Module.ZH, "Stadel", 1109, "8174", "", 100, 0, 0)); // LTZ: 100, GEM 0
		wgemeinden.put(1110, new WGemeindeImpl(1110, Module.ZH, "Steinmaur", 1110, "8162", "", 101, 0, 0)); // LTZ: 101, GEM 0
		wgemeinden.put(1145, new WGemeindeImpl(1145, Module.ZH, "Weiach", 1145, "8187", "", 102, 0, 0)); // LTZ: 102, GEM 0
		wgemeinden.put(1146, new WGemeindeImpl(1146, Module.ZH, "Bäretswil", 1146, "8344", "", 111, 0, 0)); // LTZ: 111, GEM 0
		wgemeinden.put(1147, new WGemeindeImpl(1147, Module.ZH, "Bubikon", 1147, "8608", "", 112, 0, 0)); // LTZ: 112, GEM 0
		wgemeinden.put(1148, new WGemeindeImpl(1148, Module.ZH, "Dürnten", 1148, "8635", "", 113, 0, 0)); // LTZ: 113, GEM 0
		wgemeinden.put(1149, new WGemeindeImpl(1149, Module.ZH, "Fischenthal", 1149, "8497", "", 114, 0, 0)); // LTZ: 114, GEM 0
		wgemeinden.put(1150, new WGemeindeImpl(1150, Module.ZH, "Gossau", 1150, "8625", "", 115, 0, 0)); // LTZ: 115, GEM 0
		wgemeinden.put(2447, new WGemeindeImpl(2447, Module.ZH, "Grüningen", 2447, "8627", "", 116, 0, 0)); // LTZ: 116, GEM 0
		wgemeinden.put(2448, new WGemeindeImpl(2448, Module.ZH, "Hinwil", 2448, "8340", "", 117, 0, 0)); // LTZ: 117, GEM 0
		wgemeinden.put(2449, new WGemeindeImpl(2449, Module.ZH, "Rüti", 2449, "8630", "", 118, 0, 0)); // LTZ: 118, GEM 0
		wgemeinden.put(2450, new WGemeindeImpl(2450, Module.ZH, "Seegräben", 2450, "8607", "", 119, 0, 0)); // LTZ: 119, GEM 0
		wgemeinden.put(2451, new WGemeindeImpl(2451, Module.ZH, "Wald", 2451, "8636", "", 120, 0, 0)); // LTZ: 120, GEM 0
		wgemeinden.put(2452, new WGemeindeImpl(2452, Module.ZH, "Wetzikon", 2452, "8620", "", 121, 0, 0)); // LTZ: 121, GEM 0
		wgemeinden.put(2453, new WGemeindeImpl(2453, Module.ZH, "Adliswil", 2453, "8134", "", 131, 0, 0)); // LTZ: 131, GEM 0
		wgemeinden.put(2454, new WGemeindeImpl(2454, Module.ZH, "Hirzel", 2454, "8816", "", 132, 0, 0)); // LTZ: 132, GEM 0
		wgemeinden.put(2455, new WGemeindeImpl(2455, Module.ZH, "Horgen", 2455, "8810", "", 133, 0, 0)); // LTZ: 133, GEM 0
		wgemeinden.put(2456, new WGemeindeImpl(2456, Module.ZH, "Hütten", 2456, "8825", "", 134, 0, 0)); // LTZ: 134, GEM 0
		wgemeinden.put(2457, new WGemeindeImpl(2457, Module.ZH, "Kilchberg", 2457, "8802", "", 135, 0, 0)); // LTZ: 135, GEM 0
		wgemeinden.put(2458, new WGemeindeImpl(2458, Module.ZH, "Langnau am Albis", 2458, "8135", "", 136, 0, 0)); // LTZ: 136, GEM 0
		wgemeinden.put(2459, new WGemeindeImpl(2459, Module.ZH, "Oberrieden", 2459, "8942", "", 137, 0, 0)); // LTZ: 137, GEM 0
		wgemeinden.put(2460, new WGemeindeImpl(2460, Module.ZH, "Richterswil", 2460, "8805", "", 138, 0, 0)); // LTZ: 138, GEM 0
		wgemeinden.put(2461, new WGemeindeImpl(2461, Module.ZH, "Rüschlikon", 2461, "8803", "", 139, 0, 0)); // LTZ: 139, GEM 0
		wgemeinden.put(2462, new WGemeindeImpl(2462, Module.ZH, "Schönenberg", 2462, "8824", "", 140, 0, 0)); // LTZ: 140, GEM 0
		wgemeinden.put(2463, new WGemeindeImpl(2463, Module.ZH, "Thalwil", 2463, "8800", "", 141, 0, 0)); // LTZ: 141, GEM 0
		wgemeinden.put(2464, new WGemeindeImpl(2464, Module.ZH, "Wädenswil", 2464, "8820", "", 142, 0, 0)); // LTZ: 142, GEM 0
		wgemeinden.put(2465, new WGemeindeImpl(2465, Module.ZH, "Erlenbach", 2465, "8703", "", 151, 0, 0)); // LTZ: 151, GEM 0
		wgemeinden.put(2466, new WGemeindeImpl(2466, Module.ZH, "Herrliberg", 2466, "8704", "", 152, 0, 0)); // LTZ: 152, GEM 0
		wgemeinden.put(2467, new WGemeindeImpl(2467, Module.ZH, "Hombrechtikon", 2467, "8634", "", 153, 0, 0)); // LTZ: 153, GEM 0
		wgemeinden.put(2468, new WGemeindeImpl(2468, Module.ZH, "Küsnacht", 2468, "8700", "", 154, 0, 0)); // LTZ: 154, GEM 0
		wgemeinden.put(2469, new WGemeindeImpl(2469, Module.ZH, "Männedorf", 2469, "8708", "", 155, 0, 0)); // LTZ: 155, GEM 0
		wgemeinden.put(2470, new WGemeindeImpl(2470, Module.ZH, "Meilen", 2470, "8706", "", 156, 0, 0)); // LTZ: 156, GEM 0
		wgemeinden.put(2471, new WGemeindeImpl(2471, Module.ZH, "Oetwil am See", 2471, "8618", "", 157, 0, 0)); // LTZ: 157, GEM 0
		wgemeinden.put(2472, new WGemeindeImpl(2472, Module.ZH, "Stäfa", 2472, "8712", "", 158, 0, 0)); // LTZ: 158, GEM 0
		wgemeinden.put(2473, new WGemeindeImpl(2473, Module.ZH, "Uetikon am See", 2473, "8707", "", 159, 0, 0)); // LTZ: 159, GEM 0
		wgemeinden.put(2474, new WGemeindeImpl(2474, Module.ZH, "Zumikon", 2474, "8126", "", 160, 0, 0)); // LTZ: 160, GEM 0
		wgemeinden.put(2475, new WGemeindeImpl(2475, Module.ZH, "Zollikon", 2475, "8702", "", 161, 0, 0)); // LTZ: 161, GEM 0
		wgemeinden.put(2476, new WGemeindeImpl(2476, Module.ZH, "Bauma", 2476, "8494", "", 171, 0, 0)); // LTZ: 171, GEM 0
		wgemeinden.put(2601, new WGemeindeImpl(2601, Module.ZH, "Fehraltorf", 2601, "8320", "", 172, 0, 0)); // LTZ: 172, GEM 0
		wgemeinden.put(2602, new WGemeindeImpl(2602, Module.ZH, "Hittnau", 2602, "8335", "", 173, 0, 0)); // LTZ: 173, GEM 0
		wgemeinden.put(2603, new WGemeindeImpl(2603, Module.ZH, "Illnau-Effretikon", 2603, "8307", "", 174, 0, 0)); // LTZ: 174, GEM 0
		wgemeinden.put(2604, new WGemeindeImpl(2604, Module.ZH, "Kyburg", 2604, "8314", "", 175, 0, 0)); // LTZ: 175, GEM 0
		wgemeinden.put(2605, new WGemeindeImpl(2605, Module.ZH, "Lindau", 2605, "8315", "", 176, 0, 0)); // LTZ: 176, GEM 0
		wgemeinden.put(2606, new WGemeindeImpl(2606, Module.ZH, "Pfäffikon", 2606, "8330", "", 177, 0, 0)); // LTZ: 177, GEM 0
		wgemeinden.put(2607, new WGemeindeImpl(2607, Module.ZH, "Russikon", 2607, "8332", "", 178, 0, 0)); // LTZ: 178, GEM 0
		wgemeinden.put(2608, new WGemeindeImpl(2608, Module.ZH, "Sternenberg", 2608, "8499", "", 179, 0, 0)); // LTZ: 179, GEM 0
		wgemeinden.put(2609, new WGemeindeImpl(2609, Module.ZH, "Weisslingen", 2609, "8484", "", 180, 0, 0)); // LTZ: 180, GEM 0
		wgemeinden.put(2610, new WGemeindeImpl(2610, Module.ZH, "Wila", 2610, "8492", "", 181, 0, 0)); // LTZ: 181, GEM 0
		wgemeinden.put(2611, new WGemeindeImpl(2611, Module.ZH, "Wildberg", 2611, "8489", "", 182, 0, 0)); // LTZ: 182, GEM 0
		wgemeinden.put(2612, new WGemeindeImpl(2612, Module.ZH, "Dübendorf", 2612, "8600", "", 191, 0, 0)); // LTZ: 191, GEM 0
		wgemeinden.put(2613, new WGemeindeImpl(2613, Module.ZH, "Egg", 2613, "8132", "", 192, 0, 0)); // LTZ: 192, GEM 0
		wgemeinden.put(2614, new WGemeindeImpl(2614, Module.ZH, "Fällanden", 2614, "8117", "", 193, 0, 0)); // LTZ: 193, GEM 0
		wgemeinden.put(2615, new WGemeindeImpl(2615, Module.ZH, "Greifensee", 2615, "8606", "", 194, 0, 0)); // LTZ: 194, GEM 0
		wgemeinden.put(2616, new WGemeindeImpl(2616, Module.ZH, "Maur", 2616, "8124", "", 195, 0, 0)); // LTZ: 195, GEM 0
		wgemeinden.put(2617, new WGemeindeImpl(2617, Module.ZH, "Mönchaltorf", 2617, "8617", "", 196, 0, 0)); // LTZ: 196, GEM 0
		wgemeinden.put(2618, new WGemeindeImpl(2618, Module.ZH, "Schwerzenbach", 2618, "8603", "", 197, 0, 0)); // LTZ: 197, GEM 0
		wgemeinden.put(2619, new WGemeindeImpl(2619, Module.ZH, "Uster", 2619, "8610", "", 198, 0, 0)); // LTZ: 198, GEM 0
		wgemeinden.put(2620, new WGemeindeImpl(2620, Module.ZH, "Volketswil", 2620, "8604", "", 199, 0, 0)); // LTZ: 199, GEM 0
		wgemeinden.put(2621, new WGemeindeImpl(2621, Module.ZH, "Wangen-Brüttisellen", 2621, "8306", "", 200, 0, 0)); // LTZ: 200, GEM 0
		wgemeinden.put(2622, new WGemeindeImpl(2622, Module.ZH, "Altikon", 2622, "8479", "", 211, 0, 0)); // LTZ: 211, GEM 0
		wgemeinden.put(2624, new WGemeindeImpl(2624, Module.ZH, "Brütten", 2624, "8311", "", 213, 0, 0)); // LTZ: 213, GEM 0
		wgemeinden.put(2625, new WGemeindeImpl(2625, Module.ZH, "Dägerlen", 2625, "8471", "", 214, 0, 0)); // LTZ: 214, GEM 0
		wgemeinden.put(2626, new WGemeindeImpl(2626, Module.ZH, "Dättlikon", 2626, "8421", "", 215, 0, 0)); // LTZ: 215, GEM 0
		wgemeinden.put(2627, new WGemeindeImpl(2627, Module.ZH, "Dinhard", 2627, "8474", "", 216, 0, 0)); // LTZ: 216, GEM 0
		wgemeinden.put(2628, new WGemeindeImpl(2628, Module.ZH, "Elgg", 2628, "8353", "", 217, 0, 0)); // LTZ: 217, GEM 0
		wgemeinden.put(2629, new WGemeindeImpl(2629, Module.ZH, "Ellikon an der Thur", 2629, "8548", "", 218, 0, 0)); // LTZ: 218, GEM 0
		wgemeinden.put(2630, new WGemeindeImpl(2630, Module.ZH, "Elsau", 2630, "8352", "", 219, 0, 0)); // LTZ: 219, GEM 0
		wgemeinden.put(2631, new WGemeindeImpl(2631, Module.ZH, "Hagenbuch", 2631, "8523", "", 220, 0, 0)); // LTZ: 220, GEM 0
		wgemeinden.put(2632, new WGemeindeImpl(2632, Module.ZH, "Hettlingen", 2632, "8442", "", 221, 0, 0)); // LTZ: 221, GEM 0
		wgemeinden.put(2633, new WGemeindeImpl(2633, Module.ZH, "Hofstetten", 2633, "8354", "", 222, 0, 0)); // LTZ: 222, GEM 0
		wgemeinden.put(2634, new WGemeindeImpl(2634, Module.ZH, "Neftenbach", 2634, "8413", "", 223, 0, 0)); // LTZ: 223, GEM 0
		wgemeinden.put(2635, new WGemeindeImpl(2635, Module.ZH, "Pfungen", 2635, "8422", "", 224, 0, 0)); // LTZ: 224, GEM 0
		wgemeinden.put(2636, new WGemeindeImpl(2636, Module.ZH, "Rickenbach", 2636, "8545", "", 225, 0, 0)); // LTZ: 225, GEM 0
		wgemeinden.put(2637, new WGemeindeImpl(2637, Module.ZH, "Schlatt", 2637, "8418", "", 226, 0, 0)); // LTZ: 226, GEM 0
		wgemeinden.put(2638, new WGemeindeImpl(2638, Module.ZH, "Seuzach", 2638, "8472", "", 227, 0, 0)); // LTZ: 227, GEM 0
		wgemeinden.put(2639, new WGemeindeImpl(2639, Module.ZH, "Turbenthal", 2639, "8488", "", 228, 0, 0)); // LTZ: 228, GEM 0
		wgemeinden.put(2640, new WGemeindeImpl(2640, Module.ZH, "Wiesendangen", 2640, "8542", "", 298, 0, 0)); // LTZ: 298, GEM 0
		wgemeinden.put(2641, new WGemeindeImpl(2641, Module.ZH, "Winterthur", 2641, "8402", "", 230, 0, 0)); // LTZ: 230, GEM 0
		wgemeinden.put(2642, new WGemeindeImpl(2642, Module.ZH, "Zell", 2642, "8487", "", 231, 0, 0)); // LTZ: 231, GEM 0
		wgemeinden.put(2643, new WGemeindeImpl(2643, Module.ZH, "Aesch", 2643, "8904", "", 241, 0, 0)); // LTZ: 241, GEM 0
		wgemeinden.put(2644, new WGemeindeImpl(2644, Module.ZH, "Birmensdorf", 2644, "8903", "", 242, 0, 0)); // LTZ: 242, GEM 0
		wgemeinden.put(2645, new WGemeindeImpl(2645, Module.ZH, "Dietikon", 2645, "8953", "", 243, 0, 0)); // LTZ: 243, GEM 0
		wgemeinden.put(2646, new WGemeindeImpl(2646, Module.ZH, "Geroldswil", 2646, "8954", "", 244, 0, 0)); // LTZ: 244, GEM 0
		wgemeinden.put(2647, new WGemeindeImpl(2647, Module.ZH, "Oberengstringen", 2647, "8102", "", 245, 0, 0)); // LTZ: 245, GEM 0
		wgemeinden.put(2648, new WGemeindeImpl(2648, Module.ZH, "Oetwil an der Limmat", 2648, "8955", "", 246, 0, 0)); // LTZ: 246, GEM 0
		wgemeinden.put(2649, new WGemeindeImpl(2649, Module.ZH, "Schlieren", 2649, "8952", "", 247, 0, 0)); // LTZ: 247, GEM 0
		wgemeinden.put(2650, new WGemeindeImpl(2650, Module.ZH, "Uitikon", 2650, "8142", "", 248, 0, 0)); // LTZ: 248, GEM 0
		wgemeinden.put(2651, new WGemeindeImpl(2651, Module.ZH, "Unterengstringen", 2651, "8103", "", 249, 0, 0)); // LTZ: 249, GEM 0
		wgemeinden.put(2652, new WGemeindeImpl(2652, Module.ZH, "Urdorf", 2652, "8902", "", 250, 0, 0)); // LTZ: 250, GEM 0
		wgemeinden.put(2653, new WGemeindeImpl(2653, Module.ZH, "Weiningen", 2653, "8104", "", 251, 0, 0)); // LTZ: 251, GEM 0
		wgemeinden.put(2654, new WGemeindeImpl(2654, Module.ZH, "Zürich", 2654, "8000", "", 261, 0, 0)); // LTZ: 261, GEM 0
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
