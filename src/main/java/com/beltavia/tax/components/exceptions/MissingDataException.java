package com.beltavia.tax.components.exceptions;

import com.beltavia.tax.components.interfaces.Gp;

/**
 * A value the calculation needs is not among its parameters.
 */
public class MissingDataException extends Exception {
    private static final long serialVersionUID = 1L;

    private final Gp parameter;

    public MissingDataException(Gp parameter) {
        this(parameter, "Missing parameter " + parameter);
    }

    public MissingDataException(Gp parameter, String message) {
        super(message);
        this.parameter = parameter;
    }

    /** The id of the missing value. */
    public Gp getParameter() {
        return parameter;
    }
}
