/*
 * Computes three deductions for one DetailRecord: the child deduction, the child insurance
 * deduction and the support deduction. Each is stored as a weight, an amount (weight times a
 * constant) and a text. onUpdate always runs the full decision tree with federal constants into
 * the federal fields. It then fills the partner fields by a rule picked from the sheet's canton
 * code: an income-band rule for SO, a second tree pass with current constants for OW, and a
 * mapping of the federal child weight for all other codes. The SO and default rules read the
 * childDeductionWeight that the first pass writes, so that pass must stay first.
 */
package unnamed;

import com.beltavia.tax.data.IModuleConstantsNp;

import java.util.logging.Logger;

public class SupportDeductionCalculator extends DirtyTracker {

	private static final Logger LOG = Logger.getLogger(SupportDeductionCalculator.class.getName());

	/**
	 * The record whose flags and amounts the rules read and into which every computed output is
	 * written.
	 */
	private final DetailRecord input;

	/**
	 * The record's sheet, fetched once in the constructor; it supplies the canton code, the period
	 * fraction and the pillar flag.
	 */
	private final TaxDeclarationBlock sheet;

	/**
	 * Registers the sheet fields that change the outcome, plus the whole record, as sources, then
	 * calls runUpdate. Both fields are assigned before that call because onUpdate reads them.
	 */
	public SupportDeductionCalculator(final DetailRecord input) {
		super();
		this.input = input;
		this.sheet = input.getTaxDeclaration();
		this.addSource(this.sheet.cantonCode);
		this.addSource(this.sheet.cantonAbbreviation);
		this.addSource(this.sheet.taxPeriodFractionDays);
		this.addSource(this.sheet.isPillarPayments);
		this.addSource(this.input);
		this.runUpdate();
	}

	@Override
	protected void onUpdate() {

		// Must run before the switch, because applyLowIncomeCase and applyDefaultCase read
		// input.childDeductionWeight, which this call writes.
		this.applyDefaultDeduction();

		// Only the partner fields depend on the canton; the federal fields come out the same for
		// every code.
		switch (ModuleCode.fromCode(this.sheet.cantonCode.getValueOrZero())) {
		case SO:
			this.applyLowIncomeCase();
			break;
		case OW:
			this.applyPartnerDeduction();
			break;
		default:
			this.applyDefaultCase();
			break;
		}
	}

	private void applyDefaultDeduction() {
		this.applyDeductions(true);
	}

	/**
	 * Always returns the federal amount at index 0, even on the current-constants pass, so the
	 * alimony threshold is the same for both passes.
	 */
	private double getChildDeductionAmount() {
		return NpConstants.getFederalConstants().get_Kinderabzug(0);
	}

