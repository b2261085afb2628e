/*
 * Uses the same lookup scheme as the other rate tables, but for community ids 568 to 578 and type
 * ids 1, 2, 4, 5 and 6. A static map is filled once on class initialization and read by
 * getSteuerfuss through a "<id>|<type id>" key, and any pair not listed gives 0.
 */
package com.beltavia.tax.data2014.generated;

import com.beltavia.tax.components.interfaces.SteuerfussTyp;
import com.beltavia.tax.data.IGemeindeFuss;

import java.util.HashMap;

public class GemeindeSteuerFuesseZG implements IGemeindeFuss {

    // key: "<gemeindeId>|<steuerfuss type id>"
    private static volatile HashMap<String,Double> steuerfuesse = new HashMap<String,Double>();
    static {
        // Each of the eleven ids has five entries. Type id 1 holds 9.500 for all of them, while
        // the type-4 values range from 55.000 to 69.000.
        steuerfuesse.put("568|6", 6.526);
        steuerfuesse.put("568|5", 1.846);
        steuerfuesse.put("568|4", 56.000);
        steuerfuesse.put("568|2", 8.100);
        steuerfuesse.put("568|1", 9.500);
        steuerfuesse.put("569|5", 2.144);
        steuerfuesse.put("569|6", 8.131);
        steuerfuesse.put("569|4", 65.000);
        steuerfuesse.put("569|2", 10.500);
        steuerfuesse.put("569|1", 9.500);
        steuerfuesse.put("570|5", 2.233);
        steuerfuesse.put("570|6", 8.031);
        steuerfuesse.put("570|4", 66.000);
        steuerfuesse.put("570|2", 10.500);
        steuerfuesse.put("570|1", 9.500);
        steuerfuesse.put("571|5", 1.497);
        steuerfuesse.put("571|6", 9.267);
        steuerfuesse.put("571|4", 69.000);
        steuerfuesse.put("571|2", 11.000);
        steuerfuesse.put("571|1", 9.500);
        steuerfuesse.put("572|5", 1.867);
        steuerfuesse.put("572|6", 9.641);
        steuerfuesse.put("572|4", 67.000);
        steuerfuesse.put("572|2", 12.000);
        steuerfuesse.put("572|1", 9.500);
        steuerfuesse.put("573|5", 1.986);
        steuerfuesse.put("573|6", 8.700);
        steuerfuesse.put("573|4", 65.000);
        steuerfuesse.put("573|2", 11.000);
        steuerfuesse.put("573|1", 9.500);
        steuerfuesse.put("574|5", 1.845);
        steuerfuesse.put("574|6", 7.655);
        steuerfuesse.put("574|4", 63.000);
        steuerfuesse.put("574|2", 9.500);
        steuerfuesse.put("574|1", 9.500);
        steuerfuesse.put("575|5", 2.196);
        steuerfuesse.put("575|6", 9.226);
        steuerfuesse.put("575|4", 60.000);
        steuerfuesse.put("575|2", 12.000);
        steuerfuesse.put("575|1", 9.500);
        steuerfuesse.put("576|5", 2.051);
        steuerfuesse.put("576|6", 10.194);
        steuerfuesse.put("576|4", 68.000);
        steuerfuesse.put("576|2", 13.000);
        steuerfuesse.put("576|1", 9.500);
        steuerfuesse.put("577|5", 2.446);
        steuerfuesse.put("577|6", 8.910);
        steuerfuesse.put("577|4", 55.000);
        steuerfuesse.put("577|2", 12.000);
        steuerfuesse.put("577|1", 9.500);
        steuerfuesse.put("578|5", 2.243);
        steuerfuesse.put("578|6", 5.347);
        steuerfuesse.put("578|4", 60.000);
        steuerfuesse.put("578|2", 7.000);
        steuerfuesse.put("578|1", 9.500);
    }

    /**
     * A type id outside 1, 2, 4, 5 and 6 gives 0 even for a listed community; for example, (568,
     * 17) misses while (568, 4) returns 56.0. A null fussType throws at getId().
     */
    public double getSteuerfuss(int gemeindeId, SteuerfussTyp fussType) {
        String key = Integer.toString(gemeindeId) + "|" + Integer.toString(fussType.getId());
        Double fuss = steuerfuesse.get(key);
        return fuss != null ? fuss.doubleValue() : 0;
    }
}
