/*
 * A taxpayer: a person who also has a sex, as Geschlecht.
 */
package com.beltavia.tax.components.interfaces;

public interface ISteuerpflichtige extends IPerson {
    Geschlecht getGeschlecht();
}
