package com.beltavia.tax.data;

/**
 * Something listed by postcode and name, e.g. a commune.
 */
public interface IAddressable {
    String getName();

    String getPlz();
}
