package com.beltavia.tax.components.interfaces;

/**
 * A value of a tax calculation, found by its id.
 */
public interface IGenericParameter<T> {
    Gp getId();

    T getValue();
}