	/**
	 * Descends a tree of boolean flags on the record to one leaf, which fixes the child deduction
	 * weight and text and the insurance weight and text; every weight is 0.0, 0.5 or 1.0.
	 * updateFederalColumn picks both the constant set and the group of fields the results go to.
	 * The tree reads none of the fields this method writes, so the federal and partner passes do
	 * not affect each other.
	 */
	private void applyDeductions(final boolean updateFederalColumn) {

		double supportDeductionWeight = 0.0;
		// Support deduction stays off in every leaf except the adult both-parents leaf whose
		// support passes the minimum test.
		String supportDeductionText = "Kein Unterstuetzungsabzug";

		// The federal pass uses federal constants and the partner pass uses current ones; the
		// choice changes the amounts and the support minimum computed below.
		final IModuleConstantsNp moduleConstants = updateFederalColumn ? NpConstants.getFederalConstants()
				: NpConstants.getCurrentConstants();

		// Declared final without an initializer, so the compiler rejects any branch that leaves
		// one of the four unassigned.
		final double childDeductionWeight;
		final String childDeductionText;
		final double childInsuranceWeight;
		final String childInsuranceText;

		// A record that is not in use skips the whole tree and gets zero weights.
		if (this.input.inUse.isTrue()) {
			// Minor branch: a child who is selfSupportingFederal gets nothing. Otherwise the
			// result depends on whether the parents are taxed separately, then who pays support,
			// and, if nobody does, who has care.
			if (this.input.volljaehrigSteuerperiodeEnde.isTrue() == false) {
				if (this.input.selfSupportingFederal.isTrue()) {
					childDeductionWeight = 0.0;
					childDeductionText = "Kinderabzug: Nein (minderj., zu hohes Einkommen)";
					childInsuranceWeight = 0.0;
					childInsuranceText = "Versicherungsabzug: Nein (wie Kinderabzug)";
				} else {
					// low income
					if (this.input.elternGetrenntBesteuert.isTrue() == false) {
						// not separated
						childDeductionWeight = 1.0;
						childDeductionText = "Kinderabzug: Ja (minderj., Normalfall, von der gemeinsamen Bemessungsgrundlage)";
						childInsuranceWeight = 1.0;
						childInsuranceText = "Versicherungsabzug: Ja (wie Kinderabzug)";
					} else {
						// separated
						if (this.input.supportOnlyThisParent.isTrue()) {
							// support paid by this parent
							childDeductionWeight = 0.0;
							// First leaf of the separated-minor branch. The support flags are
							// tested in the order this parent, other parent, both parents, so the
							// first true one wins; care is looked at only when none of them is
							// set.
							childDeductionText = "Kinderabzug: Nein (minderj., getrennt, Unterhalt dieser Elternteil)";
							childInsuranceWeight = 0.0;
							childInsuranceText = "Versicherungsabzug: Nein (wie Kinderabzug)";
						} else if (this.input.supportOnlyOtherParent.isTrue()) {
							// child gets support from other parent
							childDeductionWeight = 1.0;
							childDeductionText = "Kinderabzug: Ja (minderj., getrennt, Unterhalt anderer Elternteil)";
							childInsuranceWeight = 1.0;
							childInsuranceText = "Versicherungsabzug: Ja (wie Kinderabzug)";
						} else if (this.input.supportBothParents.isTrue()) {
							// support from both parents
							childDeductionWeight = 0.0;
							childDeductionText = "Kinderabzug: Nein (minderj., getrennt, Unterhalt beide [nicht möglich])";
							childInsuranceWeight = 0.0;
							childInsuranceText = "Versicherungsabzug: Nein (wie Kinderabzug)";
						} else {
							// no support
							if (this.input.sorgeDieserElternteil.isTrue()) {
								// we have the care
								childDeductionWeight = 1.0;
								childDeductionText = "Kinderabzug: Ja (minderj., getrennt, kein Unterhalt, Sorge dieser Elternteil)";
								childInsuranceWeight = 1.0;
								childInsuranceText = "Versicherungsabzug: Ja (wie Kinderabzug)";
							} else if (this.input.sorgeAndererElternteil.isTrue()) {
								// other parent has the care
								childDeductionWeight = 0.0;
								childDeductionText = "Kinderabzug: Nein (minderj., getrennt, kein Unterhalt, Sorge anderer Elternteil)";
								childInsuranceWeight = 0.0;
								childInsuranceText = "Versicherungsabzug: Nein (wie Kinderabzug)";
							} else {
								// shared care
								childDeductionWeight = 0.5;
								// Reached when neither sorgeDieserElternteil nor
								// sorgeAndererElternteil is true, so two unset care flags count as
								// shared care and halve both weights.
								childDeductionText = "Kinderabzug: 50% (minderj., getrennt, kein Unterhalt, gemeinsame Sorge)";
								childInsuranceWeight = 0.5;
								childInsuranceText = "Versicherungsabzug: 50% (wie Kinderabzug)";
							}
						}
					}
				}
			} else {
				// adult
				if (this.input.selfSupportingFederal.isTrue() || this.input.erstausbildung.isTrue() == false) {
					// Adults get nothing when selfSupportingFederal is set or erstausbildung is
					// not. The remaining branches follow the minor tree but add alimony and
					// residence tests.
					childDeductionWeight = 0.0;
					childDeductionText = "Kinderabzug: Nein (vollj., zu hohes Einkommen oder nicht in Erstausbildung)";
					childInsuranceWeight = 0.0;
					childInsuranceText = "Versicherungsabzug: Nein (wie Kinderabzug)";
				} else {
					// low income, in first education
					if (this.input.elternGetrenntBesteuert.isTrue() == false) {
						// not separated
						childDeductionWeight = 1.0;
						childDeductionText = "Kinderabzug: Ja (vollj., Normalfall gemeinsame Besteuerung)";
						childInsuranceWeight = 1.0;
						childInsuranceText = "Versicherungsabzug: Ja (wie Kinderabzug)";
					} else {
						// separated
						final boolean sharedCare;
						// sharedCare is true only when sorgeGemeinsam and supportOnlyThisParent
						// are both set; shared care with any other support flag leaves it false.
						if (this.input.sorgeGemeinsam.isTrue() && this.input.supportOnlyThisParent.isTrue()) {
							// shared care
							sharedCare = true;
						} else {
							sharedCare = false;
						}
						// When sharedCare is true this test fails. Unless supportOnlyOtherParent
						// is also set, control then reaches the both-parents branch, so
						// sorgeGemeinsam plus supportOnlyThisParent is treated like support from
						// both parents.
						if (this.input.supportOnlyThisParent.isTrue() && sharedCare == false) {
							// support paid by this parent and no shared care
							childDeductionWeight = 1.0;
							childDeductionText = "Kinderabzug: Ja (vollj., getrennt, Unterhalt dieser Elternteil)";
							childInsuranceWeight = 1.0;
							childInsuranceText = "Versicherungsabzug: Ja (wie Kinderabzug)";
						} else if (this.input.supportOnlyOtherParent.isTrue()) {
							// child gets support from other parent
							if (this.input.wohnsitzImHaushalt.isTrue()) {
								// child lives in household
								final double otherAlimony = this.input.unterhaltAndererElternteilMinderjaehrig.getDoubleValueOrZero()
										+ this.input.unterhaltAndererElternteilVolljaehrig.getDoubleValueOrZero();
								// The minor and adult alimony of the other parent are summed, e.g.
								// 8000 + 5000 = 13000. That sum removes the deduction whenever the
								// federal child amount is 13000 or less.
								if (otherAlimony >= this.getChildDeductionAmount()) {
									// alimony sufficient, no child deduction
									childDeductionWeight = 0.0;
									childDeductionText = "Kinderabzug: Nein (vollj., getrennt, Unterhalt anderer Elternteil, im Haushalt, anderer Elternteil bezahlt mind. 12000)";
									childInsuranceWeight = 0.0;
									childInsuranceText = "Versicherungsabzug: Nein (wie Kinderabzug)";
								} else {
									// alimony too small, child deduction
									childDeductionWeight = 1.0;
									childDeductionText = "Kinderabzug: Ja (vollj., getrennt, Unterhalt anderer Elternteil, im Haushalt, anderer Elternteil bezahlt weniger als 12000)";
									childInsuranceWeight = 1.0;
									childInsuranceText = "Versicherungsabzug: Nein (wie Kinderabzug)";
								}
							} else {
								// child does not live in household
								childDeductionWeight = 0.0;
								childDeductionText = "Kinderabzug: Nein (vollj., getrennt, Unterhalt anderer Elternteil, nicht im Haushalt)";
								childInsuranceWeight = 0.0;
								childInsuranceText = "Versicherungsabzug: Nein (wie Kinderabzug)";
							}
						} else {
							// neither parent alone pays support
							if (this.input.supportBothParents.isTrue() || sharedCare) {
								// support from both parents
								if (this.input.hoeheresEinkommen.isTrue()) {
									// In the both-parents case the parent with hoeheresEinkommen
									// gets the full child deduction; the other parent can at most
									// get the support deduction.
									childDeductionWeight = 1.0;
									childDeductionText = "Kinderabzug: Ja (vollj., getrennt, Unterhalt beide, gr. Eink.";
									childInsuranceWeight = 1.0;
									childInsuranceText = "Versicherungsabzug: Ja (wie Kinderabzug)";
								} else {
									childDeductionWeight = 0.0;
									// The minimum is the period fraction times the chosen constant
									// set's support amount. For example, a fraction of 0.5 and an
									// amount of 6000 give 3000, so support of 3200 qualifies and
									// 2900 does not.
									double supportDeductionMinimum = this.input.getTaxDeclaration().taxPeriodFractionDays.getDoubleValueOrZero()
											* moduleConstants.get_GH_UBP_Abzug();
									// The only leaf that sets supportDeductionWeight to 1. In this
									// leaf the child deduction stays 0 while the insurance weight
									// becomes 1.
									if (this.input.unterhaltDieserElternteilVolljaehrig.getDoubleValueOrZero() >= supportDeductionMinimum) {
										// support deduction
										childDeductionText = "Kinderabzug: Nein, mit Unterst.abzug (vollj., getrennt, Unterhalt beide, kl. Eink., Unterhalt gross genug)";
										childInsuranceWeight = 1.0;
										childInsuranceText = "Versicherungsabzug: Ja (sofern Nachweis Prämienleistungen)";
										supportDeductionText = "Unterstuetzungsabzug: Ja (einzige Konstellation, siehe Kinderabzug)";
										supportDeductionWeight = 1.0;
									} else {
										// support too small, no deduction
										childDeductionText = "Kinderabzug: Nein, ohne Unterst.abzug (vollj., getrennt, Unterhalt beide, kl. Eink., Unterhalt nicht gross genug)";
										childInsuranceWeight = 0.0;
										childInsuranceText = "Versicherungsabzug: Nein (wie Kinderabzug)";
									}
								}
							} else {
								// no support whatsoever
								if (this.input.wohnsitzEigener.isTrue()) {
									// keine Kinderabzug, wenn eigener Haushalt und sonst nirgendwo abgezogen wird
									childDeductionWeight = 0.0;
									// The residence flags are tested in the order wohnsitzEigener,
									// wohnsitzAlternierend, wohnsitzImHaushalt; if none is set,
									// the last else gives zero.
									childDeductionText = "Kinderabzug: Nein (vollj., getrennt, kein Unterhalt, eigener Wohnsitz)";
									childInsuranceWeight = 0.0;
									childInsuranceText = "Versicherungsabzug: Nein (wie Kinderabzug)";
								} else if (this.input.wohnsitzAlternierend.isTrue()) {
									// alternate custody is invalid here
									childDeductionWeight = 0.0;
									childDeductionText = "Kinderabzug: Nein (vollj., getrennt, kein Unterhalt, alt. Obhut [ungueltig])";
									childInsuranceWeight = 0.0;
									childInsuranceText = "Versicherungsabzug: Nein (wie Kinderabzug)";
								} else if (this.input.wohnsitzImHaushalt.isTrue()) {
									// child lives in household
									if (this.input.gemeinsamMitKonkubinatspartner.isTrue()) {
										// With a cohabiting partner, only the side flagged
										// hoeheresEinkommen gets the deduction.
										if (this.input.hoeheresEinkommen.isTrue()) {
											childDeductionWeight = 1.0;
											childDeductionText = "Kinderabzug: Ja (vollj., getrennt, kein Unterhalt, im Haushalt, Konkubinat, gr. Eink.)";
											childInsuranceWeight = 1.0;
											childInsuranceText = "Versicherungsabzug: Ja (wie Kinderabzug)";
										} else {
											childDeductionWeight = 0.0;
											childDeductionText = "Kinderabzug: Nein (vollj., getrennt, kein Unterhalt, im Haushalt, Konkubinat, kl. Eink.)";
											childInsuranceWeight = 0.0;
											childInsuranceText = "Versicherungsabzug: Nein (wie Kinderabzug)";
										}
									} else {
										// child gets the Kinderabzug
										childDeductionWeight = 1.0;
										childDeductionText = "Kinderabzug: Ja (vollj., getrennt, kein Unterhalt, im Haushalt, kein Konkubinat)";
										childInsuranceWeight = 1.0;
										childInsuranceText = "Versicherungsabzug: Ja (wie Kinderabzug)";
									}
								} else {
									// default: child lives with other parent, no support deduction possible
									childDeductionWeight = 0.0;
									// Fallback when no residence flag is set; every weight stays
									// 0.
									childDeductionText = "Kinderabzug: Nein (vollj., getrennt, kein Unterhalt, lebt beim anderen Elternteil (default))";
									childInsuranceWeight = 0.0;
									childInsuranceText = "Versicherungsabzug: Nein (wie Kinderabzug)";
								}
							}
						}
					}
				}
			}
		} else {
			// not in use
			childDeductionWeight = 0.0;
			// English texts mark the not-in-use case, which the other leaves never produce.
			childDeductionText = "Kinderabzug: Nein (not in use)";
			childInsuranceWeight = 0.0;
			childInsuranceText = "Versicherungsabzug: Nein (not in use)";
		}

		// The federal pass writes the B amounts and the unsuffixed weight and text fields. The SO
		// and default partner rules later read childDeductionWeight from these.
		if (updateFederalColumn) {
			// Each amount is weight times constant, e.g. weight 0.5 gives half of the index-0
			// child amount. Amounts and weights take inUse as their condition; the text is written
			// unconditionally.
			this.input.kinderabzugB.setDoubleValueOrClear(childDeductionWeight * moduleConstants.get_Kinderabzug(0),
					this.input.inUse.isTrue());
			this.input.childDeductionWeight.setDoubleValueOrClear(childDeductionWeight, this.input.inUse.isTrue());
			this.input.childDeductionText.setString(childDeductionText);

			// The federal insurance amount uses the constant without the pillar flag, while the
			// partner branch below passes isPillarPayments.
			this.input.versicherungsabzugB.setDoubleValueOrClear(
					childInsuranceWeight * moduleConstants.get_VP_Abzug_Kinder(), this.input.inUse.isTrue());
			this.input.childInsuranceWeight.setDoubleValueOrClear(childInsuranceWeight, this.input.inUse.isTrue());
			this.input.childInsuranceText.setString(childInsuranceText);

			this.input.unterstuetzungsabzugB
					.setDoubleValueOrClear(supportDeductionWeight * moduleConstants.get_GH_UBP_Abzug(),
							this.input.inUse.isTrue());
			this.input.supportDeductionWeight.setDoubleValueOrClear(supportDeductionWeight, this.input.inUse.isTrue());
			this.input.supportDeductionText.setString(supportDeductionText);
		} else {
			// The partner pass writes the Partner fields and childWeight, leaving the federal
			// fields untouched.
			this.input.childDeductionPartner.setDoubleValueOrClear(
					childDeductionWeight * moduleConstants.get_Kinderabzug(0), this.input.inUse.isTrue());
			this.input.childWeight.setDoubleValueOrClear(childDeductionWeight,
					this.input.inUse.isTrue());
			this.input.childDeductionTextPartner.setString(childDeductionText);

			final boolean isPillarPayments = this.sheet.isPillarPayments.isTrue();
			this.input.childInsurancePartner.setDoubleValueOrClear(
					childInsuranceWeight * moduleConstants.get_VP_Abzug_Kinder(isPillarPayments),
					this.input.inUse.isTrue());
			this.input.childInsuranceWeightPartner.setDoubleValueOrClear(childInsuranceWeight,
					this.input.inUse.isTrue());
			this.input.childInsuranceTextPartner.setString(childInsuranceText);

			// The support outputs use setDoubleValue without the inUse condition that the other
			// outputs take, so a record not in use still gets weight 0 and amount 0 here.
			this.input.supportDeductionPartner.setDoubleValue(supportDeductionWeight * moduleConstants.get_GH_UBP_Abzug());
			this.input.supportDeductionWeightPartner.setDoubleValue(supportDeductionWeight);
			this.input.supportDeductionTextPartner.setString(supportDeductionText);
		}
	}

