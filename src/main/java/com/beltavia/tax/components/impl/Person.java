package com.beltavia.tax.components.impl;

import java.util.Date;

/**
 * Person data shared by the calculations.
 */
public class Person {
    /** Stands for a birth date that was not given. */
    public static final Date BIRTHDAY_UNKNOWN = new Date(0L);
}
