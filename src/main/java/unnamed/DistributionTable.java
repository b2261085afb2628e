package unnamed;

import com.beltavia.tm.model.CH.AusschuettungEntry;

import java.awt.Component;

/**
 * The distributions of a valor: ex date, payable date, coupon, gross amount in CHF and whether
 * withholding tax was deducted.
 */
public class DistributionTable extends KurslisteEntryTable<AusschuettungEntry> {

    public DistributionTable(Component owner) {
        super(owner, "colExDatum", "colZahlbar", "colCoupon", "colBetrag", "colVst");
    }

    @Override
    Object valueAt(AusschuettungEntry entry, int column) {
        switch (column) {
            case 0:
                return entry.getEX_Datum();
            case 1:
                return entry.getZahlbar_bis();
            case 2:
                return entry.getCoupon();
            case 3:
                return entry.getBetrag_CHF();
            default:
                return entry.isWithHoldingTax();
        }
    }

    /**
     * The selected distribution is read by the owner when it is needed; nothing is loaded.
     */
    @Override
    void onSelect(Component owner) {
    }
}
