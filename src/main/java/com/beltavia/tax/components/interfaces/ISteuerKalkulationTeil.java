/*
 * One calculation line: Cpid, base amount, rate and resulting tax.
 */
package com.beltavia.tax.components.interfaces;

public interface ISteuerKalkulationTeil {
    Cpid getId();

    double getBasisBetrag();

    double getSatz();

    double getSteuerBetrag();
}
