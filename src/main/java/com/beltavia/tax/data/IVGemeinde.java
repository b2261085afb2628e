package com.beltavia.tax.data;

import com.beltavia.tax.components.interfaces.SteuerfussTyp;

/**
 * A political commune (Veranlagungsgemeinde).
 */
public interface IVGemeinde extends IAddressable {
    int getId();

    int getBFSNumber();

    int getGemeindeNr();

    /** The commune's multiplier of this kind, 0 when it has none. */
    double getSteuerfuss(SteuerfussTyp typ) throws InstantiationException, IllegalAccessException;
}
