/*
 * Holds a fixed lookup of 24 municipality records for Module.AR, filled once in a static block at
 * class load and shared by every instance. Every record passes the triple 5,5,5 and the same two
 * classes, WGemeindenAR and GemeindeSteuerFuesseAR. getVGemeinde reads one record by id straight
 * from the map. getVGemeinden returns a new list of all records sorted by name, so callers never
 * iterate the map itself.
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

public class VGemeindenAR implements IVGemeindeProvider {
	/**
	 * The field is static, so the map is filled once per class load and every provider instance
	 * reads the same entries. Each key equals the record's own first argument.
	 */
	private volatile static HashMap<Integer, IVGemeinde> vgemeinden = new HashMap<Integer, IVGemeinde>();
	static {
	// Entry 1022 sits out of id order here. That has no effect, because the HashMap keeps no
	// insertion order.
	vgemeinden.put(1022, new VGemeindeImpl(1022, Module.AR, 68, "Wolfhalden", "An das", "Gemeindesteueramt", "","9427", "Wolfhalden", 3038, 5,5,5, 0,0,0.0,WGemeindenAR.class, GemeindeSteuerFuesseAR.class));
	vgemeinden.put(1207, new VGemeindeImpl(1207, Module.AR, 83, "Herisau", "An das", "Steueramt", "","9102", "Herisau", 3001, 5,5,5, 0,0,0.0,WGemeindenAR.class, GemeindeSteuerFuesseAR.class));
	vgemeinden.put(1208, new VGemeindeImpl(1208, Module.AR, 83, "Hundwil", "An das", "Gemeindesteueramt", "","9064", "Hundwil", 3002, 5,5,5, 0,0,0.0,WGemeindenAR.class, GemeindeSteuerFuesseAR.class));
	vgemeinden.put(1209, new VGemeindeImpl(1209, Module.AR, 83, "Schönengrund", "An das", "Gemeindesteueramt", "","9105", "Schönengrund", 3003, 5,5,5, 0,0,0.0,WGemeindenAR.class, GemeindeSteuerFuesseAR.class));
	vgemeinden.put(1210, new VGemeindeImpl(1210, Module.AR, 83, "Schwellbrunn", "An das", "Gemeindesteueramt", "","9103", "Schwellbrunn", 3004, 5,5,5, 0,0,0.0,WGemeindenAR.class, GemeindeSteuerFuesseAR.class));
	vgemeinden.put(1211, new VGemeindeImpl(1211, Module.AR, 83, "Stein AR", "An das", "Gemeindesteueramt", "","9063", "Stein AR", 3005, 5,5,5, 0,0,0.0,WGemeindenAR.class, GemeindeSteuerFuesseAR.class));
	vgemeinden.put(1212, new VGemeindeImpl(1212, Module.AR, 83, "Urnäsch", "An das", "Gemeindesteueramt", "","9107", "Urnäsch", 3006, 5,5,5, 0,0,0.0,WGemeindenAR.class, GemeindeSteuerFuesseAR.class));
	vgemeinden.put(1213, new VGemeindeImpl(1213, Module.AR, 83, "Waldstatt", "An das", "Gemeindesteueramt", "","9104", "Waldstatt", 3007, 5,5,5, 0,0,0.0,WGemeindenAR.class, GemeindeSteuerFuesseAR.class));
	// The third argument takes only the values 68, 83 and 84 in this file. The entries are listed
	// by id, not grouped by that value.
	vgemeinden.put(1214, new VGemeindeImpl(1214, Module.AR, 84, "Bühler", "An das", "Gemeindesteueramt", "","9055", "Bühler", 3021, 5,5,5, 0,0,0.0,WGemeindenAR.class, GemeindeSteuerFuesseAR.class));
	vgemeinden.put(1215, new VGemeindeImpl(1215, Module.AR, 84, "Gais", "An das", "Gemeindesteueramt", "","9056", "Gais", 3022, 5,5,5, 0,0,0.0,WGemeindenAR.class, GemeindeSteuerFuesseAR.class));
	vgemeinden.put(1216, new VGemeindeImpl(1216, Module.AR, 84, "Speicher", "An das", "Gemeindesteueramt", "","9042", "Speicher", 3023, 5,5,5, 0,0,0.0,WGemeindenAR.class, GemeindeSteuerFuesseAR.class));
	vgemeinden.put(1217, new VGemeindeImpl(1217, Module.AR, 84, "Teufen (AR)", "An das", "Gemeindesteueramt", "","9053", "Teufen (AR)", 3024, 5,5,5, 0,0,0.0,WGemeindenAR.class, GemeindeSteuerFuesseAR.class));
	vgemeinden.put(1218, new VGemeindeImpl(1218, Module.AR, 84, "Trogen", "An das", "Gemeindesteueramt", "","9043", "Trogen", 3025, 5,5,5, 0,0,0.0,WGemeindenAR.class, GemeindeSteuerFuesseAR.class));
	vgemeinden.put(1219, new VGemeindeImpl(1219, Module.AR, 68, "Grub (AR)", "An das", "Gemeindesteueramt", "","9035", "Grub (AR)", 3031, 5,5,5, 0,0,0.0,WGemeindenAR.class, GemeindeSteuerFuesseAR.class));
	vgemeinden.put(1220, new VGemeindeImpl(1220, Module.AR, 68, "Heiden", "An das", "Gemeindesteueramt", "","9410", "Heiden", 3032, 5,5,5, 0,0,0.0,WGemeindenAR.class, GemeindeSteuerFuesseAR.class));
	vgemeinden.put(1221, new VGemeindeImpl(1221, Module.AR, 68, "Lutzenberg", "An das", "Gemeindesteueramt", "","9426", "Lutzenberg", 3033, 5,5,5, 0,0,0.0,WGemeindenAR.class, GemeindeSteuerFuesseAR.class));
	vgemeinden.put(1222, new VGemeindeImpl(1222, Module.AR, 68, "Rehetobel", "An das", "Gemeindesteueramt", "","9038", "Rehetobel", 3034, 5,5,5, 0,0,0.0,WGemeindenAR.class, GemeindeSteuerFuesseAR.class));
	vgemeinden.put(1223, new VGemeindeImpl(1223, Module.AR, 68, "Reute (AR)", "An das", "Gemeindesteueramt", "","9411", "Reute (AR)", 3035, 5,5,5, 0,0,0.0,WGemeindenAR.class, GemeindeSteuerFuesseAR.class));
	vgemeinden.put(1224, new VGemeindeImpl(1224, Module.AR, 68, "Wald (AR)", "An das", "Gemeindesteueramt", "","9044", "Wald (AR)", 3036, 5,5,5, 0,0,0.0,WGemeindenAR.class, GemeindeSteuerFuesseAR.class));
	vgemeinden.put(1225, new VGemeindeImpl(1225, Module.AR, 68, "Walzenhausen", "An das", "Gemeindesteueramt", "","9428", "Walzenhausen", 3037, 5,5,5, 0,0,0.0,WGemeindenAR.class, GemeindeSteuerFuesseAR.class));
	// The ids 3337 to 3340 repeat the tenth argument of an earlier entry. 3337 carries 3002 like
	// 1208, 3338 carries 3033 like 1221, 3339 carries 3023 like 1216, and 3340 carries 3038 like
	// 1022. That value is therefore not unique within this file, while the map key still is.
	vgemeinden.put(3337, new VGemeindeImpl(3337, Module.AR, 83, "Hundwil (Haslen)", "An das", "Gemeindesteueramt", "","9064", "Hundwil (Haslen)", 3002, 5,5,5, 0,0,0.0,WGemeindenAR.class, GemeindeSteuerFuesseAR.class));
	vgemeinden.put(3338, new VGemeindeImpl(3338, Module.AR, 68, "Lutzenberg (Wienacht-Tobel)", "An das", "Gemeindesteueramt", "","9426", "Lutzenberg (Wienacht-Tobel)", 3033, 5,5,5, 0,0,0.0,WGemeindenAR.class, GemeindeSteuerFuesseAR.class));
	vgemeinden.put(3339, new VGemeindeImpl(3339, Module.AR, 84, "Stein AR (Haslen)", "An das", "Gemeindesteueramt", "","9042", "Stein AR (Haslen)", 3023, 5,5,5, 0,0,0.0,WGemeindenAR.class, GemeindeSteuerFuesseAR.class));
	vgemeinden.put(3340, new VGemeindeImpl(3340, Module.AR, 68, "Wolfhalden (Thal)", "An das", "Gemeindesteueramt", "","9427", "Wolfhalden (Thal)", 3038, 5,5,5, 0,0,0.0,WGemeindenAR.class, GemeindeSteuerFuesseAR.class));
	}
	/**
	 * An id outside the 24 keys yields null rather than an exception, so callers must check the
	 * result.
	 */
	@Override
	public IVGemeinde getVGemeinde(int id) { return vgemeinden.get(id); }
	public List<IVGemeinde> getVGemeinden() {
	// The copy keeps the shared map untouched by callers. Sorting by name is needed because
	// HashMap values come back in no defined order.
	ArrayList<IVGemeinde> retval = new ArrayList<IVGemeinde>(vgemeinden.values());
	Collections.sort(retval, new VGemeindeComparator(VGemeindeComparator.Field.Name));
	return retval;
	}
}
