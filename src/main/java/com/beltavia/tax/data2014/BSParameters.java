/*
 * Returns fixed values: municipality id 902, the same id AbstractModuleData.getHauptOrt uses for
 * BS. It also returns shares of 0.55 for income and wealth tax, a 0.002 property rate and a 0.2
 * cap.
 */
package com.beltavia.tax.data2014;

import com.beltavia.tax.data.IBSParameters;

@SuppressWarnings("nls")
public class BSParameters implements IBSParameters
{
    @Override
    public int getBaselStadtVGemeindeId()
    {
        return 902;
    }

    @Override
    public double getStaatsEinkommessteuerTeil()
    {
        return 0.55;
    }

    @Override
    public double getStaatsVermoegenssteuerTeil()
    {
        return 0.55;
    }

    @Override
    public double getGrundstuecksteuerSatz()
    {
        return 0.002;
    }

    @Override
    public double getMaximalGewinnsteuerSatzOrdentliche()
    {
        return 0.2;
    }
}
