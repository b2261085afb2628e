/*
 * Holds a fixed table of 40 VGemeindeImpl records for Module.SZ, built once in a static
 * initializer and served through the IVGemeindeProvider methods. The static block fills a single
 * HashMap keyed by each record's first constructor argument, and nothing in this class adds or
 * removes entries afterwards, so every instance reads the same map. getVGemeinde does a direct key
 * lookup, while getVGemeinden copies all values into a fresh list and sorts it by name. No call
 * order is required, because the map is complete before any method can run.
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
 * Municipalities of canton SZ with their tax office addresses, keyed by id.
 */
public class VGemeindenSZ implements IVGemeindeProvider {
    /**
     * Static, so all instances of this class share one map; its only assignment is in the static
     * block below. Java finishes class initialization before any other thread can use the class,
     * so no reader sees the map half filled.
     */
    private static volatile HashMap<Integer,IVGemeinde> vgemeinden;

    static {
        // Entries are added one per line. HashMap.put replaces the value on a repeated key, so a
        // new line that reuses an id already present here would overwrite the earlier record
        // instead of adding a second one. The 40 keys below are all distinct, so the map ends with
        // 40 entries.
        vgemeinden = new HashMap<Integer,IVGemeinde>();

        // Each key repeats the record's first constructor argument, so getVGemeinde(499) returns
        // the record whose own id is 499; keep the two equal when editing. The trailing class
        // literals only pass Class objects and do not by themselves trigger initialization of
        // WGemeindenSZ or GemeindeSteuerFuesseSZ.
        vgemeinden.put(499, new VGemeindeImpl(499, Module.SZ, 32, "Einsiedeln", "An das", "Gemeindesteueramt", "Postfach 161", "8840", "Einsiedeln", 1301, 935, 935, 27, 0, 0, 0.0, WGemeindenSZ.class, GemeindeSteuerFuesseSZ.class));
        vgemeinden.put(511, new VGemeindeImpl(511, Module.SZ, 34, "Gersau", "An das", "Gemeindeverwaltung", "Bezirkskassieramt", "6442", "Gersau", 1311, 936, 936, 27, 0, 0, 0.0, WGemeindenSZ.class, GemeindeSteuerFuesseSZ.class));
        vgemeinden.put(512, new VGemeindeImpl(512, Module.SZ, 35, "Feusisberg", "An das", "Gemeindesteueramt", "Postfach 68", "8835", "Feusisberg", 1321, 937, 937, 27, 0, 0, 0.0, WGemeindenSZ.class, GemeindeSteuerFuesseSZ.class));
        vgemeinden.put(513, new VGemeindeImpl(513, Module.SZ, 35, "Freienbach", "An die", "Gemeindeverwaltung", "Steueramt", "8807", "Freienbach", 1322, 938, 938, 27, 0, 0, 0.0, WGemeindenSZ.class, GemeindeSteuerFuesseSZ.class));
        vgemeinden.put(514, new VGemeindeImpl(514, Module.SZ, 35, "Wollerau", "An das", "Gemeindesteueramt", "Roosstr. 23/PF 101", "8832", "Wollerau", 1323, 939, 939, 27, 0, 0, 0.0, WGemeindenSZ.class, GemeindeSteuerFuesseSZ.class));
        vgemeinden.put(515, new VGemeindeImpl(515, Module.SZ, 36, "Küssnacht", "An die", "Gemeindeverwaltung", "Steueramt", "6403", "Küssnacht", 1331, 940, 940, 27, 0, 0, 0.0, WGemeindenSZ.class, GemeindeSteuerFuesseSZ.class));
        vgemeinden.put(516, new VGemeindeImpl(516, Module.SZ, 37, "Altendorf", "An das", "Gemeindesteueramt", "Dorfplatz 3", "8852", "Altendorf", 1341, 941, 941, 27, 0, 0, 0.0, WGemeindenSZ.class, GemeindeSteuerFuesseSZ.class));
        vgemeinden.put(517, new VGemeindeImpl(517, Module.SZ, 37, "Galgenen", "An die", "Gemeindeverwaltung", "Steueramt", "8854", "Galgenen", 1342, 942, 942, 27, 0, 0, 0.0, WGemeindenSZ.class, GemeindeSteuerFuesseSZ.class));
        vgemeinden.put(518, new VGemeindeImpl(518, Module.SZ, 37, "Innerthal", "An die", "Gemeindeverwaltung", "Steueramt", "8858", "Innerthal", 1343, 943, 943, 27, 0, 0, 0.0, WGemeindenSZ.class, GemeindeSteuerFuesseSZ.class));
        vgemeinden.put(519, new VGemeindeImpl(519, Module.SZ, 37, "Lachen", "An das", "Gemeindekassieramt", "Alter Schulhausplatz 1", "8853", "Lachen", 1344, 944, 944, 27, 0, 0, 0.0, WGemeindenSZ.class, GemeindeSteuerFuesseSZ.class));
        vgemeinden.put(520, new VGemeindeImpl(520, Module.SZ, 37, "Reichenburg", "An das", "Gemeindekassieramt", "Stutzstr. 16/PF 241", "8864", "Reichenburg", 1345, 945, 945, 27, 0, 0, 0.0, WGemeindenSZ.class, GemeindeSteuerFuesseSZ.class));
        vgemeinden.put(1090, new VGemeindeImpl(1090, Module.SZ, 37, "Schübelbach", "An das", "Gemeindekassieramt", "Postfach 58", "8862", "Schübelbach", 1346, 946, 946, 27, 0, 0, 0.0, WGemeindenSZ.class, GemeindeSteuerFuesseSZ.class));
        vgemeinden.put(1091, new VGemeindeImpl(1091, Module.SZ, 37, "Tuggen", "An die", "Gemeindekanzlei", "", "8856", "Tuggen", 1347, 947, 947, 27, 0, 0, 0.0, WGemeindenSZ.class, GemeindeSteuerFuesseSZ.class));
        vgemeinden.put(1092, new VGemeindeImpl(1092, Module.SZ, 37, "Vorderthal", "An die", "Gemeindekanzlei", "", "8857", "Vorderthal", 1348, 948, 948, 27, 0, 0, 0.0, WGemeindenSZ.class, GemeindeSteuerFuesseSZ.class));
        vgemeinden.put(1093, new VGemeindeImpl(1093, Module.SZ, 37, "Wangen", "An die", "Gemeindekanzlei", "Postfach 264", "8855", "Wangen", 1349, 949, 949, 27, 0, 0, 0.0, WGemeindenSZ.class, GemeindeSteuerFuesseSZ.class));
        vgemeinden.put(1094, new VGemeindeImpl(1094, Module.SZ, 73, "Alpthal", "An die", "Gemeindekanzlei", "", "8849", "Alpthal", 1361, 950, 950, 27, 0, 0, 0.0, WGemeindenSZ.class, GemeindeSteuerFuesseSZ.class));
        vgemeinden.put(1095, new VGemeindeImpl(1095, Module.SZ, 73, "Arth", "An das", "Gemeindesteueramt", "Postfach 8", "6415", "Arth", 1362, 951, 951, 27, 0, 0, 0.0, WGemeindenSZ.class, GemeindeSteuerFuesseSZ.class));
        vgemeinden.put(1096, new VGemeindeImpl(1096, Module.SZ, 73, "Illgau", "An die", "Gemeindeverwaltung", "Steueramt", "6434", "Illgau", 1363, 952, 952, 27, 0, 0, 0.0, WGemeindenSZ.class, GemeindeSteuerFuesseSZ.class));
        vgemeinden.put(1097, new VGemeindeImpl(1097, Module.SZ, 73, "Ingenbohl", "An die", "Gemeindekasse", "Postfach 254", "6440", "Ingenbohl", 1364, 953, 953, 27, 0, 0, 0.0, WGemeindenSZ.class, GemeindeSteuerFuesseSZ.class));
        vgemeinden.put(1098, new VGemeindeImpl(1098, Module.SZ, 73, "Lauerz", "An das", "Gemeindekassieramt", "", "6424", "Lauerz", 1365, 954, 954, 27, 0, 0, 0.0, WGemeindenSZ.class, GemeindeSteuerFuesseSZ.class));
        vgemeinden.put(1099, new VGemeindeImpl(1099, Module.SZ, 73, "Morschach", "An die", "Gemeindeverwaltung", "Steueramt", "6443", "Morschach", 1366, 955, 955, 27, 0, 0, 0.0, WGemeindenSZ.class, GemeindeSteuerFuesseSZ.class));
        vgemeinden.put(1100, new VGemeindeImpl(1100, Module.SZ, 73, "Muotathal", "An die", "Gemeindeverwaltung", "Steueramt", "6436", "Muotathal", 1367, 956, 956, 27, 0, 0, 0.0, WGemeindenSZ.class, GemeindeSteuerFuesseSZ.class));
        vgemeinden.put(1111, new VGemeindeImpl(1111, Module.SZ, 73, "Oberiberg", "An die", "Gemeindeverwaltung", "Steueramt", "8843", "Oberiberg", 1368, 957, 957, 27, 0, 0, 0.0, WGemeindenSZ.class, GemeindeSteuerFuesseSZ.class));
        vgemeinden.put(1112, new VGemeindeImpl(1112, Module.SZ, 73, "Riemenstalden", "An die", "Gemeindekassieramt", "", "6452", "Riemenstalden", 1369, 958, 958, 27, 0, 0, 0.0, WGemeindenSZ.class, GemeindeSteuerFuesseSZ.class));
        vgemeinden.put(1113, new VGemeindeImpl(1113, Module.SZ, 73, "Rothenthurm", "An die", "Gemeindekanzlei", "", "6418", "Rothenthurm", 1370, 959, 959, 27, 0, 0, 0.0, WGemeindenSZ.class, GemeindeSteuerFuesseSZ.class));
        vgemeinden.put(1114, new VGemeindeImpl(1114, Module.SZ, 73, "Sattel", "An das", "Gemeindekassieramt", "", "6417", "Sattel", 1371, 960, 960, 27, 0, 0, 0.0, WGemeindenSZ.class, GemeindeSteuerFuesseSZ.class));
        vgemeinden.put(1115, new VGemeindeImpl(1115, Module.SZ, 73, "Schwyz", "An die", "Gemeindekassieramt", "", "6430", "Schwyz", 1372, 961, 961, 27, 0, 0, 0.0, WGemeindenSZ.class, GemeindeSteuerFuesseSZ.class));
        vgemeinden.put(1116, new VGemeindeImpl(1116, Module.SZ, 73, "Steinen", "An das", "Gemeindekassieramt", "Postplatz 8", "6422", "Steinen", 1373, 962, 962, 27, 0, 0, 0.0, WGemeindenSZ.class, GemeindeSteuerFuesseSZ.class));
        vgemeinden.put(1117, new VGemeindeImpl(1117, Module.SZ, 73, "Steinerberg", "An die", "Gemeindekanzlei", "Sattelstr. 12", "6416", "Steinerberg", 1374, 963, 963, 27, 0, 0, 0.0, WGemeindenSZ.class, GemeindeSteuerFuesseSZ.class));
        vgemeinden.put(1118, new VGemeindeImpl(1118, Module.SZ, 73, "Unteriberg", "An das", "Gemeindekassieramt", "", "8842", "Unteriberg", 1375, 964, 964, 27, 0, 0, 0.0, WGemeindenSZ.class, GemeindeSteuerFuesseSZ.class));
        // Entries from 3025 onward use a separate key range but reuse values of an earlier entry.
        // For example, 3025 and 3026 carry 1331 like 515, and 3067 matches 1095 in every argument
        // except the id and the two name strings.
        vgemeinden.put(3025, new VGemeindeImpl(3025, Module.SZ, 36, "Küssnacht-Merlischachen", "An die", "Gemeindeverwaltung", "Steueramt", "6402", "Küssnacht-Merlischachen", 1331, 1602, 1602, 27, 0, 0, 0.0, WGemeindenSZ.class, GemeindeSteuerFuesseSZ.class));
        vgemeinden.put(3026, new VGemeindeImpl(3026, Module.SZ, 36, "Küssnacht-Immensee", "An die", "Gemeindeverwaltung", "Steueramt", "6405", "Küssnacht-Immensee", 1331, 1601, 1601, 27, 0, 0, 0.0, WGemeindenSZ.class, GemeindeSteuerFuesseSZ.class));
        vgemeinden.put(3035, new VGemeindeImpl(3035, Module.SZ, 35, "Feusisberg-Schindellegi", "An das", "Gemeindesteueramt", "", "8834", "Feusisberg-Schindellegi", 1321, 1600, 1600, 27, 0, 0, 0.0, WGemeindenSZ.class, GemeindeSteuerFuesseSZ.class));
        vgemeinden.put(3036, new VGemeindeImpl(3036, Module.SZ, 37, "Galgenen-Siebnen", "An das", "Gemeindesteueramt", "", "8854", "Galgenen-Siebnen", 1342, 1599, 1599, 27, 0, 0, 0.0, WGemeindenSZ.class, GemeindeSteuerFuesseSZ.class));
        vgemeinden.put(3037, new VGemeindeImpl(3037, Module.SZ, 37, "Schübelbach-Siebnen", "An das", "Gemeindekassieramt", "", "8854", "Schübelbach-Siebnen", 1346, 1598, 1598, 27, 0, 0, 0.0, WGemeindenSZ.class, GemeindeSteuerFuesseSZ.class));
        vgemeinden.put(3038, new VGemeindeImpl(3038, Module.SZ, 37, "Schübelbach-Buttikon", "An das", "Gemeindesteueramt", "", "8863", "Schübelbach-Buttikon", 1346, 1597, 1597, 27, 0, 0, 0.0, WGemeindenSZ.class, GemeindeSteuerFuesseSZ.class));
        vgemeinden.put(3039, new VGemeindeImpl(3039, Module.SZ, 73, "Unteriberg-Studen", "An das", "Gemeindekassieramt", "", "8845", "Unteriberg-Studen", 1375, 1596, 1596, 27, 0, 0, 0.0, WGemeindenSZ.class, GemeindeSteuerFuesseSZ.class));
        vgemeinden.put(3040, new VGemeindeImpl(3040, Module.SZ, 37, "Wangen-Nuolen", "An die", "Gemeindekanzlei", "", "8855", "Wangen-Nuolen", 1349, 1595, 1595, 27, 0, 0, 0.0, WGemeindenSZ.class, GemeindeSteuerFuesseSZ.class));
        vgemeinden.put(3041, new VGemeindeImpl(3041, Module.SZ, 37, "Wangen-Siebnen", "An die", "Gemeindekanzlei", "", "8854", "Wangen-Siebnen", 1349, 1603, 1603, 27, 0, 0, 0.0, WGemeindenSZ.class, GemeindeSteuerFuesseSZ.class));
        vgemeinden.put(3067, new VGemeindeImpl(3067, Module.SZ, 73, "Arth-Goldau", "An das", "Gemeindesteueramt", "Postfach 8", "6415", "Arth-Goldau", 1362, 951, 951, 27, 0, 0, 0.0, WGemeindenSZ.class, GemeindeSteuerFuesseSZ.class));
    }

    /**
     * Looks up the id after autoboxing it to Integer. An id with no entry, such as 500, yields
     * null rather than an exception, so callers must handle a null result. The object returned is
     * the instance stored in the map and is shared with every other caller.
     */
    @Override
    public IVGemeinde getVGemeinde(int id) {
        return vgemeinden.get(id);
    }

    /**
     * Builds a new ArrayList from the map's values on every call, so the caller may reorder or
     * shrink the list without touching the shared map, though the elements are the same stored
     * objects. HashMap iteration has no defined order, so the sort with VGemeindeComparator on
     * Field.Name is what fixes the order. Collections.sort is stable, so records the comparator
     * treats as equal keep the order the map happened to produce. Each call copies and sorts all
     * 40 records again.
     */
    public List<IVGemeinde> getVGemeinden() {
        ArrayList<IVGemeinde> retval = new ArrayList<IVGemeinde>(vgemeinden.values());
        Collections.sort(retval, new VGemeindeComparator(VGemeindeComparator.Field.Name));
        return retval;
    }
}
