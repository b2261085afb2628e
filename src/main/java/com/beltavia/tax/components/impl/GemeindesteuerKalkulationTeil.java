/*
 * Represents one municipal tax line. The id, base amount, rate and tax amount go to
 * SteuerKalkulationTeil, and the commune id is fixed here at construction.
 */
package com.beltavia.tax.components.impl;

import com.beltavia.tax.components.interfaces.Cpid;
import com.beltavia.tax.components.interfaces.IGemeindesteuerKalkulationTeil;

/**
 * One line of the municipal tax, booked for one commune.
 */
public class GemeindesteuerKalkulationTeil extends SteuerKalkulationTeil implements IGemeindesteuerKalkulationTeil {
    private final int gemeindeId;

    public GemeindesteuerKalkulationTeil(Cpid id, int gemeindeId, double basisBetrag, double satz, double steuerBetrag) {
        super(id, basisBetrag, satz, steuerBetrag);
        this.gemeindeId = gemeindeId;
    }
}
