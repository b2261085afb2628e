/*
 * Municipal tax calculation whose detail lines, all or per Cpid, are typed as
 * IGemeindesteuerKalkulationTeil, plus a total tax.
 */
package com.beltavia.tax.components.interfaces;

import java.util.List;

public interface IGemeindesteuerKalkulation extends IGenericSteuerKalkulation {
    @Override
    List<IGemeindesteuerKalkulationTeil> getKalkulationDetails(Cpid id);

    List<IGemeindesteuerKalkulationTeil> getKalkulationsDetails();

    double getTotalSteuerBetrag();
}
