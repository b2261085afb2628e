/*
 * A supported person, known only by whether they live in the household.
 */
package com.beltavia.tax.components.interfaces;

public interface IUnterstuetztePerson {
    boolean isInHaushalt();
}
