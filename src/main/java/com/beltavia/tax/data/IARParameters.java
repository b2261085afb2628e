package com.beltavia.tax.data;

/**
 * Parameters of the canton AR.
 */
public interface IARParameters {
    double getGrundstuecksteuerSatz();
}
