package com.beltavia.tax.components.interfaces;

/**
 * The result of a calculation with its status and warnings.
 */
public interface IMethodResult<T> {
    enum Status {
        Succeeded, Warning, Error
    }

    T getResult();

    Status getStatus();

    WarningsCollection getWarnings();

    boolean isSucceeded();
}
