/*
 * Builds a fixed table of 170 VGemeindeImpl records for Module.ZH and serves them through
 * IVGemeindeProvider. A static initializer fills one shared HashMap, keyed by the same int each
 * record gets as its first constructor argument, so the table exists before any instance method
 * can run. getVGemeinde answers single lookups straight from that map. getVGemeinden copies all
 * values into a new list and sorts it with a VGemeindeComparator set to Field.Name. Neither method
 * writes to the map, so after class initialization every caller reads the same 170 entries.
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
 * Holds no instance state. Both methods read the static map, so every instance returns the very
 * same record objects. The implicit no-argument constructor is enough to create a provider,
 * because all data is already in place once the class is initialized.
 */
public class VGemeindenZH implements IVGemeindeProvider {

	/**
	 * Maps each key to the record built with that key as its first argument; for example, key 740
	 * holds the record constructed with 740. It is assigned once, inside the static block. The JVM
	 * completes class initialization before any thread can call a method of this class, so readers
	 * see the fully filled map.
	 */
	static private volatile HashMap<Integer,IVGemeinde> vgemeinden;
	
	/**
	 * Runs once, when the JVM initializes the class, and performs all 170 puts in order. Every key
	 * is distinct, so no put replaces an earlier one, and the map ends with exactly 170 entries.
	 * If any VGemeindeImpl constructor threw here, the first use of the class would fail with
	 * ExceptionInInitializerError and later uses with NoClassDefFoundError.
	 */
	static
	{
		// Uses the default HashMap capacity. The map grows while the 170 puts run, and that
		// happens only during this one-time setup.
		vgemeinden = new HashMap<>();

		// Each entry has 18 arguments in this order: the map key again, Module.ZH, a group number,
		// a name, two heading strings, a street string, a four-digit postal string, a town, a
		// running number, two equal numbers, the value 3, a value of 3, 2 or 1, 0, 0.0, and two
		// class literals. In every entry the fourth and ninth arguments hold the same text, here
		// Aeugst am Albis both times.
		vgemeinden.put(1, new VGemeindeImpl(1, Module.ZH, 1, "Aeugst am Albis", "An das", "Gemeindesteueramt", "Dorfstrasse 22 Postfach", "8914", "Aeugst am Albis", 1, 1171, 1171, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		// The trailing WGemeindenZH.class and GemeindeSteuerFuesseZH.class hand over Class objects
		// only. Evaluating a class literal does not initialize that class, so building this table
		// does not run those classes' static setup.
		vgemeinden.put(2, new VGemeindeImpl(2, Module.ZH, 1, "Affoltern am Albis", "An das", "Gemeindesteueramt", "Marktplatz 1", "8910", "Affoltern am Albis", 2, 1172, 1172, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(3, new VGemeindeImpl(3, Module.ZH, 1, "Bonstetten", "An das", "Gemeindesteueramt", "Postfach 88", "8906", "Bonstetten", 3, 1173, 1173, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(4, new VGemeindeImpl(4, Module.ZH, 1, "Hausen am Albis", "An das", "Gemeindesteueramt", "Postfach 71", "8915", "Hausen am Albis", 4, 1174, 1174, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(5, new VGemeindeImpl(5, Module.ZH, 1, "Hedingen", "An das", "Gemeindesteueramt", "Zürcherstrasse 27", "8908", "Hedingen", 5, 1175, 1175, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		// The key jumps from 5 to 17 while the running number moves on from 5 to 6, so keys and
		// running numbers are separate sequences. getVGemeinde(6) through getVGemeinde(16) return
		// null.
		vgemeinden.put(17, new VGemeindeImpl(17, Module.ZH, 1, "Kappel am Albis", "An das", "Gemeindesteueramt", "Rifferswilerstrasse", "8926", "Kappel am Albis", 6, 1176, 1176, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		// The seventh argument here is an empty string, not null. The same happens for several
		// other entries, such as Adlikon, Rorbas and Zürich, so any reader of that value has to
		// expect empty text.
		vgemeinden.put(18, new VGemeindeImpl(18, Module.ZH, 1, "Knonau", "An das", "Gemeindesteueramt", "", "8934", "Knonau", 7, 1177, 1177, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(19, new VGemeindeImpl(19, Module.ZH, 1, "Maschwanden", "An das", "Gemeindesteueramt", "Dorfstrasse", "8933", "Maschwanden", 8, 1178, 1178, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(20, new VGemeindeImpl(20, Module.ZH, 1, "Mettmenstetten", "An das", "Gemeindesteueramt", "Albisstrasse 2", "8932", "Mettmenstetten", 9, 1179, 1179, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(21, new VGemeindeImpl(21, Module.ZH, 1, "Obfelden", "An das", "Gemeindesteueramt", "Dorfstrasse 66", "8912", "Obfelden", 10, 1180, 1180, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(22, new VGemeindeImpl(22, Module.ZH, 1, "Ottenbach", "An das", "Gemeindesteueramt", "Affolternstrasse 3", "8913", "Ottenbach", 11, 1181, 1181, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(23, new VGemeindeImpl(23, Module.ZH, 1, "Rifferswil", "An das", "Gemeindesteueramt", "Jonenbachstrasse", "8911", "Rifferswil", 12, 1182, 1182, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(24, new VGemeindeImpl(24, Module.ZH, 1, "Stallikon", "An das", "Gemeindesteueramt", "Postfach 72", "8143", "Stallikon", 13, 1183, 1183, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		// The key leaps from 24 to 500 while the running number continues from 13 to 14. This is
		// the last of the 14 entries with group number 1, whose running numbers cover 1 to 14.
		vgemeinden.put(500, new VGemeindeImpl(500, Module.ZH, 1, "Wettswil am Albis", "An das", "Gemeindesteueramt", "Ettenbergstrasse 1", "8907", "Wettswil am Albis", 14, 1184, 1184, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		// The group number changes to 33 and the running number restarts at 21. The 24 entries
		// with keys 501 to 741 share this group and take running numbers 21 to 44.
		vgemeinden.put(501, new VGemeindeImpl(501, Module.ZH, 33, "Adlikon", "An das", "Gemeindesteueramt", "", "8452", "Adlikon", 21, 1185, 1185, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(502, new VGemeindeImpl(502, Module.ZH, 33, "Benken", "An das", "Gemeindesteueramt", "Landstrasse", "8463", "Benken", 22, 1186, 1186, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(503, new VGemeindeImpl(503, Module.ZH, 33, "Berg am Irchel", "An das", "Gemeindesteueramt", "Winkel 13", "8415", "Berg am Irchel", 23, 1187, 1187, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(504, new VGemeindeImpl(504, Module.ZH, 33, "Buch am Irchel", "An das", "Gemeindesteueramt", "Kirchstrasse 1", "8414", "Buch am Irchel", 24, 1188, 1188, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(505, new VGemeindeImpl(505, Module.ZH, 33, "Dachsen", "An das", "Gemeindesteueramt", "Dorfstrasse 16", "8447", "Dachsen", 25, 1189, 1189, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(506, new VGemeindeImpl(506, Module.ZH, 33, "Dorf", "An das", "Gemeindesteueramt", "Gemeindekanzlei", "8458", "Dorf", 26, 1190, 1190, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(507, new VGemeindeImpl(507, Module.ZH, 33, "Feuerthalen", "An das", "Gemeindesteueramt", "Trüllergasse 6", "8245", "Feuerthalen", 27, 1191, 1191, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(508, new VGemeindeImpl(508, Module.ZH, 33, "Flaach", "An das", "Gemeindesteueramt", "Wesenplatz 1", "8416", "Flaach", 28, 1192, 1192, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(509, new VGemeindeImpl(509, Module.ZH, 33, "Flurlingen", "An das", "Gemeindesteueramt", "Dorfstrasse 36", "8247", "Flurlingen", 29, 1193, 1193, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(510, new VGemeindeImpl(510, Module.ZH, 33, "Andelfingen", "An das", "Gemeindesteueramt", "Thurtalstrasse 9", "8450", "Andelfingen", 30, 1194, 1194, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		// Keys go from 510 straight to 714, so lookups for 511 through 713 return null, while the
		// running number simply steps from 30 to 31.
		vgemeinden.put(714, new VGemeindeImpl(714, Module.ZH, 33, "Henggart", "An das", "Gemeindesteueramt", "Postfach", "8444", "Henggart", 31, 1195, 1195, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(715, new VGemeindeImpl(715, Module.ZH, 33, "Humlikon", "An das", "Gemeindesteueramt", "Andelfingerstrasse 5", "8457", "Humlikon", 32, 1196, 1196, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(716, new VGemeindeImpl(716, Module.ZH, 33, "Kleinandelfingen", "An das", "Gemeindesteueramt", "Postfach", "8451", "Kleinandelfingen", 33, 1197, 1197, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(717, new VGemeindeImpl(717, Module.ZH, 33, "Laufen-Uhwiesen", "An das", "Gemeindesteueramt", "", "8248", "Laufen-Uhwiesen", 34, 1198, 1198, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(718, new VGemeindeImpl(718, Module.ZH, 33, "Marthalen", "An das", "Gemeindesteueramt", "Postfach", "8460", "Marthalen", 35, 1199, 1199, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(719, new VGemeindeImpl(719, Module.ZH, 33, "Oberstammheim", "An das", "Gemeindesteueramt", "Hauptstrasse 46", "8477", "Oberstammheim", 36, 1200, 1200, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(720, new VGemeindeImpl(720, Module.ZH, 33, "Ossingen", "An das", "Gemeindesteueramt", "Truttikerstrasse 7", "8475", "Ossingen", 37, 1201, 1201, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(721, new VGemeindeImpl(721, Module.ZH, 33, "Rheinau", "An das", "Gemeindesteueramt", "Schulstrasse 11", "8462", "Rheinau", 38, 1202, 1202, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(722, new VGemeindeImpl(722, Module.ZH, 33, "Thalheim an der Thur", "An das", "Gemeindesteueramt", "", "8478", "Thalheim an der Thur", 39, 1203, 1203, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		// Another key jump, from 722 to 737. The paired numbers still rise by exactly one per
		// entry, from 1203 to 1204.
		vgemeinden.put(737, new VGemeindeImpl(737, Module.ZH, 33, "Trüllikon", "An das", "Gemeindesteueramt", "Diessenhoferstrasse 13", "8466", "Trüllikon", 40, 1204, 1204, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(738, new VGemeindeImpl(738, Module.ZH, 33, "Truttikon", "An das", "Gemeindesteueramt", "", "8467", "Truttikon", 41, 1205, 1205, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(739, new VGemeindeImpl(739, Module.ZH, 33, "Unterstammheim", "An das", "Gemeindesteueramt", "", "8476", "Unterstammheim", 42, 1206, 1206, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(740, new VGemeindeImpl(740, Module.ZH, 33, "Volken", "Gemeindesteueramt", "Volken", "Flaachtalstrasse 17", "8459", "Volken", 43, 1207, 1207, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(741, new VGemeindeImpl(741, Module.ZH, 33, "Waltalingen", "An das", "Gemeindesteueramt", "", "8468", "Waltalingen", 44, 1208, 1208, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		// Group 47 starts here with running number 51. It has 22 entries, keys 742 to 1036 in
		// three runs, with running numbers 51 to 72.
		vgemeinden.put(742, new VGemeindeImpl(742, Module.ZH, 47, "Bachenbülach", "An das", "Gemeindesteueramt", "Schulhausstrasse 1", "8184", "Bachenbülach", 51, 1209, 1209, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(743, new VGemeindeImpl(743, Module.ZH, 47, "Bassersdorf", "An das", "Gemeindesteueramt", "Karl Hügin-Platz 1", "8303", "Bassersdorf", 52, 1210, 1210, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(744, new VGemeindeImpl(744, Module.ZH, 47, "Bülach", "An das", "Gemeindesteueramt", "Marktgasse 27 - 28", "8180", "Bülach", 53, 1211, 1211, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		// Dietlikon is the first entry whose fourteenth argument is 2 rather than 3. Across the
		// table, 37 entries pass 2, Zürich alone passes 1, and the other 132 pass 3, while the
		// thirteenth argument is 3 in all 170.
		vgemeinden.put(745, new VGemeindeImpl(745, Module.ZH, 47, "Dietlikon", "An das", "Gemeindesteueramt", "Bahnhofstrasse 60", "8305", "Dietlikon", 54, 1212, 1212, 3, 2, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(746, new VGemeindeImpl(746, Module.ZH, 47, "Eglisau", "An das", "Gemeindesteueramt", "Obergass 17", "8193", "Eglisau", 55, 1213, 1213, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(1014, new VGemeindeImpl(1014, Module.ZH, 47, "Embrach", "An das", "Gemeindesteueramt", "Dorfstrasse 9", "8424", "Embrach", 56, 1214, 1214, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(1015, new VGemeindeImpl(1015, Module.ZH, 47, "Freienstein-Teufen", "An das", "Gemeindesteueramt", "Dorfstrasse 7", "8427", "Freienstein-Teufen", 57, 1215, 1215, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(1016, new VGemeindeImpl(1016, Module.ZH, 47, "Glattfelden", "An das", "Gemeindesteueramt", "Dorfstrasse 47", "8192", "Glattfelden", 58, 1216, 1216, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(1017, new VGemeindeImpl(1017, Module.ZH, 47, "Hochfelden", "An das", "Gemeindesteueramt", "Postfach", "8182", "Hochfelden", 59, 1217, 1217, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(1018, new VGemeindeImpl(1018, Module.ZH, 47, "Höri", "An das", "Gemeindesteueramt", "Wehntalerstrasse  46", "8181", "Höri", 60, 1218, 1218, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(1019, new VGemeindeImpl(1019, Module.ZH, 47, "Hüntwangen", "An das", "Gemeindesteueramt", "Dorfstrasse 41", "8194", "Hüntwangen", 61, 1219, 1219, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(1020, new VGemeindeImpl(1020, Module.ZH, 47, "Kloten", "An das", "Gemeindesteueramt", "Kirchgasse 7", "8302", "Kloten", 62, 1220, 1220, 3, 2, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(1021, new VGemeindeImpl(1021, Module.ZH, 47, "Lufingen", "An das", "Gemeindesteueramt", "Mülistrasse 11", "8426", "Lufingen", 63, 1221, 1221, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		// Keys skip from 1021 to 1028, so ids 1022 to 1027 have no record. The running number
		// still continues from 63 to 64.
		vgemeinden.put(1028, new VGemeindeImpl(1028, Module.ZH, 47, "Nürensdorf", "An das", "Gemeindesteueramt", "Kanzleistrasse 2", "8309", "Nürensdorf", 64, 1222, 1222, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(1029, new VGemeindeImpl(1029, Module.ZH, 47, "Oberembrach", "An das", "Gemeindesteueramt", "Pfungenerstrasse 11", "8425", "Oberembrach", 65, 1223, 1223, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(1030, new VGemeindeImpl(1030, Module.ZH, 47, "Opfikon", "An das", "Gemeindesteueramt", "Oberhauserstrasse 25", "8152", "Opfikon", 66, 1224, 1224, 3, 2, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(1031, new VGemeindeImpl(1031, Module.ZH, 47, "Rafz", "An das", "Gemeindesteueramt", "Dorfstrasse 7", "8197", "Rafz", 67, 1225, 1225, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		// Rorbas passes the same postal string, 8427, as Freienstein-Teufen. Lookups go by key
		// only, so a repeated postal string has no effect on the map.
		vgemeinden.put(1032, new VGemeindeImpl(1032, Module.ZH, 47, "Rorbas", "An das", "Gemeindesteueramt", "", "8427", "Rorbas", 68, 1226, 1226, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(1033, new VGemeindeImpl(1033, Module.ZH, 47, "Wallisellen", "An das", "Gemeindesteueramt", "Zentralstrasse 9", "8304", "Wallisellen", 69, 1227, 1227, 3, 2, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(1034, new VGemeindeImpl(1034, Module.ZH, 47, "Wasterkingen", "An das", "Gemeindesteueramt", "Vorwiesenstrasse 172", "8195", "Wasterkingen", 70, 1228, 1228, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(1035, new VGemeindeImpl(1035, Module.ZH, 47, "Wil", "An das", "Gemeindesteueramt", "Dorfstrasse 15", "8196", "Wil", 71, 1229, 1229, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(1036, new VGemeindeImpl(1036, Module.ZH, 47, "Winkel", "An das", "Gemeindesteueramt", "Dorfstrasse 2", "8185", "Winkel", 72, 1230, 1230, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		// Group 70 opens with running number 81. Its 22 entries run from key 1037 to 1145, with
		// running numbers 81 to 102. Regensdorf and Rümlang are the only two in it that pass 2 as
		// the fourteenth argument.
		vgemeinden.put(1037, new VGemeindeImpl(1037, Module.ZH, 70, "Bachs", "An das", "Gemeindesteueramt", "Gemeindhusweg 8", "8164", "Bachs", 81, 1231, 1231, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(1038, new VGemeindeImpl(1038, Module.ZH, 70, "Boppelsen", "An das", "Gemeindesteueramt", "Oberdorfstrasse 2", "8113", "Boppelsen", 82, 1232, 1232, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(1039, new VGemeindeImpl(1039, Module.ZH, 70, "Buchs", "An das", "Gemeindesteueramt", "Badenerstrasse 1", "8107", "Buchs", 83, 1233, 1233, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(1040, new VGemeindeImpl(1040, Module.ZH, 70, "Dällikon", "An das", "Gemeindesteueramt", "Schulstrasse 5", "8108", "Dällikon", 84, 1234, 1234, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(1041, new VGemeindeImpl(1041, Module.ZH, 70, "Dänikon", "An das", "Gemeindesteueramt", "Oberdorfstrasse 1", "8114", "Dänikon", 85, 1235, 1235, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(1042, new VGemeindeImpl(1042, Module.ZH, 70, "Dielsdorf", "An das", "Gemeindesteueramt", "Mühlestrasse 4", "8157", "Dielsdorf", 86, 1236, 1236, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(1043, new VGemeindeImpl(1043, Module.ZH, 70, "Hüttikon", "An das", "Gemeindesteueramt", "Zürcherstrasse 22", "8115", "Hüttikon", 87, 1237, 1237, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(1044, new VGemeindeImpl(1044, Module.ZH, 70, "Neerach", "An das", "Gemeindesteueramt", "Binzmühlestrasse 14", "8173", "Neerach", 88, 1238, 1238, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(1045, new VGemeindeImpl(1045, Module.ZH, 70, "Niederglatt", "An das", "Gemeindesteueramt", "Grafschaftstrasse 55", "8172", "Niederglatt", 89, 1239, 1239, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(1046, new VGemeindeImpl(1046, Module.ZH, 70, "Niederhasli", "An das", "Gemeindesteueramt", "Dorfstrasse 17", "8155", "Niederhasli", 90, 1240, 1240, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(1047, new VGemeindeImpl(1047, Module.ZH, 70, "Niederweningen", "An das", "Gemeindesteueramt", "Alte Stationsstrasse 19", "8166", "Niederweningen", 91, 1241, 1241, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		// Keys jump from 1047 to 1101 inside group 70. The running number carries on from 91 to
		// 92, and the paired numbers go from 1241 to 1242.
		vgemeinden.put(1101, new VGemeindeImpl(1101, Module.ZH, 70, "Oberglatt", "An das", "Gemeindesteueramt", "Rümlangstrasse 8", "8154", "Oberglatt", 92, 1242, 1242, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(1102, new VGemeindeImpl(1102, Module.ZH, 70, "Oberweningen", "An das", "Gemeindesteueramt", "Dorfstrasse 6", "8165", "Oberweningen", 93, 1243, 1243, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(1103, new VGemeindeImpl(1103, Module.ZH, 70, "Otelfingen", "An das", "Gemeindesteueramt", "Vorderdorfstrasse 40", "8112", "Otelfingen", 94, 1244, 1244, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(1104, new VGemeindeImpl(1104, Module.ZH, 70, "Regensberg", "An das", "Gemeindesteueramt", "Unterburg 54", "8158", "Regensberg", 95, 1245, 1245, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(1105, new VGemeindeImpl(1105, Module.ZH, 70, "Regensdorf", "An das", "Gemeindesteueramt", "Watterstrasse 114", "8105", "Regensdorf", 96, 1246, 1246, 3, 2, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(1106, new VGemeindeImpl(1106, Module.ZH, 70, "Rümlang", "An das", "Gemeindesteueramt", "Glattalstrasse 201", "8153", "Rümlang", 97, 1247, 1247, 3, 2, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(1107, new VGemeindeImpl(1107, Module.ZH, 70, "Schleinikon", "An das", "Gemeindesteueramt", "", "8165", "Schleinikon", 98, 1248, 1248, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		// Schöfflisdorf, Schleinikon and Oberweningen all pass the postal string 8165. Only their
		// keys 1108, 1107 and 1102 tell them apart in the map.
		vgemeinden.put(1108, new VGemeindeImpl(1108, Module.ZH, 70, "Schöfflisdorf", "An das", "Gemeindesteueramt", "", "8165", "Schöfflisdorf", 99, 1249, 1249, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(1109, new VGemeindeImpl(1109, Module.ZH, 70, "Stadel", "An das", "Gemeindesteueramt", "Zürcherstrasse 15", "8174", "Stadel", 100, 1250, 1250, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(1110, new VGemeindeImpl(1110, Module.ZH, 70, "Steinmaur", "An das", "Gemeindesteueramt", "Hauptstrasse 22", "8162", "Steinmaur", 101, 1251, 1251, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		// This is the last group 70 entry, after a key jump from 1110 to 1145. Running number 102
		// closes the group at 22 entries.
		vgemeinden.put(1145, new VGemeindeImpl(1145, Module.ZH, 70, "Weiach", "An das", "Gemeindesteueramt", "Postfach 85", "8187", "Weiach", 102, 1252, 1252, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		// Group 78 starts at running number 111. It has 11 entries: keys 1146 to 1150, then 2447
		// to 2452 after the jump below, with running numbers 111 to 121.
		vgemeinden.put(1146, new VGemeindeImpl(1146, Module.ZH, 78, "Bäretswil", "An das", "Gemeindesteueramt", "Schulhausstrasse 2", "8344", "Bäretswil", 111, 1253, 1253, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(1147, new VGemeindeImpl(1147, Module.ZH, 78, "Bubikon", "An das", "Gemeindesteueramt", "Rutschbergstrasse 18", "8608", "Bubikon", 112, 1254, 1254, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(1148, new VGemeindeImpl(1148, Module.ZH, 78, "Dürnten", "An das", "Gemeindesteueramt", "Rütistrasse 1", "8635", "Dürnten", 113, 1255, 1255, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(1149, new VGemeindeImpl(1149, Module.ZH, 78, "Fischenthal", "An das", "Gemeindesteueramt", "Oberhof", "8497", "Fischenthal", 114, 1256, 1256, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(1150, new VGemeindeImpl(1150, Module.ZH, 78, "Gossau", "An das", "Gemeindesteueramt", "Berghofstrasse 4", "8625", "Gossau", 115, 1257, 1257, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		// The key jumps from 1150 to 2447 inside group 78, so any id between them returns null
		// from getVGemeinde.
		vgemeinden.put(2447, new VGemeindeImpl(2447, Module.ZH, 78, "Grüningen", "An das", "Gemeindesteueramt", "Stedtligass 12", "8627", "Grüningen", 116, 1258, 1258, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(2448, new VGemeindeImpl(2448, Module.ZH, 78, "Hinwil", "An das", "Gemeindesteueramt", "Dürntnerstrasse 8", "8340", "Hinwil", 117, 1259, 1259, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(2449, new VGemeindeImpl(2449, Module.ZH, 78, "Rüti", "An das", "Gemeindesteueramt", "Breitenhofstrasse 30", "8630", "Rüti", 118, 1260, 1260, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		// Seegräben passes Gemeindeverwaltung and Steueramt as its fifth and sixth arguments,
		// instead of the An das and Gemeindesteueramt pair most entries use. Any text built from
		// those fields differs for this record.
		vgemeinden.put(2450, new VGemeindeImpl(2450, Module.ZH, 78, "Seegräben", "Gemeindeverwaltung", "Steueramt", "Rutschbergstrasse 10", "8607", "Seegräben", 119, 1261, 1261, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(2451, new VGemeindeImpl(2451, Module.ZH, 78, "Wald", "An das", "Gemeindesteueramt", "Bahnhofstrasse 6", "8636", "Wald", 120, 1262, 1262, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(2452, new VGemeindeImpl(2452, Module.ZH, 78, "Wetzikon", "An das", "Gemeindesteueramt", "", "8620", "Wetzikon", 121, 1263, 1263, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		// Group 156 starts here. Its 12 entries use keys 2453 to 2464 and running numbers 131 to
		// 142. Six of them pass 2 as the fourteenth argument: Adliswil, Horgen, Kilchberg,
		// Richterswil, Thalwil and Wädenswil. Adliswil also uses its own heading pair, Stadt
		// Adliswil and Steueramt.
		vgemeinden.put(2453, new VGemeindeImpl(2453, Module.ZH, 156, "Adliswil", "Stadt Adliswil", "Steueramt", "Zürichstrasse 12 Postfach", "8134", "Adliswil", 131, 1264, 1264, 3, 2, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(2454, new VGemeindeImpl(2454, Module.ZH, 156, "Hirzel", "An das", "Gemeindesteueramt", "Bergstrasse 6", "8816", "Hirzel", 132, 1265, 1265, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(2455, new VGemeindeImpl(2455, Module.ZH, 156, "Horgen", "An das", "Gemeindesteueramt", "Postfach", "8810", "Horgen", 133, 1266, 1266, 3, 2, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(2456, new VGemeindeImpl(2456, Module.ZH, 156, "Hütten", "An das", "Gemeindesteueramt", "Dorfstrasse", "8825", "Hütten", 134, 1267, 1267, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(2457, new VGemeindeImpl(2457, Module.ZH, 156, "Kilchberg", "An das", "Gemeindesteueramt", "Alte Landstrasse 110", "8802", "Kilchberg", 135, 1268, 1268, 3, 2, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(2458, new VGemeindeImpl(2458, Module.ZH, 156, "Langnau am Albis", "An das", "Gemeindesteueramt", "Postfach", "8135", "Langnau am Albis", 136, 1269, 1269, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(2459, new VGemeindeImpl(2459, Module.ZH, 156, "Oberrieden", "An das", "Gemeindesteueramt", "Alte Landstrasse 32", "8942", "Oberrieden", 137, 1270, 1270, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(2460, new VGemeindeImpl(2460, Module.ZH, 156, "Richterswil", "An das", "Gemeindesteueramt", "Seestrasse 19", "8805", "Richterswil", 138, 1271, 1271, 3, 2, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(2461, new VGemeindeImpl(2461, Module.ZH, 156, "Rüschlikon", "An das", "Gemeindesteueramt", "Pilgerweg 29", "8803", "Rüschlikon", 139, 1272, 1272, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(2462, new VGemeindeImpl(2462, Module.ZH, 156, "Schönenberg", "An das", "Gemeindesteueramt", "Kirchrain 2", "8824", "Schönenberg", 140, 1273, 1273, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(2463, new VGemeindeImpl(2463, Module.ZH, 156, "Thalwil", "An das", "Gemeindesteueramt", "Postfach 1531", "8800", "Thalwil", 141, 1274, 1274, 3, 2, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		// Wädenswil likewise passes Stadt Wädenswil and Steueramt in place of the common heading
		// pair.
		vgemeinden.put(2464, new VGemeindeImpl(2464, Module.ZH, 156, "Wädenswil", "Stadt Wädenswil", "Steueramt", "Postfach", "8820", "Wädenswil", 142, 1275, 1275, 3, 2, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		// Group 157 covers keys 2465 to 2475 with running numbers 151 to 161. All 11 entries in
		// this group pass 2 as the fourteenth argument.
		vgemeinden.put(2465, new VGemeindeImpl(2465, Module.ZH, 157, "Erlenbach", "An das", "Gemeindesteueramt", "Seestrasse 59", "8703", "Erlenbach", 151, 1276, 1276, 3, 2, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(2466, new VGemeindeImpl(2466, Module.ZH, 157, "Herrliberg", "An das", "Gemeindesteueramt", "Forchstrasse 9", "8704", "Herrliberg", 152, 1277, 1277, 3, 2, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(2467, new VGemeindeImpl(2467, Module.ZH, 157, "Hombrechtikon", "An das", "Gemeindesteueramt", "Feldbachstrasse 12", "8634", "Hombrechtikon", 153, 1278, 1278, 3, 2, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(2468, new VGemeindeImpl(2468, Module.ZH, 157, "Küsnacht", "An das", "Gemeindesteueramt", "Dorfplatz", "8700", "Küsnacht", 154, 1279, 1279, 3, 2, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(2469, new VGemeindeImpl(2469, Module.ZH, 157, "Männedorf", "An das", "Gemeindesteueramt", "Bahnhofstrasse 6 / 11", "8708", "Männedorf", 155, 1280, 1280, 3, 2, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(2470, new VGemeindeImpl(2470, Module.ZH, 157, "Meilen", "An das", "Gemeindesteueramt", "Dorfstrasse 100", "8706", "Meilen", 156, 1281, 1281, 3, 2, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(2471, new VGemeindeImpl(2471, Module.ZH, 157, "Oetwil am See", "An das", "Gemeindesteueramt", "Willikonerstrasse 11", "8618", "Oetwil am See", 157, 1282, 1282, 3, 2, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(2472, new VGemeindeImpl(2472, Module.ZH, 157, "Stäfa", "An das", "Gemeindesteueramt", "Goethestrasse 16", "8712", "Stäfa", 158, 1283, 1283, 3, 2, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(2473, new VGemeindeImpl(2473, Module.ZH, 157, "Uetikon am See", "An das", "Gemeindesteueramt", "Weissenrainstrasse 20", "8707", "Uetikon am See", 159, 1284, 1284, 3, 2, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(2474, new VGemeindeImpl(2474, Module.ZH, 157, "Zumikon", "An das", "Gemeindesteueramt", "Dorfplatz 1", "8126", "Zumikon", 160, 1285, 1285, 3, 2, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(2475, new VGemeindeImpl(2475, Module.ZH, 157, "Zollikon", "An das", "Gemeindesteueramt", "Postfach 280", "8702", "Zollikon", 161, 1286, 1286, 3, 2, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		// Group 158 starts with Bauma at running number 171. Its next key is 2601, so it holds 12
		// entries with running numbers 171 to 182, each passing 3 as the fourteenth argument.
		vgemeinden.put(2476, new VGemeindeImpl(2476, Module.ZH, 158, "Bauma", "An das", "Gemeindesteueramt", "Dorfstrasse 41", "8494", "Bauma", 171, 1287, 1287, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(2601, new VGemeindeImpl(2601, Module.ZH, 158, "Fehraltorf", "An das", "Gemeindesteueramt", "Kempttalstrasse 54", "8320", "Fehraltorf", 172, 1288, 1288, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(2602, new VGemeindeImpl(2602, Module.ZH, 158, "Hittnau", "An das", "Gemeindesteueramt", "Jakob Stutzstrasse 50", "8335", "Hittnau", 173, 1289, 1289, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		// Illnau-Effretikon and Kyburg both pass an empty seventh argument.
		vgemeinden.put(2603, new VGemeindeImpl(2603, Module.ZH, 158, "Illnau-Effretikon", "An das", "Gemeindesteueramt", "", "8307", "Illnau-Effretikon", 174, 1290, 1290, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(2604, new VGemeindeImpl(2604, Module.ZH, 158, "Kyburg", "An das", "Gemeindesteueramt", "", "8314", "Kyburg", 175, 1291, 1291, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(2605, new VGemeindeImpl(2605, Module.ZH, 158, "Lindau", "An das", "Gemeindesteueramt", "Tagelswangerstrasse 2", "8315", "Lindau", 176, 1292, 1292, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(2606, new VGemeindeImpl(2606, Module.ZH, 158, "Pfäffikon", "An das", "Gemeindesteueramt", "Hochstrasse 1", "8330", "Pfäffikon", 177, 1293, 1293, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(2607, new VGemeindeImpl(2607, Module.ZH, 158, "Russikon", "An das", "Gemeindesteueramt", "Kirchgasse 4", "8332", "Russikon", 178, 1294, 1294, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(2608, new VGemeindeImpl(2608, Module.ZH, 158, "Sternenberg", "An das", "Gemeindesteueramt", "Postfach", "8499", "Sternenberg", 179, 1295, 1295, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(2609, new VGemeindeImpl(2609, Module.ZH, 158, "Weisslingen", "An das", "Gemeindesteueramt", "Dorfstrasse 40", "8484", "Weisslingen", 180, 1296, 1296, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(2610, new VGemeindeImpl(2610, Module.ZH, 158, "Wila", "An das", "Gemeindesteueramt", "Kugelgasse 2", "8492", "Wila", 181, 1297, 1297, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(2611, new VGemeindeImpl(2611, Module.ZH, 158, "Wildberg", "An das", "Gemeindesteueramt", "Luegetenstrasse", "8489", "Wildberg", 182, 1298, 1298, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		// Group 168 spans keys 2612 to 2621 with running numbers 191 to 200. All 10 entries pass 2
		// as the fourteenth argument.
		vgemeinden.put(2612, new VGemeindeImpl(2612, Module.ZH, 168, "Dübendorf", "An das", "Gemeindesteueramt", "Postfach", "8600", "Dübendorf", 191, 1299, 1299, 3, 2, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(2613, new VGemeindeImpl(2613, Module.ZH, 168, "Egg", "An das", "Gemeindesteueramt", "Postfach 331", "8132", "Egg", 192, 1300, 1300, 3, 2, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(2614, new VGemeindeImpl(2614, Module.ZH, 168, "Fällanden", "An das", "Gemeindesteueramt", "Postfach", "8117", "Fällanden", 193, 1301, 1301, 3, 2, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(2615, new VGemeindeImpl(2615, Module.ZH, 168, "Greifensee", "An das", "Gemeindesteueramt", "Im Städtli, Postfach 78", "8606", "Greifensee", 194, 1302, 1302, 3, 2, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(2616, new VGemeindeImpl(2616, Module.ZH, 168, "Maur", "An das", "Gemeindesteueramt", "Zürichstrasse 8", "8124", "Maur", 195, 1303, 1303, 3, 2, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(2617, new VGemeindeImpl(2617, Module.ZH, 168, "Mönchaltorf", "An das", "Gemeindesteueramt", "Esslingerstrasse 2", "8617", "Mönchaltorf", 196, 1304, 1304, 3, 2, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(2618, new VGemeindeImpl(2618, Module.ZH, 168, "Schwerzenbach", "An das", "Gemeindesteueramt", "Bahnhofstrasse 16", "8603", "Schwerzenbach", 197, 1305, 1305, 3, 2, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(2619, new VGemeindeImpl(2619, Module.ZH, 168, "Uster", "An das", "Gemeindesteueramt", "Bahnhofstrasse 17", "8610", "Uster", 198, 1306, 1306, 3, 2, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(2620, new VGemeindeImpl(2620, Module.ZH, 168, "Volketswil", "An das", "Gemeindesteueramt", "Postfach", "8604", "Volketswil", 199, 1307, 1307, 3, 2, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(2621, new VGemeindeImpl(2621, Module.ZH, 168, "Wangen-Brüttisellen", "An das", "Gemeindesteueramt", "", "8306", "Wangen-Brüttisellen", 200, 1308, 1308, 3, 2, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		// Group 169 starts with Altikon at running number 211. It has 20 entries, keys 2622 and
		// 2624 to 2642. Its only entry passing 2 as the fourteenth argument is Winterthur.
		vgemeinden.put(2622, new VGemeindeImpl(2622, Module.ZH, 169, "Altikon", "An das", "Gemeindesteueramt", "Schloss", "8479", "Altikon", 211, 1309, 1309, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		// The key goes from 2622 to 2624, the running number from 211 to 213, and the paired
		// numbers from 1309 to 1311, so no record uses 2623, 212 or 1310. As a result,
		// getVGemeinde(2623) returns null. This one step is also why the paired numbers span 1171
		// to 1341, 171 values, yet cover only 170 entries.
		vgemeinden.put(2624, new VGemeindeImpl(2624, Module.ZH, 169, "Brütten", "An das", "Gemeindesteueramt", "Brüelgasse 5", "8311", "Brütten", 213, 1311, 1311, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(2625, new VGemeindeImpl(2625, Module.ZH, 169, "Dägerlen", "An das", "Gemeindesteueramt", "Dorfstrasse 8", "8471", "Dägerlen", 214, 1312, 1312, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(2626, new VGemeindeImpl(2626, Module.ZH, 169, "Dättlikon", "An das", "Gemeindesteueramt", "", "8421", "Dättlikon", 215, 1313, 1313, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(2627, new VGemeindeImpl(2627, Module.ZH, 169, "Dinhard", "An das", "Gemeindesteueramt", "Welsikerstrasse 4", "8474", "Dinhard", 216, 1314, 1314, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		// Elgg passes Gemeinde Elgg and Steueramt as its heading pair.
		vgemeinden.put(2628, new VGemeindeImpl(2628, Module.ZH, 169, "Elgg", "Gemeinde Elgg", "Steueramt", "Lindenplatz 4", "8353", "Elgg", 217, 1315, 1315, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(2629, new VGemeindeImpl(2629, Module.ZH, 169, "Ellikon an der Thur", "An das", "Gemeindesteueramt", "Oberdorf 81", "8548", "Ellikon an der Thur", 218, 1316, 1316, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(2630, new VGemeindeImpl(2630, Module.ZH, 169, "Elsau", "An das", "Gemeindesteueramt", "Auwiesenstrasse 1", "8352", "Elsau", 219, 1317, 1317, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(2631, new VGemeindeImpl(2631, Module.ZH, 169, "Hagenbuch", "An das", "Gemeindesteueramt", "Dorfplatz 1", "8523", "Hagenbuch", 220, 1318, 1318, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(2632, new VGemeindeImpl(2632, Module.ZH, 169, "Hettlingen", "An das", "Gemeindesteueramt", "Stationsstrasse 1", "8442", "Hettlingen", 221, 1319, 1319, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(2633, new VGemeindeImpl(2633, Module.ZH, 169, "Hofstetten", "An das", "Gemeindesteueramt", "", "8354", "Hofstetten", 222, 1320, 1320, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(2634, new VGemeindeImpl(2634, Module.ZH, 169, "Neftenbach", "An das", "Gemeindesteueramt", "Postfach 332", "8413", "Neftenbach", 223, 1321, 1321, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(2635, new VGemeindeImpl(2635, Module.ZH, 169, "Pfungen", "An das", "Gemeindesteueramt", "Dorfstrasse 25", "8422", "Pfungen", 224, 1322, 1322, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(2636, new VGemeindeImpl(2636, Module.ZH, 169, "Rickenbach", "An das", "Gemeindesteueramt", "Hauptstrasse 9", "8545", "Rickenbach", 225, 1323, 1323, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(2637, new VGemeindeImpl(2637, Module.ZH, 169, "Schlatt", "An das", "Gemeindesteueramt", "", "8418", "Schlatt", 226, 1324, 1324, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(2638, new VGemeindeImpl(2638, Module.ZH, 169, "Seuzach", "An das", "Gemeindesteueramt", "Stationsstrasse 1", "8472", "Seuzach", 227, 1325, 1325, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(2639, new VGemeindeImpl(2639, Module.ZH, 169, "Turbenthal", "An das", "Gemeindesteueramt", "Postfach 132", "8488", "Turbenthal", 228, 1326, 1326, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(2640, new VGemeindeImpl(2640, Module.ZH, 169, "Wiesendangen", "An das", "Gemeindesteueramt", "Schulstrasse 20", "8542", "Wiesendangen", 298, 1327, 1327, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		// Winterthur's sixth argument is Steueramt der Stadt Winterthur instead of the shorter
		// common text, and its fourteenth argument is 2.
		vgemeinden.put(2641, new VGemeindeImpl(2641, Module.ZH, 169, "Winterthur", "An das", "Steueramt der Stadt Winterthur", "Postfach 128", "8402", "Winterthur", 230, 1328, 1328, 3, 2, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(2642, new VGemeindeImpl(2642, Module.ZH, 169, "Zell", "An das", "Gemeindesteueramt Zell", "Spiegelacker 5", "8487", "Zell", 231, 1329, 1329, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		// Group 170 covers keys 2643 to 2653 with running numbers 241 to 251. Dietikon, Schlieren
		// and Urdorf pass 2 as the fourteenth argument; the other eight pass 3.
		vgemeinden.put(2643, new VGemeindeImpl(2643, Module.ZH, 170, "Aesch", "An das", "Gemeindesteueramt", "Dorfstrasse 3", "8904", "Aesch", 241, 1330, 1330, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(2644, new VGemeindeImpl(2644, Module.ZH, 170, "Birmensdorf", "An das", "Gemeindesteueramt", "Stallikonerstrasse 9", "8903", "Birmensdorf", 242, 1331, 1331, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(2645, new VGemeindeImpl(2645, Module.ZH, 170, "Dietikon", "An das", "Gemeindesteueramt", "Bremgartenerstrasse 22", "8953", "Dietikon", 243, 1332, 1332, 3, 2, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(2646, new VGemeindeImpl(2646, Module.ZH, 170, "Geroldswil", "An das", "Gemeindesteueramt", "Zentrum Huebwiesen", "8954", "Geroldswil", 244, 1333, 1333, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(2647, new VGemeindeImpl(2647, Module.ZH, 170, "Oberengstringen", "An das", "Gemeindesteueramt", "Zürcherstrasse 125", "8102", "Oberengstringen", 245, 1334, 1334, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(2648, new VGemeindeImpl(2648, Module.ZH, 170, "Oetwil an der Limmat", "An das", "Gemeindesteueramt", "Alte Landstrasse 7", "8955", "Oetwil an der Limmat", 246, 1335, 1335, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(2649, new VGemeindeImpl(2649, Module.ZH, 170, "Schlieren", "An das", "Gemeindesteueramt", "Freiestrasse 6", "8952", "Schlieren", 247, 1336, 1336, 3, 2, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(2650, new VGemeindeImpl(2650, Module.ZH, 170, "Uitikon", "An das", "Gemeindesteueramt", "Zürcherstrasse 55", "8142", "Uitikon", 248, 1337, 1337, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(2651, new VGemeindeImpl(2651, Module.ZH, 170, "Unterengstringen", "An das", "Gemeindesteueramt", "Weiningerstrasse 50", "8103", "Unterengstringen", 249, 1338, 1338, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(2652, new VGemeindeImpl(2652, Module.ZH, 170, "Urdorf", "An das", "Gemeindesteueramt", "Bahnhofstrasse 46", "8902", "Urdorf", 250, 1339, 1339, 3, 2, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		vgemeinden.put(2653, new VGemeindeImpl(2653, Module.ZH, 170, "Weiningen", "An das", "Gemeindesteueramt", "Badenerstrasse 15", "8104", "Weiningen", 251, 1340, 1340, 3, 3, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));

		// Zürich is the only entry in group 171 and the only one passing 1 as the fourteenth
		// argument. It has the highest key, 2654, and the last paired number, 1341. Its seventh
		// argument is an empty string, and its sixth is Steueramt der Stadt Zürich.
		vgemeinden.put(2654, new VGemeindeImpl(2654, Module.ZH, 171, "Zürich", "An das", "Steueramt der Stadt Zürich", "", "8000", "Zürich", 261, 1341, 1341, 3, 1, 0, 0.0, 
				WGemeindenZH.class, GemeindeSteuerFuesseZH.class));
	}
	
	/**
	 * Answers a single lookup straight from the shared map, with no copying or sorting. The result
	 * is the same record instance the map holds, so repeated calls with one id return the
	 * identical object.
	 */
	@Override
	public IVGemeinde getVGemeinde(int id) {
		// The int is boxed to Integer for HashMap.get. Any id without an entry yields null rather
		// than an exception, for example 6, 25 or 2623, so callers must check the result before
		// using it.
		return vgemeinden.get(id);
	}

	/**
	 * Each call builds and sorts a new list of all 170 records. Callers may add, remove or reorder
	 * list elements without touching the map, but the elements are the same record objects the map
	 * stores.
	 */
	public List<IVGemeinde> getVGemeinden() {
		// The ArrayList copy constructor takes the values in HashMap iteration order. That order
		// follows key hashes and table size, not the order of the puts above, which is why the
		// list is sorted next.
		ArrayList<IVGemeinde> retval = new ArrayList<IVGemeinde>(vgemeinden.values());
		// Collections.sort is stable, so records the comparator ranks as equal keep their relative
		// order from the copy step. The ordering itself comes from a fresh VGemeindeComparator
		// built with Field.Name on every call.
		Collections.sort(retval, new VGemeindeComparator(VGemeindeComparator.Field.Name));
		// Returns the sorted list directly; this class keeps no reference to it after the call.
		return retval;
	}
}
