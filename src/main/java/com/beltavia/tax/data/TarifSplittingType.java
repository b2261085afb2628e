package com.beltavia.tax.data;

/**
 * How the rate-determining income is split.
 */
public enum TarifSplittingType {
    NoSplitting, Verheiratete, SingleMitKinder_VD
}
