package com.beltavia.tax.components.parameters;

import com.beltavia.tax.components.interfaces.Gp;
import com.beltavia.tax.components.interfaces.IGemeindeSplit;

/**
 * How a tax base (income or wealth, after the id) is split between communes.
 */
public class GemeindeSplitParameter extends GenericParameter<IGemeindeSplit> {
    public GemeindeSplitParameter(Gp id, IGemeindeSplit value) {
        super(id, value);
    }
}
