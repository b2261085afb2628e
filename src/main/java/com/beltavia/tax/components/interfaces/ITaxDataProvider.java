package com.beltavia.tax.components.interfaces;

import com.beltavia.tax.data.ITaxRates;

public interface ITaxDataProvider {
    /** Returns the tax data of the year, or null when there is none. */
    ITaxRates getTaxData(int year);
}
