package com.beltavia.tax.data;

import java.util.List;

public interface IKGemeindeProvider {
    /** The parish with this id, or null. */
    IKGemeinde getKGemeinde(int id);

    List<IKGemeinde> getKGemeinden();
}
