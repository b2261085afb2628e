/*
 * A tax calculation made of ISteuerKalkulationTeil lines, built on Kalkulation; addAll hands each
 * line of a list to addTeil in list order.
 */
package com.beltavia.tax.components.impl;

import com.beltavia.tax.components.interfaces.ISteuerKalkulation;
import com.beltavia.tax.components.interfaces.ISteuerKalkulationTeil;

import java.util.List;

public class SteuerKalkulation extends Kalkulation<ISteuerKalkulationTeil> implements ISteuerKalkulation {
    public void addAll(List<ISteuerKalkulationTeil> teile) {
        for (ISteuerKalkulationTeil teil : teile) {
            addTeil(teil);
        }
    }
}