	/**
	 * Maps the federal childDeductionWeight to a partner weight. 1.0 stays 1.0, 0.0 stays 0.0, and
	 * 0.5 becomes 1.0 or 0.0 according to automaticTariffWeight. Any other value gives 0.0.
	 */
	private void applyDefaultCase() {
		final String childDeductionText;
		final double childDeductionWeight;
		// Exact comparison matches the literal weights 0.0, 0.5 and 1.0 that applyDeductions
		// writes; an unset field reads as 0 through getDoubleValueOrZero.
		if (this.input.childDeductionWeight.getDoubleValueOrZero() == 1.0) {
			childDeductionText = "Ja, da KinderabzugWeight_B == 1.0";
			childDeductionWeight = 1.0;
		} else if (this.input.childDeductionWeight.getDoubleValueOrZero() == 0.5) {
			// The half weight is settled by automaticTariffWeight: 1.0 gives the full deduction,
			// 0.0 gives none.
			if (this.input.automaticTariffWeight.getDoubleValueOrZero() == 1.0) {
				childDeductionText = "Ja, da KinderabzugWeight_B == 0.5 und ElterntarifAutomaticWeight_B == 1.0";
				childDeductionWeight = 1.0;
			} else if (this.input.automaticTariffWeight.getDoubleValueOrZero() == 0.0) {
				childDeductionText = "Nein, da KinderabzugWeight_B == 0.5 und ElterntarifAutomaticWeight_B == 0.0";
				childDeductionWeight = 0.0;
			} else {
				// something else happened
				childDeductionText = "Nein, da KinderabzugWeight_B == 0.5 und unhandled ElterntarifAutomaticWeight_B: " + this.input.automaticTariffWeight.getDoubleValueOrZero();
				// Any automaticTariffWeight other than 0.0 or 1.0 gives no deduction, and its
				// value is recorded in the text.
				childDeductionWeight = 0.0;
			}
		} else if (this.input.childDeductionWeight.getDoubleValueOrZero() == 0.0) {
			childDeductionText = "Nein, da KinderabzugWeight_B == 0.0";
			childDeductionWeight = 0.0;
		} else {
			// all other use cases
			childDeductionText = "Nein, unhandled KinderabzugWeight_B = " + this.input.kinderabzugB.getDoubleValueOrZero();
			// Weights outside 0.0, 0.5 and 1.0 give no deduction; the text shows kinderabzugB as
			// it stands.
			childDeductionWeight = 0.0;
		}

		final String childInsuranceText = "Versicherungsabzug ist gleich wie Kinderabzug";
		// Insurance always follows the child weight, and support is always off in this rule.
		final double childInsuranceWeight = childDeductionWeight;
		final String supportDeductionText = "Kein Unterstuetzungsabzug für Kinder";
		final double supportDeductionWeight = 0.0;

		// Partner amounts use current constants, unlike the federal pass.
		final IModuleConstantsNp moduleConstants = NpConstants.getCurrentConstants();

		this.input.childDeductionTextPartner.setString(childDeductionText);
		this.input.childWeight.setDoubleValueOrClear(childDeductionWeight, this.input.inUse.isTrue());
		this.input.childDeductionPartner.setDoubleValueOrClear(childDeductionWeight * moduleConstants.get_Kinderabzug(0), this.input.inUse.isTrue());

		this.input.childInsuranceTextPartner.setString(childInsuranceText);
		this.input.childInsuranceWeightPartner.setDoubleValueOrClear(childInsuranceWeight, this.input.inUse.isTrue());
		this.input.childInsurancePartner.setDoubleValueOrClear(childInsuranceWeight * moduleConstants.get_VP_Abzug_Kinder(this.sheet.isPillarPayments.isTrue()), this.input.inUse.isTrue());

		this.input.supportDeductionTextPartner.setString(supportDeductionText);
		this.input.supportDeductionWeightPartner.setDoubleValue(supportDeductionWeight);
		this.input.supportDeductionPartner.setDoubleValue(supportDeductionWeight * moduleConstants.get_GH_UBP_Abzug());
	}

