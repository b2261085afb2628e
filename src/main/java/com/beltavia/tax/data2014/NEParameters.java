package com.beltavia.tax.data2014;

import com.beltavia.tax.data.INEParameters;

/**
 * The 2014 parameters of the canton NE: the reduction of the state income tax per child
 * (LCdir, in force from the tax year 2014) and the voluntary church contribution (a share of the
 * cantonal and communal tax plus a flat amount). Figures as recalled from the 2014 publications
 * of the Service des contributions NE; they could not be checked against the text here.
 */
public class NEParameters implements INEParameters
{
    @Override
    public double getKinderAbzugStaatsteuer()
    {
        return 200.0;
    }

    @Override
    public double getKirchensteuerPauschalBetrag()
    {
        return 10.0;
    }

    @Override
    public double getKirchensteuersatz()
    {
        return 0.15;
    }
}
