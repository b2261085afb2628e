/*
 * A fixed political commune holding its module, district, address, postcode, BFS number, four
 * authority ids, commune number, a numeric value and two classes. Its multipliers come from a
 * GemeindeFuesse built with the commune's own id, which instantiates the table class on the first
 * lookup and reuses that instance afterwards.
 */
package com.beltavia.tax.data;

import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.tax.components.interfaces.SteuerfussTyp;

/**
 * A political commune: its district, name, the address of its tax office, its BFS number, the
 * ids of its authorities, its number within the canton, and the classes that hold its places of
 * residence and its multipliers.
 */
public class VGemeindeImpl implements IVGemeinde {
    private final int id;
    private final Module module;
    private final int bezirkId;
    private final String name;
    private final String adresse1;
    private final String adresse2;
    private final String adresse3;
    private final String plz;
    private final String ort;
    private final int bfsNumber;
    private final int behoerde1;
    private final int behoerde2;
    private final int behoerde3;
    private final int behoerde4;
    private final int gemeindeNr;
    private final double wert;
    private final Class<? extends IWGemeindeProvider> wgemeinden;
    private final GemeindeFuesse steuerfuesse;

    public VGemeindeImpl(int id, Module module, int bezirkId, String name, String adresse1, String adresse2,
            String adresse3, String plz, String ort, int bfsNumber, int behoerde1, int behoerde2, int behoerde3,
            int behoerde4, int gemeindeNr, double wert, Class<? extends IWGemeindeProvider> wgemeinden,
            Class<? extends IGemeindeFuss> steuerfuesse) {
        this.id = id;
        this.module = module;
        this.bezirkId = bezirkId;
        this.name = name;
        this.adresse1 = adresse1;
        this.adresse2 = adresse2;
        this.adresse3 = adresse3;
        this.plz = plz;
        this.ort = ort;
        this.bfsNumber = bfsNumber;
        this.behoerde1 = behoerde1;
        this.behoerde2 = behoerde2;
        this.behoerde3 = behoerde3;
        this.behoerde4 = behoerde4;
        this.gemeindeNr = gemeindeNr;
        this.wert = wert;
        this.wgemeinden = wgemeinden;
        // Only the table class is stored here; it is not instantiated until getSteuerfuss is first
        // called, so a class that can't be instantiated fails at the lookup, not during
        // construction.
        this.steuerfuesse = new GemeindeFuesse(id, steuerfuesse);
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getPlz() {
        return plz;
    }

    @Override
    public int getBFSNumber() {
        return bfsNumber;
    }

    @Override
    public int getGemeindeNr() {
        return gemeindeNr;
    }

    @Override
    public double getSteuerfuss(SteuerfussTyp typ) throws InstantiationException, IllegalAccessException {
        // Throws InstantiationException or IllegalAccessException when the table class can't be
        // instantiated; otherwise returns the table's value for this id and type, which
        // IGemeindeFuss defines as 0 when there is none.
        return steuerfuesse.get(typ);
    }

    @Override
    public String toString() {
        // Returns the bare name, so any list that renders communes shows only the name.
        return name;
    }
}
