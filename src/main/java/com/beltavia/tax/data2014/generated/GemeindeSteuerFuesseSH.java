/*
 * Holds a fixed table of Steuerfuss values for Gemeinde IDs under five SteuerfussTyp IDs (1, 2, 3,
 * 4 and 8), and answers lookups through getSteuerfuss. The static block runs once at class
 * initialization and fills a single map that all instances share. The lookup turns the Gemeinde ID
 * and the type's getId() into a "<gemeindeId>|<typeId>" string, reads the map, and returns the
 * stored value. If no entry matches, it returns 0.0, so unknown Gemeinden and unlisted types never
 * raise an error.
 */
package com.beltavia.tax.data2014.generated;

import com.beltavia.tax.components.interfaces.SteuerfussTyp;
import com.beltavia.tax.data.IGemeindeFuss;

import java.util.HashMap;

/**
 * Instances hold no fields of their own, so any two instances return identical results.
 */
public class GemeindeSteuerFuesseSH implements IGemeindeFuss {
    /** Schlüssel: "<Gemeinde-ID>|<Steuerfusstyp-ID>" */
    private volatile static HashMap<String, Double> steuerfuesse = new java.util.HashMap<String, Double>();

    /**
     * There is nothing to set up per instance, because the table is static and already filled
     * before a constructor can run.
     */
    public GemeindeSteuerFuesseSH() {

    }

