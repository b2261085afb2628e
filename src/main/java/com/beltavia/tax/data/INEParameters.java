package com.beltavia.tax.data;

/**
 * Parameters of the canton NE.
 */
public interface INEParameters {
    double getKinderAbzugStaatsteuer();

    double getKirchensteuerPauschalBetrag();

    double getKirchensteuersatz();
}
