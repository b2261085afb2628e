package com.beltavia.tax.components.parameters;

import com.beltavia.tax.components.interfaces.Gp;
import com.beltavia.tax.components.interfaces.IPersoenlicheDaten;

/**
 * The taxpayers, their children and the persons they support.
 */
public class PersoenlicheDatenParameter extends GenericParameter<IPersoenlicheDaten> {
    public PersoenlicheDatenParameter(IPersoenlicheDaten value) {
        super(Gp.PersoenlicheDaten, value);
    }
}
