package com.beltavia.tax.data;

import com.beltavia.tax.components.interfaces.KinderZaehlerTyp;

/**
 * The deductions for children and supported persons of a module.
 */
public interface IModulParam {
    double getAbzugProUnterstuetzungsbeduerftigePerson();

    double getMaxKinderEinkommen();

    double getAbzugProKind(KinderZaehlerTyp typ, int anzahl);
}
