/*
 * A parish gives its name, its denomination and its multipliers; the multiplier lookup can throw
 * while its table class is being instantiated.
 */
package com.beltavia.tax.data;

import com.beltavia.tax.components.interfaces.Konfession;
import com.beltavia.tax.components.interfaces.SteuerfussTyp;

/**
 * A parish (Kirchgemeinde).
 */
public interface IKGemeinde {
    String getName();

    Konfession getKonfession();

    double getSteuerfuss(SteuerfussTyp typ) throws InstantiationException, IllegalAccessException;
}
