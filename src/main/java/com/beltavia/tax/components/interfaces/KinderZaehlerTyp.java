/*
 * Three numbered kinds of child counting, with no further data.
 */
package com.beltavia.tax.components.interfaces;

public enum KinderZaehlerTyp {
    Typ_1, Typ_2, Typ_3
}
