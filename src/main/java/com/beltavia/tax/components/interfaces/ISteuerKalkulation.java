/*
 * A tax calculation exposing its ISteuerKalkulationTeil lines, all or those with one Cpid, and a
 * total tax amount.
 */
package com.beltavia.tax.components.interfaces;

import java.util.List;

public interface ISteuerKalkulation extends IGenericSteuerKalkulation {
    @Override
    List<ISteuerKalkulationTeil> getKalkulationDetails(Cpid id);

    List<ISteuerKalkulationTeil> getKalkulationsDetails();

    double getTotalSteuerBetrag();
}
