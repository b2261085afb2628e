/*
 * Operation type: capital company or cooperative, or any other kind.
 */
package com.beltavia.tax.components.interfaces;

public enum Betriebstyp {
    KapitalgesellschaftOderGenossenschaft, Andere
}
