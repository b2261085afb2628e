/*
 * Immutable base of every parameter class: id and value are fixed at construction. Because the
 * class and its constructor are package-private, only classes in this package can extend it.
 */
package com.beltavia.tax.components.parameters;

import com.beltavia.tax.components.interfaces.Gp;
import com.beltavia.tax.components.interfaces.IGenericParameter;

/**
 * The id and the value that every parameter class carries.
 */
abstract class GenericParameter<T> implements IGenericParameter<T> {
    private final Gp id;
    private final T value;

    GenericParameter(Gp id, T value) {
        this.id = id;
        this.value = value;
    }

    @Override
    public Gp getId() {
        return id;
    }

    @Override
    public T getValue() {
        return value;
    }
}
