/*
 * Extends ITccMapping with String keys, so the constants are reachable through any ITccFaktoren
 * reference. Keys fall into _P1 and _P2 sets, totals, Staat and Bund pairs, and Gewinn, Kapital
 * and Beteilig groups. A key's value, not its constant name, is the id.
 */
package com.beltavia.dm.model.taxcalc.mapping;

public interface ITccFaktoren extends ITccMapping {
	/**
	 * Each _P1 and _P2 value is the name with Calc inserted before the suffix, e.g.
	 * EinkHauptErwerb_P1 maps to EinkHauptErwerbCalc_P1; renaming a constant leaves the id
	 * unchanged.
	 */
	public static final String						EinkHauptErwerb_P1								= "EinkHauptErwerbCalc_P1";
	public static final String						EinkHauptSelbst_P1								= "EinkHauptSelbstCalc_P1";
	public static final String						EinkNebenErwerb_P1								= "EinkNebenErwerbCalc_P1";
	public static final String						EinkNebenSelbst_P1								= "EinkNebenSelbstCalc_P1";
	public static final String						EinkWertschriften_P1						= "EinkWertschriftenCalc_P1";
	public static final String						EinkSonstiges_P1									= "EinkSonstigesCalc_P1";

	public static final String						EinkHauptErwerb_P2								= "EinkHauptErwerbCalc_P2";
	public static final String						EinkHauptSelbst_P2								= "EinkHauptSelbstCalc_P2";
	public static final String						EinkNebenErwerb_P2								= "EinkNebenErwerbCalc_P2";
	public static final String						EinkNebenSelbst_P2								= "EinkNebenSelbstCalc_P2";
	public static final String						EinkWertschriften_P2						= "EinkWertschriftenCalc_P2";
	public static final String						EinkSonstiges_P2									= "EinkSonstigesCalc_P2";

	/**
	 * Only the Privat key here gains Calc; the Gesch Brutto and Netto values equal their names.
	 */
	public static final String						EinkAusQualBeteilPrivat						= "EinkAusQualBeteilPrivatCalc";
	public static final String						EinkAusQualBeteilGeschBrutto			= "EinkAusQualBeteilGeschBrutto";
	public static final String						EinkAusQualBeteilGeschNetto				= "EinkAusQualBeteilGeschNetto";
	/**
	 * The three Total keys append Calc, e.g. TotalEinkommen maps to TotalEinkommenCalc.
	 */
	public static final String						TotalEinkommen											= "TotalEinkommenCalc";
	public static final String						TotalAbzuegeKanton									= "TotalAbzuegeKantonCalc";
	public static final String						TotalAbzuegeBund									= "TotalAbzuegeBundCalc";
	/**
	 * From here to the end, every value equals its constant name.
	 */
	public static final String						EinkAusserKantonStaat							= "EinkAusserKantonStaat";
	public static final String						EinkAuslandStaat									= "EinkAuslandStaat";
	public static final String						EinkAuslandBund										= "EinkAuslandBund";
	/**
	 * Einkommen keys come in Staat and Bund forms, but Vermoegen keys exist only for Staat.
	 */
	public static final String						EinkommenSteuerbarStaat						= "EinkommenSteuerbarStaat";
	public static final String						EinkommenSteuerbarBund						= "EinkommenSteuerbarBund";
	public static final String						VermoegenSteuerbarStaat						= "VermoegenSteuerbarStaat";
	public static final String						EinkommenSatzbestimmendStaat			= "EinkommenSatzbestimmendStaat";
	public static final String						EinkommenSatzbestimmendBund				= "EinkommenSatzbestimmendBund";
	public static final String						VermoegenSatzbestimmendStaat			= "VermoegenSatzbestimmendStaat";

	/**
	 * Each Beteiligungen group has Eink keys for Staat and Bund, but its Verm key only for Staat.
	 */
	public static final String						EinkAusBeteiligungenPrivStaat			= "EinkAusBeteiligungenPrivStaat";
	public static final String						EinkAusBeteiligungenPrivBund			= "EinkAusBeteiligungenPrivBund";
	public static final String						VermAusBeteiligungenPrivStaat			= "VermAusBeteiligungenPrivStaat";

	public static final String						EinkAusBeteiligungenGeschStaat		= "EinkAusBeteiligungenGeschStaat";
	public static final String						EinkAusBeteiligungenGeschBund			= "EinkAusBeteiligungenGeschBund";
	public static final String						VermAusBeteiligungenGeschStaat		= "VermAusBeteiligungenGeschStaat";
	/**
	 * Kapital keys are Staat only, while plain Gewinn keys have both; the GewinnZumRegSatz pair is
	 * Staat only.
	 */
	public static final String						GewinnSteuerbarStaat							= "GewinnSteuerbarStaat";
	public static final String						GewinnSteuerbarBund								= "GewinnSteuerbarBund";
	public static final String						KapitalSteuerbarStaat							= "KapitalSteuerbarStaat";
	public static final String						GewinnSatzbestimmendStaat					= "GewinnSatzbestimmendStaat";
	public static final String						GewinnSatzbestimmendBund					= "GewinnSatzbestimmendBund";
	public static final String						KapitalSatzbestimmendStaat				= "KapitalSatzbestimmendStaat";
	public static final String						GewinnZumRegSatzSteuerbarStaat		= "GewinnZumRegSatzSteuerbarStaat";
	public static final String						GewinnZumRegSatzSatzbestimmendStaat	= "GewinnZumRegSatzSatzbestimmendStaat";

	/**
	 * Beteiligsabzug follows the same split: Gewinn for Staat and Bund, Kapital for Staat only.
	 */
	public static final String						BeteiligsabzugGewinnStaat					= "BeteiligsabzugGewinnStaat";
	public static final String						BeteiligsabzugGewinnBund					= "BeteiligsabzugGewinnBund";
	public static final String						BeteiligsabzugKapitalStaat				= "BeteiligsabzugKapitalStaat";


}
