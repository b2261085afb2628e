package com.beltavia.tax.components.interfaces;

import java.util.List;

/**
 * How a tax base is split between communes.
 */
public interface IGemeindeSplit {
    interface ITeil {
        int getGemeindeId();

        double getTeil();
    }

    ITeil getTeil(int index);

    List<ITeil> getTeilen();
}
