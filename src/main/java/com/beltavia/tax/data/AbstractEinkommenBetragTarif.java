package com.beltavia.tax.data;

/**
 * A income tariff given as rows; its rate is in per cent.
 */
public abstract class AbstractEinkommenBetragTarif extends AbstractBetragTarif {
    public AbstractEinkommenBetragTarif(int tarifId) {
        super(tarifId);
    }

    @Override
    final double getSatzEinheit() {
        return 100.0;
    }
}
