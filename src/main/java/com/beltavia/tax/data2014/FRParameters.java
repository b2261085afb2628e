/*
 * Returns three fixed values: a minimum gross-receipts amount of 500000.0, and minimum rates of
 * 0.0005 and 0.0014 for the two receipt categories.
 */
package com.beltavia.tax.data2014;

import com.beltavia.tax.data.IFRParameters;

@SuppressWarnings("nls")
public class FRParameters implements IFRParameters
{
    @Override
    public double getMinimalBruttoeinnahmenBetrag()
    {
        return 500000.0;
    }

    @Override
    public double getMinimalsteuersatzGrosshandelundFabrikation()
    {
        return 0.0005;
    }

    @Override
    public double getMinimalsteuersatzUebrigeBruttoeinnahmen()
    {
        return 0.0014;
    }
}
