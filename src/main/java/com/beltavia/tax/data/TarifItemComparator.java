package com.beltavia.tax.data;

import java.util.Comparator;

/**
 * Orders the rows of a tariff by the amount where they start.
 */
public class TarifItemComparator implements Comparator<TarifItem> {
    @Override
    public int compare(TarifItem o1, TarifItem o2) {
        return Double.compare(o1.getBasisBetrag(), o2.getBasisBetrag());
    }
}
