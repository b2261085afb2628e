/*
 * Getters for the cantonal and communal additional factors on income and wealth, and for an
 * income-tax reduction rate.
 */
package com.beltavia.tax.data;

/**
 * Parameters of the canton GE.
 */
public interface IGEParameters {
    double getEinkommenssteuerAdditionelsCantonaux();

    double getEinkommenssteuerAdditionelsCommunaux();

    double getEinkommenssteuerReduktionSatz();

    double getVermoegenssteuerAdditionelsCantonaux();

    double getVermoegenssteuerAdditionelsCommunaux();
}
