/*
 * Getters for an income index, a family-deduction minimum, a reduction maximum, a child deduction
 * and a minimum income tax.
 */
package com.beltavia.tax.data;

/**
 * Parameters of the canton VS.
 */
public interface IVSParameters {
    int getVSEinkommenIndex();

    double getVSFamilienAbzugMin();

    double getVSFamilienReduktionMax();

    double getVSKinderAbzug();

    double getVSMinimalEinkommenssteuer();
}
