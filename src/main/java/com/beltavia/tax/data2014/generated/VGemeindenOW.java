/*
 * Holds a fixed table of seven VGemeindeImpl records, keyed by integer, and serves them through
 * the IVGemeindeProvider lookup and a sorted listing. The static block fills the map once, when
 * the class is initialised, so both methods only ever read it. getVGemeinde answers single-key
 * lookups straight from the map. getVGemeinden copies every value and sorts the copy through
 * VGemeindeComparator on its Name field.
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

public class VGemeindenOW implements IVGemeindeProvider {

    /**
     * Filled only inside the static block and not reassigned or modified later, so every instance
     * shares the same seven entries.
     */
    private static volatile HashMap<Integer, IVGemeinde> vgemeinden;

    static {
        // Class initialisation finishes before any instance or static access can see this field,
        // so callers never observe a half-filled map.
        vgemeinden = new HashMap<Integer, IVGemeinde>();
                                                                                                                                                                                           // Every entry repeats its map key as the first
                                                                                                                                                                                           // constructor argument (521 here) and passes
                                                                                                                                                                                           // Module.OW, 38 and the same two OW classes; only
                                                                                                                                                                                           // the name strings, the postal code and the 1401 to
                                                                                                                                                                                           // 1407 sequence differ between rows.
                                                                                                                                                                                           vgemeinden.put(521, new VGemeindeImpl(521, Module.OW, 38, "Alpnach", "An das", "Gemeindesteueramt", "", "6055", "Alpnach", 1401, 17, 17, 17, 0, 0, 0, WGemeindenOW.class, GemeindeSteuerFuesseOW.class));
                                                                                                                                                                                           vgemeinden.put(522, new VGemeindeImpl(522, Module.OW, 38, "Engelberg", "An das", "Gemeindesteueramt", "", "6390", "Engelberg", 1402, 17, 17, 17, 0, 0, 0, WGemeindenOW.class, GemeindeSteuerFuesseOW.class));
                                                                                                                                                                                           vgemeinden.put(523, new VGemeindeImpl(523, Module.OW, 38, "Giswil", "An das", "Gemeindesteueramt", "", "6074", "Giswil", 1403, 17, 17, 17, 0, 0, 0, WGemeindenOW.class, GemeindeSteuerFuesseOW.class));
                                                                                                                                                                                           vgemeinden.put(524, new VGemeindeImpl(524, Module.OW, 38, "Kerns", "An das", "Gemeindesteueramt", "", "6064", "Kerns", 1404, 17, 17, 17, 0, 0, 0, WGemeindenOW.class, GemeindeSteuerFuesseOW.class));
                                                                                                                                                                                           vgemeinden.put(525, new VGemeindeImpl(525, Module.OW, 38, "Lungern", "An das", "Gemeindesteueramt", "", "6078", "Lungern", 1405, 17, 17, 17, 0, 0, 0, WGemeindenOW.class, GemeindeSteuerFuesseOW.class));
                                                                                                                                                                                           vgemeinden.put(526, new VGemeindeImpl(526, Module.OW, 38, "Sachseln", "An das", "Gemeindesteueramt", "", "6072", "Sachseln", 1406, 17, 17, 17, 0, 0, 0, WGemeindenOW.class, GemeindeSteuerFuesseOW.class));
                                                                                                                                                                                           vgemeinden.put(527, new VGemeindeImpl(527, Module.OW, 38, "Sarnen", "An das", "Gemeindesteueramt", "", "6060", "Sarnen", 1407, 17, 17, 17, 0, 0, 0, WGemeindenOW.class, GemeindeSteuerFuesseOW.class));
    }

    @Override
    public IVGemeinde getVGemeinde (int number) {
        // Keys 521 through 527 are the only hits: getVGemeinde(527) returns the Sarnen record,
        // while getVGemeinde(528) or any other number returns null from HashMap.get, so callers
        // must handle null.
        return vgemeinden.get (number);
    }

    public List<IVGemeinde> getVGemeinden(){
        // A new list is built on each call, so sorting or editing it never reorders or alters the
        // shared map; the records inside it are the same objects the map holds.
        ArrayList<IVGemeinde> retval = new ArrayList<IVGemeinde>(vgemeinden.values());
        // The HashMap iteration order is not defined, so this sort is what gives callers a
        // repeatable order; Collections.sort is stable, so records the comparator ranks equal keep
        // their iteration order.
        Collections.sort(retval, new VGemeindeComparator(VGemeindeComparator.Field.Name));
        return retval;
    }
}
