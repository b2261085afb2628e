/*
 * Keys of the generic parameters: Parameters keeps at most one IGenericParameter per Gp in a map,
 * and each parameter class files its value under one of these ids. Module and Steuerjahr hold the
 * module id and the tax year as numbers, read through getModule and getSteuerjahr, while the
 * computed taxes listed in Parameters.CALCULATED are removed by resetCalculatedValues.
 */
package com.beltavia.tax.components.interfaces;

/** Ids of the generic parameters of a tax calculation. */
public enum Gp {
    VGemeindeSplitEinkommen, PersoenlicheDaten, SteuerbaresEinkommenStaat, SteuerbaresVermoegenStaat,
    Zivilstand, VGemeindeSplitVermoegen, EinkommenssteuerStaat, VermoegenssteuerStaat,
    SatzbestimmendesVermoegenStaat, AnzahlSteuerpflichTagen, SatzbestimmendesEinkommenStaat,
    QualifizierteBeteiligungenStaat, VermoegenssteuerGemeinde, ZivilstandAenderungsDatum,
    EinfacheEinkommenssteuerStaat, EinfacheVermoegenssteuerStaat, EinkommenssteuerGemeinde, TarifVermoegen,
    KapitalleistungenAusVorsorge_Partner1, KapitalleistungenAusVorsorge_Partner2, Schulgemeinde,
    NettoVermoegenErtrag, NettoEinkommen, TarifEinkommen, Staatssteuer, ReinEinkommen,
    VermoegenssteuerErleichterung, SteuerbaresEinkommenBund, SteuerbarerVermoegenErtrag, Liegenschaften,
    Liegenschaftssteuer, Kirchensteuer, SpielGewinnBetrag, EinfacheStaatssteuer, Gemeindesteuer,
    AnzahlKinderGewichtet, AnzahlKinderKopf, Spielgewinnsteuer, TarifBundessteuer, EinkommenssteuerBund,
    Feuerwehsteuer, PersoenlicheSteuer, KapitalleistungenBezugsjahr, ReinVermoegen, KGemeindeSteuerpflichtige1,
    KGemeindeSteuerpflichtige2, BeteiligungsAbzugIncludedInEinkommenStaat,
    BeteiligungsAbzugIncludedInVermoegenStaat, Konkubinat, SatzbestimmendesEinkommenBund,
    BeteiligungsAbzugIncludedInEinkommenBund, SpielGewinnBetragIstNetto, Vermoegenswerte,
    TotalSteuerKapitalisierungAusVorsorge, SatzBestimmendesEinkommenBeiSplitting, TotalSteuerBetrag,
    /**
     * Both must hold Number values, or Parameters throws MissingDataException when reading them.
     */
    QualifizierteBeteiligungenBund, Module, Steuerjahr
}
