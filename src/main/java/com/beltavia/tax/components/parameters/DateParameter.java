/*
 * A Date filed under a caller-chosen Gp id; the Date object is stored as given.
 */
package com.beltavia.tax.components.parameters;

import com.beltavia.tax.components.interfaces.Gp;
import java.util.Date;

/**
 * A date.
 */
public class DateParameter extends GenericParameter<Date> {
    public DateParameter(Gp id, Date value) {
        super(id, value);
    }
}
