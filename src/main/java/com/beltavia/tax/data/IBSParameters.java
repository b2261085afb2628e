/*
 * Getters for a commune id, a property-tax rate, a maximum profit-tax rate, and the state's income
 * and wealth shares.
 */
package com.beltavia.tax.data;

/**
 * Parameters of the canton BS.
 */
public interface IBSParameters {
    int getBaselStadtVGemeindeId();

    double getGrundstuecksteuerSatz();

    double getMaximalGewinnsteuerSatzOrdentliche();

    double getStaatsEinkommessteuerTeil();

    double getStaatsVermoegenssteuerTeil();
}
