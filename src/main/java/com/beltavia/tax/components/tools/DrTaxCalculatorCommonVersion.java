package com.beltavia.tax.components.tools;

/**
 * The version of the tax calculation library, which the loaded tax data check against.
 */
public final class DrTaxCalculatorCommonVersion {
    private static final int INTERNAL_VERSION = 69;

    private DrTaxCalculatorCommonVersion() {
    }

    public static int getInternalVersion() {
        return INTERNAL_VERSION;
    }
}
