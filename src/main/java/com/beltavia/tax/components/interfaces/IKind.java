/*
 * A child: birth date, share of support, and whether in training.
 */
package com.beltavia.tax.components.interfaces;

import java.util.Date;

public interface IKind {
    Date getGeburtsdatum();

    double getUnterstuetzungAnteil();

    boolean isInAusbildung();
}
