/*
 * Returns a single fixed rate, 0.002, from getGrundstuecksteuerSatz.
 */
package com.beltavia.tax.data2014;

import com.beltavia.tax.data.IARParameters;

public class ARParameters implements IARParameters
{
    @Override
    public double getGrundstuecksteuerSatz()
    {
        return 0.002;
    }
}
