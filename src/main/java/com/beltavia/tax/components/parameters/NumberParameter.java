package com.beltavia.tax.components.parameters;

import com.beltavia.tax.components.interfaces.Gp;

/**
 * A number that is not an amount, e.g. a weighted count.
 */
public class NumberParameter extends GenericParameter<Double> {
    public NumberParameter(Gp id, double value) {
        super(id, Double.valueOf(value));
    }
}
