package com.beltavia.tax.data2014.generated;

import com.beltavia.tax.components.interfaces.SteuerfussTyp;
import com.beltavia.tax.data.IGemeindeFuss;

import java.util.HashMap;

/**
 * Lookup table of municipal tax rates for Uri, keyed by municipality ID and rate type ID.
 * The 2014 multipliers of the communes of Uri are not in the sources, so the table has no
 * entries and every municipality and rate type yields 0.0. No job of this program computes with
 * it; it is here so that the communes of {@link VGemeindenUR} can be loaded.
 */
public class GemeindeSteuerFuesseUR implements IGemeindeFuss {
    /** Schlüssel: "<Gemeinde-ID>|<Steuerfusstyp-ID>" */
    private volatile static HashMap<String, Double> steuerfuesse = new java.util.HashMap<String, Double>();

    public GemeindeSteuerFuesseUR() {

    }

    /**
     * @see IGemeindeFuss#getSteuerfuss(int, SteuerfussTyp)
     */
    public double getSteuerfuss(int gemeindeId, SteuerfussTyp fussType) {
        String key = Integer.toString(gemeindeId) + "|" + Integer.toString(fussType.getId());

        Double res = steuerfuesse.get(key);

        if (res != null) {
            return res.doubleValue();
        } else {
            return 0.0;
        }
    }
}
