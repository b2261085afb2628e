/*
 * Holds a fixed table of authority records for the SZ module and answers lookups by numeric id.
 * The static initializer builds one BehoerdeImpl per id and puts it into a shared map when the
 * class is first initialized; get then reads that map and never changes it. Instances carry no
 * state of their own, so every instance of the class sees the same records. Ids not in the table
 * give null rather than an exception, so callers must check the result.
 */
package com.beltavia.tax.data2014.generated;

import com.beltavia.tax.data.IBehoerde;
import com.beltavia.tax.data.IBehoerdenProvider;

import java.util.HashMap;

/**
 * This class encapsulates data for autorities in Canton SZ
 */
public class BehoerdenSZ implements IBehoerdenProvider {

	/**
	 * Shared by all instances and filled only by the static block below; nothing in this class
	 * writes to it afterwards. volatile covers the field reference, not the map contents; the
	 * entries become visible to other threads because the JVM finishes class initialization before
	 * any other thread can use the class. Keys are boxed ids, and each value's first constructor
	 * argument repeats its key, so a record found under 935 was built with 935.
	 */
	private static volatile HashMap<Integer, IBehoerde> data = new HashMap<Integer, IBehoerde>();

	static {
		// Entry order does not matter for lookup, since HashMap.put replaces any earlier value
		// with an equal key; each id here appears once, so no record hides another. Every record
		// passes Module.SZ as the second argument and the same final timestamp string, and id 27
		// stands apart from the block that starts at 935.
		data.put(Integer.valueOf(27), new com.beltavia.tax.data.BehoerdeImpl(27, com.beltavia.tax.components.interfaces.Module.SZ, "Schwyz", "Schwyz", "", "Kantonale Steuerverwaltung", "Postfach 1232", "6431", "", "2014-12-31T00:00:00"));
		// Ids 935 through 964 run without gaps, one per municipality name; a lookup such as
		// get(950) lands on the Alpthal record created a few lines below.
		data.put(Integer.valueOf(935), new com.beltavia.tax.data.BehoerdeImpl(935, com.beltavia.tax.components.interfaces.Module.SZ, "Einsiedeln", "Einsiedeln", "", "Gemeindesteueramt", "Postfach 161", "8840", "", "2014-12-31T00:00:00"));
		data.put(Integer.valueOf(936), new com.beltavia.tax.data.BehoerdeImpl(936, com.beltavia.tax.components.interfaces.Module.SZ, "Gersau", "Gersau", "", "Gemeindeverwaltung", "Bezirkskassieramt", "6442", "", "2014-12-31T00:00:00"));
		data.put(Integer.valueOf(937), new com.beltavia.tax.data.BehoerdeImpl(937, com.beltavia.tax.components.interfaces.Module.SZ, "Feusisberg", "Feusisberg", "", "Gemeindesteueramt", "Postfach 68", "8835", "", "2014-12-31T00:00:00"));
		data.put(Integer.valueOf(938), new com.beltavia.tax.data.BehoerdeImpl(938, com.beltavia.tax.components.interfaces.Module.SZ, "Freienbach", "Freienbach", "", "Gemeindeverwaltung", "Steueramt", "8807", "", "2014-12-31T00:00:00"));
		data.put(Integer.valueOf(939), new com.beltavia.tax.data.BehoerdeImpl(939, com.beltavia.tax.components.interfaces.Module.SZ, "Wollerau", "Wollerau", "", "Gemeindesteueramt", "Roosstr. 23/PF 101", "8832", "", "2014-12-31T00:00:00"));
		data.put(Integer.valueOf(940), new com.beltavia.tax.data.BehoerdeImpl(940, com.beltavia.tax.components.interfaces.Module.SZ, "Küssnacht am Rigi", "Küssnacht am Rigi", "", "Gemeindeverwaltung", "Steueramt", "6403", "", "2014-12-31T00:00:00"));
		data.put(Integer.valueOf(941), new com.beltavia.tax.data.BehoerdeImpl(941, com.beltavia.tax.components.interfaces.Module.SZ, "Altendorf", "Altendorf", "", "Gemeindesteueramt", "Dorfplatz 3", "8852", "", "2014-12-31T00:00:00"));
		data.put(Integer.valueOf(942), new com.beltavia.tax.data.BehoerdeImpl(942, com.beltavia.tax.components.interfaces.Module.SZ, "Galgenen", "Galgenen", "", "Gemeindeverwaltung", "Steueramt", "8854", "", "2014-12-31T00:00:00"));
		data.put(Integer.valueOf(943), new com.beltavia.tax.data.BehoerdeImpl(943, com.beltavia.tax.components.interfaces.Module.SZ, "Innerthal", "Innerthal", "", "Gemeindeverwaltung", "Steueramt", "8858", "", "2014-12-31T00:00:00"));
		data.put(Integer.valueOf(944), new com.beltavia.tax.data.BehoerdeImpl(944, com.beltavia.tax.components.interfaces.Module.SZ, "Lachen", "Lachen", "", "Gemeindekassieramt", "Alter Schulhausplatz 1", "8853", "", "2014-12-31T00:00:00"));
		data.put(Integer.valueOf(945), new com.beltavia.tax.data.BehoerdeImpl(945, com.beltavia.tax.components.interfaces.Module.SZ, "Reichenburg", "Reichenburg", "", "Gemeindekassieramt", "Stutzstr. 16/PF 241", "8864", "", "2014-12-31T00:00:00"));
		data.put(Integer.valueOf(946), new com.beltavia.tax.data.BehoerdeImpl(946, com.beltavia.tax.components.interfaces.Module.SZ, "Schübelbach", "Schübelbach", "", "Gemeindekassieramt", "Postfach 58", "8862", "", "2014-12-31T00:00:00"));
		// Some records pass an empty string where others give a postbox or street, as for Tuggen
		// here; the empty string is stored as given, not replaced by null.
		data.put(Integer.valueOf(947), new com.beltavia.tax.data.BehoerdeImpl(947, com.beltavia.tax.components.interfaces.Module.SZ, "Tuggen", "Tuggen", "", "Gemeindekanzlei", "", "8856", "", "2014-12-31T00:00:00"));
		data.put(Integer.valueOf(948), new com.beltavia.tax.data.BehoerdeImpl(948, com.beltavia.tax.components.interfaces.Module.SZ, "Vorderthal", "Vorderthal", "", "Gemeindekanzlei", "", "8857", "", "2014-12-31T00:00:00"));
		data.put(Integer.valueOf(949), new com.beltavia.tax.data.BehoerdeImpl(949, com.beltavia.tax.components.interfaces.Module.SZ, "Wangen (SZ)", "Wangen (SZ)", "", "Gemeindekanzlei", "Postfach 264", "8855", "", "2014-12-31T00:00:00"));
		data.put(Integer.valueOf(950), new com.beltavia.tax.data.BehoerdeImpl(950, com.beltavia.tax.components.interfaces.Module.SZ, "Alpthal", "Alpthal", "", "Gemeindekanzlei", "", "8849", "", "2014-12-31T00:00:00"));
		data.put(Integer.valueOf(951), new com.beltavia.tax.data.BehoerdeImpl(951, com.beltavia.tax.components.interfaces.Module.SZ, "Arth", "Arth", "", "Gemeindesteueramt", "Postfach 8", "6415", "", "2014-12-31T00:00:00"));
		data.put(Integer.valueOf(952), new com.beltavia.tax.data.BehoerdeImpl(952, com.beltavia.tax.components.interfaces.Module.SZ, "Illgau", "Illgau", "", "Gemeindeverwaltung", "Steueramt", "6434", "", "2014-12-31T00:00:00"));
		data.put(Integer.valueOf(953), new com.beltavia.tax.data.BehoerdeImpl(953, com.beltavia.tax.components.interfaces.Module.SZ, "Ingenbohl", "Ingenbohl", "", "Gemeindekasse", "Postfach 254", "6440", "", "2014-12-31T00:00:00"));
		data.put(Integer.valueOf(954), new com.beltavia.tax.data.BehoerdeImpl(954, com.beltavia.tax.components.interfaces.Module.SZ, "Lauerz", "Lauerz", "", "Gemeindekassieramt", "", "6424", "", "2014-12-31T00:00:00"));
		data.put(Integer.valueOf(955), new com.beltavia.tax.data.BehoerdeImpl(955, com.beltavia.tax.components.interfaces.Module.SZ, "Morschach", "Morschach", "", "Gemeindeverwaltung", "Steueramt", "6443", "", "2014-12-31T00:00:00"));
		data.put(Integer.valueOf(956), new com.beltavia.tax.data.BehoerdeImpl(956, com.beltavia.tax.components.interfaces.Module.SZ, "Muotathal", "Muotathal", "", "Gemeindeverwaltung", "Steueramt", "6436", "", "2014-12-31T00:00:00"));
		data.put(Integer.valueOf(957), new com.beltavia.tax.data.BehoerdeImpl(957, com.beltavia.tax.components.interfaces.Module.SZ, "Oberiberg", "Oberiberg", "", "Gemeindeverwaltung", "Steueramt", "8843", "", "2014-12-31T00:00:00"));
		data.put(Integer.valueOf(958), new com.beltavia.tax.data.BehoerdeImpl(958, com.beltavia.tax.components.interfaces.Module.SZ, "Riemenstalden", "Riemenstalden", "", "Gemeindekassieramt", "", "6452", "", "2014-12-31T00:00:00"));
		data.put(Integer.valueOf(959), new com.beltavia.tax.data.BehoerdeImpl(959, com.beltavia.tax.components.interfaces.Module.SZ, "Rothenthurm", "Rothenthurm", "", "Gemeindekanzlei", "", "6418", "", "2014-12-31T00:00:00"));
		data.put(Integer.valueOf(960), new com.beltavia.tax.data.BehoerdeImpl(960, com.beltavia.tax.components.interfaces.Module.SZ, "Sattel", "Sattel", "", "Gemeindekassieramt", "", "6417", "", "2014-12-31T00:00:00"));
		// Schwyz appears twice in this table, under 27 and under 961, with different office
		// strings; callers choose between them only by id, since get offers no lookup by name.
		data.put(Integer.valueOf(961), new com.beltavia.tax.data.BehoerdeImpl(961, com.beltavia.tax.components.interfaces.Module.SZ, "Schwyz", "Schwyz", "", "Gemeindekassieramt", "", "6430", "", "2014-12-31T00:00:00"));
		data.put(Integer.valueOf(962), new com.beltavia.tax.data.BehoerdeImpl(962, com.beltavia.tax.components.interfaces.Module.SZ, "Steinen", "Steinen", "", "Gemeindekassieramt", "Postplatz 8", "6422", "", "2014-12-31T00:00:00"));
		data.put(Integer.valueOf(963), new com.beltavia.tax.data.BehoerdeImpl(963, com.beltavia.tax.components.interfaces.Module.SZ, "Steinerberg", "Steinerberg", "", "Gemeindekanzlei", "Sattelstr. 12", "6416", "", "2014-12-31T00:00:00"));
		data.put(Integer.valueOf(964), new com.beltavia.tax.data.BehoerdeImpl(964, com.beltavia.tax.components.interfaces.Module.SZ, "Unteriberg", "Unteriberg", "", "Gemeindekassieramt", "", "8842", "", "2014-12-31T00:00:00"));
		// A second run of ids, 1595 through 1603, adds hyphenated place names; several share a
		// postal string with earlier entries, for example 8854 under 942, 1598, 1599 and 1603,
		// which does not clash because the map is keyed by id alone.
		data.put(Integer.valueOf(1595), new com.beltavia.tax.data.BehoerdeImpl(1595, com.beltavia.tax.components.interfaces.Module.SZ, "Wangen-Nuolen", "Wangen-Nuolen", "", "Gemeindeverwaltung", "", "8855", "", "2014-12-31T00:00:00"));
		data.put(Integer.valueOf(1596), new com.beltavia.tax.data.BehoerdeImpl(1596, com.beltavia.tax.components.interfaces.Module.SZ, "Unteriberg-Studen", "Unteriberg-Studen", "", "Gemeindeverwaltung", "", "8845", "", "2014-12-31T00:00:00"));
		data.put(Integer.valueOf(1597), new com.beltavia.tax.data.BehoerdeImpl(1597, com.beltavia.tax.components.interfaces.Module.SZ, "Schübelbach-Buttikon", "Schübelbach-Buttikon", "", "Gemeindeverwaltung", "", "8863", "", "2014-12-31T00:00:00"));
		data.put(Integer.valueOf(1598), new com.beltavia.tax.data.BehoerdeImpl(1598, com.beltavia.tax.components.interfaces.Module.SZ, "Schübelbach-Siebnen", "Schübelbach-Siebnen", "", "Gemeindeverwaltung", "", "8854", "", "2014-12-31T00:00:00"));
		data.put(Integer.valueOf(1599), new com.beltavia.tax.data.BehoerdeImpl(1599, com.beltavia.tax.components.interfaces.Module.SZ, "Galgenen-Siebnen", "Galgenen-Siebnen", "", "Gemeindeverwaltung", "", "8854", "", "2014-12-31T00:00:00"));
		data.put(Integer.valueOf(1600), new com.beltavia.tax.data.BehoerdeImpl(1600, com.beltavia.tax.components.interfaces.Module.SZ, "Feusisberg-Schindellegi", "Feusisberg-Schindellegi", "", "Gemeindeverwaltung", "", "8834", "", "2014-12-31T00:00:00"));
		data.put(Integer.valueOf(1601), new com.beltavia.tax.data.BehoerdeImpl(1601, com.beltavia.tax.components.interfaces.Module.SZ, "Küssnacht - Immensee", "Küssnacht - Immensee", "", "Gemeindeverwaltung", "", "6405", "", "2014-12-31T00:00:00"));
		data.put(Integer.valueOf(1602), new com.beltavia.tax.data.BehoerdeImpl(1602, com.beltavia.tax.components.interfaces.Module.SZ, "Küssnacht - Merlischachen", "Küssnacht - Merlischachen", "", "Gemeindeverwaltung", "", "6402", "", "2014-12-31T00:00:00"));
		// Last entry of the table; a new record needs an unused id, because putting an existing id
		// would replace the earlier record.
		data.put(Integer.valueOf(1603), new com.beltavia.tax.data.BehoerdeImpl(1603, com.beltavia.tax.components.interfaces.Module.SZ, "Wangen-Siebnen", "Wangen-Siebnen", "", "Gemeindeverwaltung", "", "8854", "", "2014-12-31T00:00:00"));
	}


	/**
	 * Returns a Object which implements IBehoerde
	 * 
	 * @param id Id of the object
	 * 
	 * @return Object or null if no such id
	 */
	@Override
	public IBehoerde get(int id) {
		// The int argument is autoboxed to Integer before hashing, so get(949) finds the key put
		// as Integer.valueOf(949); containsKey separates known ids from unknown ones before the
		// value is read.
		if (data.containsKey(id)) {
			// No copy is made here: repeated calls with the same id return the same stored object.
			return data.get(id);
		} else {
			// Reached for any id outside the table, such as 0, a negative number or 1594; because
			// every stored value is a newly built non-null object, a null result always means the
			// id is absent.
			return null;
		}
	}

}
