/*
 * To whom a part belongs: no one, the first or second taxpayer, or the children.
 */
package com.beltavia.tax.components.interfaces;

public enum TeilZugehoerigkeit {
    NichtVerbunden, Steuerpflichtige1, Steuerpflichtige2, Kinder
}