    static {

        // Each Gemeinde has exactly five entries, one per type ID. The order of the type IDs
        // inside a group differs from group to group, which is harmless because every key is
        // distinct and HashMap ignores insertion order.
        steuerfuesse.put("991|8", (double) 112.0);
        // Type 3 is 12.5 for every Gemeinde in this table.
        steuerfuesse.put("991|3", (double) 12.5);
        steuerfuesse.put("991|2", (double) 16.0);
        steuerfuesse.put("991|1", (double) 13.0);
        steuerfuesse.put("991|4", (double) 112.0);
        steuerfuesse.put("992|3", (double) 12.5);
        steuerfuesse.put("992|8", (double) 96.0);
        steuerfuesse.put("992|2", (double) 16.0);
        steuerfuesse.put("992|1", (double) 9.5);
        steuerfuesse.put("992|4", (double) 96.0);
        steuerfuesse.put("993|3", (double) 12.5);
        steuerfuesse.put("993|8", (double) 82.0);
        steuerfuesse.put("993|2", (double) 16.0);
        steuerfuesse.put("993|1", (double) 9.5);
        steuerfuesse.put("993|4", (double) 82.0);
        // For most Gemeinden, types 8 and 4 hold the same value. Gemeinde 994 is one of the
        // exceptions, with 89.0 under type 8 and 99.0 under type 4, so the two types cannot be
        // treated as interchangeable.
        steuerfuesse.put("994|8", (double) 89.0);
        steuerfuesse.put("994|3", (double) 12.5);
        steuerfuesse.put("994|2", (double) 16.0);
        steuerfuesse.put("994|1", (double) 11.0);
        steuerfuesse.put("994|4", (double) 99.0);
        steuerfuesse.put("999|8", (double) 105.0);
        steuerfuesse.put("999|3", (double) 12.5);
        steuerfuesse.put("999|2", (double) 14.0);
        steuerfuesse.put("999|1", (double) 11.0);
        steuerfuesse.put("999|4", (double) 105.0);
        steuerfuesse.put("1000|8", (double) 77.0);
        steuerfuesse.put("1000|3", (double) 12.5);
        steuerfuesse.put("1000|2", (double) 14.0);
        steuerfuesse.put("1000|1", (double) 12.0);
        steuerfuesse.put("1000|4", (double) 77.0);
        steuerfuesse.put("1002|3", (double) 12.5);
        steuerfuesse.put("1002|8", (double) 99.0);
        steuerfuesse.put("1002|2", (double) 14.0);
        steuerfuesse.put("1002|1", (double) 11.0);
        steuerfuesse.put("1002|4", (double) 99.0);
        steuerfuesse.put("1004|8", (double) 65.0);
        steuerfuesse.put("1004|3", (double) 12.5);
        steuerfuesse.put("1004|2", (double) 14.5);
        steuerfuesse.put("1004|1", (double) 11.0);
        steuerfuesse.put("1004|4", (double) 65.0);
        steuerfuesse.put("1005|8", (double) 85.0);
        steuerfuesse.put("1005|3", (double) 12.5);
        steuerfuesse.put("1005|2", (double) 14.0);
        steuerfuesse.put("1005|1", (double) 10.0);
        steuerfuesse.put("1005|4", (double) 85.0);
        steuerfuesse.put("1006|8", (double) 112.0);
        steuerfuesse.put("1006|3", (double) 12.5);
        steuerfuesse.put("1006|2", (double) 14.5);
        steuerfuesse.put("1006|1", (double) 11.0);
        steuerfuesse.put("1006|4", (double) 112.0);
        steuerfuesse.put("1007|8", (double) 96.0);
        steuerfuesse.put("1007|3", (double) 12.5);
        steuerfuesse.put("1007|2", (double) 16.0);
        steuerfuesse.put("1007|1", (double) 12.0);
        steuerfuesse.put("1007|4", (double) 96.0);
        // Gemeinde 1008 also differs between the two types, with 67.0 under type 8 and 82.0 under
        // type 4. Gemeinden 1010, 1011, 1012, 1197 and 1205 show similar differences.
        steuerfuesse.put("1008|8", (double) 67.0);
        steuerfuesse.put("1008|3", (double) 12.5);
        steuerfuesse.put("1008|2", (double) 16.0);
        steuerfuesse.put("1008|1", (double) 11.0);
        steuerfuesse.put("1008|4", (double) 82.0);
        steuerfuesse.put("1010|8", (double) 102.0);
        steuerfuesse.put("1010|3", (double) 12.5);
        steuerfuesse.put("1010|2", (double) 14.5);
        steuerfuesse.put("1010|1", (double) 11.0);
        steuerfuesse.put("1010|4", (double) 112.0);
        steuerfuesse.put("1011|8", (double) 97.0);
        steuerfuesse.put("1011|3", (double) 12.5);
        steuerfuesse.put("1011|2", (double) 16.0);
        steuerfuesse.put("1011|1", (double) 14.0);
        steuerfuesse.put("1011|4", (double) 98.0);
        steuerfuesse.put("1012|8", (double) 65.0);
        steuerfuesse.put("1012|3", (double) 12.5);
        steuerfuesse.put("1012|2", (double) 16.0);
        steuerfuesse.put("1012|1", (double) 11.0);
        steuerfuesse.put("1012|4", (double) 70.0);
        steuerfuesse.put("1013|8", (double) 98.0);
        steuerfuesse.put("1013|3", (double) 12.5);
        steuerfuesse.put("1013|4", (double) 98.0);
        steuerfuesse.put("1013|2", (double) 14.5);
        steuerfuesse.put("1013|1", (double) 13.0);
        // The IDs jump from 1013 to 1196 and later to 3313. Lookups work on exact string keys, so
        // they rely on no ID range.
        steuerfuesse.put("1196|3", (double) 12.5);
        steuerfuesse.put("1196|8", (double) 119.0);
        steuerfuesse.put("1196|2", (double) 16.0);
        steuerfuesse.put("1196|1", (double) 12.0);
        steuerfuesse.put("1196|4", (double) 119.0);
        steuerfuesse.put("1197|8", (double) 109.0);
        steuerfuesse.put("1197|3", (double) 12.5);
        steuerfuesse.put("1197|2", (double) 16.0);
        steuerfuesse.put("1197|1", (double) 10.0);
        steuerfuesse.put("1197|4", (double) 119.0);
        steuerfuesse.put("1198|8", (double) 109.0);
        steuerfuesse.put("1198|3", (double) 12.5);
        steuerfuesse.put("1198|2", (double) 16.0);
        steuerfuesse.put("1198|1", (double) 12.0);
        steuerfuesse.put("1198|4", (double) 109.0);
        steuerfuesse.put("1199|3", (double) 12.5);
        steuerfuesse.put("1199|8", (double) 96.0);
        steuerfuesse.put("1199|2", (double) 15.0);
        steuerfuesse.put("1199|1", (double) 12.0);
        steuerfuesse.put("1199|4", (double) 96.0);
        steuerfuesse.put("1200|8", (double) 103.0);
        steuerfuesse.put("1200|3", (double) 12.5);
        steuerfuesse.put("1200|2", (double) 14.0);
        steuerfuesse.put("1200|1", (double) 11.0);
        steuerfuesse.put("1200|4", (double) 103.0);
        steuerfuesse.put("1201|8", (double) 111.0);
        steuerfuesse.put("1201|3", (double) 12.5);
        steuerfuesse.put("1201|2", (double) 15.0);
        steuerfuesse.put("1201|1", (double) 14.0);
        steuerfuesse.put("1201|4", (double) 111.0);
        steuerfuesse.put("1202|8", (double) 95.0);
        steuerfuesse.put("1202|3", (double) 12.5);
        steuerfuesse.put("1202|2", (double) 14.0);
        steuerfuesse.put("1202|1", (double) 11.0);
        steuerfuesse.put("1202|4", (double) 95.0);
        steuerfuesse.put("1203|8", (double) 112.0);
        steuerfuesse.put("1203|3", (double) 12.5);
        steuerfuesse.put("1203|2", (double) 16.0);
        steuerfuesse.put("1203|1", (double) 10.0);
        steuerfuesse.put("1203|4", (double) 112.0);
        steuerfuesse.put("1204|3", (double) 12.5);
        steuerfuesse.put("1204|8", (double) 117.0);
        steuerfuesse.put("1204|2", (double) 16.0);
        steuerfuesse.put("1204|1", (double) 12.0);
        steuerfuesse.put("1204|4", (double) 117.0);
        steuerfuesse.put("1205|8", (double) 102.0);
        steuerfuesse.put("1205|3", (double) 12.5);
        steuerfuesse.put("1205|2", (double) 16.0);
        steuerfuesse.put("1205|1", (double) 12.0);
        steuerfuesse.put("1205|4", (double) 117.0);
        steuerfuesse.put("1206|8", (double) 112.0);
        steuerfuesse.put("1206|3", (double) 12.5);
        steuerfuesse.put("1206|2", (double) 16.0);
        steuerfuesse.put("1206|1", (double) 9.0);
        steuerfuesse.put("1206|4", (double) 112.0);
        // This last group covers Gemeinden 3313 to 3316. Adding a Gemeinde means adding one put
        // per type ID. Any type left out returns 0.0 instead of failing.
        steuerfuesse.put("3313|4", (double) 98.0);
        steuerfuesse.put("3313|2", (double) 14.5);
        steuerfuesse.put("3313|1", (double) 14.0);
        steuerfuesse.put("3313|8", (double) 98.0);
        steuerfuesse.put("3313|3", (double) 12.5);
        steuerfuesse.put("3314|4", (double) 95.0);
        steuerfuesse.put("3314|2", (double) 14.0);
        steuerfuesse.put("3314|1", (double) 12.0);
        steuerfuesse.put("3314|8", (double) 95.0);
        steuerfuesse.put("3314|3", (double) 12.5);
        steuerfuesse.put("3315|4", (double) 85.0);
        steuerfuesse.put("3315|2", (double) 14.0);
        steuerfuesse.put("3315|1", (double) 12.0);
        steuerfuesse.put("3315|8", (double) 85.0);
        steuerfuesse.put("3315|3", (double) 12.5);
        steuerfuesse.put("3316|4", (double) 112.0);
        steuerfuesse.put("3316|2", (double) 16.0);
        steuerfuesse.put("3316|1", (double) 11.0);
        steuerfuesse.put("3316|8", (double) 112.0);
        steuerfuesse.put("3316|3", (double) 12.5);
    }

    /**
     * @see IGemeindeFuss#getSteuerfuss(int, SteuerfussTyp)
     */
    public double getSteuerfuss(int gemeindeId, SteuerfussTyp fussType) {
        // The key format must match the static block exactly: digits without padding, then "|",
        // then the type ID. Example: Gemeinde 994 with a type whose getId() is 8 builds "994|8"
        // and returns 89.0; with type ID 4 it returns 99.0. A null fussType throws
        // NullPointerException when getId() is called.
        String key = Integer.toString(gemeindeId) + "|" + Integer.toString(fussType.getId());

        // HashMap.get returns null when the key is absent. Type ID 5, for example, has no entries
        // in this table.
        Double res = steuerfuesse.get(key);

        // The null check comes before unboxing; calling doubleValue() on a missing entry would
        // throw.
        if (res != null) {
            return res.doubleValue();
        } else {
            // A missing entry gives 0.0, so a caller cannot tell an unlisted Gemeinde or type
            // apart from a value of zero.
            return 0.0;
        }
    }
}
