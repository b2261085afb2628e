package com.beltavia.tax.data;

/**
 * A simple (e.g. profit or capital) tariff given as rows; its rate is in per cent.
 */
public abstract class AbstractEinfachenBetragTarif extends AbstractBetragTarif {
    public AbstractEinfachenBetragTarif(int tarifId) {
        super(tarifId);
    }

    @Override
    final double getSatzEinheit() {
        return 100.0;
    }
}
