/*
 * Stores a primitive flag boxed, so the value is never null, unlike AmountParameter.
 */
package com.beltavia.tax.components.parameters;

import com.beltavia.tax.components.interfaces.Gp;

/**
 * A yes/no value.
 */
public class BooleanParameter extends GenericParameter<Boolean> {
    public BooleanParameter(Gp id, boolean value) {
        super(id, Boolean.valueOf(value));
    }
}
