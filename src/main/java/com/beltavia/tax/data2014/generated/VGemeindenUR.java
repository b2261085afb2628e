/*
 * Provides the 25 VGemeindeImpl records for Module.UR in the same way: a static initializer fills
 * one shared HashMap once, keyed by each record's first constructor argument, and the two methods
 * read from it. getVGemeinde returns the stored record for an id or null, and getVGemeinden
 * returns a freshly sorted copy of all values. The map is filled during class initialization and
 * never changed by this class, so no setup call is needed before use.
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
 * Municipalities of canton UR with their tax office addresses, keyed by id.
 */
public class VGemeindenUR implements IVGemeindeProvider {
    /**
     * Static, so every VGemeindenUR instance reads the same map; its only assignment is in the
     * static block.
     */
    private static volatile HashMap<Integer,IVGemeinde> vgemeinden;

    static {
        // Keys 479 to 498 form a consecutive run, followed by 3259 and 3350 to 3353. A put with a
        // key already present would replace that record, so new ids must not collide with these.
        vgemeinden = new HashMap<Integer,IVGemeinde>();

        // The name string and the later place string are separate arguments and need not be equal;
        // this entry passes "Altdorf (UR)" and "Altdorf".
        vgemeinden.put(479, new VGemeindeImpl(479, Module.UR, 31, "Altdorf (UR)", "An das", "Gemeindesteueramt", "", "6460", "Altdorf", 1201, 1151, 1151, 19, 0, 0, 0.0, WGemeindenUR.class, GemeindeSteuerFuesseUR.class));
        vgemeinden.put(480, new VGemeindeImpl(480, Module.UR, 31, "Andermatt", "An das", "Gemeindesteueramt", "", "6490", "Andermatt", 1202, 1152, 1152, 19, 0, 0, 0.0, WGemeindenUR.class, GemeindeSteuerFuesseUR.class));
        vgemeinden.put(481, new VGemeindeImpl(481, Module.UR, 31, "Attinghausen", "An das", "Gemeindesteueramt", "", "6468", "Attinghausen", 1203, 1153, 1153, 19, 0, 0, 0.0, WGemeindenUR.class, GemeindeSteuerFuesseUR.class));
        vgemeinden.put(482, new VGemeindeImpl(482, Module.UR, 31, "Bauen", "An das", "Gemeindesteueramt", "", "6466", "Bauen", 1204, 1154, 1154, 19, 0, 0, 0.0, WGemeindenUR.class, GemeindeSteuerFuesseUR.class));
        vgemeinden.put(483, new VGemeindeImpl(483, Module.UR, 31, "Bürglen (UR)", "An das", "Gemeindesteueramt", "", "6463", "Bürglen (UR)", 1205, 1155, 1155, 19, 0, 0, 0.0, WGemeindenUR.class, GemeindeSteuerFuesseUR.class));
        vgemeinden.put(484, new VGemeindeImpl(484, Module.UR, 31, "Erstfeld", "An das", "Gemeindesteueramt", "", "6472", "Erstfeld", 1206, 1156, 1156, 19, 0, 0, 0.0, WGemeindenUR.class, GemeindeSteuerFuesseUR.class));
        vgemeinden.put(485, new VGemeindeImpl(485, Module.UR, 31, "Flüelen", "An das", "Gemeindesteueramt", "", "6454", "Flüelen", 1207, 1157, 1157, 19, 0, 0, 0.0, WGemeindenUR.class, GemeindeSteuerFuesseUR.class));
        vgemeinden.put(486, new VGemeindeImpl(486, Module.UR, 31, "Göschenen", "An das", "Gemeindesteueramt", "", "6487", "Göschenen", 1208, 1158, 1158, 19, 0, 0, 0.0, WGemeindenUR.class, GemeindeSteuerFuesseUR.class));
        vgemeinden.put(487, new VGemeindeImpl(487, Module.UR, 31, "Gurtnellen", "An das", "Gemeindesteueramt", "", "6482", "Gurtnellen", 1209, 1159, 1159, 19, 0, 0, 0.0, WGemeindenUR.class, GemeindeSteuerFuesseUR.class));
        vgemeinden.put(488, new VGemeindeImpl(488, Module.UR, 31, "Hospental", "An das", "Gemeindesteueramt", "", "6493", "Hospental", 1210, 1160, 1160, 19, 0, 0, 0.0, WGemeindenUR.class, GemeindeSteuerFuesseUR.class));
        vgemeinden.put(489, new VGemeindeImpl(489, Module.UR, 31, "Isenthal", "An das", "Gemeindesteueramt", "", "6461", "Isenthal", 1211, 1161, 1161, 19, 0, 0, 0.0, WGemeindenUR.class, GemeindeSteuerFuesseUR.class));
        vgemeinden.put(490, new VGemeindeImpl(490, Module.UR, 31, "Realp", "An das", "Gemeindesteueramt", "", "6491", "Realp", 1212, 1162, 1162, 19, 0, 0, 0.0, WGemeindenUR.class, GemeindeSteuerFuesseUR.class));
        vgemeinden.put(491, new VGemeindeImpl(491, Module.UR, 31, "Schattdorf", "An das", "Gemeindesteueramt", "", "6467", "Schattdorf", 1213, 1163, 1163, 19, 0, 0, 0.0, WGemeindenUR.class, GemeindeSteuerFuesseUR.class));
        vgemeinden.put(492, new VGemeindeImpl(492, Module.UR, 31, "Seedorf (UR)", "An das", "Gemeindesteueramt", "", "6462", "Seedorf", 1214, 1164, 1164, 19, 0, 0, 0.0, WGemeindenUR.class, GemeindeSteuerFuesseUR.class));
        vgemeinden.put(493, new VGemeindeImpl(493, Module.UR, 31, "Seelisberg", "An das", "Gemeindesteueramt", "", "6377", "Seelisberg", 1215, 1165, 1165, 19, 0, 0, 0.0, WGemeindenUR.class, GemeindeSteuerFuesseUR.class));
        vgemeinden.put(494, new VGemeindeImpl(494, Module.UR, 31, "Silenen", "An das", "Gemeindesteueramt", "", "6473", "Silenen", 1216, 1166, 1166, 19, 0, 0, 0.0, WGemeindenUR.class, GemeindeSteuerFuesseUR.class));
        vgemeinden.put(495, new VGemeindeImpl(495, Module.UR, 31, "Sisikon", "An das", "Gemeindesteueramt", "", "6452", "Sisikon", 1217, 1167, 1167, 19, 0, 0, 0.0, WGemeindenUR.class, GemeindeSteuerFuesseUR.class));
        vgemeinden.put(496, new VGemeindeImpl(496, Module.UR, 31, "Spiringen", "An das", "Gemeindesteueramt", "", "6464", "Spiringen", 1218, 1168, 1168, 19, 0, 0, 0.0, WGemeindenUR.class, GemeindeSteuerFuesseUR.class));
        vgemeinden.put(497, new VGemeindeImpl(497, Module.UR, 31, "Unterschächen", "An das", "Gemeindesteueramt", "", "6465", "Unterschächen", 1219, 1169, 1169, 19, 0, 0, 0.0, WGemeindenUR.class, GemeindeSteuerFuesseUR.class));
        vgemeinden.put(498, new VGemeindeImpl(498, Module.UR, 31, "Wassen", "An das", "Gemeindesteueramt", "", "6484", "Wassen", 1220, 1170, 1170, 19, 0, 0, 0.0, WGemeindenUR.class, GemeindeSteuerFuesseUR.class));
        // Entries 3259, 3350 and 3351 repeat the numeric arguments of 487 (1209, 1159, 1159) and
        // its postal string "6482". In the same way, 3352 and 3353 repeat 494. These entries
        // differ from their source entries only in id and names.
        vgemeinden.put(3259, new VGemeindeImpl(3259, Module.UR, 31, "Gurtnellen-Wiler", "An das", "Gemeindesteueramt", "", "6482", "Gurtnellen-Wiler", 1209, 1159, 1159, 19, 0, 0, 0.0, WGemeindenUR.class, GemeindeSteuerFuesseUR.class));
        vgemeinden.put(3350, new VGemeindeImpl(3350, Module.UR, 31, "Gurtnellen-Amsteg", "An das", "Gemeindesteueramt", "", "6482", "Gurtnellen-Amsteg", 1209, 1159, 1159, 19, 0, 0, 0.0, WGemeindenUR.class, GemeindeSteuerFuesseUR.class));
        vgemeinden.put(3351, new VGemeindeImpl(3351, Module.UR, 31, "Gurtnellen-Silenen", "An das", "Gemeindesteueramt", "", "6482", "Gurtnellen-Silenen", 1209, 1159, 1159, 19, 0, 0, 0.0, WGemeindenUR.class, GemeindeSteuerFuesseUR.class));
        vgemeinden.put(3352, new VGemeindeImpl(3352, Module.UR, 31, "Silenen-Amsteg", "An das", "Gemeindesteueramt", "", "6473", "Silenen-Amsteg", 1216, 1166, 1166, 19, 0, 0, 0.0, WGemeindenUR.class, GemeindeSteuerFuesseUR.class));
        vgemeinden.put(3353, new VGemeindeImpl(3353, Module.UR, 31, "Silenen-Bristen", "An das", "Gemeindesteueramt", "", "6473", "Silenen-Bristen", 1216, 1166, 1166, 19, 0, 0, 0.0, WGemeindenUR.class, GemeindeSteuerFuesseUR.class));
    }

    /**
     * Ids outside this map return null, for example 500 or an SZ key such as 511, because only the
     * UR entries are stored here.
     */
    @Override
    public IVGemeinde getVGemeinde(int id) {
        return vgemeinden.get(id);
    }

    /**
     * Returns a new list of all 25 records sorted with the Field.Name comparator. Because it is a
     * copy, callers can change the list but not the map, and the sort is redone on every call.
     */
    public List<IVGemeinde> getVGemeinden() {
        ArrayList<IVGemeinde> retval = new ArrayList<IVGemeinde>(vgemeinden.values());
        Collections.sort(retval, new VGemeindeComparator(VGemeindeComparator.Field.Name));
        return retval;
    }
}
