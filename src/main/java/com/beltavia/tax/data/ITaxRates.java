package com.beltavia.tax.data;

import com.beltavia.tax.components.interfaces.Berechnungsart;
import com.beltavia.tax.components.interfaces.Module;

/**
 * The tax data of one year.
 */
public interface ITaxRates {
    int getSteuerjahr();

    IModuleData getModuleData(Module module);

    IModuleConstantsNp getModuleConstantsNp(Module module);

    IModuleConstantsNp getFederalConstantsNp();

    IBundesParam getFederalConstants();

    ITarifProvider getFederalTarif();

    /** The days of the tax year. */
    int getTageimJahr(Module module, Berechnungsart art);

    /** The divisor that gives the rate-determining income of the splitting. */
    double getEinkommenSplittingSatz(Module module, TarifSplittingType typ);

    /** The reduction of the tariff income of VD for families. */
    double getFamilienReduktionVD(double einkommen, double anzahlKinder, double splittingSatz);

    double getPersonalsteuerBetrag(Module module);

    IBEParameters getBEParameters();

    IBLParameters getBLParameters();

    IBSParameters getBSParameters();

    IGEParameters getGEParameters();

    INEParameters getNEParameters();

    IURParameters getURParameters();

    IVSParameters getVSParameters();
}
