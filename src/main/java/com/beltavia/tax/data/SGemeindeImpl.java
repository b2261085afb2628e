/*
 * A fixed school commune that returns its name and gets its multipliers through a GemeindeFuesse
 * keyed by its own id, which instantiates the table class on the first lookup.
 */
package com.beltavia.tax.data;

import com.beltavia.tax.components.interfaces.SteuerfussTyp;

/**
 * A school commune and the class that holds its multipliers.
 */
public class SGemeindeImpl implements ISGemeinde {
    private final int id;
    private final String name;
    private final GemeindeFuesse steuerfuesse;

    public SGemeindeImpl(int id, String name, Class<? extends IGemeindeFuss> steuerfuesse) {
        this.id = id;
        this.name = name;
        // The id is passed on so that each lookup asks the table for this commune's entry.
        this.steuerfuesse = new GemeindeFuesse(id, steuerfuesse);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public double getSteuerfuss(SteuerfussTyp typ) throws InstantiationException, IllegalAccessException {
        return steuerfuesse.get(typ);
    }

    @Override
    public String toString() {
        return name;
    }
}
