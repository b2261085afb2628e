/*
 * Holds a fixed in-memory table of IWGemeinde records for Module.BE and answers lookups on it
 * through the IWGemeindeProvider interface. A static initializer fills one shared HashMap once,
 * when the class is initialized. Each entry is keyed by the same integer that its WGemeindeImpl
 * receives as its first argument, and no shown code changes the map after that. getWGemeinde reads
 * one entry by key. Both getWGemeinden overloads copy values out of the map into a new ArrayList
 * and sort it with WGemeindeComparator, and one of them first keeps only the entries whose
 * getVGemeindeId() matches. Callers need no setup call, because the table is complete before any
 * method can run.
 */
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
 * Implements the provider over a single static table, so every instance reads the same data and
 * creating an instance costs nothing beyond the object itself. No constructor is declared, so Java
 * supplies the implicit public no-argument one. Any number of instances can exist, and none of
 * them holds its own state.
 */
public class WGemeindenBE implements IWGemeindeProvider {
	/**
	 * Maps each key to its record, and Java boxes the int keys to Integer on both put and get. The
	 * reference is volatile but is assigned only here, at its declaration. The map is a plain
	 * HashMap that the shown code writes only inside the static initializer below, so every access
	 * after class initialization is a read. Class initialization finishes before any thread can
	 * call a static or instance method of this class, so callers never see a half-filled table
	 * through these methods. A put with a key already present replaces the earlier value without
	 * any error.
	 */
	private static volatile HashMap<Integer, IWGemeinde> wgemeinden = new HashMap<Integer, IWGemeinde>();
	static {
		// Every entry follows the same pattern: the key again, Module.BE, a display name, an int,
		// two digit strings, two more ints, and a final 0 that all entries in this table share. In
		// each entry the map key matches the first constructor argument, so getWGemeinde(id)
		// returns the record built with that id. The trailing comment on each line restates the
		// seventh and eighth arguments, so a change to either argument should also be made in the
		// comment. Keys 853 to 855 differ only in key and name: they share fourth value 6, strings
		// "3270" and "51010", seventh value 301 and eighth value 5.
		wgemeinden.put(853, new WGemeindeImpl(853, Module.BE, "Aarberg", 6, "3270", "51010", 301, 5, 0)); // LTZ: 301, GEM 5
		wgemeinden.put(854, new WGemeindeImpl(854, Module.BE, "Mühlethal", 6, "3270", "51010", 301, 5, 0)); // LTZ: 301, GEM 5
		wgemeinden.put(855, new WGemeindeImpl(855, Module.BE, "Spins", 6, "3270", "51010", 301, 5, 0)); // LTZ: 301, GEM 5
		// Key 856 is the only entry with seventh value 302. Groups with a single entry are common
		// in this table and need no special handling, because lookups go by key or by
		// getVGemeindeId() and never by group size.
		wgemeinden.put(856, new WGemeindeImpl(856, Module.BE, "Bargen", 7, "3282", "51020", 302, 5, 0)); // LTZ: 302, GEM 5
		// Keys 857 to 864 share fourth value 8, sixth string "51030" and seventh value 303. The
		// fifth string, however, is "3262" for keys 860 and 862 and "3257" for the others. Within
		// one seventh-value group the fifth string is therefore not constant, and code must not
		// assume it is.
		wgemeinden.put(857, new WGemeindeImpl(857, Module.BE, "Grossaffoltern", 8, "3257", "51030", 303, 5, 0)); // LTZ: 303, GEM 5
		wgemeinden.put(858, new WGemeindeImpl(858, Module.BE, "Ammerzwil", 8, "3257", "51030", 303, 5, 0)); // LTZ: 303, GEM 5
		wgemeinden.put(859, new WGemeindeImpl(859, Module.BE, "Chaltenbrünnen", 8, "3257", "51030", 303, 5, 0)); // LTZ: 303, GEM 5
		wgemeinden.put(860, new WGemeindeImpl(860, Module.BE, "Kosthofen", 8, "3262", "51030", 303, 5, 0)); // LTZ: 303, GEM 5
		wgemeinden.put(861, new WGemeindeImpl(861, Module.BE, "Ottiswil", 8, "3257", "51030", 303, 5, 0)); // LTZ: 303, GEM 5
		wgemeinden.put(862, new WGemeindeImpl(862, Module.BE, "Suberg", 8, "3262", "51030", 303, 5, 0)); // LTZ: 303, GEM 5
		wgemeinden.put(863, new WGemeindeImpl(863, Module.BE, "Vorimholz", 8, "3257", "51030", 303, 5, 0)); // LTZ: 303, GEM 5
		wgemeinden.put(864, new WGemeindeImpl(864, Module.BE, "Weingarten", 8, "3257", "51030", 303, 5, 0)); // LTZ: 303, GEM 5
		// Key 865 has fourth value 9, fifth "3283", sixth "51040" and seventh 304. Key 875 further
		// down repeats the fourth, fifth and sixth values but has a different seventh value, which
		// shows how these columns relate (see the comment at key 875).
		wgemeinden.put(865, new WGemeindeImpl(865, Module.BE, "Kallnach", 9, "3283", "51040", 304, 5, 0)); // LTZ: 304, GEM 5
		// Keys 866 and 867 have the same argument values apart from key and name: fourth 10, fifth
		// "3273", sixth "51050", seventh 305 and eighth 5.
		wgemeinden.put(866, new WGemeindeImpl(866, Module.BE, "Kappelen", 10, "3273", "51050", 305, 5, 0)); // LTZ: 305, GEM 5
		wgemeinden.put(867, new WGemeindeImpl(867, Module.BE, "Werdthof", 10, "3273", "51050", 305, 5, 0)); // LTZ: 305, GEM 5
		// Keys 868 and 869 have fourth 11, sixth "51061" and seventh 306. This is the first sixth
		// string here whose last digit is not 0. The sixth values are plain strings passed through
		// unchanged, so they need no particular pattern.
		wgemeinden.put(868, new WGemeindeImpl(868, Module.BE, "Lyss", 11, "3250", "51061", 306, 5, 0)); // LTZ: 306, GEM 5
		wgemeinden.put(869, new WGemeindeImpl(869, Module.BE, "Hardern", 11, "3250", "51061", 306, 5, 0)); // LTZ: 306, GEM 5
		// Keys 870 to 874 share fourth 12, sixth "22290" and seventh 307. Key 870 carries eighth
		// value 2, while the other four carry 5. The eighth value is therefore set per entry, not
		// per group. The starred names at keys 872 and 874 appear again at keys 1013 and 1061 with
		// other values, so a name alone does not identify an entry.
		wgemeinden.put(870, new WGemeindeImpl(870, Module.BE, "Meikirch", 12, "3045", "22290", 307, 2, 0)); // LTZ: 307, GEM 2
		wgemeinden.put(871, new WGemeindeImpl(871, Module.BE, "Grächwil", 12, "3045", "22290", 307, 5, 0)); // LTZ: 307, GEM 5
		wgemeinden.put(872, new WGemeindeImpl(872, Module.BE, "Ortschwaben *", 12, "3042", "22290", 307, 5, 0)); // LTZ: 307, GEM 5
		wgemeinden.put(873, new WGemeindeImpl(873, Module.BE, "Wahlendorf", 12, "3046", "22290", 307, 5, 0)); // LTZ: 307, GEM 5
		wgemeinden.put(874, new WGemeindeImpl(874, Module.BE, "Weissenstein *", 12, "3045", "22290", 307, 5, 0)); // LTZ: 307, GEM 5
		// Key 875 has the same fourth value 9, fifth "3283" and sixth "51040" as key 865, but
		// seventh 308 instead of 304. The fourth and seventh values are therefore not paired one
		// to one. Grouping by one of them can give a different result from grouping by the other.
		wgemeinden.put(875, new WGemeindeImpl(875, Module.BE, "Niederried bei Kallnach", 9, "3283", "51040", 308, 5, 0)); // LTZ: 308, GEM 5
		// Keys 876 to 884 share fourth 14, sixth "51090" and seventh 309. Between neighbouring
		// groups the fourth value steps from 12 to 14, so these values are not a dense sequence
		// and must not be used as list indexes.
		wgemeinden.put(876, new WGemeindeImpl(876, Module.BE, "Radelfingen", 14, "3271", "51090", 309, 5, 0)); // LTZ: 309, GEM 5
		wgemeinden.put(877, new WGemeindeImpl(877, Module.BE, "Detligen", 14, "3036", "51090", 309, 5, 0)); // LTZ: 309, GEM 5
		wgemeinden.put(878, new WGemeindeImpl(878, Module.BE, "Jucher", 14, "3036", "51090", 309, 5, 0)); // LTZ: 309, GEM 5
		wgemeinden.put(879, new WGemeindeImpl(879, Module.BE, "Landerswil", 14, "3036", "51090", 309, 5, 0)); // LTZ: 309, GEM 5
		wgemeinden.put(880, new WGemeindeImpl(880, Module.BE, "Matzwil", 14, "3036", "51090", 309, 5, 0)); // LTZ: 309, GEM 5
		wgemeinden.put(881, new WGemeindeImpl(881, Module.BE, "Oberruntigen", 14, "3036", "51090", 309, 5, 0)); // LTZ: 309, GEM 5
		wgemeinden.put(882, new WGemeindeImpl(882, Module.BE, "Oltigen", 14, "3036", "51090", 309, 5, 0)); // LTZ: 309, GEM 5
		wgemeinden.put(883, new WGemeindeImpl(883, Module.BE, "Ostermanigen", 14, "3036", "51090", 309, 5, 0)); // LTZ: 309, GEM 5
		wgemeinden.put(884, new WGemeindeImpl(884, Module.BE, "Schmiede (Schmitten)", 14, "3036", "51090", 309, 5, 0)); // LTZ: 309, GEM 5
		// Keys 885 to 894 share fourth 15, sixth "51101" and seventh 310. Their fifth strings vary
		// among "3255", "3256" and "3053". The last of these also appears at keys 1258, 1259, 1271
		// to 1273 and 1283, which belong to other groups.
		wgemeinden.put(885, new WGemeindeImpl(885, Module.BE, "Rapperswil", 15, "3255", "51101", 310, 5, 0)); // LTZ: 310, GEM 5
		wgemeinden.put(886, new WGemeindeImpl(886, Module.BE, "Bittwil bei Rapperswil", 15, "3255", "51101", 310, 5, 0)); // LTZ: 310, GEM 5
		wgemeinden.put(887, new WGemeindeImpl(887, Module.BE, "Dieterswil", 15, "3256", "51101", 310, 5, 0)); // LTZ: 310, GEM 5
		wgemeinden.put(888, new WGemeindeImpl(888, Module.BE, "Frauchwil", 15, "3255", "51101", 310, 5, 0)); // LTZ: 310, GEM 5
		wgemeinden.put(889, new WGemeindeImpl(889, Module.BE, "Lätti", 15, "3053", "51101", 310, 5, 0)); // LTZ: 310, GEM 5
		wgemeinden.put(890, new WGemeindeImpl(890, Module.BE, "Moosaffoltern", 15, "3256", "51101", 310, 5, 0)); // LTZ: 310, GEM 5
		wgemeinden.put(891, new WGemeindeImpl(891, Module.BE, "Seewil", 15, "3256", "51101", 310, 5, 0)); // LTZ: 310, GEM 5
		wgemeinden.put(892, new WGemeindeImpl(892, Module.BE, "Vogelsang", 15, "3255", "51101", 310, 5, 0)); // LTZ: 310, GEM 5
		wgemeinden.put(893, new WGemeindeImpl(893, Module.BE, "Wierezwil", 15, "3255", "51101", 310, 5, 0)); // LTZ: 310, GEM 5
		wgemeinden.put(894, new WGemeindeImpl(894, Module.BE, "Zimlisberg", 15, "3255", "51101", 310, 5, 0)); // LTZ: 310, GEM 5
		// Keys 895 to 904 share every argument except key and name: fourth 16, fifth "3054", sixth
		// "51110", seventh 311 and eighth 5. These ten records differ only in name.
		wgemeinden.put(895, new WGemeindeImpl(895, Module.BE, "Schüpfen", 16, "3054", "51110", 311, 5, 0)); // LTZ: 311, GEM 5
		wgemeinden.put(896, new WGemeindeImpl(896, Module.BE, "Allenwil", 16, "3054", "51110", 311, 5, 0)); // LTZ: 311, GEM 5
		wgemeinden.put(897, new WGemeindeImpl(897, Module.BE, "Bundkofen", 16, "3054", "51110", 311, 5, 0)); // LTZ: 311, GEM 5
		wgemeinden.put(898, new WGemeindeImpl(898, Module.BE, "Bütschwil", 16, "3054", "51110", 311, 5, 0)); // LTZ: 311, GEM 5
		wgemeinden.put(899, new WGemeindeImpl(899, Module.BE, "Hard (Schüpfen)", 16, "3054", "51110", 311, 5, 0)); // LTZ: 311, GEM 5
		wgemeinden.put(900, new WGemeindeImpl(900, Module.BE, "Saurenhorn", 16, "3054", "51110", 311, 5, 0)); // LTZ: 311, GEM 5
		wgemeinden.put(901, new WGemeindeImpl(901, Module.BE, "Schüpberg", 16, "3054", "51110", 311, 5, 0)); // LTZ: 311, GEM 5
		wgemeinden.put(902, new WGemeindeImpl(902, Module.BE, "Schwanden bei Schüpfen", 16, "3054", "51110", 311, 5, 0)); // LTZ: 311, GEM 5
		wgemeinden.put(903, new WGemeindeImpl(903, Module.BE, "Winterswil", 16, "3054", "51110", 311, 5, 0)); // LTZ: 311, GEM 5
		wgemeinden.put(904, new WGemeindeImpl(904, Module.BE, "Ziegelried", 16, "3054", "51110", 311, 5, 0)); // LTZ: 311, GEM 5
		// Keys 905 to 914 share fourth 25, sixth "51120" and seventh 312. The fourth value jumps
		// from 16 to 25 between neighbouring groups, which confirms that the gaps in that column
		// are ordinary.
		wgemeinden.put(905, new WGemeindeImpl(905, Module.BE, "Seedorf", 25, "3267", "51120", 312, 5, 0)); // LTZ: 312, GEM 5
		wgemeinden.put(906, new WGemeindeImpl(906, Module.BE, "Aspi bei Seedorf", 25, "3267", "51120", 312, 5, 0)); // LTZ: 312, GEM 5
		wgemeinden.put(907, new WGemeindeImpl(907, Module.BE, "Baggwil", 25, "3267", "51120", 312, 5, 0)); // LTZ: 312, GEM 5
		wgemeinden.put(908, new WGemeindeImpl(908, Module.BE, "Dampfwil", 25, "3268", "51120", 312, 5, 0)); // LTZ: 312, GEM 5
		wgemeinden.put(909, new WGemeindeImpl(909, Module.BE, "Frienisberg", 25, "3267", "51120", 312, 5, 0)); // LTZ: 312, GEM 5
		wgemeinden.put(910, new WGemeindeImpl(910, Module.BE, "Frieswil", 25, "3035", "51120", 312, 5, 0)); // LTZ: 312, GEM 5
		wgemeinden.put(911, new WGemeindeImpl(911, Module.BE, "Grissenberg", 25, "3266", "51120", 312, 5, 0)); // LTZ: 312, GEM 5
		// Key 912 carries 0 as its eighth argument, while its neighbours in the 312 group carry 5.
		// The only other entry with eighth value 0 is key 8014 at the end of the table, so any
		// code that branches on this value has to handle 0 as a real case.
		wgemeinden.put(912, new WGemeindeImpl(912, Module.BE, "Lobsigen", 25, "3268", "51120", 312, 0, 0)); // LTZ: 312, GEM 0
		wgemeinden.put(913, new WGemeindeImpl(913, Module.BE, "Ruchwil", 25, "3268", "51120", 312, 5, 0)); // LTZ: 312, GEM 5
		wgemeinden.put(914, new WGemeindeImpl(914, Module.BE, "Wiler bei Seedorf", 25, "3266", "51120", 312, 5, 0)); // LTZ: 312, GEM 5
		// Keys 915 to 918 open a run with eighth value 4 that lasts through key 959. This group
		// has fourth 26, sixth "41010" and seventh 321. The seventh value jumps from 312 to 321
		// between neighbouring groups.
		wgemeinden.put(915, new WGemeindeImpl(915, Module.BE, "Aarwangen", 26, "4912", "41010", 321, 4, 0)); // LTZ: 321, GEM 4
		wgemeinden.put(916, new WGemeindeImpl(916, Module.BE, "Hard (Aarwangen)", 26, "4912", "41010", 321, 4, 0)); // LTZ: 321, GEM 4
		wgemeinden.put(917, new WGemeindeImpl(917, Module.BE, "Meiniswil", 26, "4912", "41010", 321, 4, 0)); // LTZ: 321, GEM 4
		wgemeinden.put(918, new WGemeindeImpl(918, Module.BE, "Mumenthal", 26, "4912", "41010", 321, 4, 0)); // LTZ: 321, GEM 4
		// Keys 919 to 924 take fourth values 27 to 31 together with seventh values 322 to 326, one
		// step at a time (keys 920 and 921 share 28 and 323). In this stretch the two columns rise
		// together, but later entries show they do not always do so.
		wgemeinden.put(919, new WGemeindeImpl(919, Module.BE, "Auswil", 27, "4944", "41020", 322, 4, 0)); // LTZ: 322, GEM 4
		wgemeinden.put(920, new WGemeindeImpl(920, Module.BE, "Bannwil", 28, "4913", "41030", 323, 4, 0)); // LTZ: 323, GEM 4
		wgemeinden.put(921, new WGemeindeImpl(921, Module.BE, "Stalden (Bannwil)", 28, "4913", "41030", 323, 4, 0)); // LTZ: 323, GEM 4
		wgemeinden.put(922, new WGemeindeImpl(922, Module.BE, "Bleienbach", 29, "3368", "41040", 324, 4, 0)); // LTZ: 324, GEM 4
		wgemeinden.put(923, new WGemeindeImpl(923, Module.BE, "Busswil bei Melchnau", 30, "4917", "41050", 325, 4, 0)); // LTZ: 325, GEM 4
		wgemeinden.put(924, new WGemeindeImpl(924, Module.BE, "Gondiswil", 31, "4955", "41060", 326, 4, 0)); // LTZ: 326, GEM 4
		// Key 925 has fourth 37, sixth "41121" and seventh 327. Keys 933 and 935 to 937 also carry
		// fourth 37 but have seventh 330 or 332, so a single fourth value can cover several
		// seventh values.
		wgemeinden.put(925, new WGemeindeImpl(925, Module.BE, "Gutenburg", 37, "4932", "41121", 327, 4, 0)); // LTZ: 327, GEM 4
		// Key 926 has fourth 3342, sixth "41122" and seventh 328. Key 932 shares the same fourth
		// and sixth values but has seventh 330. Fourth values well above the surrounding range are
		// ordinary in this table, and the filter compares them as full ints.
		wgemeinden.put(926, new WGemeindeImpl(926, Module.BE, "Kleindietwil", 3342, "4936", "41122", 328, 4, 0)); // LTZ: 328, GEM 4
		// Keys 927 to 930 all carry the name "Langenthal" and differ only in key and fifth string
		// ("4900" to "4903"). Key 931 adds a longer name with the same fifth string as key 930. A
		// search by name would therefore match four records, which only their keys tell apart.
		wgemeinden.put(927, new WGemeindeImpl(927, Module.BE, "Langenthal", 34, "4900", "41090", 329, 4, 0)); // LTZ: 329, GEM 4
		wgemeinden.put(928, new WGemeindeImpl(928, Module.BE, "Langenthal", 34, "4901", "41090", 329, 4, 0)); // LTZ: 329, GEM 4
		wgemeinden.put(929, new WGemeindeImpl(929, Module.BE, "Langenthal", 34, "4902", "41090", 329, 4, 0)); // LTZ: 329, GEM 4
		wgemeinden.put(930, new WGemeindeImpl(930, Module.BE, "Langenthal", 34, "4903", "41090", 329, 4, 0)); // LTZ: 329, GEM 4
		wgemeinden.put(931, new WGemeindeImpl(931, Module.BE, "Schoren Langenthal", 34, "4903", "41090", 329, 4, 0)); // LTZ: 329, GEM 4
		// Keys 932 and 933 share seventh 330 but have different fourth values (3342 and 37) and
		// different sixth strings ("41122" and "41121"). One seventh value can cover several
		// fourth values, just as one fourth value can cover several seventh values.
		wgemeinden.put(932, new WGemeindeImpl(932, Module.BE, "Leimiswil", 3342, "4935", "41122", 330, 4, 0)); // LTZ: 330, GEM 4
		wgemeinden.put(933, new WGemeindeImpl(933, Module.BE, "Lindenholz", 37, "4935", "41121", 330, 4, 0)); // LTZ: 330, GEM 4
		// Key 934 is the only entry with seventh 331. Its fourth value is 36, which lies between
		// the 34 of the Langenthal entries and the 37 of the next group.
		wgemeinden.put(934, new WGemeindeImpl(934, Module.BE, "Lotzwil", 36, "4932", "41110", 331, 4, 0)); // LTZ: 331, GEM 4
		// Keys 935 to 937 share fourth 37, fifth "4934", sixth "41121" and seventh 332, and differ
		// only in key and name.
		wgemeinden.put(935, new WGemeindeImpl(935, Module.BE, "Madiswil", 37, "4934", "41121", 332, 4, 0)); // LTZ: 332, GEM 4
		wgemeinden.put(936, new WGemeindeImpl(936, Module.BE, "Mättenbach", 37, "4934", "41121", 332, 4, 0)); // LTZ: 332, GEM 4
		wgemeinden.put(937, new WGemeindeImpl(937, Module.BE, "Wyssbach", 37, "4934", "41121", 332, 4, 0)); // LTZ: 332, GEM 4
		// From key 938 to key 947 each group takes the next fourth value, from 38 to 46, together
		// with the next seventh value, from 333 to 341. Keys 940 and 941 share 40 and 335 with
		// fifth "4943". That string appears again at key 955 in another group.
		wgemeinden.put(938, new WGemeindeImpl(938, Module.BE, "Melchnau", 38, "4917", "41130", 333, 4, 0)); // LTZ: 333, GEM 4
		wgemeinden.put(939, new WGemeindeImpl(939, Module.BE, "Obersteckholz", 39, "4924", "41140", 334, 4, 0)); // LTZ: 334, GEM 4
		wgemeinden.put(940, new WGemeindeImpl(940, Module.BE, "Oeschenbach", 40, "4943", "41150", 335, 4, 0)); // LTZ: 335, GEM 4
		wgemeinden.put(941, new WGemeindeImpl(941, Module.BE, "Bleuen", 40, "4943", "41150", 335, 4, 0)); // LTZ: 335, GEM 4
		wgemeinden.put(942, new WGemeindeImpl(942, Module.BE, "Reisiswil", 41, "4919", "41160", 336, 4, 0)); // LTZ: 336, GEM 4
		wgemeinden.put(943, new WGemeindeImpl(943, Module.BE, "Roggwil", 42, "4914", "41170", 337, 4, 0)); // LTZ: 337, GEM 4
		wgemeinden.put(944, new WGemeindeImpl(944, Module.BE, "Rohrbach bei Huttwil", 43, "4938", "41180", 338, 4, 0)); // LTZ: 338, GEM 4
		wgemeinden.put(945, new WGemeindeImpl(945, Module.BE, "Rohrbachgraben", 44, "4938", "41190", 339, 4, 0)); // LTZ: 339, GEM 4
		wgemeinden.put(946, new WGemeindeImpl(946, Module.BE, "Rütschelen", 45, "4933", "41200", 340, 4, 0)); // LTZ: 340, GEM 4
		wgemeinden.put(947, new WGemeindeImpl(947, Module.BE, "Schwarzhäusern", 46, "4911", "41210", 341, 4, 0)); // LTZ: 341, GEM 4
		// Keys 948 to 952 share all argument values except key and name: fourth 47, fifth "4922",
		// sixth "41220", seventh 342 and eighth 4.
		wgemeinden.put(948, new WGemeindeImpl(948, Module.BE, "Thunstetten", 47, "4922", "41220", 342, 4, 0)); // LTZ: 342, GEM 4
		wgemeinden.put(949, new WGemeindeImpl(949, Module.BE, "Bützberg", 47, "4922", "41220", 342, 4, 0)); // LTZ: 342, GEM 4
		wgemeinden.put(950, new WGemeindeImpl(950, Module.BE, "Forst (Thunstetten)", 47, "4922", "41220", 342, 4, 0)); // LTZ: 342, GEM 4
		wgemeinden.put(951, new WGemeindeImpl(951, Module.BE, "Rengershäusern", 47, "4922", "41220", 342, 4, 0)); // LTZ: 342, GEM 4
		wgemeinden.put(952, new WGemeindeImpl(952, Module.BE, "Weissenried", 47, "4922", "41220", 342, 4, 0)); // LTZ: 342, GEM 4
		// Key 953 goes back to fourth 34 and sixth "41090", the values of the Langenthal entries,
		// but has seventh 343 and fifth "4916". This is another case where one fourth value is
		// paired with more than one seventh value.
		wgemeinden.put(953, new WGemeindeImpl(953, Module.BE, "Untersteckholz", 34, "4916", "41090", 343, 4, 0)); // LTZ: 343, GEM 4
		// Keys 954 to 957 share fourth 49 and seventh 344. Key 955 has fifth "4943", while the
		// others have "4937", so within a group the fifth string follows each record, not the
		// group.
		wgemeinden.put(954, new WGemeindeImpl(954, Module.BE, "Ursenbach", 49, "4937", "41240", 344, 4, 0)); // LTZ: 344, GEM 4
		wgemeinden.put(955, new WGemeindeImpl(955, Module.BE, "Hofen", 49, "4943", "41240", 344, 4, 0)); // LTZ: 344, GEM 4
		wgemeinden.put(956, new WGemeindeImpl(956, Module.BE, "Lünschberg", 49, "4937", "41240", 344, 4, 0)); // LTZ: 344, GEM 4
		wgemeinden.put(957, new WGemeindeImpl(957, Module.BE, "Ryschberg", 49, "4937", "41240", 344, 4, 0)); // LTZ: 344, GEM 4
		// Keys 958 and 959 have fourth 50 and seventh 345. They are the last records in the run
		// with eighth value 4. The next group switches to eighth value 3.
		wgemeinden.put(958, new WGemeindeImpl(958, Module.BE, "Wynau", 50, "4923", "41250", 345, 4, 0)); // LTZ: 345, GEM 4
		wgemeinden.put(959, new WGemeindeImpl(959, Module.BE, "Aegerten (Wynau)", 50, "4923", "41250", 345, 4, 0)); // LTZ: 345, GEM 4
		// Keys 960 to 997 share fourth 51, sixth "31010", seventh 351 and eighth 3. They are the
		// only entries in the table with eighth value 3, a group of 38 records. Keys 960 to 963
		// also share fifth "3000" and differ only in name, so four records hold identical values
		// under different names.
		wgemeinden.put(960, new WGemeindeImpl(960, Module.BE, "Bern", 51, "3000", "31010", 351, 3, 0)); // LTZ: 351, GEM 3
		wgemeinden.put(961, new WGemeindeImpl(961, Module.BE, "Berne", 51, "3000", "31010", 351, 3, 0)); // LTZ: 351, GEM 3
		wgemeinden.put(962, new WGemeindeImpl(962, Module.BE, "Berna", 51, "3000", "31010", 351, 3, 0)); // LTZ: 351, GEM 3
		wgemeinden.put(963, new WGemeindeImpl(963, Module.BE, "Bern 1-30", 51, "3000", "31010", 351, 3, 0)); // LTZ: 351, GEM 3
		// From key 964 to key 985 the name "Bern" repeats, each time with a different fifth string
		// from "3001" up to "3050". Key 985 carries "3027" after "3050", so keys do not follow the
		// order of the fifth strings. Any order that callers see comes from WGemeindeComparator,
		// not from key order.
		wgemeinden.put(964, new WGemeindeImpl(964, Module.BE, "Bern", 51, "3001", "31010", 351, 3, 0)); // LTZ: 351, GEM 3
		wgemeinden.put(965, new WGemeindeImpl(965, Module.BE, "Bern", 51, "3002", "31010", 351, 3, 0)); // LTZ: 351, GEM 3
		wgemeinden.put(966, new WGemeindeImpl(966, Module.BE, "Bern", 51, "3003", "31010", 351, 3, 0)); // LTZ: 351, GEM 3
		wgemeinden.put(967, new WGemeindeImpl(967, Module.BE, "Bern", 51, "3004", "31010", 351, 3, 0)); // LTZ: 351, GEM 3
		wgemeinden.put(968, new WGemeindeImpl(968, Module.BE, "Bern", 51, "3005", "31010", 351, 3, 0)); // LTZ: 351, GEM 3
		wgemeinden.put(969, new WGemeindeImpl(969, Module.BE, "Bern", 51, "3006", "31010", 351, 3, 0)); // LTZ: 351, GEM 3
		wgemeinden.put(970, new WGemeindeImpl(970, Module.BE, "Bern", 51, "3007", "31010", 351, 3, 0)); // LTZ: 351, GEM 3
		wgemeinden.put(971, new WGemeindeImpl(971, Module.BE, "Bern", 51, "3008", "31010", 351, 3, 0)); // LTZ: 351, GEM 3
		wgemeinden.put(972, new WGemeindeImpl(972, Module.BE, "Bern", 51, "3010", "31010", 351, 3, 0)); // LTZ: 351, GEM 3
		wgemeinden.put(973, new WGemeindeImpl(973, Module.BE, "Bern", 51, "3011", "31010", 351, 3, 0)); // LTZ: 351, GEM 3
		wgemeinden.put(974, new WGemeindeImpl(974, Module.BE, "Bern", 51, "3012", "31010", 351, 3, 0)); // LTZ: 351, GEM 3
		wgemeinden.put(975, new WGemeindeImpl(975, Module.BE, "Bern", 51, "3013", "31010", 351, 3, 0)); // LTZ: 351, GEM 3
		wgemeinden.put(976, new WGemeindeImpl(976, Module.BE, "Bern", 51, "3014", "31010", 351, 3, 0)); // LTZ: 351, GEM 3
		wgemeinden.put(977, new WGemeindeImpl(977, Module.BE, "Bern", 51, "3015", "31010", 351, 3, 0)); // LTZ: 351, GEM 3
		wgemeinden.put(978, new WGemeindeImpl(978, Module.BE, "Bern", 51, "3018", "31010", 351, 3, 0)); // LTZ: 351, GEM 3
		wgemeinden.put(979, new WGemeindeImpl(979, Module.BE, "Bern", 51, "3019", "31010", 351, 3, 0)); // LTZ: 351, GEM 3
		wgemeinden.put(980, new WGemeindeImpl(980, Module.BE, "Bern", 51, "3020", "31010", 351, 3, 0)); // LTZ: 351, GEM 3
		wgemeinden.put(981, new WGemeindeImpl(981, Module.BE, "Bern", 51, "3024", "31010", 351, 3, 0)); // LTZ: 351, GEM 3
		wgemeinden.put(982, new WGemeindeImpl(982, Module.BE, "Bern", 51, "3030", "31010", 351, 3, 0)); // LTZ: 351, GEM 3
		wgemeinden.put(983, new WGemeindeImpl(983, Module.BE, "Bern", 51, "3040", "31010", 351, 3, 0)); // LTZ: 351, GEM 3
		wgemeinden.put(984, new WGemeindeImpl(984, Module.BE, "Bern", 51, "3050", "31010", 351, 3, 0)); // LTZ: 351, GEM 3
		wgemeinden.put(985, new WGemeindeImpl(985, Module.BE, "Bern", 51, "3027", "31010", 351, 3, 0)); // LTZ: 351, GEM 3
		// Keys 986 to 997 stay in the 351 group under other names, and their fifth strings repeat
		// ones already used above. For example, "3018" appears at keys 978, 986 and 992. The
		// starred name at key 991 appears again at key 1005 with other values.
		wgemeinden.put(986, new WGemeindeImpl(986, Module.BE, "Bümpliz", 51, "3018", "31010", 351, 3, 0)); // LTZ: 351, GEM 3
		wgemeinden.put(987, new WGemeindeImpl(987, Module.BE, "Eymatt", 51, "3032", "31010", 351, 3, 0)); // LTZ: 351, GEM 3
		wgemeinden.put(988, new WGemeindeImpl(988, Module.BE, "Felsenau", 51, "3004", "31010", 351, 3, 0)); // LTZ: 351, GEM 3
		wgemeinden.put(989, new WGemeindeImpl(989, Module.BE, "Gäbelbach", 51, "3027", "31010", 351, 3, 0)); // LTZ: 351, GEM 3
		wgemeinden.put(990, new WGemeindeImpl(990, Module.BE, "Matzenried", 51, "3019", "31010", 351, 3, 0)); // LTZ: 351, GEM 3
		wgemeinden.put(991, new WGemeindeImpl(991, Module.BE, "Neubrück *", 51, "3037", "31010", 351, 3, 0)); // LTZ: 351, GEM 3
		wgemeinden.put(992, new WGemeindeImpl(992, Module.BE, "Niederbottigen", 51, "3018", "31010", 351, 3, 0)); // LTZ: 351, GEM 3
		wgemeinden.put(993, new WGemeindeImpl(993, Module.BE, "Oberbottigen", 51, "3019", "31010", 351, 3, 0)); // LTZ: 351, GEM 3
		wgemeinden.put(994, new WGemeindeImpl(994, Module.BE, "Riedbach", 51, "3020", "31010", 351, 3, 0)); // LTZ: 351, GEM 3
		wgemeinden.put(995, new WGemeindeImpl(995, Module.BE, "Riedern bei Bern", 51, "3027", "31010", 351, 3, 0)); // LTZ: 351, GEM 3
		wgemeinden.put(996, new WGemeindeImpl(996, Module.BE, "Tiefenau", 51, "3004", "31010", 351, 3, 0)); // LTZ: 351, GEM 3
		wgemeinden.put(997, new WGemeindeImpl(997, Module.BE, "Waldau", 51, "3072", "31010", 351, 3, 0)); // LTZ: 351, GEM 3
		// Keys 998 to 1003 share fourth 52, sixth "21120" and seventh 352. They begin a run with
		// eighth value 2 that continues through key 1073.
		wgemeinden.put(998, new WGemeindeImpl(998, Module.BE, "Bolligen", 52, "3065", "21120", 352, 2, 0)); // LTZ: 352, GEM 2
		wgemeinden.put(999, new WGemeindeImpl(999, Module.BE, "Bantigen", 52, "3065", "21120", 352, 2, 0)); // LTZ: 352, GEM 2
		wgemeinden.put(1000, new WGemeindeImpl(1000, Module.BE, "Ferenberg bei Stettlen", 52, "3066", "21120", 352, 2 ,0)); // LTZ: 352, GEM 2
		wgemeinden.put(1001, new WGemeindeImpl(1001, Module.BE, "Flugbrunnen", 52, "3065", "21120", 352, 2, 0)); // LTZ: 352, GEM 2
		wgemeinden.put(1002, new WGemeindeImpl(1002, Module.BE, "Geristein", 52, "3065", "21120", 352, 2, 0)); // LTZ: 352, GEM 2
		wgemeinden.put(1003, new WGemeindeImpl(1003, Module.BE, "Habstetten", 52, "3065", "21120", 352, 2, 0)); // LTZ: 352, GEM 2
		// Keys 1004 to 1007 share fourth 53, sixth "21030" and seventh 353. Key 1005 has the same
		// name and fifth string "3037" as key 991, but differs in its fourth, sixth, seventh and
		// eighth values. The two records stay separate because only the key makes an entry unique.
		wgemeinden.put(1004, new WGemeindeImpl(1004, Module.BE, "Bremgarten bei Bern", 53, "3047", "21030", 353, 2, 0)); // LTZ: 353, GEM 2
		wgemeinden.put(1005, new WGemeindeImpl(1005, Module.BE, "Neubrück *", 53, "3037", "21030", 353, 2, 0)); // LTZ: 353, GEM 2
		wgemeinden.put(1006, new WGemeindeImpl(1006, Module.BE, "Seftau", 53, "3047", "21030", 353, 2, 0)); // LTZ: 353, GEM 2
		wgemeinden.put(1007, new WGemeindeImpl(1007, Module.BE, "Stuckishaus *", 53, "3047", "21030", 353, 2, 0)); // LTZ: 353, GEM 2
		// Keys 1008 to 1014 share fourth 54, sixth "21040" and seventh 354. Keys 1013 and 1014
		// repeat starred names from keys 872 and 1007. Key 1014 has fifth "3037", while key 1007
		// has "3047", so even records with the same name can differ in every other column.
		wgemeinden.put(1008, new WGemeindeImpl(1008, Module.BE, "Kirchlindach", 54, "3038", "21040", 354, 2, 0)); // LTZ: 354, GEM 2
		wgemeinden.put(1009, new WGemeindeImpl(1009, Module.BE, "Herrenschwanden", 54, "3037", "21040", 354, 2, 0)); // LTZ: 354, GEM 2
		wgemeinden.put(1010, new WGemeindeImpl(1010, Module.BE, "Jetzikofen", 54, "3038", "21040", 354, 2, 0)); // LTZ: 354, GEM 2
		wgemeinden.put(1011, new WGemeindeImpl(1011, Module.BE, "Niederlindach", 54, "3038", "21040", 354, 2, 0)); // LTZ: 354, GEM 2
		wgemeinden.put(1012, new WGemeindeImpl(1012, Module.BE, "Oberlindach", 54, "3038", "21040", 354, 2, 0)); // LTZ: 354, GEM 2
		wgemeinden.put(1013, new WGemeindeImpl(1013, Module.BE, "Ortschwaben *", 54, "3042", "21040", 354, 2, 0)); // LTZ: 354, GEM 2
		wgemeinden.put(1014, new WGemeindeImpl(1014, Module.BE, "Stuckishaus *", 54, "3037", "21040", 354, 2, 0)); // LTZ: 354, GEM 2
		// Keys 1015 to 1034 form the largest group so far, with 20 records. They share fourth 55,
		// sixth "21050" and seventh 355, and their fifth strings range from "3084" to "3174".
		wgemeinden.put(1015, new WGemeindeImpl(1015, Module.BE, "Köniz", 55, "3098", "21050", 355, 2, 0)); // LTZ: 355, GEM 2
		wgemeinden.put(1016, new WGemeindeImpl(1016, Module.BE, "Gasel", 55, "3144", "21050", 355, 2, 0)); // LTZ: 355, GEM 2
		wgemeinden.put(1017, new WGemeindeImpl(1017, Module.BE, "Gurten", 55, "3084", "21050", 355, 2, 0)); // LTZ: 355, GEM 2
		wgemeinden.put(1018, new WGemeindeImpl(1018, Module.BE, "Halen", 55, "3174", "21050", 355, 2, 0)); // LTZ: 355, GEM 2
		wgemeinden.put(1019, new WGemeindeImpl(1019, Module.BE, "Herzwil", 55, "3172", "21050", 355, 2, 0)); // LTZ: 355, GEM 2
		wgemeinden.put(1020, new WGemeindeImpl(1020, Module.BE, "Liebefeld", 55, "3097", "21050", 355, 2, 0)); // LTZ: 355, GEM 2
		wgemeinden.put(1021, new WGemeindeImpl(1021, Module.BE, "Liebewil", 55, "3173", "21050", 355, 2, 0)); // LTZ: 355, GEM 2
		wgemeinden.put(1022, new WGemeindeImpl(1022, Module.BE, "Mengestorf", 55, "3144", "21050", 355, 2, 0)); // LTZ: 355, GEM 2
		wgemeinden.put(1023, new WGemeindeImpl(1023, Module.BE, "Mittelhäusern", 55, "3147", "21050", 355, 2, 0)); // LTZ: 355, GEM 2
		wgemeinden.put(1024, new WGemeindeImpl(1024, Module.BE, "Niederscherli", 55, "3145", "21050", 355, 2, 0)); // LTZ: 355, GEM 2
		wgemeinden.put(1025, new WGemeindeImpl(1025, Module.BE, "Niederwangen", 55, "3172", "21050", 355, 2, 0)); // LTZ: 355, GEM 2
		wgemeinden.put(1026, new WGemeindeImpl(1026, Module.BE, "Oberried bei Niederscherli", 55, "3145", "21050", 355, 2, 0)); // LTZ: 355, GEM 2
		wgemeinden.put(1027, new WGemeindeImpl(1027, Module.BE, "Oberscherli", 55, "3145", "21050", 355, 2, 0)); // LTZ: 355, GEM 2
		wgemeinden.put(1028, new WGemeindeImpl(1028, Module.BE, "Oberulmiz", 55, "3144", "21050", 355, 2, 0)); // LTZ: 355, GEM 2
		wgemeinden.put(1029, new WGemeindeImpl(1029, Module.BE, "Oberwangen bei Bern", 55, "3173", "21050", 355, 2, 0)); // LTZ: 355, GEM 2
		wgemeinden.put(1030, new WGemeindeImpl(1030, Module.BE, "Schlatt", 55, "3144", "21050", 355, 2, 0)); // LTZ: 355, GEM 2
		wgemeinden.put(1031, new WGemeindeImpl(1031, Module.BE, "Schliern bei Köniz", 55, "3098", "21050", 355, 2, 0)); // LTZ: 355, GEM 2
		wgemeinden.put(1032, new WGemeindeImpl(1032, Module.BE, "Spiegel bei Bern", 55, "3095", "21050", 355, 2, 0)); // LTZ: 355, GEM 2
		// Key 1033 has a starred name and fifth "3174". Key 1490 repeats both under fourth 224 and
		// seventh 670, so looking the name up would return records from two groups.
		wgemeinden.put(1033, new WGemeindeImpl(1033, Module.BE, "Thörishaus *", 55, "3174", "21050", 355, 2, 0)); // LTZ: 355, GEM 2
		wgemeinden.put(1034, new WGemeindeImpl(1034, Module.BE, "Wabern", 55, "3084", "21050", 355, 2, 0)); // LTZ: 355, GEM 2
		// Keys 1035 to 1037 share fourth 56 and seventh 356. Key 1038 alone carries fourth 57 and
		// seventh 357.
		wgemeinden.put(1035, new WGemeindeImpl(1035, Module.BE, "Muri bei Bern", 56, "3074", "21060", 356, 2, 0)); // LTZ: 356, GEM 2
		wgemeinden.put(1036, new WGemeindeImpl(1036, Module.BE, "Melchenbühl", 56, "3073", "21060", 356, 2, 0)); // LTZ: 356, GEM 2
		wgemeinden.put(1037, new WGemeindeImpl(1037, Module.BE, "Gümligen", 56, "3073", "21060", 356, 2, 0)); // LTZ: 356, GEM 2
		wgemeinden.put(1038, new WGemeindeImpl(1038, Module.BE, "Oberbalm", 57, "3096", "21070", 357, 2, 0)); // LTZ: 357, GEM 2
		// Keys 1039 and 1040 share fourth 58 and seventh 358. The starred name at key 1040 appears
		// again at key 1073 with the same fifth string "3066" but fourth 63.
		wgemeinden.put(1039, new WGemeindeImpl(1039, Module.BE, "Stettlen", 58, "3066", "21080", 358, 2, 0)); // LTZ: 358, GEM 2
		wgemeinden.put(1040, new WGemeindeImpl(1040, Module.BE, "Deisswil bei Stettlen *", 58, "3066", "21080", 358, 2, 0)); // LTZ: 358, GEM 2
		// Keys 1041 to 1049 share fourth 59, sixth "21090" and seventh 359. The starred name at
		// key 1042 appears again at key 1433 under fourth 210.
		wgemeinden.put(1041, new WGemeindeImpl(1041, Module.BE, "Vechigen", 59, "3067", "21090", 359, 2, 0)); // LTZ: 359, GEM 2
		wgemeinden.put(1042, new WGemeindeImpl(1042, Module.BE, "Bangerten bei Worb *", 59, "3076", "21090", 359, 2, 0)); // LTZ: 359, GEM 2
		wgemeinden.put(1043, new WGemeindeImpl(1043, Module.BE, "Boll", 59, "3067", "21090", 359, 2, 0)); // LTZ: 359, GEM 2
		wgemeinden.put(1044, new WGemeindeImpl(1044, Module.BE, "Dentenberg", 59, "3076", "21090", 359, 2, 0)); // LTZ: 359, GEM 2
		wgemeinden.put(1045, new WGemeindeImpl(1045, Module.BE, "Lindental bei Boll", 59, "3067", "21090", 359, 2, 0)); // LTZ: 359, GEM 2
		wgemeinden.put(1046, new WGemeindeImpl(1046, Module.BE, "Littewil", 59, "3068", "21090", 359, 2, 0)); // LTZ: 359, GEM 2
		wgemeinden.put(1047, new WGemeindeImpl(1047, Module.BE, "Radelfingen bei Utzigen", 59, "3068", "21090", 359, 2, 0)); // LTZ: 359, GEM 2
		wgemeinden.put(1048, new WGemeindeImpl(1048, Module.BE, "Sinneringen", 59, "3067", "21090", 359, 2, 0)); // LTZ: 359, GEM 2
		wgemeinden.put(1049, new WGemeindeImpl(1049, Module.BE, "Utzigen", 59, "3068", "21090", 359, 2, 0)); // LTZ: 359, GEM 2
		// Keys 1050 to 1062 share fourth 60, sixth "21100" and seventh 360. Key 1061 has the same
		// name and fifth "3045" as key 874, but has eighth value 2 where key 874 has 5.
		wgemeinden.put(1050, new WGemeindeImpl(1050, Module.BE, "Wohlen bei Bern", 60, "3033", "21100", 360, 2, 0)); // LTZ: 360, GEM 2
		wgemeinden.put(1051, new WGemeindeImpl(1051, Module.BE, "Hinterkappelen", 60, "3032", "21100", 360, 2, 0)); // LTZ: 360, GEM 2
		wgemeinden.put(1052, new WGemeindeImpl(1052, Module.BE, "Illiswil", 60, "3033", "21100", 360, 2, 0)); // LTZ: 360, GEM 2
		wgemeinden.put(1053, new WGemeindeImpl(1053, Module.BE, "Innerberg", 60, "3044", "21100", 360, 2, 0)); // LTZ: 360, GEM 2
		wgemeinden.put(1054, new WGemeindeImpl(1054, Module.BE, "Möriswil", 60, "3043", "21100", 360, 2, 0)); // LTZ: 360, GEM 2
		wgemeinden.put(1055, new WGemeindeImpl(1055, Module.BE, "Murzelen", 60, "3034", "21100", 360, 2, 0)); // LTZ: 360, GEM 2
		wgemeinden.put(1056, new WGemeindeImpl(1056, Module.BE, "Oberdettigen", 60, "3043", "21100", 360, 2, 0)); // LTZ: 360, GEM 2
		wgemeinden.put(1057, new WGemeindeImpl(1057, Module.BE, "Säriswil", 60, "3044", "21100", 360, 2, 0)); // LTZ: 360, GEM 2
		wgemeinden.put(1058, new WGemeindeImpl(1058, Module.BE, "Steinisweg", 60, "3034", "21100", 360, 2, 0)); // LTZ: 360, GEM 2
		wgemeinden.put(1059, new WGemeindeImpl(1059, Module.BE, "Uettligen", 60, "3043", "21100", 360, 2, 0)); // LTZ: 360, GEM 2
		wgemeinden.put(1060, new WGemeindeImpl(1060, Module.BE, "Unterdettigen", 60, "3032", "21100", 360, 2, 0)); // LTZ: 360, GEM 2
		wgemeinden.put(1061, new WGemeindeImpl(1061, Module.BE, "Weissenstein *", 60, "3045", "21100", 360, 2, 0)); // LTZ: 360, GEM 2
		wgemeinden.put(1062, new WGemeindeImpl(1062, Module.BE, "Wickacker", 60, "3036", "21100", 360, 2, 0)); // LTZ: 360, GEM 2
		// Keys 1063 to 1066 share every value except key and name: fourth 61, fifth "3052", sixth
		// "21110", seventh 361 and eighth 2.
		wgemeinden.put(1063, new WGemeindeImpl(1063, Module.BE, "Zollikofen", 61, "3052", "21110", 361, 2, 0)); // LTZ: 361, GEM 2
		wgemeinden.put(1064, new WGemeindeImpl(1064, Module.BE, "Reichenbach bei Bern", 61, "3052", "21110", 361, 2, 0)); // LTZ: 361, GEM 2
		wgemeinden.put(1065, new WGemeindeImpl(1065, Module.BE, "Rütti", 61, "3052", "21110", 361, 2, 0)); // LTZ: 361, GEM 2
		wgemeinden.put(1066, new WGemeindeImpl(1066, Module.BE, "Steinibach", 61, "3052", "21110", 361, 2, 0)); // LTZ: 361, GEM 2
		// Keys 1067 to 1071 share fourth 62 and seventh 362, with fifth "3063", except key 1071,
		// which has "3048".
		wgemeinden.put(1067, new WGemeindeImpl(1067, Module.BE, "Ittigen", 62, "3063", "21130", 362, 2, 0)); // LTZ: 362, GEM 2
		wgemeinden.put(1068, new WGemeindeImpl(1068, Module.BE, "Eyfeld", 62, "3063", "21130", 362, 2, 0)); // LTZ: 362, GEM 2
		wgemeinden.put(1069, new WGemeindeImpl(1069, Module.BE, "Kappelisacker", 62, "3063", "21130", 362, 2, 0)); // LTZ: 362, GEM 2
		wgemeinden.put(1070, new WGemeindeImpl(1070, Module.BE, "Papiermühle", 62, "3063", "21130", 362, 2, 0)); // LTZ: 362, GEM 2
		wgemeinden.put(1071, new WGemeindeImpl(1071, Module.BE, "Worblaufen", 62, "3048", "21130", 362, 2, 0)); // LTZ: 362, GEM 2
		// Keys 1072 and 1073 end the run with eighth value 2. They share fourth 63 and seventh
		// 363, and key 1073 repeats the starred name of key 1040.
		wgemeinden.put(1072, new WGemeindeImpl(1072, Module.BE, "Ostermundigen", 63, "3072", "21140", 363, 2, 0)); // LTZ: 363, GEM 2
		wgemeinden.put(1073, new WGemeindeImpl(1073, Module.BE, "Deisswil bei Stettlen *", 63, "3066", "21140", 363, 2, 0)); // LTZ: 363, GEM 2
		// Keys 1074 to 1087 share fourth 64, sixth "52010", seventh 371 and eighth 5. Keys 1074 to
		// 1077 also share fifth "2500", so four names hold identical values, and each one can be
		// fetched by its own key.
		wgemeinden.put(1074, new WGemeindeImpl(1074, Module.BE, "Biel BE", 64, "2500", "52010", 371, 5, 0)); // LTZ: 371, GEM 5
		wgemeinden.put(1075, new WGemeindeImpl(1075, Module.BE, "Bienne", 64, "2500", "52010", 371, 5, 0)); // LTZ: 371, GEM 5
		wgemeinden.put(1076, new WGemeindeImpl(1076, Module.BE, "Bienna", 64, "2500", "52010", 371, 5, 0)); // LTZ: 371, GEM 5
		wgemeinden.put(1077, new WGemeindeImpl(1077, Module.BE, "Biel/Bienne 1 - 9", 64, "2500", "52010", 371, 5, 0)); // LTZ: 371, GEM 5
		// Keys 1078 to 1083 repeat one name with fifth strings "2501" to "2505" and then "2510".
		// Keys 1084 to 1087 add other names whose fifth strings reuse values already taken in this
		// group.
		wgemeinden.put(1078, new WGemeindeImpl(1078, Module.BE, "Biel/Bienne", 64, "2501", "52010", 371, 5, 0)); // LTZ: 371, GEM 5
		wgemeinden.put(1079, new WGemeindeImpl(1079, Module.BE, "Biel/Bienne", 64, "2502", "52010", 371, 5, 0)); // LTZ: 371, GEM 5
		wgemeinden.put(1080, new WGemeindeImpl(1080, Module.BE, "Biel/Bienne", 64, "2503", "52010", 371, 5, 0)); // LTZ: 371, GEM 5
		wgemeinden.put(1081, new WGemeindeImpl(1081, Module.BE, "Biel/Bienne", 64, "2504", "52010", 371, 5, 0)); // LTZ: 371, GEM 5
		wgemeinden.put(1082, new WGemeindeImpl(1082, Module.BE, "Biel/Bienne", 64, "2505", "52010", 371, 5, 0)); // LTZ: 371, GEM 5
		wgemeinden.put(1083, new WGemeindeImpl(1083, Module.BE, "Biel/Bienne", 64, "2510", "52010", 371, 5, 0)); // LTZ: 371, GEM 5
		wgemeinden.put(1084, new WGemeindeImpl(1084, Module.BE, "Madretsch", 64, "2503", "52010", 371, 5, 0)); // LTZ: 371, GEM 5
		wgemeinden.put(1085, new WGemeindeImpl(1085, Module.BE, "Bözingen", 64, "2504", "52010", 371, 5, 0)); // LTZ: 371, GEM 5
		wgemeinden.put(1086, new WGemeindeImpl(1086, Module.BE, "Mett", 64, "2504", "52010", 371, 5, 0)); // LTZ: 371, GEM 5
		wgemeinden.put(1087, new WGemeindeImpl(1087, Module.BE, "Vingelz", 64, "2505", "52010", 371, 5, 0)); // LTZ: 371, GEM 5
		// Keys 1088 to 1091 share fourth 65 and seventh 372. They form two pairs of names, one
		// pair sharing fifth "2533" and the other sharing "2532".
		wgemeinden.put(1088, new WGemeindeImpl(1088, Module.BE, "Evilard", 65, "2533", "52020", 372, 5, 0)); // LTZ: 372, GEM 5
		wgemeinden.put(1089, new WGemeindeImpl(1089, Module.BE, "Leubringen", 65, "2533", "52020", 372, 5, 0)); // LTZ: 372, GEM 5
		wgemeinden.put(1090, new WGemeindeImpl(1090, Module.BE, "Magglingen", 65, "2532", "52020", 372, 5, 0)); // LTZ: 372, GEM 5
		wgemeinden.put(1091, new WGemeindeImpl(1091, Module.BE, "Macolin", 65, "2532", "52020", 372, 5, 0)); // LTZ: 372, GEM 5
		// From key 1092 to key 1110 the fourth values 66 to 79 rise together with seventh values
		// 381 to 394, one group per step. The only exception is key 1096, whose fourth value lies
		// far outside that sequence.
		wgemeinden.put(1092, new WGemeindeImpl(1092, Module.BE, "Arch", 66, "3296", "53010", 381, 5, 0)); // LTZ: 381, GEM 5
		wgemeinden.put(1093, new WGemeindeImpl(1093, Module.BE, "Büetigen", 67, "3263", "53020", 382, 5, 0)); // LTZ: 382, GEM 5
		wgemeinden.put(1094, new WGemeindeImpl(1094, Module.BE, "Büren an der Aare", 68, "3294", "53030", 383, 5, 0)); // LTZ: 383, GEM 5
		wgemeinden.put(1095, new WGemeindeImpl(1095, Module.BE, "Reiben", 68, "3294", "53030", 383, 5, 0)); // LTZ: 383, GEM 5
		// Key 1096 has fourth 3341, sixth "51062" and seventh 384, where the sequence around it
		// would place 69. Fourth values like this one sit far above their neighbours, so keep any
		// range check on them wide.
		wgemeinden.put(1096, new WGemeindeImpl(1096, Module.BE, "Busswil bei Büren", 3341, "3292", "51062", 384, 5, 0)); // LTZ: 384, GEM 5
		wgemeinden.put(1097, new WGemeindeImpl(1097, Module.BE, "Diessbach bei Büren", 70, "3264", "53050", 385, 5, 0)); // LTZ: 385, GEM 5
		wgemeinden.put(1098, new WGemeindeImpl(1098, Module.BE, "Dotzigen", 71, "3293", "53060", 386, 5, 0)); // LTZ: 386, GEM 5
		wgemeinden.put(1099, new WGemeindeImpl(1099, Module.BE, "Lengnau", 72, "2543", "53070", 387, 5, 0)); // LTZ: 387, GEM 5
		wgemeinden.put(1100, new WGemeindeImpl(1100, Module.BE, "Longeau", 72, "2543", "53070", 387, 5, 0)); // LTZ: 387, GEM 5
		wgemeinden.put(1101, new WGemeindeImpl(1101, Module.BE, "Leuzigen", 73, "3297", "53080", 388, 5, 0)); // LTZ: 388, GEM 5
		wgemeinden.put(1102, new WGemeindeImpl(1102, Module.BE, "Meienried", 74, "3294", "53090", 389, 5, 0)); // LTZ: 389, GEM 5
		wgemeinden.put(1103, new WGemeindeImpl(1103, Module.BE, "Meinisberg", 75, "2554", "53100", 390, 5, 0)); // LTZ: 390, GEM 5
		wgemeinden.put(1104, new WGemeindeImpl(1104, Module.BE, "Oberwil bei Büren", 76, "3298", "53110", 391, 5, 0)); // LTZ: 391, GEM 5
		wgemeinden.put(1105, new WGemeindeImpl(1105, Module.BE, "Pieterlen", 77, "2542", "53120", 392, 5, 0)); // LTZ: 392, GEM 5
		wgemeinden.put(1106, new WGemeindeImpl(1106, Module.BE, "Perles", 77, "2542", "53120", 392, 5, 0)); // LTZ: 392, GEM 5
		wgemeinden.put(1107, new WGemeindeImpl(1107, Module.BE, "Rüti bei Büren", 78, "3295", "53130", 393, 5, 0)); // LTZ: 393, GEM 5
		// Keys 1108 to 1110 share fourth 79, fifth "3251" and seventh 394. The same fifth string
		// appears again at key 1276 in a different group.
		wgemeinden.put(1108, new WGemeindeImpl(1108, Module.BE, "Wengi bei Büren", 79, "3251", "53140", 394, 5, 0)); // LTZ: 394, GEM 5
		wgemeinden.put(1109, new WGemeindeImpl(1109, Module.BE, "Scheunenberg", 79, "3251", "53140", 394, 5, 0)); // LTZ: 394, GEM 5
		wgemeinden.put(1110, new WGemeindeImpl(1110, Module.BE, "Waltwil", 79, "3251", "53140", 394, 5, 0)); // LTZ: 394, GEM 5
		// Key 1111 opens a run with eighth value 4 that lasts through key 1174. The only exception
		// in that run is key 1113. This entry has fourth 80 and seventh 401.
		wgemeinden.put(1111, new WGemeindeImpl(1111, Module.BE, "Aefligen", 80, "3426", "42010", 401, 4, 0)); // LTZ: 401, GEM 4
		wgemeinden.put(1112, new WGemeindeImpl(1112, Module.BE, "Alchenstorf", 81, "3473", "42020", 402, 4, 0)); // LTZ: 402, GEM 4
		// Key 1113 carries eighth value 2 and sixth "22280", while the neighbouring entries carry
		// eighth 4 and sixth strings beginning with "42".
		wgemeinden.put(1113, new WGemeindeImpl(1113, Module.BE, "Bäriswil", 82, "3323", "22280", 403, 2, 0)); // LTZ: 403, GEM 2
		// Keys 1114 to 1118 share fourth 83 and seventh 404. One name appears with fifth strings
		// "3400" to "3402", and key 1115 gives a second name for fifth "3400". Key 1118 also has
		// "3400", the same fifth string as key 1141.
		wgemeinden.put(1114, new WGemeindeImpl(1114, Module.BE, "Burgdorf", 83, "3400", "42040", 404, 4, 0)); // LTZ: 404, GEM 4
		wgemeinden.put(1115, new WGemeindeImpl(1115, Module.BE, "Berthoud", 83, "3400", "42040", 404, 4, 0)); // LTZ: 404, GEM 4
		wgemeinden.put(1116, new WGemeindeImpl(1116, Module.BE, "Burgdorf", 83, "3401", "42040", 404, 4, 0)); // LTZ: 404, GEM 4
		wgemeinden.put(1117, new WGemeindeImpl(1117, Module.BE, "Burgdorf", 83, "3402", "42040", 404, 4, 0)); // LTZ: 404, GEM 4
		wgemeinden.put(1118, new WGemeindeImpl(1118, Module.BE, "Ey *", 83, "3400", "42040", 404, 4, 0)); // LTZ: 404, GEM 4
		// Keys 1119 and 1120 share fourth 84 and seventh 405, and have the same fifth string
		// "3423".
		wgemeinden.put(1119, new WGemeindeImpl(1119, Module.BE, "Ersigen", 84, "3423", "42050", 405, 4, 0)); // LTZ: 405, GEM 4
		wgemeinden.put(1120, new WGemeindeImpl(1120, Module.BE, "Rudswil", 84, "3423", "42050", 405, 4, 0)); // LTZ: 405, GEM 4
		// Keys 1121 to 1127 share fourth 85, sixth "42060" and seventh 406. The starred name at
		// key 1127 appears again at key 1943 under fourth 340.
		wgemeinden.put(1121, new WGemeindeImpl(1121, Module.BE, "Hasle bei Burgdorf", 85, "3415", "42060", 406, 4, 0)); // LTZ: 406, GEM 4
		wgemeinden.put(1122, new WGemeindeImpl(1122, Module.BE, "Biembach", 85, "3419", "42060", 406, 4, 0)); // LTZ: 406, GEM 4
		wgemeinden.put(1123, new WGemeindeImpl(1123, Module.BE, "Goldbach", 85, "3432", "42060", 406, 4, 0)); // LTZ: 406, GEM 4
		wgemeinden.put(1124, new WGemeindeImpl(1124, Module.BE, "Gomerkinden", 85, "3415", "42060", 406, 4, 0)); // LTZ: 406, GEM 4
		wgemeinden.put(1125, new WGemeindeImpl(1125, Module.BE, "Kalchofen", 85, "3415", "42060", 406, 4, 0)); // LTZ: 406, GEM 4
		wgemeinden.put(1126, new WGemeindeImpl(1126, Module.BE, "Schafhausen im Emmental", 85, "3415", "42060", 406, 4, 0)); // LTZ: 406, GEM 4
		wgemeinden.put(1127, new WGemeindeImpl(1127, Module.BE, "Thalgraben *", 85, "3432", "42060", 406, 4, 0)); // LTZ: 406, GEM 4
		// Keys 1128 to 1134 share fourth 86 and seventh 407. Their fifth strings range from "3412"
		// to "3418".
		wgemeinden.put(1128, new WGemeindeImpl(1128, Module.BE, "Heimiswil", 86, "3412", "42070", 407, 4, 0)); // LTZ: 407, GEM 4
		wgemeinden.put(1129, new WGemeindeImpl(1129, Module.BE, "Busswil bei Heimiswil", 86, "3412", "42070", 407, 4, 0)); // LTZ: 407, GEM 4
		wgemeinden.put(1130, new WGemeindeImpl(1130, Module.BE, "Guetisberg", 86, "3413", "42070", 407, 4, 0)); // LTZ: 407, GEM 4
		wgemeinden.put(1131, new WGemeindeImpl(1131, Module.BE, "Hirsegg", 86, "3416", "42070", 407, 4, 0)); // LTZ: 407, GEM 4
		wgemeinden.put(1132, new WGemeindeImpl(1132, Module.BE, "Hub", 86, "3413", "42070", 407, 4, 0)); // LTZ: 407, GEM 4
		wgemeinden.put(1133, new WGemeindeImpl(1133, Module.BE, "Kaltacker", 86, "3413", "42070", 407, 4, 0)); // LTZ: 407, GEM 4
		wgemeinden.put(1134, new WGemeindeImpl(1134, Module.BE, "Vorder Rinderbach *", 86, "3418", "42070", 407, 4, 0)); // LTZ: 407, GEM 4
		// Keys 1135 to 1138 each form a single-entry group. The fourth values run from 87 to 90
		// and the seventh values from 408 to 411.
		wgemeinden.put(1135, new WGemeindeImpl(1135, Module.BE, "Hellsau", 87, "3429", "42080", 408, 4, 0)); // LTZ: 408, GEM 4
		wgemeinden.put(1136, new WGemeindeImpl(1136, Module.BE, "Hindelbank", 88, "3324", "42090", 409, 4, 0)); // LTZ: 409, GEM 4
		wgemeinden.put(1137, new WGemeindeImpl(1137, Module.BE, "Höchstetten", 89, "3429", "42100", 410, 4, 0)); // LTZ: 410, GEM 4
		wgemeinden.put(1138, new WGemeindeImpl(1138, Module.BE, "Kernenried", 90, "3309", "42110", 411, 4, 0)); // LTZ: 411, GEM 4
		// Keys 1139 to 1142 share fourth 91 and seventh 412. The name at key 1141 has an asterisk
		// in the middle, not at the end, so code that looks for the asterisk should not rely on
		// its position.
		wgemeinden.put(1139, new WGemeindeImpl(1139, Module.BE, "Kirchberg", 91, "3422", "42120", 412, 4, 0)); // LTZ: 412, GEM 4
		wgemeinden.put(1140, new WGemeindeImpl(1140, Module.BE, "Bütikofen", 91, "3422", "42120", 412, 4, 0)); // LTZ: 412, GEM 4
		wgemeinden.put(1141, new WGemeindeImpl(1141, Module.BE, "Ey * bei Kirchberg", 91, "3400", "42120", 412, 4, 0)); // LTZ: 412, GEM 4
		wgemeinden.put(1142, new WGemeindeImpl(1142, Module.BE, "Vilbringen", 91, "3422", "42120", 412, 4, 0)); // LTZ: 412, GEM 4
		// Keys 1143 to 1145 share every value except key and name: fourth 92, fifth "3425", sixth
		// "42130" and seventh 413.
		wgemeinden.put(1143, new WGemeindeImpl(1143, Module.BE, "Koppigen", 92, "3425", "42130", 413, 4, 0)); // LTZ: 413, GEM 4
		wgemeinden.put(1144, new WGemeindeImpl(1144, Module.BE, "Oeschberg", 92, "3425", "42130", 413, 4, 0)); // LTZ: 413, GEM 4
		wgemeinden.put(1145, new WGemeindeImpl(1145, Module.BE, "St. Niklaus bei Koppigen", 92, "3425", "42130", 413, 4, 0)); // LTZ: 413, GEM 4
		// Keys 1146 to 1152 share fourth 93 and seventh 414. The name at key 1148 appears again,
		// without an asterisk, at key 1837 with fourth 308.
		wgemeinden.put(1146, new WGemeindeImpl(1146, Module.BE, "Krauchthal", 93, "3326", "42140", 414, 4, 0)); // LTZ: 414, GEM 4
		wgemeinden.put(1147, new WGemeindeImpl(1147, Module.BE, "Dieterswald", 93, "3326", "42140", 414, 4, 0)); // LTZ: 414, GEM 4
		wgemeinden.put(1148, new WGemeindeImpl(1148, Module.BE, "Grauenstein", 93, "3325", "42140", 414, 4, 0)); // LTZ: 414, GEM 4
		wgemeinden.put(1149, new WGemeindeImpl(1149, Module.BE, "Hängelen", 93, "3325", "42140", 414, 4, 0)); // LTZ: 414, GEM 4
		wgemeinden.put(1150, new WGemeindeImpl(1150, Module.BE, "Hettiswil", 93, "3325", "42140", 414, 4, 0)); // LTZ: 414, GEM 4
		wgemeinden.put(1151, new WGemeindeImpl(1151, Module.BE, "Hueb", 93, "3326", "42140", 414, 4, 0)); // LTZ: 414, GEM 4
		wgemeinden.put(1152, new WGemeindeImpl(1152, Module.BE, "Thorberg", 93, "3326", "42140", 414, 4, 0)); // LTZ: 414, GEM 4
		// Key 1153 carries fourth 94 and seventh 415. Keys 1154 and 1155 share 95 and 416 but have
		// different fifth strings.
		wgemeinden.put(1153, new WGemeindeImpl(1153, Module.BE, "Lyssach", 94, "3421", "42150", 415, 4, 0)); // LTZ: 415, GEM 4
		wgemeinden.put(1154, new WGemeindeImpl(1154, Module.BE, "Mötschwil", 95, "3324", "42160", 416, 4, 0)); // LTZ: 416, GEM 4
		wgemeinden.put(1155, new WGemeindeImpl(1155, Module.BE, "Schleumen", 95, "3325", "42160", 416, 4, 0)); // LTZ: 416, GEM 4
		wgemeinden.put(1156, new WGemeindeImpl(1156, Module.BE, "Niederösch", 96, "3424", "42170", 417, 4, 0)); // LTZ: 417, GEM 4
		// Keys 1157 to 1160 share fourth 97 and seventh 418. Key 1159 has fifth "3068", which also
		// appears at keys 1046, 1047 and 1049 in the fourth-59 group.
		wgemeinden.put(1157, new WGemeindeImpl(1157, Module.BE, "Oberburg", 97, "3414", "42180", 418, 4, 0)); // LTZ: 418, GEM 4
		wgemeinden.put(1158, new WGemeindeImpl(1158, Module.BE, "Rohrmoos", 97, "3421", "42180", 418, 4, 0)); // LTZ: 418, GEM 4
		wgemeinden.put(1159, new WGemeindeImpl(1159, Module.BE, "Tannen", 97, "3068", "42180", 418, 4, 0)); // LTZ: 418, GEM 4
		wgemeinden.put(1160, new WGemeindeImpl(1160, Module.BE, "Zimmerberg", 97, "3414", "42180", 418, 4, 0)); // LTZ: 418, GEM 4
		wgemeinden.put(1161, new WGemeindeImpl(1161, Module.BE, "Oberösch", 98, "3424", "42190", 419, 4, 0)); // LTZ: 419, GEM 4
		// Keys 1162 to 1164 share every value except key and name. One combined name and each of
		// its two parts get their own key.
		wgemeinden.put(1162, new WGemeindeImpl(1162, Module.BE, "Rüdtligen-Alchenflüh", 99, "3422", "42200", 420, 4, 0)); // LTZ: 420, GEM 4
		wgemeinden.put(1163, new WGemeindeImpl(1163, Module.BE, "Rüdtligen", 99, "3422", "42200", 420, 4, 0)); // LTZ: 420, GEM 4
		wgemeinden.put(1164, new WGemeindeImpl(1164, Module.BE, "Alchenflüh", 99, "3422", "42200", 420, 4, 0)); // LTZ: 420, GEM 4
		// Keys 1165 to 1167 are single-entry groups with fourth values 100 to 102 and seventh
		// values 421 to 423.
		wgemeinden.put(1165, new WGemeindeImpl(1165, Module.BE, "Rumendingen", 100, "3472", "42210", 421, 4, 0)); // LTZ: 421, GEM 4
		wgemeinden.put(1166, new WGemeindeImpl(1166, Module.BE, "Rüti bei Lyssach", 101, "3421", "42220", 422, 4, 0)); // LTZ: 422, GEM 4
		wgemeinden.put(1167, new WGemeindeImpl(1167, Module.BE, "Willadingen", 102, "3425", "42230", 423, 4, 0)); // LTZ: 423, GEM 4
		// Keys 1168 to 1174 share fourth 103, sixth "42240" and seventh 424, and close the run
		// with eighth value 4.
		wgemeinden.put(1168, new WGemeindeImpl(1168, Module.BE, "Wynigen", 103, "3472", "42240", 424, 4, 0)); // LTZ: 424, GEM 4
		wgemeinden.put(1169, new WGemeindeImpl(1169, Module.BE, "Bickingen", 103, "3472", "42240", 424, 4, 0)); // LTZ: 424, GEM 4
		wgemeinden.put(1170, new WGemeindeImpl(1170, Module.BE, "Breitenegg", 103, "3474", "42240", 424, 4, 0)); // LTZ: 424, GEM 4
		wgemeinden.put(1171, new WGemeindeImpl(1171, Module.BE, "Ferrenberg bei Wynigen", 103, "3474", "42240", 424, 4, 0)); // LTZ: 424, GEM 4
		wgemeinden.put(1172, new WGemeindeImpl(1172, Module.BE, "Kappelen (Wynigen)", 103, "3472", "42240", 424, 4, 0)); // LTZ: 424, GEM 4
		wgemeinden.put(1173, new WGemeindeImpl(1173, Module.BE, "Rüedisbach", 103, "3474", "42240", 424, 4, 0)); // LTZ: 424, GEM 4
		wgemeinden.put(1174, new WGemeindeImpl(1174, Module.BE, "Schwanden bei Wynigen", 103, "3472", "42240", 424, 4, 0)); // LTZ: 424, GEM 4
		// Key 1175 begins a run with eighth value 6 that lasts through key 1223. It has fourth 104
		// and seventh 431.
		wgemeinden.put(1175, new WGemeindeImpl(1175, Module.BE, "Corgémont", 104, "2606", "61010", 431, 6, 0)); // LTZ: 431, GEM 6
		// Keys 1176 and 1177 share fourth 105 and seventh 432 but have fifth strings "2612" and
		// "2610". The second of these also appears at keys 1200 to 1204.
		wgemeinden.put(1176, new WGemeindeImpl(1176, Module.BE, "Cormoret", 105, "2612", "61020", 432, 6, 0)); // LTZ: 432, GEM 6
		wgemeinden.put(1177, new WGemeindeImpl(1177, Module.BE, "Mont-Crosin", 105, "2610", "61020", 432, 6, 0)); // LTZ: 432, GEM 6
		wgemeinden.put(1178, new WGemeindeImpl(1178, Module.BE, "Cortébert", 106, "2607", "61030", 433, 6, 0)); // LTZ: 433, GEM 6
		wgemeinden.put(1179, new WGemeindeImpl(1179, Module.BE, "Prés-de-Cortébert", 106, "2608", "61030", 433, 6, 0)); // LTZ: 433, GEM 6
		wgemeinden.put(1180, new WGemeindeImpl(1180, Module.BE, "Courtelary", 107, "2608", "61040", 434, 6, 0)); // LTZ: 434, GEM 6
		wgemeinden.put(1181, new WGemeindeImpl(1181, Module.BE, "Montagne-Courtlary", 107, "2608", "61040", 434, 6, 0)); // LTZ: 434, GEM 6
		// Keys 1182 to 1184 share fourth 108 and seventh 435. The name at key 1184 appears again
		// at key 1197 under fourth 1049.
		wgemeinden.put(1182, new WGemeindeImpl(1182, Module.BE, "La Ferrière", 108, "2333", "61050", 435, 6, 0)); // LTZ: 435, GEM 6
		wgemeinden.put(1183, new WGemeindeImpl(1183, Module.BE, "La Chaux-d'Abel *", 108, "2333", "61050", 435, 6, 0)); // LTZ: 435, GEM 6
		wgemeinden.put(1184, new WGemeindeImpl(1184, Module.BE, "La Cibourg * (NE/BE)", 108, "2332", "61050", 435, 6, 0)); // LTZ: 435, GEM 6
		// Keys 1185 to 1194 make up four groups, with fourth values 109 to 112 paired with seventh
		// values 436 to 439.
		wgemeinden.put(1185, new WGemeindeImpl(1185, Module.BE, "La Heutte", 109, "2604", "61060", 436, 6, 0)); // LTZ: 436, GEM 6
		wgemeinden.put(1186, new WGemeindeImpl(1186, Module.BE, "Mont-Tramelan", 110, "2723", "61070", 437, 6, 0)); // LTZ: 437, GEM 6
		wgemeinden.put(1187, new WGemeindeImpl(1187, Module.BE, "Les Vacheries-Brunier", 110, "2723", "61070", 437, 6, 0)); // LTZ: 437, GEM 6
		wgemeinden.put(1188, new WGemeindeImpl(1188, Module.BE, "Orvin", 111, "2534", "61080", 438, 6, 0)); // LTZ: 438, GEM 6
		wgemeinden.put(1189, new WGemeindeImpl(1189, Module.BE, "Ilfingen", 111, "2534", "61080", 438, 6, 0)); // LTZ: 438, GEM 6
		wgemeinden.put(1190, new WGemeindeImpl(1190, Module.BE, "Les Prés-d'Orvin", 111, "2534", "61080", 438, 6, 0)); // LTZ: 438, GEM 6
		wgemeinden.put(1191, new WGemeindeImpl(1191, Module.BE, "Péry", 112, "2603", "61090", 439, 6, 0)); // LTZ: 439, GEM 6
		wgemeinden.put(1192, new WGemeindeImpl(1192, Module.BE, "La Reuchenette", 112, "2603", "61090", 439, 6, 0)); // LTZ: 439, GEM 6
		wgemeinden.put(1193, new WGemeindeImpl(1193, Module.BE, "Rondchâtel", 112, "2603", "61090", 439, 6, 0)); // LTZ: 439, GEM 6
		wgemeinden.put(1194, new WGemeindeImpl(1194, Module.BE, "Montoz (Péry)", 112, "2603", "61090", 439, 6, 0)); // LTZ: 439, GEM 6
		// Key 1195 has fourth 1048, sixth "61190" and seventh 440. The fourth value jumps from 112
		// to 1048 and climbs to 1054 by key 1218. Keys 1219 to 1222 then return to 1048, and key
		// 1223 drops to 114, so fourth values do not follow key order.
		wgemeinden.put(1195, new WGemeindeImpl(1195, Module.BE, "Plagne", 1048, "2536", "61190", 440, 6, 0)); // LTZ: 440, GEM 6
		// Keys 1196 to 1198 share fourth 1049 and seventh 441. Key 1197 reuses the starred name of
		// key 1184 under a different fourth and sixth value.
		wgemeinden.put(1196, new WGemeindeImpl(1196, Module.BE, "Renan", 1049, "2616", "61110", 441, 6, 0)); // LTZ: 441, GEM 6
		wgemeinden.put(1197, new WGemeindeImpl(1197, Module.BE, "La Cibourg * (NE/BE)", 1049, "2332", "61110", 441, 6, 0)); // LTZ: 441, GEM 6
		wgemeinden.put(1198, new WGemeindeImpl(1198, Module.BE, "Les Convers", 1049, "2616", "61110", 441, 6, 0)); // LTZ: 441, GEM 6
		wgemeinden.put(1199, new WGemeindeImpl(1199, Module.BE, "Romont BE", 1050, "2538", "61120", 442, 6, 0)); // LTZ: 442, GEM 6
		// Keys 1200 to 1204 share fourth 1051, fifth "2610" and seventh 443. The starred name at
		// key 1204 appears again at key 1210.
		wgemeinden.put(1200, new WGemeindeImpl(1200, Module.BE, "St-Imier", 1051, "2610", "61130", 443, 6, 0)); // LTZ: 443, GEM 6
		wgemeinden.put(1201, new WGemeindeImpl(1201, Module.BE, "St. Immer", 1051, "2610", "61130", 443, 6, 0)); // LTZ: 443, GEM 6
		wgemeinden.put(1202, new WGemeindeImpl(1202, Module.BE, "Les Pontins", 1051, "2610", "61130", 443, 6, 0)); // LTZ: 443, GEM 6
		wgemeinden.put(1203, new WGemeindeImpl(1203, Module.BE, "Mont-Soleil", 1051, "2610", "61130", 443, 6, 0)); // LTZ: 443, GEM 6
		wgemeinden.put(1204, new WGemeindeImpl(1204, Module.BE, "Montagne-du-Droit *", 1051, "2610", "61130", 443, 6, 0)); // LTZ: 443, GEM 6
		// Keys 1205 to 1207 share every value except key and name. A combined name and its two
		// parts each get their own key.
		wgemeinden.put(1205, new WGemeindeImpl(1205, Module.BE, "Sonceboz-Sombeval", 1052, "2605", "61140", 444, 6, 0)); // LTZ: 444, GEM 6
		wgemeinden.put(1206, new WGemeindeImpl(1206, Module.BE, "Sonceboz", 1052, "2605", "61140", 444, 6, 0)); // LTZ: 444, GEM 6
		wgemeinden.put(1207, new WGemeindeImpl(1207, Module.BE, "Sombeval", 1052, "2605", "61140", 444, 6, 0)); // LTZ: 444, GEM 6
		// Keys 1208 to 1211 share fourth 1053 and seventh 445. Key 1209 has fifth "2333", the
		// value used at key 1182.
		wgemeinden.put(1208, new WGemeindeImpl(1208, Module.BE, "Sonvilier", 1053, "2615", "61150", 445, 6, 0)); // LTZ: 445, GEM 6
		wgemeinden.put(1209, new WGemeindeImpl(1209, Module.BE, "La Chaux-d'Abel *", 1053, "2333", "61150", 445, 6, 0)); // LTZ: 445, GEM 6
		wgemeinden.put(1210, new WGemeindeImpl(1210, Module.BE, "Montagne-du-Droit *", 1053, "2615", "61150", 445, 6, 0)); // LTZ: 445, GEM 6
		wgemeinden.put(1211, new WGemeindeImpl(1211, Module.BE, "Montagne-Sonvilier", 1053, "2615", "61150", 445, 6, 0)); // LTZ: 445, GEM 6
		// Keys 1212 to 1218 share fourth 1054 and seventh 446, and their fifth strings alternate
		// between "2720" and "2722".
		wgemeinden.put(1212, new WGemeindeImpl(1212, Module.BE, "Tramelan", 1054, "2720", "61160", 446, 6, 0)); // LTZ: 446, GEM 6
		wgemeinden.put(1213, new WGemeindeImpl(1213, Module.BE, "Tramlingen", 1054, "2720", "61160", 446, 6, 0)); // LTZ: 446, GEM 6
		wgemeinden.put(1214, new WGemeindeImpl(1214, Module.BE, "La Chaux-de-Tramelan", 1054, "2722", "61160", 446, 6, 0)); // LTZ: 446, GEM 6
		wgemeinden.put(1215, new WGemeindeImpl(1215, Module.BE, "Le Cernil", 1054, "2722", "61160", 446, 6, 0)); // LTZ: 446, GEM 6
		wgemeinden.put(1216, new WGemeindeImpl(1216, Module.BE, "Les Reussilles", 1054, "2722", "61160", 446, 6, 0)); // LTZ: 446, GEM 6
		wgemeinden.put(1217, new WGemeindeImpl(1217, Module.BE, "Tramelan-Dessous", 1054, "2720", "61160", 446, 6, 0)); // LTZ: 446, GEM 6
		wgemeinden.put(1218, new WGemeindeImpl(1218, Module.BE, "Tramelan-Dessus", 1054, "2720", "61160", 446, 6, 0)); // LTZ: 446, GEM 6
		// Keys 1219 to 1222 share fourth 1048 and sixth "61190" with key 1195, but have seventh
		// 447 instead of 440. This is another single fourth value that covers two seventh values.
		wgemeinden.put(1219, new WGemeindeImpl(1219, Module.BE, "Vauffelin", 1048, "2537", "61190", 447, 6, 0)); // LTZ: 447, GEM 6
		wgemeinden.put(1220, new WGemeindeImpl(1220, Module.BE, "Füglisthal", 1048, "2537", "61190", 447, 6, 0)); // LTZ: 447, GEM 6
		wgemeinden.put(1221, new WGemeindeImpl(1221, Module.BE, "Frinvillier", 1048, "2535", "61190", 447, 6, 0)); // LTZ: 447, GEM 6
		wgemeinden.put(1222, new WGemeindeImpl(1222, Module.BE, "Friedliswart", 1048, "2535", "61190", 447, 6, 0)); // LTZ: 447, GEM 6
		// Key 1223 has fourth 114 and seventh 448 and is the last record in the run with eighth
		// value 6. The entries after it switch to eighth value 5.
		wgemeinden.put(1223, new WGemeindeImpl(1223, Module.BE, "Villeret", 114, "2613", "61180", 448, 6, 0)); // LTZ: 448, GEM 6
		// From key 1224 to key 1251 the fourth values 115 to 126 rise together with seventh values
		// 491 to 502, one group per step, all with eighth value 5.
		wgemeinden.put(1224, new WGemeindeImpl(1224, Module.BE, "Brüttelen", 115, "3237", "54010", 491, 5, 0)); // LTZ: 491, GEM 5
		wgemeinden.put(1225, new WGemeindeImpl(1225, Module.BE, "Gäserz", 115, "2578", "54010", 491, 5, 0)); // LTZ: 491, GEM 5
		wgemeinden.put(1226, new WGemeindeImpl(1226, Module.BE, "Erlach", 116, "3235", "54020", 492, 5, 0)); // LTZ: 492, GEM 5
		wgemeinden.put(1227, new WGemeindeImpl(1227, Module.BE, "Cerlier", 116, "3235", "54020", 492, 5, 0)); // LTZ: 492, GEM 5
		wgemeinden.put(1228, new WGemeindeImpl(1228, Module.BE, "Finsterhennen", 117, "2577", "54030", 493, 5, 0)); // LTZ: 493, GEM 5
		// Keys 1229 to 1234 share fourth 118 and seventh 494. The starred name at key 1234 appears
		// again at key 1239 with the same fifth string "2076" but fourth 119.
		wgemeinden.put(1229, new WGemeindeImpl(1229, Module.BE, "Gals", 118, "3238", "54040", 494, 5, 0)); // LTZ: 494, GEM 5
		wgemeinden.put(1230, new WGemeindeImpl(1230, Module.BE, "Chules", 118, "2076", "54040", 494, 5, 0)); // LTZ: 494, GEM 5
		wgemeinden.put(1231, new WGemeindeImpl(1231, Module.BE, "Bethlehem bei Gals", 118, "2076", "54040", 494, 5, 0)); // LTZ: 494, GEM 5
		wgemeinden.put(1232, new WGemeindeImpl(1232, Module.BE, "St. Johannsen", 118, "2525", "54040", 494, 5, 0)); // LTZ: 494, GEM 5
		wgemeinden.put(1233, new WGemeindeImpl(1233, Module.BE, "St-Jean", 118, "2525", "54040", 494, 5, 0)); // LTZ: 494, GEM 5
		wgemeinden.put(1234, new WGemeindeImpl(1234, Module.BE, "Zihlbrücke *", 118, "2076", "54040", 494, 5, 0)); // LTZ: 494, GEM 5
		// Keys 1235 to 1239 share fourth 119 and seventh 495. Key 1238 and key 1243 have similar
		// names but belong to different groups.
		wgemeinden.put(1235, new WGemeindeImpl(1235, Module.BE, "Gampelen", 119, "3236", "54050", 495, 5, 0)); // LTZ: 495, GEM 5
		wgemeinden.put(1236, new WGemeindeImpl(1236, Module.BE, "Champion", 119, "3236", "54050", 495, 5, 0)); // LTZ: 495, GEM 5
		wgemeinden.put(1237, new WGemeindeImpl(1237, Module.BE, "Tannenhof (Anstalt)", 119, "3236", "54050", 495, 5, 0)); // LTZ: 495, GEM 5
		wgemeinden.put(1238, new WGemeindeImpl(1238, Module.BE, "Witzwil", 119, "3236", "54050", 495, 5, 0)); // LTZ: 495, GEM 5
		wgemeinden.put(1239, new WGemeindeImpl(1239, Module.BE, "Zihlbrücke *", 119, "2076", "54050", 495, 5, 0)); // LTZ: 495, GEM 5
		wgemeinden.put(1240, new WGemeindeImpl(1240, Module.BE, "Ins", 120, "3232", "54060", 496, 5, 0)); // LTZ: 496, GEM 5
		wgemeinden.put(1241, new WGemeindeImpl(1241, Module.BE, "Anet", 120, "3232", "54060", 496, 5, 0)); // LTZ: 496, GEM 5
		wgemeinden.put(1242, new WGemeindeImpl(1242, Module.BE, "Lindenhof", 120, "3232", "54060", 496, 5, 0)); // LTZ: 496, GEM 5
		wgemeinden.put(1243, new WGemeindeImpl(1243, Module.BE, "Witzwil (Anstalt)", 120, "3232", "54060", 496, 5, 0)); // LTZ: 496, GEM 5
		wgemeinden.put(1244, new WGemeindeImpl(1244, Module.BE, "Lüscherz", 121, "2576", "54070", 497, 5, 0)); // LTZ: 497, GEM 5
		wgemeinden.put(1245, new WGemeindeImpl(1245, Module.BE, "Müntschemier", 122, "3225", "54080", 498, 5, 0)); // LTZ: 498, GEM 5
		wgemeinden.put(1246, new WGemeindeImpl(1246, Module.BE, "Monsmier", 122, "3225", "54080", 498, 5, 0)); // LTZ: 498, GEM 5
		wgemeinden.put(1247, new WGemeindeImpl(1247, Module.BE, "Siselen", 123, "2577", "54090", 499, 5, 0)); // LTZ: 499, GEM 5
		wgemeinden.put(1248, new WGemeindeImpl(1248, Module.BE, "Treiten", 124, "3226", "54100", 500, 5, 0)); // LTZ: 500, GEM 5
		wgemeinden.put(1249, new WGemeindeImpl(1249, Module.BE, "Tschugg", 125, "3233", "54110", 501, 5, 0)); // LTZ: 501, GEM 5
		wgemeinden.put(1250, new WGemeindeImpl(1250, Module.BE, "Mullen", 125, "3233", "54110", 501, 5, 0)); // LTZ: 501, GEM 5
		wgemeinden.put(1251, new WGemeindeImpl(1251, Module.BE, "Vinelz", 126, "3234", "54120", 502, 5, 0)); // LTZ: 502, GEM 5
		// Key 1252 has fourth 136, sixth "22101", seventh 531 and eighth 2. From here to key 1287
		// the eighth value switches between 2, 4 and 5 from one entry to the next, and the fourth
		// values are out of key order.
		wgemeinden.put(1252, new WGemeindeImpl(1252, Module.BE, "Ballmoos", 136, "3303", "22101", 531, 2, 0)); // LTZ: 531, GEM 2
		// Keys 1253 and 1254 share their fourth, fifth, sixth and seventh values but have eighth
		// values 5 and 2. Keys 1255 and 1256 (4 and 2) and keys 1281 and 1282 (4 and 2) show the
		// same pattern.
		wgemeinden.put(1253, new WGemeindeImpl(1253, Module.BE, "Bangerten", 128, "3256", "51130", 532, 5, 0)); // LTZ: 532, GEM 5
		wgemeinden.put(1254, new WGemeindeImpl(1254, Module.BE, "Hohrain", 128, "3256", "51130", 532, 2, 0)); // LTZ: 532, GEM 2
		wgemeinden.put(1255, new WGemeindeImpl(1255, Module.BE, "Bätterkinden", 129, "3315", "42250", 533, 4, 0)); // LTZ: 533, GEM 4
		wgemeinden.put(1256, new WGemeindeImpl(1256, Module.BE, "Kräiligen", 129, "3315", "42250", 533, 2, 0)); // LTZ: 533, GEM 2
		wgemeinden.put(1257, new WGemeindeImpl(1257, Module.BE, "Büren zum Hof", 130, "3313", "22082", 534, 2, 0)); // LTZ: 534, GEM 2
		wgemeinden.put(1258, new WGemeindeImpl(1258, Module.BE, "Deisswil bei Münchenbuchsee", 131, "3053", "22050", 535, 2, 0)); // LTZ: 535, GEM 2
		wgemeinden.put(1259, new WGemeindeImpl(1259, Module.BE, "Diemerswil", 132, "3053", "22060", 536, 2, 0)); // LTZ: 536, GEM 2
		wgemeinden.put(1260, new WGemeindeImpl(1260, Module.BE, "Etzelkofen", 133, "3306", "22083", 537, 2, 0)); // LTZ: 537, GEM 2
		// Key 1261 has fourth 134 and seventh 538 with eighth 5. Keys 1262, 1263 and 1285 keep
		// fourth 134 but have seventh 539 or 555 and eighth 2.
		wgemeinden.put(1261, new WGemeindeImpl(1261, Module.BE, "Fraubrunnen", 134, "3312", "22081", 538, 5, 0)); // LTZ: 538, GEM 5
		wgemeinden.put(1262, new WGemeindeImpl(1262, Module.BE, "Grafenried", 134, "3308", "22081", 539, 2, 0)); // LTZ: 539, GEM 2
		wgemeinden.put(1263, new WGemeindeImpl(1263, Module.BE, "Buechhof", 134, "3308", "22081", 539, 2, 0)); // LTZ: 539, GEM 2
		// Key 1264 has fourth 136 and seventh 540. Together with key 1252 (531) and keys 1274 and
		// 1275 (547), fourth 136 covers three seventh values.
		wgemeinden.put(1264, new WGemeindeImpl(1264, Module.BE, "Jegenstorf", 136, "3303", "22101", 540, 2, 0)); // LTZ: 540, GEM 2
		wgemeinden.put(1265, new WGemeindeImpl(1265, Module.BE, "Iffwil", 137, "3305", "22110", 541, 2, 0)); // LTZ: 541, GEM 2
		wgemeinden.put(1266, new WGemeindeImpl(1266, Module.BE, "Limpach", 138, "3317", "22082", 542, 2, 0)); // LTZ: 542, GEM 2
		wgemeinden.put(1267, new WGemeindeImpl(1267, Module.BE, "Mattstetten", 139, "3322", "22130", 543, 2, 0)); // LTZ: 543, GEM 2
		wgemeinden.put(1268, new WGemeindeImpl(1268, Module.BE, "Moosseedorf", 140, "3302", "22140", 544, 2, 0)); // LTZ: 544, GEM 2
		wgemeinden.put(1269, new WGemeindeImpl(1269, Module.BE, "Schönbühl EKZ", 140, "3321", "22140", 544, 2, 0)); // LTZ: 544, GEM 2
		wgemeinden.put(1270, new WGemeindeImpl(1270, Module.BE, "Mülchi", 141, "3317", "22083", 545, 2, 0)); // LTZ: 545, GEM 2
		// Keys 1271 to 1273 share fourth 142, fifth "3053" and seventh 546. The same fifth string
		// appears at keys 1258, 1259 and 1283 in other groups.
		wgemeinden.put(1271, new WGemeindeImpl(1271, Module.BE, "Münchenbuchsee", 142, "3053", "22160", 546, 2, 0)); // LTZ: 546, GEM 2
		wgemeinden.put(1272, new WGemeindeImpl(1272, Module.BE, "Hofwil", 142, "3053", "22160", 546, 2, 0)); // LTZ: 546, GEM 2
		wgemeinden.put(1273, new WGemeindeImpl(1273, Module.BE, "Waldeck", 142, "3053", "22160", 546, 2, 0)); // LTZ: 546, GEM 2
		wgemeinden.put(1274, new WGemeindeImpl(1274, Module.BE, "Münchringen", 136, "3303", "22101", 547, 2, 0)); // LTZ: 547, GEM 2
		wgemeinden.put(1275, new WGemeindeImpl(1275, Module.BE, "Holzmühle", 136, "3324", "22101", 547, 2, 0)); // LTZ: 547, GEM 2
		// Key 1276 has fourth 144, sixth "51102", seventh 548 and eighth 5 in a stretch that
		// otherwise uses mostly eighth values 2 and 4.
		wgemeinden.put(1276, new WGemeindeImpl(1276, Module.BE, "Ruppoldsried", 144, "3251", "51102", 548, 5, 0)); // LTZ: 548, GEM 5
		wgemeinden.put(1277, new WGemeindeImpl(1277, Module.BE, "Schalunen", 145, "3314", "22082", 549, 2, 0)); // LTZ: 549, GEM 2
		// Key 1278 has fourth 146 and seventh 550. Key 7978 near the end of the table has the same
		// fourth, fifth, sixth, seventh and eighth values, and differs only in key and name.
		wgemeinden.put(1278, new WGemeindeImpl(1278, Module.BE, "Scheunen", 146, "3305", "22102", 550, 2, 0)); // LTZ: 550, GEM 2
		// Keys 1279 and 1280 share every value except key and name: fourth 147, fifth "3322" and
		// seventh 551.
		wgemeinden.put(1279, new WGemeindeImpl(1279, Module.BE, "Urtenen", 147, "3322", "22210", 551, 2, 0)); // LTZ: 551, GEM 2
		wgemeinden.put(1280, new WGemeindeImpl(1280, Module.BE, "Urtenen -Schönbühl", 147, "3322", "22210", 551, 2, 0)); // LTZ: 551, GEM 2
		wgemeinden.put(1281, new WGemeindeImpl(1281, Module.BE, "Utzenstorf", 148, "3427", "42260", 552, 4, 0)); // LTZ: 552, GEM 4
		wgemeinden.put(1282, new WGemeindeImpl(1282, Module.BE, "Landshut", 148, "3427", "42260", 552, 2, 0)); // LTZ: 552, GEM 2
		wgemeinden.put(1283, new WGemeindeImpl(1283, Module.BE, "Wiggiswil", 149, "3053", "22230", 553, 2, 0)); // LTZ: 553, GEM 2
		wgemeinden.put(1284, new WGemeindeImpl(1284, Module.BE, "Wiler bei Utzenstorf", 150, "3428", "42270", 554, 4, 0)); // LTZ: 554, GEM 4
		// Key 1285 reuses fourth 134 and sixth "22081" from keys 1261 to 1263 but has seventh 555.
		wgemeinden.put(1285, new WGemeindeImpl(1285, Module.BE, "Zauggenried", 134, "3309", "22081", 555, 2, 0)); // LTZ: 555, GEM 2
		// Key 1286 has fourth 152, fifth "4564", seventh 556 and eighth 4. Key 1287 has fourth
		// 153, seventh 557 and eighth 2.
		wgemeinden.put(1286, new WGemeindeImpl(1286, Module.BE, "Zielebach", 152, "4564", "42280", 556, 4, 0)); // LTZ: 556, GEM 4
		wgemeinden.put(1287, new WGemeindeImpl(1287, Module.BE, "Zuzwil", 153, "3303", "22270", 557, 2, 0)); // LTZ: 557, GEM 2
		// Keys 1288 to 1292 begin a run with eighth value 1 that lasts through key 1377. They
		// share fourth 154, fifth "3715" and seventh 561.
		wgemeinden.put(1288, new WGemeindeImpl(1288, Module.BE, "Adelboden", 154, "3715", "11010", 561, 1, 0)); // LTZ: 561, GEM 1
		wgemeinden.put(1289, new WGemeindeImpl(1289, Module.BE, "Boden (Adelboden)", 154, "3715", "11010", 561, 1, 0)); // LTZ: 561, GEM 1
		wgemeinden.put(1290, new WGemeindeImpl(1290, Module.BE, "Gilbach", 154, "3715", "11010", 561, 1, 0)); // LTZ: 561, GEM 1
		wgemeinden.put(1291, new WGemeindeImpl(1291, Module.BE, "Hirzboden", 154, "3715", "11010", 561, 1, 0)); // LTZ: 561, GEM 1
		wgemeinden.put(1292, new WGemeindeImpl(1292, Module.BE, "Stiegelschwand", 154, "3715", "11010", 561, 1, 0)); // LTZ: 561, GEM 1
		// Keys 1293 to 1297 share fourth 155 and seventh 562. The starred name at key 1297 appears
		// again at key 1317 with the same fifth string "3711" but fourth 160.
		wgemeinden.put(1293, new WGemeindeImpl(1293, Module.BE, "Aeschi bei Spiez", 155, "3703", "11020", 562, 1, 0)); // LTZ: 562, GEM 1
		wgemeinden.put(1294, new WGemeindeImpl(1294, Module.BE, "Aeschiried", 155, "3703", "11020", 562, 1, 0)); // LTZ: 562, GEM 1
		wgemeinden.put(1295, new WGemeindeImpl(1295, Module.BE, "Emdthal", 155, "3711", "11020", 562, 1, 0)); // LTZ: 562, GEM 1
		wgemeinden.put(1296, new WGemeindeImpl(1296, Module.BE, "Heustrich", 155, "3711", "11020", 562, 1, 0)); // LTZ: 562, GEM 1
		wgemeinden.put(1297, new WGemeindeImpl(1297, Module.BE, "Mülenen *", 155, "3711", "11020", 562, 1, 0)); // LTZ: 562, GEM 1
		// Keys 1298 to 1303 share fourth 156 and seventh 563, and keys 1304 to 1309 share fourth
		// 157 and seventh 564. Each group has six records.
		wgemeinden.put(1298, new WGemeindeImpl(1298, Module.BE, "Frutigen", 156, "3714", "11030", 563, 1, 0)); // LTZ: 563, GEM 1
		wgemeinden.put(1299, new WGemeindeImpl(1299, Module.BE, "Achseten", 156, "3725", "11030", 563, 1, 0)); // LTZ: 563, GEM 1
		wgemeinden.put(1300, new WGemeindeImpl(1300, Module.BE, "Kanderbrück", 156, "3714", "11030", 563, 1, 0)); // LTZ: 563, GEM 1
		wgemeinden.put(1301, new WGemeindeImpl(1301, Module.BE, "Reinisch", 156, "3714", "11030", 563, 1, 0)); // LTZ: 563, GEM 1
		wgemeinden.put(1302, new WGemeindeImpl(1302, Module.BE, "Ried (Frutigen)", 156, "3724", "11030", 563, 1, 0)); // LTZ: 563, GEM 1
		wgemeinden.put(1303, new WGemeindeImpl(1303, Module.BE, "Schwändi", 156, "3714", "11030", 563, 1, 0)); // LTZ: 563, GEM 1
		wgemeinden.put(1304, new WGemeindeImpl(1304, Module.BE, "Kandergrund", 157, "3716", "11040", 564, 1, 0)); // LTZ: 564, GEM 1
		wgemeinden.put(1305, new WGemeindeImpl(1305, Module.BE, "Bifigen", 157, "3716", "11040", 564, 1, 0)); // LTZ: 564, GEM 1
		wgemeinden.put(1306, new WGemeindeImpl(1306, Module.BE, "Blausee-Mitholz", 157, "3717", "11040", 564, 1, 0)); // LTZ: 564, GEM 1
		wgemeinden.put(1307, new WGemeindeImpl(1307, Module.BE, "Bunderbach", 157, "3716", "11040", 564, 1, 0)); // LTZ: 564, GEM 1
		wgemeinden.put(1308, new WGemeindeImpl(1308, Module.BE, "Mitholz", 157, "3717", "11040", 564, 1, 0)); // LTZ: 564, GEM 1
		wgemeinden.put(1309, new WGemeindeImpl(1309, Module.BE, "Reckenthal", 157, "3716", "11040", 564, 1, 0)); // LTZ: 564, GEM 1
		// Keys 1310 and 1311 are single-entry groups with fourth values 158 and 159 and seventh
		// values 565 and 566.
		wgemeinden.put(1310, new WGemeindeImpl(1310, Module.BE, "Kandersteg", 158, "3718", "11050", 565, 1, 0)); // LTZ: 565, GEM 1
		wgemeinden.put(1311, new WGemeindeImpl(1311, Module.BE, "Krattigen", 159, "3704", "11060", 566, 1, 0)); // LTZ: 566, GEM 1
		// Keys 1312 to 1321 share seventh 567 and sixth "11071". Keys 1312 to 1320 have fourth
		// 160, while key 1321 has fourth 2880. Key 7977 has fourth 2879 with seventh 567, and key
		// 1595 also uses sixth "11071".
		wgemeinden.put(1312, new WGemeindeImpl(1312, Module.BE, "Reichenbach im Kandertal", 160, "3713", "11071", 567, 1, 0)); // LTZ: 567, GEM 1
		wgemeinden.put(1313, new WGemeindeImpl(1313, Module.BE, "Faltschen", 160, "3713", "11071", 567, 1, 0)); // LTZ: 567, GEM 1
		wgemeinden.put(1314, new WGemeindeImpl(1314, Module.BE, "Griesalp", 160, "3723", "11071", 567, 1, 0)); // LTZ: 567, GEM 1
		wgemeinden.put(1315, new WGemeindeImpl(1315, Module.BE, "Kien", 160, "3713", "11071", 567, 1, 0)); // LTZ: 567, GEM 1
		wgemeinden.put(1316, new WGemeindeImpl(1316, Module.BE, "Kiental", 160, "3723", "11071", 567, 1, 0)); // LTZ: 567, GEM 1
		wgemeinden.put(1317, new WGemeindeImpl(1317, Module.BE, "Mülenen *", 160, "3711", "11071", 567, 1, 0)); // LTZ: 567, GEM 1
		wgemeinden.put(1318, new WGemeindeImpl(1318, Module.BE, "Niesen Kulm", 160, "3712", "11071", 567, 1, 0)); // LTZ: 567, GEM 1
		wgemeinden.put(1319, new WGemeindeImpl(1319, Module.BE, "Reudlen", 160, "3713", "11071", 567, 1, 0)); // LTZ: 567, GEM 1
		wgemeinden.put(1320, new WGemeindeImpl(1320, Module.BE, "Scharnachtal", 160, "3722", "11071", 567, 1, 0)); // LTZ: 567, GEM 1
		wgemeinden.put(1321, new WGemeindeImpl(1321, Module.BE, "Wengi bei Frutigen", 2880, "3714", "11071", 567, 1, 0)); // LTZ: 567, GEM 1
		// Keys 1322 to 1324 share fourth 161 and seventh 571. Key 1325 is a single-entry group
		// with 162 and 572.
		wgemeinden.put(1322, new WGemeindeImpl(1322, Module.BE, "Beatenberg", 161, "3803", "12010", 571, 1, 0)); // LTZ: 571, GEM 1
		wgemeinden.put(1323, new WGemeindeImpl(1323, Module.BE, "Sundlauenen", 161, "3800", "12010", 571, 1, 0)); // LTZ: 571, GEM 1
		wgemeinden.put(1324, new WGemeindeImpl(1324, Module.BE, "Waldegg", 161, "3802", "12010", 571, 1, 0)); // LTZ: 571, GEM 1
		wgemeinden.put(1325, new WGemeindeImpl(1325, Module.BE, "Bönigen", 162, "3806", "12020", 572, 1, 0)); // LTZ: 572, GEM 1
		// Keys 1326 to 1332 share fourth 163, fifth "3855" and seventh 573. The same fifth string
		// appears at keys 1370 and 1374 in other groups.
		wgemeinden.put(1326, new WGemeindeImpl(1326, Module.BE, "Brienz", 163, "3855", "12030", 573, 1, 0)); // LTZ: 573, GEM 1
		wgemeinden.put(1327, new WGemeindeImpl(1327, Module.BE, "Axalp", 163, "3855", "12030", 573, 1, 0)); // LTZ: 573, GEM 1
		wgemeinden.put(1328, new WGemeindeImpl(1328, Module.BE, "Balm", 163, "3855", "12030", 573, 1, 0)); // LTZ: 573, GEM 1
		wgemeinden.put(1329, new WGemeindeImpl(1329, Module.BE, "Giessbach", 163, "3855", "12030", 573, 1, 0)); // LTZ: 573, GEM 1
		wgemeinden.put(1330, new WGemeindeImpl(1330, Module.BE, "Husstatt Planalp", 163, "3855", "12030", 573, 1, 0)); // LTZ: 573, GEM 1
		wgemeinden.put(1331, new WGemeindeImpl(1331, Module.BE, "Kienholz", 163, "3855", "12030", 573, 1, 0)); // LTZ: 573, GEM 1
		wgemeinden.put(1332, new WGemeindeImpl(1332, Module.BE, "Rothorn Kulm", 163, "3855", "12030", 573, 1, 0)); // LTZ: 573, GEM 1
		// Keys 1333 to 1356 form groups with fourth values 164 to 172 paired with seventh values
		// 574 to 582. Key 1354 and key 1355 share a name but have fifth strings "3800" and "3801".
		wgemeinden.put(1333, new WGemeindeImpl(1333, Module.BE, "Brienzwiler", 164, "3856", "12040", 574, 1, 0)); // LTZ: 574, GEM 1
		wgemeinden.put(1334, new WGemeindeImpl(1334, Module.BE, "Bielen (Oltscheren)", 164, "3857", "12040", 574, 1, 0)); // LTZ: 574, GEM 1
		wgemeinden.put(1335, new WGemeindeImpl(1335, Module.BE, "Därligen", 165, "3707", "12050", 575, 1, 0)); // LTZ: 575, GEM 1
		wgemeinden.put(1336, new WGemeindeImpl(1336, Module.BE, "Grindelwald", 166, "3818", "12060", 576, 1, 0)); // LTZ: 576, GEM 1
		wgemeinden.put(1337, new WGemeindeImpl(1337, Module.BE, "Burglauenen", 166, "3816", "12060", 576, 1, 0)); // LTZ: 576, GEM 1
		wgemeinden.put(1338, new WGemeindeImpl(1338, Module.BE, "Grund Grindelwald", 166, "3818", "12060", 576, 1, 0)); // LTZ: 576, GEM 1
		wgemeinden.put(1339, new WGemeindeImpl(1339, Module.BE, "Itramen", 166, "3818", "12060", 576, 1, 0)); // LTZ: 576, GEM 1
		wgemeinden.put(1340, new WGemeindeImpl(1340, Module.BE, "Kleine Scheidegg", 166, "3801", "12060", 576, 1, 0)); // LTZ: 576, GEM 1
		wgemeinden.put(1341, new WGemeindeImpl(1341, Module.BE, "Männlichen", 166, "3823", "12060", 576, 1, 0)); // LTZ: 576, GEM 1
		wgemeinden.put(1342, new WGemeindeImpl(1342, Module.BE, "Schwendi (Grindelwald)", 166, "3818", "12060", 576, 1, 0)); // LTZ: 576, GEM 1
		wgemeinden.put(1343, new WGemeindeImpl(1343, Module.BE, "Gsteigwiler", 167, "3814", "12070", 577, 1, 0)); // LTZ: 577, GEM 1
		wgemeinden.put(1344, new WGemeindeImpl(1344, Module.BE, "Breitlauenen", 167, "3800", "12070", 577, 1, 0)); // LTZ: 577, GEM 1
		wgemeinden.put(1345, new WGemeindeImpl(1345, Module.BE, "Gsteig bei Interlaken", 167, "3814", "12070", 577, 1, 0)); // LTZ: 577, GEM 1
		wgemeinden.put(1346, new WGemeindeImpl(1346, Module.BE, "Schynige Platte", 167, "3800", "12070", 577, 1, 0)); // LTZ: 577, GEM 1
		wgemeinden.put(1347, new WGemeindeImpl(1347, Module.BE, "Gündlischwand", 168, "3815", "12080", 578, 1, 0)); // LTZ: 578, GEM 1
		wgemeinden.put(1348, new WGemeindeImpl(1348, Module.BE, "Zweilütschinen", 168, "3815", "12080", 578, 1, 0)); // LTZ: 578, GEM 1
		wgemeinden.put(1349, new WGemeindeImpl(1349, Module.BE, "Habkern", 169, "3804", "12090", 579, 1, 0)); // LTZ: 579, GEM 1
		wgemeinden.put(1350, new WGemeindeImpl(1350, Module.BE, "Bolsiten", 169, "3804", "12090", 579, 1, 0)); // LTZ: 579, GEM 1
		wgemeinden.put(1351, new WGemeindeImpl(1351, Module.BE, "Hofstetten bei Brienz", 170, "3858", "12100", 580, 1, 0)); // LTZ: 580, GEM 1
		wgemeinden.put(1352, new WGemeindeImpl(1352, Module.BE, "Ballenberg", 170, "3858", "12100", 580, 1, 0)); // LTZ: 580, GEM 1
		wgemeinden.put(1353, new WGemeindeImpl(1353, Module.BE, "Schried", 170, "3858", "12100", 580, 1, 0)); // LTZ: 580, GEM 1
		wgemeinden.put(1354, new WGemeindeImpl(1354, Module.BE, "Interlaken", 171, "3800", "12110", 581, 1, 0)); // LTZ: 581, GEM 1
		wgemeinden.put(1355, new WGemeindeImpl(1355, Module.BE, "Interlaken", 171, "3801", "12110", 581, 1, 0)); // LTZ: 581, GEM 1
		wgemeinden.put(1356, new WGemeindeImpl(1356, Module.BE, "Iseltwald", 172, "3807", "12120", 582, 1, 0)); // LTZ: 582, GEM 1
		// Keys 1357 to 1363 share fourth 173 and seventh 584. The seventh value skips 583 here,
		// and nothing in this code requires the values to be consecutive.
		wgemeinden.put(1357, new WGemeindeImpl(1357, Module.BE, "Lauterbrunnen", 173, "3822", "12140", 584, 1, 0)); // LTZ: 584, GEM 1
		wgemeinden.put(1358, new WGemeindeImpl(1358, Module.BE, "Eigergletscher", 173, "3801", "12140", 584, 1, 0)); // LTZ: 584, GEM 1
		wgemeinden.put(1359, new WGemeindeImpl(1359, Module.BE, "Gimmelwald", 173, "3826", "12140", 584, 1, 0)); // LTZ: 584, GEM 1
		wgemeinden.put(1360, new WGemeindeImpl(1360, Module.BE, "Isenfluh", 173, "3822", "12140", 584, 1, 0)); // LTZ: 584, GEM 1
		wgemeinden.put(1361, new WGemeindeImpl(1361, Module.BE, "Mürren", 173, "3825", "12140", 584, 1, 0)); // LTZ: 584, GEM 1
		wgemeinden.put(1362, new WGemeindeImpl(1362, Module.BE, "Stechelberg", 173, "3824", "12140", 584, 1, 0)); // LTZ: 584, GEM 1
		wgemeinden.put(1363, new WGemeindeImpl(1363, Module.BE, "Wengen", 173, "3823", "12140", 584, 1, 0)); // LTZ: 584, GEM 1
		// From key 1364 to key 1377 the fourth values 174 to 183 rise together with seventh values
		// 585 to 594. Key 1377 ends the run with eighth value 1.
		wgemeinden.put(1364, new WGemeindeImpl(1364, Module.BE, "Leissigen", 174, "3706", "12150", 585, 1, 0)); // LTZ: 585, GEM 1
		wgemeinden.put(1365, new WGemeindeImpl(1365, Module.BE, "Lütschental", 175, "3816", "12160", 586, 1, 0)); // LTZ: 586, GEM 1
		wgemeinden.put(1366, new WGemeindeImpl(1366, Module.BE, "Stalden (Lütschental)", 175, "3816", "12160", 586, 1, 0)); // LTZ: 586, GEM 1
		wgemeinden.put(1367, new WGemeindeImpl(1367, Module.BE, "Matten bei Interlaken", 176, "3800", "12170", 587, 1, 0)); // LTZ: 587, GEM 1
		wgemeinden.put(1368, new WGemeindeImpl(1368, Module.BE, "Niederried bei Interlaken", 177, "3853", "12180", 588, 1, 0)); // LTZ: 588, GEM 1
		wgemeinden.put(1369, new WGemeindeImpl(1369, Module.BE, "Oberried am Brienzersee", 178, "3854", "12190", 589, 1, 0)); // LTZ: 589, GEM 1
		wgemeinden.put(1370, new WGemeindeImpl(1370, Module.BE, "Ebligen", 178, "3855", "12190", 589, 1, 0)); // LTZ: 589, GEM 1
		wgemeinden.put(1371, new WGemeindeImpl(1371, Module.BE, "Ringgenberg", 179, "3852", "12200", 590, 1, 0)); // LTZ: 590, GEM 1
		wgemeinden.put(1372, new WGemeindeImpl(1372, Module.BE, "Goldswil", 179, "3805", "12200", 590, 1, 0)); // LTZ: 590, GEM 1
		wgemeinden.put(1373, new WGemeindeImpl(1373, Module.BE, "Saxeten", 180, "3813", "12210", 591, 1, 0)); // LTZ: 591, GEM 1
		wgemeinden.put(1374, new WGemeindeImpl(1374, Module.BE, "Schwanden bei Brienz", 181, "3855", "12220", 592, 1, 0)); // LTZ: 592, GEM 1
		wgemeinden.put(1375, new WGemeindeImpl(1375, Module.BE, "Unterseen", 182, "3800", "12230", 593, 1, 0)); // LTZ: 593, GEM 1
		wgemeinden.put(1376, new WGemeindeImpl(1376, Module.BE, "Wilderswil", 183, "3812", "12240", 594, 1, 0)); // LTZ: 594, GEM 1
		wgemeinden.put(1377, new WGemeindeImpl(1377, Module.BE, "Unspunnen", 183, "3812", "12240", 594, 1, 0)); // LTZ: 594, GEM 1
		// Key 1378 has fourth 202, sixth "23190", seventh 601 and eighth 2, and begins a run with
		// eighth value 2 that lasts through key 1492. Fourth 202 also appears at key 1385 (604)
		// and key 1417 (619).
		wgemeinden.put(1378, new WGemeindeImpl(1378, Module.BE, "Aeschlen", 202, "3672", "23190", 601, 2, 0)); // LTZ: 601, GEM 2
		// Keys 1379 to 1383 share fourth 185 and seventh 602. Key 1384 is a single-entry group
		// with 186 and 603.
		wgemeinden.put(1379, new WGemeindeImpl(1379, Module.BE, "Arni", 185, "3508", "23020", 602, 2, 0)); // LTZ: 602, GEM 2
		wgemeinden.put(1380, new WGemeindeImpl(1380, Module.BE, "Arnisäge", 185, "3508", "23020", 602, 2, 0)); // LTZ: 602, GEM 2
		wgemeinden.put(1381, new WGemeindeImpl(1381, Module.BE, "Hämlismatt", 185, "3508", "23020", 602, 2, 0)); // LTZ: 602, GEM 2
		wgemeinden.put(1382, new WGemeindeImpl(1382, Module.BE, "Kleinroth", 185, "3507", "23020", 602, 2, 0)); // LTZ: 602, GEM 2
		wgemeinden.put(1383, new WGemeindeImpl(1383, Module.BE, "Lüthiwil", 185, "3508", "23020", 602, 2, 0)); // LTZ: 602, GEM 2
		wgemeinden.put(1384, new WGemeindeImpl(1384, Module.BE, "Biglen", 186, "3507", "23030", 603, 2, 0)); // LTZ: 603, GEM 2
		wgemeinden.put(1385, new WGemeindeImpl(1385, Module.BE, "Bleiken", 202, "3674", "23190", 604, 2, 0)); // LTZ: 604, GEM 2
		// Keys 1386 to 1389 share fourth 188 and seventh 605. The starred name at key 1389 appears
		// again at key 1829 with fourth 306 and eighth 4.
		wgemeinden.put(1386, new WGemeindeImpl(1386, Module.BE, "Bowil", 188, "3533", "23050", 605, 2, 0)); // LTZ: 605, GEM 2
		wgemeinden.put(1387, new WGemeindeImpl(1387, Module.BE, "Oberhofen im Emmental", 188, "3533", "23050", 605, 2, 0)); // LTZ: 605, GEM 2
		wgemeinden.put(1388, new WGemeindeImpl(1388, Module.BE, "Rünkhofen", 188, "3533", "23050", 605, 2, 0)); // LTZ: 605, GEM 2
		wgemeinden.put(1389, new WGemeindeImpl(1389, Module.BE, "Steinen bei Signau *", 188, "3534", "23050", 605, 2, 0)); // LTZ: 605, GEM 2
		wgemeinden.put(1390, new WGemeindeImpl(1390, Module.BE, "Brenzikofen", 189, "3671", "23060", 606, 2, 0)); // LTZ: 606, GEM 2
		wgemeinden.put(1391, new WGemeindeImpl(1391, Module.BE, "Boden (Brenzikofen)", 189, "3671", "23060", 606, 2, 0)); // LTZ: 606, GEM 2
		// Keys 1392 and 1393 share fourth 190 and seventh 607. The starred name at key 1393
		// appears again at key 1402 under fourth 195.
		wgemeinden.put(1392, new WGemeindeImpl(1392, Module.BE, "Freimettigen", 190, "3510", "23070", 607, 2, 0)); // LTZ: 607, GEM 2
		wgemeinden.put(1393, new WGemeindeImpl(1393, Module.BE, "Stalden im Emmental *", 190, "3510", "23070", 607, 2, 0)); // LTZ: 607, GEM 2
		wgemeinden.put(1394, new WGemeindeImpl(1394, Module.BE, "Grosshöchstetten", 191, "3506", "23080", 608, 2, 0)); // LTZ: 608, GEM 2
		wgemeinden.put(1395, new WGemeindeImpl(1395, Module.BE, "Häutligen", 192, "3510", "23090", 609, 2, 0)); // LTZ: 609, GEM 2
		wgemeinden.put(1396, new WGemeindeImpl(1396, Module.BE, "Herbligen", 193, "3671", "23100", 610, 2, 0)); // LTZ: 610, GEM 2
		wgemeinden.put(1397, new WGemeindeImpl(1397, Module.BE, "Helisbühl", 193, "3671", "23100", 610, 2, 0)); // LTZ: 610, GEM 2
		wgemeinden.put(1398, new WGemeindeImpl(1398, Module.BE, "Kiesen", 194, "3629", "23110", 611, 2, 0)); // LTZ: 611, GEM 2
		// Keys 1399 to 1403 share fourth 195 and seventh 612, and their fifth strings alternate
		// between "3510" and "3503".
		wgemeinden.put(1399, new WGemeindeImpl(1399, Module.BE, "Konolfingen", 195, "3510", "23120", 612, 2, 0)); // LTZ: 612, GEM 2
		wgemeinden.put(1400, new WGemeindeImpl(1400, Module.BE, "Gysenstein", 195, "3503", "23120", 612, 2, 0)); // LTZ: 612, GEM 2
		wgemeinden.put(1401, new WGemeindeImpl(1401, Module.BE, "Herolfingen", 195, "3503", "23120", 612, 2, 0)); // LTZ: 612, GEM 2
		wgemeinden.put(1402, new WGemeindeImpl(1402, Module.BE, "Stalden im Emmental *", 195, "3510", "23120", 612, 2, 0)); // LTZ: 612, GEM 2
		wgemeinden.put(1403, new WGemeindeImpl(1403, Module.BE, "Ursellen", 195, "3510", "23120", 612, 2, 0)); // LTZ: 612, GEM 2
		wgemeinden.put(1404, new WGemeindeImpl(1404, Module.BE, "Landiswil", 196, "3434", "23130", 613, 2, 0)); // LTZ: 613, GEM 2
		wgemeinden.put(1405, new WGemeindeImpl(1405, Module.BE, "Obergoldbach", 196, "3434", "23130", 613, 2, 0)); // LTZ: 613, GEM 2
		// Keys 1406 to 1411 share fourth 197, fifth "3673" and seventh 614. Key 1445 in another
		// group also uses "3673".
		wgemeinden.put(1406, new WGemeindeImpl(1406, Module.BE, "Linden", 197, "3673", "23140", 614, 2, 0)); // LTZ: 614, GEM 2
		wgemeinden.put(1407, new WGemeindeImpl(1407, Module.BE, "Birrmoos", 197, "3673", "23140", 614, 2, 0)); // LTZ: 614, GEM 2
		wgemeinden.put(1408, new WGemeindeImpl(1408, Module.BE, "Jassbach", 197, "3673", "23140", 614, 2, 0)); // LTZ: 614, GEM 2
		wgemeinden.put(1409, new WGemeindeImpl(1409, Module.BE, "Otterbach", 197, "3673", "23140", 614, 2, 0)); // LTZ: 614, GEM 2
		wgemeinden.put(1410, new WGemeindeImpl(1410, Module.BE, "Schlegwegbad", 197, "3673", "23140", 614, 2, 0)); // LTZ: 614, GEM 2
		wgemeinden.put(1411, new WGemeindeImpl(1411, Module.BE, "Schöntal", 197, "3673", "23140", 614, 2, 0)); // LTZ: 614, GEM 2
		wgemeinden.put(1412, new WGemeindeImpl(1412, Module.BE, "Mirchel", 198, "3532", "23150", 615, 2, 0)); // LTZ: 615, GEM 2
		// Keys 1413 and 1414 share fourth 199 and sixth "23160" with seventh 616. Key 1447 repeats
		// that fourth and sixth value with seventh 631.
		wgemeinden.put(1413, new WGemeindeImpl(1413, Module.BE, "Münsingen", 199, "3110", "23160", 616, 2, 0)); // LTZ: 616, GEM 2
		wgemeinden.put(1414, new WGemeindeImpl(1414, Module.BE, "Schwand (Münsingen)", 199, "3110", "23160", 616, 2, 0)); // LTZ: 616, GEM 2
		wgemeinden.put(1415, new WGemeindeImpl(1415, Module.BE, "Niederhünigen", 200, "3504", "23170", 617, 2, 0)); // LTZ: 617, GEM 2
		// Key 1416 has fourth 3033, sixth "23240" and seventh 632, well above its neighbours 617
		// and 619. Keys 1420 and 1421 carry the same four values, so seventh values are not in key
		// order either.
		wgemeinden.put(1416, new WGemeindeImpl(1416, Module.BE, "Niederwichtrach", 3033, "3114", "23240", 632, 2, 0)); // LTZ: 632, GEM 2
		// Key 1417 has fourth 202 and seventh 619, the third seventh value paired with fourth 202.
		wgemeinden.put(1417, new WGemeindeImpl(1417, Module.BE, "Oberdiessbach", 202, "3672", "23190", 619, 2, 0)); // LTZ: 619, GEM 2
		wgemeinden.put(1418, new WGemeindeImpl(1418, Module.BE, "Oberthal", 203, "3531", "23200", 620, 2, 0)); // LTZ: 620, GEM 2
		wgemeinden.put(1419, new WGemeindeImpl(1419, Module.BE, "Möschberg", 203, "3506", "23200", 620, 2, 0)); // LTZ: 620, GEM 2
		wgemeinden.put(1420, new WGemeindeImpl(1420, Module.BE, "Oberwichtrach", 3033, "3114", "23240", 632, 2, 0)); // LTZ: 632, GEM 2
		wgemeinden.put(1421, new WGemeindeImpl(1421, Module.BE, "Wichtrach", 3033, "3114", "23240", 632, 2, 0)); // LTZ: 632, GEM 2
		wgemeinden.put(1422, new WGemeindeImpl(1422, Module.BE, "Oppligen", 205, "3629", "23220", 622, 2, 0)); // LTZ: 622, GEM 2
		// Keys 1423 to 1425 share fourth 206 and seventh 623. The starred name at key 1424 appears
		// again at key 1434 with the same fifth string "3113".
		wgemeinden.put(1423, new WGemeindeImpl(1423, Module.BE, "Rubigen", 206, "3113", "23230", 623, 2, 0)); // LTZ: 623, GEM 2
		wgemeinden.put(1424, new WGemeindeImpl(1424, Module.BE, "Beitenwil *", 206, "3113", "23230", 623, 2, 0)); // LTZ: 623, GEM 2
		wgemeinden.put(1425, new WGemeindeImpl(1425, Module.BE, "Kleinhöchstetten", 206, "3113", "23230", 623, 2, 0)); // LTZ: 623, GEM 2
		wgemeinden.put(1426, new WGemeindeImpl(1426, Module.BE, "Schlosswil", 207, "3082", "23300", 624, 2, 0)); // LTZ: 624, GEM 2
		wgemeinden.put(1427, new WGemeindeImpl(1427, Module.BE, "Tägertschi", 208, "3111", "23250", 625, 2, 0)); // LTZ: 625, GEM 2
		wgemeinden.put(1428, new WGemeindeImpl(1428, Module.BE, "Aemligen", 208, "3111", "23250", 625, 2, 0)); // LTZ: 625, GEM 2
		wgemeinden.put(1429, new WGemeindeImpl(1429, Module.BE, "Walkringen", 209, "3512", "23260", 626, 2, 0)); // LTZ: 626, GEM 2
		wgemeinden.put(1430, new WGemeindeImpl(1430, Module.BE, "Bigenthal", 209, "3513", "23260", 626, 2, 0)); // LTZ: 626, GEM 2
		wgemeinden.put(1431, new WGemeindeImpl(1431, Module.BE, "Wikartswil", 209, "3512", "23260", 626, 2, 0)); // LTZ: 626, GEM 2
		// Keys 1432 to 1441 share fourth 210 and seventh 627 in a group of ten. Their fifth
		// strings include "3075" to "3082" and "3113".
		wgemeinden.put(1432, new WGemeindeImpl(1432, Module.BE, "Worb", 210, "3076", "23270", 627, 2, 0)); // LTZ: 627, GEM 2
		wgemeinden.put(1433, new WGemeindeImpl(1433, Module.BE, "Bangerten bei Worb *", 210, "3076", "23270", 627, 2, 0)); // LTZ: 627, GEM 2
		wgemeinden.put(1434, new WGemeindeImpl(1434, Module.BE, "Beitenwil *", 210, "3113", "23270", 627, 2, 0)); // LTZ: 627, GEM 2
		wgemeinden.put(1435, new WGemeindeImpl(1435, Module.BE, "Enggistein", 210, "3077", "23270", 627, 2, 0)); // LTZ: 627, GEM 2
		wgemeinden.put(1436, new WGemeindeImpl(1436, Module.BE, "Langenloh", 210, "3075", "23270", 627, 2, 0)); // LTZ: 627, GEM 2
		wgemeinden.put(1437, new WGemeindeImpl(1437, Module.BE, "Richigen", 210, "3078", "23270", 627, 2, 0)); // LTZ: 627, GEM 2
		wgemeinden.put(1438, new WGemeindeImpl(1438, Module.BE, "Ried bei Worb", 210, "3082", "23270", 627, 2, 0)); // LTZ: 627, GEM 2
		wgemeinden.put(1439, new WGemeindeImpl(1439, Module.BE, "Rüfenacht", 210, "3075", "23270", 627, 2, 0)); // LTZ: 627, GEM 2
		wgemeinden.put(1440, new WGemeindeImpl(1440, Module.BE, "Vielbringen bei Worb", 210, "3075", "23270", 627, 2, 0)); // LTZ: 627, GEM 2
		wgemeinden.put(1441, new WGemeindeImpl(1441, Module.BE, "Wattenwil bei Worb", 210, "3076", "23270", 627, 2, 0)); // LTZ: 627, GEM 2
		wgemeinden.put(1442, new WGemeindeImpl(1442, Module.BE, "Zäziwil", 211, "3532", "23280", 628, 2, 0)); // LTZ: 628, GEM 2
		wgemeinden.put(1443, new WGemeindeImpl(1443, Module.BE, "Reutenen", 211, "3532", "23280", 628, 2, 0)); // LTZ: 628, GEM 2
		wgemeinden.put(1444, new WGemeindeImpl(1444, Module.BE, "Oberhünigen", 212, "3504", "23290", 629, 2, 0)); // LTZ: 629, GEM 2
		wgemeinden.put(1445, new WGemeindeImpl(1445, Module.BE, "Aebersold", 212, "3673", "23290", 629, 2, 0)); // LTZ: 629, GEM 2
		wgemeinden.put(1446, new WGemeindeImpl(1446, Module.BE, "Allmendingen", 213, "3112", "23310", 630, 2, 0)); // LTZ: 630, GEM 2
		// Key 1447 has fourth 199 and seventh 631 and is the last entry before the seventh value
		// jumps to 661.
		wgemeinden.put(1447, new WGemeindeImpl(1447, Module.BE, "Trimstein", 199, "3083", "23160", 631, 2, 0)); // LTZ: 631, GEM 2
		// Key 1448 has fourth 215, fifth "1595" and seventh 661. Keys 1449 to 1457 share fourth
		// 216 and seventh 662.
		wgemeinden.put(1448, new WGemeindeImpl(1448, Module.BE, "Clavaleyres", 215, "1595", "24010", 661, 2, 0)); // LTZ: 661, GEM 2
		wgemeinden.put(1449, new WGemeindeImpl(1449, Module.BE, "Ferenbalm", 216, "3206", "24020", 662, 2, 0)); // LTZ: 662, GEM 2
		wgemeinden.put(1450, new WGemeindeImpl(1450, Module.BE, "Biberen", 216, "3206", "24020", 662, 2, 0)); // LTZ: 662, GEM 2
		wgemeinden.put(1451, new WGemeindeImpl(1451, Module.BE, "Ferenbalm Station", 216, "3208", "24020", 662, 2, 0)); // LTZ: 662, GEM 2
		wgemeinden.put(1452, new WGemeindeImpl(1452, Module.BE, "Gammen", 216, "3206", "24020", 662, 2, 0)); // LTZ: 662, GEM 2
		wgemeinden.put(1453, new WGemeindeImpl(1453, Module.BE, "Jerisberg", 216, "3208", "24020", 662, 2, 0)); // LTZ: 662, GEM 2
		wgemeinden.put(1454, new WGemeindeImpl(1454, Module.BE, "Jerisberghof", 216, "3208", "24020", 662, 2, 0)); // LTZ: 662, GEM 2
		wgemeinden.put(1455, new WGemeindeImpl(1455, Module.BE, "Kleingümmenen", 216, "3205", "24020", 662, 2, 0)); // LTZ: 662, GEM 2
		wgemeinden.put(1456, new WGemeindeImpl(1456, Module.BE, "Rizenbach", 216, "3206", "24020", 662, 2, 0)); // LTZ: 662, GEM 2
		wgemeinden.put(1457, new WGemeindeImpl(1457, Module.BE, "Vogelbuch", 216, "3206", "24020", 662, 2, 0)); // LTZ: 662, GEM 2
		wgemeinden.put(1458, new WGemeindeImpl(1458, Module.BE, "Frauenkappelen", 217, "3202", "24030", 663, 2, 0)); // LTZ: 663, GEM 2
		wgemeinden.put(1459, new WGemeindeImpl(1459, Module.BE, "Wohlei", 217, "3033", "24030", 663, 2, 0)); // LTZ: 663, GEM 2
		wgemeinden.put(1460, new WGemeindeImpl(1460, Module.BE, "Golaten", 218, "3207", "24040", 664, 2, 0)); // LTZ: 664, GEM 2
		wgemeinden.put(1461, new WGemeindeImpl(1461, Module.BE, "Gurbrü", 219, "3208", "24050", 665, 2, 0)); // LTZ: 665, GEM 2
		wgemeinden.put(1462, new WGemeindeImpl(1462, Module.BE, "Kriechenwil", 220, "3179", "24060", 666, 2, 0)); // LTZ: 666, GEM 2
		wgemeinden.put(1463, new WGemeindeImpl(1463, Module.BE, "Schönenbühl", 220, "3179", "24060", 666, 2, 0)); // LTZ: 666, GEM 2
		wgemeinden.put(1464, new WGemeindeImpl(1464, Module.BE, "Laupen", 221, "3177", "24070", 667, 2, 0)); // LTZ: 667, GEM 2
		// Keys 1465 to 1480 share fourth 222 and seventh 668 in a group of sixteen. The starred
		// name at key 1467 appears again at key 1485 under fourth 224.
		wgemeinden.put(1465, new WGemeindeImpl(1465, Module.BE, "Mühleberg", 222, "3203", "24080", 668, 2, 0)); // LTZ: 668, GEM 2
		wgemeinden.put(1466, new WGemeindeImpl(1466, Module.BE, "Allenlüften", 222, "3205", "24080", 668, 2, 0)); // LTZ: 668, GEM 2
		wgemeinden.put(1467, new WGemeindeImpl(1467, Module.BE, "Bärfischenhaus *", 222, "3204", "24080", 668, 2, 0)); // LTZ: 668, GEM 2
		wgemeinden.put(1468, new WGemeindeImpl(1468, Module.BE, "Buch bei Mühleberg", 222, "3205", "24080", 668, 2, 0)); // LTZ: 668, GEM 2
		wgemeinden.put(1469, new WGemeindeImpl(1469, Module.BE, "Buttenried", 222, "3203", "24080", 668, 2, 0)); // LTZ: 668, GEM 2
		wgemeinden.put(1470, new WGemeindeImpl(1470, Module.BE, "Fuchsenried", 222, "3203", "24080", 668, 2, 0)); // LTZ: 668, GEM 2
		wgemeinden.put(1471, new WGemeindeImpl(1471, Module.BE, "Gümmenen", 222, "3205", "24080", 668, 2, 0)); // LTZ: 668, GEM 2
		wgemeinden.put(1472, new WGemeindeImpl(1472, Module.BE, "Heggidorn", 222, "3202", "24080", 668, 2, 0)); // LTZ: 668, GEM 2
		wgemeinden.put(1473, new WGemeindeImpl(1473, Module.BE, "Juchlishaus", 222, "3204", "24080", 668, 2, 0)); // LTZ: 668, GEM 2
		wgemeinden.put(1474, new WGemeindeImpl(1474, Module.BE, "Ledi", 222, "3204", "24080", 668, 2, 0)); // LTZ: 668, GEM 2
		wgemeinden.put(1475, new WGemeindeImpl(1475, Module.BE, "Marfeldingen", 222, "3203", "24080", 668, 2, 0)); // LTZ: 668, GEM 2
		wgemeinden.put(1476, new WGemeindeImpl(1476, Module.BE, "Mauss", 222, "3205", "24080", 668, 2, 0)); // LTZ: 668, GEM 2
		wgemeinden.put(1477, new WGemeindeImpl(1477, Module.BE, "Oberei", 222, "3203", "24080", 668, 2, 0)); // LTZ: 668, GEM 2
		wgemeinden.put(1478, new WGemeindeImpl(1478, Module.BE, "Rosshäusern", 222, "3204", "24080", 668, 2, 0)); // LTZ: 668, GEM 2
		wgemeinden.put(1479, new WGemeindeImpl(1479, Module.BE, "Rüplisried", 222, "3204", "24080", 668, 2, 0)); // LTZ: 668, GEM 2
		wgemeinden.put(1480, new WGemeindeImpl(1480, Module.BE, "Spengelried", 222, "3204", "24080", 668, 2, 0)); // LTZ: 668, GEM 2
		// Keys 1481 and 1482 share every value except key and name, including fifth "1797". Keys
		// 1483 to 1491 share fourth 224 and seventh 670.
		wgemeinden.put(1481, new WGemeindeImpl(1481, Module.BE, "Münchenwiler", 223, "1797", "24090", 669, 2, 0)); // LTZ: 669, GEM 2
		wgemeinden.put(1482, new WGemeindeImpl(1482, Module.BE, "Villars-les-Moines", 223, "1797", "24090", 669, 2, 0)); // LTZ: 669, GEM 2
		wgemeinden.put(1483, new WGemeindeImpl(1483, Module.BE, "Neuenegg", 224, "3176", "24100", 670, 2, 0)); // LTZ: 670, GEM 2
		wgemeinden.put(1484, new WGemeindeImpl(1484, Module.BE, "Au", 224, "3176", "24100", 670, 2, 0)); // LTZ: 670, GEM 2
		wgemeinden.put(1485, new WGemeindeImpl(1485, Module.BE, "Bärfischenhaus *", 224, "3204", "24100", 670, 2, 0)); // LTZ: 670, GEM 2
		wgemeinden.put(1486, new WGemeindeImpl(1486, Module.BE, "Bramberg", 224, "3176", "24100", 670, 2, 0)); // LTZ: 670, GEM 2
		wgemeinden.put(1487, new WGemeindeImpl(1487, Module.BE, "Brüggelbach", 224, "3176", "24100", 670, 2, 0)); // LTZ: 670, GEM 2
		wgemeinden.put(1488, new WGemeindeImpl(1488, Module.BE, "Freiburghaus", 224, "3176", "24100", 670, 2, 0)); // LTZ: 670, GEM 2
		wgemeinden.put(1489, new WGemeindeImpl(1489, Module.BE, "Süri", 224, "3204", "24100", 670, 2, 0)); // LTZ: 670, GEM 2
		wgemeinden.put(1490, new WGemeindeImpl(1490, Module.BE, "Thörishaus *", 224, "3174", "24100", 670, 2, 0)); // LTZ: 670, GEM 2
		wgemeinden.put(1491, new WGemeindeImpl(1491, Module.BE, "Wyden", 224, "3176", "24100", 670, 2, 0)); // LTZ: 670, GEM 2
		wgemeinden.put(1492, new WGemeindeImpl(1492, Module.BE, "Wileroltigen", 225, "3207", "24110", 671, 2, 0)); // LTZ: 671, GEM 2
		// Key 1493 begins a run with eighth value 6 that lasts through key 1551. It has fourth 226
		// and seventh 681.
		wgemeinden.put(1493, new WGemeindeImpl(1493, Module.BE, "Belprahon", 226, "2744", "65010", 681, 6, 0)); // LTZ: 681, GEM 6
		wgemeinden.put(1494, new WGemeindeImpl(1494, Module.BE, "Bévilard", 227, "2735", "65020", 682, 6, 0)); // LTZ: 682, GEM 6
		wgemeinden.put(1495, new WGemeindeImpl(1495, Module.BE, "Champoz", 228, "2735", "65030", 683, 6, 0)); // LTZ: 683, GEM 6
		// Keys 1496 and 1498 have fourth 229 and sixth "65041", while key 1497 between them has
		// fourth 2887 and sixth "65042". All three share seventh 684.
		wgemeinden.put(1496, new WGemeindeImpl(1496, Module.BE, "Châtelat", 229, "2715", "65041", 684, 6, 0)); // LTZ: 684, GEM 6
		wgemeinden.put(1497, new WGemeindeImpl(1497, Module.BE, "Fornet-Dessous", 2887, "2717", "65042", 684, 6, 0)); // LTZ: 684, GEM 6
		wgemeinden.put(1498, new WGemeindeImpl(1498, Module.BE, "Moron", 229, "2712", "65041", 684, 6, 0)); // LTZ: 684, GEM 6
		// Key 1499 has fourth 230 and seventh 687. The seventh value skips 685 and 686 here.
		wgemeinden.put(1499, new WGemeindeImpl(1499, Module.BE, "Corcelles", 230, "2747", "65070", 687, 6, 0)); // LTZ: 687, GEM 6
		wgemeinden.put(1500, new WGemeindeImpl(1500, Module.BE, "Court", 231, "2738", "65100", 690, 6, 0)); // LTZ: 690, GEM 6
		wgemeinden.put(1501, new WGemeindeImpl(1501, Module.BE, "Le Chaluet", 231, "2738", "65100", 690, 6, 0)); // LTZ: 690, GEM 6
		wgemeinden.put(1502, new WGemeindeImpl(1502, Module.BE, "Montoz-de-Court", 231, "2738", "65100", 690, 6, 0)); // LTZ: 690, GEM 6
		wgemeinden.put(1503, new WGemeindeImpl(1503, Module.BE, "Crémines", 232, "2746", "65110", 691, 6, 0)); // LTZ: 691, GEM 6
		wgemeinden.put(1504, new WGemeindeImpl(1504, Module.BE, "Eschert", 233, "2743", "65120", 692, 6, 0)); // LTZ: 692, GEM 6
		wgemeinden.put(1505, new WGemeindeImpl(1505, Module.BE, "Grandval", 234, "2745", "65140", 694, 6, 0)); // LTZ: 694, GEM 6
		wgemeinden.put(1506, new WGemeindeImpl(1506, Module.BE, "Loveresse", 235, "2732", "65160", 696, 6, 0)); // LTZ: 696, GEM 6
		wgemeinden.put(1507, new WGemeindeImpl(1507, Module.BE, "Malleray", 236, "2735", "65170", 697, 6, 0)); // LTZ: 697, GEM 6
		wgemeinden.put(1508, new WGemeindeImpl(1508, Module.BE, "Moron (Malleray)", 236, "2735", "65170", 697, 6, 0)); // LTZ: 697, GEM 6
		wgemeinden.put(1509, new WGemeindeImpl(1509, Module.BE, "Monible", 237, "2715", "65190", 699, 6, 0)); // LTZ: 699, GEM 6
		wgemeinden.put(1510, new WGemeindeImpl(1510, Module.BE, "Moutier", 238, "2740", "65200", 700, 6, 0)); // LTZ: 700, GEM 6
		wgemeinden.put(1511, new WGemeindeImpl(1511, Module.BE, "Münster", 238, "2740", "65200", 700, 6, 0)); // LTZ: 700, GEM 6
		wgemeinden.put(1512, new WGemeindeImpl(1512, Module.BE, "Montagne de Moutier", 238, "2740", "65200", 700, 6, 0)); // LTZ: 700, GEM 6
		wgemeinden.put(1513, new WGemeindeImpl(1513, Module.BE, "Perrefitte", 239, "2742", "65210", 701, 6, 0)); // LTZ: 701, GEM 6
		wgemeinden.put(1514, new WGemeindeImpl(1514, Module.BE, "Pontenet", 240, "2733", "65220", 702, 6, 0)); // LTZ: 702, GEM 6
		wgemeinden.put(1515, new WGemeindeImpl(1515, Module.BE, "Reconvilier", 241, "2732", "65230", 703, 6, 0)); // LTZ: 703, GEM 6
		wgemeinden.put(1516, new WGemeindeImpl(1516, Module.BE, "Rokwiler", 241, "2732", "65230", 703, 6, 0)); // LTZ: 703, GEM 6
		wgemeinden.put(1517, new WGemeindeImpl(1517, Module.BE, "Chaindon", 241, "2732", "65230", 703, 6, 0)); // LTZ: 703, GEM 6
		wgemeinden.put(1518, new WGemeindeImpl(1518, Module.BE, "Roches", 242, "2762", "65240", 704, 6, 0)); // LTZ: 704, GEM 6
		wgemeinden.put(1519, new WGemeindeImpl(1519, Module.BE, "Hautes Roches", 242, "2762", "65240", 704, 6, 0)); // LTZ: 704, GEM 6
		// Key 1520 has fourth 243 and sixth "65261". Keys 1521 and 1522 have fourth 2881 and sixth
		// "65262". All three share seventh 706.
		wgemeinden.put(1520, new WGemeindeImpl(1520, Module.BE, "Saicourt", 243, "2732", "65261", 706, 6, 0)); // LTZ: 706, GEM 6
		wgemeinden.put(1521, new WGemeindeImpl(1521, Module.BE, "Bellelay", 2881, "2713", "65262", 706, 6, 0)); // LTZ: 706, GEM 6
		wgemeinden.put(1522, new WGemeindeImpl(1522, Module.BE, "Le Fuet", 2881, "2712", "65262", 706, 6, 0)); // LTZ: 706, GEM 6
		wgemeinden.put(1523, new WGemeindeImpl(1523, Module.BE, "Saules", 244, "2732", "65270", 707, 6, 0)); // LTZ: 707, GEM 6
		wgemeinden.put(1524, new WGemeindeImpl(1524, Module.BE, "Schelten", 245, "2827", "65280", 708, 6, 0)); // LTZ: 708, GEM 6
		wgemeinden.put(1525, new WGemeindeImpl(1525, Module.BE, "La Scheulte", 245, "2827", "65280", 708, 6, 0)); // LTZ: 708, GEM 6
		wgemeinden.put(1526, new WGemeindeImpl(1526, Module.BE, "Seehof", 246, "2747", "65290", 709, 6, 0)); // LTZ: 709, GEM 6
		wgemeinden.put(1527, new WGemeindeImpl(1527, Module.BE, "Elay", 246, "2747", "65290", 709, 6, 0)); // LTZ: 709, GEM 6
		wgemeinden.put(1528, new WGemeindeImpl(1528, Module.BE, "Sornetan", 247, "2716", "65300", 710, 6, 0)); // LTZ: 710, GEM 6
		wgemeinden.put(1529, new WGemeindeImpl(1529, Module.BE, "Sorvilier", 248, "2736", "65310", 711, 6, 0)); // LTZ: 711, GEM 6
		wgemeinden.put(1530, new WGemeindeImpl(1530, Module.BE, "Souboz", 249, "2748", "65320", 712, 6, 0)); // LTZ: 712, GEM 6
		wgemeinden.put(1531, new WGemeindeImpl(1531, Module.BE, "Les Ecorcheresses", 249, "2748", "65320", 712, 6, 0)); // LTZ: 712, GEM 6
		// Keys 1532 to 1534 share fourth 250 and seventh 713. Key 1534 has fifth "2720", the value
		// used at keys 1212, 1213, 1217 and 1218.
		wgemeinden.put(1532, new WGemeindeImpl(1532, Module.BE, "Tavannes", 250, "2710", "65330", 713, 6, 0)); // LTZ: 713, GEM 6
		wgemeinden.put(1533, new WGemeindeImpl(1533, Module.BE, "Dachsfelden", 250, "2710", "65330", 713, 6, 0)); // LTZ: 713, GEM 6
		wgemeinden.put(1534, new WGemeindeImpl(1534, Module.BE, "La Tanne", 250, "2720", "65330", 713, 6, 0)); // LTZ: 713, GEM 6
		wgemeinden.put(1535, new WGemeindeImpl(1535, Module.BE, "Rebévelier", 251, "2717", "65350", 715, 6, 0)); // LTZ: 715, GEM 6
		wgemeinden.put(1536, new WGemeindeImpl(1536, Module.BE, "Cerniers-de-Rebévelier", 251, "2717", "65350", 715, 6, 0)); // LTZ: 715, GEM 6
		// Key 1537 has fourth 252, sixth "66060" and seventh 721. The same fourth value returns at
		// keys 1538 and 1539 (722) and at keys 1547 to 1551 (725), so records with fourth 252 are
		// not contiguous by key.
		wgemeinden.put(1537, new WGemeindeImpl(1537, Module.BE, "Diesse", 252, "2517", "66060", 721, 6, 0)); // LTZ: 721, GEM 6
		wgemeinden.put(1538, new WGemeindeImpl(1538, Module.BE, "Lamboing", 252, "2516", "66060", 722, 6, 0)); // LTZ: 722, GEM 6
		wgemeinden.put(1539, new WGemeindeImpl(1539, Module.BE, "Twannberg *", 252, "2516", "66060", 722, 6, 0)); // LTZ: 722, GEM 6
		// Keys 1540 to 1543 share fourth 254, sixth "66030" and seventh 723. Keys 1542 and 1543
		// share fifth "2514", which also appears at keys 1563 to 1565.
		wgemeinden.put(1540, new WGemeindeImpl(1540, Module.BE, "La Neuveville", 254, "2520", "66030", 723, 6, 0)); // LTZ: 723, GEM 6
		wgemeinden.put(1541, new WGemeindeImpl(1541, Module.BE, "Neuenstadt", 254, "2520", "66030", 723, 6, 0)); // LTZ: 723, GEM 6
		wgemeinden.put(1542, new WGemeindeImpl(1542, Module.BE, "Schafis", 254, "2514", "66030", 723, 6, 0)); // LTZ: 723, GEM 6
		wgemeinden.put(1543, new WGemeindeImpl(1543, Module.BE, "Chavannes", 254, "2514", "66030", 723, 6, 0)); // LTZ: 723, GEM 6
		// Keys 1544 to 1546 share fourth 255 and seventh 724. The starred name at key 1546 appears
		// again at key 1551 with fifth "2515" instead of "2523".
		wgemeinden.put(1544, new WGemeindeImpl(1544, Module.BE, "Nods", 255, "2518", "66040", 724, 6, 0)); // LTZ: 724, GEM 6
		wgemeinden.put(1545, new WGemeindeImpl(1545, Module.BE, "Chasseral", 255, "2518", "66040", 724, 6, 0)); // LTZ: 724, GEM 6
		wgemeinden.put(1546, new WGemeindeImpl(1546, Module.BE, "La Praye *", 255, "2523", "66040", 724, 6, 0)); // LTZ: 724, GEM 6
		// Keys 1547 to 1551 share fourth 252, fifth "2515", sixth "66060" and seventh 725. Key
		// 1551 ends the run with eighth value 6.
		wgemeinden.put(1547, new WGemeindeImpl(1547, Module.BE, "Prêles", 252, "2515", "66060", 725, 6, 0)); // LTZ: 725, GEM 6
		wgemeinden.put(1548, new WGemeindeImpl(1548, Module.BE, "Prägelz", 252, "2515", "66060", 725, 6, 0)); // LTZ: 725, GEM 6
		wgemeinden.put(1549, new WGemeindeImpl(1549, Module.BE, "Châtillon", 252, "2515", "66060", 725, 6, 0)); // LTZ: 725, GEM 6
		wgemeinden.put(1550, new WGemeindeImpl(1550, Module.BE, "Tessenberg (Anstalt)", 252, "2515", "66060", 725, 6, 0)); // LTZ: 725, GEM 6
		wgemeinden.put(1551, new WGemeindeImpl(1551, Module.BE, "La Praye *", 252, "2515", "66060", 725, 6, 0)); // LTZ: 725, GEM 6
		// Key 1552 begins a run with eighth value 5 that lasts through key 1593. It has fourth 257
		// and seventh 731.
		wgemeinden.put(1552, new WGemeindeImpl(1552, Module.BE, "Aegerten", 257, "2558", "55010", 731, 5, 0)); // LTZ: 731, GEM 5
		// Keys 1553 and 1554 share fourth 258 and seventh 732. The starred name at key 1554
		// appears again at key 1567 under fourth 267.
		wgemeinden.put(1553, new WGemeindeImpl(1553, Module.BE, "Bellmund", 258, "2564", "55020", 732, 5, 0)); // LTZ: 732, GEM 5
		wgemeinden.put(1554, new WGemeindeImpl(1554, Module.BE, "St. Niklaus bei Merzligen *", 258, "3274", "55020", 732, 5, 0)); // LTZ: 732, GEM 5
		wgemeinden.put(1555, new WGemeindeImpl(1555, Module.BE, "Brügg", 259, "2555", "55030", 733, 5, 0)); // LTZ: 733, GEM 5
		wgemeinden.put(1556, new WGemeindeImpl(1556, Module.BE, "Brügg bei Biel", 259, "2555", "55030", 733, 5, 0)); // LTZ: 733, GEM 5
		wgemeinden.put(1557, new WGemeindeImpl(1557, Module.BE, "Bühl", 260, "3274", "55040", 734, 5, 0)); // LTZ: 734, GEM 5
		wgemeinden.put(1558, new WGemeindeImpl(1558, Module.BE, "Epsach", 261, "3272", "55050", 735, 5, 0)); // LTZ: 735, GEM 5
		wgemeinden.put(1559, new WGemeindeImpl(1559, Module.BE, "Hagneck", 262, "2575", "55060", 736, 5, 0)); // LTZ: 736, GEM 5
		wgemeinden.put(1560, new WGemeindeImpl(1560, Module.BE, "Hermrigen", 263, "3274", "55070", 737, 5, 0)); // LTZ: 737, GEM 5
		wgemeinden.put(1561, new WGemeindeImpl(1561, Module.BE, "Jens", 264, "2565", "55080", 738, 5, 0)); // LTZ: 738, GEM 5
		wgemeinden.put(1562, new WGemeindeImpl(1562, Module.BE, "Ipsach", 265, "2563", "55090", 739, 5, 0)); // LTZ: 739, GEM 5
		wgemeinden.put(1563, new WGemeindeImpl(1563, Module.BE, "Ligerz", 266, "2514", "55100", 740, 5, 0)); // LTZ: 740, GEM 5
		wgemeinden.put(1564, new WGemeindeImpl(1564, Module.BE, "Gléresse", 266, "2514", "55100", 740, 5, 0)); // LTZ: 740, GEM 5
		wgemeinden.put(1565, new WGemeindeImpl(1565, Module.BE, "Schernelz", 266, "2514", "55100", 740, 5, 0)); // LTZ: 740, GEM 5
		wgemeinden.put(1566, new WGemeindeImpl(1566, Module.BE, "Merzligen", 267, "3274", "55110", 741, 5, 0)); // LTZ: 741, GEM 5
		wgemeinden.put(1567, new WGemeindeImpl(1567, Module.BE, "St. Niklaus bei Merzligen *", 267, "3274", "55110", 741, 5, 0)); // LTZ: 741, GEM 5
		wgemeinden.put(1568, new WGemeindeImpl(1568, Module.BE, "Mörigen", 268, "2572", "55120", 742, 5, 0)); // LTZ: 742, GEM 5
		wgemeinden.put(1569, new WGemeindeImpl(1569, Module.BE, "Nidau", 269, "2560", "55130", 743, 5, 0)); // LTZ: 743, GEM 5
		wgemeinden.put(1570, new WGemeindeImpl(1570, Module.BE, "Orpund", 270, "2552", "55140", 744, 5, 0)); // LTZ: 744, GEM 5
		wgemeinden.put(1571, new WGemeindeImpl(1571, Module.BE, "Gottstatt", 270, "2552", "55140", 744, 5, 0)); // LTZ: 744, GEM 5
		wgemeinden.put(1572, new WGemeindeImpl(1572, Module.BE, "Port", 271, "2562", "55150", 745, 5, 0)); // LTZ: 745, GEM 5
		wgemeinden.put(1573, new WGemeindeImpl(1573, Module.BE, "Safnern", 272, "2553", "55160", 746, 5, 0)); // LTZ: 746, GEM 5
		wgemeinden.put(1574, new WGemeindeImpl(1574, Module.BE, "Scheuren", 273, "2556", "55170", 747, 5, 0)); // LTZ: 747, GEM 5
		wgemeinden.put(1575, new WGemeindeImpl(1575, Module.BE, "Schwadernau", 274, "2556", "55180", 748, 5, 0)); // LTZ: 748, GEM 5
		wgemeinden.put(1576, new WGemeindeImpl(1576, Module.BE, "Studen", 275, "2557", "55190", 749, 5, 0)); // LTZ: 749, GEM 5
		// Keys 1577 to 1579 share every value except key and name. A combined name and its two
		// parts each get a key.
		wgemeinden.put(1577, new WGemeindeImpl(1577, Module.BE, "Sutz-Lattrigen", 276, "2572", "55200", 750, 5, 0)); // LTZ: 750, GEM 5
		wgemeinden.put(1578, new WGemeindeImpl(1578, Module.BE, "Sutz", 276, "2572", "55200", 750, 5, 0)); // LTZ: 750, GEM 5
		wgemeinden.put(1579, new WGemeindeImpl(1579, Module.BE, "Lattrigen", 276, "2572", "55200", 750, 5, 0)); // LTZ: 750, GEM 5
		wgemeinden.put(1580, new WGemeindeImpl(1580, Module.BE, "Täuffelen", 277, "2575", "55210", 751, 5, 0)); // LTZ: 751, GEM 5
		wgemeinden.put(1581, new WGemeindeImpl(1581, Module.BE, "Gerolfingen", 277, "2575", "55210", 751, 5, 0)); // LTZ: 751, GEM 5
		// Keys 1582 to 1590 share fourth 279 and sixth "55260" but split between seventh 752 (keys
		// 1582 to 1585) and seventh 753 (keys 1586 to 1590). The starred name at key 1589 appears
		// again at key 1539.
		wgemeinden.put(1582, new WGemeindeImpl(1582, Module.BE, "Tüscherz-Alfermée", 279, "2512", "55260", 752, 5, 0)); // LTZ: 752, GEM 5
		wgemeinden.put(1583, new WGemeindeImpl(1583, Module.BE, "Tüscherz", 279, "2512", "55260", 752, 5, 0)); // LTZ: 752, GEM 5
		wgemeinden.put(1584, new WGemeindeImpl(1584, Module.BE, "Daucher", 279, "2512", "55260", 752, 5, 0)); // LTZ: 752, GEM 5
		wgemeinden.put(1585, new WGemeindeImpl(1585, Module.BE, "Alfermée", 279, "2512", "55260", 752, 5, 0)); // LTZ: 752, GEM 5
		wgemeinden.put(1586, new WGemeindeImpl(1586, Module.BE, "Twann", 279, "2513", "55260", 753, 5, 0)); // LTZ: 753, GEM 5
		wgemeinden.put(1587, new WGemeindeImpl(1587, Module.BE, "Douanne", 279, "2513", "55260", 753, 5, 0)); // LTZ: 753, GEM 5
		wgemeinden.put(1588, new WGemeindeImpl(1588, Module.BE, "Gaicht", 279, "2513", "55260", 753, 5, 0)); // LTZ: 753, GEM 5
		wgemeinden.put(1589, new WGemeindeImpl(1589, Module.BE, "Twannberg *", 279, "2516", "55260", 753, 5, 0)); // LTZ: 753, GEM 5
		wgemeinden.put(1590, new WGemeindeImpl(1590, Module.BE, "Wingreis", 279, "2513", "55260", 753, 5, 0)); // LTZ: 753, GEM 5
		// Keys 1591 and 1592 share fourth 280 and seventh 754. Key 1593, with 281 and 755, ends
		// the run with eighth value 5.
		wgemeinden.put(1591, new WGemeindeImpl(1591, Module.BE, "Walperswil", 280, "3272", "55240", 754, 5, 0)); // LTZ: 754, GEM 5
		wgemeinden.put(1592, new WGemeindeImpl(1592, Module.BE, "Gimmiz", 280, "3272", "55240", 754, 5, 0)); // LTZ: 754, GEM 5
		wgemeinden.put(1593, new WGemeindeImpl(1593, Module.BE, "Worben", 281, "3252", "55250", 755, 5, 0)); // LTZ: 755, GEM 5
		// Keys 1594 to 1597 begin a run with eighth value 1 that lasts through key 1709. Key 1595
		// has sixth "11071", while the other three have "15010".
		wgemeinden.put(1594, new WGemeindeImpl(1594, Module.BE, "Därstetten", 282, "3763", "15010", 761, 1, 0)); // LTZ: 761, GEM 1
		wgemeinden.put(1595, new WGemeindeImpl(1595, Module.BE, "Reichenbach (Därstetten)", 282, "3763", "11071", 761, 1, 0)); // LTZ: 761, GEM 1
		wgemeinden.put(1596, new WGemeindeImpl(1596, Module.BE, "Weissenburg", 282, "3764", "15010", 761, 1, 0)); // LTZ: 761, GEM 1
		wgemeinden.put(1597, new WGemeindeImpl(1597, Module.BE, "Weissenburgberg", 282, "3764", "15010", 761, 1, 0)); // LTZ: 761, GEM 1
		// Keys 1598 to 1605 share fourth 283 and seventh 762, yet their sixth strings take seven
		// different values between "15021" and "15028". Keys 7974 and 7975 join this group with
		// "15023" and "15024".
		wgemeinden.put(1598, new WGemeindeImpl(1598, Module.BE, "Diemtigen", 283, "3754", "15022", 762, 1, 0)); // LTZ: 762, GEM 1
		wgemeinden.put(1599, new WGemeindeImpl(1599, Module.BE, "Entschwil", 283, "3755", "15026", 762, 1, 0)); // LTZ: 762, GEM 1
		wgemeinden.put(1600, new WGemeindeImpl(1600, Module.BE, "Grimmialp", 283, "3757", "15023", 762, 1, 0)); // LTZ: 762, GEM 1
		wgemeinden.put(1601, new WGemeindeImpl(1601, Module.BE, "Horboden", 283, "3755", "15023", 762, 1, 0)); // LTZ: 762, GEM 1
		wgemeinden.put(1602, new WGemeindeImpl(1602, Module.BE, "Oey", 283, "3753", "15021", 762, 1, 0)); // LTZ: 762, GEM 1
		wgemeinden.put(1603, new WGemeindeImpl(1603, Module.BE, "Riedern", 283, "3755", "15025", 762, 1, 0)); // LTZ: 762, GEM 1
		wgemeinden.put(1604, new WGemeindeImpl(1604, Module.BE, "Schwenden", 283, "3757", "15028", 762, 1, 0)); // LTZ: 762, GEM 1
		wgemeinden.put(1605, new WGemeindeImpl(1605, Module.BE, "Zwischenflüh", 283, "3756", "15027", 762, 1, 0)); // LTZ: 762, GEM 1
		// Keys 1606 to 1611 share fourth 284, sixth "15030" and seventh 763.
		wgemeinden.put(1606, new WGemeindeImpl(1606, Module.BE, "Erlenbach im Simmental", 284, "3762", "15030", 763, 1, 0)); // LTZ: 763, GEM 1
		wgemeinden.put(1607, new WGemeindeImpl(1607, Module.BE, "Allmenden", 284, "3762", "15030", 763, 1, 0)); // LTZ: 763, GEM 1
		wgemeinden.put(1608, new WGemeindeImpl(1608, Module.BE, "Kleindorf", 284, "3762", "15030", 763, 1, 0)); // LTZ: 763, GEM 1
		wgemeinden.put(1609, new WGemeindeImpl(1609, Module.BE, "Latterbach", 284, "3758", "15030", 763, 1, 0)); // LTZ: 763, GEM 1
		wgemeinden.put(1610, new WGemeindeImpl(1610, Module.BE, "Ringoldingen", 284, "3762", "15030", 763, 1, 0)); // LTZ: 763, GEM 1
		wgemeinden.put(1611, new WGemeindeImpl(1611, Module.BE, "Stalden (Erlenbach i.S.)", 284, "3758", "15030", 763, 1, 0)); // LTZ: 763, GEM 1
		// Key 1612 has fourth 285, seventh 764 and sixth "15102". Keys 1613 and 1614 share 286 and
		// 765 with sixth strings "15102" and "15101". Key 1860 also uses "15101".
		wgemeinden.put(1612, new WGemeindeImpl(1612, Module.BE, "Niederstocken", 285, "3632", "15102", 764, 1, 0)); // LTZ: 764, GEM 1
		wgemeinden.put(1613, new WGemeindeImpl(1613, Module.BE, "Oberstocken", 286, "3632", "15102", 765, 1, 0)); // LTZ: 765, GEM 1
		wgemeinden.put(1614, new WGemeindeImpl(1614, Module.BE, "Stocken", 286, "3632", "15101", 765, 1, 0)); // LTZ: 765, GEM 1
		// Keys 1615 to 1629 form four groups, with fourth values 287 to 290 paired with seventh
		// values 766 to 769. The Spiez group, keys 1620 to 1626, has seven different fifth
		// strings.
		wgemeinden.put(1615, new WGemeindeImpl(1615, Module.BE, "Oberwil im Simmental", 287, "3765", "15060", 766, 1, 0)); // LTZ: 766, GEM 1
		wgemeinden.put(1616, new WGemeindeImpl(1616, Module.BE, "Bunschen", 287, "3765", "15060", 766, 1, 0)); // LTZ: 766, GEM 1
		wgemeinden.put(1617, new WGemeindeImpl(1617, Module.BE, "Pfaffenried", 287, "3765", "15060", 766, 1, 0)); // LTZ: 766, GEM 1
		wgemeinden.put(1618, new WGemeindeImpl(1618, Module.BE, "Waldried", 287, "3765", "15060", 766, 1, 0)); // LTZ: 766, GEM 1
		wgemeinden.put(1619, new WGemeindeImpl(1619, Module.BE, "Reutigen", 288, "3647", "15070", 767, 1, 0)); // LTZ: 767, GEM 1
		wgemeinden.put(1620, new WGemeindeImpl(1620, Module.BE, "Spiez", 289, "3700", "15080", 768, 1, 0)); // LTZ: 768, GEM 1
		wgemeinden.put(1621, new WGemeindeImpl(1621, Module.BE, "Einigen", 289, "3646", "15080", 768, 1, 0)); // LTZ: 768, GEM 1
		wgemeinden.put(1622, new WGemeindeImpl(1622, Module.BE, "Faulensee", 289, "3705", "15080", 768, 1, 0)); // LTZ: 768, GEM 1
		wgemeinden.put(1623, new WGemeindeImpl(1623, Module.BE, "Gwattstutz", 289, "3645", "15080", 768, 1, 0)); // LTZ: 768, GEM 1
		wgemeinden.put(1624, new WGemeindeImpl(1624, Module.BE, "Hondrich", 289, "3702", "15080", 768, 1, 0)); // LTZ: 768, GEM 1
		wgemeinden.put(1625, new WGemeindeImpl(1625, Module.BE, "Spiezmoos", 289, "3700", "15080", 768, 1, 0)); // LTZ: 768, GEM 1
		wgemeinden.put(1626, new WGemeindeImpl(1626, Module.BE, "Spiezwiler", 289, "3700", "15080", 768, 1, 0)); // LTZ: 768, GEM 1
		wgemeinden.put(1627, new WGemeindeImpl(1627, Module.BE, "Wimmis", 290, "3752", "15090", 769, 1, 0)); // LTZ: 769, GEM 1
		wgemeinden.put(1628, new WGemeindeImpl(1628, Module.BE, "Brodhüsi", 290, "3752", "15090", 769, 1, 0)); // LTZ: 769, GEM 1
		wgemeinden.put(1629, new WGemeindeImpl(1629, Module.BE, "Hasli (Wimmis)", 290, "3752", "15090", 769, 1, 0)); // LTZ: 769, GEM 1
		// Keys 1630 to 1634 share fourth 291 and seventh 781. The seventh value jumps from 769 to
		// 781 here.
		wgemeinden.put(1630, new WGemeindeImpl(1630, Module.BE, "Gadmen", 291, "3863", "13042", 781, 1, 0)); // LTZ: 781, GEM 1
		wgemeinden.put(1631, new WGemeindeImpl(1631, Module.BE, "Fuhren", 291, "3863", "13042", 781, 1, 0)); // LTZ: 781, GEM 1
		wgemeinden.put(1632, new WGemeindeImpl(1632, Module.BE, "Nessental", 291, "3863", "13042", 781, 1, 0)); // LTZ: 781, GEM 1
		wgemeinden.put(1633, new WGemeindeImpl(1633, Module.BE, "Steingletscher", 291, "3860", "13042", 781, 1, 0)); // LTZ: 781, GEM 1
		wgemeinden.put(1634, new WGemeindeImpl(1634, Module.BE, "Sustenpass *", 291, "3863", "13042", 781, 1, 0)); // LTZ: 781, GEM 1
		wgemeinden.put(1635, new WGemeindeImpl(1635, Module.BE, "Guttannen", 292, "3864", "13020", 782, 1, 0)); // LTZ: 782, GEM 1
		wgemeinden.put(1636, new WGemeindeImpl(1636, Module.BE, "Boden (Guttanen)", 292, "3864", "13020", 782, 1, 0)); // LTZ: 782, GEM 1
		wgemeinden.put(1637, new WGemeindeImpl(1637, Module.BE, "Grimsel Hospiz", 292, "3864", "13020", 782, 1, 0)); // LTZ: 782, GEM 1
		wgemeinden.put(1638, new WGemeindeImpl(1638, Module.BE, "Handegg", 292, "3864", "13020", 782, 1, 0)); // LTZ: 782, GEM 1
		// Keys 1639 to 1644 share fourth 293 and seventh 783. Their fifth strings, "6083" to
		// "6086", are well above those of the surrounding groups.
		wgemeinden.put(1639, new WGemeindeImpl(1639, Module.BE, "Hasliberg", 293, "6085", "13030", 783, 1, 0)); // LTZ: 783, GEM 1
		wgemeinden.put(1640, new WGemeindeImpl(1640, Module.BE, "Goldern", 293, "6085", "13030", 783, 1, 0)); // LTZ: 783, GEM 1
		wgemeinden.put(1641, new WGemeindeImpl(1641, Module.BE, "Hohfluh", 293, "6083", "13030", 783, 1, 0)); // LTZ: 783, GEM 1
		wgemeinden.put(1642, new WGemeindeImpl(1642, Module.BE, "Käserstatt", 293, "6086", "13030", 783, 1, 0)); // LTZ: 783, GEM 1
		wgemeinden.put(1643, new WGemeindeImpl(1643, Module.BE, "Reuti", 293, "6086", "13030", 783, 1, 0)); // LTZ: 783, GEM 1
		wgemeinden.put(1644, new WGemeindeImpl(1644, Module.BE, "Wasserwendi", 293, "6084", "13030", 783, 1, 0)); // LTZ: 783, GEM 1
		// Keys 1645 to 1651 share every value except key and name: fourth 294, fifth "3862", sixth
		// "13041" and seventh 784.
		wgemeinden.put(1645, new WGemeindeImpl(1645, Module.BE, "Innertkirchen", 294, "3862", "13041", 784, 1, 0)); // LTZ: 784, GEM 1
		wgemeinden.put(1646, new WGemeindeImpl(1646, Module.BE, "Boden bei Innertkirchen", 294, "3862", "13041", 784, 1, 0)); // LTZ: 784, GEM 1
		wgemeinden.put(1647, new WGemeindeImpl(1647, Module.BE, "Bottigen", 294, "3862", "13041", 784, 1, 0)); // LTZ: 784, GEM 1
		wgemeinden.put(1648, new WGemeindeImpl(1648, Module.BE, "Engstlenalp", 294, "3862", "13041", 784, 1, 0)); // LTZ: 784, GEM 1
		wgemeinden.put(1649, new WGemeindeImpl(1649, Module.BE, "Grund", 294, "3862", "13041", 784, 1, 0)); // LTZ: 784, GEM 1
		wgemeinden.put(1650, new WGemeindeImpl(1650, Module.BE, "Unterstock", 294, "3862", "13041", 784, 1, 0)); // LTZ: 784, GEM 1
		wgemeinden.put(1651, new WGemeindeImpl(1651, Module.BE, "Wiler", 294, "3862", "13041", 784, 1, 0)); // LTZ: 784, GEM 1
		// Keys 1652 to 1661 share fourth 295 and seventh 785 in a group of ten. Keys 1655, 1659
		// and 1660 have fifth strings that differ from "3860".
		wgemeinden.put(1652, new WGemeindeImpl(1652, Module.BE, "Meiringen", 295, "3860", "13050", 785, 1, 0)); // LTZ: 785, GEM 1
		wgemeinden.put(1653, new WGemeindeImpl(1653, Module.BE, "Alpbach", 295, "3860", "13050", 785, 1, 0)); // LTZ: 785, GEM 1
		wgemeinden.put(1654, new WGemeindeImpl(1654, Module.BE, "Balm bei Meiringen", 295, "3860", "13050", 785, 1, 0)); // LTZ: 785, GEM 1
		wgemeinden.put(1655, new WGemeindeImpl(1655, Module.BE, "Brünig", 295, "6082", "13050", 785, 1, 0)); // LTZ: 785, GEM 1
		wgemeinden.put(1656, new WGemeindeImpl(1656, Module.BE, "Brünigen", 295, "3860", "13050", 785, 1, 0)); // LTZ: 785, GEM 1
		wgemeinden.put(1657, new WGemeindeImpl(1657, Module.BE, "Hausen", 295, "3860", "13050", 785, 1, 0)); // LTZ: 785, GEM 1
		wgemeinden.put(1658, new WGemeindeImpl(1658, Module.BE, "Schwarzwaldalp", 295, "3860", "13050", 785, 1, 0)); // LTZ: 785, GEM 1
		wgemeinden.put(1659, new WGemeindeImpl(1659, Module.BE, "Unterbach", 295, "3857", "13050", 785, 1, 0)); // LTZ: 785, GEM 1
		wgemeinden.put(1660, new WGemeindeImpl(1660, Module.BE, "Unterheid", 295, "3857", "13050", 785, 1, 0)); // LTZ: 785, GEM 1
		wgemeinden.put(1661, new WGemeindeImpl(1661, Module.BE, "Zaun", 295, "3860", "13050", 785, 1, 0)); // LTZ: 785, GEM 1
		wgemeinden.put(1662, new WGemeindeImpl(1662, Module.BE, "Schattenhalb", 296, "3860", "13060", 786, 1, 0)); // LTZ: 786, GEM 1
		wgemeinden.put(1663, new WGemeindeImpl(1663, Module.BE, "Geissholz", 296, "3860", "13060", 786, 1, 0)); // LTZ: 786, GEM 1
		wgemeinden.put(1664, new WGemeindeImpl(1664, Module.BE, "Schwendi (Schattenhalb)", 296, "3860", "13060", 786, 1, 0)); // LTZ: 786, GEM 1
		wgemeinden.put(1665, new WGemeindeImpl(1665, Module.BE, "Reichenbach bei Meiringen", 296, "3860", "13060", 786, 1, 0)); // LTZ: 786, GEM 1
		wgemeinden.put(1666, new WGemeindeImpl(1666, Module.BE, "Rosenlaui", 296, "3860", "13060", 786, 1, 0)); // LTZ: 786, GEM 1
		wgemeinden.put(1667, new WGemeindeImpl(1667, Module.BE, "Willigen", 296, "3860", "13060", 786, 1, 0)); // LTZ: 786, GEM 1
		// Keys 1668 to 1676 share every value except key and name: fourth 297, fifth "3766", sixth
		// "16010" and seventh 791.
		wgemeinden.put(1668, new WGemeindeImpl(1668, Module.BE, "Boltigen", 297, "3766", "16010", 791, 1, 0)); // LTZ: 791, GEM 1
		wgemeinden.put(1669, new WGemeindeImpl(1669, Module.BE, "Adlemsried", 297, "3766", "16010", 791, 1, 0)); // LTZ: 791, GEM 1
		wgemeinden.put(1670, new WGemeindeImpl(1670, Module.BE, "Eschi", 297, "3766", "16010", 791, 1, 0)); // LTZ: 791, GEM 1
		wgemeinden.put(1671, new WGemeindeImpl(1671, Module.BE, "Garstatt", 297, "3766", "16010", 791, 1, 0)); // LTZ: 791, GEM 1
		wgemeinden.put(1672, new WGemeindeImpl(1672, Module.BE, "Jaunpass", 297, "3766", "16010", 791, 1, 0)); // LTZ: 791, GEM 1
		wgemeinden.put(1673, new WGemeindeImpl(1673, Module.BE, "Littisbach", 297, "3766", "16010", 791, 1, 0)); // LTZ: 791, GEM 1
		wgemeinden.put(1674, new WGemeindeImpl(1674, Module.BE, "Reidenbach", 297, "3766", "16010", 791, 1, 0)); // LTZ: 791, GEM 1
		wgemeinden.put(1675, new WGemeindeImpl(1675, Module.BE, "Schwarzenmatt", 297, "3766", "16010", 791, 1, 0)); // LTZ: 791, GEM 1
		wgemeinden.put(1676, new WGemeindeImpl(1676, Module.BE, "Weissenbach", 297, "3766", "16010", 791, 1, 0)); // LTZ: 791, GEM 1
		// Keys 1677 to 1694 form three groups, with fourth values 298 to 300 and seventh values
		// 792 to 794.
		wgemeinden.put(1677, new WGemeindeImpl(1677, Module.BE, "Lenk im Simmental", 298, "3775", "16020", 792, 1, 0)); // LTZ: 792, GEM 1
		wgemeinden.put(1678, new WGemeindeImpl(1678, Module.BE, "Boden (Lenk)", 298, "3775", "16020", 792, 1, 0)); // LTZ: 792, GEM 1
		wgemeinden.put(1679, new WGemeindeImpl(1679, Module.BE, "Oberried (Lenk)", 298, "3775", "16020", 792, 1, 0)); // LTZ: 792, GEM 1
		wgemeinden.put(1680, new WGemeindeImpl(1680, Module.BE, "Pöschenried", 298, "3775", "16020", 792, 1, 0)); // LTZ: 792, GEM 1
		wgemeinden.put(1681, new WGemeindeImpl(1681, Module.BE, "St. Stephan", 299, "3772", "16030", 793, 1, 0)); // LTZ: 793, GEM 1
		wgemeinden.put(1682, new WGemeindeImpl(1682, Module.BE, "St-Etienne", 299, "3772", "16030", 793, 1, 0)); // LTZ: 793, GEM 1
		wgemeinden.put(1683, new WGemeindeImpl(1683, Module.BE, "Fermel", 299, "3773", "16030", 793, 1, 0)); // LTZ: 793, GEM 1
		wgemeinden.put(1684, new WGemeindeImpl(1684, Module.BE, "Grodey", 299, "3772", "16030", 793, 1, 0)); // LTZ: 793, GEM 1
		wgemeinden.put(1685, new WGemeindeImpl(1685, Module.BE, "Häusern", 299, "3772", "16030", 793, 1, 0)); // LTZ: 793, GEM 1
		wgemeinden.put(1686, new WGemeindeImpl(1686, Module.BE, "Matten", 299, "3773", "16030", 793, 1, 0)); // LTZ: 793, GEM 1
		wgemeinden.put(1687, new WGemeindeImpl(1687, Module.BE, "Ried (St. Stephan)", 299, "3772", "16030", 793, 1, 0)); // LTZ: 793, GEM 1
		wgemeinden.put(1688, new WGemeindeImpl(1688, Module.BE, "Zweisimmen", 300, "3770", "16040", 794, 1, 0)); // LTZ: 794, GEM 1
		wgemeinden.put(1689, new WGemeindeImpl(1689, Module.BE, "Blankenburg", 300, "3771", "16040", 794, 1, 0)); // LTZ: 794, GEM 1
		wgemeinden.put(1690, new WGemeindeImpl(1690, Module.BE, "Grubenwald", 300, "3770", "16040", 794, 1, 0)); // LTZ: 794, GEM 1
		wgemeinden.put(1691, new WGemeindeImpl(1691, Module.BE, "Mannried", 300, "3770", "16040", 794, 1, 0)); // LTZ: 794, GEM 1
		wgemeinden.put(1692, new WGemeindeImpl(1692, Module.BE, "Oberried (Zweisimmen)", 300, "3770", "16040", 794, 1, 0)); // LTZ: 794, GEM 1
		wgemeinden.put(1693, new WGemeindeImpl(1693, Module.BE, "Oeschseite", 300, "3776", "16040", 794, 1, 0)); // LTZ: 794, GEM 1
		wgemeinden.put(1694, new WGemeindeImpl(1694, Module.BE, "Reichenstein", 300, "3776", "16040", 794, 1, 0)); // LTZ: 794, GEM 1
		// Keys 1695 to 1699 cover fourth values 301 and 302 with seventh values 841 and 842. The
		// seventh value jumps from 794 to 841 here.
		wgemeinden.put(1695, new WGemeindeImpl(1695, Module.BE, "Gsteig bei Gstaad", 301, "3785", "14010", 841, 1, 0)); // LTZ: 841, GEM 1
		wgemeinden.put(1696, new WGemeindeImpl(1696, Module.BE, "Feutersoey", 301, "3784", "14010", 841, 1, 0)); // LTZ: 841, GEM 1
		wgemeinden.put(1697, new WGemeindeImpl(1697, Module.BE, "Reusch", 301, "3785", "14010", 841, 1, 0)); // LTZ: 841, GEM 1
		wgemeinden.put(1698, new WGemeindeImpl(1698, Module.BE, "Lauenen bei Gstaad", 302, "3782", "14020", 842, 1, 0)); // LTZ: 842, GEM 1
		wgemeinden.put(1699, new WGemeindeImpl(1699, Module.BE, "Enge", 302, "3782", "14020", 842, 1, 0)); // LTZ: 842, GEM 1
		// Keys 1700 to 1709 share fourth 303 and seventh 843, and end the run with eighth value 1.
		// Key 1702 has fifth "1657".
		wgemeinden.put(1700, new WGemeindeImpl(1700, Module.BE, "Saanen", 303, "3792", "14030", 843, 1, 0)); // LTZ: 843, GEM 1
		wgemeinden.put(1701, new WGemeindeImpl(1701, Module.BE, "Gessenay", 303, "3792", "14030", 843, 1, 0)); // LTZ: 843, GEM 1
		wgemeinden.put(1702, new WGemeindeImpl(1702, Module.BE, "Abländschen", 303, "1657", "14030", 843, 1, 0)); // LTZ: 843, GEM 1
		wgemeinden.put(1703, new WGemeindeImpl(1703, Module.BE, "Gruben bei Gstaad", 303, "3780", "14030", 843, 1, 0)); // LTZ: 843, GEM 1
		wgemeinden.put(1704, new WGemeindeImpl(1704, Module.BE, "Grund bei Gstaad", 303, "3783", "14030", 843, 1, 0)); // LTZ: 843, GEM 1
		wgemeinden.put(1705, new WGemeindeImpl(1705, Module.BE, "Gstaad", 303, "3780", "14030", 843, 1, 0)); // LTZ: 843, GEM 1
		wgemeinden.put(1706, new WGemeindeImpl(1706, Module.BE, "Moosfang", 303, "3783", "14030", 843, 1, 0)); // LTZ: 843, GEM 1
		wgemeinden.put(1707, new WGemeindeImpl(1707, Module.BE, "Saanenmöser", 303, "3777", "14030", 843, 1, 0)); // LTZ: 843, GEM 1
		wgemeinden.put(1708, new WGemeindeImpl(1708, Module.BE, "Schönried", 303, "3778", "14030", 843, 1, 0)); // LTZ: 843, GEM 1
		wgemeinden.put(1709, new WGemeindeImpl(1709, Module.BE, "Turbach", 303, "3781", "14030", 843, 1, 0)); // LTZ: 843, GEM 1
		// Key 1710 has fourth 1058, sixth "25050" and seventh 851. Keys 1728 to 1739 share that
		// fourth and sixth value with seventh 854.
		wgemeinden.put(1710, new WGemeindeImpl(1710, Module.BE, "Albligen", 1058, "3183", "25050", 851, 2, 0)); // LTZ: 851, GEM 2
		// Keys 1711 to 1719 share fourth 1056 and seventh 852. Keys 1720 to 1727 share fourth 1057
		// and seventh 853.
		wgemeinden.put(1711, new WGemeindeImpl(1711, Module.BE, "Guggisberg", 1056, "3158", "25020", 852, 2, 0)); // LTZ: 852, GEM 2
		wgemeinden.put(1712, new WGemeindeImpl(1712, Module.BE, "Hirschmatt", 1056, "3158", "25020", 852, 2, 0)); // LTZ: 852, GEM 2
		wgemeinden.put(1713, new WGemeindeImpl(1713, Module.BE, "Kalchstätten", 1056, "3158", "25020", 852, 2, 0)); // LTZ: 852, GEM 2
		wgemeinden.put(1714, new WGemeindeImpl(1714, Module.BE, "Laubbach", 1056, "3158", "25020", 852, 2, 0)); // LTZ: 852, GEM 2
		wgemeinden.put(1715, new WGemeindeImpl(1715, Module.BE, "Ottenleue Bad", 1056, "1738", "25020", 852, 2, 0)); // LTZ: 852, GEM 2
		wgemeinden.put(1716, new WGemeindeImpl(1716, Module.BE, "Riedstätt", 1056, "3159", "25020", 852, 2, 0)); // LTZ: 852, GEM 2
		wgemeinden.put(1717, new WGemeindeImpl(1717, Module.BE, "Riffenmatt", 1056, "3156", "25020", 852, 2, 0)); // LTZ: 852, GEM 2
		wgemeinden.put(1718, new WGemeindeImpl(1718, Module.BE, "Sangernboden", 1056, "1738", "25020", 852, 2, 0)); // LTZ: 852, GEM 2
		wgemeinden.put(1719, new WGemeindeImpl(1719, Module.BE, "Schwendi (Guggisberg)", 1056, "3156", "25020", 852, 2, 0)); // LTZ: 852, GEM 2
		wgemeinden.put(1720, new WGemeindeImpl(1720, Module.BE, "Rüschegg", 1057, "3153", "25030", 853, 2, 0)); // LTZ: 853, GEM 2
		wgemeinden.put(1721, new WGemeindeImpl(1721, Module.BE, "Eywald", 1057, "3154", "25030", 853, 2, 0)); // LTZ: 853, GEM 2
		wgemeinden.put(1722, new WGemeindeImpl(1722, Module.BE, "Gambach", 1057, "3153", "25030", 853, 2, 0)); // LTZ: 853, GEM 2
		wgemeinden.put(1723, new WGemeindeImpl(1723, Module.BE, "Graben (Rüschegg)", 1057, "3154", "25030", 853, 2, 0)); // LTZ: 853, GEM 2
		wgemeinden.put(1724, new WGemeindeImpl(1724, Module.BE, "Heubach", 1057, "3154", "25030", 853, 2, 0)); // LTZ: 853, GEM 2
		wgemeinden.put(1725, new WGemeindeImpl(1725, Module.BE, "Hirschhorn", 1057, "3153", "25030", 853, 2, 0)); // LTZ: 853, GEM 2
		wgemeinden.put(1726, new WGemeindeImpl(1726, Module.BE, "Schwefelberg Bad", 1057, "1738", "25030", 853, 2, 0)); // LTZ: 853, GEM 2
		wgemeinden.put(1727, new WGemeindeImpl(1727, Module.BE, "Wislisau", 1057, "3154", "25030", 853, 2, 0)); // LTZ: 853, GEM 2
		// Keys 1728 to 1739 share fourth 1058 and seventh 854 in a group of twelve.
		wgemeinden.put(1728, new WGemeindeImpl(1728, Module.BE, "Wahlern", 1058, "3150", "25050", 854, 2, 0)); // LTZ: 854, GEM 2
		wgemeinden.put(1729, new WGemeindeImpl(1729, Module.BE, "Aekenmatt", 1058, "3147", "25050", 854, 2, 0)); // LTZ: 854, GEM 2
		wgemeinden.put(1730, new WGemeindeImpl(1730, Module.BE, "Elisried", 1058, "3152", "25050", 854, 2, 0)); // LTZ: 854, GEM 2
		wgemeinden.put(1731, new WGemeindeImpl(1731, Module.BE, "Hostatt", 1058, "3152", "25050", 854, 2, 0)); // LTZ: 854, GEM 2
		wgemeinden.put(1732, new WGemeindeImpl(1732, Module.BE, "Lanzenhäusern", 1058, "3148", "25050", 854, 2, 0)); // LTZ: 854, GEM 2
		wgemeinden.put(1733, new WGemeindeImpl(1733, Module.BE, "Mamishaus", 1058, "3152", "25050", 854, 2, 0)); // LTZ: 854, GEM 2
		wgemeinden.put(1734, new WGemeindeImpl(1734, Module.BE, "Milken", 1058, "3157", "25050", 854, 2, 0)); // LTZ: 854, GEM 2
		wgemeinden.put(1735, new WGemeindeImpl(1735, Module.BE, "Niedereichi", 1058, "3148", "25050", 854, 2, 0)); // LTZ: 854, GEM 2
		wgemeinden.put(1736, new WGemeindeImpl(1736, Module.BE, "Obereichi", 1058, "3148", "25050", 854, 2, 0)); // LTZ: 854, GEM 2
		wgemeinden.put(1737, new WGemeindeImpl(1737, Module.BE, "Schwarzenburg", 1058, "3150", "25050", 854, 2, 0)); // LTZ: 854, GEM 2
		wgemeinden.put(1738, new WGemeindeImpl(1738, Module.BE, "Steinenbrünnen", 1058, "3148", "25050", 854, 2, 0)); // LTZ: 854, GEM 2
		wgemeinden.put(1739, new WGemeindeImpl(1739, Module.BE, "Steinhaus", 1058, "3150", "25050", 854, 2, 0)); // LTZ: 854, GEM 2
		// Keys 1740 to 1744 all have fourth 1059 and sixth "26010" but split between seventh 861
		// and seventh 862.
		wgemeinden.put(1740, new WGemeindeImpl(1740, Module.BE, "Belp", 1059, "3123", "26010", 861, 2, 0)); // LTZ: 861, GEM 2
		wgemeinden.put(1741, new WGemeindeImpl(1741, Module.BE, "Belpmoos", 1059, "3123", "26010", 861, 2, 0)); // LTZ: 861, GEM 2
		wgemeinden.put(1742, new WGemeindeImpl(1742, Module.BE, "Vehweid", 1059, "3123", "26010", 861, 2, 0)); // LTZ: 861, GEM 2
		wgemeinden.put(1743, new WGemeindeImpl(1743, Module.BE, "Belpberg", 1059, "3124", "26010", 862, 2, 0)); // LTZ: 862, GEM 2
		wgemeinden.put(1744, new WGemeindeImpl(1744, Module.BE, "Hofstetten", 1059, "3124", "26010", 862, 2, 0)); // LTZ: 862, GEM 2
		// Key 1745 has eighth value 1 among neighbours with eighth value 2, and so do keys 1751,
		// 1756, 1780, 1782 and 1783. Their sixth strings begin with "17", while the strings around
		// them begin with "26".
		wgemeinden.put(1745, new WGemeindeImpl(1745, Module.BE, "Burgistein", 1061, "3664", "17290", 863, 1, 0)); // LTZ: 863, GEM 1
		// Keys 1746 and 1747 have fourth 3034 and seventh 888 and come before lower seventh values
		// in key order. Keys 1786 to 1788 and key 8014 carry the same fourth and seventh values.
		wgemeinden.put(1746, new WGemeindeImpl(1746, Module.BE, "Englisberg", 3034, "3086", "26280", 888, 2, 0)); // LTZ: 888, GEM 2
		wgemeinden.put(1747, new WGemeindeImpl(1747, Module.BE, "Kühlewil (Altersheim)", 3034, "3086", "26280", 888, 2, 0)); // LTZ: 888, GEM 2
		wgemeinden.put(1748, new WGemeindeImpl(1748, Module.BE, "Gelterfingen", 1063, "3126", "26050", 865, 2, 0)); // LTZ: 865, GEM 2
		wgemeinden.put(1749, new WGemeindeImpl(1749, Module.BE, "Gerzensee", 1064, "3115", "26060", 866, 2, 0)); // LTZ: 866, GEM 2
		wgemeinden.put(1750, new WGemeindeImpl(1750, Module.BE, "Thalgut", 1064, "3115", "26060", 866, 2, 0)); // LTZ: 866, GEM 2
		wgemeinden.put(1751, new WGemeindeImpl(1751, Module.BE, "Gurzelen", 1065, "3663", "17300", 867, 1, 0)); // LTZ: 867, GEM 1
		wgemeinden.put(1752, new WGemeindeImpl(1752, Module.BE, "Jaberg", 1066, "3629", "26080", 868, 2, 0)); // LTZ: 868, GEM 2
		wgemeinden.put(1753, new WGemeindeImpl(1753, Module.BE, "Kaufdorf", 1067, "3126", "26090", 869, 2, 0)); // LTZ: 869, GEM 2
		wgemeinden.put(1754, new WGemeindeImpl(1754, Module.BE, "Kehrsatz", 1068, "3122", "26100", 870, 2, 0)); // LTZ: 870, GEM 2
		wgemeinden.put(1755, new WGemeindeImpl(1755, Module.BE, "Selhofen (Altersheim)", 1068, "3122", "26100", 870, 2, 0)); // LTZ: 870, GEM 2
		// Key 1756 has fourth 1083, sixth "17330" and seventh 871. Key 1782 shares that fourth and
		// sixth value with seventh 885.
		wgemeinden.put(1756, new WGemeindeImpl(1756, Module.BE, "Kienersrüti", 1083, "3628", "17330", 871, 1, 0)); // LTZ: 871, GEM 1
		wgemeinden.put(1757, new WGemeindeImpl(1757, Module.BE, "Kirchdorf", 1070, "3116", "26120", 872, 2, 0)); // LTZ: 872, GEM 2
		wgemeinden.put(1758, new WGemeindeImpl(1758, Module.BE, "Kirchenthurnen", 1071, "3128", "26130", 873, 2, 0)); // LTZ: 873, GEM 2
		wgemeinden.put(1759, new WGemeindeImpl(1759, Module.BE, "Lohnstorf", 1072, "3127", "26140", 874, 2, 0)); // LTZ: 874, GEM 2
		wgemeinden.put(1760, new WGemeindeImpl(1760, Module.BE, "Mühledorf", 1073, "3116", "26150", 875, 2, 0)); // LTZ: 875, GEM 2
		// Keys 1761 and 1762 share fourth 1074 and seventh 876 but have sixth strings "26160" and
		// "26130". The second of these is the value used at key 1758.
		wgemeinden.put(1761, new WGemeindeImpl(1761, Module.BE, "Mühlethurnen", 1074, "3127", "26160", 876, 2, 0)); // LTZ: 876, GEM 2
		wgemeinden.put(1762, new WGemeindeImpl(1762, Module.BE, "Thurnen", 1074, "3127", "26130", 876, 2, 0)); // LTZ: 876, GEM 2
		wgemeinden.put(1763, new WGemeindeImpl(1763, Module.BE, "Niedermuhlern", 1075, "3087", "26170", 877, 2, 0)); // LTZ: 877, GEM 2
		wgemeinden.put(1764, new WGemeindeImpl(1764, Module.BE, "Noflen", 1076, "3116", "26180", 878, 2, 0)); // LTZ: 878, GEM 2
		wgemeinden.put(1765, new WGemeindeImpl(1765, Module.BE, "Riggisberg", 1077, "3132", "26190", 879, 2, 0)); // LTZ: 879, GEM 2
		// Keys 1766 to 1774 share fourth 1078 and seventh 880 in a group of nine.
		wgemeinden.put(1766, new WGemeindeImpl(1766, Module.BE, "Rüeggisberg", 1078, "3088", "26200", 880, 2, 0)); // LTZ: 880, GEM 2
		wgemeinden.put(1767, new WGemeindeImpl(1767, Module.BE, "Bütschelegg", 1078, "3088", "26200", 880, 2, 0)); // LTZ: 880, GEM 2
		wgemeinden.put(1768, new WGemeindeImpl(1768, Module.BE, "Helgisried", 1078, "3155", "26200", 880, 2, 0)); // LTZ: 880, GEM 2
		wgemeinden.put(1769, new WGemeindeImpl(1769, Module.BE, "Hinterfultigen", 1078, "3089", "26200", 880, 2, 0)); // LTZ: 880, GEM 2
		wgemeinden.put(1770, new WGemeindeImpl(1770, Module.BE, "Niederbütschel", 1078, "3088", "26200", 880, 2, 0)); // LTZ: 880, GEM 2
		wgemeinden.put(1771, new WGemeindeImpl(1771, Module.BE, "Oberbütschel", 1078, "3088", "26200", 880, 2, 0)); // LTZ: 880, GEM 2
		wgemeinden.put(1772, new WGemeindeImpl(1772, Module.BE, "Rohrbach Riggisberg", 1078, "3155", "26200", 880, 2, 0)); // LTZ: 880, GEM 2
		wgemeinden.put(1773, new WGemeindeImpl(1773, Module.BE, "Schwand (Rüeggisberg)", 1078, "3154", "26200", 880, 2, 0)); // LTZ: 880, GEM 2
		wgemeinden.put(1774, new WGemeindeImpl(1774, Module.BE, "Vorderfultigen", 1078, "3089", "26200", 880, 2, 0)); // LTZ: 880, GEM 2
		wgemeinden.put(1775, new WGemeindeImpl(1775, Module.BE, "Rümligen", 1079, "3128", "26210", 881, 2, 0)); // LTZ: 881, GEM 2
		wgemeinden.put(1776, new WGemeindeImpl(1776, Module.BE, "Hasli (Rümligen)", 1079, "3132", "26210", 881, 2, 0)); // LTZ: 881, GEM 2
		wgemeinden.put(1777, new WGemeindeImpl(1777, Module.BE, "Hermiswil (Rümligen)", 1079, "3132", "26210", 881, 2, 0)); // LTZ: 881, GEM 2
		// Keys 1778 and 1779 have fourth 1077 and sixth "26190", the same values as key 1765, but
		// seventh 882 instead of 879.
		wgemeinden.put(1778, new WGemeindeImpl(1778, Module.BE, "Rüti bei Riggisberg", 1077, "3099", "26190", 882, 2, 0)); // LTZ: 882, GEM 2
		wgemeinden.put(1779, new WGemeindeImpl(1779, Module.BE, "Gurnigel Bad", 1077, "3099", "26190", 882, 2, 0)); // LTZ: 882, GEM 2
		wgemeinden.put(1780, new WGemeindeImpl(1780, Module.BE, "Seftigen", 1081, "3662", "17320", 883, 1, 0)); // LTZ: 883, GEM 1
		wgemeinden.put(1781, new WGemeindeImpl(1781, Module.BE, "Toffen", 1082, "3125", "26240", 884, 2, 0)); // LTZ: 884, GEM 2
		wgemeinden.put(1782, new WGemeindeImpl(1782, Module.BE, "Uttigen", 1083, "3628", "17330", 885, 1, 0)); // LTZ: 885, GEM 1
		// Keys 1783 to 1785 share fourth 1084 and seventh 886 but have eighth values 1, 2 and 2.
		wgemeinden.put(1783, new WGemeindeImpl(1783, Module.BE, "Wattenwil", 1084, "3665", "17340", 886, 1, 0)); // LTZ: 886, GEM 1
		wgemeinden.put(1784, new WGemeindeImpl(1784, Module.BE, "Grundbach", 1084, "3665", "17340", 886, 2, 0)); // LTZ: 886, GEM 2
		wgemeinden.put(1785, new WGemeindeImpl(1785, Module.BE, "Mettlen", 1084, "3665", "17340", 886, 2, 0)); // LTZ: 886, GEM 2
		// Keys 1786 to 1788 repeat the values of keys 1746 and 1747 under other names: fourth
		// 3034, fifth "3086" and seventh 888.
		wgemeinden.put(1786, new WGemeindeImpl(1786, Module.BE, "Zimmerwald", 3034, "3086", "26280", 888, 2, 0)); // LTZ: 888, GEM 2
		wgemeinden.put(1787, new WGemeindeImpl(1787, Module.BE, "Egg (Wald)", 3034, "3086", "26280", 888, 2, 0)); // LTZ: 888, GEM 2
		wgemeinden.put(1788, new WGemeindeImpl(1788, Module.BE, "Obermuhlern", 3034, "3086", "26280", 888, 2, 0)); // LTZ: 888, GEM 2
		// Keys 1789 to 1794 begin a run with eighth value 4 that lasts through key 1837. They
		// share fourth 1086 and seventh 901.
		wgemeinden.put(1789, new WGemeindeImpl(1789, Module.BE, "Eggiwil", 1086, "3537", "43010", 901, 4, 0)); // LTZ: 901, GEM 4
		wgemeinden.put(1790, new WGemeindeImpl(1790, Module.BE, "Aeschau", 1086, "3536", "43010", 901, 4, 0)); // LTZ: 901, GEM 4
		wgemeinden.put(1791, new WGemeindeImpl(1791, Module.BE, "Heidbühl", 1086, "3537", "43010", 901, 4, 0)); // LTZ: 901, GEM 4
		wgemeinden.put(1792, new WGemeindeImpl(1792, Module.BE, "Holzmatt", 1086, "3537", "43010", 901, 4, 0)); // LTZ: 901, GEM 4
		wgemeinden.put(1793, new WGemeindeImpl(1793, Module.BE, "Neuenschwand", 1086, "3536", "43010", 901, 4, 0)); // LTZ: 901, GEM 4
		wgemeinden.put(1794, new WGemeindeImpl(1794, Module.BE, "Siehen", 1086, "3537", "43010", 901, 4, 0)); // LTZ: 901, GEM 4
		wgemeinden.put(1795, new WGemeindeImpl(1795, Module.BE, "Langnau im Emmental", 1087, "3550", "43020", 902, 4, 0)); // LTZ: 902, GEM 4
		wgemeinden.put(1796, new WGemeindeImpl(1796, Module.BE, "Bärau", 1087, "3552", "43020", 902, 4, 0)); // LTZ: 902, GEM 4
		wgemeinden.put(1797, new WGemeindeImpl(1797, Module.BE, "Gohl", 1087, "3553", "43020", 902, 4, 0)); // LTZ: 902, GEM 4
		wgemeinden.put(1798, new WGemeindeImpl(1798, Module.BE, "Ilfis", 1087, "3550", "43020", 902, 4, 0)); // LTZ: 902, GEM 4
		wgemeinden.put(1799, new WGemeindeImpl(1799, Module.BE, "Oberfrittenbach", 1087, "3551", "43020", 902, 4, 0)); // LTZ: 902, GEM 4
		// Keys 1800 to 1812 share fourth 1088 and seventh 903 in a group of thirteen. The starred
		// names at keys 1804 and 1812 appear again at keys 1818 and 1822 under fourth 304.
		wgemeinden.put(1800, new WGemeindeImpl(1800, Module.BE, "Lauperswil", 1088, "3438", "43030", 903, 4, 0)); // LTZ: 903, GEM 4
		wgemeinden.put(1801, new WGemeindeImpl(1801, Module.BE, "Bomatt", 1088, "3436", "43030", 903, 4, 0)); // LTZ: 903, GEM 4
		wgemeinden.put(1802, new WGemeindeImpl(1802, Module.BE, "Ebnit (Aebnit)", 1088, "3436", "43030", 903, 4, 0)); // LTZ: 903, GEM 4
		wgemeinden.put(1803, new WGemeindeImpl(1803, Module.BE, "Emmenmatt", 1088, "3543", "43030", 903, 4, 0)); // LTZ: 903, GEM 4
		wgemeinden.put(1804, new WGemeindeImpl(1804, Module.BE, "Frittenbach *", 1088, "3436", "43030", 903, 4, 0)); // LTZ: 903, GEM 4
		wgemeinden.put(1805, new WGemeindeImpl(1805, Module.BE, "Kalchmatt", 1088, "3438", "43030", 903, 4, 0)); // LTZ: 903, GEM 4
		wgemeinden.put(1806, new WGemeindeImpl(1806, Module.BE, "Längenbach", 1088, "3543", "43030", 903, 4, 0)); // LTZ: 903, GEM 4
		wgemeinden.put(1807, new WGemeindeImpl(1807, Module.BE, "Moosegg", 1088, "3543", "43030", 903, 4, 0)); // LTZ: 903, GEM 4
		wgemeinden.put(1808, new WGemeindeImpl(1808, Module.BE, "Mungnau", 1088, "3436", "43030", 903, 4, 0)); // LTZ: 903, GEM 4
		wgemeinden.put(1809, new WGemeindeImpl(1809, Module.BE, "Obermatt", 1088, "3550", "43030", 903, 4, 0)); // LTZ: 903, GEM 4
		wgemeinden.put(1810, new WGemeindeImpl(1810, Module.BE, "Waldhäusern", 1088, "3543", "43030", 903, 4, 0)); // LTZ: 903, GEM 4
		wgemeinden.put(1811, new WGemeindeImpl(1811, Module.BE, "Wittenbach", 1088, "3438", "43030", 903, 4, 0)); // LTZ: 903, GEM 4
		wgemeinden.put(1812, new WGemeindeImpl(1812, Module.BE, "Zollbrück *", 1088, "3436", "43030", 903, 4, 0)); // LTZ: 903, GEM 4
		wgemeinden.put(1813, new WGemeindeImpl(1813, Module.BE, "Röthenbach im Emmental", 1089, "3538", "43040", 904, 4, 0)); // LTZ: 904, GEM 4
		wgemeinden.put(1814, new WGemeindeImpl(1814, Module.BE, "Chuderhüsi", 1089, "3538", "43040", 904, 4, 0)); // LTZ: 904, GEM 4
		wgemeinden.put(1815, new WGemeindeImpl(1815, Module.BE, "Oberei bei Süderen", 1089, "3618", "43040", 904, 4, 0)); // LTZ: 904, GEM 4
		wgemeinden.put(1816, new WGemeindeImpl(1816, Module.BE, "Würzbrunnen", 1089, "3538", "43040", 904, 4, 0)); // LTZ: 904, GEM 4
		// Keys 1817 to 1822 have fourth 304 and seventh 905. The fourth value drops from 1089 back
		// to 304, while the seventh value keeps rising by one.
		wgemeinden.put(1817, new WGemeindeImpl(1817, Module.BE, "Rüderswil", 304, "3437", "43050", 905, 4, 0)); // LTZ: 905, GEM 4
		wgemeinden.put(1818, new WGemeindeImpl(1818, Module.BE, "Frittenbach *", 304, "3436", "43050", 905, 4, 0)); // LTZ: 905, GEM 4
		wgemeinden.put(1819, new WGemeindeImpl(1819, Module.BE, "Mützlenberg", 304, "3437", "43050", 905, 4, 0)); // LTZ: 905, GEM 4
		wgemeinden.put(1820, new WGemeindeImpl(1820, Module.BE, "Ranflüh *", 304, "3439", "43050", 905, 4, 0)); // LTZ: 905, GEM 4
		wgemeinden.put(1821, new WGemeindeImpl(1821, Module.BE, "Schwanden im Emmental", 304, "3433", "43050", 905, 4, 0)); // LTZ: 905, GEM 4
		wgemeinden.put(1822, new WGemeindeImpl(1822, Module.BE, "Zollbrück *", 304, "3436", "43050", 905, 4, 0)); // LTZ: 905, GEM 4
		wgemeinden.put(1823, new WGemeindeImpl(1823, Module.BE, "Schangnau", 305, "6197", "43060", 906, 4, 0)); // LTZ: 906, GEM 4
		wgemeinden.put(1824, new WGemeindeImpl(1824, Module.BE, "Bumbach", 305, "6197", "43060", 906, 4, 0)); // LTZ: 906, GEM 4
		wgemeinden.put(1825, new WGemeindeImpl(1825, Module.BE, "Kemmeriboden", 305, "6197", "43060", 906, 4, 0)); // LTZ: 906, GEM 4
		wgemeinden.put(1826, new WGemeindeImpl(1826, Module.BE, "Signau", 306, "3534", "43070", 907, 4, 0)); // LTZ: 907, GEM 4
		wgemeinden.put(1827, new WGemeindeImpl(1827, Module.BE, "Häleschwand", 306, "3535", "43070", 907, 4, 0)); // LTZ: 907, GEM 4
		wgemeinden.put(1828, new WGemeindeImpl(1828, Module.BE, "Schüpbach", 306, "3535", "43070", 907, 4, 0)); // LTZ: 907, GEM 4
		wgemeinden.put(1829, new WGemeindeImpl(1829, Module.BE, "Steinen bei Signau *", 306, "3534", "43070", 907, 4, 0)); // LTZ: 907, GEM 4
		// Keys 1830 to 1834 share seventh 908. Key 1832 has fourth 2885 and sixth "43082", while
		// the others have fourth 307 and sixth "43081".
		wgemeinden.put(1830, new WGemeindeImpl(1830, Module.BE, "Trub", 307, "3556", "43081", 908, 4, 0)); // LTZ: 908, GEM 4
		wgemeinden.put(1831, new WGemeindeImpl(1831, Module.BE, "Fankhaus", 307, "3557", "43081", 908, 4, 0)); // LTZ: 908, GEM 4
		wgemeinden.put(1832, new WGemeindeImpl(1832, Module.BE, "Kröschenbrunnen", 2885, "3555", "43082", 908, 4, 0)); // LTZ: 908, GEM 4
		wgemeinden.put(1833, new WGemeindeImpl(1833, Module.BE, "Längengrund", 307, "3556", "43081", 908, 4, 0)); // LTZ: 908, GEM 4
		wgemeinden.put(1834, new WGemeindeImpl(1834, Module.BE, "Mettlenalp", 307, "3557", "43081", 908, 4, 0)); // LTZ: 908, GEM 4
		// Keys 1835 to 1837 share fourth 308 and seventh 909 and end the run with eighth value 4.
		// Key 1837 repeats the name of key 1148.
		wgemeinden.put(1835, new WGemeindeImpl(1835, Module.BE, "Trubschachen", 308, "3555", "43090", 909, 4, 0)); // LTZ: 909, GEM 4
		wgemeinden.put(1836, new WGemeindeImpl(1836, Module.BE, "Blapach", 308, "3555", "43090", 909, 4, 0)); // LTZ: 909, GEM 4
		wgemeinden.put(1837, new WGemeindeImpl(1837, Module.BE, "Grauenstein", 308, "3555", "43090", 909, 4, 0)); // LTZ: 909, GEM 4
		// Key 1838 begins a run with eighth value 1 that lasts through key 1921. It has fourth 309
		// and seventh 921.
		wgemeinden.put(1838, new WGemeindeImpl(1838, Module.BE, "Amsoldingen", 309, "3633", "17010", 921, 1, 0)); // LTZ: 921, GEM 1
		wgemeinden.put(1839, new WGemeindeImpl(1839, Module.BE, "Blumenstein", 310, "3638", "17020", 922, 1, 0)); // LTZ: 922, GEM 1
		wgemeinden.put(1840, new WGemeindeImpl(1840, Module.BE, "Buchholterberg", 311, "3615", "17030", 923, 1, 0)); // LTZ: 923, GEM 1
		wgemeinden.put(1841, new WGemeindeImpl(1841, Module.BE, "Badhaus", 311, "3615", "17030", 923, 1, 0)); // LTZ: 923, GEM 1
		wgemeinden.put(1842, new WGemeindeImpl(1842, Module.BE, "Bätterich", 311, "3615", "17030", 923, 1, 0)); // LTZ: 923, GEM 1
		wgemeinden.put(1843, new WGemeindeImpl(1843, Module.BE, "Heimenegg", 311, "3615", "17030", 923, 1, 0)); // LTZ: 923, GEM 1
		wgemeinden.put(1844, new WGemeindeImpl(1844, Module.BE, "Heimenschwand", 311, "3615", "17030", 923, 1, 0)); // LTZ: 923, GEM 1
		wgemeinden.put(1845, new WGemeindeImpl(1845, Module.BE, "Ibach", 311, "3615", "17030", 923, 1, 0)); // LTZ: 923, GEM 1
		wgemeinden.put(1846, new WGemeindeImpl(1846, Module.BE, "Wangelen", 311, "3615", "17030", 923, 1, 0)); // LTZ: 923, GEM 1
		wgemeinden.put(1847, new WGemeindeImpl(1847, Module.BE, "Eriz", 312, "3619", "17040", 924, 1, 0)); // LTZ: 924, GEM 1
		wgemeinden.put(1848, new WGemeindeImpl(1848, Module.BE, "Aussereriz", 312, "3619", "17040", 924, 1, 0)); // LTZ: 924, GEM 1
		wgemeinden.put(1849, new WGemeindeImpl(1849, Module.BE, "Innereriz", 312, "3619", "17040", 924, 1, 0)); // LTZ: 924, GEM 1
		wgemeinden.put(1850, new WGemeindeImpl(1850, Module.BE, "Fahrni", 313, "3617", "17050", 925, 1, 0)); // LTZ: 925, GEM 1
		wgemeinden.put(1851, new WGemeindeImpl(1851, Module.BE, "Lueg", 313, "3617", "17050", 925, 1, 0)); // LTZ: 925, GEM 1
		wgemeinden.put(1852, new WGemeindeImpl(1852, Module.BE, "Racholtern", 313, "3617", "17050", 925, 1, 0)); // LTZ: 925, GEM 1
		// Key 1853 has sixth "17281" and key 1865 has "17282". They are the only two entries here
		// whose sixth string ends in 1 or 2 rather than 0 in this stretch.
		wgemeinden.put(1853, new WGemeindeImpl(1853, Module.BE, "Forst", 314, "3636", "17281", 926, 1, 0)); // LTZ: 926, GEM 1
		wgemeinden.put(1854, new WGemeindeImpl(1854, Module.BE, "Heiligenschwendi", 315, "3625", "17070", 927, 1, 0)); // LTZ: 927, GEM 1
		wgemeinden.put(1855, new WGemeindeImpl(1855, Module.BE, "Haltenegg", 315, "3625", "17070", 927, 1, 0)); // LTZ: 927, GEM 1
		wgemeinden.put(1856, new WGemeindeImpl(1856, Module.BE, "Schwendi bei Thun", 315, "3625", "17070", 927, 1, 0)); // LTZ: 927, GEM 1
		wgemeinden.put(1857, new WGemeindeImpl(1857, Module.BE, "Heimberg", 316, "3627", "17080", 928, 1, 0)); // LTZ: 928, GEM 1
		wgemeinden.put(1858, new WGemeindeImpl(1858, Module.BE, "Hilterfingen", 317, "3652", "17090", 929, 1, 0)); // LTZ: 929, GEM 1
		wgemeinden.put(1859, new WGemeindeImpl(1859, Module.BE, "Hünibach", 317, "3626", "17090", 929, 1, 0)); // LTZ: 929, GEM 1
		// Key 1860 has fourth 318, seventh 930 and sixth "15101", the same sixth string as key
		// 1614.
		wgemeinden.put(1860, new WGemeindeImpl(1860, Module.BE, "Höfen", 318, "3631", "15101", 930, 1, 0)); // LTZ: 930, GEM 1
		wgemeinden.put(1861, new WGemeindeImpl(1861, Module.BE, "Homberg", 319, "3622", "17110", 931, 1, 0)); // LTZ: 931, GEM 1
		wgemeinden.put(1862, new WGemeindeImpl(1862, Module.BE, "Horrenbach-Buchen", 320, "3623", "17121", 932, 1, 0)); // LTZ: 932, GEM 1
		wgemeinden.put(1863, new WGemeindeImpl(1863, Module.BE, "Horrenbach", 320, "3623", "17121", 932, 1, 0)); // LTZ: 932, GEM 1
		wgemeinden.put(1864, new WGemeindeImpl(1864, Module.BE, "Buchen", 320, "3623", "17121", 932, 1, 0)); // LTZ: 932, GEM 1
		wgemeinden.put(1865, new WGemeindeImpl(1865, Module.BE, "Längenbühl", 321, "3636", "17282", 933, 1, 0)); // LTZ: 933, GEM 1
		wgemeinden.put(1866, new WGemeindeImpl(1866, Module.BE, "Oberhofen am Thunersee", 322, "3653", "17140", 934, 1, 0)); // LTZ: 934, GEM 1
		wgemeinden.put(1867, new WGemeindeImpl(1867, Module.BE, "Längenschachen", 322, "3653", "17140", 934, 1, 0)); // LTZ: 934, GEM 1
		wgemeinden.put(1868, new WGemeindeImpl(1868, Module.BE, "Oberlangenegg", 323, "3616", "17150", 935, 1, 0)); // LTZ: 935, GEM 1
		wgemeinden.put(1869, new WGemeindeImpl(1869, Module.BE, "Schwarzenegg *", 323, "3616", "17150", 935, 1, 0)); // LTZ: 935, GEM 1
		wgemeinden.put(1870, new WGemeindeImpl(1870, Module.BE, "Stalden (Oberlangenegg)", 323, "3616", "17150", 935, 1, 0)); // LTZ: 935, GEM 1
		wgemeinden.put(1871, new WGemeindeImpl(1871, Module.BE, "Pohlern", 324, "3638", "17160", 936, 1, 0)); // LTZ: 936, GEM 1
		wgemeinden.put(1872, new WGemeindeImpl(1872, Module.BE, "Schwendibach", 325, "3624", "17170", 937, 1, 0)); // LTZ: 937, GEM 1
		// Keys 1873 to 1881 share fourth 326, sixth "17181" and seventh 938. Key 7979 joins
		// seventh 938 with fourth 2883 and sixth "17182".
		wgemeinden.put(1873, new WGemeindeImpl(1873, Module.BE, "Sigriswil", 326, "3655", "17181", 938, 1, 0)); // LTZ: 938, GEM 1
		wgemeinden.put(1874, new WGemeindeImpl(1874, Module.BE, "Aeschlen ob Gunten", 326, "3656", "17181", 938, 1, 0)); // LTZ: 938, GEM 1
		wgemeinden.put(1875, new WGemeindeImpl(1875, Module.BE, "Beatenbucht", 326, "3658", "17181", 938, 1, 0)); // LTZ: 938, GEM 1
		wgemeinden.put(1876, new WGemeindeImpl(1876, Module.BE, "Gunten", 326, "3654", "17181", 938, 1, 0)); // LTZ: 938, GEM 1
		wgemeinden.put(1877, new WGemeindeImpl(1877, Module.BE, "Meiersmaad", 326, "3657", "17181", 938, 1, 0)); // LTZ: 938, GEM 1
		wgemeinden.put(1878, new WGemeindeImpl(1878, Module.BE, "Merligen", 326, "3658", "17181", 938, 1, 0)); // LTZ: 938, GEM 1
		wgemeinden.put(1879, new WGemeindeImpl(1879, Module.BE, "Ringoldswil", 326, "3656", "17181", 938, 1, 0)); // LTZ: 938, GEM 1
		wgemeinden.put(1880, new WGemeindeImpl(1880, Module.BE, "Schwanden Sigriswil", 326, "3657", "17181", 938, 1, 0)); // LTZ: 938, GEM 1
		wgemeinden.put(1881, new WGemeindeImpl(1881, Module.BE, "Tschingel", 326, "3656", "17181", 938, 1, 0)); // LTZ: 938, GEM 1
		// Keys 1882 to 1888 share fourth 327 and seventh 939. One name appears twice, with fifth
		// "3612" and with "3613".
		wgemeinden.put(1882, new WGemeindeImpl(1882, Module.BE, "Steffisburg", 327, "3612", "17190", 939, 1, 0)); // LTZ: 939, GEM 1
		wgemeinden.put(1883, new WGemeindeImpl(1883, Module.BE, "Steffisburg", 327, "3613", "17190", 939, 1, 0)); // LTZ: 939, GEM 1
		wgemeinden.put(1884, new WGemeindeImpl(1884, Module.BE, "Glockenthal", 327, "3612", "17190", 939, 1, 0)); // LTZ: 939, GEM 1
		wgemeinden.put(1885, new WGemeindeImpl(1885, Module.BE, "Hartlisberg", 327, "3612", "17190", 939, 1, 0)); // LTZ: 939, GEM 1
		wgemeinden.put(1886, new WGemeindeImpl(1886, Module.BE, "Ober Emberg", 327, "3612", "17190", 939, 1, 0)); // LTZ: 939, GEM 1
		wgemeinden.put(1887, new WGemeindeImpl(1887, Module.BE, "Schwäbis", 327, "3613", "17190", 939, 1, 0)); // LTZ: 939, GEM 1
		wgemeinden.put(1888, new WGemeindeImpl(1888, Module.BE, "Unter Emberg", 327, "3612", "17190", 939, 1, 0)); // LTZ: 939, GEM 1
		wgemeinden.put(1889, new WGemeindeImpl(1889, Module.BE, "Teuffenthal", 328, "3623", "17200", 940, 1, 0)); // LTZ: 940, GEM 1
		wgemeinden.put(1890, new WGemeindeImpl(1890, Module.BE, "Thierachern", 329, "3634", "17210", 941, 1, 0)); // LTZ: 941, GEM 1
		wgemeinden.put(1891, new WGemeindeImpl(1891, Module.BE, "Egg (Thierachern)", 329, "3634", "17210", 941, 1, 0)); // LTZ: 941, GEM 1
		wgemeinden.put(1892, new WGemeindeImpl(1892, Module.BE, "Schwand (Thierachern)", 329, "3634", "17210", 941, 1, 0)); // LTZ: 941, GEM 1
		wgemeinden.put(1893, new WGemeindeImpl(1893, Module.BE, "Wahlen", 329, "3634", "17210", 941, 1, 0)); // LTZ: 941, GEM 1
		// Keys 1894 to 1910 share fourth 330 and seventh 942 in a group of seventeen. Keys 1894
		// and 1895 share fifth "3600", and keys 1896 to 1903 repeat one name with "3601" to
		// "3608".
		wgemeinden.put(1894, new WGemeindeImpl(1894, Module.BE, "Thun", 330, "3600", "17220", 942, 1, 0)); // LTZ: 942, GEM 1
		wgemeinden.put(1895, new WGemeindeImpl(1895, Module.BE, "Thoune", 330, "3600", "17220", 942, 1, 0)); // LTZ: 942, GEM 1
		wgemeinden.put(1896, new WGemeindeImpl(1896, Module.BE, "Thun", 330, "3601", "17220", 942, 1, 0)); // LTZ: 942, GEM 1
		wgemeinden.put(1897, new WGemeindeImpl(1897, Module.BE, "Thun", 330, "3602", "17220", 942, 1, 0)); // LTZ: 942, GEM 1
		wgemeinden.put(1898, new WGemeindeImpl(1898, Module.BE, "Thun", 330, "3603", "17220", 942, 1, 0)); // LTZ: 942, GEM 1
		wgemeinden.put(1899, new WGemeindeImpl(1899, Module.BE, "Thun", 330, "3604", "17220", 942, 1, 0)); // LTZ: 942, GEM 1
		wgemeinden.put(1900, new WGemeindeImpl(1900, Module.BE, "Thun", 330, "3605", "17220", 942, 1, 0)); // LTZ: 942, GEM 1
		wgemeinden.put(1901, new WGemeindeImpl(1901, Module.BE, "Thun", 330, "3606", "17220", 942, 1, 0)); // LTZ: 942, GEM 1
		wgemeinden.put(1902, new WGemeindeImpl(1902, Module.BE, "Thun", 330, "3607", "17220", 942, 1, 0)); // LTZ: 942, GEM 1
		wgemeinden.put(1903, new WGemeindeImpl(1903, Module.BE, "Thun", 330, "3608", "17220", 942, 1, 0)); // LTZ: 942, GEM 1
		// Keys 1904 to 1910 add other names to the 942 group and reuse fifth strings already seen,
		// such as "3608", "3604" and "3645".
		wgemeinden.put(1904, new WGemeindeImpl(1904, Module.BE, "Allmendingen (Thun)", 330, "3608", "17220", 942, 1, 0)); // LTZ: 942, GEM 1
		wgemeinden.put(1905, new WGemeindeImpl(1905, Module.BE, "Dürrenast", 330, "3604", "17220", 942, 1, 0)); // LTZ: 942, GEM 1
		wgemeinden.put(1906, new WGemeindeImpl(1906, Module.BE, "Goldiwil", 330, "3624", "17220", 942, 1, 0)); // LTZ: 942, GEM 1
		wgemeinden.put(1907, new WGemeindeImpl(1907, Module.BE, "Gwatt", 330, "3645", "17220", 942, 1, 0)); // LTZ: 942, GEM 1
		wgemeinden.put(1908, new WGemeindeImpl(1908, Module.BE, "Lerchenfeld", 330, "3603", "17220", 942, 1, 0)); // LTZ: 942, GEM 1
		wgemeinden.put(1909, new WGemeindeImpl(1909, Module.BE, "Schoren bei Thun", 330, "3645", "17220", 942, 1, 0)); // LTZ: 942, GEM 1
		wgemeinden.put(1910, new WGemeindeImpl(1910, Module.BE, "Strättligen", 330, "3645", "17220", 942, 1, 0)); // LTZ: 942, GEM 1
		wgemeinden.put(1911, new WGemeindeImpl(1911, Module.BE, "Uebeschi", 331, "3635", "17230", 943, 1, 0)); // LTZ: 943, GEM 1
		wgemeinden.put(1912, new WGemeindeImpl(1912, Module.BE, "Uetendorf", 332, "3661", "17240", 944, 1, 0)); // LTZ: 944, GEM 1
		wgemeinden.put(1913, new WGemeindeImpl(1913, Module.BE, "Allmend", 332, "3661", "17240", 944, 1, 0)); // LTZ: 944, GEM 1
		wgemeinden.put(1914, new WGemeindeImpl(1914, Module.BE, "Buchshalten", 332, "3661", "17240", 944, 1, 0)); // LTZ: 944, GEM 1
		wgemeinden.put(1915, new WGemeindeImpl(1915, Module.BE, "Gibliz", 332, "3661", "17240", 944, 1, 0)); // LTZ: 944, GEM 1
		// Keys 1916 to 1918 share fourth 333 and seventh 945. The starred name at key 1918 also
		// appears at key 1869.
		wgemeinden.put(1916, new WGemeindeImpl(1916, Module.BE, "Unterlangenegg", 333, "3614", "17250", 945, 1, 0)); // LTZ: 945, GEM 1
		wgemeinden.put(1917, new WGemeindeImpl(1917, Module.BE, "Kreuzweg", 333, "3616", "17250", 945, 1, 0)); // LTZ: 945, GEM 1
		wgemeinden.put(1918, new WGemeindeImpl(1918, Module.BE, "Schwarzenegg *", 333, "3616", "17250", 945, 1, 0)); // LTZ: 945, GEM 1
		wgemeinden.put(1919, new WGemeindeImpl(1919, Module.BE, "Wachseldorn", 334, "3618", "17260", 946, 1, 0)); // LTZ: 946, GEM 1
		wgemeinden.put(1920, new WGemeindeImpl(1920, Module.BE, "Süderen", 334, "3618", "17260", 946, 1, 0)); // LTZ: 946, GEM 1
		wgemeinden.put(1921, new WGemeindeImpl(1921, Module.BE, "Zwieselberg", 335, "3645", "17270", 947, 1, 0)); // LTZ: 947, GEM 1
		// Key 1922 begins a run with eighth value 4 that lasts to the last sequential key, 1999.
		// It has fourth 336 and seventh 951.
		wgemeinden.put(1922, new WGemeindeImpl(1922, Module.BE, "Affoltern im Emmental", 336, "3416", "44010", 951, 4, 0)); // LTZ: 951, GEM 4
		wgemeinden.put(1923, new WGemeindeImpl(1923, Module.BE, "Häusernmoos", 336, "3463", "44010", 951, 4, 0)); // LTZ: 951, GEM 4
		wgemeinden.put(1924, new WGemeindeImpl(1924, Module.BE, "Weier im Emmental", 336, "3462", "44010", 951, 4, 0)); // LTZ: 951, GEM 4
		wgemeinden.put(1925, new WGemeindeImpl(1925, Module.BE, "Dürrenroth", 337, "3465", "44020", 952, 4, 0)); // LTZ: 952, GEM 4
		wgemeinden.put(1926, new WGemeindeImpl(1926, Module.BE, "Waltrigen", 337, "3463", "44020", 952, 4, 0)); // LTZ: 952, GEM 4
		wgemeinden.put(1927, new WGemeindeImpl(1927, Module.BE, "Eriswil", 338, "4952", "44030", 953, 4, 0)); // LTZ: 953, GEM 4
		wgemeinden.put(1928, new WGemeindeImpl(1928, Module.BE, "Huttwil", 339, "4950", "44040", 954, 4, 0)); // LTZ: 954, GEM 4
		wgemeinden.put(1929, new WGemeindeImpl(1929, Module.BE, "Nyffenegg", 339, "4950", "44040", 954, 4, 0)); // LTZ: 954, GEM 4
		wgemeinden.put(1930, new WGemeindeImpl(1930, Module.BE, "Schwarzenbach", 339, "4953", "44040", 954, 4, 0)); // LTZ: 954, GEM 4
		wgemeinden.put(1931, new WGemeindeImpl(1931, Module.BE, "Schweinbrunnen", 339, "4953", "44040", 954, 4, 0)); // LTZ: 954, GEM 4
		// Keys 1932 to 1945 share fourth 340 and seventh 955 in a group of fourteen. Three starred
		// names here also appear in other groups.
		wgemeinden.put(1932, new WGemeindeImpl(1932, Module.BE, "Lützelflüh", 340, "3432", "44050", 955, 4, 0)); // LTZ: 955, GEM 4
		wgemeinden.put(1933, new WGemeindeImpl(1933, Module.BE, "Adelboden (Lützelflüh)", 340, "3452", "44050", 955, 4, 0)); // LTZ: 955, GEM 4
		wgemeinden.put(1934, new WGemeindeImpl(1934, Module.BE, "Benzenberg", 340, "3439", "44050", 955, 4, 0)); // LTZ: 955, GEM 4
		wgemeinden.put(1935, new WGemeindeImpl(1935, Module.BE, "Flühlen", 340, "3452", "44050", 955, 4, 0)); // LTZ: 955, GEM 4
		wgemeinden.put(1936, new WGemeindeImpl(1936, Module.BE, "Grünenmatt", 340, "3452", "44050", 955, 4, 0)); // LTZ: 955, GEM 4
		wgemeinden.put(1937, new WGemeindeImpl(1937, Module.BE, "Lauterbach", 340, "3414", "44050", 955, 4, 0)); // LTZ: 955, GEM 4
		wgemeinden.put(1938, new WGemeindeImpl(1938, Module.BE, "Oberried (Thalgraben)", 340, "3433", "44050", 955, 4, 0)); // LTZ: 955, GEM 4
		wgemeinden.put(1939, new WGemeindeImpl(1939, Module.BE, "Ramsei", 340, "3435", "44050", 955, 4, 0)); // LTZ: 955, GEM 4
		wgemeinden.put(1940, new WGemeindeImpl(1940, Module.BE, "Ramseiberg", 340, "3435", "44050", 955, 4, 0)); // LTZ: 955, GEM 4
		wgemeinden.put(1941, new WGemeindeImpl(1941, Module.BE, "Ranflüh *", 340, "3439", "44050", 955, 4, 0)); // LTZ: 955, GEM 4
		wgemeinden.put(1942, new WGemeindeImpl(1942, Module.BE, "Schaufelbühl", 340, "3452", "44050", 955, 4, 0)); // LTZ: 955, GEM 4
		wgemeinden.put(1943, new WGemeindeImpl(1943, Module.BE, "Thalgraben *", 340, "3432", "44050", 955, 4, 0)); // LTZ: 955, GEM 4
		wgemeinden.put(1944, new WGemeindeImpl(1944, Module.BE, "Trachselwald * (Dorfteil)", 340, "3456", "44050", 955, 4, 0)); // LTZ: 955, GEM 4
		wgemeinden.put(1945, new WGemeindeImpl(1945, Module.BE, "Waldhaus", 340, "3432", "44050", 955, 4, 0)); // LTZ: 955, GEM 4
		wgemeinden.put(1946, new WGemeindeImpl(1946, Module.BE, "Rüegsau", 341, "3417", "44060", 956, 4, 0)); // LTZ: 956, GEM 4
		wgemeinden.put(1947, new WGemeindeImpl(1947, Module.BE, "Rüegsauschachen", 341, "3415", "44060", 956, 4, 0)); // LTZ: 956, GEM 4
		wgemeinden.put(1948, new WGemeindeImpl(1948, Module.BE, "Rüegsbach", 341, "3418", "44060", 956, 4, 0)); // LTZ: 956, GEM 4
		wgemeinden.put(1949, new WGemeindeImpl(1949, Module.BE, "Rinderbach", 341, "3418", "44060", 956, 4, 0)); // LTZ: 956, GEM 4
		// Keys 1950 to 1955 have fourth 342 and sixth "44071". Key 1956 has fourth 2884 and sixth
		// "44072". All seven share seventh 957.
		wgemeinden.put(1950, new WGemeindeImpl(1950, Module.BE, "Sumiswald", 342, "3454", "44071", 957, 4, 0)); // LTZ: 957, GEM 4
		wgemeinden.put(1951, new WGemeindeImpl(1951, Module.BE, "Gammenthal", 342, "3454", "44071", 957, 4, 0)); // LTZ: 957, GEM 4
		wgemeinden.put(1952, new WGemeindeImpl(1952, Module.BE, "Griesbach", 342, "3454", "44071", 957, 4, 0)); // LTZ: 957, GEM 4
		wgemeinden.put(1953, new WGemeindeImpl(1953, Module.BE, "Grünen", 342, "3455", "44071", 957, 4, 0)); // LTZ: 957, GEM 4
		wgemeinden.put(1954, new WGemeindeImpl(1954, Module.BE, "Kurzenei", 342, "3457", "44071", 957, 4, 0)); // LTZ: 957, GEM 4
		wgemeinden.put(1955, new WGemeindeImpl(1955, Module.BE, "Oberei bei Wasen", 342, "3457", "44071", 957, 4, 0)); // LTZ: 957, GEM 4
		wgemeinden.put(1956, new WGemeindeImpl(1956, Module.BE, "Wasen im Emmental", 2884, "3457", "44072", 957, 4, 0)); // LTZ: 957, GEM 4
		wgemeinden.put(1957, new WGemeindeImpl(1957, Module.BE, "Trachselwald *", 343, "3456", "44080", 958, 4, 0)); // LTZ: 958, GEM 4
		wgemeinden.put(1958, new WGemeindeImpl(1958, Module.BE, "Heimisbach", 343, "3453", "44080", 958, 4, 0)); // LTZ: 958, GEM 4
		wgemeinden.put(1959, new WGemeindeImpl(1959, Module.BE, "Thal im Heimisbach", 343, "3453", "44080", 958, 4, 0)); // LTZ: 958, GEM 4
		wgemeinden.put(1960, new WGemeindeImpl(1960, Module.BE, "Walterswil", 344, "4942", "44090", 959, 4, 0)); // LTZ: 959, GEM 4
		wgemeinden.put(1961, new WGemeindeImpl(1961, Module.BE, "Mühleweg im Emmental", 344, "3464", "44090", 959, 4, 0)); // LTZ: 959, GEM 4
		wgemeinden.put(1962, new WGemeindeImpl(1962, Module.BE, "Schmidigen (Mühleweg)", 344, "3464", "44090", 959, 4, 0)); // LTZ: 959, GEM 4
		wgemeinden.put(1963, new WGemeindeImpl(1963, Module.BE, "Wyssachen", 345, "4954", "44100", 960, 4, 0)); // LTZ: 960, GEM 4
		wgemeinden.put(1964, new WGemeindeImpl(1964, Module.BE, "Stalden (Wyssachen)", 345, "4954", "44100", 960, 4, 0)); // LTZ: 960, GEM 4
		// From key 1965 to key 1999 the fourth values 346 to 371 mostly rise together with seventh
		// values 971 to 996. The exceptions are keys 1968, 1979, 1983 and 1996.
		wgemeinden.put(1965, new WGemeindeImpl(1965, Module.BE, "Attiswil", 346, "4536", "45010", 971, 4, 0)); // LTZ: 971, GEM 4
		wgemeinden.put(1966, new WGemeindeImpl(1966, Module.BE, "Berken", 347, "3376", "45020", 972, 4, 0)); // LTZ: 972, GEM 4
		wgemeinden.put(1967, new WGemeindeImpl(1967, Module.BE, "Bettenhausen", 348, "3366", "45030", 973, 4, 0)); // LTZ: 973, GEM 4
		// Key 1968 shares fourth 348 and sixth "45030" with key 1967 but has seventh 974 instead
		// of 973.
		wgemeinden.put(1968, new WGemeindeImpl(1968, Module.BE, "Bollodingen", 348, "3366", "45030", 974, 4, 0)); // LTZ: 974, GEM 4
		wgemeinden.put(1969, new WGemeindeImpl(1969, Module.BE, "Farnern", 350, "4539", "45050", 975, 4, 0)); // LTZ: 975, GEM 4
		wgemeinden.put(1970, new WGemeindeImpl(1970, Module.BE, "Graben", 351, "3376", "45060", 976, 4, 0)); // LTZ: 976, GEM 4
		wgemeinden.put(1971, new WGemeindeImpl(1971, Module.BE, "Heimenhausen", 352, "3373", "45070", 977, 4, 0)); // LTZ: 977, GEM 4
		wgemeinden.put(1972, new WGemeindeImpl(1972, Module.BE, "Hermiswil", 353, "3475", "45080", 978, 4, 0)); // LTZ: 978, GEM 4
		wgemeinden.put(1973, new WGemeindeImpl(1973, Module.BE, "Herzogenbuchsee", 354, "3360", "45090", 979, 4, 0)); // LTZ: 979, GEM 4
		wgemeinden.put(1974, new WGemeindeImpl(1974, Module.BE, "Inkwil", 355, "3375", "45100", 980, 4, 0)); // LTZ: 980, GEM 4
		wgemeinden.put(1975, new WGemeindeImpl(1975, Module.BE, "Niederbipp", 356, "4704", "45110", 981, 4, 0)); // LTZ: 981, GEM 4
		wgemeinden.put(1976, new WGemeindeImpl(1976, Module.BE, "Walden", 356, "4704", "45110", 981, 4, 0)); // LTZ: 981, GEM 4
		wgemeinden.put(1977, new WGemeindeImpl(1977, Module.BE, "Niederönz", 357, "3362", "45120", 982, 4, 0)); // LTZ: 982, GEM 4
		wgemeinden.put(1978, new WGemeindeImpl(1978, Module.BE, "Oberbipp", 358, "4538", "45130", 983, 4, 0)); // LTZ: 983, GEM 4
		// Key 1979 shares fourth 354 and sixth "45090" with key 1973 but has seventh 984.
		wgemeinden.put(1979, new WGemeindeImpl(1979, Module.BE, "Oberönz", 354, "3363", "45090", 984, 4, 0)); // LTZ: 984, GEM 4
		wgemeinden.put(1980, new WGemeindeImpl(1980, Module.BE, "Ochlenberg", 360, "3367", "45150", 985, 4, 0)); // LTZ: 985, GEM 4
		wgemeinden.put(1981, new WGemeindeImpl(1981, Module.BE, "Oschwand *", 360, "3476", "45150", 985, 4, 0)); // LTZ: 985, GEM 4
		wgemeinden.put(1982, new WGemeindeImpl(1982, Module.BE, "Wäckerschwend", 360, "3476", "45150", 985, 4, 0)); // LTZ: 985, GEM 4
		// Key 1983 shares fourth 352 and sixth "45070" with key 1971 but has seventh 986. The
		// apostrophe in its name is an ordinary character inside a Java string literal.
		wgemeinden.put(1983, new WGemeindeImpl(1983, Module.BE, "Röthenbach bei H'buchsee", 352, "3373", "45070", 986, 4, 0)); // LTZ: 986, GEM 4
		wgemeinden.put(1984, new WGemeindeImpl(1984, Module.BE, "Rumisberg", 362, "4539", "45170", 987, 4, 0)); // LTZ: 987, GEM 4
		wgemeinden.put(1985, new WGemeindeImpl(1985, Module.BE, "Seeberg", 363, "3365", "45180", 988, 4, 0)); // LTZ: 988, GEM 4
		wgemeinden.put(1986, new WGemeindeImpl(1986, Module.BE, "Bittwil bei Grasswil", 363, "3365", "45180", 988, 4, 0)); // LTZ: 988, GEM 4
		wgemeinden.put(1987, new WGemeindeImpl(1987, Module.BE, "Grasswil", 363, "3365", "45180", 988, 4, 0)); // LTZ: 988, GEM 4
		wgemeinden.put(1988, new WGemeindeImpl(1988, Module.BE, "Riedtwil", 363, "3475", "45180", 988, 4, 0)); // LTZ: 988, GEM 4
		wgemeinden.put(1989, new WGemeindeImpl(1989, Module.BE, "Oschwand *", 363, "3476", "45180", 988, 4, 0)); // LTZ: 988, GEM 4
		wgemeinden.put(1990, new WGemeindeImpl(1990, Module.BE, "Juchten", 363, "3476", "45180", 988, 4, 0)); // LTZ: 988, GEM 4
		wgemeinden.put(1991, new WGemeindeImpl(1991, Module.BE, "Thörigen", 364, "3367", "45190", 989, 4, 0)); // LTZ: 989, GEM 4
		wgemeinden.put(1992, new WGemeindeImpl(1992, Module.BE, "Walliswil bei Niederbipp", 365, "3380", "45200", 990, 4, 0)); // LTZ: 990, GEM 4
		wgemeinden.put(1993, new WGemeindeImpl(1993, Module.BE, "Walliswil bei Wangen", 366, "3377", "45210", 991, 4, 0)); // LTZ: 991, GEM 4
		wgemeinden.put(1994, new WGemeindeImpl(1994, Module.BE, "Wangen an der Aare", 367, "3380", "45220", 992, 4, 0)); // LTZ: 992, GEM 4
		wgemeinden.put(1995, new WGemeindeImpl(1995, Module.BE, "Wangenried", 368, "3374", "45230", 993, 4, 0)); // LTZ: 993, GEM 4
		// Key 1996 uses fourth 352 with sixth "45240" and seventh 994, so fourth 352 appears with
		// two different sixth strings.
		wgemeinden.put(1996, new WGemeindeImpl(1996, Module.BE, "Wanzwil", 352, "3372", "45240", 994, 4, 0)); // LTZ: 994, GEM 4
		wgemeinden.put(1997, new WGemeindeImpl(1997, Module.BE, "Wiedlisbach", 370, "4537", "45250", 995, 4, 0)); // LTZ: 995, GEM 4
		wgemeinden.put(1998, new WGemeindeImpl(1998, Module.BE, "Dettenbühl", 370, "4537", "45250", 995, 4, 0)); // LTZ: 995, GEM 4
		// Key 1999 ends the run of keys from 853 to 1999. That run has no gaps and holds 1,147
		// records.
		wgemeinden.put(1999, new WGemeindeImpl(1999, Module.BE, "Wolfisberg", 371, "4704", "45260", 996, 4, 0)); // LTZ: 996, GEM 4
		// Keys now jump to 7974 and 7975, which both join seventh 762. The keys that follow are
		// 7977, 7978, 7979 and 8014, with 7976 unused, which brings the table to 1,153 entries.
		wgemeinden.put(7974, new WGemeindeImpl(7974, Module.BE, "Bächlen", 283, "3754", "15023", 762, 1, 0)); // LTZ: 762, GEM 1
		wgemeinden.put(7975, new WGemeindeImpl(7975, Module.BE, "Horben", 283, "3754", "15024", 762, 1, 0)); // LTZ: 762, GEM 1
		// Key 7977 has fourth 2879, sixth "11071" and seventh 567, which places it in the same
		// seventh group as keys 1312 to 1321.
		wgemeinden.put(7977, new WGemeindeImpl(7977, Module.BE, "Reichenbach (Schwandi)", 2879, "3713", "11071", 567, 1, 0)); // LTZ: 567, GEM 1
		// Key 7978 repeats every value of key 1278 except key and name.
		wgemeinden.put(7978, new WGemeindeImpl(7978, Module.BE, "Oberscheunen", 146, "3305", "22102", 550, 2, 0)); // LTZ: 550, GEM 2
		// Key 7979 uses fourth 2883 and sixth "17182" under seventh 938.
		wgemeinden.put(7979, new WGemeindeImpl(7979, Module.BE, "Sigriswil (Reust)", 2883, "3655", "17182", 938, 1, 0)); // LTZ: 938, GEM 1
		// Key 8014 has fourth 3034 and seventh 888 like keys 1746, 1747 and 1786 to 1788, but its
		// eighth value is 0. The only other entry with eighth value 0 is key 912.
		wgemeinden.put(8014, new WGemeindeImpl(8014, Module.BE, "Wald", 3034, "3086", "26280", 888, 0, 0)); // LTZ: 888, GEM 0
	}
	/**
	 * Returns the record stored under id, or null when no entry has that key. For example,
	 * getWGemeinde(1894) gives the record named "Thun" with fifth "3600", while
	 * getWGemeinde(2000), getWGemeinde(7976) and any negative id give null. The result is the
	 * shared instance held in the map, not a copy, so every caller receives the same object for
	 * the same id.
	 */
	@Override
	public IWGemeinde getWGemeinde(int id) {
		// Java boxes the int argument to Integer for HashMap.get, and a miss returns null instead
		// of throwing, so callers must check for null before using the result.
		return wgemeinden.get(id);
	}
	/**
	 * Builds a new list of every record whose getVGemeindeId() equals vgemeindeId, sorted with
	 * WGemeindeComparator. Each call scans all 1,153 entries, because the map is keyed by record
	 * id and has no index on this value. With no match the method returns an empty list, never
	 * null.
	 */
	@Override
	public List<IWGemeinde> getWGemeinden(int vgemeindeId) {
		// A fresh list on every call means a caller can add to, remove from or reorder the result
		// without changing the shared map. The records inside the list are still the shared
		// instances.
		ArrayList<IWGemeinde> retval = new ArrayList<IWGemeinde>();
		// HashMap.values() gives no defined order, so the matching records arrive in any order.
		// The sort below is what makes the result order repeatable.
		for (IWGemeinde wgmd : wgemeinden.values()) {
			// This is a plain int comparison against each record's own getVGemeindeId(). Equal
			// values match, and a vgemeindeId that no record returns simply produces no matches.
			if (wgmd.getVGemeindeId() == vgemeindeId) {
				retval.add(wgmd);
			}
		}
		// Collections.sort is stable, so records the comparator treats as equal keep the order in
		// which the HashMap iteration produced them. A new comparator object is created on each
		// call.
		Collections.sort(retval, new WGemeindeComparator());
		// The result holds zero or more records and is never null, and the caller owns the list.
		return retval;
	}
	/**
	 * Returns all records in the table as a new list, sorted with WGemeindeComparator. It is the
	 * unfiltered counterpart of the overload above, so the two methods order records the same way.
	 */
	@Override
	public List<IWGemeinde> getWGemeinden() {
		// The ArrayList copy constructor takes a snapshot of the 1,153 value references. Later
		// changes to the list do not reach the map, and the map is not changed after
		// initialization anyway.
		ArrayList<IWGemeinde> retval = new ArrayList<IWGemeinde>(wgemeinden.values());
		// As in the filtered overload, the sort is stable and ties keep the unspecified HashMap
		// iteration order.
		Collections.sort(retval, new WGemeindeComparator());
		return retval;
	}
}
