/*
 * Keeps a fixed in-memory table of municipality records for the GR module and serves it through
 * the IVGemeindeProvider lookups. The static initializer fills one class-wide HashMap, keyed by an
 * int id, when the class is first initialized, and the shown code only reads the map after that.
 * getVGemeinde answers single lookups straight from the map. getVGemeinden copies every value into
 * a new list and sorts it by name. Every provider instance shares that one map, so any instance
 * gives the same answers.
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
 * Instances carry no fields of their own; all state is the static table, so creating many
 * providers costs nothing extra and each one sees identical data. Java's class-initialization
 * order does the setup: the field initializer and then the static block complete before any
 * instance method can run on another thread.
 */
public class VGemeindenGR implements IVGemeindeProvider
{
	/**
	 * Keyed by the same int that each record receives as its first constructor argument, so a
	 * lookup by that id returns the record built with it. volatile covers only the reference, and
	 * the HashMap itself has no locking. The shown code never reassigns the field and never writes
	 * to the map after class initialization, and the JVM's class-init lock orders those puts
	 * before later reads from other threads. A method that wrote to the map at run time would
	 * create concurrent HashMap access that this lock does not order.
	 */
	private static volatile HashMap<Integer, IVGemeinde> vgemeinden = new HashMap<Integer, IVGemeinde>();

	/**
	 * Answers from the shared map in one hash lookup. The int is autoboxed to Integer, which
	 * matches the key type, so equals and hashCode find the entry. An id that no line of the
	 * static block registers yields null, not an exception: getVGemeinde(1291) returns the first
	 * record, but getVGemeinde(1304) returns null because the table jumps from 1303 to 1305.
	 * Callers must check for null before using the result.
	 */
	@Override
	public IVGemeinde getVGemeinde(int id)
	{
		return vgemeinden.get(id);
	}

	/**
	 * Builds a new list on every call, so a caller can add, remove or reorder its elements without
	 * touching the shared map. The elements are the same record objects the map holds, not copies.
	 * Each call costs a full copy plus an O(n log n) sort over all n entries, so callers that need
	 * the list often pay that cost each time.
	 */
	public List<IVGemeinde> getVGemeinden()
	{
		// values() is a view in HashMap iteration order, which follows hash buckets and capacity,
		// not the order of the puts in the static block. Copying it into an ArrayList takes a
		// snapshot, so the sort below rearranges an independent array and leaves the map
		// untouched.
		ArrayList<IVGemeinde> retval = new ArrayList<IVGemeinde>(vgemeinden.values());
		// The order comes from VGemeindeComparator with Field.Name. Collections.sort is stable, so
		// records the comparator ranks equal keep their relative order from the values() copy,
		// which is hash order, not source order. The compiler turns the Unicode escapes in the
		// name literals into the actual characters, so the comparator sees those characters, not
		// escape text. On an empty map the sort does nothing and an empty list is returned.
		Collections.sort(retval, new VGemeindeComparator(VGemeindeComparator.Field.Name));
		return retval;
	}

