package com.beltavia.tax.data;

import java.util.List;

/**
 * A tariff given as rows (see {@link TarifItem}): the tax on an amount is the tax of the last row
 * that starts at or below it plus that row's rate times the part of the amount above the row's
 * start. An amount below the first row pays no tax. The rate is the average rate (tax over
 * amount) in the unit of the subclass.
 */
abstract class AbstractBetragTarif implements ITarif {
    private final int tarifId;

    AbstractBetragTarif(int tarifId) {
        this.tarifId = tarifId;
    }

    /** The rows, ordered by {@link TarifItemComparator}. */
    protected abstract List<TarifItem> getItems();

    /** 100 for a rate in per cent, 1000 for per mille. */
    abstract double getSatzEinheit();

    @Override
    public double getSteuerbetrag(double betrag) {
        TarifItem row = null;
        for (TarifItem item : getItems()) {
            if (item.getBasisBetrag() > betrag) {
                break;
            }
            row = item;
        }
        if (row == null) {
            return 0.0;
        }
        return row.getSteuerBetrag() + (betrag - row.getBasisBetrag()) * row.getProzent();
    }

    @Override
    public double getSatz(double betrag) {
        if (betrag <= 0.0) {
            return 0.0;
        }
        return getSteuerbetrag(betrag) / betrag * getSatzEinheit();
    }

    @Override
    public List<TarifItem> getTarifTabelle() {
        return getItems();
    }

    /** The rows give the tax, not a rate to apply. */
    @Override
    public boolean isSpecial() {
        return false;
    }
}
