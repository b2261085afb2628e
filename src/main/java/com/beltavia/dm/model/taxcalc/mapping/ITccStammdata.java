/*
 * Extends ITccMapping with String keys: general settings, parallel St and Eg person sets, a
 * private address, KinderTable fields and Firma fields. Values follow no single style: most
 * general keys are lower camelCase, while person, address and Firma keys start upper-case. A key's
 * value, not its constant name, is the id.
 */
package com.beltavia.dm.model.taxcalc.mapping;

public interface ITccStammdata extends ITccMapping {
	/**
	 * Several values begin with id even where the name lacks ID, e.g. ZIVILSTAND maps to
	 * idZivilstand and RECHTSFORM to idRechtsform.
	 */
	public static final String	TAX_YEAR									= "steuerJahr";
	public static final String	KANTON										= "kanton";

	public static final String	STEUERGEMEINDE						= "steuergemeinde";

	public static final String	WOHNGEMEINDE							= "wohngemeinde";

	public static final String	ZIVILSTAND								= "idZivilstand";

	public static final String	ZIVILSTAND_SEIT						= "zivilstandSeit";

	public static final String	KONFESSION_ST							= "idKonfessionSt";

	public static final String	KONFESSION_EG							= "idKonfessionEg";

	public static final String	ID_KIRCHENGEMEINDE_ST			= "idKirchengemeindeSt";

	public static final String	ID_KIRCHENGEMEINDE_EG			= "idKirchengemeindeEg";

	public static final String	ANZAHL_KINDER							= "anzahlKinder";

	public static final String	RECHTSFORM								= "idRechtsform";

	public static final String	BESTEUERUNGSART						= "idBesteuerungsart";

	/**
	 * The value is steuerperiodeDauer, sharing the steuerperiode stem of the BEGINN and ENDE keys
	 * though the constant name differs.
	 */
	public static final String	STEUERPREIODE_DAUER				= "steuerperiodeDauer";

	public static final String	STEUERPERIODE_BEGINN			= "steuerperiodeBeginn";

	public static final String	STEUERPERIODE_ENDE				= "steuerperiodeEnde";

	/**
	 * IS_ prefixes are dropped in values, e.g. IS_MIETER maps to Mieter.
	 */
	public static final String	IS_ANGABEN_VOR_STEUERN		= "angabenVorSteuern";

	public static final String	IS_MIETER									= "Mieter";

	public static final String	IS_WOHNEIGENTUEMER				= "WohnEigentuemer";

	// ST
	public static final String	ANREDE_ST									= "AnredeSt";

	/**
	 * St values append St to a short field name, e.g. AHV_NR_ST maps to AhvSt and TEL_GESCHAEFT_ST
	 * to TelGeschSt.
	 */
	public static final String	NAME_ST										= "NameSt";

	public static final String	VORNAME_ST								= "VornameSt";

	public static final String	GESCHLECHT_ST							= "GeschlechtSt";

	public static final String	AHV_NR_ST									= "AhvSt";

	public static final String	GEBURTSDATUM_ST						= "GeburtsdatumSt";

	public static final String	TEL_PRIVAT_ST							= "TelPrivatSt";
	public static final String	TEL_GESCHAEFT_ST					= "TelGeschSt";
	public static final String	TEL_MOBILE_ST							= "TelMobileSt";
	public static final String	FAX_ST										= "FaxSt";
	public static final String	EMAIL_ST									= "EmailSt";

	/**
	 * IS_ flags follow the same rule, e.g. IS_RENTER_ST maps to RentnerSt and IS_LERLING_ST to
	 * LehrlingSt.
	 */
	public static final String	IS_RENTER_ST							= "RentnerSt";

	public static final String	IS_SELBSTSTAENDIG_ST			= "SelbststaendigSt";

	public static final String	IS_FEUERWEHR_ST						= "FeuerwehrSt";
	public static final String	IS_LERLING_ST							= "LehrlingSt";
	public static final String	IS_PENSIONKASSE_ST				= "PensionskasseSt";

	/**
	 * Carries no St or Eg suffix and has no Eg twin.
	 */
	public static final String	IS_OHNE_HAUSHALT					= "OhneHaushalt";

