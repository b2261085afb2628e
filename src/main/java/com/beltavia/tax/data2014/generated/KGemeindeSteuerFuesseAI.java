/*
 * Lookup table for ids 0 to 13 with type ids 4 and 9, built once in a static block and read by
 * getSteuerfuss through a "<id>|<type id>" key. Pairs that are not listed give 0.
 */
package com.beltavia.tax.data2014.generated;

import com.beltavia.tax.components.interfaces.SteuerfussTyp;
import com.beltavia.tax.data.IGemeindeFuss;

import java.util.HashMap;

public class KGemeindeSteuerFuesseAI implements IGemeindeFuss {

    // key: "<gemeindeId>|<steuerfuss type id>"
    private static volatile HashMap<String,Double> steuerfuesse = new HashMap<String,Double>();
    static {
        // Many entries store 0.000 explicitly. getSteuerfuss returns 0 for these and for absent
        // keys alike, so (3, 9) and (14, 9) both give 0 and a caller cannot tell them apart.
        steuerfuesse.put("0|9", 0.000);
        steuerfuesse.put("0|4", 0.000);
        steuerfuesse.put("1|9", 0.000);
        steuerfuesse.put("1|4", 10.000);
        // Only ids 2 and 4 have a non-zero type-9 value, 4.000 and 5.000 respectively.
        steuerfuesse.put("2|9", 4.000);
        steuerfuesse.put("2|4", 19.000);
        steuerfuesse.put("3|9", 0.000);
        steuerfuesse.put("3|4", 20.000);
        steuerfuesse.put("4|9", 5.000);
        steuerfuesse.put("4|4", 23.000);
        steuerfuesse.put("5|9", 0.000);
        steuerfuesse.put("5|4", 18.000);
        steuerfuesse.put("6|9", 0.000);
        steuerfuesse.put("6|4", 16.000);
        steuerfuesse.put("7|9", 0.000);
        steuerfuesse.put("7|4", 10.000);
        steuerfuesse.put("8|9", 0.000);
        steuerfuesse.put("8|4", 22.000);
        steuerfuesse.put("9|9", 0.000);
        steuerfuesse.put("9|4", 22.000);
        steuerfuesse.put("10|9", 0.000);
        steuerfuesse.put("10|4", 26.000);
        steuerfuesse.put("11|9", 0.000);
        steuerfuesse.put("11|4", 24.000);
        steuerfuesse.put("12|9", 0.000);
        steuerfuesse.put("12|4", 22.000);
        steuerfuesse.put("13|4", 26.000);
        steuerfuesse.put("13|9", 0.000);
    }

    public double getSteuerfuss(int gemeindeId, SteuerfussTyp fussType) {
        String key = Integer.toString(gemeindeId) + "|" + Integer.toString(fussType.getId());
        Double fuss = steuerfuesse.get(key);
        return fuss != null ? fuss.doubleValue() : 0;
    }
}
