package com.beltavia.tax.data;

import java.util.List;

/**
 * A tax tariff.
 */
public interface ITarif {
    /** The tax on the amount. */
    double getSteuerbetrag(double betrag);

    /** The rate for the amount (per cent, per mille for wealth). */
    double getSatz(double betrag);

    /** The rows of the tariff, ordered by the amount where they start. */
    List<TarifItem> getTarifTabelle();

    /** True where the tariff gives the rate to apply rather than the tax. */
    boolean isSpecial();
}
