package com.beltavia.tax.data;

import java.util.List;

public interface IWGemeindeProvider {
    /** The place with this id, or null. */
    IWGemeinde getWGemeinde(int id);

    List<IWGemeinde> getWGemeinden();

    /** The places of a political commune. */
    List<IWGemeinde> getWGemeinden(int vgemeindeId);
}
