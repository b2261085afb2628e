package com.beltavia.tax.data;

public interface IBehoerdenProvider {
    /** The authority with this id, or null. */
    IBehoerde get(int id);
}
