/*
 * An immutable line of a tax calculation that pairs a Cpid with its base amount, rate and tax
 * amount. All four values are fixed in the constructor and only read back by the getters.
 */
package com.beltavia.tax.components.impl;

import com.beltavia.tax.components.interfaces.Cpid;
import com.beltavia.tax.components.interfaces.ISteuerKalkulationTeil;

/**
 * One line of a tax calculation: the base, the rate and the tax.
 */
public class SteuerKalkulationTeil implements ISteuerKalkulationTeil {
    private final Cpid id;
    private final double basisBetrag;
    private final double satz;
    private final double steuerBetrag;

    /**
     * The tax amount is stored as passed, not computed from base and rate here.
     */
    public SteuerKalkulationTeil(Cpid id, double basisBetrag, double satz, double steuerBetrag) {
        this.id = id;
        this.basisBetrag = basisBetrag;
        this.satz = satz;
        this.steuerBetrag = steuerBetrag;
    }

    @Override
    public Cpid getId() {
        return id;
    }

    @Override
    public double getBasisBetrag() {
        return basisBetrag;
    }

    @Override
    public double getSatz() {
        return satz;
    }

    @Override
    public double getSteuerBetrag() {
        return steuerBetrag;
    }
}
