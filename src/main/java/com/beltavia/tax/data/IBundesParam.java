package com.beltavia.tax.data;

/**
 * The parameters of the federal tax.
 */
public interface IBundesParam extends IModulParam {
    IDividendenprivileg getBeteiligungsRegeln();

    double getBundessteuerAbzugProKind();

    double getMaximalBetragSaeule3sMitProvision();

    double getMaximalBetragSaeule3sOhneProvision();
}
