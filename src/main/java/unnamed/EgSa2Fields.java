/*
 * Declares one shared form container, registered under TaxAuthorityGroup.INSTANCE with the name
 * "EG_SA2", and a flat set of public constants, each a field object built against that container
 * from a fixed key string. Class loading runs the static initializers top to bottom, so the
 * container exists before any field constructor receives it as owner. Callers reach the fields
 * only through these constants: the class has no method apart from the private constructor, so no
 * second instance can be made from outside. Most amount keys come in pairs, a base key and a key
 * ending in "_T", and both members of a pair are typed AmountField.
 */
package unnamed;

/**
 * Being final with only a private constructor, the type cannot be subclassed or instantiated
 * elsewhere, so the single instance below is the only EG_SA2 container this class produces.
 */
public final class EgSa2Fields extends FormContainer {
	/**
	 * This must stay the first static declaration. Java runs static initializers in textual order,
	 * so a constant declared above this line would be constructed while instance is still null and
	 * would be handed null as its container.
	 */
	private static final EgSa2Fields instance = new EgSa2Fields(TaxAuthorityGroup.INSTANCE, "EG_SA2");
	
	/**
	 * Each constructor call gets the container, a key string and an empty third argument. The key
	 * is the only data that differs from one field to the next, so renaming a Java constant leaves
	 * the field object unchanged, while editing the string changes the name that object is built
	 * with.
	 */
	public static final AmountField abzTotal = new AmountField(instance, "AbzTotal", "");
	/**
	 * Constants ending in Text use the base key with "_T" appended and keep the AmountField type
	 * rather than LabelField. For example, abzTotal is built from "AbzTotal" and abzTotalText from
	 * "AbzTotal_T".
	 */
	public static final AmountField abzTotalText = new AmountField(instance, "AbzTotal_T", "");
	public static final AmountField ahvIvRente = new AmountField(instance, "AhvIvRente", "");
	public static final AmountField ahvIvRenteText = new AmountField(instance, "AhvIvRente_T", "");
	public static final AmountField ahvNichtErw = new AmountField(instance, "AhvNichtErw", "");
	public static final AmountField ahvNichtErwText = new AmountField(instance, "AhvNichtErw_T", "");
	/**
	 * Underscores in a key are dropped from the Java name, which is camel-cased instead: "AHV_S2"
	 * becomes ahvS2 and "AHV_S2_T" becomes ahvS2Text. Search for the quoted key, not the constant
	 * name, when tracing a field.
	 */
	public static final AmountField ahvS2 = new AmountField(instance, "AHV_S2", "");
	public static final AmountField ahvS2Text = new AmountField(instance, "AHV_S2_T", "");
	public static final AmountField aktivAnteil2 = new AmountField(instance, "AktivAnteil2", "");
	public static final AmountField aktivAnteil2Text = new AmountField(instance, "AktivAnteil2_T", "");
	public static final AmountField ausfallentsch = new AmountField(instance, "Ausfallentsch", "");
	public static final AmountField ausfallentschText = new AmountField(instance, "Ausfallentsch_T", "");
	public static final AmountField ausgleich = new AmountField(instance, "Ausgleich", "");
	public static final AmountField ausgleichText = new AmountField(instance, "Ausgleich_T", "");
	/**
	 * OptionField takes a fourth boolean argument. Every OptionField in this container passes
	 * false.
	 */
	public static final OptionField barcode = new OptionField(instance, "Barcode", "", false);
	public static final OptionField barcode1 = new OptionField(instance, "Barcode1", "", false);
	public static final AmountField baP1 = new AmountField(instance, "BA_P1", "");
	public static final AmountField baP1Text = new AmountField(instance, "BA_P1_T", "");
	public static final AmountField baP2 = new AmountField(instance, "BA_P2", "");
	public static final AmountField baP2Text = new AmountField(instance, "BA_P2_T", "");
	/**
	 * These three are the only CheckboxField constants in this container. They use the same
	 * three-argument form as the amounts.
	 */
	public static final CheckboxField cbOutputRelevantData = new CheckboxField(instance, "CbOutputRelevantData", "");
	public static final CheckboxField cbUebernAuslVerl = new CheckboxField(instance, "CbUebernAuslVerl", "");
	public static final CheckboxField cbUebernAuslVerl2 = new CheckboxField(instance, "CbUebernAuslVerl2", "");
	public static final AmountField eigenkapitalG = new AmountField(instance, "EigenkapitalG", "");
	public static final AmountField eigenkapitalGText = new AmountField(instance, "EigenkapitalG_T", "");
	public static final AmountField einkommen = new AmountField(instance, "Einkommen", "");
	public static final AmountField einkommenText = new AmountField(instance, "Einkommen_T", "");
	public static final AmountField ertragLg = new AmountField(instance, "ErtragLg", "");
	public static final AmountField ertragLgText = new AmountField(instance, "ErtragLg_T", "");
	public static final AmountField ertragUe = new AmountField(instance, "ErtragUe", "");
	public static final AmountField ertragUeText = new AmountField(instance, "ErtragUe_T", "");
	public static final AmountField ertragWs = new AmountField(instance, "ErtragWs", "");
	public static final AmountField ertragWsText = new AmountField(instance, "ErtragWs_T", "");
	public static final AmountField fremdbetr = new AmountField(instance, "Fremdbetr", "");
	public static final AmountField fremdbetrText = new AmountField(instance, "Fremdbetr_T", "");
	public static final AmountField gemStpflAbz = new AmountField(instance, "GemStpflAbz", "");
	public static final AmountField gemStpflAbzText = new AmountField(instance, "GemStpflAbz_T", "");
	public static final AmountField gemZuwendung = new AmountField(instance, "GemZuwendung", "");
	public static final AmountField gemZuwendungText = new AmountField(instance, "GemZuwendung_T", "");
	public static final AmountField gesDarlZins = new AmountField(instance, "GesDarlZins", "");
	public static final AmountField gesDarlZinsText = new AmountField(instance, "GesDarlZins_T", "");
	/**
	 * Declaration order follows the key strings, not the Java names. "GewinnungskostenUebers2"
	 * sorts before "GewinnungskostenUebers_T" because the character '2' precedes '_', so the 2
	 * variant and its _T key sit between the base key and the base's own _T key.
	 */
	public static final AmountField gewinnungskostenUebers = new AmountField(instance, "GewinnungskostenUebers", "");
	public static final AmountField gewinnungskostenUebers2 = new AmountField(instance, "GewinnungskostenUebers2", "");
	public static final AmountField gewinnungskostenUebers2Text = new AmountField(instance, "GewinnungskostenUebers2_T", "");
	public static final AmountField gewinnungskostenUebersText = new AmountField(instance, "GewinnungskostenUebers_T", "");
	public static final AmountField kalkZinsG = new AmountField(instance, "KalkZinsG", "");
	public static final AmountField kalkZinsG2 = new AmountField(instance, "KalkZinsG2", "");
	public static final AmountField kalkZinsG2Text = new AmountField(instance, "KalkZinsG2_T", "");
	public static final AmountField kalkZinsGText = new AmountField(instance, "KalkZinsG_T", "");
	/**
	 * "KalkZinssatz" is one of only two amount keys in this container declared without a "_T"
	 * partner; the neighbouring KalkZinsG and KalkZinsG2 keys both have one.
	 */
	public static final AmountField kalkZinssatz = new AmountField(instance, "KalkZinssatz", "");
	public static final AmountField kapitalAbfind = new AmountField(instance, "KapitalAbfind", "");
	public static final AmountField kapitalAbfindText = new AmountField(instance, "KapitalAbfind_T", "");
	public static final AmountField kinderabz = new AmountField(instance, "Kinderabz", "");
	public static final AmountField kinderabzText = new AmountField(instance, "Kinderabz_T", "");
	public static final AmountField krankheitKosten = new AmountField(instance, "KrankheitKosten", "");
	public static final AmountField krankheitKostenText = new AmountField(instance, "KrankheitKosten_T", "");
	/**
	 * The four LabelField constants take the same container, key and empty third argument as the
	 * amounts; only the field type differs.
	 */
	public static final LabelField lbDauerStpfl = new LabelField(instance, "LbDauerStpfl", "");
	public static final LabelField lbIdentification = new LabelField(instance, "LbIdentification", "");
	public static final LabelField lbWohnkanton = new LabelField(instance, "LbWohnkanton", "");
	public static final LabelField lbWohnsitz = new LabelField(instance, "LbWohnsitz", "");
	public static final AmountField parteispenden = new AmountField(instance, "Parteispenden", "");
	public static final AmountField parteispendenText = new AmountField(instance, "Parteispenden_T", "");
	public static final AmountField personenGes = new AmountField(instance, "PersonenGes", "");
	public static final AmountField personenGesText = new AmountField(instance, "PersonenGes_T", "");
	public static final AmountField reineinkAnteile = new AmountField(instance, "ReineinkAnteile", "");
	public static final AmountField reineinkAnteileText = new AmountField(instance, "ReineinkAnteile_T", "");
	public static final AmountField reineinkommen = new AmountField(instance, "Reineinkommen", "");
	public static final AmountField reineinkommen2 = new AmountField(instance, "Reineinkommen2", "");
	public static final AmountField reineinkommen2Text = new AmountField(instance, "Reineinkommen2_T", "");
	public static final AmountField reineinkommenText = new AmountField(instance, "Reineinkommen_T", "");
	public static final AmountField renten = new AmountField(instance, "Renten", "");
	/**
	 * The "_NA" suffix is part of the key string and is carried into the Java name without its
	 * underscore, so "Renten_NA_T" becomes rentenNAText.
	 */
	public static final AmountField rentenNA = new AmountField(instance, "Renten_NA", "");
	public static final AmountField rentenNAText = new AmountField(instance, "Renten_NA_T", "");
	public static final AmountField rentenText = new AmountField(instance, "Renten_T", "");
	public static final AmountField s3P1 = new AmountField(instance, "S3_P1", "");
	public static final AmountField s3P1Text = new AmountField(instance, "S3_P1_T", "");
	public static final AmountField s3P2 = new AmountField(instance, "S3_P2", "");
	public static final AmountField s3P2Text = new AmountField(instance, "S3_P2_T", "");
	public static final AmountField schuldzinsenG = new AmountField(instance, "SchuldzinsenG", "");
	public static final AmountField schuldzinsenGNA = new AmountField(instance, "SchuldzinsenG_NA", "");
	public static final AmountField schuldzinsenGNAText = new AmountField(instance, "SchuldzinsenG_NA_T", "");
	public static final AmountField schuldzinsenGText = new AmountField(instance, "SchuldzinsenG_T", "");
	public static final AmountField schuldzinsenNA = new AmountField(instance, "Schuldzinsen_NA", "");
	public static final AmountField schuldzinsenNAText = new AmountField(instance, "Schuldzinsen_NA_T", "");
	public static final AmountField selbstErwerb = new AmountField(instance, "SelbstErwerb", "");
	public static final AmountField selbstErwerbText = new AmountField(instance, "SelbstErwerb_T", "");
	public static final AmountField sonstAbz = new AmountField(instance, "SonstAbz", "");
	public static final AmountField sonstAbz1 = new AmountField(instance, "SonstAbz1", "");
	public static final AmountField sonstAbz1Text = new AmountField(instance, "SonstAbz1_T", "");
	public static final AmountField sonstAbz2 = new AmountField(instance, "SonstAbz2", "");
	public static final AmountField sonstAbz2Text = new AmountField(instance, "SonstAbz2_T", "");
	public static final AmountField sonstAbz3 = new AmountField(instance, "SonstAbz3", "");
	public static final AmountField sonstAbz3Text = new AmountField(instance, "SonstAbz3_T", "");
	public static final AmountField sonstAbz4 = new AmountField(instance, "SonstAbz4", "");
	public static final AmountField sonstAbz4Text = new AmountField(instance, "SonstAbz4_T", "");
	public static final AmountField sonstAbz5 = new AmountField(instance, "SonstAbz5", "");
	public static final AmountField sonstAbz5Text = new AmountField(instance, "SonstAbz5_T", "");
	public static final AmountField sonstAbz7 = new AmountField(instance, "SonstAbz7", "");
	public static final AmountField sonstAbz7Text = new AmountField(instance, "SonstAbz7_T", "");
	public static final AmountField sonstAbz8 = new AmountField(instance, "SonstAbz8", "");
	public static final AmountField sonstAbz8Text = new AmountField(instance, "SonstAbz8_T", "");
	public static final AmountField sonstAbzText = new AmountField(instance, "SonstAbz_T", "");
	public static final AmountField sonstEink = new AmountField(instance, "SonstEink", "");
	public static final AmountField sonstEink1 = new AmountField(instance, "SonstEink1", "");
	public static final AmountField sonstEink1Text = new AmountField(instance, "SonstEink1_T", "");
	public static final AmountField sonstEink2 = new AmountField(instance, "SonstEink2", "");
	public static final AmountField sonstEink2Text = new AmountField(instance, "SonstEink2_T", "");
	public static final AmountField sonstEinkText = new AmountField(instance, "SonstEink_T", "");
	public static final AmountField stbEinkommen = new AmountField(instance, "StbEinkommen", "");
	public static final AmountField stbEinkommenText = new AmountField(instance, "StbEinkommen_T", "");
	/**
	 * "SteuerTotal" and "KalkZinssatz" are the two amount keys declared here with no "_T"
	 * counterpart.
	 */
	public static final AmountField steuerTotal = new AmountField(instance, "SteuerTotal", "");
	public static final AmountField subTotalVermErtr = new AmountField(instance, "SubTotalVermErtr", "");
	public static final AmountField subTotalVermErtr2 = new AmountField(instance, "SubTotalVermErtr2", "");
	public static final AmountField subTotalVermErtr2Text = new AmountField(instance, "SubTotalVermErtr2_T", "");
	public static final AmountField subTotalVermErtrText = new AmountField(instance, "SubTotalVermErtr_T", "");
	/**
	 * Tb000 and Tb002 are the only TableField constants in this container.
	 */
	public static final TableField tb000 = new TableField(instance, "Tb000", "");
	public static final TableField tb002 = new TableField(instance, "Tb002", "");
	public static final AmountField teilbestAbz = new AmountField(instance, "TeilbestAbz", "");
	public static final AmountField teilbestAbzText = new AmountField(instance, "TeilbestAbz_T", "");
	/**
	 * The Tx option keys reuse the stems of the numbered amount keys, for example TxSonstAbz1
	 * beside "SonstAbz1" and "SonstAbz1_T". Nothing in this class links them beyond that shared
	 * stem; they are separate constants of different types.
	 */
	public static final OptionField txCountry = new OptionField(instance, "TxCountry", "", false);
	public static final OptionField txCountry2 = new OptionField(instance, "TxCountry2", "", false);
	public static final OptionField txSonstAbz1 = new OptionField(instance, "TxSonstAbz1", "", false);
	public static final OptionField txSonstAbz2 = new OptionField(instance, "TxSonstAbz2", "", false);
	public static final OptionField txSonstAbz4 = new OptionField(instance, "TxSonstAbz4", "", false);
	public static final OptionField txSonstAbz5 = new OptionField(instance, "TxSonstAbz5", "", false);
	public static final OptionField txSonstAbz7 = new OptionField(instance, "TxSonstAbz7", "", false);
	public static final OptionField txSonstAbz8 = new OptionField(instance, "TxSonstAbz8", "", false);
	public static final OptionField txSonstEink1 = new OptionField(instance, "TxSonstEink1", "", false);
	public static final OptionField txSonstEink2 = new OptionField(instance, "TxSonstEink2", "", false);
	/**
	 * The two key stems differ here: "UmlageUngedeckZinsenKantonal" for the base and
	 * "UmlageUngedeckZinsenKanton_T" for the text key. The text key cannot be derived by appending
	 * "_T" to this base key, so keep both strings exactly as written.
	 */
	public static final AmountField umlageUngedeckZinsenKantonal = new AmountField(instance, "UmlageUngedeckZinsenKantonal", "");
	public static final AmountField umlageUngedeckZinsenKantonText = new AmountField(instance, "UmlageUngedeckZinsenKanton_T", "");
	public static final AmountField unselbstErwerbP1 = new AmountField(instance, "UnselbstErwerbP1", "");
	public static final AmountField unselbstErwerbP1Text = new AmountField(instance, "UnselbstErwerbP1_T", "");
	public static final AmountField unselbstErwerbP2 = new AmountField(instance, "UnselbstErwerbP2", "");
	public static final AmountField unselbstErwerbP2Text = new AmountField(instance, "UnselbstErwerbP2_T", "");
	public static final AmountField unselbstNebenerwerb = new AmountField(instance, "UnselbstNebenerwerb", "");
	public static final AmountField unselbstNebenerwerbText = new AmountField(instance, "UnselbstNebenerwerb_T", "");
	public static final AmountField unterhalt = new AmountField(instance, "Unterhalt", "");
	public static final AmountField unterhaltBez = new AmountField(instance, "UnterhaltBez", "");
	public static final AmountField unterhaltBezText = new AmountField(instance, "UnterhaltBez_T", "");
	public static final AmountField unterhaltText = new AmountField(instance, "Unterhalt_T", "");
	public static final AmountField unterstPers = new AmountField(instance, "UnterstPers", "");
	public static final AmountField unterstPersText = new AmountField(instance, "UnterstPers_T", "");
	public static final AmountField vermErtrag = new AmountField(instance, "VermErtrag", "");
	public static final AmountField vermErtrag2 = new AmountField(instance, "VermErtrag2", "");
	public static final AmountField vermErtrag2Text = new AmountField(instance, "VermErtrag2_T", "");
	public static final AmountField vermErtragText = new AmountField(instance, "VermErtrag_T", "");
	public static final AmountField versSparkap = new AmountField(instance, "VersSparkap", "");
	public static final AmountField versSparkapText = new AmountField(instance, "VersSparkap_T", "");
	public static final AmountField verwKosten = new AmountField(instance, "VerwKosten", "");
	public static final AmountField verwKostenText = new AmountField(instance, "VerwKosten_T", "");
	/**
	 * "ZVA" and "ZVA_T" are the last constants constructed. A key added after them is simply built
	 * later during class initialization, and it still receives the container as long as it stays
	 * below instance.
	 */
	public static final AmountField zva = new AmountField(instance, "ZVA", "");
	public static final AmountField zvaText = new AmountField(instance, "ZVA_T", "");

	/**
	 * Hands group and name straight to FormContainer. It is reached only once, from the instance
	 * initializer above, with TaxAuthorityGroup.INSTANCE and "EG_SA2".
	 */
	private EgSa2Fields(FormGroup group, String name) {
		super(group, name);
	}
}
