package com.beltavia.tax.components.parameters;

import com.beltavia.tax.components.interfaces.Gp;

/**
 * A whole number, e.g. a count, a number of days or the id of a tariff.
 */
public class IntegerParameter extends GenericParameter<Integer> {
    public IntegerParameter(Gp id, int value) {
        super(id, Integer.valueOf(value));
    }
}
