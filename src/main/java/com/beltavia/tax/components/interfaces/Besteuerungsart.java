/*
 * The four ways a company can be taxed, as enum constants.
 */
package com.beltavia.tax.components.interfaces;

public enum Besteuerungsart {
    OrdentlicheGesellschaft, Holdinggesellschaft, Domizilgesellschaft, GemischteGesellschaft
}
