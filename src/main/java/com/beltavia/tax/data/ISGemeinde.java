/*
 * A school commune gives its name and multipliers; the lookup can throw reflective instantiation
 * exceptions.
 */
package com.beltavia.tax.data;

import com.beltavia.tax.components.interfaces.SteuerfussTyp;

/**
 * A school commune (Schulgemeinde).
 */
public interface ISGemeinde {
    String getName();

    double getSteuerfuss(SteuerfussTyp typ) throws InstantiationException, IllegalAccessException;
}
