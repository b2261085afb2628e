package com.beltavia.tax.data;

import com.beltavia.tax.components.interfaces.SteuerfussTyp;

/**
 * The multipliers of the communes of a canton.
 */
public interface IGemeindeFuss {
    /** The multiplier of this kind of the commune, 0 when there is none. */
    double getSteuerfuss(int gemeindeId, SteuerfussTyp typ);
}
