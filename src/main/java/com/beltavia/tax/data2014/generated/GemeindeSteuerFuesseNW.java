/*
 * Holds a fixed table of Steuerfuss values keyed by Gemeinde ID and SteuerfussTyp ID, and returns
 * them through getSteuerfuss. The static block fills the shared map once, when the class
 * initializes; the lookup method only reads it. Each listed Gemeinde has entries for type IDs 1, 2
 * and 4, and any other combination returns 0.0. The stored values are returned exactly as written,
 * with no scaling.
 */
package com.beltavia.tax.data2014.generated;

import com.beltavia.tax.components.interfaces.SteuerfussTyp;
import com.beltavia.tax.data.IGemeindeFuss;

import java.util.HashMap;

public class GemeindeSteuerFuesseNW implements IGemeindeFuss {
    /** Schlüssel: "<Gemeinde-ID>|<Steuerfusstyp-ID>" */
    private volatile static HashMap<String, Double> steuerfuesse = new java.util.HashMap<String, Double>();

    public GemeindeSteuerFuesseNW() {

    }

    static {

        // Each Gemeinde gets three entries. Type 1 is 0.26 for every Gemeinde in this table.
        steuerfuesse.put("528|2", (double) 0.36);
        steuerfuesse.put("528|1", (double) 0.26);
        steuerfuesse.put("528|4", (double) 2.09);
        steuerfuesse.put("529|2", (double) 0.38);
        steuerfuesse.put("529|1", (double) 0.26);
        steuerfuesse.put("529|4", (double) 2.27);
        steuerfuesse.put("530|2", (double) 0.47);
        steuerfuesse.put("530|1", (double) 0.26);
        steuerfuesse.put("530|4", (double) 2.57);
        steuerfuesse.put("531|2", (double) 0.55);
        steuerfuesse.put("531|1", (double) 0.26);
        steuerfuesse.put("531|4", (double) 2.22);
        steuerfuesse.put("532|2", (double) 0.36);
        steuerfuesse.put("532|1", (double) 0.26);
        steuerfuesse.put("532|4", (double) 1.8);
        steuerfuesse.put("533|2", (double) 0.5);
        steuerfuesse.put("533|1", (double) 0.26);
        steuerfuesse.put("533|4", (double) 2.32);
        steuerfuesse.put("534|2", (double) 0.21);
        steuerfuesse.put("534|1", (double) 0.26);
        steuerfuesse.put("534|4", (double) 1.59);
        steuerfuesse.put("535|2", (double) 0.35);
        steuerfuesse.put("535|1", (double) 0.26);
        steuerfuesse.put("535|4", (double) 2.15);
        // The order of the types within a group varies, which has no effect because each key is
        // distinct.
        steuerfuesse.put("536|4", (double) 2.45);
        steuerfuesse.put("536|2", (double) 0.35);
        steuerfuesse.put("536|1", (double) 0.26);
        steuerfuesse.put("537|2", (double) 0.35);
        steuerfuesse.put("537|1", (double) 0.26);
        steuerfuesse.put("537|4", (double) 1.77);
        steuerfuesse.put("538|2", (double) 0.5);
        steuerfuesse.put("538|1", (double) 0.26);
        steuerfuesse.put("538|4", (double) 3.0);
        // The IDs jump from 538 to 2996. The keys are strings, so no ID range or continuity is
        // assumed.
        steuerfuesse.put("2996|4", (double) 1.8);
        steuerfuesse.put("2996|2", (double) 0.4);
        steuerfuesse.put("2996|1", (double) 0.26);
        steuerfuesse.put("3004|4", (double) 2.15);
        steuerfuesse.put("3004|2", (double) 0.4);
        steuerfuesse.put("3004|1", (double) 0.26);
        steuerfuesse.put("3005|4", (double) 1.77);
        steuerfuesse.put("3005|2", (double) 0.45);
        steuerfuesse.put("3005|1", (double) 0.26);
        steuerfuesse.put("3006|4", (double) 1.77);
        steuerfuesse.put("3006|2", (double) 0.4);
        steuerfuesse.put("3006|1", (double) 0.26);
        steuerfuesse.put("3007|4", (double) 3.0);
        steuerfuesse.put("3007|2", (double) 0.5);
        steuerfuesse.put("3007|1", (double) 0.26);
    }

    /**
     * @see IGemeindeFuss#getSteuerfuss(int, SteuerfussTyp)
     */
    public double getSteuerfuss(int gemeindeId, SteuerfussTyp fussType) {
        // Example: Gemeinde 530 with a type whose getId() is 4 gives "530|4", which returns 2.57.
        // The same Gemeinde with type ID 3 has no entry and returns 0.0.
        String key = Integer.toString(gemeindeId) + "|" + Integer.toString(fussType.getId());

        Double res = steuerfuesse.get(key);

        // This null check is needed before unboxing, because get returns null for a missing key.
        if (res != null) {
            return res.doubleValue();
        } else {
            // Callers cannot tell an unknown Gemeinde or type apart from a value of zero.
            return 0.0;
        }
    }
}
