/*
 * A person's birth date and denomination, shared by the taxpayers.
 */
package com.beltavia.tax.components.interfaces;

import java.util.Date;

public interface IPerson {
    Date getGeburtsdatum();

    Konfession getKonfession();
}
