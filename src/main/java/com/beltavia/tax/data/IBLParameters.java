/*
 * Getters for child deductions and two rate lookups, where the rate-determining income comes from
 * income, marital status and child count.
 */
package com.beltavia.tax.data;

/**
 * Parameters of the canton BL.
 */
public interface IBLParameters {
    double getEffectiveSatzbestimmendesEinkommen(double einkommen, boolean verheiratet, int anzahlKinder);

    double getKinderAbzug();

    double getKinderAbzugKirchensteuerReformiert();

    double getSteuersatz(double satzbestimmendesEinkommen);

    /**
     * Overload that also takes the taxable income alongside the rate-determining one.
     */
    double getSteuersatz(double satzbestimmendesEinkommen, double steuerbaresEinkommen);
}
