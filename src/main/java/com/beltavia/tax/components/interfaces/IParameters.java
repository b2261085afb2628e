package com.beltavia.tax.components.interfaces;

import com.beltavia.tax.components.exceptions.MissingDataException;

/**
 * The values a tax calculation reads and writes, one per {@link Gp} id.
 */
public interface IParameters extends Iterable<IGenericParameter<?>> {
    /** Adds the value, replacing one with the same id. */
    void add(IGenericParameter<?> parameter);

    /** Returns the value with this id, or null when none of that class is set. */
    <T extends IGenericParameter<?>> T get(Gp id, Class<T> type);

    Module getModule() throws MissingDataException;

    int getSteuerjahr() throws MissingDataException;

    /** Drops the values an earlier calculation computed. */
    void resetCalculatedValues();
}
