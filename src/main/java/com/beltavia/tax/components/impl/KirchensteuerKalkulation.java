/*
 * Collects church tax lines through the generic Kalkulation, which keeps booking order and sums
 * their taxes.
 */
package com.beltavia.tax.components.impl;

import com.beltavia.tax.components.interfaces.IKirchensteuerKalkulation;
import com.beltavia.tax.components.interfaces.IKirchensteuerKalkulationTeil;

public class KirchensteuerKalkulation extends Kalkulation<IKirchensteuerKalkulationTeil>
        implements IKirchensteuerKalkulation {
}
