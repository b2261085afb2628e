package com.beltavia.tax.data;

import java.util.List;

public interface ISGemeindeProvider {
    /** The school commune with this id, or null. */
    ISGemeinde getSGemeinde(int id);

    List<ISGemeinde> getSGemeinden();
}
