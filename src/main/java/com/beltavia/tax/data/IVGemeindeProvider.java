package com.beltavia.tax.data;

import java.util.List;

public interface IVGemeindeProvider {
    /** The commune with this id, or null. */
    IVGemeinde getVGemeinde(int id);

    List<IVGemeinde> getVGemeinden();
}
