/*
 * Holds one person's entry as named units: names, birth date, household and address data, amounts,
 * and computed support-deduction and parent-tariff outputs. initialize attaches the calculators
 * that keep the derived units current: inUse from the name and birth-date fields, joined name and
 * address strings through TextJoiner, a support deduction for each column, and the parent-tariff
 * weight. The record sits under a TaxDeclarationBlock, which the calculators reach through
 * getSheet for the canton code and the period fraction.
 */
package unnamed;

import java.util.logging.Logger;

public final class PersonRecord extends BlockEntry {

	private static final Logger LOG = Logger.getLogger(PersonRecord.class.getName());

	/**
	 * Derived, not typed in: InUseUpdater sets it, and both support calculators pass it as the
	 * condition of every output they write.
	 */
	public final BooleanUnit inUse = addBooleanUnit("IsInUse");

	// group 1
	public final StringUnit firstName = addStringUnit("Vorname");
	public final StringUnit lastName = addStringUnit("Nachname");

	/**
	 * TextJoiner fills this from firstName and lastName with a space; lastNameFirstName reverses
	 * the order and uses ", " instead.
	 */
	public final StringUnit firstNameLastName = addStringUnit("VornameNachname");
	public final StringUnit lastNameFirstName = addStringUnit("NachnameVorname");
	public final LocalDateUnit birthDate = addLocalDateUnit("Geburtsdatum");
	public final LocalDateUnit relationship = addLocalDateUnit("Verwandschaftsgrad");

	public final BooleanUnit inHousehold = addBooleanUnit("IsImHaushalt");

	public final StringUnit streetNumber = addStringUnit("StrasseNr");
	public final StringUnit zipCode = addStringUnit("Plz");
	public final StringUnit city = addStringUnit("Ort");
	public final StringUnit zipCity = addStringUnit("PlzOrt");

	public final StringUnit streetZipCity = addStringUnit("StrasseNrPlzOrt");

	public final IntegerUnit residence = addIntegerUnit("Wohnort");

	// group 2
	public final BooleanUnit inNeedOfCare = addBooleanUnit("IsPflegebeduerftig");
	public final DoubleUnit income = addDoubleUnit("Einkommen");
	public final DoubleUnit assets = addDoubleUnit("Vermoegen");
	public final DoubleUnit supportAmount = addDoubleUnit("Unterstuetzungsbetrag");
	public final DoubleUnit helplessCompensation = addDoubleUnit("HilflosenEntschaedigung");
	public final DoubleUnit wageForWork = addDoubleUnit("LohnFuerArbeit");

	// group 3: support deduction and parent tariff
	public final DoubleUnit supportDeductionK = addDoubleUnit("Unterstuetzungsabzug_K");
	/**
	 * SupportDeductionTotalCalculator writes the _K amount, weight and debug text, and likewise
	 * the _B trio below.
	 */
	public final DoubleUnit supportDeductionWeightK = addDoubleUnit("UnterstuetzungsabzugWeight_K");
	public final StringUnit supportDeductionDebugK = addStringUnit("UnterstuetzungsabzugDebug_K");
	public final DoubleUnit supportDeductionB = addDoubleUnit("Unterstuetzungsabzug_B");
	public final DoubleUnit supportDeductionWeightB = addDoubleUnit("UnterstuetzungsabzugWeight_B");
	public final StringUnit supportDeductionDebugB = addStringUnit("UnterstuetzungsabzugDebug_B");

	public final BooleanUnit isParentTariffOverride = addBooleanUnit("IsElterntarifOverride");
	public final DoubleUnit parentTariffB = addDoubleUnit("Elterntarif_B");
	/**
	 * SupportDeductionFlagCalculator sets this to 0 or 1 and puts its reason into
	 * parentTariffDebugB.
	 */
	public final DoubleUnit parentTariffWeightB = addDoubleUnit("ElterntarifWeight_B");
	public final StringUnit parentTariffDebugB = addStringUnit("ElterntarifDebug_B");

	/**
	 * The cast throws ClassCastException if the parent is anything other than a
	 * TaxDeclarationBlock.
	 */
	public TaxDeclarationBlock getSheet() {
		return (TaxDeclarationBlock) super.getParent();
	}

	/**
	 * Construction order matters. InUseUpdater comes first so inUse is already computed when the
	 * later calculators run their first update. The total calculator comes before the flag
	 * calculator because the flag calculator reads supportDeductionB.
	 */
	@Override
	protected void initialize() {
		// group 0: blank check
		new InUseUpdater(this);

		// group 1
		new TextJoiner(this.firstNameLastName, " ", this.firstName, this.lastName);
		new TextJoiner(this.lastNameFirstName, ", ", this.lastName, this.firstName);
		new TextJoiner(this.zipCity, " ", this.zipCode, this.city);
		// Joins streetNumber with zipCity, which is itself a joined field, e.g. "Main 1" and "8000
		// Town" give "Main 1, 8000 Town".
		new TextJoiner(this.streetZipCity, ", ", this.streetNumber, this.zipCity);

		// group 3
		new SupportDeductionTotalCalculator(this);
		new SupportDeductionFlagCalculator(this);
	}

	/**
	 * getSheet calls super.getParent(), not this override, so the two methods do not recurse into
	 * each other.
	 */
	@Override
	public TreeItem getParent() {
		return this.getSheet();
	}

}
