package unnamed;

import java.util.logging.Logger;

/**
 * One repeatable child entry of the declaration (a row of the children table, one child page
 * each): the entered fields of the child page, the child care costs block, and the derived age,
 * majority and federal deduction fields. Unit names follow the child page's field codes without
 * their type prefix.
 */
public final class DetailRecord extends BlockEntry {

	private static final Logger LOG = Logger.getLogger(DetailRecord.class.getName());

	public final BooleanUnit inUse = addBooleanUnit("IsInUse");

	// person
	public final StringUnit personNr = addStringUnit("PersonenNr");
	public final StringUnit ahvNr = addStringUnit("AhvNr");
	public final StringUnit vorname = addStringUnit("Vorname");
	public final StringUnit nachname = addStringUnit("Nachname");
	public final BooleanUnit maennlich = addBooleanUnit("IsMaennlich");
	public final BooleanUnit weiblich = addBooleanUnit("IsWeiblich");
	public final LocalDateUnit geburtsdatum = addLocalDateUnit("Geburtsdatum");
	public final BooleanUnit pflegebeduerftig = addBooleanUnit("IsPflegebeduerftig");
	public final BooleanUnit konfessionRoemKath = addBooleanUnit("IsKonfessionRoemKath");
	public final BooleanUnit konfessionRef = addBooleanUnit("IsKonfessionRef");
	public final BooleanUnit konfessionAndere = addBooleanUnit("IsKonfessionAndere");
	public final BooleanUnit konfessionKeine = addBooleanUnit("IsKonfessionKeine");

	// activity and education
	public final BooleanUnit taetigkeitVorschulalter = addBooleanUnit("IsTaetigkeitVorschulalter");
	public final BooleanUnit taetigkeitSchule = addBooleanUnit("IsTaetigkeitSchule");
	public final BooleanUnit taetigkeitLehre = addBooleanUnit("IsTaetigkeitLehre");
	public final BooleanUnit taetigkeitStudium = addBooleanUnit("IsTaetigkeitStudium");
	public final BooleanUnit taetigkeitErwerb = addBooleanUnit("IsTaetigkeitErwerb");
	public final BooleanUnit taetigkeitAndere = addBooleanUnit("IsTaetigkeitAndere");
	public final BooleanUnit erstausbildung = addBooleanUnit("IsErstausbildung");
	public final StringUnit taetigkeitBezeichnung = addStringUnit("TaetigkeitBezeichnung");
	public final StringUnit taetigkeitOrt = addStringUnit("TaetigkeitOrt");
	public final LocalDateUnit taetigkeitBeginn = addLocalDateUnit("TaetigkeitBeginn");
	public final LocalDateUnit taetigkeitEnde = addLocalDateUnit("TaetigkeitEnde");
	public final BooleanUnit schulsitzInGemeinde = addBooleanUnit("IsSchulsitzInGemeinde");
	public final BooleanUnit schulsitzImKanton = addBooleanUnit("IsSchulsitzImKanton");
	public final BooleanUnit schulsitzAusserKanton = addBooleanUnit("IsSchulsitzAusserKanton");
	public final BooleanUnit ausbildungAuswaertigerAufenthalt = addBooleanUnit("IsAusbildungAuswaertigerAufenthalt");
	public final BooleanUnit ausbildungAuswaertigeKosten = addBooleanUnit("IsAusbildungAuswaertigeKosten");
	public final BooleanUnit ausbildungKostenSelbstBezahlt = addBooleanUnit("IsAusbildungKostenSelbstBezahlt");

	// own residence, income and assets
	public final BooleanUnit wohnsitzEigener = addBooleanUnit("IsWohnsitzEigener");
	public final StringUnit eigenerWohnsitzStrasseNr = addStringUnit("EigenerWohnsitzStrasseNr");
	public final StringUnit eigenerWohnsitzPlz = addStringUnit("EigenerWohnsitzPlz");
	public final StringUnit eigenerWohnsitzOrt = addStringUnit("EigenerWohnsitzOrt");
	public final DoubleUnit einkommen = addDoubleUnit("Einkommen");
	public final DoubleUnit vermoegen = addDoubleUnit("Vermoegen");

