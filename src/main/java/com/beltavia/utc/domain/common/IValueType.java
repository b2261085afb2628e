/*
 * Generic get and set contract for one value of type T.
 */
package com.beltavia.utc.domain.common;

public interface IValueType<T> {

    public T getValue();

    public void setValue(T value);
}
