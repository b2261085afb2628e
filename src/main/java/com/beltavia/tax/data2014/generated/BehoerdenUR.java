/*
 * Supplies authority records for the UR module by numeric id. A static initializer fills one
 * shared map when the class is initialized, with id 19 plus the unbroken run 1151 through 1170,
 * and get reads from it without changing it. A missing id yields null, so callers must handle that
 * case.
 */
package com.beltavia.tax.data2014.generated;

import com.beltavia.tax.data.IBehoerde;
import com.beltavia.tax.data.IBehoerdenProvider;

import java.util.HashMap;

/**
 * This class encapsulates data for autorities in Canton UR
 */
public class BehoerdenUR implements IBehoerdenProvider {

	/**
	 * Static, so all instances share one table. The only writes are the puts in the block below,
	 * which the JVM completes during class initialization before other threads can use the class.
	 */
	private static volatile HashMap<Integer, IBehoerde> data = new HashMap<Integer, IBehoerde>();

	static {
		// Id 19 is the only record here with a non-empty third string argument; the municipal
		// records from 1151 on leave it empty and pass Gemeindesteueramt in the fourth position.
		data.put(Integer.valueOf(19), new com.beltavia.tax.data.BehoerdeImpl(19, com.beltavia.tax.components.interfaces.Module.UR, "Altdorf", "Altdorf", "Amt für Steuern", "Tellsgasse 1", "", "6460", "", "2014-12-31T00:00:00"));
		// Ids 1151 to 1170 follow one pattern, differing only in place name and postal string;
		// Altdorf appears both here and under 19, sharing postal string 6460, and only the id
		// separates them.
		data.put(Integer.valueOf(1151), new com.beltavia.tax.data.BehoerdeImpl(1151, com.beltavia.tax.components.interfaces.Module.UR, "Altdorf (UR)", "Altdorf (UR)", "", "Gemeindesteueramt", "", "6460", "", "2014-12-31T00:00:00"));
		data.put(Integer.valueOf(1152), new com.beltavia.tax.data.BehoerdeImpl(1152, com.beltavia.tax.components.interfaces.Module.UR, "Andermatt", "Andermatt", "", "Gemeindesteueramt", "", "6490", "", "2014-12-31T00:00:00"));
		data.put(Integer.valueOf(1153), new com.beltavia.tax.data.BehoerdeImpl(1153, com.beltavia.tax.components.interfaces.Module.UR, "Attinghausen", "Attinghausen", "", "Gemeindesteueramt", "", "6468", "", "2014-12-31T00:00:00"));
		data.put(Integer.valueOf(1154), new com.beltavia.tax.data.BehoerdeImpl(1154, com.beltavia.tax.components.interfaces.Module.UR, "Bauen", "Bauen", "", "Gemeindesteueramt", "", "6466", "", "2014-12-31T00:00:00"));
		data.put(Integer.valueOf(1155), new com.beltavia.tax.data.BehoerdeImpl(1155, com.beltavia.tax.components.interfaces.Module.UR, "Bürglen (UR)", "Bürglen (UR)", "", "Gemeindesteueramt", "", "6463", "", "2014-12-31T00:00:00"));
		data.put(Integer.valueOf(1156), new com.beltavia.tax.data.BehoerdeImpl(1156, com.beltavia.tax.components.interfaces.Module.UR, "Erstfeld", "Erstfeld", "", "Gemeindesteueramt", "", "6472", "", "2014-12-31T00:00:00"));
		data.put(Integer.valueOf(1157), new com.beltavia.tax.data.BehoerdeImpl(1157, com.beltavia.tax.components.interfaces.Module.UR, "Flüelen", "Flüelen", "", "Gemeindesteueramt", "", "6454", "", "2014-12-31T00:00:00"));
		data.put(Integer.valueOf(1158), new com.beltavia.tax.data.BehoerdeImpl(1158, com.beltavia.tax.components.interfaces.Module.UR, "Göschenen", "Göschenen", "", "Gemeindesteueramt", "", "6487", "", "2014-12-31T00:00:00"));
		data.put(Integer.valueOf(1159), new com.beltavia.tax.data.BehoerdeImpl(1159, com.beltavia.tax.components.interfaces.Module.UR, "Gurtnellen", "Gurtnellen", "", "Gemeindesteueramt", "", "6482", "", "2014-12-31T00:00:00"));
		data.put(Integer.valueOf(1160), new com.beltavia.tax.data.BehoerdeImpl(1160, com.beltavia.tax.components.interfaces.Module.UR, "Hospental", "Hospental", "", "Gemeindesteueramt", "", "6493", "", "2014-12-31T00:00:00"));
		data.put(Integer.valueOf(1161), new com.beltavia.tax.data.BehoerdeImpl(1161, com.beltavia.tax.components.interfaces.Module.UR, "Isenthal", "Isenthal", "", "Gemeindesteueramt", "", "6461", "", "2014-12-31T00:00:00"));
		data.put(Integer.valueOf(1162), new com.beltavia.tax.data.BehoerdeImpl(1162, com.beltavia.tax.components.interfaces.Module.UR, "Realp", "Realp", "", "Gemeindesteueramt", "", "6491", "", "2014-12-31T00:00:00"));
		data.put(Integer.valueOf(1163), new com.beltavia.tax.data.BehoerdeImpl(1163, com.beltavia.tax.components.interfaces.Module.UR, "Schattdorf", "Schattdorf", "", "Gemeindesteueramt", "", "6467", "", "2014-12-31T00:00:00"));
		data.put(Integer.valueOf(1164), new com.beltavia.tax.data.BehoerdeImpl(1164, com.beltavia.tax.components.interfaces.Module.UR, "Seedorf (UR)", "Seedorf (UR)", "", "Gemeindesteueramt", "", "6462", "", "2014-12-31T00:00:00"));
		data.put(Integer.valueOf(1165), new com.beltavia.tax.data.BehoerdeImpl(1165, com.beltavia.tax.components.interfaces.Module.UR, "Seelisberg", "Seelisberg", "", "Gemeindesteueramt", "", "6377", "", "2014-12-31T00:00:00"));
		data.put(Integer.valueOf(1166), new com.beltavia.tax.data.BehoerdeImpl(1166, com.beltavia.tax.components.interfaces.Module.UR, "Silenen", "Silenen", "", "Gemeindesteueramt", "", "6473", "", "2014-12-31T00:00:00"));
		data.put(Integer.valueOf(1167), new com.beltavia.tax.data.BehoerdeImpl(1167, com.beltavia.tax.components.interfaces.Module.UR, "Sisikon", "Sisikon", "", "Gemeindesteueramt", "", "6452", "", "2014-12-31T00:00:00"));
		data.put(Integer.valueOf(1168), new com.beltavia.tax.data.BehoerdeImpl(1168, com.beltavia.tax.components.interfaces.Module.UR, "Spiringen", "Spiringen", "", "Gemeindesteueramt", "", "6464", "", "2014-12-31T00:00:00"));
		data.put(Integer.valueOf(1169), new com.beltavia.tax.data.BehoerdeImpl(1169, com.beltavia.tax.components.interfaces.Module.UR, "Unterschächen", "Unterschächen", "", "Gemeindesteueramt", "", "6465", "", "2014-12-31T00:00:00"));
		// Last of the run, so get(1171) finds no key and returns null. Adding a record means
		// choosing an unused id, as put with an existing key replaces its record.
		data.put(Integer.valueOf(1170), new com.beltavia.tax.data.BehoerdeImpl(1170, com.beltavia.tax.components.interfaces.Module.UR, "Wassen", "Wassen", "", "Gemeindesteueramt", "", "6484", "", "2014-12-31T00:00:00"));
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
		// The int is autoboxed to Integer for the lookup, so get(1160) matches the key put as
		// Integer.valueOf(1160).
		if (data.containsKey(id)) {
			// Returns the stored object itself, so repeated calls with one id give the same
			// instance.
			return data.get(id);
		} else {
			// Every stored value is a newly built object, so null here means only that the id is
			// not in the table.
			return null;
		}
	}

}
