/*
 * Percentages, income limit, minimum threshold and maximum of a flat allowance for main
 * employment.
 */
package com.beltavia.tax.components.interfaces.const_np;

public interface IBaPauschalHaupterwerb {
    double getAltPercent();

    double getIncomeLimit();

    double getMaxValue();

    double getMinThreshold();

    double getPercent();
}
