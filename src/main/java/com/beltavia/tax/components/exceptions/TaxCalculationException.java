/*
 * A checked exception for a tax that cannot be calculated; it can carry as its cause the
 * MissingDataException naming the absent parameter.
 */
package com.beltavia.tax.components.exceptions;

/**
 * A tax could not be calculated.
 */
public class TaxCalculationException extends Exception {
    private static final long serialVersionUID = 1L;

    public TaxCalculationException(String message) {
        super(message);
    }

    public TaxCalculationException(String message, MissingDataException cause) {
        super(message, cause);
    }
}
