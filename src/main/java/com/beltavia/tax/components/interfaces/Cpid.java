/*
 * Identifies each part of a tax calculation: a SteuerKalkulationTeil carries one, and
 * getKalkulationDetails(Cpid) on the calculation interfaces selects the lines with a given id. The
 * constants cover state, commune, school, church and federal taxes together with deductions,
 * reductions and surcharges.
 */
package com.beltavia.tax.components.interfaces;

/** Ids of the parts of a tax calculation. */
public enum Cpid {
    /**
     * Unlike the persisted enums, Cpid carries no explicit id, so only a constant's name and
     * declaration order identify it.
     */
    KirchensteuerGemeinde, GemeindeEinkommenssteuer, VermoegenssteuerAbzug, Staatssteuer,
    StaatsEinkommenssteuer, StaatsVermoegenssteuer, Spielgewinnsteuer, GemeindeVermoegenssteuer,
    Liegenschaftssteuer, EinkommenssteuerAbzug, Gemeindesteuer,
    StaatsVermoegenssteueraufQualifizierteBeteiligung, StaatsEinkommenssteuerKinderAbzug, Kirchensteuer,
    EinkommenssteuerBund, StaatsEinkommenssteuerErlechterung, BeteiligungReduktionSteuerbaresEinkommen,
    StaatsEinkommenssteueraufQualifizierteBeteiligung, Personalsteuer, GemeindeEinkommenssteuerErleichterung,
    SchulgemeindeEinkommenssteuer, TotalSteuerAbzug, RevenuCentimesAdditionelsCantonaux,
    RevenuCentimeAdditionelAideaDomicile, FortuneCentimesAdditionelsCantonaux,
    FortuneCentimeAdditionelAideaDomicile, FortuneImpotSupplementaire,
    BeteiligungReduktionSteuerbarerVermoegen, Feuerwehr, KinderabzugEinkommenssteuerBund,
    MinimalStaatsEinkommenssteuer, StaatsEinkommenssteuerAufLotterieGewinn, SchulgemeindeVermoegenssteuer,
    AnrechnungStaatsVermoegenssteueraufQualifizierteBeteiligung
}
