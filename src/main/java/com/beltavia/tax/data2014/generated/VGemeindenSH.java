/*
 * Holds a fixed table of 31 VGemeindeImpl records for Module.SH, keyed by integer, and serves them
 * through the IVGemeindeProvider lookup and a name-sorted listing. The static block fills the map
 * exactly once, during class initialisation, and after that both methods only read it.
 * getVGemeinde returns one record or null. getVGemeinden copies all values and sorts the copy with
 * VGemeindeComparator on its Name field. Several rows share numeric values or address strings with
 * other rows, so a lookup by the map key is the only thing that picks out one entry.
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

public class VGemeindenSH implements IVGemeindeProvider {

    /**
     * Written only by the static block below; nothing in the class assigns or modifies it
     * afterwards, so all instances read the same 31 entries.
     */
    private static volatile HashMap<Integer, IVGemeinde> vgemeinden;

    static {
        // The JVM runs this block once, before any instance or static member is used, so lookups
        // never see a partly filled map.
        vgemeinden = new HashMap<Integer, IVGemeinde>();
                                                                                                                                                               // Each row passes the map key again as the first
                                                                                                                                                               // argument, Module.SH, a group number (65, 66, 67,
                                                                                                                                                               // 80, 81 or 82), name and address strings, a postal
                                                                                                                                                               // code, a place string, seven integers and the two
                                                                                                                                                               // SH classes; in every row the eleventh and twelfth
                                                                                                                                                               // arguments are equal (773 and 773 here), and the
                                                                                                                                                               // last two integers are always 0.
                                                                                                                                                               vgemeinden.put(991, new VGemeindeImpl(991, Module.SH, 65, "Gächlingen", "Gemeindeverwaltung", "Gächlingen", "Steuerkatasterführerin", "8214", "Gächlingen", 2901, 773, 773, 25, 2, 0, 0, WGemeindenSH.class, GemeindeSteuerFuesseSH.class));
                                                                                                                                                               // Rows that carry 1645 in both the eleventh and
                                                                                                                                                               // twelfth positions (992, 999, 1000, 1002, 1006,
                                                                                                                                                               // 1010, 1011, 1196, 1197, 1205 and 3313) also share
                                                                                                                                                               // the same addressee strings, unlike rows with their
                                                                                                                                                               // own numbers.
                                                                                                                                                               vgemeinden.put(992, new VGemeindeImpl(992, Module.SH, 65, "Beringen (Guntmadingen)", "Kantonale Steuerverwaltung", "Schaffhausen", "J.J. Wepfer-Str. 6", "8223", "Guntmadingen", 2902, 1645, 1645, 25, 2, 0, 0, WGemeindenSH.class, GemeindeSteuerFuesseSH.class));
                                                                                                                                                               vgemeinden.put(993, new VGemeindeImpl(993, Module.SH, 65, "Löhningen", "Gemeindeverwaltung", "Löhningen", "Herrengasse 23", "8224", "Löhningen", 2903, 775, 775, 25, 2, 0, 0, WGemeindenSH.class, GemeindeSteuerFuesseSH.class));
                                                                                                                                                               vgemeinden.put(994, new VGemeindeImpl(994, Module.SH, 65, "Neunkirch", "Steueramt", "Steuerkatasterführer", "", "8213", "Neunkirch", 2904, 776, 776, 25, 2, 0, 0, WGemeindenSH.class, GemeindeSteuerFuesseSH.class));
                                                                                                                                                               // Keys are not contiguous: 995 to 998, 1001, 1003
                                                                                                                                                               // and 1009 have no row, so getVGemeinde returns null
                                                                                                                                                               // for them even though their neighbours exist.
                                                                                                                                                               vgemeinden.put(999, new VGemeindeImpl(999, Module.SH, 66, "Büttenhardt", "Kantonale Steuerverwaltung", "Schaffhausen", "J.J. Wepfer-Str. 6", "8236", "Büttenhardt", 2914, 1645, 1645, 25, 2, 0, 0, WGemeindenSH.class, GemeindeSteuerFuesseSH.class));
                                                                                                                                                               vgemeinden.put(1000, new VGemeindeImpl(1000, Module.SH, 66, "Dörflingen", "Kantonale Steuerverwaltung", "Schaffhausen", "J.J. Wepfer-Str. 6", "8239", "Dörflingen", 2915, 1645, 1645, 25, 2, 0, 0, WGemeindenSH.class, GemeindeSteuerFuesseSH.class));
                                                                                                                                                               vgemeinden.put(1002, new VGemeindeImpl(1002, Module.SH, 66, "Lohn", "Kantonale Steuerverwaltung", "Schaffhausen", "J.J. Wepfer-Str. 6", "8235", "Lohn", 2917, 1645, 1645, 25, 2, 0, 0, WGemeindenSH.class, GemeindeSteuerFuesseSH.class));
                                                                                                                                                               vgemeinden.put(1004, new VGemeindeImpl(1004, Module.SH, 66, "Stetten", "Gemeindeverwaltung Stetten", "Steuerkatasterführerin", "Brämlenstrasse 2", "8234", "Stetten", 2919, 786, 786, 25, 2, 0, 0, WGemeindenSH.class, GemeindeSteuerFuesseSH.class));
                                                                                                                                                               vgemeinden.put(1005, new VGemeindeImpl(1005, Module.SH, 66, "Thayngen", "Steuerverwaltung der Gemeinde", "Thayngen-Barzheim", "", "8240", "Thayngen", 2920, 787, 787, 25, 2, 0, 0, WGemeindenSH.class, GemeindeSteuerFuesseSH.class));
                                                                                                                                                               vgemeinden.put(1006, new VGemeindeImpl(1006, Module.SH, 67, "Bargen", "Kantonale Steuerverwaltung", "Schaffhausen", "J.J. Wepfer-Str. 6", "8233", "Bargen", 2931, 1645, 1645, 25, 2, 0, 0, WGemeindenSH.class, GemeindeSteuerFuesseSH.class));
                                                                                                                                                               vgemeinden.put(1007, new VGemeindeImpl(1007, Module.SH, 67, "Beringen", "Steuerverwaltung der Gemeinde", "Beringen", "Zelgstrasse 8", "8222", "Beringen", 2932, 789, 789, 25, 2, 0, 0, WGemeindenSH.class, GemeindeSteuerFuesseSH.class));
                                                                                                                                                               vgemeinden.put(1008, new VGemeindeImpl(1008, Module.SH, 67, "Buchberg", "Gemeindeverwaltung", "Buchberg", "Steuerkatasterführer", "8454", "Buchberg", 2933, 790, 790, 25, 2, 0, 0, WGemeindenSH.class, GemeindeSteuerFuesseSH.class));
                                                                                                                                                               vgemeinden.put(1010, new VGemeindeImpl(1010, Module.SH, 67, "Merishausen", "Kantonale Steuerverwaltung", "Schaffhausen", "J.J. Wepfer-Str. 6", "8232", "Merishausen", 2936, 1645, 1645, 25, 2, 0, 0, WGemeindenSH.class, GemeindeSteuerFuesseSH.class));
                                                                                                                                                               // Here and for keys 1013 and 3313 the fourteenth
                                                                                                                                                               // argument is 1; every other row in this table
                                                                                                                                                               // passes 2 in that position.
                                                                                                                                                               vgemeinden.put(1011, new VGemeindeImpl(1011, Module.SH, 67, "Neuhausen", "Kantonale Steuerverwaltung", "Schaffhausen", "J.J. Wepfer-Str. 6", "8212", "Neuhausen", 2937, 1645, 1645, 25, 1, 0, 0, WGemeindenSH.class, GemeindeSteuerFuesseSH.class));
                                                                                                                                                               vgemeinden.put(1012, new VGemeindeImpl(1012, Module.SH, 67, "Rüdlingen", "Gemeindeverwaltung", "Rüdlingen", "Steuerkatasterführer", "8455", "Rüdlingen", 2938, 794, 794, 25, 2, 0, 0, WGemeindenSH.class, GemeindeSteuerFuesseSH.class));
                                                                                                                                                               // The tenth argument 2939 reappears in row 3313, so
                                                                                                                                                               // that number alone does not identify this record;
                                                                                                                                                               // only the map key 1013 does.
                                                                                                                                                               vgemeinden.put(1013, new VGemeindeImpl(1013, Module.SH, 67, "Schaffhausen", "Stadtverwaltung Schaffhausen", "Steuerverwaltung", "Stadthaus", "8200", "Schaffhausen", 2939, 795, 795, 25, 1, 0, 0, WGemeindenSH.class, GemeindeSteuerFuesseSH.class));
                                                                                                                                                               vgemeinden.put(1196, new VGemeindeImpl(1196, Module.SH, 80, "Beggingen", "Kantonale Steuerverwaltung", "Schaffhausen", "J.J. Wepfer-Str. 6", "8228", "Beggingen", 2951, 1645, 1645, 25, 2, 0, 0, WGemeindenSH.class, GemeindeSteuerFuesseSH.class));
                                                                                                                                                               vgemeinden.put(1197, new VGemeindeImpl(1197, Module.SH, 80, "Schleitheim", "Kantonale Steuerverwaltung", "Schaffhausen", "J.J. Wepfer-Str. 6", "8226", "Schleitheim", 2952, 1645, 1645, 25, 2, 0, 0, WGemeindenSH.class, GemeindeSteuerFuesseSH.class));
                                                                                                                                                               vgemeinden.put(1198, new VGemeindeImpl(1198, Module.SH, 80, "Siblingen", "Gemeindeverwaltung", "Siblingen", "Steuerkatasterführerin", "8225", "Siblingen", 2953, 798, 798, 25, 2, 0, 0, WGemeindenSH.class, GemeindeSteuerFuesseSH.class));
                                                                                                                                                               // This row and key 1202 share 802 in the eleventh
                                                                                                                                                               // and twelfth positions and the same addressee
                                                                                                                                                               // strings, though their names, postal codes and
                                                                                                                                                               // tenth arguments (2961 and 2964) differ.
                                                                                                                                                               vgemeinden.put(1199, new VGemeindeImpl(1199, Module.SH, 81, "Buch", "Steuerverwaltung der Gemeinde", "Stein am Rhein", "Rathaus", "8263", "Buch", 2961, 802, 802, 25, 2, 0, 0, WGemeindenSH.class, GemeindeSteuerFuesseSH.class));
                                                                                                                                                               vgemeinden.put(1200, new VGemeindeImpl(1200, Module.SH, 81, "Hemishofen", "Steuerverwaltung der Gemeinde", "Hemishofen", "Steuerkatasterführer", "8261", "Hemishofen", 2962, 800, 800, 25, 2, 0, 0, WGemeindenSH.class, GemeindeSteuerFuesseSH.class));
                                                                                                                                                               vgemeinden.put(1201, new VGemeindeImpl(1201, Module.SH, 81, "Ramsen", "Gemeindeverwaltung Ramsen", "Zentralverwaltung Steuern", "Hauptstrasse 259", "8262", "Ramsen", 2963, 801, 801, 25, 2, 0, 0, WGemeindenSH.class, GemeindeSteuerFuesseSH.class));
                                                                                                                                                               vgemeinden.put(1202, new VGemeindeImpl(1202, Module.SH, 81, "Stein am Rhein", "Steuerverwaltung der Gemeinde", "Stein am Rhein", "Rathaus", "8260", "Stein am Rhein", 2964, 802, 802, 25, 2, 0, 0, WGemeindenSH.class, GemeindeSteuerFuesseSH.class));
                                                                                                                                                               vgemeinden.put(1203, new VGemeindeImpl(1203, Module.SH, 82, "Hallau", "Steuerverwaltung der Gemeinde", "Hallau", "Hauptstrasse 45", "8215", "Hallau", 2971, 803, 803, 25, 2, 0, 0, WGemeindenSH.class, GemeindeSteuerFuesseSH.class));
                                                                                                                                                               vgemeinden.put(1204, new VGemeindeImpl(1204, Module.SH, 82, "Oberhallau", "Steueramt", "Oberhallau", "Hauptstrasse 45", "8216", "Oberhallau", 2972, 804, 804, 25, 2, 0, 0, WGemeindenSH.class, GemeindeSteuerFuesseSH.class));
                                                                                                                                                               vgemeinden.put(1205, new VGemeindeImpl(1205, Module.SH, 82, "Trasadingen", "Kantonale Steuerverwaltung", "Schaffhausen", "J.J. Wepfer-Str. 6", "8219", "Trasadingen", 2973, 1645, 1645, 25, 2, 0, 0, WGemeindenSH.class, GemeindeSteuerFuesseSH.class));
                                                                                                                                                               vgemeinden.put(1206, new VGemeindeImpl(1206, Module.SH, 82, "Wilchingen", "Steuerverwaltung der Gemeinde", "Wilchingen", "", "8217", "Wilchingen", 2974, 806, 806, 25, 2, 0, 0, WGemeindenSH.class, GemeindeSteuerFuesseSH.class));
                                                // These four rows use keys 3313 to 3316, outside the
                                                // range of the rows above, and each copies the tenth
                                                // argument of an earlier row: 3313 uses 2939 like
                                                // 1013, 3314 uses 2964 like 1202, 3315 uses 2920
                                                // like 1005, and 3316 uses 2974 like 1206.
                                                vgemeinden.put(3313, new VGemeindeImpl(3313, Module.SH, 67, "Schaffhausen (Hemmental)", "Stadtverwaltung Schaffhausen", "Steuerverwaltung", "Stadthaus", "8200", "Schaffhausen (Hemmental)", 2939, 1645, 1645, 25, 1, 0, 0, WGemeindenSH.class, GemeindeSteuerFuesseSH.class));
                                                // Apart from its key, name and place strings, this
                                                // row passes the same arguments as key 1202,
                                                // including group 81 and 802 in both the eleventh
                                                // and twelfth positions.
                                                vgemeinden.put(3314, new VGemeindeImpl(3314, Module.SH, 81, "Stein am Rhein (Burg)", "Steuerverwaltung der Gemeinde", "Stein am Rhein", "Rathaus", "8260", "Stein am Rhein (Burg)", 2964, 802, 802, 25, 2, 0, 0, WGemeindenSH.class, GemeindeSteuerFuesseSH.class));
                                                // Same as key 1005 except for key, name and place
                                                // strings: group 66, tenth argument 2920 and 787 in
                                                // both the eleventh and twelfth positions.
                                                vgemeinden.put(3315, new VGemeindeImpl(3315, Module.SH, 66, "Thayngen (Unterer Reiat)", "Steuerverwaltung der Gemeinde", "Thayngen-Barzheim", "", "8240", "Thayngen (Unterer Reiat)", 2920, 787, 787, 25, 2, 0, 0, WGemeindenSH.class, GemeindeSteuerFuesseSH.class));
                                                // Matches key 1206 except for key, name and place
                                                // strings, with group 82, tenth argument 2974 and
                                                // 806 twice; this is the last put, and since all 31
                                                // keys differ, none overwrites another.
                                                vgemeinden.put(3316, new VGemeindeImpl(3316, Module.SH, 82, "Wilchingen (Osterfingen)", "Steuerverwaltung der Gemeinde", "Wilchingen", "", "8217", "Wilchingen (Osterfingen)", 2974, 806, 806, 25, 2, 0, 0, WGemeindenSH.class, GemeindeSteuerFuesseSH.class));
    }

    @Override
    public IVGemeinde getVGemeinde (int number) {
        // A hit returns the shared record itself, for example getVGemeinde(1013) gives the
        // Schaffhausen row and getVGemeinde(3313) the Schaffhausen (Hemmental) row; a key not in
        // the table, such as 995, yields null from HashMap.get.
        return vgemeinden.get (number);
    }

    public List<IVGemeinde> getVGemeinden(){
        // A fresh list of all 31 values is built on every call, so callers may sort or trim it
        // without touching the map, though they get the same record objects the map holds.
        ArrayList<IVGemeinde> retval = new ArrayList<IVGemeinde>(vgemeinden.values());
        // HashMap iteration order is unspecified, so this sort is what makes the listing
        // repeatable; because Collections.sort is stable, any records the Name comparator treats
        // as equal stay in the map's iteration order.
        Collections.sort(retval, new VGemeindeComparator(VGemeindeComparator.Field.Name));
        return retval;
    }
}