	// EG
	public static final String	ANREDE_EG									= "AnredeEg";

	/**
	 * The Eg set mirrors the St set key for key, with Eg in place of St in each value.
	 */
	public static final String	NAME_EG										= "NameEg";

	public static final String	VORNAME_EG								= "VornameEg";

	public static final String	GESCHLECHT_EG							= "GeschlechtEg";

	public static final String	AHV_NR_EG									= "AhvEg";

	public static final String	GEBURTSDATUM_EG						= "GeburtsdatumEg";

	public static final String	TEL_PRIVAT_EG							= "TelPrivatEg";

	public static final String	TEL_GESCHAEFT_EG					= "TelGeschEg";
	public static final String	TEL_MOBILE_EG							= "TelMobileEg";
	public static final String	FAX_EG										= "FaxEg";
	public static final String	EMAIL_EG									= "EmailEg";

	public static final String	IS_RENTER_EG							= "RentnerEg";

	public static final String	IS_SELBSTSTAENDIG_EG			= "SelbststaendigEg";

	public static final String	IS_FEUERWEHR_EG						= "FeuerwehrEg";

	public static final String	IS_LERLING_EG							= "LehrlingEg";

	public static final String	IS_PENSIONKASSE_EG				= "PensionskasseEg";

	/////// adresse_privat
	public static final String	ADRESSE_PRIVAT						= "AdressePrivat";
	/**
	 * Shares the AdressePrivat stem with Extra appended; ADRESSE_FIRMA and its Extra key pair the
	 * same way.
	 */
	public static final String	ADRESSE_PRIVAT_EXTRA			= "AdressePrivatExtra";

	////// kinder_table
	public static final String	KINDER_TABLE							= "KinderTableId";

	/**
	 * KINDER_TABLE's value is KinderTableId; each KT_ value shares the KinderTable_ prefix and
	 * ends in Id.
	 */
	public static final String	KT_NAME										= "KinderTable_NameId";

	public static final String	KT_GEBURTSJAHR						= "KinderTable_GeburtsJahrId";

	public static final String	KT_KONFESSION							= "KinderTable_KonfessionId";

	public static final String	KT_IN_HAUSHALT						= "KinderTable_InHaushaltId";

	public static final String	KT_IN_AUSBILDUNG					= "KinderTable_InAusbildungId";

	public static final String	KT_AUSBILDUNG_AUS_KANTON	= "KinderTable_AusbildungAusKantonId";

	public static final String	KT_AUFENHALT_AUS_KANTON		= "KinderTable_AufenhaltAusKantonId";

	public static final String	KT_AUSBILDUNG_KOSTEN			= "KinderTable_AusbildungsKostenId";

	public static final String	KT_EINKOMMEN							= "KinderTable_EinkommenId";

	/**
	 * The value reads UnterhaltbeitragBezahltId, paired with the Erhalten key below.
	 */
	public static final String	KT_UNTERHALTBEITRAG_BAZAHLT				= "KinderTable_UnterhaltbeitragBezahltId";

	public static final String	KT_UNTERHALTBEITRAG_ERHALTEN			= "KinderTable_UnterhaltbeitragErhaltenId";

	public static final String	KT_BETREUUNGS_KOSTEN			= "KinderTable_BetreuungskostenId";

	/////// FIRMA
	// firma_adresse
	public static final String	IS_FIRMA									= "Firma";

	/**
	 * Firma values end in Firma, e.g. IS_FIRMA maps to Firma and TEL_FIRMA to TelFirma.
	 */
	public static final String	FIRMENNAME								= "Firmenname";

	public static final String	ADRESSE_FIRMA							= "AdresseFirma";

	public static final String	ADRESSE_FIRMA_EXTRA						= "AdresseFirmaExtra";

	// firma_contact
	public static final String	TEL_FIRMA									= "TelFirma";

	/**
	 * A single phone key here, unlike the three per person.
	 */
	public static final String	FAX_FIRMA									= "FaxFirma";

	public static final String	EMAIL_FIRMA								= "EmailFirma";

}
