/*
 * Church tax calculation with details typed as IKirchensteuerKalkulationTeil, listed per Cpid or
 * all, and a total.
 */
package com.beltavia.tax.components.interfaces;

import java.util.List;

public interface IKirchensteuerKalkulation extends IGenericSteuerKalkulation {
    @Override
    List<IKirchensteuerKalkulationTeil> getKalkulationDetails(Cpid id);

    List<IKirchensteuerKalkulationTeil> getKalkulationsDetails();

    double getTotalSteuerBetrag();
}
