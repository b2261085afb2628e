package com.beltavia.tax.components.interfaces;

/**
 * A part of the municipal tax, booked for one commune.
 */
public interface IGemeindesteuerKalkulationTeil extends ISteuerKalkulationTeil {
}
