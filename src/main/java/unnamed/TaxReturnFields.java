/*
 * Builds, during class initialization, a fixed catalog of typed form-field constants that all hang
 * off one FormContainer created from FormSchema.INSTANCE and the name "EG_SA". The first read of
 * any constant makes the JVM run the static initializers from top to bottom. The group is created
 * first. Then each AmountField, OptionField, CheckboxField, DateDataKey, LabelField and TableField
 * is built with that group, its key string and an empty third argument, and OptionFields also take
 * a boolean. Callers only read the constants, so they need no call order of their own, because the
 * JVM's one-time class initialization supplies it. Apart from the constructor there are no
 * methods, and every field is static and final.
 */
package unnamed;

/**
 * Holds every field of the form group named "EG_SA" as a public constant, so other code can refer
 * to a field by Java name and not by its form key. All fields hang off one shared group instance.
 * Nothing outside this class can create another one, because the constructor is private.
 */
public final class TaxReturnFields extends FormContainer
{
	/**
	 * This must stay the first static field. Java runs static initializers in the order they are
	 * written, and every constant below passes rootGroup to its constructor. If any field moved
	 * above this line, it would see rootGroup as null when it is built.
	 */
	private static final TaxReturnFields rootGroup = new TaxReturnFields(FormSchema.INSTANCE, "EG_SA");
	/**
	 * From here on, each field's second argument is its key within the group. The key is matched
	 * as written, case included, and it is independent of the Java name. Renaming a constant is
	 * therefore local to Java code, but changing the string changes which form field it binds to.
	 * Most amounts come in pairs: a base key and a key with the suffix "_T", each declared as its
	 * own AmountField.
	 */
	public static final AmountField deductionAhvIvPension = new AmountField(TaxReturnFields.rootGroup, "AbzAhvIvRentner", "");
	/**
	 * Java names follow the same pairing as the keys: the constant for the "_T" key carries the
	 * suffix "Text". So deductionAhvIvPension and deductionAhvIvPensionText map to
	 * "AbzAhvIvRentner" and "AbzAhvIvRentner_T". The pairing exists only in the strings, and
	 * nothing in this class links the two constants, so deleting one leaves the other's key and
	 * group unchanged.
	 */
	public static final AmountField deductionAhvIvPensionText = new AmountField(TaxReturnFields.rootGroup, "AbzAhvIvRentner_T", "");
	public static final AmountField deductionTotal = new AmountField(TaxReturnFields.rootGroup, "AbzTotal", "");
	public static final AmountField deductionTotalText = new AmountField(TaxReturnFields.rootGroup, "AbzTotal_T", "");
	public static final AmountField ahvIvPension = new AmountField(TaxReturnFields.rootGroup, "AhvIvRente", "");
	public static final AmountField ahvIvPensionText = new AmountField(TaxReturnFields.rootGroup, "AhvIvRente_T", "");
	public static final AmountField ahvNonEarned = new AmountField(TaxReturnFields.rootGroup, "AhvNichtErw", "");
	public static final AmountField ahvNonEarnedText = new AmountField(TaxReturnFields.rootGroup, "AhvNichtErw_T", "");
	/**
	 * This key is written "AHV_S2" in capitals, unlike the "Ahv" keys just above. Because case is
	 * part of the key, "AHV_S2" shares no prefix with "AhvIvRente" or "AhvNichtErw", even though
	 * the Java names all start with "ahv".
	 */
	public static final AmountField ahvTier2 = new AmountField(TaxReturnFields.rootGroup, "AHV_S2", "");
	public static final AmountField ahvTier2Text = new AmountField(TaxReturnFields.rootGroup, "AHV_S2_T", "");
	/**
	 * Only the "2" form of this key appears in this class, and there is no field for "AktivAnteil"
	 * without the digit. Code that strips or changes the digit to reach a sibling constant will
	 * find none here.
	 */
	public static final AmountField activeShare2 = new AmountField(TaxReturnFields.rootGroup, "AktivAnteil2", "");
	public static final AmountField activeShare2Text = new AmountField(TaxReturnFields.rootGroup, "AktivAnteil2_T", "");
	public static final AmountField trainingCostsChildren = new AmountField(TaxReturnFields.rootGroup, "AusbKostenKinder", "");
	public static final AmountField trainingCostsChildrenText = new AmountField(TaxReturnFields.rootGroup, "AusbKostenKinder_T", "");
	public static final AmountField defaultSettlement = new AmountField(TaxReturnFields.rootGroup, "Ausfallentsch", "");
	public static final AmountField defaultSettlementText = new AmountField(TaxReturnFields.rootGroup, "Ausfallentsch_T", "");
	public static final AmountField equalization = new AmountField(TaxReturnFields.rootGroup, "Ausgleich", "");
	public static final AmountField equalizationText = new AmountField(TaxReturnFields.rootGroup, "Ausgleich_T", "");
	/**
	 * The barcode entries are OptionFields constructed with false as the last argument. That is
	 * the same value used by every other OptionField here except listType and listCanton.
	 */
	public static final OptionField barcode = new OptionField(TaxReturnFields.rootGroup, "Barcode", "", false);
	/**
	 * The numbered barcode keys run from "Barcode1" to "Barcode4". "Barcode" on the line above is
	 * a separate field with its own key, not another name for "Barcode1". None of the five barcode
	 * fields has a "_T" partner.
	 */
	public static final OptionField barcode1 = new OptionField(TaxReturnFields.rootGroup, "Barcode1", "", false);
	public static final OptionField barcode2 = new OptionField(TaxReturnFields.rootGroup, "Barcode2", "", false);
	public static final OptionField barcode3 = new OptionField(TaxReturnFields.rootGroup, "Barcode3", "", false);
	public static final OptionField barcode4 = new OptionField(TaxReturnFields.rootGroup, "Barcode4", "", false);
	/**
	 * Keys containing P1 and P2 come as two complete pairs, each with its own base and "_T" key,
	 * for example "BA_P1" with "BA_P1_T" and "BA_P2" with "BA_P2_T". No field here covers both at
	 * once, and the same shape appears later for "S3_P1"/"S3_P2" and
	 * "UnselbstErwerbP1"/"UnselbstErwerbP2".
	 */
	public static final AmountField businessAssetP1 = new AmountField(TaxReturnFields.rootGroup, "BA_P1", "");
	public static final AmountField businessAssetP1Text = new AmountField(TaxReturnFields.rootGroup, "BA_P1_T", "");
	public static final AmountField businessAssetP2 = new AmountField(TaxReturnFields.rootGroup, "BA_P2", "");
	public static final AmountField businessAssetP2Text = new AmountField(TaxReturnFields.rootGroup, "BA_P2_T", "");
	public static final AmountField employmentIncome = new AmountField(TaxReturnFields.rootGroup, "BeschEink", "");
	public static final AmountField employmentIncomeText = new AmountField(TaxReturnFields.rootGroup, "BeschEink_T", "");
	/**
	 * The base key "BetriebsVerm" and its text key "BetriebsVerm_T" are five lines apart. Between
	 * them sit the correction pairs "BetriebsVermKorr_E" and "BetriebsVermKorr_S", whose suffix
	 * comes before "_T", as in "BetriebsVermKorr_E_T". A text partner is found by its key string,
	 * not by being declared on the next line.
	 */
	public static final AmountField businessAssets = new AmountField(TaxReturnFields.rootGroup, "BetriebsVerm", "");
	public static final AmountField businessAssetsAdjE = new AmountField(TaxReturnFields.rootGroup, "BetriebsVermKorr_E", "");
	public static final AmountField businessAssetsAdjEText = new AmountField(TaxReturnFields.rootGroup, "BetriebsVermKorr_E_T", "");
	public static final AmountField businessAssetsAdjS = new AmountField(TaxReturnFields.rootGroup, "BetriebsVermKorr_S", "");
	public static final AmountField businessAssetsAdjSText = new AmountField(TaxReturnFields.rootGroup, "BetriebsVermKorr_S_T", "");
	public static final AmountField businessAssetsText = new AmountField(TaxReturnFields.rootGroup, "BetriebsVerm_T", "");
	/**
	 * checkAgriculturalUse and checkOutputRelevant are the only CheckboxFields in this class, and
	 * neither has a "_T" partner. "CbOutputRelevant" is a different key from "NrOutputRelevant"
	 * further down, which is an AmountField. This class does not tie the two constants together.
	 */
	public static final CheckboxField checkAgriculturalUse = new CheckboxField(TaxReturnFields.rootGroup, "CbLandwirtsNutzung", "");
	public static final CheckboxField checkOutputRelevant = new CheckboxField(TaxReturnFields.rootGroup, "CbOutputRelevant", "");
	/**
	 * dateTo is declared before dateFrom only because the declarations are sorted by key ("DtBis"
	 * before "DtVon"). Nothing in this class depends on that order.
	 */
	public static final DateDataKey dateTo = new DateDataKey(TaxReturnFields.rootGroup, "DtBis", "");
	/**
	 * dateTo and dateFrom are the only DateDataKey constants here. Their type name differs from
	 * the other field types, but they take the same three arguments (rootGroup, a key, and ""),
	 * and neither has a "_T" partner.
	 */
	public static final DateDataKey dateFrom = new DateDataKey(TaxReturnFields.rootGroup, "DtVon", "");
	public static final AmountField childrenBusinessIncome = new AmountField(TaxReturnFields.rootGroup, "EigenbetrKinder", "");
	public static final AmountField childrenBusinessIncomeText = new AmountField(TaxReturnFields.rootGroup, "EigenbetrKinder_T", "");
	/**
	 * The "G" at the end of "EigenkapitalG" is part of the base key and comes before the suffix in
	 * the text key "EigenkapitalG_T". "KalkZinsG" and "SchuldzinsenG" further down are built the
	 * same way.
	 */
	public static final AmountField equityG = new AmountField(TaxReturnFields.rootGroup, "EigenkapitalG", "");
	public static final AmountField equityGText = new AmountField(TaxReturnFields.rootGroup, "EigenkapitalG_T", "");
	public static final AmountField income = new AmountField(TaxReturnFields.rootGroup, "Einkommen", "");
	public static final AmountField incomeText = new AmountField(TaxReturnFields.rootGroup, "Einkommen_T", "");
	public static final AmountField yieldLg = new AmountField(TaxReturnFields.rootGroup, "ErtragLg", "");
	public static final AmountField yieldLgText = new AmountField(TaxReturnFields.rootGroup, "ErtragLg_T", "");
	public static final AmountField yieldUe = new AmountField(TaxReturnFields.rootGroup, "ErtragUe", "");
	public static final AmountField yieldUeText = new AmountField(TaxReturnFields.rootGroup, "ErtragUe_T", "");
	public static final AmountField yieldWs = new AmountField(TaxReturnFields.rootGroup, "ErtragWs", "");
	public static final AmountField yieldWsText = new AmountField(TaxReturnFields.rootGroup, "ErtragWs_T", "");
	public static final AmountField earnedPensionRoll = new AmountField(TaxReturnFields.rootGroup, "ErwRollst", "");
	public static final AmountField earnedPensionRollText = new AmountField(TaxReturnFields.rootGroup, "ErwRollst_T", "");
	public static final AmountField thirdPartyBusiness = new AmountField(TaxReturnFields.rootGroup, "Fremdbetr", "");
	public static final AmountField thirdPartyBusinessText = new AmountField(TaxReturnFields.rootGroup, "Fremdbetr_T", "");
	public static final AmountField municipalTax = new AmountField(TaxReturnFields.rootGroup, "GemeindeSteuer", "");
	/**
	 * The key for this field is spelled "Gemeindesteuer_T", while municipalTax above uses
	 * "GemeindeSteuer". Keys are taken exactly as written, so the two strings differ in case.
	 */
	public static final AmountField municipalTaxText = new AmountField(TaxReturnFields.rootGroup, "Gemeindesteuer_T", "");
	public static final AmountField municipalGrant = new AmountField(TaxReturnFields.rootGroup, "GemZuwendung", "");
	public static final AmountField municipalGrantText = new AmountField(TaxReturnFields.rootGroup, "GemZuwendung_T", "");
	public static final AmountField totalLoanInterest = new AmountField(TaxReturnFields.rootGroup, "GesDarlZins", "");
	public static final AmountField totalLoanInterestText = new AmountField(TaxReturnFields.rootGroup, "GesDarlZins_T", "");
	/**
	 * Numbered variants are declared between a base key and its text key. Here
	 * "GewinnungskostenUebers" is followed by "GewinnungskostenUebers2" and
	 * "GewinnungskostenUebers2_T", and only then by "GewinnungskostenUebers_T". The same layout
	 * appears for KalkZinsG, NrSonstBewVerm, Reineinkommen, SonstAbz, SonstEink, SubTotalVermErtr
	 * and VermErtrag.
	 */
	public static final AmountField acquisitionCostsExcess = new AmountField(TaxReturnFields.rootGroup, "GewinnungskostenUebers", "");
	public static final AmountField acquisitionCostsExcess2 = new AmountField(TaxReturnFields.rootGroup, "GewinnungskostenUebers2", "");
	public static final AmountField acquisitionCostsExcess2Text = new AmountField(TaxReturnFields.rootGroup, "GewinnungskostenUebers2_T", "");
	public static final AmountField acquisitionCostsExcessText = new AmountField(TaxReturnFields.rootGroup, "GewinnungskostenUebers_T", "");
	public static final AmountField calcInterestG = new AmountField(TaxReturnFields.rootGroup, "KalkZinsG", "");
	public static final AmountField calcInterestG2 = new AmountField(TaxReturnFields.rootGroup, "KalkZinsG2", "");
	public static final AmountField calcInterestG2Text = new AmountField(TaxReturnFields.rootGroup, "KalkZinsG2_T", "");
	public static final AmountField calcInterestGText = new AmountField(TaxReturnFields.rootGroup, "KalkZinsG_T", "");
	/**
	 * Not every AmountField has a text partner. "KalkZinssatz", "NrOutputRelevant",
	 * "NrRepFaktor2CH", "NrRepFaktor2Kanton" and "RepFaktor" have no "_T" key anywhere in this
	 * class, so code that assumes each base key has a "_T" key will find no constant for these.
	 */
	public static final AmountField calcInterestRate = new AmountField(TaxReturnFields.rootGroup, "KalkZinssatz", "");
	public static final AmountField capitalInvestLg = new AmountField(TaxReturnFields.rootGroup, "KapAnlageLg", "");
	public static final AmountField capitalInvestLgText = new AmountField(TaxReturnFields.rootGroup, "KapAnlageLg_T", "");
	public static final AmountField capitalSeverance = new AmountField(TaxReturnFields.rootGroup, "KapitalAbfind", "");
	public static final AmountField capitalSeveranceText = new AmountField(TaxReturnFields.rootGroup, "KapitalAbfind_T", "");
	public static final AmountField childDeduction = new AmountField(TaxReturnFields.rootGroup, "Kinderabz", "");
	public static final AmountField childDeductionText = new AmountField(TaxReturnFields.rootGroup, "Kinderabz_T", "");
	public static final AmountField illnessCosts = new AmountField(TaxReturnFields.rootGroup, "KrankheitKosten", "");
	public static final AmountField illnessCostsText = new AmountField(TaxReturnFields.rootGroup, "KrankheitKosten_T", "");
	/**
	 * The LabelFields take the same three arguments as the AmountFields, all their keys start with
	 * "Lb", and none of them has a "_T" partner. The digits in "Lb013" and "Lb122" belong to the
	 * key string and appear nowhere else in this class.
	 */
	public static final LabelField label013 = new LabelField(TaxReturnFields.rootGroup, "Lb013", "");
	public static final LabelField label122 = new LabelField(TaxReturnFields.rootGroup, "Lb122", "");
	public static final LabelField labelFullName = new LabelField(TaxReturnFields.rootGroup, "LbFullName", "");
	public static final LabelField labelIdentification = new LabelField(TaxReturnFields.rootGroup, "LbIdentification", "");
	public static final LabelField labelZipAndPlace = new LabelField(TaxReturnFields.rootGroup, "LbPLZundOrt", "");
	public static final LabelField labelStreetAndNumber = new LabelField(TaxReturnFields.rootGroup, "LbStrasseundNr", "");
	public static final AmountField apprentices = new AmountField(TaxReturnFields.rootGroup, "Lehrlinge", "");
	public static final AmountField apprenticesText = new AmountField(TaxReturnFields.rootGroup, "Lehrlinge_T", "");
	/**
	 * listType and listCanton are the only OptionFields constructed with true as the last
	 * argument. Every other OptionField in this class passes false.
	 */
	public static final OptionField listType = new OptionField(TaxReturnFields.rootGroup, "LiArt", "", true);
	/**
	 * Apart from the five barcode fields, every OptionField key starts with "Li" or "Tx". The two
	 * "Li" keys are the ones built with true, and every "Tx" key is built with false.
	 */
	public static final OptionField listCanton = new OptionField(TaxReturnFields.rootGroup, "LiKanton", "", true);
	public static final AmountField rentDeduction = new AmountField(TaxReturnFields.rootGroup, "MietAbz", "");
	public static final AmountField rentDeductionText = new AmountField(TaxReturnFields.rootGroup, "MietAbz_T", "");
	/**
	 * Every key from here down to nrSecuritiesText starts with "Nr", and each Java name starts
	 * with "nr". The prefix is part of the key string, so "NrErtrag" and "ErtragLg" elsewhere are
	 * unrelated keys even though one string contains part of the other.
	 */
	public static final AmountField nrPartialAssetDeduction = new AmountField(TaxReturnFields.rootGroup, "NrAbzTeilbestWertschr", "");
	public static final AmountField nrPartialAssetDeductionText = new AmountField(TaxReturnFields.rootGroup, "NrAbzTeilbestWertschr_T", "");
	public static final AmountField nrActiveShare = new AmountField(TaxReturnFields.rootGroup, "NrAktivAnteil", "");
	public static final AmountField nrActiveShareText = new AmountField(TaxReturnFields.rootGroup, "NrAktivAnteil_T", "");
	/**
	 * This base key ends in "Total", but the text key on the next line is "NrAktiven_T", without
	 * "Total". Appending "_T" to "NrAktivenTotal" gives "NrAktivenTotal_T", which no field in this
	 * class uses. The Java name nrActivesText drops "Total" in the same way, and nrDebtsTotal and
	 * nrDebtsText further down have the same shape.
	 */
	public static final AmountField nrActivesTotal = new AmountField(TaxReturnFields.rootGroup, "NrAktivenTotal", "");
	public static final AmountField nrActivesText = new AmountField(TaxReturnFields.rootGroup, "NrAktiven_T", "");
	public static final AmountField nrPersonalCompanyShare = new AmountField(TaxReturnFields.rootGroup, "NrAnteilPersGes", "");
	public static final AmountField nrPersonalCompanyShareText = new AmountField(TaxReturnFields.rootGroup, "NrAnteilPersGes_T", "");
	public static final AmountField nrCashPreciousMetals = new AmountField(TaxReturnFields.rootGroup, "NrBargeldEdelmetalle", "");
	public static final AmountField nrCashPreciousMetalsText = new AmountField(TaxReturnFields.rootGroup, "NrBargeldEdelmetalle_T", "");
	public static final AmountField nrValuationDiff = new AmountField(TaxReturnFields.rootGroup, "NrBewertungsDiff", "");
	/**
	 * The correction keys "NrBewertungsDiffKorr2_T" and "NrBewertungsDiffKorr_T" exist only in
	 * their "_T" form, and this class has no "NrBewertungsDiffKorr" or "NrBewertungsDiffKorr2"
	 * field. The same holds for the Korr keys of NrRepartitionsDiff, NrRepartitionsWert,
	 * NrSteuerwertKanton and SteuerwertGesch. RepWertKorr_K and BetriebsVermKorr_E differ, because
	 * they have both a base and a "_T" form.
	 */
	public static final AmountField nrValuationDiffAdj2Text = new AmountField(TaxReturnFields.rootGroup, "NrBewertungsDiffKorr2_T", "");
	public static final AmountField nrValuationDiffAdjText = new AmountField(TaxReturnFields.rootGroup, "NrBewertungsDiffKorr_T", "");
	public static final AmountField nrValuationDiffText = new AmountField(TaxReturnFields.rootGroup, "NrBewertungsDiff_T", "");
	/**
	 * Some amounts have a third variant whose key ends in "_T_Page", next to the base key and the
	 * "_T" key. Each variant is a separate field with its own key.
	 */
	public static final AmountField nrValuationDiffTextPage = new AmountField(TaxReturnFields.rootGroup, "NrBewertungsDiff_T_Page", "");
	public static final AmountField nrValuationAssetsTotal = new AmountField(TaxReturnFields.rootGroup, "NrBewVermTotal", "");
	public static final AmountField nrValuationAssetsTotalText = new AmountField(TaxReturnFields.rootGroup, "NrBewVermTotal_T", "");
	public static final AmountField nrYield = new AmountField(TaxReturnFields.rootGroup, "NrErtrag", "");
	public static final AmountField nrYieldText = new AmountField(TaxReturnFields.rootGroup, "NrErtrag_T", "");
	/**
	 * Every "_T_Page" key in this class starts with "Nr", and each one has a matching "_T" key
	 * with the same stem, such as "NrErtrag_T" for "NrErtrag_T_Page". The Java names mark this
	 * variant with the suffix "TextPage".
	 */
	public static final AmountField nrYieldTextPage = new AmountField(TaxReturnFields.rootGroup, "NrErtrag_T_Page", "");
	public static final AmountField nrBusinessDebts = new AmountField(TaxReturnFields.rootGroup, "NrGeschSchulden", "");
	public static final AmountField nrBusinessDebtsText = new AmountField(TaxReturnFields.rootGroup, "NrGeschSchulden_T", "");
	public static final AmountField nrLifeInsurance = new AmountField(TaxReturnFields.rootGroup, "NrLvRv", "");
	public static final AmountField nrLifeInsuranceText = new AmountField(TaxReturnFields.rootGroup, "NrLvRv_T", "");
	public static final AmountField nrMotorVehicles = new AmountField(TaxReturnFields.rootGroup, "NrMotorfahrzeuge", "");
	public static final AmountField nrMotorVehiclesText = new AmountField(TaxReturnFields.rootGroup, "NrMotorfahrzeuge_T", "");
	public static final AmountField nrOutputRelevant = new AmountField(TaxReturnFields.rootGroup, "NrOutputRelevant", "");
	public static final AmountField nrPrivateDebts = new AmountField(TaxReturnFields.rootGroup, "NrPrivSchulden", "");
	public static final AmountField nrPrivateDebtsText = new AmountField(TaxReturnFields.rootGroup, "NrPrivSchulden_T", "");
	public static final AmountField nrNetAssetShare = new AmountField(TaxReturnFields.rootGroup, "NrReinVermAnteil", "");
	public static final AmountField nrNetAssetShareText = new AmountField(TaxReturnFields.rootGroup, "NrReinVermAnteil_T", "");
	public static final AmountField nrNetAssetsTotal = new AmountField(TaxReturnFields.rootGroup, "NrReinVermTotal", "");
	public static final AmountField nrNetAssetsTotalText = new AmountField(TaxReturnFields.rootGroup, "NrReinVermTotal_T", "");
	public static final AmountField nrApportionDiff = new AmountField(TaxReturnFields.rootGroup, "NrRepartitionsDiff", "");
	public static final AmountField nrApportionDiffAdj2Text = new AmountField(TaxReturnFields.rootGroup, "NrRepartitionsDiffKorr2_T", "");
	public static final AmountField nrApportionDiffAdjText = new AmountField(TaxReturnFields.rootGroup, "NrRepartitionsDiffKorr_T", "");
	public static final AmountField nrApportionDiffText = new AmountField(TaxReturnFields.rootGroup, "NrRepartitionsDiff_T", "");
	public static final AmountField nrApportionDiffTextPage = new AmountField(TaxReturnFields.rootGroup, "NrRepartitionsDiff_T_Page", "");
	public static final AmountField nrApportionValue = new AmountField(TaxReturnFields.rootGroup, "NrRepartitionsWert", "");
	public static final AmountField nrApportionValueAdj2Text = new AmountField(TaxReturnFields.rootGroup, "NrRepartitionsWertKorr2_T", "");
	public static final AmountField nrApportionValueAdjText = new AmountField(TaxReturnFields.rootGroup, "NrRepartitionsWertKorr_T", "");
	public static final AmountField nrApportionValueText = new AmountField(TaxReturnFields.rootGroup, "NrRepartitionsWert_T", "");
	public static final AmountField nrApportionValueTextPage = new AmountField(TaxReturnFields.rootGroup, "NrRepartitionsWert_T_Page", "");
	public static final AmountField nrRepDiffLg = new AmountField(TaxReturnFields.rootGroup, "NrRepDiffLg", "");
	public static final AmountField nrRepDiffLg2 = new AmountField(TaxReturnFields.rootGroup, "NrRepDiffLg2", "");
	public static final AmountField nrRepDiffLg2Text = new AmountField(TaxReturnFields.rootGroup, "NrRepDiffLg2_T", "");
	public static final AmountField nrRepDiffLgText = new AmountField(TaxReturnFields.rootGroup, "NrRepDiffLg_T", "");
	public static final AmountField nrRepDiffWs = new AmountField(TaxReturnFields.rootGroup, "NrRepDiffWs", "");
	public static final AmountField nrRepDiffWsText = new AmountField(TaxReturnFields.rootGroup, "NrRepDiffWs_T", "");
	/**
	 * The Java name writes "Ch", but the key ends in "CH" with a capital H. Only the key string
	 * decides which form field this constant binds to, so the capital H must stay.
	 */
	public static final AmountField nrRepFactor2Ch = new AmountField(TaxReturnFields.rootGroup, "NrRepFaktor2CH", "");
	public static final AmountField nrRepFactor2Canton = new AmountField(TaxReturnFields.rootGroup, "NrRepFaktor2Kanton", "");
	public static final AmountField nrDebtsTotal = new AmountField(TaxReturnFields.rootGroup, "NrSchuldenTotal", "");
	public static final AmountField nrDebtsText = new AmountField(TaxReturnFields.rootGroup, "NrSchulden_T", "");
	public static final AmountField nrOtherAssets = new AmountField(TaxReturnFields.rootGroup, "NrSonstBewVerm", "");
	public static final AmountField nrOtherAssets1 = new AmountField(TaxReturnFields.rootGroup, "NrSonstBewVerm1", "");
	public static final AmountField nrOtherAssets1Text = new AmountField(TaxReturnFields.rootGroup, "NrSonstBewVerm1_T", "");
	public static final AmountField nrOtherAssets2 = new AmountField(TaxReturnFields.rootGroup, "NrSonstBewVerm2", "");
	public static final AmountField nrOtherAssets2Text = new AmountField(TaxReturnFields.rootGroup, "NrSonstBewVerm2_T", "");
	public static final AmountField nrOtherAssetsText = new AmountField(TaxReturnFields.rootGroup, "NrSonstBewVerm_T", "");
	/**
	 * "NrSonstigeSchulden" appears only with the digits 1 and 2, and there is no unnumbered base
	 * key, unlike "NrSonstBewVerm" just above. The same is true of "NrSonstReinVermKorr",
	 * "NrSonstStbVermKorr" and "SonstUnbewVerm".
	 */
	public static final AmountField nrOtherDebts1 = new AmountField(TaxReturnFields.rootGroup, "NrSonstigeSchulden1", "");
	public static final AmountField nrOtherDebts1Text = new AmountField(TaxReturnFields.rootGroup, "NrSonstigeSchulden1_T", "");
	public static final AmountField nrOtherDebts2 = new AmountField(TaxReturnFields.rootGroup, "NrSonstigeSchulden2", "");
	public static final AmountField nrOtherDebts2Text = new AmountField(TaxReturnFields.rootGroup, "NrSonstigeSchulden2_T", "");
	public static final AmountField nrOtherNetAssetAdj1 = new AmountField(TaxReturnFields.rootGroup, "NrSonstReinVermKorr1", "");
	public static final AmountField nrOtherNetAssetAdj1Text = new AmountField(TaxReturnFields.rootGroup, "NrSonstReinVermKorr1_T", "");
	public static final AmountField nrOtherNetAssetAdj2 = new AmountField(TaxReturnFields.rootGroup, "NrSonstReinVermKorr2", "");
	public static final AmountField nrOtherNetAssetAdj2Text = new AmountField(TaxReturnFields.rootGroup, "NrSonstReinVermKorr2_T", "");
	public static final AmountField nrOtherTaxAssetAdj1 = new AmountField(TaxReturnFields.rootGroup, "NrSonstStbVermKorr1", "");
	public static final AmountField nrOtherTaxAssetAdj1Text = new AmountField(TaxReturnFields.rootGroup, "NrSonstStbVermKorr1_T", "");
	public static final AmountField nrOtherTaxAssetAdj2 = new AmountField(TaxReturnFields.rootGroup, "NrSonstStbVermKorr2", "");
	public static final AmountField nrOtherTaxAssetAdj2Text = new AmountField(TaxReturnFields.rootGroup, "NrSonstStbVermKorr2_T", "");
	public static final AmountField nrTaxAssets = new AmountField(TaxReturnFields.rootGroup, "NrStbVerm", "");
	public static final AmountField nrTaxAssetsText = new AmountField(TaxReturnFields.rootGroup, "NrStbVerm_T", "");
	public static final AmountField nrTaxValue = new AmountField(TaxReturnFields.rootGroup, "NrSteuerwert", "");
	public static final AmountField nrTaxValueCanton = new AmountField(TaxReturnFields.rootGroup, "NrSteuerwertKanton", "");
	public static final AmountField nrTaxValueCantonAdj2Text = new AmountField(TaxReturnFields.rootGroup, "NrSteuerwertKantonKorr2_T", "");
	public static final AmountField nrTaxValueCantonAdjText = new AmountField(TaxReturnFields.rootGroup, "NrSteuerwertKantonKorr_T", "");
	public static final AmountField nrTaxValueCantonText = new AmountField(TaxReturnFields.rootGroup, "NrSteuerwertKanton_T", "");
	public static final AmountField nrTaxValueCantonTextPage = new AmountField(TaxReturnFields.rootGroup, "NrSteuerwertKanton_T_Page", "");
	public static final AmountField nrTaxValuePerRata = new AmountField(TaxReturnFields.rootGroup, "NrSteuerwertProRata", "");
	public static final AmountField nrTaxValuePerRataText = new AmountField(TaxReturnFields.rootGroup, "NrSteuerwertProRata_T", "");
	public static final AmountField nrTaxValuePerRataTextPage = new AmountField(TaxReturnFields.rootGroup, "NrSteuerwertProRata_T_Page", "");
	public static final AmountField nrTaxValueText = new AmountField(TaxReturnFields.rootGroup, "NrSteuerwert_T", "");
	public static final AmountField nrTaxValueTextPage = new AmountField(TaxReturnFields.rootGroup, "NrSteuerwert_T_Page", "");
	public static final AmountField nrTaxFreeAmount = new AmountField(TaxReturnFields.rootGroup, "NrStfreiBetrag", "");
	public static final AmountField nrTaxFreeAmountText = new AmountField(TaxReturnFields.rootGroup, "NrStfreiBetrag_T", "");
	public static final AmountField nrSubtotal = new AmountField(TaxReturnFields.rootGroup, "NrSubtotal", "");
	public static final AmountField nrSubtotalText = new AmountField(TaxReturnFields.rootGroup, "NrSubtotal_T", "");
	public static final AmountField nrUndividedInheritanceAssets = new AmountField(TaxReturnFields.rootGroup, "NrUnvertErbBew", "");
	public static final AmountField nrUndividedInheritanceAssetsText = new AmountField(TaxReturnFields.rootGroup, "NrUnvertErbBew_T", "");
	public static final AmountField nrSecurities = new AmountField(TaxReturnFields.rootGroup, "NrWertschriften", "");
	public static final AmountField nrSecuritiesText = new AmountField(TaxReturnFields.rootGroup, "NrWertschriften_T", "");
	public static final AmountField partyDonations = new AmountField(TaxReturnFields.rootGroup, "Parteispenden", "");
	public static final AmountField partyDonationsText = new AmountField(TaxReturnFields.rootGroup, "Parteispenden_T", "");
	public static final AmountField personalCompany = new AmountField(TaxReturnFields.rootGroup, "PersonenGes", "");
	public static final AmountField personalCompanyText = new AmountField(TaxReturnFields.rootGroup, "PersonenGes_T", "");
	public static final AmountField careNeeds = new AmountField(TaxReturnFields.rootGroup, "Pflegebed", "");
	public static final AmountField careNeedsText = new AmountField(TaxReturnFields.rootGroup, "Pflegebed_T", "");
	public static final AmountField netIncomeShares = new AmountField(TaxReturnFields.rootGroup, "ReineinkAnteile", "");
	public static final AmountField netIncomeSharesText = new AmountField(TaxReturnFields.rootGroup, "ReineinkAnteile_T", "");
	public static final AmountField netIncome = new AmountField(TaxReturnFields.rootGroup, "Reineinkommen", "");
	public static final AmountField netIncome2 = new AmountField(TaxReturnFields.rootGroup, "Reineinkommen2", "");
	public static final AmountField netIncome2Text = new AmountField(TaxReturnFields.rootGroup, "Reineinkommen2_T", "");
	public static final AmountField netIncomeText = new AmountField(TaxReturnFields.rootGroup, "Reineinkommen_T", "");
	/**
	 * The "_NA" variant is its own pair, "Renten_NA" with "Renten_NA_T", and "_NA" comes before
	 * "_T" in the key. Java names mark it with "Na". "SchuldzinsenG" has both the plain and the
	 * "_NA" form. "Schuldzinsen_NA" has no plain "Schuldzinsen" or "Schuldzinsen_T" field in this
	 * class.
	 */
	public static final AmountField pensions = new AmountField(TaxReturnFields.rootGroup, "Renten", "");
	public static final AmountField pensionsNa = new AmountField(TaxReturnFields.rootGroup, "Renten_NA", "");
	public static final AmountField pensionsNaText = new AmountField(TaxReturnFields.rootGroup, "Renten_NA_T", "");
	public static final AmountField pensionsText = new AmountField(TaxReturnFields.rootGroup, "Renten_T", "");
	public static final AmountField repFactor = new AmountField(TaxReturnFields.rootGroup, "RepFaktor", "");
	public static final AmountField repValue = new AmountField(TaxReturnFields.rootGroup, "RepWert", "");
	/**
	 * The key letter after "RepWertKorr_" is "K", while the Java name ends in "C". For the "_V"
	 * pair below, the key and the Java name both use "V". As with "BetriebsVerm", the text key
	 * "RepWert_T" is declared only after both correction pairs.
	 */
	public static final AmountField repValueAdjC = new AmountField(TaxReturnFields.rootGroup, "RepWertKorr_K", "");
	public static final AmountField repValueAdjCText = new AmountField(TaxReturnFields.rootGroup, "RepWertKorr_K_T", "");
	public static final AmountField repValueAdjV = new AmountField(TaxReturnFields.rootGroup, "RepWertKorr_V", "");
	public static final AmountField repValueAdjVText = new AmountField(TaxReturnFields.rootGroup, "RepWertKorr_V_T", "");
	public static final AmountField repValueText = new AmountField(TaxReturnFields.rootGroup, "RepWert_T", "");
	public static final AmountField section3P1 = new AmountField(TaxReturnFields.rootGroup, "S3_P1", "");
	public static final AmountField section3P1Text = new AmountField(TaxReturnFields.rootGroup, "S3_P1_T", "");
	public static final AmountField section3P2 = new AmountField(TaxReturnFields.rootGroup, "S3_P2", "");
	public static final AmountField section3P2Text = new AmountField(TaxReturnFields.rootGroup, "S3_P2_T", "");
	public static final AmountField debtInterestG = new AmountField(TaxReturnFields.rootGroup, "SchuldzinsenG", "");
	public static final AmountField debtInterestGNa = new AmountField(TaxReturnFields.rootGroup, "SchuldzinsenG_NA", "");
	public static final AmountField debtInterestGNaText = new AmountField(TaxReturnFields.rootGroup, "SchuldzinsenG_NA_T", "");
	public static final AmountField debtInterestGText = new AmountField(TaxReturnFields.rootGroup, "SchuldzinsenG_T", "");
	public static final AmountField debtInterestNa = new AmountField(TaxReturnFields.rootGroup, "Schuldzinsen_NA", "");
	public static final AmountField debtInterestNaText = new AmountField(TaxReturnFields.rootGroup, "Schuldzinsen_NA_T", "");
	public static final AmountField selfEmployment = new AmountField(TaxReturnFields.rootGroup, "SelbstErwerb", "");
	public static final AmountField selfEmploymentText = new AmountField(TaxReturnFields.rootGroup, "SelbstErwerb_T", "");
	/**
	 * The AmountField "SonstAbz4" and the OptionField "TxSonstAbz4" correspond only through the
	 * matching digit in their keys. Nothing in this class links otherDeduction4 to
	 * taxOtherDeduction4, so code that needs both has to name both constants.
	 */
	public static final AmountField otherDeduction = new AmountField(TaxReturnFields.rootGroup, "SonstAbz", "");
	public static final AmountField otherDeduction1 = new AmountField(TaxReturnFields.rootGroup, "SonstAbz1", "");
	public static final AmountField otherDeduction1Text = new AmountField(TaxReturnFields.rootGroup, "SonstAbz1_T", "");
	public static final AmountField otherDeduction2 = new AmountField(TaxReturnFields.rootGroup, "SonstAbz2", "");
	public static final AmountField otherDeduction2Text = new AmountField(TaxReturnFields.rootGroup, "SonstAbz2_T", "");
	public static final AmountField otherDeduction3 = new AmountField(TaxReturnFields.rootGroup, "SonstAbz3", "");
	public static final AmountField otherDeduction3Text = new AmountField(TaxReturnFields.rootGroup, "SonstAbz3_T", "");
	public static final AmountField otherDeduction4 = new AmountField(TaxReturnFields.rootGroup, "SonstAbz4", "");
	public static final AmountField otherDeduction4Text = new AmountField(TaxReturnFields.rootGroup, "SonstAbz4_T", "");
	public static final AmountField otherDeduction5 = new AmountField(TaxReturnFields.rootGroup, "SonstAbz5", "");
	public static final AmountField otherDeduction5Text = new AmountField(TaxReturnFields.rootGroup, "SonstAbz5_T", "");
	public static final AmountField otherDeduction6 = new AmountField(TaxReturnFields.rootGroup, "SonstAbz6", "");
	public static final AmountField otherDeduction6Text = new AmountField(TaxReturnFields.rootGroup, "SonstAbz6_T", "");
	public static final AmountField otherDeduction7 = new AmountField(TaxReturnFields.rootGroup, "SonstAbz7", "");
	public static final AmountField otherDeduction7Text = new AmountField(TaxReturnFields.rootGroup, "SonstAbz7_T", "");
	public static final AmountField otherDeduction8 = new AmountField(TaxReturnFields.rootGroup, "SonstAbz8", "");
	public static final AmountField otherDeduction8Text = new AmountField(TaxReturnFields.rootGroup, "SonstAbz8_T", "");
	public static final AmountField otherDeductionText = new AmountField(TaxReturnFields.rootGroup, "SonstAbz_T", "");
	public static final AmountField otherIncome = new AmountField(TaxReturnFields.rootGroup, "SonstEink", "");
	public static final AmountField otherIncome1 = new AmountField(TaxReturnFields.rootGroup, "SonstEink1", "");
	public static final AmountField otherIncome1Text = new AmountField(TaxReturnFields.rootGroup, "SonstEink1_T", "");
	public static final AmountField otherIncome2 = new AmountField(TaxReturnFields.rootGroup, "SonstEink2", "");
	public static final AmountField otherIncome2Text = new AmountField(TaxReturnFields.rootGroup, "SonstEink2_T", "");
	public static final AmountField otherIncomeText = new AmountField(TaxReturnFields.rootGroup, "SonstEink_T", "");
	public static final AmountField otherUndividedAssets1 = new AmountField(TaxReturnFields.rootGroup, "SonstUnbewVerm1", "");
	public static final AmountField otherUndividedAssets1Text = new AmountField(TaxReturnFields.rootGroup, "SonstUnbewVerm1_T", "");
	public static final AmountField otherUndividedAssets2 = new AmountField(TaxReturnFields.rootGroup, "SonstUnbewVerm2", "");
	public static final AmountField otherUndividedAssets2Text = new AmountField(TaxReturnFields.rootGroup, "SonstUnbewVerm2_T", "");
	/**
	 * "Staatssteuer_T" has no base key "Staatssteuer" in this class. The municipal tax, by
	 * contrast, has both a base and a text key, although their case differs.
	 */
	public static final AmountField stateTaxText = new AmountField(TaxReturnFields.rootGroup, "Staatssteuer_T", "");
	public static final AmountField taxIncome = new AmountField(TaxReturnFields.rootGroup, "StbEinkommen", "");
	public static final AmountField taxIncomeText = new AmountField(TaxReturnFields.rootGroup, "StbEinkommen_T", "");
	public static final AmountField taxValueBusinessAdj2Text = new AmountField(TaxReturnFields.rootGroup, "SteuerwertGeschKorr2_T", "");
	public static final AmountField taxValueBusinessAdjText = new AmountField(TaxReturnFields.rootGroup, "SteuerwertGeschKorr_T", "");
	public static final AmountField taxValueL = new AmountField(TaxReturnFields.rootGroup, "Steuerwert_L", "");
	public static final AmountField taxValueLText = new AmountField(TaxReturnFields.rootGroup, "Steuerwert_L_T", "");
	public static final AmountField subtotalAssetYield = new AmountField(TaxReturnFields.rootGroup, "SubTotalVermErtr", "");
	public static final AmountField subtotalAssetYield2 = new AmountField(TaxReturnFields.rootGroup, "SubTotalVermErtr2", "");
	public static final AmountField subtotalAssetYield2Text = new AmountField(TaxReturnFields.rootGroup, "SubTotalVermErtr2_T", "");
	public static final AmountField subtotalAssetYieldText = new AmountField(TaxReturnFields.rootGroup, "SubTotalVermErtr_T", "");
	/**
	 * The four table fields use keys Tb000 to Tb003. Like every other field here, they are
	 * attached directly to rootGroup.
	 */
	public static final TableField table000 = new TableField(TaxReturnFields.rootGroup, "Tb000", "");
	public static final TableField table001 = new TableField(TaxReturnFields.rootGroup, "Tb001", "");
	public static final TableField table002 = new TableField(TaxReturnFields.rootGroup, "Tb002", "");
	public static final TableField table003 = new TableField(TaxReturnFields.rootGroup, "Tb003", "");
	public static final AmountField partialAssetDeduction = new AmountField(TaxReturnFields.rootGroup, "TeilbestAbz", "");
	public static final AmountField partialAssetDeductionText = new AmountField(TaxReturnFields.rootGroup, "TeilbestAbz_T", "");
	/**
	 * The Tx option keys are numbered differently. "TxDomicilTyp" and "TxKanton" exist only with
	 * the digits 2 to 4, while "TxGemeinde" also has an unnumbered key. None of the three has a
	 * key ending in 1.
	 */
	public static final OptionField taxDomicileType2 = new OptionField(TaxReturnFields.rootGroup, "TxDomicilTyp2", "", false);
	public static final OptionField taxDomicileType3 = new OptionField(TaxReturnFields.rootGroup, "TxDomicilTyp3", "", false);
	public static final OptionField taxDomicileType4 = new OptionField(TaxReturnFields.rootGroup, "TxDomicilTyp4", "", false);
	public static final OptionField taxMunicipality = new OptionField(TaxReturnFields.rootGroup, "TxGemeinde", "", false);
	public static final OptionField taxMunicipality2 = new OptionField(TaxReturnFields.rootGroup, "TxGemeinde2", "", false);
	public static final OptionField taxMunicipality3 = new OptionField(TaxReturnFields.rootGroup, "TxGemeinde3", "", false);
	public static final OptionField taxMunicipality4 = new OptionField(TaxReturnFields.rootGroup, "TxGemeinde4", "", false);
	public static final OptionField taxCanton2 = new OptionField(TaxReturnFields.rootGroup, "TxKanton2", "", false);
	public static final OptionField taxCanton3 = new OptionField(TaxReturnFields.rootGroup, "TxKanton3", "", false);
	public static final OptionField taxCanton4 = new OptionField(TaxReturnFields.rootGroup, "TxKanton4", "", false);
	public static final OptionField taxOtherDeduction1 = new OptionField(TaxReturnFields.rootGroup, "TxSonstAbz1", "", false);
	public static final OptionField taxOtherDeduction2 = new OptionField(TaxReturnFields.rootGroup, "TxSonstAbz2", "", false);
	/**
	 * The OptionFields for other deductions exist only for indices 1, 2, 4, 5, 7 and 8. The
	 * AmountFields for other deductions (otherDeduction1 to otherDeduction8) cover every index
	 * from 1 to 8.
	 */
	public static final OptionField taxOtherDeduction4 = new OptionField(TaxReturnFields.rootGroup, "TxSonstAbz4", "", false);
	public static final OptionField taxOtherDeduction5 = new OptionField(TaxReturnFields.rootGroup, "TxSonstAbz5", "", false);
	public static final OptionField taxOtherDeduction7 = new OptionField(TaxReturnFields.rootGroup, "TxSonstAbz7", "", false);
	public static final OptionField taxOtherDeduction8 = new OptionField(TaxReturnFields.rootGroup, "TxSonstAbz8", "", false);
	/**
	 * Removing "Tx" from these option keys does not reliably give an AmountField key.
	 * "TxSonstEink1" lines up with "SonstEink1", but "TxSonstBewVerm1" sits beside
	 * "NrSonstBewVerm1", and "TxSonstSchulden1" sits beside "NrSonstigeSchulden1". Code that pairs
	 * option and amount fields by key text would miss these cases.
	 */
	public static final OptionField taxOtherAssets1 = new OptionField(TaxReturnFields.rootGroup, "TxSonstBewVerm1", "", false);
	public static final OptionField taxOtherAssets2 = new OptionField(TaxReturnFields.rootGroup, "TxSonstBewVerm2", "", false);
	public static final OptionField taxOtherIncome1 = new OptionField(TaxReturnFields.rootGroup, "TxSonstEink1", "", false);
	public static final OptionField taxOtherIncome2 = new OptionField(TaxReturnFields.rootGroup, "TxSonstEink2", "", false);
	public static final OptionField taxOtherNetAssetAdj1 = new OptionField(TaxReturnFields.rootGroup, "TxSonstReinVermKorr1", "", false);
	public static final OptionField taxOtherNetAssetAdj2 = new OptionField(TaxReturnFields.rootGroup, "TxSonstReinVermKorr2", "", false);
	public static final OptionField taxOtherDebts1 = new OptionField(TaxReturnFields.rootGroup, "TxSonstSchulden1", "", false);
	public static final OptionField taxOtherDebts2 = new OptionField(TaxReturnFields.rootGroup, "TxSonstSchulden2", "", false);
	public static final OptionField taxOtherTaxAssetAdj1 = new OptionField(TaxReturnFields.rootGroup, "TxSonstStbVermKorr1", "", false);
	public static final OptionField taxOtherTaxAssetAdj2 = new OptionField(TaxReturnFields.rootGroup, "TxSonstStbVermKorr2", "", false);
	public static final OptionField taxOtherUndividedAssets1 = new OptionField(TaxReturnFields.rootGroup, "TxSonstUnbewVerm1", "", false);
	public static final OptionField taxOtherUndividedAssets2 = new OptionField(TaxReturnFields.rootGroup, "TxSonstUnbewVerm2", "", false);
	public static final OptionField taxStreet = new OptionField(TaxReturnFields.rootGroup, "TxStrasse", "", false);
	public static final OptionField taxTargetCanton = new OptionField(TaxReturnFields.rootGroup, "TxZielKanton", "", false);
	public static final AmountField levyUncoveredInterestCantonal = new AmountField(TaxReturnFields.rootGroup, "UmlageUngedeckZinsenKantonal", "");
	/**
	 * The Java name ends in "CantonText" and the key is "UmlageUngedeckZinsenKanton_T". The base
	 * key just above is "UmlageUngedeckZinsenKantonal", so the two keys do not share a stem.
	 */
	public static final AmountField levyUncoveredInterestCantonText = new AmountField(TaxReturnFields.rootGroup, "UmlageUngedeckZinsenKanton_T", "");
	/**
	 * Unlike the cantonal pair above, the municipal keys share their stem:
	 * "UmlageUngedeckZinsenKommunal" plus "_T" gives the text key on the next line.
	 */
	public static final AmountField levyUncoveredInterestMunicipal = new AmountField(TaxReturnFields.rootGroup, "UmlageUngedeckZinsenKommunal", "");
	public static final AmountField levyUncoveredInterestMunicipalText = new AmountField(TaxReturnFields.rootGroup, "UmlageUngedeckZinsenKommunal_T", "");
	public static final AmountField undividedAssetsTotal = new AmountField(TaxReturnFields.rootGroup, "UnbewVermTotal", "");
	public static final AmountField undividedAssetsTotalText = new AmountField(TaxReturnFields.rootGroup, "UnbewVermTotal_T", "");
	public static final AmountField employedIncomeP1 = new AmountField(TaxReturnFields.rootGroup, "UnselbstErwerbP1", "");
	public static final AmountField employedIncomeP1Text = new AmountField(TaxReturnFields.rootGroup, "UnselbstErwerbP1_T", "");
	public static final AmountField employedIncomeP2 = new AmountField(TaxReturnFields.rootGroup, "UnselbstErwerbP2", "");
	public static final AmountField employedIncomeP2Text = new AmountField(TaxReturnFields.rootGroup, "UnselbstErwerbP2_T", "");
	public static final AmountField employedSideIncome = new AmountField(TaxReturnFields.rootGroup, "UnselbstNebenerwerb", "");
	public static final AmountField employedSideIncomeText = new AmountField(TaxReturnFields.rootGroup, "UnselbstNebenerwerb_T", "");
	/**
	 * "Unterhalt" and "UnterhaltBez" are distinct keys, even though the first is a prefix of the
	 * second. "UnterhaltBez" and its "_T" key are declared between "Unterhalt" and "Unterhalt_T",
	 * just as the numbered variants sit between a base key and its text key elsewhere.
	 */
	public static final AmountField maintenance = new AmountField(TaxReturnFields.rootGroup, "Unterhalt", "");
	public static final AmountField maintenancePaid = new AmountField(TaxReturnFields.rootGroup, "UnterhaltBez", "");
	public static final AmountField maintenancePaidText = new AmountField(TaxReturnFields.rootGroup, "UnterhaltBez_T", "");
	public static final AmountField maintenanceText = new AmountField(TaxReturnFields.rootGroup, "Unterhalt_T", "");
	public static final AmountField personalSupport = new AmountField(TaxReturnFields.rootGroup, "UnterstPers", "");
	public static final AmountField personalSupportText = new AmountField(TaxReturnFields.rootGroup, "UnterstPers_T", "");
	public static final AmountField undividedInheritance = new AmountField(TaxReturnFields.rootGroup, "UnvertErb", "");
	/**
	 * The key for this field ends in "_Tl", not "_T" as in the other text fields. It is taken
	 * exactly as written.
	 */
	public static final AmountField undividedInheritanceText = new AmountField(TaxReturnFields.rootGroup, "UnvertErb_Tl", "");
	public static final AmountField assetYield = new AmountField(TaxReturnFields.rootGroup, "VermErtrag", "");
	public static final AmountField assetYield2 = new AmountField(TaxReturnFields.rootGroup, "VermErtrag2", "");
	public static final AmountField assetYield2Text = new AmountField(TaxReturnFields.rootGroup, "VermErtrag2_T", "");
	public static final AmountField assetYieldText = new AmountField(TaxReturnFields.rootGroup, "VermErtrag_T", "");
	public static final AmountField insuranceSavings = new AmountField(TaxReturnFields.rootGroup, "VersSparkap", "");
	public static final AmountField insuranceSavingsText = new AmountField(TaxReturnFields.rootGroup, "VersSparkap_T", "");
	public static final AmountField administrationCosts = new AmountField(TaxReturnFields.rootGroup, "VerwKosten", "");
	public static final AmountField administrationCostsText = new AmountField(TaxReturnFields.rootGroup, "VerwKosten_T", "");
	/**
	 * The last pair keeps its keys in capitals, "ZVA" and "ZVA_T", while the Java names are
	 * lowercase. This class keeps no list or count of its constants, so adding a field means
	 * adding one more declaration and changing nothing else in this class.
	 */
	public static final AmountField zva = new AmountField(TaxReturnFields.rootGroup, "ZVA", "");
	public static final AmountField zvaText = new AmountField(TaxReturnFields.rootGroup, "ZVA_T", "");

	/**
	 * The constructor is private, so rootGroup is the only instance of this class. The group and
	 * name are passed straight to FormContainer.
	 */
	private TaxReturnFields(final FormGroup group, final String name)
	{
		// When this call runs for rootGroup, none of the field constants has been built yet,
		// because rootGroup is the first static initializer, so any of them read here would be
		// null. The group argument is whatever FormSchema.INSTANCE holds at the moment this class
		// is first initialized.
		super(group, name);
	}
}