	/**
	 * Splits on einkommen into three bands: up to 11000, above 11000 up to 15000, and above 15000.
	 * Insurance follows the child weight in every band, and all partner outputs are written at the
	 * end.
	 */
	private void applyLowIncomeCase() {
		final String childDeductionText;
		final double childDeductionWeight;
		final String childInsuranceText;
		final double childInsuranceWeight;
		String supportDeductionText;
		double supportDeductionWeight;
		// An empty income reads as 0 and lands in the first band; exactly 11000 is still the first
		// band, and 11000.01 is the second.
		if (this.input.einkommen.getDoubleValueOrZero() <= 11_000.0) {
			// <= 11000.0
			childDeductionText = "Ja, wie KinderabzugWeight_B, Einkommen 0 - 11000";
			// In the lowest band the partner child weight is copied from the federal pass,
			// including a 0.5.
			childDeductionWeight = this.input.childDeductionWeight.getDoubleValueOrZero();
			supportDeductionWeight = 0.0;
			supportDeductionText = "Nein, Einkommen 0 - 11000";

			// && binds tighter than ||, so this is true if any one of five groups holds: household
			// with other-parent support, shared care with this-parent support, household with
			// cohabitant and this-parent support, household without cohabitant and other-parent
			// support, or support from both parents.
			final boolean applySupportDeduction = this.input.wohnsitzImHaushalt.isTrue()
					&& this.input.supportOnlyOtherParent.isTrue()
					|| this.input.sorgeGemeinsam.isTrue()
					&& this.input.supportOnlyThisParent.isTrue()
					|| this.input.wohnsitzImHaushalt.isTrue()
					&& this.input.gemeinsamMitKonkubinatspartner.isTrue()
					&& this.input.supportOnlyThisParent.isTrue()
					|| this.input.wohnsitzImHaushalt.isTrue()
					&& this.input.gemeinsamMitKonkubinatspartner.isTrue() == false
					&& this.input.supportOnlyOtherParent.isTrue()
					|| this.input.supportBothParents.isTrue();
			final IModuleConstantsNp moduleConstants = NpConstants.getCurrentConstants();
			// Support is possible only when the copied child weight is 0, the person is an adult,
			// the parents are taxed separately, erstausbildung is set, one of the groups above
			// holds, and hoeheresEinkommen is not set.
			if (childDeductionWeight == 0.0 && this.input.volljaehrigSteuerperiodeEnde.isTrue() && this.input.elternGetrenntBesteuert.isTrue()
					&& this.input.erstausbildung.isTrue() && applySupportDeduction
					&& this.input.hoeheresEinkommen.isTrue() == false) {
				// Uses the same minimum as in the tree, the period fraction times the current
				// support amount.
				final double supportDeductionMinimum = this.input.getTaxDeclaration().taxPeriodFractionDays.getDoubleValueOrZero()
						* moduleConstants.get_GH_UBP_Abzug();
				if (this.input.unterhaltDieserElternteilVolljaehrig.getDoubleValueOrZero() >= supportDeductionMinimum) {
					supportDeductionWeight = 1.0;
					supportDeductionText = "Unterstuetzungsabzug: Ja (Einkommen 0 - 11000)";
				}
			}

		} else if (this.input.einkommen.getDoubleValueOrZero() > 11_000.0
				&& this.input.einkommen.getDoubleValueOrZero() <= 15_000.0) {
			// <= 15,000
			childDeductionText = "Nein, Einkommen 11001 - 15000";
			// In the middle band the child deduction is always 0.
			childDeductionWeight = 0.0;

			supportDeductionText = "Falls KinderabzugWeight_B > 0, Einkommen 11001 - 15000";
			// isPositive makes any positive federal child weight, 0.5 included, give the full
			// support weight; e.g. income 12000 with weight 0.5 gives support weight 1.
			supportDeductionWeight = this.input.childDeductionWeight.isPositive() ? 1.0 : 0.0;

		} else {
			// other use cases
			childDeductionText = "Nein, Einkommen > 15000";
			childDeductionWeight = 0.0;

			supportDeductionText = "Nein, Einkommen > 15000";
			supportDeductionWeight = 0.0;
		}

		childInsuranceText = "Versicherungsabzug gleich wie Kinderabzug";
		// Insurance mirrors the child weight chosen above, so in the two upper bands it is always
		// 0.
		childInsuranceWeight = childDeductionWeight;

		final IModuleConstantsNp moduleConstants = NpConstants.getCurrentConstants();

		this.input.childDeductionPartner.setDoubleValueOrClear(childDeductionWeight * moduleConstants.get_Kinderabzug(0),
				this.input.inUse.isTrue());
		this.input.childWeight.setDoubleValueOrClear(childDeductionWeight, this.input.inUse.isTrue());
		this.input.childDeductionTextPartner.setString(childDeductionText);

		final boolean isPillarPayments = this.sheet.isPillarPayments.isTrue();
		this.input.childInsurancePartner.setDoubleValueOrClear(
				childInsuranceWeight * moduleConstants.get_VP_Abzug_Kinder(isPillarPayments), this.input.inUse.isTrue());
		this.input.childInsuranceWeightPartner.setDoubleValueOrClear(childInsuranceWeight, this.input.inUse.isTrue());
		this.input.childInsuranceTextPartner.setString(childInsuranceText);

		// As in applyDeductions, the support outputs are written without the inUse condition.
		this.input.supportDeductionPartner.setDoubleValue(supportDeductionWeight * moduleConstants.get_GH_UBP_Abzug());
		this.input.supportDeductionWeightPartner.setDoubleValue(supportDeductionWeight);
		this.input.supportDeductionTextPartner.setString(supportDeductionText);
	}

	/**
	 * Reruns the whole tree with current constants and writes only the Partner fields.
	 */
	private void applyPartnerDeduction() {
		this.applyDeductions(false);
	}

}
