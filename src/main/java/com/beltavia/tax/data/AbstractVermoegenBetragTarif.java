package com.beltavia.tax.data;

/**
 * A wealth tariff given as rows; its rate is in per mille.
 */
public abstract class AbstractVermoegenBetragTarif extends AbstractBetragTarif {
    public AbstractVermoegenBetragTarif(int tarifId) {
        super(tarifId);
    }

    @Override
    final double getSatzEinheit() {
        return 1000.0;
    }
}
