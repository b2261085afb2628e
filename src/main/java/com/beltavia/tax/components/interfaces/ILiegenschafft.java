/*
 * A property: its location module, its tax value and whether it is taxable.
 */
package com.beltavia.tax.components.interfaces;

public interface ILiegenschafft {
    Module getCHStandort();

    double getSteuerwert();

    boolean isSteuerbar();
}
