/*
 * Represents one church tax line. The id, base amount, rate and tax amount go to
 * SteuerKalkulationTeil, and the parish, denomination, nature of the base and affiliation are
 * final fields set once by the constructor. The first three of these are handed out through
 * getters.
 */
package com.beltavia.tax.components.impl;

import com.beltavia.tax.components.interfaces.Cpid;
import com.beltavia.tax.components.interfaces.IKirchensteuerKalkulationTeil;
import com.beltavia.tax.components.interfaces.SteuerbasisNatur;
import com.beltavia.tax.components.interfaces.TeilZugehoerigkeit;

/**
 * One line of the church tax: the parish, the denomination, what the base is (income, wealth,
 * a reduction) and whom it belongs to.
 */
public class KirchensteuerKalkulationTeil extends SteuerKalkulationTeil implements IKirchensteuerKalkulationTeil {
    /**
     * The parish id is a boxed Integer and may be null, unlike the primitive denomination id; the
     * getter returns whatever was passed in.
     */
    private final Integer kirchenGemeindeId;
    private final int konfessionId;
    private final SteuerbasisNatur basisNatur;
    private final TeilZugehoerigkeit zugehoerigkeit;

    public KirchensteuerKalkulationTeil(Cpid id, Integer kirchenGemeindeId, int konfessionId, SteuerbasisNatur basisNatur,
            TeilZugehoerigkeit zugehoerigkeit, double basisBetrag, double satz, double steuerBetrag) {
        super(id, basisBetrag, satz, steuerBetrag);
        this.kirchenGemeindeId = kirchenGemeindeId;
        this.konfessionId = konfessionId;
        this.basisNatur = basisNatur;
        this.zugehoerigkeit = zugehoerigkeit;
    }

    @Override
    public Integer getKirchenGemeindeId() {
        return kirchenGemeindeId;
    }

    @Override
    public int getKonfessionId() {
        return konfessionId;
    }

    @Override
    public SteuerbasisNatur getBasisNatur() {
        return basisNatur;
    }
}
