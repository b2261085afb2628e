/*
 * Fixes the id to Gp.Zivilstand, so a Parameters holds one marital state, and a later add replaces
 * it.
 */
package com.beltavia.tax.components.parameters;

import com.beltavia.tax.components.interfaces.Gp;
import com.beltavia.tax.components.interfaces.Zivilstand;

/**
 * The marital state.
 */
public class ZivilstandParameter extends GenericParameter<Zivilstand> {
    public ZivilstandParameter(Zivilstand value) {
        super(Gp.Zivilstand, value);
    }
}
