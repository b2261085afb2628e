/*
 * Where a participation comes from: a capital company or a cooperative.
 */
package com.beltavia.tax.components.interfaces;

public enum BeteiligungsHerkunft {
    Kapitalgesellschaft, Genossenschaft
}
