/*
 * The kind of base of a church tax line, from income to a flat amount.
 */
package com.beltavia.tax.components.interfaces;

public enum SteuerbasisNatur {
    Einkommen, Vermoegen, ReduktionOnTotal, PauschalKirchensteuer
}
