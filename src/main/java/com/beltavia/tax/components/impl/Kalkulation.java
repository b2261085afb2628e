package com.beltavia.tax.components.impl;

import com.beltavia.tax.components.interfaces.Cpid;
import com.beltavia.tax.components.interfaces.ISteuerKalkulationTeil;

import java.util.ArrayList;
import java.util.List;

/**
 * The lines of a tax calculation in booking order; the total is the sum of their taxes.
 */
abstract class Kalkulation<T extends ISteuerKalkulationTeil> {
    private final List<T> teile = new ArrayList<T>();

    public void addTeil(T teil) {
        teile.add(teil);
    }

    public List<T> getKalkulationsDetails() {
        return new ArrayList<T>(teile);
    }

    /** The lines booked under this id. */
    public List<T> getKalkulationDetails(Cpid id) {
        List<T> result = new ArrayList<T>();
        for (T teil : teile) {
            if (teil.getId() == id) {
                result.add(teil);
            }
        }
        return result;
    }

    public double getTotalSteuerBetrag() {
        double total = 0.0;
        for (T teil : teile) {
            total += teil.getSteuerBetrag();
        }
        return total;
    }
}