	// child care costs, one ContributionItem per row
	public final ChildCareModule betreuungskosten = addBlock("Betreuungskosten", new ChildCareModule());

	// parents, residence, custody and maintenance
	public final BooleanUnit elternGetrenntBesteuert = addBooleanUnit("IsElternGetrenntBesteuert");
	public final StringUnit andererElternteilVorname = addStringUnit("AndererElternteilVorname");
	public final StringUnit andererElternteilNachname = addStringUnit("AndererElternteilNachname");
	public final StringUnit andererElternteilStrasseNr = addStringUnit("AndererElternteilStrasseNr");
	public final StringUnit andererElternteilPlz = addStringUnit("AndererElternteilPlz");
	public final StringUnit andererElternteilOrt = addStringUnit("AndererElternteilOrt");
	public final LocalDateUnit andererElternteilGeburtsdatum = addLocalDateUnit("AndererElternteilGeburtsdatum");
	public final BooleanUnit wohnsitzImHaushalt = addBooleanUnit("IsWohnsitzImHaushalt");
	public final BooleanUnit wohnsitzAndererElternteil = addBooleanUnit("IsWohnsitzAndererElternteil");
	public final BooleanUnit wohnsitzAlternierend = addBooleanUnit("IsWohnsitzAlternierend");
	public final BooleanUnit sorgeGemeinsam = addBooleanUnit("IsSorgeGemeinsam");
	public final BooleanUnit sorgeDieserElternteil = addBooleanUnit("IsSorgeDieserElternteil");
	public final BooleanUnit sorgeAndererElternteil = addBooleanUnit("IsSorgeAndererElternteil");
	public final DoubleUnit unterhaltDieserElternteilMinderjaehrig = addDoubleUnit("UnterhaltDieserElternteilMinderjaehrig");
	public final DoubleUnit unterhaltDieserElternteilVolljaehrig = addDoubleUnit("UnterhaltDieserElternteilVolljaehrig");
	public final DoubleUnit unterhaltAndererElternteilMinderjaehrig = addDoubleUnit("UnterhaltAndererElternteilMinderjaehrig");
	public final DoubleUnit unterhaltAndererElternteilVolljaehrig = addDoubleUnit("UnterhaltAndererElternteilVolljaehrig");
	public final BooleanUnit gemeinsamMitKonkubinatspartner = addBooleanUnit("IsGemeinsamMitKonkubinatspartner");
	public final BooleanUnit hoeheresEinkommen = addBooleanUnit("IsHoeheresEinkommen");
	public final BooleanUnit supportOnlyThisParent = addBooleanUnit("IsUnterhaltNurDieserElternteil");
	public final BooleanUnit supportOnlyOtherParent = addBooleanUnit("IsUnterhaltNurAndererElternteil");
	public final BooleanUnit supportBothParents = addBooleanUnit("IsUnterhaltBeideElternteile");
	public final BooleanUnit noSupport = addBooleanUnit("IsKeinUnterhalt");

	// derived: age and majority at the start and end of the tax period
	public final IntegerUnit alterSteuerperiodeBeginn = addIntegerUnit("AlterSteuerperiodeBeginn");
	public final IntegerUnit alterSteuerperiodeEnde = addIntegerUnit("AlterSteuerperiodeEnde");
	public final BooleanUnit volljaehrigSteuerperiodeBeginn = addBooleanUnit("IsVolljaehrigSteuerperiodeBeginn");
	public final BooleanUnit volljaehrigSteuerperiodeEnde = addBooleanUnit("IsVolljaehrigSteuerperiodeEnde");

