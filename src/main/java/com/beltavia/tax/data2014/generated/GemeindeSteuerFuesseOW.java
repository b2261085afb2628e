/*
 * Maps Gemeinde ID and SteuerfussTyp ID pairs to fixed Steuerfuss values in a static table, read
 * through getSteuerfuss. Lookups that find no entry return 0.0.
 */
package com.beltavia.tax.data2014.generated;

import com.beltavia.tax.components.interfaces.SteuerfussTyp;
import com.beltavia.tax.data.IGemeindeFuss;

import java.util.HashMap;

public class GemeindeSteuerFuesseOW implements IGemeindeFuss {
    /** Schlüssel: "<Gemeinde-ID>|<Steuerfusstyp-ID>" */
    private volatile static HashMap<String, Double> steuerfuesse = new java.util.HashMap<String, Double>();

    public GemeindeSteuerFuesseOW() {

    }

    static {

        steuerfuesse.put("521|2", (double) 0.68);
        steuerfuesse.put("521|1", (double) 0.54);
        steuerfuesse.put("521|4", (double) 4.3);
        // Gemeinde 522 stores 0.0 for types 2 and 1. A lookup for these returns the same 0.0 as a
        // key that does not exist.
        steuerfuesse.put("522|2", (double) 0.0);
        steuerfuesse.put("522|1", (double) 0.0);
        steuerfuesse.put("522|4", (double) 4.85);
        steuerfuesse.put("523|2", (double) 0.7);
        steuerfuesse.put("523|1", (double) 0.54);
        steuerfuesse.put("523|4", (double) 5.0);
        steuerfuesse.put("524|2", (double) 0.67);
        steuerfuesse.put("524|1", (double) 0.54);
        steuerfuesse.put("524|4", (double) 4.7);
        steuerfuesse.put("525|2", (double) 0.7);
        steuerfuesse.put("525|1", (double) 0.54);
        steuerfuesse.put("525|4", (double) 5.0);
        steuerfuesse.put("526|2", (double) 0.68);
        steuerfuesse.put("526|1", (double) 0.54);
        steuerfuesse.put("526|4", (double) 4.45);
        steuerfuesse.put("527|2", (double) 0.54);
        steuerfuesse.put("527|1", (double) 0.54);
        steuerfuesse.put("527|4", (double) 4.06);
    }

    /**
     * @see IGemeindeFuss#getSteuerfuss(int, SteuerfussTyp)
     */
    public double getSteuerfuss(int gemeindeId, SteuerfussTyp fussType) {
        // Example: Gemeinde 523 with a type whose getId() is 4 builds "523|4" and returns 5.0.
        String key = Integer.toString(gemeindeId) + "|" + Integer.toString(fussType.getId());

        Double res = steuerfuesse.get(key);

        if (res != null) {
            return res.doubleValue();
        } else {
            // This fallback is reached for any Gemeinde outside 521 to 527, and for any type other
            // than 1, 2 or 4.
            return 0.0;
        }
    }
}