	/**
	 * Java runs static initializers top to bottom, so the map is already assigned on its
	 * declaration line before the first put here. HashMap.put replaces any earlier value for an
	 * equal key, so a repeated id would keep only the later line, with no error. If any
	 * VGemeindeImpl constructor call throws, class initialization fails, and later attempts to use
	 * the class raise NoClassDefFoundError instead of returning partial data.
	 */
	static
	{
	// Every put here follows one pattern: the map key, then a VGemeindeImpl built from eighteen
	// positional arguments. They are the same id, Module.GR, an int from 95 to 105, six strings,
	// six ints (called the trailing ints in the notes below), the double 0.0 and two Class
	// literals. On every line the first constructor argument equals the key, so changing an id
	// means editing both numbers. If they drift apart, getVGemeinde(key) returns a record whose
	// own id differs from the one asked for.
	vgemeinden.put(1291, new VGemeindeImpl(1291,Module.GR,95,"Alvaschein","Gemeindesteueramt","","Veia Principala 37","7451","Alvaschein",3501,354,354,12,3,503,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	// The two Class literals at the end hand over Class objects only. Evaluating a class literal
	// does not initialize that class, so their static initializers run only when something later
	// uses them. WGemeindenGR is named without an import, so it resolves to this same package, the
	// one the second literal spells out in full. Every line here passes these same two classes.
	vgemeinden.put(1292, new VGemeindeImpl(1292,Module.GR,95,"Mon","Gemeindesteueramt","","","7458","Mon",3502,355,355,12,3,598,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	// On every line of this table the second and third trailing ints are equal, here 356 and 356,
	// and the double argument is always 0.0. The constructor receives them as separate values, so
	// changing one of the pair does not change the other.
	vgemeinden.put(1293, new VGemeindeImpl(1293,Module.GR,95,"Mutten","Gemeindekanzlei","Gemeindehaus","","7431","Mutten",3503,356,356,12,3,602,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1294, new VGemeindeImpl(1294,Module.GR,95,"Stierva","Gemeindesteueramt","Gemeindehaus","Postfach 55","7459","Stierva",3504,357,357,12,3,676,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1295, new VGemeindeImpl(1295,Module.GR,95,"Tiefencastel","Gemeindesteueramt","Tgesa communala","Veia baselgia 57","7450","Tiefencastel",3505,358,358,12,3,691,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1296, new VGemeindeImpl(1296,Module.GR,95,"Vaz/Obervaz","Gemeindesteueramt","Steuerverwaltung","Plam dil Roisch 2","7078","Lenzerheide",3506,359,359,12,3,709,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1297, new VGemeindeImpl(1297,Module.GR,95,"Alvaneu","Gemeindesteueramt","","","7492","Alvaneu",3511,360,360,12,3,502,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1298, new VGemeindeImpl(1298,Module.GR,95,"Brienz/Brinzauls","Gemeindesteueramt","","","7084","Brienz/Brinzauls",3512,361,361,12,3,519,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1299, new VGemeindeImpl(1299,Module.GR,95,"Lantsch/Lenz","Gemeindesteueramt","","Voia Principala 90","7083","Lantsch/Lenz",3513,362,362,12,3,575,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1300, new VGemeindeImpl(1300,Module.GR,95,"Schmitten (GR)","Gemeindesteueramt","","Hauptstrasse 65","7493","Schmitten (GR)",3514,363,363,12,3,660,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	// Eleven records carry 395 as second and third trailing int and 610 as sixth trailing int:
	// 1301, 1332, 1334, 1335, 1336, 1338, 1341, 1342, 1343, 3308 and 3309. Their first trailing
	// ints differ, 3515 here against 3618 for 1332 and 3594 for 1334, except that 3308 and 3309
	// repeat 3515. That value is therefore not unique, and only the id works as the key.
	vgemeinden.put(1301, new VGemeindeImpl(1301,Module.GR,97,"Lumnezia (Surcasti)","Uffeci da taglia","","Cadruvi 8","7472","Cumbel",3515,395,395,12,3,610,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1302, new VGemeindeImpl(1302,Module.GR,95,"Berg\u00fcn/Bravuogn","Gemeindesteueramt","","Oberdorf 110","7482","Berg\u00fcn",3521,365,365,12,3,512,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1303, new VGemeindeImpl(1303,Module.GR,95,"Filisur","Gemeindesteueramt","Gemeindehaus","","7477","Filisur",3522,366,366,12,3,549,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	// The id sequence skips 1304 between the previous line and this one. Ids in this table are
	// sparse, so they cannot serve as list positions, and a lookup for a skipped number returns
	// null.
	vgemeinden.put(1305, new VGemeindeImpl(1305,Module.GR,95,"Bivio","Gemeindesteueramt","Gemeindekanzlei","Julierstrasse 5","7457","Bivio",3531,368,368,12,3,514,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1306, new VGemeindeImpl(1306,Module.GR,95,"Cunter","Gemeindesteueramt","","","7452","Cunter",3532,369,369,12,3,538,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1307, new VGemeindeImpl(1307,Module.GR,95,"Marmorera","Gemeindesteueramt","","","7456","Marmorera",3533,370,370,12,3,590,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1308, new VGemeindeImpl(1308,Module.GR,95,"Mulegns","Gemeindesteueramt","","","7455","Mulegns",3534,371,371,12,3,600,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1309, new VGemeindeImpl(1309,Module.GR,95,"Riom-Parsonz","Gemeindesteueramt","Postfach","","7463","Riom",3536,372,372,12,3,625,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1310, new VGemeindeImpl(1310,Module.GR,95,"Salouf","Gemeindesteueramt","","Veia Principala 27","7462","Salouf",3538,373,373,12,3,637,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1311, new VGemeindeImpl(1311,Module.GR,95,"Savognin","Gemeindesteueramt","Gemeindekanzlei","","7460","Savognin",3539,374,374,12,3,651,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1312, new VGemeindeImpl(1312,Module.GR,95,"Sur","Gemeindesteueramt","","","7456","Sur",3540,375,375,12,3,679,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1313, new VGemeindeImpl(1313,Module.GR,95,"Tinizong-Rona","Gemeindesteueramt","","","7453","Tinizong",3541,376,376,12,3,692,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1314, new VGemeindeImpl(1314,Module.GR,96,"Brusio","Ufficio fiscale comunale","Casa comunale","","7743","Brusio",3551,377,377,12,2,520,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1315, new VGemeindeImpl(1315,Module.GR,96,"Poschiavo","Ufficio fiscale comunale","","Via da Clalt 301","7742","Poschiavo",3561,378,378,12,2,617,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	// This record shares 382 as second and third trailing int with 1319, 1321, 1323, 1324, 1325,
	// 1328, 1329, 1333, 1346, 1347 and 1348. Each of them keeps its own first and sixth trailing
	// int, for example 3571 and 530 here against 3574 and 565 for 1319. Grouping records by the
	// 382 value therefore gathers twelve distinct ids.
	vgemeinden.put(1316, new VGemeindeImpl(1316,Module.GR,97,"Ilanz (Castrisch)","Gemeindesteueramt","","Plazza Cumin 9","7130","Ilanz",3571,382,382,12,3,530,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1317, new VGemeindeImpl(1317,Module.GR,97,"Falera","Uffeci communal da taglia","Caum postal 67","Via Principala 45c","7153","Falera",3572,380,380,12,3,546,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1318, new VGemeindeImpl(1318,Module.GR,97,"Mundaun","Gemeindeverwaltung","Via Culpina 4","","7137","Flond",3617,381,381,12,3,607,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1319, new VGemeindeImpl(1319,Module.GR,97,"Ilanz","Gemeindesteueramt","","Plazza Cumin 9","7130","Ilanz",3574,382,382,12,3,565,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1320, new VGemeindeImpl(1320,Module.GR,97,"Laax","Uffeci da taglia","Gemeindesteueramt","Postfach 16","7031","Laax GR 1",3575,383,383,12,3,571,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1321, new VGemeindeImpl(1321,Module.GR,97,"Ilanz (Ladir)","Gemeindesteueramt","","Plazza Cumin 9","7130","Ilanz",3576,382,382,12,3,572,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	// Unlike the records listed at 1316, this one carries 385 instead of 382 as second and third
	// trailing int. Code that groups records by that value puts 1322 apart from them, even though
	// its name has the same prefix.
	vgemeinden.put(1322, new VGemeindeImpl(1322,Module.GR,97,"Ilanz (Luven)","Gemeindesteueramt","","","7141","Luven",3577,385,385,12,3,583,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1323, new VGemeindeImpl(1323,Module.GR,97,"Ilanz (Pitasch)","Gemeindesteueramt","","Plazza Cumin 9","7130","Ilanz",3578,382,382,12,3,614,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1324, new VGemeindeImpl(1324,Module.GR,97,"Ilanz (Riein)","Gemeindesteueramt","","Plazza Cumin 9","7130","Ilanz",3579,382,382,12,3,624,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1325, new VGemeindeImpl(1325,Module.GR,97,"Ilanz (Ruschein)","Gemeindesteueramt","","Plazza Cumin 9","7130","Ilanz",3580,382,382,12,3,633,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1326, new VGemeindeImpl(1326,Module.GR,97,"Sagogn","Gemeindesteueramt","","Via Vitg dado 27","7152","Sagogn",3581,389,389,12,3,636,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1327, new VGemeindeImpl(1327,Module.GR,97,"Schluein","Gemeindesteueramt","","Via Veglia 11","7151","Schluein",3582,390,390,12,3,659,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1328, new VGemeindeImpl(1328,Module.GR,97,"Ilanz (Schnaus)","Gemeindesteueramt","Plazza Cumin 9","","7130","Ilanz",3583,382,382,12,3,661,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1329, new VGemeindeImpl(1329,Module.GR,97,"Ilanz (Sevgein)","Gemeindesteueramt","","Plazza Cumin 9","7130","Ilanz",3584,382,382,12,3,666,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	// Ids 1330 and 1331 are skipped before this line, so getVGemeinde returns null for both. This
	// record belongs to the eleven sharing 395 and 610, with 3618 as its own first trailing int.
	vgemeinden.put(1332, new VGemeindeImpl(1332,Module.GR,97,"Lumnezia (Cumbel)","Uffeci da taglia","","Cadruvi 8","7142","Cumbel",3618,395,395,12,3,610,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1333, new VGemeindeImpl(1333,Module.GR,97,"Ilanz (Duvin)","Gemeindesteueramt","","Plazza Cumin 9","7130","Ilanz",3593,382,382,12,3,543,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1334, new VGemeindeImpl(1334,Module.GR,97,"Lumnezia (Degen)","Uffeci da taglia","","Cadruvi 8","7142","Cumbel",3594,395,395,12,3,610,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1335, new VGemeindeImpl(1335,Module.GR,97,"Lumnezia (Lumbrein)","Uffeci da taglia","","Cadruvi 8","7142","Cumbel",3595,395,395,12,3,610,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1336, new VGemeindeImpl(1336,Module.GR,97,"Lumnezia (Morissen)","Uffeci da taglia","","Cadruvi 8","7142","Cumbel",3596,395,395,12,3,610,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1337, new VGemeindeImpl(1337,Module.GR,97,"St. Martin","Gemeindesteueramt","c/o Gemeindeverwaltung Vals","","7132","Vals",3598,403,403,12,3,646,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1338, new VGemeindeImpl(1338,Module.GR,97,"Lumnezia (Camuns)","Uffeci da taglia","","Cadruvi 8","7142","Cumbel",3599,395,395,12,3,610,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	// The sequence skips 1339 here (1338 is followed by 1340), another id for which getVGemeinde
	// returns null.
	vgemeinden.put(1340, new VGemeindeImpl(1340,Module.GR,97,"Vals","Gemeindesteueramt","Gemeindekanzlei","","7132","Vals",3603,403,403,12,3,707,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1341, new VGemeindeImpl(1341,Module.GR,97,"Lumnezia (Vignogn)","Uffeci da taglia","","Cadruvi 8","7142","Cumbel",3604,395,395,12,3,610,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1342, new VGemeindeImpl(1342,Module.GR,97,"Lumnezia (Vella)","Uffeci da taglia","","Cadruvi 8","7142","Cumbel",3605,395,395,12,3,610,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1343, new VGemeindeImpl(1343,Module.GR,97,"Lumnezia (Vrin)","Uffeci da taglia","","Cadruvi 8","7142","Cumbel",3606,395,395,12,3,610,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1345, new VGemeindeImpl(1345,Module.GR,97,"Obersaxen","Gemeindesteueramt","","Meierhof 44A","7134","Obersaxen",3612,408,408,12,3,604,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1346, new VGemeindeImpl(1346,Module.GR,97,"Ilanz (Pigniu)","Gemiendesteueramt","","Plazza Cumin 9","7130","Ilanz",3613,382,382,12,3,613,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1347, new VGemeindeImpl(1347,Module.GR,97,"Ilanz (Rueun)","Gemeindesteueramt","","Plazza Cumin 9","7130","Ilanz",3614,382,382,12,3,632,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1348, new VGemeindeImpl(1348,Module.GR,97,"Ilanz (Siat)","Gemeindesteueramt","","Plazza Cumin 9","7130","iLANZ",3615,382,382,12,3,667,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1349, new VGemeindeImpl(1349,Module.GR,97,"Vuorz/Waltensburg","Gemeindesteueramt","Gemeindekanzlei","","7158","Vuorz/Waltensburg",3616,412,412,12,3,716,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1350, new VGemeindeImpl(1350,Module.GR,98,"Almens","Gemeindesteueramt","","","7416","Almens",3631,422,422,12,3,501,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	// Four records, 1351, 1358, 1360 and 1361, share 3671 as first trailing int and 701 as sixth.
	// They differ only in the second and third trailing int (423, 430, 432 and 433) and in their
	// strings. Looking any of them up by id returns a separate object, even though the first and
	// sixth trailing ints give no way to tell them apart.
	vgemeinden.put(1351, new VGemeindeImpl(1351,Module.GR,98,"Tomils (Feldis/Veulden)","Gemeindesteueramt","Kanzlei","","7418","Tomils",3671,423,423,12,3,701,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1352, new VGemeindeImpl(1352,Module.GR,98,"F\u00fcrstenau","Gemeindesteueramt","","","7414","F\u00fcrstenau",3633,424,424,12,3,557,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1353, new VGemeindeImpl(1353,Module.GR,98,"Paspels","Gemeindesteueramt","Gemeindehaus","","7417","Paspels",3634,425,425,12,3,608,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1354, new VGemeindeImpl(1354,Module.GR,98,"Pratval","Gemeindesteueramt","Gemeindehaus","","7415","Pratval",3635,426,426,12,3,619,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1355, new VGemeindeImpl(1355,Module.GR,98,"Rodels","Gemeindesteueramt","","","7415","Rodels",3636,427,427,12,3,626,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1356, new VGemeindeImpl(1356,Module.GR,98,"Rothenbrunnen","Gemeindesteueramt","","Pro Sut 7","7405","Rothenbrunnen",3637,428,428,12,3,630,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1357, new VGemeindeImpl(1357,Module.GR,98,"Scharans","Gemeindesteueramt","Gemeindehaus","","7412","Scharans",3638,429,429,12,3,654,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1358, new VGemeindeImpl(1358,Module.GR,98,"Tomils (Scheid)","Gemeindesteueramt","","","7419","Tomils (Scheid)",3671,430,430,12,3,701,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1359, new VGemeindeImpl(1359,Module.GR,98,"Sils Im Domleschg","Gemeindesteueramt","","Ausserdorf 9","7411","Sils Im Domleschg",3640,431,431,12,3,668,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1360, new VGemeindeImpl(1360,Module.GR,98,"Tomils (Trans)","Gemeindesteueramt","Kanzlei","","7418","Tomils",3671,432,432,12,3,701,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1361, new VGemeindeImpl(1361,Module.GR,98,"Tomils","Gemeindesteueramt","Kanzlei","","7418","Tomils",3671,433,433,12,3,701,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	// This record and 3376 pass identical trailing ints (3672, 413, 413, 12, 3, 627), the same
	// group value 97 and the same office strings. Only the id and the first string differ, so the
	// two lookups return two objects that agree on every number but the id.
	vgemeinden.put(1362, new VGemeindeImpl(1362,Module.GR,97,"Safiental (Safien/Tenna/Versam)","Gemeindesteueramt","","Talstrasse 5c","7107","Safien Platz",3672,413,413,12,3,627,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1364, new VGemeindeImpl(1364,Module.GR,98,"Cazis","Gemeindesteueramt","","Oberdorf 35","7408","Cazis",3661,434,434,12,3,532,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1365, new VGemeindeImpl(1365,Module.GR,98,"Flerden","Gemeindesteueramt","","","7426","Flerden",3662,435,435,12,3,551,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1366, new VGemeindeImpl(1366,Module.GR,98,"Masein","Gemeindesteueramt","","","7425","Masein",3663,436,436,12,3,591,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	// Ids 1367 through 1370 are absent between 1366 and this line, so all four lookups return
	// null.
	vgemeinden.put(1371, new VGemeindeImpl(1371,Module.GR,98,"Thusis","Gemeindesteueramt","Rathaus","","7430","Thusis",3668,441,441,12,3,690,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1372, new VGemeindeImpl(1372,Module.GR,98,"Tschappina","Gemeindesteueramt","Gemeindekanzlei","","7428","Tschappina",3669,442,442,12,3,697,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1373, new VGemeindeImpl(1373,Module.GR,98,"Urmein","Gemeindesteueramt","","","7427","Urmein",3670,443,443,12,3,704,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1374, new VGemeindeImpl(1374,Module.GR,98,"Avers","Gemeindesteueramt","Gemeindekanzlei","","7447","Cresta (Avers)",3681,444,444,12,3,511,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	// 1375, 1377, 1378 and 3084 all carry 448 as second and third trailing int. 1375 and 1377 also
	// pass the same four strings after the first one, while 1378 and 3084 pass empty ones there.
	// Their first trailing ints are 3691, 3693 and 3694, the last shared by 1378 and 3084.
	vgemeinden.put(1375, new VGemeindeImpl(1375,Module.GR,98,"Hinterrhein","Steueramt","c/o Gemeindekanzlei Spl\u00fcgen","Oberdorf","7435","Spl\u00fcgen",3691,448,448,12,3,562,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1377, new VGemeindeImpl(1377,Module.GR,98,"Nufenen","Steueramt","c/o Gemeindekanzlei Spl\u00fcgen","Oberdorf","7435","Spl\u00fcgen",3693,448,448,12,3,603,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1378, new VGemeindeImpl(1378,Module.GR,98,"Spl\u00fcgen","Gemeindesteueramt","","","7435","Spl\u00fcgen",3694,448,448,12,3,674,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1379, new VGemeindeImpl(1379,Module.GR,98,"Sufers","Gemeindesteueramt","","","7434","Sufers",3695,449,449,12,3,678,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1380, new VGemeindeImpl(1380,Module.GR,98,"Andeer","Gemeindesteueramt","","Veia da Scola 36","7440","Andeer",3701,450,450,12,3,504,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1382, new VGemeindeImpl(1382,Module.GR,98,"Donat","Gemeindesteueramt","","Farden 40","7433","Donat",3705,452,452,12,3,542,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1385, new VGemeindeImpl(1385,Module.GR,98,"Ferrera","Gemeindesteueramt","Schulhaus","","7444","Ferrera",3713,455,455,12,3,525,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1386, new VGemeindeImpl(1386,Module.GR,98,"Lohn (GR)","Gemeindesteueramt","","","7433","Lohn (GR)",3707,456,456,12,3,578,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1387, new VGemeindeImpl(1387,Module.GR,98,"Mathon","Gemeindesteueramt","","","7433","Mathon",3708,457,457,12,3,593,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1390, new VGemeindeImpl(1390,Module.GR,98,"Rongellen","Gemeindesteueramt","","","7430","Rongellen",3711,460,460,12,3,628,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1391, new VGemeindeImpl(1391,Module.GR,98,"Zillis","Gemeindesteueramt","Gemeindekanzlei","","7432","Zillis",3712,461,461,12,3,719,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	// From here the group value moves from 98 to 99 and the fifth trailing int from 3 to 2. Across
	// the whole table the fifth trailing int takes only the values 0, 1, 2 and 3.
	vgemeinden.put(1392, new VGemeindeImpl(1392,Module.GR,99,"Bonaduz","Gemeindesteueramt","Postfach 143","","7402","Bonaduz",3721,462,462,12,2,515,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1393, new VGemeindeImpl(1393,Module.GR,99,"Domat/Ems","Gemeindesteueramt","Tircal 11","","7013","Domat/Ems",3722,463,463,12,2,541,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1394, new VGemeindeImpl(1394,Module.GR,99,"Rh\u00e4z\u00fcns","Gemeindesteueramt","Gemeindehaus","","7403","Rh\u00e4z\u00fcns",3723,464,464,12,2,623,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1395, new VGemeindeImpl(1395,Module.GR,99,"Felsberg","Gemeindesteueramt","Rathaus","Postfach 163","7012","Felsberg",3731,465,465,12,2,547,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1396, new VGemeindeImpl(1396,Module.GR,99,"Flims","Gemeindesteueramt","Via dil Casti 2","","7017","Flims",3732,466,466,12,2,552,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1397, new VGemeindeImpl(1397,Module.GR,99,"Tamins","Gemeindesteueramt","","Aligstrasse 1","7015","Tamins",3733,467,467,12,2,684,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1398, new VGemeindeImpl(1398,Module.GR,99,"Trin","Gemeindesteueramt","Gemeindehaus","","7014","Trin",3734,468,468,12,2,695,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	// Records 1399 through 1410 pass group value 100 with fifth trailing int 2. The same group
	// value comes back later for 1444 through 1449, which appear after the group-102 records, so
	// the group values do not rise steadily with the id.
	vgemeinden.put(1399, new VGemeindeImpl(1399,Module.GR,100,"Ardez","Gemeindesteueramt","","Arfusch 166","7546","Ardez",3741,469,469,12,2,506,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1400, new VGemeindeImpl(1400,Module.GR,100,"Guarda","Gemeindesteueramt","","","7545","Guarda",3742,470,470,12,2,560,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1401, new VGemeindeImpl(1401,Module.GR,100,"Lavin","Gemeindesteueramt","Chancellaria","","7543","Lavin",3743,471,471,12,2,576,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1402, new VGemeindeImpl(1402,Module.GR,100,"Susch","Gemeindesteueramt","Uffizi d'impostas","Center cum\u00fcnal Muglinas","7542","Susch",3744,472,472,12,2,683,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1403, new VGemeindeImpl(1403,Module.GR,100,"Tarasp","Gemeindesteueramt","Gemeindekanzlei","","7553","Tarasp",3745,473,473,12,2,685,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1404, new VGemeindeImpl(1404,Module.GR,100,"Zernez","Administraziun cum\u00fcnala d'impostas","Center cum\u00fcnal","","7530","Zernez",3746,474,474,12,2,718,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1405, new VGemeindeImpl(1405,Module.GR,100,"Valsot","Uffizi d'impostas","Poz 86","","7556","Ramosch",3764,475,475,12,2,642,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1406, new VGemeindeImpl(1406,Module.GR,100,"Samnaun","Gemeindesteueramt","","Kirchweg 25","7562","Samnaun-Compatsch",3752,476,476,12,2,639,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1408, new VGemeindeImpl(1408,Module.GR,100,"Ftan","Gemeindesteueramt","","","7551","Ftan",3761,478,478,12,2,554,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1409, new VGemeindeImpl(1409,Module.GR,100,"Scuol","Gemeindesteueramt","Gemeindehaus","","7550","Scuol",3762,479,479,12,2,662,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1410, new VGemeindeImpl(1410,Module.GR,100,"Sent","Gemeindesteueramt","","","7554","Sent",3763,480,480,12,2,665,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	// Ids 1411 through 1415 are skipped between 1410 and this record, and 1422 is skipped a few
	// lines below, so lookups for those six ids return null.
	vgemeinden.put(1416, new VGemeindeImpl(1416,Module.GR,101,"Bever","Gemeindesteueramt","Fuschigna 4","Postfach 18","7502","Bever",3781,492,492,12,2,513,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1417, new VGemeindeImpl(1417,Module.GR,101,"Celerina","Gemeindesteueramt","","Via Maistra 97","7505","Celerina",3782,493,493,12,2,658,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1418, new VGemeindeImpl(1418,Module.GR,101,"Madulain","Gemeindesteueramt","","","7523","Madulain",3783,494,494,12,2,585,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1419, new VGemeindeImpl(1419,Module.GR,101,"Pontresina","Gemeindesteueramt","Via da Mulin 7","Postfach 79","7504","Pontresina",3784,495,495,12,2,615,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1420, new VGemeindeImpl(1420,Module.GR,101,"La Punt Chamues-ch","Gemeindesteueramt","Gemeindehaus","Via Cum\u00fcnela 43","7522","La Punt Chamues-ch",3785,496,496,12,2,621,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1421, new VGemeindeImpl(1421,Module.GR,101,"Samedan","Gemeindesteueramt","Gemeindehaus","Plazzet 4","7503","Samedan",3786,497,497,12,2,638,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1423, new VGemeindeImpl(1423,Module.GR,101,"S-chanf","Gemeindesteueramt","","","7525","S-chanf",3788,499,499,12,2,653,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1424, new VGemeindeImpl(1424,Module.GR,101,"Sils im Engadin/Segl","Gemeindevorstand","Chesa Cum\u00fcnela","","7514","Sils im Engadin/Segl",3789,500,500,12,2,669,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1425, new VGemeindeImpl(1425,Module.GR,101,"Silvaplana","Gemeindesteueramt","Gemeindehaus","","7513","Silvaplana",3790,501,501,12,2,670,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1426, new VGemeindeImpl(1426,Module.GR,101,"Zuoz","Gemeindesteueramt","Gemeindehaus","","7524","Zuoz",3791,502,502,12,2,721,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	// Group value 102 pairs with fifth trailing int 1 on records 1427 to 1443 and 3277. 3251
	// carries 102 but passes 0 there, so the two values are independent arguments and neither is
	// computed from the other.
	vgemeinden.put(1427, new VGemeindeImpl(1427,Module.GR,102,"Arvigo","Ufficio fiscale comunale","Cancelleria intercomunale","","6543","Arvigo",3801,503,503,12,1,508,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1428, new VGemeindeImpl(1428,Module.GR,102,"Braggio","Ufficio fiscale comunale","Cancelleria intercomunale","","6543","Arvigo",3803,504,504,12,1,517,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1429, new VGemeindeImpl(1429,Module.GR,102,"Buseno","Ufficio fiscale comunale","","","6542","Buseno",3804,505,505,12,1,521,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1430, new VGemeindeImpl(1430,Module.GR,102,"Castaneda","Ufficio fiscale comunale","","","6540","Castaneda",3805,506,506,12,1,526,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1431, new VGemeindeImpl(1431,Module.GR,102,"Cauco","Ufficio fiscale comunale","Cancelleria intercomunale","","6543","Arvigo",3806,503,503,12,1,531,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1432, new VGemeindeImpl(1432,Module.GR,102,"Rossa","Ufficio fiscale comunale","","","6548","Rossa",3808,508,508,12,1,629,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1433, new VGemeindeImpl(1433,Module.GR,102,"Santa Maria in Calanca","Ufficio fiscale comunale","","","6541","Santa Maria in Calanca",3810,509,509,12,1,644,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1435, new VGemeindeImpl(1435,Module.GR,102,"Lostallo","Ufficio fiscale comunale","Casa comunale","Casella postale 160","6558","Lostallo",3821,511,511,12,1,579,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1436, new VGemeindeImpl(1436,Module.GR,102,"Mesocco","Ufficio fiscale","Crimeo","","6563","Mesocco",3822,512,512,12,1,596,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1437, new VGemeindeImpl(1437,Module.GR,102,"Soazza","Ufficio fiscale comunale","Casa comunale","","6562","Soazza",3823,513,513,12,1,671,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1438, new VGemeindeImpl(1438,Module.GR,102,"Cama","Ufficio fiscale comunale","Municipio","","6557","Cama",3831,514,514,12,1,523,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1439, new VGemeindeImpl(1439,Module.GR,102,"Grono","Ufficio comunale delle imposte di","Casella postale","","6537","Grono",3832,515,515,12,1,558,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1440, new VGemeindeImpl(1440,Module.GR,102,"Leggia","Ufficio fiscale comunale","Casa comunale","","6556","Leggia",3833,516,516,12,1,577,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1441, new VGemeindeImpl(1441,Module.GR,102,"Roveredo (GR)","Ufficio fiscale comunale","Municipio","","6535","Roveredo (GR)",3834,517,517,12,1,631,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1442, new VGemeindeImpl(1442,Module.GR,102,"San Vittore","Ufficio fiscale comunale","Casa comunale","","6534","San Vittore",3835,518,518,12,1,649,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1443, new VGemeindeImpl(1443,Module.GR,102,"Verdabbio","Ufficio fiscale comunale","","","6538","Verdabbio",3836,519,519,12,1,710,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	// Records 1444 to 1449 share group value 100, the same office strings, 3847 as first trailing
	// int and 601 as sixth. 1444 through 1448 also share 483 as second and third trailing int,
	// while 1449 passes 486. So among these six ids only that pair of ints and the first string
	// tell them apart.
	vgemeinden.put(1444, new VGemeindeImpl(1444,Module.GR,100,"Val M\u00fcstair (Fuldera)","Cum\u00fcn da","Uffizi d'impostas","Forum","7537","M\u00fcstair",3847,483,483,12,2,601,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1445, new VGemeindeImpl(1445,Module.GR,100,"Val M\u00fcstair (L\u00fc)","Cum\u00fcn da","Uffizi d'impostas","Forum","7537","M\u00fcstair",3847,483,483,12,2,601,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1446, new VGemeindeImpl(1446,Module.GR,100,"Val M\u00fcstair","Cum\u00fcn da","Uffizi d'impostas","Forum","7537","M\u00fcstair",3847,483,483,12,2,601,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1447, new VGemeindeImpl(1447,Module.GR,100,"Val M\u00fcstair (Sta. Maria V.M.)","Cum\u00fcn da","Uffizi d'impostas","Forum","7537","M\u00fcstair",3847,483,483,12,2,601,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1448, new VGemeindeImpl(1448,Module.GR,100,"Val M\u00fcstair (Tschierv)","Cum\u00fcn da","Uffizi d'impostas","Forum","7537","M\u00fcstair",3847,483,483,12,2,601,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1449, new VGemeindeImpl(1449,Module.GR,100,"Val M\u00fcstair (Valchava)","Cum\u00fcn da","Uffizi d'impostas","Forum","7537","M\u00fcstair",3847,486,486,12,2,601,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	// Six records, 1450, 3092, 3093, 3094, 3095 and 3291, share 3851 as first trailing int, 520 as
	// second and third, and 539 as sixth. 1450 passes 2 as fifth trailing int, while the other
	// five pass 0.
	vgemeinden.put(1450, new VGemeindeImpl(1450,Module.GR,103,"Davos-Dorf/Wolfgang/Laret","Steuerverwaltung Landschaft","Rathaus","","7270","Davos Platz",3851,520,520,12,2,539,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1451, new VGemeindeImpl(1451,Module.GR,103,"Fideris","Gemeindesteueramt","Schulhaus","","7235","Fideris",3861,521,521,12,2,548,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1452, new VGemeindeImpl(1452,Module.GR,103,"Furna","Gemeindesteueramt","","","7232","Furna",3862,522,522,12,2,556,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1453, new VGemeindeImpl(1453,Module.GR,103,"Jenaz","Gemeindesteueramt","","","7233","Jenaz",3863,523,523,12,2,567,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1454, new VGemeindeImpl(1454,Module.GR,103,"Klosters","Gemeindesteueramt","Rathaus","","7250","Klosters",3871,524,524,12,2,569,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1455, new VGemeindeImpl(1455,Module.GR,103,"Conters im Pr\u00e4ttigau","Gemeindesteueramt","","","7241","Conters im Pr\u00e4ttigau",3881,525,525,12,2,536,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1456, new VGemeindeImpl(1456,Module.GR,103,"K\u00fcblis","Gemeindesteueramt","Rathaus","","7240","K\u00fcblis",3882,526,526,12,2,570,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1457, new VGemeindeImpl(1457,Module.GR,103,"Saas Im Pr\u00e4ttigau","Gemeindesteueramt","Gemeindehaus","","7247","Saas",3883,527,527,12,2,634,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1458, new VGemeindeImpl(1458,Module.GR,103,"Luzein","Gemeindesteueramt","Gemeindehaus","","7242","Luzein",3891,528,528,12,2,584,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1460, new VGemeindeImpl(1460,Module.GR,103,"St. Ant\u00f6nien","Gemeindesteueramt","","","7246","St. Ant\u00f6nien",3893,530,530,12,2,641,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	// This record and 3286 pass the same trailing ints except the fourth: 3901, 531, 531, 12, 1,
	// 533 here against 3901, 531, 531, 531, 1, 533 there. The value 531 also appears as second and
	// third trailing int, so a search for 531 matches by different positions on different lines.
	vgemeinden.put(1461, new VGemeindeImpl(1461,Module.GR,104,"Chur","Steuerverwaltung der Stadt","Masanserstrasse 2","Postfach 64","7002","Chur",3901,531,531,12,1,533,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1462, new VGemeindeImpl(1462,Module.GR,104,"Churwalden","Gemeindesteueramt","Rathaus","","7075","Churwalden",3911,532,532,12,1,534,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1466, new VGemeindeImpl(1466,Module.GR,104,"Tschiertschen-Praden","Gemeindesteueramt","Gemeindeverwaltung","","7063","Praden",3932,536,536,12,1,698,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	// The eight records with ids from 1467 to 1476 that pass 537 as second and third trailing int
	// all share 507 as sixth trailing int and the same office strings. Their first trailing ints
	// run from 3921 to 3931 with 3928 and 3930 unused. Ids 1474 and 1463 to 1465 are not in the
	// table.
	vgemeinden.put(1467, new VGemeindeImpl(1467,Module.GR,104,"Arosa","Gemeindesteueramt","Rathaus","","7050","Arosa",3921,537,537,12,1,507,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1468, new VGemeindeImpl(1468,Module.GR,104,"Arosa (Calfreisen)","Gemeindesteueramt","Rathaus","","7050","Arosa",3922,537,537,12,1,507,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1469, new VGemeindeImpl(1469,Module.GR,104,"Arosa (Castiel)","Gemeindesteueramt","Rathaus","","7050","Arosa",3923,537,537,12,1,507,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1470, new VGemeindeImpl(1470,Module.GR,104,"Arosa (Langwies)","Gemeindesteueramt","Rathaus","","7050","Arosa",3924,537,537,12,1,507,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1471, new VGemeindeImpl(1471,Module.GR,104,"Arosa (L\u00fcen)","Gemeindesteueramt","Rathaus","","7050","Arosa",3925,537,537,12,1,507,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1472, new VGemeindeImpl(1472,Module.GR,104,"Maladers","Gemeindesteueramt","","Hinder der Chilcha 81","7026","Maladers",3926,542,542,12,1,587,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1473, new VGemeindeImpl(1473,Module.GR,104,"Arosa (Molinis)","Gemeindesteueramt","Rathaus","","7050","Arosa",3927,537,537,12,1,507,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1475, new VGemeindeImpl(1475,Module.GR,104,"Arosa (Peist)","Gemeindesteueramt","Rathaus","","7050","Arosa",3929,537,537,12,1,507,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1476, new VGemeindeImpl(1476,Module.GR,104,"Arosa (St. Peter-Pagig)","Gemeindesteueramt","Rathaus","","7050","Arosa",3931,537,537,12,1,507,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1477, new VGemeindeImpl(1477,Module.GR,105,"Haldenstein","Gemeindesteueramt","","Schlossweg 4","7023","Haldenstein",3941,547,547,12,2,561,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	// 1478 and 1479 pass identical trailing ints (3955, 548, 548, 12, 2, 573) and identical
	// strings after the first one. So the two lookups return two distinct objects that differ only
	// in id and first string.
	vgemeinden.put(1478, new VGemeindeImpl(1478,Module.GR,105,"Landquart/Igis","Steueramt","Rathaus","","7206","Igis",3955,548,548,12,2,573,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1479, new VGemeindeImpl(1479,Module.GR,105,"Landquart/Igis (Landquart/Mastrils)","Steueramt","Rathaus","","7206","Igis",3955,548,548,12,2,573,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1481, new VGemeindeImpl(1481,Module.GR,105,"Trimmis","Gemeindesteueramt","Rathaus","","7203","Trimmis",3945,551,551,12,2,694,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1482, new VGemeindeImpl(1482,Module.GR,105,"Untervaz","Gemeindesteueramt","Gemeindehaus","","7204","Untervaz",3946,552,552,12,2,702,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1483, new VGemeindeImpl(1483,Module.GR,105,"Zizers","Gemeindesteueramt","Rathaus","","7205","Zizers",3947,553,553,12,2,720,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1484, new VGemeindeImpl(1484,Module.GR,105,"Fl\u00e4sch","Gemeindesteueramt","","","7306","Fl\u00e4sch",3951,554,554,12,2,550,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1485, new VGemeindeImpl(1485,Module.GR,105,"Jenins","Gemeindesteueramt","Rathaus","Postfach 20","7307","Jenins",3952,555,555,12,2,568,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1486, new VGemeindeImpl(1486,Module.GR,105,"Maienfeld","Stadtverwaltung","","Balatrain 1","7304","Maienfeld",3953,556,556,12,2,586,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1487, new VGemeindeImpl(1487,Module.GR,105,"Malans","Gemeindesteueramt","","Dorfplatz 8","7208","Malans",3954,557,557,12,2,588,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	// 1488, 1490 and 1492 share 558 as second and third trailing int and 559 as sixth, with first
	// trailing ints 3961, 3971 and 3973. The value 559 also appears as second and third trailing
	// int of 1489 and 3303, which is another case of one number in different positions.
	vgemeinden.put(1488, new VGemeindeImpl(1488,Module.GR,103,"Gr\u00fcsch","Gemeindesteueramt","","Oberdorf 22","7214","Gr\u00fcsch",3961,558,558,12,2,559,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1489, new VGemeindeImpl(1489,Module.GR,103,"Schiers","Gemeindesteueramt","Rathaus","","7220","Schiers",3962,559,559,12,2,656,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1490, new VGemeindeImpl(1490,Module.GR,103,"Gr\u00fcsch (Fanas)","Gemeindesteueramt","","Oberdorf 22","7214","Gr\u00fcsch",3971,558,558,12,2,559,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1491, new VGemeindeImpl(1491,Module.GR,103,"Seewis im Pr\u00e4ttigau","Gemeindesteueramt","Gemeindehaus","","7212","Seewis im Pr\u00e4ttigau",3972,561,561,12,2,663,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1492, new VGemeindeImpl(1492,Module.GR,103,"Gr\u00fcsch (Valzeina)","Gemeindesteueramt","","Oberdorf 22","7214","Gr\u00fcsch",3973,558,558,12,2,559,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1493, new VGemeindeImpl(1493,Module.GR,97,"Breil/Brigels","Gemeindesteueramt","Casa Sentupada 4","Postfach 61","7165","Breil/Brigels",3981,415,415,12,3,518,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1494, new VGemeindeImpl(1494,Module.GR,97,"Disentis/Must\u00e9r","Gemeindesteueramt","Casa Communala","","7180","Disentis/Must\u00e9r",3982,416,416,12,3,540,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1495, new VGemeindeImpl(1495,Module.GR,97,"Medel/Lucmagn","Gemeindesteueramt","Tgasa Lucmagn","Postfach 25","7184","Curaglia",3983,417,417,12,3,594,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1496, new VGemeindeImpl(1496,Module.GR,97,"Trun (Schlans)","Gemeindesteueramt","Center Communal","Postfach 91","7166","Trun",3984,421,421,12,3,696,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1497, new VGemeindeImpl(1497,Module.GR,97,"Sumvitg","Gemeindesteueramt","Uffeci da taglia","","7175","Sumvitg",3985,419,419,12,3,673,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1498, new VGemeindeImpl(1498,Module.GR,97,"Tujetsch/Sedrun","Gemeindesteueramt","Via Alpsu 62","","7188","Sedrun",3986,420,420,12,3,687,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(1499, new VGemeindeImpl(1499,Module.GR,97,"Trun","Gemeindesteueramt","Center Communal","Postfach 91","7166","Trun",3987,421,421,12,3,696,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	// After 1499 the ids jump to 3083, so everything from 1500 to 3082 returns null. This record
	// and 3284 share 3703, 452 and 528 and differ in the fourth trailing int, 12 here against 531
	// there.
	vgemeinden.put(3083, new VGemeindeImpl(3083,Module.GR,98,"Casti-Wergenstein","Gemeindesteueramt","Farden 40","","7433","Donat",3703,452,452,12,3,528,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	// This record reuses 3694 as first trailing int, 448 and 674 exactly as 1378 does, and also
	// passes the same fifth trailing int 3. Lookups for 1378 and 3084 therefore give records whose
	// numbers match except for the id.
	vgemeinden.put(3084, new VGemeindeImpl(3084,Module.GR,98,"Spl\u00fcgen (Medels im Rheinwald)","Gemeindesteueramt","","","7435","Spl\u00fcgen",3694,448,448,12,3,674,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(3085, new VGemeindeImpl(3085,Module.GR,101,"St. Moritz","Gemeindesteueramt","Rathaus","","7500","St. Moritz",3787,498,498,12,2,647,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	// 3092, 3093 and 3094 (the next lines) and 3095 pass 0 as fifth trailing int, where 1450, with
	// otherwise the same trailing ints, passes 2. Code that branches on that argument treats these
	// records differently from 1450.
	vgemeinden.put(3092, new VGemeindeImpl(3092,Module.GR,103,"Davos-Frauenkirch/Sertig","Steuerverwaltung Landschaft","Rathaus","","7270","Davos Platz",3851,520,520,12,0,539,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(3093, new VGemeindeImpl(3093,Module.GR,103,"Davos-Glaris","Steuerverwaltung Landschaft","Rathaus","","7270","Davos Platz",3851,520,520,12,0,539,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(3094, new VGemeindeImpl(3094,Module.GR,103,"Davos-Monstein","Steuerverwaltung Landschaft","Rathaus","","7270","Davos Platz",3851,520,520,12,0,539,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(3095, new VGemeindeImpl(3095,Module.GR,103,"Davos-Platz/Dischma/Clavadel","Steuerverwaltung Landschaft","Rathaus","","7270","Davos Platz",3851,520,520,12,0,539,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	// This record and 3251 also pass 0 as fifth trailing int, though neither belongs to the 3851
	// records. A zero there therefore does not single out one group of ids.
	vgemeinden.put(3239, new VGemeindeImpl(3239,Module.GR,97,"Andiast","Gemeindesteueramt","","","7158","Waltensburg/Vuorz",3611,407,407,12,0,505,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(3251, new VGemeindeImpl(3251,Module.GR,102,"Selma","Ufficio fiscale comunale","Cancelleria intercomunale","","6543","Arvigo",3811,503,503,12,0,664,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	// 3275, 3278 and 3279 are the only records whose second and third trailing int is above 1000
	// (1644). All three also share 3792 as first trailing int and 509 as sixth.
	vgemeinden.put(3275, new VGemeindeImpl(3275,Module.GR,101,"Bregaglia","Comune di Bregaglia","","casella postale 36","7606","Promontogno",3792,1644,1644,12,2,509,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	// From this id through 3306, and again at 3311, the fourth trailing int is 531. Every other
	// line, including 3275 just above and 3308, 3309, 3312, 3344 and 3376 below, passes 12. In
	// this table that argument takes only these two values.
	vgemeinden.put(3277, new VGemeindeImpl(3277,Module.GR,102,"Arvigo (Landarenca)","Ufficio fiscale comunale","Cancelleria intercomunale","","6543","Arvigo",3801,503,503,531,1,508,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(3278, new VGemeindeImpl(3278,Module.GR,101,"Bregaglia (Casaccia)","Comune di Bregaglia","","casella postale 36","7606","Promontogno",3792,1644,1644,531,2,509,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(3279, new VGemeindeImpl(3279,Module.GR,101,"Bregaglia (Maloja)","Comune di Bregaglia","","casella postale 36","7606","Promontogno",3792,1644,1644,531,2,509,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(3280, new VGemeindeImpl(3280,Module.GR,97,"Breil/Brigels (Danis/Tavanasa)","Gemeindesteueramt","Casa Sentupada 4","Postfach 61","7165","Breil/Brigels",3981,415,415,531,3,518,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(3281, new VGemeindeImpl(3281,Module.GR,97,"Breil/Brigels (Dardin)","Gemeindesteueramt","Casa Sentupada 4","Postfach 61","7165","Breil/Brigels",3981,415,415,531,3,518,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(3282, new VGemeindeImpl(3282,Module.GR,96,"Brusio (Campocologno)","Ufficio fiscale comunale","Casa comunale","","7743","Brusio",3551,377,377,531,2,520,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(3283, new VGemeindeImpl(3283,Module.GR,96,"Brusio (Viano)","Ufficio fiscale comunale","Casa comunale","","7743","Brusio",3551,377,377,531,2,520,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(3284, new VGemeindeImpl(3284,Module.GR,98,"Casti-Wergenstein (Casti)","Gemeindesteueramt","Farden 40","","7433","Donat",3703,452,452,531,3,528,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(3285, new VGemeindeImpl(3285,Module.GR,98,"Cazis (Portein/Pr\u00e4z/Sarn/Tartar)","Gemeindesteueramt","","Oberdorf 35","7408","Cazis",3661,434,434,531,3,532,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(3286, new VGemeindeImpl(3286,Module.GR,104,"Chur (Araschggen)","Steuerverwaltung der Stadt","Masanserstrasse 2","Postfach 64","7002","Chur",3901,531,531,531,1,533,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(3287, new VGemeindeImpl(3287,Module.GR,104,"Churwalden (Malix)","Gemeindesteueramt","Rathaus","","7075","Churwalden",3911,532,532,531,1,534,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(3288, new VGemeindeImpl(3288,Module.GR,104,"Churwalden (Meiersboden)","Gemeindesteueramt","Rathaus","","7075","Churwalden",3911,532,532,531,1,534,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(3289, new VGemeindeImpl(3289,Module.GR,104,"Churwalden (Parpan)","Gemeindesteueramt","Rathaus","","7075","Churwalden",3911,532,532,531,1,534,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(3290, new VGemeindeImpl(3290,Module.GR,104,"Churwalden (Passugg)","Gemeindesteueramt","Rathaus","","7075","Churwalden",3911,532,532,531,1,534,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	// Shares the 3851, 520 and 539 values and the 0 fifth trailing int with 3092 to 3095, and also
	// carries 531 as fourth trailing int. Of the six 3851 records, this is the only one with that
	// combination.
	vgemeinden.put(3291, new VGemeindeImpl(3291,Module.GR,103,"Davos-Wiesen","Steuerverwaltung Landschaft","Rathaus","","7270","Davos-Wiesen",3851,520,520,531,0,539,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(3292, new VGemeindeImpl(3292,Module.GR,103,"Luzein (Buchen/Lunden)","Gemeindesteueramt","Gemeindehaus","","7242","Luzein (Buchen/Lunden)",3891,528,528,531,2,584,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(3293, new VGemeindeImpl(3293,Module.GR,96,"Poschiavo (Angeli Custodi)","Ufficio fiscale comunale","","Via da Clalt 301","7742","Poschiavo",3561,378,378,531,2,617,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(3294, new VGemeindeImpl(3294,Module.GR,96,"Poschiavo (Cologna)","Ufficio fiscale comunale","","Via da Clalt 301","7742","Poschiavo",3561,378,378,531,2,617,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(3295, new VGemeindeImpl(3295,Module.GR,96,"Poschiavo (Le Prese)","Ufficio fiscale comunale","","Via da Clalt 301","7742","Poschiavo",3561,378,378,531,2,617,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(3296, new VGemeindeImpl(3296,Module.GR,96,"Poschiavo (Miralago)","Ufficio fiscale comunale","","Via da Clalt 301","7742","Poschiavo",3561,378,378,531,2,617,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(3298, new VGemeindeImpl(3298,Module.GR,96,"Poschiavo (Pagnoncini)","Ufficio fiscale comunale","","Via da Clalt 301","7742","Poschiavo",3561,378,378,531,2,617,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(3299, new VGemeindeImpl(3299,Module.GR,96,"Poschiavo (Prada)","Ufficio fiscale comunale","","Via da Clalt 301","7742","Poschiavo",3561,378,378,531,2,617,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(3300, new VGemeindeImpl(3300,Module.GR,96,"Poschiavo (San Carlo)","Ufficio fiscale comunale","","Via da Clalt 301","7742","Poschiavo",3561,378,378,531,2,617,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(3301, new VGemeindeImpl(3301,Module.GR,96,"Poschiavo (St. Antonino)","Ufficio fiscale comunale","","Via da Clalt 301","7742","Poschiavo",3561,378,378,531,2,617,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(3302, new VGemeindeImpl(3302,Module.GR,95,"Riom-Parsonz (Parsonz)","Gemeindesteueramt","Postfach","","7463","Riom",3536,372,372,531,3,625,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(3303, new VGemeindeImpl(3303,Module.GR,103,"Schiers (Schuders)","Gemeindesteueramt","Rathaus","","7220","Schiers",3962,559,559,531,2,656,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(3304, new VGemeindeImpl(3304,Module.GR,101,"St. Moritz (Champf\u00e8r)","Gemeindesteueramt","Rathaus","","7500","St. Moritz",3787,498,498,531,2,647,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(3305, new VGemeindeImpl(3305,Module.GR,97,"Sumvitg (Rabius)","Gemeindesteueramt","Uffeci da taglia","","7175","Sumvitg",3985,419,419,531,3,673,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(3306, new VGemeindeImpl(3306,Module.GR,97,"Sumvitg (Surrein)","Gemeindesteueramt","Uffeci da taglia","","7175","Sumvitg",3985,419,419,531,3,673,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	// The fourth trailing int returns to 12 here, after 531 on 3277 to 3306. This record passes
	// the same trailing ints as 1301 (3515, 395, 395, 12, 3, 610). Apart from the id and the first
	// string, lookups for 1301 and 3308 differ in the fifth string (7472 against 7142).
	vgemeinden.put(3308, new VGemeindeImpl(3308,Module.GR,97,"Lumnezia (Suraua/Peiden)","Uffeci da taglia","","Cadruvi 8","7142","Cumbel",3515,395,395,12,3,610,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(3309, new VGemeindeImpl(3309,Module.GR,97,"Lumnezia (Tersnaus)","Uffeci da taglia","","Cadruvi 8","7472","Cumbel",3515,395,395,12,3,610,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	// This record reuses 3515 as first trailing int, like 1301, 3308 and 3309, but passes 364 as
	// second and third trailing int, group value 95 and 531 as fourth trailing int. Matching on
	// the first trailing int alone would therefore join records from different groups.
	vgemeinden.put(3311, new VGemeindeImpl(3311,Module.GR,95,"Surava","Gemeindesteueramt","","","7472","Surava",3515,364,364,531,3,680,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(3312, new VGemeindeImpl(3312,Module.GR,97,"Trun (Zignau)","Gemeindesteueramt","Center Communal","Postfach 91","7166","Trun",3987,421,421,12,3,696,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	vgemeinden.put(3344, new VGemeindeImpl(3344,Module.GR,95,"Tinizong-Rona (Rona)","Gemeindesteueramt","","","7453","Tinizong",3541,376,376,12,3,692,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	// After this last put the block ends and class initialization completes. Other threads that
	// touch the class wait for that, so getVGemeinde and getVGemeinden never serve them a partly
	// filled map. A new record added below this line, still inside the braces, follows the same
	// rules: a unique key that matches the first constructor argument.
	vgemeinden.put(3376, new VGemeindeImpl(3376,Module.GR,97,"Safiental (Valendas)","Gemeindesteueramt","","Talstrasse 5c","7107","Safien Platz",3672,413,413,12,3,627,0.0,WGemeindenGR.class,com.beltavia.tax.data2014.generated.GemeindeSteuerFuesseGR.class));
	}
}
