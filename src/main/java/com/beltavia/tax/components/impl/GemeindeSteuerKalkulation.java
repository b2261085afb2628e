/*
 * Collects municipal tax lines through the generic Kalkulation, which keeps booking order and sums
 * their taxes.
 */
package com.beltavia.tax.components.impl;

import com.beltavia.tax.components.interfaces.IGemeindesteuerKalkulation;
import com.beltavia.tax.components.interfaces.IGemeindesteuerKalkulationTeil;

public class GemeindeSteuerKalkulation extends Kalkulation<IGemeindesteuerKalkulationTeil>
        implements IGemeindesteuerKalkulation {
}
