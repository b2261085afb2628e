package com.beltavia.tax.data;

/**
 * The church multiplier for legal persons: either a fixed rate of the canton or the multiplier of
 * the commune.
 */
public class KirchenSteuerfussJP {
    private final boolean fest;
    private final double steuerfuss;

    public KirchenSteuerfussJP(boolean fest, double steuerfuss) {
        this.fest = fest;
        this.steuerfuss = steuerfuss;
    }
}
