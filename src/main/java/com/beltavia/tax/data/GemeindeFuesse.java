package com.beltavia.tax.data;

import com.beltavia.tax.components.interfaces.SteuerfussTyp;

/**
 * The multipliers of one commune, read from the commune table class its entry names; the table
 * is made when first asked.
 */
final class GemeindeFuesse {
    private final int gemeindeId;
    private final Class<? extends IGemeindeFuss> tableClass;
    private volatile IGemeindeFuss table;

    GemeindeFuesse(int gemeindeId, Class<? extends IGemeindeFuss> tableClass) {
        this.gemeindeId = gemeindeId;
        this.tableClass = tableClass;
    }

    @SuppressWarnings("deprecation")
    double get(SteuerfussTyp typ) throws InstantiationException, IllegalAccessException {
        if (table == null) {
            table = tableClass.newInstance();
        }
        return table.getSteuerfuss(gemeindeId, typ);
    }
}
