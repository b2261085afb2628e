/*
 * Common lookup of a calculation's detail lines by their Cpid.
 */
package com.beltavia.tax.components.interfaces;

import java.util.List;

public interface IGenericSteuerKalkulation {
    List<?> getKalkulationDetails(Cpid id);
}