	// derived: federal deductions of this child
	public final DoubleUnit kinderabzugB = addDoubleUnit("Kinderabzug_B");
	public final DoubleUnit versicherungsabzugB = addDoubleUnit("Versicherungsabzug_B");
	public final DoubleUnit unterstuetzungsabzugB = addDoubleUnit("Unterstuetzungsabzug_B");
	public final DoubleUnit elterntarifB = addDoubleUnit("Elterntarif_B");
	// weight of the cantonal child deduction (0, 0.5 or 1)
	public final DoubleUnit childWeight = addDoubleUnit("KinderabzugWeight_K");

	// derived by SupportDeductionCalculator: weight and reasoning of each federal deduction (_B),
	// and amount, weight and reasoning of each cantonal one (_K)
	public final DoubleUnit childDeductionWeight = addDoubleUnit("KinderabzugWeight_B");
	public final StringUnit childDeductionText = addStringUnit("KinderabzugDebug_B");
	public final DoubleUnit childInsuranceWeight = addDoubleUnit("VersicherungsabzugWeight_B");
	public final StringUnit childInsuranceText = addStringUnit("VersicherungsabzugDebug_B");
	public final DoubleUnit supportDeductionWeight = addDoubleUnit("UnterstuetzungsabzugWeight_B");
	public final StringUnit supportDeductionText = addStringUnit("UnterstuetzungsabzugDebug_B");
	public final DoubleUnit childDeductionPartner = addDoubleUnit("Kinderabzug_K");
	public final StringUnit childDeductionTextPartner = addStringUnit("KinderabzugDebug_K");
	public final DoubleUnit childInsurancePartner = addDoubleUnit("Versicherungsabzug_K");
	public final DoubleUnit childInsuranceWeightPartner = addDoubleUnit("VersicherungsabzugWeight_K");
	public final StringUnit childInsuranceTextPartner = addStringUnit("VersicherungsabzugDebug_K");
	public final DoubleUnit supportDeductionPartner = addDoubleUnit("Unterstuetzungsabzug_K");
	public final DoubleUnit supportDeductionWeightPartner = addDoubleUnit("UnterstuetzungsabzugWeight_K");
	public final StringUnit supportDeductionTextPartner = addStringUnit("UnterstuetzungsabzugDebug_K");

	// derived by ChildSupportStatus: the parent tariff share as computed (automatic), the manual
	// override, the share after it and the reasoning; the tariff deduction itself is elterntarifB
	public final DoubleUnit automaticTariffWeight = addDoubleUnit("ElterntarifAutomaticWeight_B");
	public final BooleanUnit manualOverride = addBooleanUnit("IsElterntarifOverride");
	public final DoubleUnit shareOrClear = addDoubleUnit("ElterntarifWeight_B");
	public final StringUnit statusText = addStringUnit("ElterntarifDebug_B");

	/**
	 * The declaration this child belongs to: the parent of the child list.
	 */
	public TaxDeclarationBlock getTaxDeclaration() {
		return (TaxDeclarationBlock) getParentBlock().getParent();
	}

	// flags the canton counters of CounterCalculator read; the child page holds no code for them,
	// so the units are named after the fields
	public final BooleanUnit hasRight = addBooleanUnit("HasRight");
	public final BooleanUnit excluded = addBooleanUnit("IsExcluded");
	public final BooleanUnit flagAm = addBooleanUnit("FlagAm");
	public final BooleanUnit flagS = addBooleanUnit("FlagS");
	public final BooleanUnit flagAl = addBooleanUnit("FlagAl");
	public final BooleanUnit flagF = addBooleanUnit("FlagF");
	public final BooleanUnit flagQ = addBooleanUnit("FlagQ");
	// the NE and GL counters count only entries in use whose group is not set
	public final BooleanUnit group = addBooleanUnit("Group");

	// derived by SelfEmployedIncomeCheck: the child's income is above the limit for supporting
	// itself, by the canton's (K) and by the federal (B) constants
	public final BooleanUnit selfSupportingCurrent = addBooleanUnit("IsSelbstaendigerLebensunterhalt_K");
	public final BooleanUnit selfSupportingFederal = addBooleanUnit("IsSelbstaendigerLebensunterhalt_B");
}
