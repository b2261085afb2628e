/*
 * Getters for gaming-win figures: a minimum taxable amount, a tax-free deduction rate, and
 * commune, canton and church rates.
 */
package com.beltavia.tax.data;

/**
 * Parameters of the canton BE.
 */
public interface IBEParameters {
    double getSpielGewinnMinimalSteuerbarerBetrag();

    double getSpielGewinnSteuerfreieAbzugSatz();

    double getSpielgewinnGemeindeSatz();

    double getSpielgewinnKantonalSatz();

    double getSpielgewinnKirchenSatz();
}
