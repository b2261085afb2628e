/*
 * Wraps a boxed Double amount under any Gp id; the value may be null.
 */
package com.beltavia.tax.components.parameters;

import com.beltavia.tax.components.interfaces.Gp;

/**
 * An amount in francs.
 */
public class AmountParameter extends GenericParameter<Double> {
    public AmountParameter(Gp id, Double value) {
        super(id, value);
    }
}
