/*
 * Declares a second single form container, registered under TaxAuthorityGroup.INSTANCE with the
 * name "EG_SB", together with its public field constants. They are built the same way: the private
 * static instance is initialized first, and each later constant passes it as owner along with a
 * key string and an empty third argument. The Java names here differ from their key strings, so a
 * field is found by its quoted key; for example, isWealthTax carries "IS_VMSteuer". Keys share
 * prefixes such as DBS_, ES_, HD_, IS_, NS_, SG_, TFD_ and ZF_, constants with one prefix are
 * declared together, and declaration follows the keys' alphabetical order ignoring case.
 */
package unnamed;

/**
 * Final with only a private constructor, so this class yields exactly the one EG_SB container
 * created below.
 */
public final class EgSbFields extends FormContainer {
	/**
	 * Keep this line above every constant. Static initializers run in textual order, and a field
	 * declared earlier would receive a null container.
	 */
	private static final EgSbFields instance = new EgSbFields(TaxAuthorityGroup.INSTANCE, "EG_SB");
	
	/**
	 * Both AddInfo keys are options, paired by name with the lbAddInfoDescription label declared
	 * further down.
	 */
	public static final OptionField addInfoAsset = new OptionField(instance, "AddInfo_Asset", "", false);
	public static final OptionField addInfoIncome = new OptionField(instance, "AddInfo_Income", "", false);
	public static final AmountField dbsDeklariert = new AmountField(instance, "DBS_Deklariert", "");
	public static final LabelField dbsLabel = new LabelField(instance, "DBS_Label", "");
	/**
	 * The DBS_ block has eight keys, and the ES_ block below repeats the same eight suffixes:
	 * Deklariert, Label, Satz, Satzbestimmend, Steuer, SteuerbarExtern, SteuerbarLokal and
	 * SteuerTotal. In both blocks the "_Satz" key is an OptionField, the "_Label" key a
	 * LabelField, and the rest AmountField.
	 */
	public static final OptionField dbsRate = new OptionField(instance, "DBS_Satz", "", false);
	public static final AmountField dbsRateDetermining = new AmountField(instance, "DBS_Satzbestimmend", "");
	public static final AmountField dbsTax = new AmountField(instance, "DBS_Steuer", "");
	public static final AmountField dbsTaxableExternal = new AmountField(instance, "DBS_SteuerbarExtern", "");
	public static final AmountField dbsTaxableLocal = new AmountField(instance, "DBS_SteuerbarLokal", "");
	public static final AmountField dbsTaxTotal = new AmountField(instance, "DBS_SteuerTotal", "");
	public static final AmountField esDeklariert = new AmountField(instance, "ES_Deklariert", "");
	public static final LabelField esLabel = new LabelField(instance, "ES_Label", "");
	public static final OptionField esRate = new OptionField(instance, "ES_Satz", "", false);
	public static final AmountField esRateDetermining = new AmountField(instance, "ES_Satzbestimmend", "");
	public static final AmountField esTax = new AmountField(instance, "ES_Steuer", "");
	public static final AmountField esTaxableExternal = new AmountField(instance, "ES_SteuerbarExtern", "");
	public static final AmountField esTaxableLocal = new AmountField(instance, "ES_SteuerbarLokal", "");
	public static final AmountField esTaxTotal = new AmountField(instance, "ES_SteuerTotal", "");
	/**
	 * Every HD_ key is an OptionField passing false. The case-insensitive ordering places
	 * "HD_KonfessionP1" before "HD_KonfKinder" because 'e' precedes 'K' once case is ignored.
	 */
	public static final OptionField hdChildCount = new OptionField(instance, "HD_AnzahlKinder", "", false);
	public static final OptionField hdIdentification = new OptionField(instance, "HD_Identifikation", "", false);
	public static final OptionField hdReligionP1 = new OptionField(instance, "HD_KonfessionP1", "", false);
	public static final OptionField hdReligionP2 = new OptionField(instance, "HD_KonfessionP2", "", false);
	public static final OptionField hdChildReligion = new OptionField(instance, "HD_KonfKinder", "", false);
	public static final OptionField hdNames = new OptionField(instance, "HD_Namen", "", false);
	public static final OptionField hdTaxLiability = new OptionField(instance, "HD_Steuerpflicht", "", false);
	public static final OptionField hdTariffFederal = new OptionField(instance, "HD_TarifBund", "", false);
	public static final OptionField hdTariffCanton = new OptionField(instance, "HD_TarifKanton", "", false);
	public static final OptionField hdUnused = new OptionField(instance, "HD_Unused", "", false);
	public static final OptionField hdResidenceCanton = new OptionField(instance, "HD_Wohnkanton", "", false);
	public static final OptionField hdResidence = new OptionField(instance, "HD_Wohnsitz", "", false);
	/**
	 * IS_EKSteuer, IS_Steuer and IS_VMSteuer each appear with the same six endings: none, 1, 2,
	 * Gem, T and Total. IS_Steuerfuss appears with only four: none, 1, 2 and Gem.
	 */
	public static final AmountField isEkTax = new AmountField(instance, "IS_EKSteuer", "");
	public static final AmountField isEkTax1 = new AmountField(instance, "IS_EKSteuer1", "");
	public static final AmountField isEkTax2 = new AmountField(instance, "IS_EKSteuer2", "");
	public static final AmountField isEkTaxMunicipal = new AmountField(instance, "IS_EKSteuerGem", "");
	public static final AmountField isEkTaxT = new AmountField(instance, "IS_EKSteuerT", "");
	public static final AmountField isEkTaxTotal = new AmountField(instance, "IS_EKSteuerTotal", "");
	/**
	 * The IS_ label keys (Gemeinde, Kirche, Kirche1, Kirche2 and TotalGemeinde) are LabelField
	 * constants interleaved, in key order, with the IS_ amounts and options.
	 */
	public static final LabelField isMunicipality = new LabelField(instance, "IS_Gemeinde", "");
	public static final LabelField isChurch = new LabelField(instance, "IS_Kirche", "");
	public static final LabelField isChurch1 = new LabelField(instance, "IS_Kirche1", "");
	public static final LabelField isChurch2 = new LabelField(instance, "IS_Kirche2", "");
	public static final OptionField isQuota = new OptionField(instance, "IS_Quote", "", false);
	public static final AmountField isTax = new AmountField(instance, "IS_Steuer", "");
	public static final AmountField isTax1 = new AmountField(instance, "IS_Steuer1", "");
	public static final AmountField isTax2 = new AmountField(instance, "IS_Steuer2", "");
	public static final OptionField isTaxRate = new OptionField(instance, "IS_Steuerfuss", "", false);
	public static final OptionField isTaxRate1 = new OptionField(instance, "IS_Steuerfuss1", "", false);
	public static final OptionField isTaxRate2 = new OptionField(instance, "IS_Steuerfuss2", "", false);
	public static final OptionField isTaxRateMunicipal = new OptionField(instance, "IS_SteuerfussGem", "", false);
	public static final AmountField isTaxMunicipal = new AmountField(instance, "IS_SteuerGem", "");
	public static final AmountField isTaxT = new AmountField(instance, "IS_SteuerT", "");
	public static final AmountField isTaxTotal = new AmountField(instance, "IS_SteuerTotal", "");
	public static final OptionField isDays = new OptionField(instance, "IS_Tage", "", false);
	public static final LabelField isTotalMunicipality = new LabelField(instance, "IS_TotalGemeinde", "");
	public static final AmountField isWealthTax = new AmountField(instance, "IS_VMSteuer", "");
	public static final AmountField isWealthTax1 = new AmountField(instance, "IS_VMSteuer1", "");
	public static final AmountField isWealthTax2 = new AmountField(instance, "IS_VMSteuer2", "");
	public static final AmountField isWealthTaxMunicipal = new AmountField(instance, "IS_VMSteuerGem", "");
	public static final AmountField isWealthTaxT = new AmountField(instance, "IS_VMSteuerT", "");
	public static final AmountField isWealthTaxTotal = new AmountField(instance, "IS_VMSteuerTotal", "");
	/**
	 * "KantonName" has no prefix, so it sorts between the IS_ and Lb keys. It is a separate
	 * constant from txCantonName, which carries "TxKantonName" and is an OptionField.
	 */
	public static final LabelField cantonName = new LabelField(instance, "KantonName", "");
	public static final LabelField lbAddInfoDescription = new LabelField(instance, "LbAddInfo_Description", "");
	public static final LabelField lbDbsTaxableExternal = new LabelField(instance, "LbDBS_SteuerbarExtern", "");
	public static final LabelField lbDbsTaxableLocal = new LabelField(instance, "LbDBS_SteuerbarLokal", "");
	public static final LabelField lbEsTaxableExternal = new LabelField(instance, "LbES_SteuerbarExtern", "");
	public static final LabelField lbEsTaxableLocal = new LabelField(instance, "LbES_SteuerbarLokal", "");
	public static final LabelField lbHdChildReligion = new LabelField(instance, "LbHD_KonfKinder", "");
	public static final LabelField lbHdUnused = new LabelField(instance, "LbHD_Unused", "");
	public static final LabelField lbNsTaxGross = new LabelField(instance, "LbNS_SteuerBrutto", "");
	public static final LabelField lbNsTaxNetMunicipal = new LabelField(instance, "LbNS_SteuerNettoGemeinde", "");
	public static final LabelField lbTitle = new LabelField(instance, "LbTitel", "");
	public static final OptionField moduleName = new OptionField(instance, "Modul", "", false);
	/**
	 * nsType is the only OptionField in either container that passes true as its fourth argument;
	 * all others pass false.
	 */
	public static final OptionField nsType = new OptionField(instance, "NS_Art", "", true);
	public static final AmountField nsDbsTax = new AmountField(instance, "NS_DBS_Steuer", "");
	public static final AmountField nsDbsTaxTotal = new AmountField(instance, "NS_DBS_SteuerTotal", "");
	public static final AmountField nsSgTax = new AmountField(instance, "NS_SG_Steuer", "");
	public static final AmountField nsSgTaxTotal = new AmountField(instance, "NS_SG_SteuerTotal", "");
	public static final AmountField nsTax = new AmountField(instance, "NS_Steuer", "");
	public static final AmountField nsTaxGross = new AmountField(instance, "NS_SteuerBrutto", "");
	public static final AmountField nsTaxTotal = new AmountField(instance, "NS_SteuerTotal", "");
	public static final AmountField sgEkTax = new AmountField(instance, "SG_EKSteuer", "");
	public static final AmountField sgEkTaxTotal = new AmountField(instance, "SG_EKSteuerTotal", "");
	public static final LabelField sgLabel = new LabelField(instance, "SG_Label", "");
	public static final AmountField sgTax = new AmountField(instance, "SG_Steuer", "");
	public static final OptionField sgTaxRate = new OptionField(instance, "SG_Steuerfuss", "", false);
	public static final AmountField sgTaxTotal = new AmountField(instance, "SG_SteuerTotal", "");
	public static final AmountField sgWealthTax = new AmountField(instance, "SG_VMSteuer", "");
	public static final AmountField sgWealthTaxTotal = new AmountField(instance, "SG_VMSteuerTotal", "");
	/**
	 * These five are the container's TableField constants, each built from a "Tb"-prefixed key
	 * like the tables in the EG_SA2 container.
	 */
	public static final TableField tbDirectFederalTax = new TableField(instance, "TbDirekteBundessteuer", "");
	public static final TableField tbSimpleStateTax = new TableField(instance, "TbEinfacheStaatssteuer", "");
	public static final TableField tbMunicipalTax = new TableField(instance, "TbGemeindeSteuer", "");
	public static final TableField tbNetTaxDebt = new TableField(instance, "TbNettoSteuerschuld", "");
	public static final TableField tbStateMunicipalTax = new TableField(instance, "TbStaatsGemeindeSteuer", "");
	/**
	 * The two TFD_ keys are options and sort after the Tb keys because, ignoring case, "tf"
	 * follows "tb".
	 */
	public static final OptionField tfdDate = new OptionField(instance, "TFD_Datum", "", false);
	public static final OptionField tfdDays = new OptionField(instance, "TFD_Tage", "", false);
	public static final OptionField txCantonName = new OptionField(instance, "TxKantonName", "", false);
	/**
	 * The four ZF_ keys close the list. They are options paired on an EK and VM suffix, the same
	 * pair of tags used in the IS_ and SG_ amount keys.
	 */
	public static final OptionField zfMarginalRateOrdinaryEk = new OptionField(instance, "ZF_GrenzsatzOrdentlichEK", "", false);
	public static final OptionField zfMarginalRateOrdinaryVm = new OptionField(instance, "ZF_GrenzsatzOrdentlichVM", "", false);
	public static final OptionField zfTaxBurdenEk = new OptionField(instance, "ZF_SteuerbelastungEK", "", false);
	public static final OptionField zfTaxBurdenVm = new OptionField(instance, "ZF_SteuerbelastungVM", "", false);
	
	/**
	 * Forwards group and name unchanged to FormContainer. It is called once, from the instance
	 * initializer, with "EG_SB".
	 */
	private EgSbFields(FormGroup group, String name) {
		super(group, name);
	}
}
