/*
 * Always files the LiegenschafftListe under Gp.Liegenschaften; because the list is mutable,
 * changes made after adding show through the parameter.
 */
package com.beltavia.tax.components.parameters;

import com.beltavia.tax.components.interfaces.Gp;
import com.beltavia.tax.components.impl.LiegenschafftListe;

/**
 * The real estate.
 */
public class LiegenschaftenParameter extends GenericParameter<LiegenschafftListe> {
    public LiegenschaftenParameter(LiegenschafftListe value) {
        super(Gp.Liegenschaften, value);
    }
}
