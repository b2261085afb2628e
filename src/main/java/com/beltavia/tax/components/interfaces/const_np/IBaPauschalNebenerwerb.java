/*
 * Percentage, minimum threshold and maximum of the flat allowance for side employment.
 */
package com.beltavia.tax.components.interfaces.const_np;

public interface IBaPauschalNebenerwerb {
    double getMaxValue();

    double getMinThreshold();

    double getPercent();
}
