package com.beltavia.tax.data;

import com.beltavia.tax.components.interfaces.Tarif;

public interface ITarifProvider {
    /** The tariff of this kind, or null. */
    ITarif getTarif(Tarif typ);
}
