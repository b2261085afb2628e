package com.beltavia.tax.data;

/**
 * A row of a tariff: the amount where it starts, the tax at that amount, and the rate (a
 * fraction, e.g. 0.02) on the part above it.
 */
public class TarifItem {
    private final double basisBetrag;
    private final double steuerBetrag;
    private final double prozent;

    public TarifItem(double basisBetrag, double steuerBetrag, double prozent) {
        this.basisBetrag = basisBetrag;
        this.steuerBetrag = steuerBetrag;
        this.prozent = prozent;
    }

    public double getBasisBetrag() {
        return basisBetrag;
    }

    public double getSteuerBetrag() {
        return steuerBetrag;
    }

    public double getProzent() {
        return prozent;
    }
}
