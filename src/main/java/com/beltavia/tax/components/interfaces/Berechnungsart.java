/*
 * Kinds of calculation; NP is the only constant defined.
 */
package com.beltavia.tax.components.interfaces;

public enum Berechnungsart {
    NP
}
