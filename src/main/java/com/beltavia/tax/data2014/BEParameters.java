/*
 * Returns fixed values for the Spielgewinn getters: a deduction rate of 0.05, a minimum taxable
 * amount of 5200.0, and cantonal, municipal and church rates of 0.1, 0.1 and 0.08.
 */
package com.beltavia.tax.data2014;

import com.beltavia.tax.data.IBEParameters;

public class BEParameters implements IBEParameters
{
    @Override
    public double getSpielGewinnSteuerfreieAbzugSatz()
    {
        return 0.05;
    }

    @Override
    public double getSpielGewinnMinimalSteuerbarerBetrag()
    {
        return 5200.0;
    }

    @Override
    public double getSpielgewinnKantonalSatz()
    {
        return 0.1;
    }

    @Override
    public double getSpielgewinnGemeindeSatz()
    {
        return 0.1;
    }

    @Override
    public double getSpielgewinnKirchenSatz()
    {
        return 0.08;
    }
}
