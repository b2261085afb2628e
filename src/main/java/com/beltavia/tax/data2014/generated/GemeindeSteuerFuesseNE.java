/*
 * Holds a fixed table of Steuerfuss values and looks them up by Gemeinde ID and SteuerfussTyp. The
 * static block fills one shared map once, during class initialization. After that, getSteuerfuss
 * only reads the map: it builds a "<gemeindeId>|<typeId>" key and returns the stored double, or
 * 0.0 when no entry matches. Every entry here uses type ID 4, so a lookup with any other type ID
 * returns 0.0.
 */
package com.beltavia.tax.data2014.generated;

import com.beltavia.tax.components.interfaces.SteuerfussTyp;
import com.beltavia.tax.data.IGemeindeFuss;

import java.util.HashMap;

public class GemeindeSteuerFuesseNE implements IGemeindeFuss {
    /** Schlüssel: "<Gemeinde-ID>|<Steuerfusstyp-ID>" */
    private volatile static HashMap<String, Double> steuerfuesse = new java.util.HashMap<String, Double>();

    public GemeindeSteuerFuesseNE() {

    }

    static {

        // Each key is put only once, so the order of these puts has no effect; a repeated key
        // would overwrite the earlier value.
        steuerfuesse.put("2676|4", (double) 65.0);
        steuerfuesse.put("2677|4", (double) 73.0);
        steuerfuesse.put("2679|4", (double) 75.0);
        steuerfuesse.put("2680|4", (double) 72.0);
        steuerfuesse.put("2682|4", (double) 76.0);
        steuerfuesse.put("2683|4", (double) 70.0);
        steuerfuesse.put("2684|4", (double) 72.0);
        steuerfuesse.put("2685|4", (double) 67.0);
        steuerfuesse.put("2686|4", (double) 79.0);
        steuerfuesse.put("2687|4", (double) 74.0);
        steuerfuesse.put("2688|4", (double) 72.0);
        steuerfuesse.put("2689|4", (double) 77.0);
        steuerfuesse.put("2690|4", (double) 71.0);
        steuerfuesse.put("2691|4", (double) 77.0);
        steuerfuesse.put("2692|4", (double) 80.0);
        steuerfuesse.put("2693|4", (double) 77.0);
        steuerfuesse.put("2694|4", (double) 67.0);
        steuerfuesse.put("2695|4", (double) 77.0);
        steuerfuesse.put("2696|4", (double) 77.0);
        steuerfuesse.put("2697|4", (double) 77.0);
        steuerfuesse.put("2698|4", (double) 77.0);
        steuerfuesse.put("2699|4", (double) 71.0);
        steuerfuesse.put("2700|4", (double) 77.0);
        steuerfuesse.put("2701|4", (double) 68.0);
        steuerfuesse.put("2702|4", (double) 79.0);
        steuerfuesse.put("2703|4", (double) 75.0);
        steuerfuesse.put("2704|4", (double) 72.0);
        steuerfuesse.put("2705|4", (double) 68.0);
        steuerfuesse.put("2706|4", (double) 75.0);
        steuerfuesse.put("2708|4", (double) 67.0);
        steuerfuesse.put("2709|4", (double) 68.0);
        steuerfuesse.put("2711|4", (double) 68.0);
        steuerfuesse.put("2725|4", (double) 69.0);
        steuerfuesse.put("2730|4", (double) 77.0);
        steuerfuesse.put("2737|4", (double) 81.0);
        steuerfuesse.put("3255|4", (double) 59.0);
        steuerfuesse.put("3256|4", (double) 79.0);
    }

    /**
     * @see IGemeindeFuss#getSteuerfuss(int, SteuerfussTyp)
     */
    public double getSteuerfuss(int gemeindeId, SteuerfussTyp fussType) {
        // The key must match the static block's format exactly: plain decimal digits and one "|".
        // Example: Gemeinde 2676 with a type whose getId() is 4 gives "2676|4", which maps to
        // 65.0. A null fussType throws NullPointerException here.
        String key = Integer.toString(gemeindeId) + "|" + Integer.toString(fussType.getId());

        Double res = steuerfuesse.get(key);

        if (res != null) {
            return res.doubleValue();
        } else {
            // A missing key yields 0.0 instead of an exception.
            return 0.0;
        }
    }
}
