/*
 * Computes the child care cost deduction for one child's care module and writes the amount, the
 * weight, a calculation text and a debug text into the module's output units. The constructor
 * registers the canton code and abbreviation, the child record and the tax period day fraction as
 * sources, then calls runUpdate once so the outputs are filled straight away. Each onUpdate first
 * computes the federal result, which goes to the B units. It then picks one cantonal rule by
 * canton code and writes the K units. All rules share the same first two checks (record not in
 * use, child at or over the maximum age) and cap the amount by a constant maximum.
 */
package unnamed;

import com.beltavia.tax.data.IModuleConstantsNp;

import java.util.logging.Logger;

public class ChildCareDeductionCalculator extends DirtyTracker {
	private static final Logger logger = Logger.getLogger(ChildCareDeductionCalculator.class.getName());
	
	private final ChildCareModule module;
	private final DetailRecord childData;
	/**
	 * Tax declaration of the child record; supplies the canton code and the period day fraction
	 * read by onUpdate and scaleByMaxShare.
	 */
	private final TaxDeclarationBlock context;
	
	public ChildCareDeductionCalculator(ChildCareModule module) {
		this.module = module;
		childData = this.module.getChildData();
		context = childData.getTaxDeclaration();
		
		addSource(context.cantonCode);
		addSource(context.cantonAbbreviation);
		addSource(childData);
		
		addSource(context.taxPeriodFractionDays);
		
		runUpdate();
	}
	
	@Override
	protected void onUpdate() {
		// The federal result is always computed, whichever canton applies, and only writes the B
		// units, so it cannot clash with the cantonal K units written below.
		computeDeductionB();
		
		// An unset canton code is read as an empty string rather than null before the lookup;
		// every code not listed falls to the default rule.
		final ModuleCode code = ModuleCode.fromName(context.cantonCode.getStringOrEmpty());
		switch (code) {
		case SO:
			computeSameWeightDeduction();
			break;

		// OW reuses the federal decision tree but with the current constants instead of the
		// federal ones.
		case OW:
			computeDeductionK();
			break;

		case FR:
			computeFullWeightDeduction();
			break;
			
		default:
			computeDefaultDeduction();
			break;
		}	
	}
	
	private void computeDeductionB() {
		computeDeduction(true);
	}
	
	/**
	 * federal selects both the constants set and which group of output units (B or K) receives the
	 * result.
	 */
	private void computeDeduction(final boolean federal) {
		final IModuleConstantsNp constants = (federal ? NpConstants.getFederalConstants() : NpConstants.getCurrentConstants());
		
		// decide whether child care costs are deductible and with which weight
		String debug;
		double weight = 0;

		// The branches are checked in order and the first match wins, so the age test only runs
		// for records in use and the custody tests only run for children under the age limit.
		// Every branch sets weight to exactly 0, 0.5 or 1, which is why the exact == comparisons
		// further down are reliable.
		if (!childData.inUse.isSet()) {
			debug = "not in use";
			weight = 0;
		} else if (childData.alterSteuerperiodeBeginn.getValueOrZero() >= constants.get_KinderbetreuungskostenabzugMaxAlter()) {
			debug = "Kind war bereits zu Beginn der Steuerperiode 14 J. oder älter";
			weight = 0;
		} else if (!childData.elternGetrenntBesteuert.isSet()) {		
			debug = "unter 14, gemeinsame Best.";
			weight = 1;
		} else if (!childData.gemeinsamMitKonkubinatspartner.isSet()) {
			if (childData.wohnsitzEigener.isSet()) {
				debug = "unter 14, getr. Best., 2 Haushalte, eigener wohnsitz [ungültig]";
				weight = 0;
			} else if (childData.wohnsitzAlternierend.isSet()) {
				debug = "unter 14, getr. Best., 2 Haushalte, alt. obhut";
				weight = 0.5;
			} else if (childData.wohnsitzImHaushalt.isSet()) {
				debug = "unter 14, getr. Best., 2 Haushalte, im Haushalt";
				weight = 1;
			} else {
				debug = "unter 14, getr. Best., 2 Haushalte, wohnt beim anderen (default)";
				weight = 0;
			}
		} else if (childData.sorgeDieserElternteil.isSet()) {
			if (childData.supportOnlyThisParent.isSet()) {
				debug = "unter 14, getr. Best., Konkubinat, Sorge dieser Elternteil, Unterhalt nur dieser Elternteil";
				weight = 0.5;
			} else if (childData.supportOnlyOtherParent.isSet()) {
				debug = "unter 14, getr. Best., Konkubinat, Sorge dieser Elternteil, Unterhalt nur anderer Elternteil";
				weight = 0.5;
			} else if (childData.supportBothParents.isSet()) {
				debug = "unter 14, getr. Best., Konkubinat, Sorge dieser Elternteil, Unterhalt beide [not possible]";
				weight = 0;
			} else if (childData.noSupport.isSet()) {
				debug = "unter 14, getr. Best., Konkubinat, Sorge dieser Elternteil, kein Unterhalt";
				weight = 1;
			} else {
				debug = "unter 14, getr. Best., Konkubinat, Sorge dieser Elternteil, unhandled Unterhalt";
				weight = 0;
			}
		} else if (childData.sorgeAndererElternteil.isSet()) {
			if (childData.supportOnlyThisParent.isSet()) {
				debug = "unter 14, getr. Best., Konkubinat, Sorge anderer Elternteil, Unterhalt nur dieser Elternteil";
				weight = 0.5;
			} else if (childData.supportOnlyOtherParent.isSet()) {
				debug = "unter 14, getr. Best., Konkubinat, Sorge anderer Elternteil, Unterhalt nur anderer Elternteil";
				weight = 0.5;
			} else if (childData.supportBothParents.isSet()) {
				debug = "unter 14, getr. Best., Konkubinat, Sorge anderer Elternteil, Unterhalt beide [not posssible]";
				weight = 0;
			} else if (childData.noSupport.isSet()) {
				debug = "unter 14, getr. Best., Konkubinat, Sorge anderer Elternteil, kein Unterhalt";
				weight = 0;
			} else {
				debug = "unter 14, getr. Best., Konkubinat, Sorge anderer Elternteil, unhandled Unterhalt";
				weight = 0;
			}
		} else if (childData.sorgeGemeinsam.isSet()) {
			debug = "unter 14, getr. Best., Konkubinat, gem. Sorge (Unterhalt egal)";
			weight = 0.5;
		} else {
			debug = "unter 14, getr. Best., Konkubinat, unhandled Sorge";
			weight = 0;
		}
		
		double maxValue = constants.get_KinderbetreuungskostenabzugMax();
		maxValue = scaleByMaxShare(maxValue);
		// Snapshot of the period-scaled cap, so the 0.5 formulas use the same value that the calc
		// text shows.
		final double maxValue2 = maxValue;
		final double parentShare = module.thisParentShare.getDoubleValueOrZero();
		final double otherShare = module.otherParentShare.getDoubleValueOrZero();
		String calc;
		double daytimeCare;
		if (weight == 1.0) {
			calc = "max. " + (int)Math.round(maxValue);
			daytimeCare = Math.round( Math.min(parentShare, maxValue) );
		} else if (weight == 0.5) {
			// With a positive share from the other parent, the cap is split by the ratio of the
			// shares. Example: cap 10000, day fraction 0.5 gives 5000; shares 3000 and 1000 give
			// 3000 / 4000 * 5000 = 3750, and min(3000, 3750) = 3000.
			if (module.otherParentShare.isPositive()) {
				calc = "max. " + (int)Math.round(maxValue) + " * " + (int)Math.round(parentShare) + " / " + (int)Math.round(parentShare + otherShare);
				daytimeCare = Math.round( Math.min(parentShare, (parentShare / (parentShare + otherShare)) * maxValue2) );
			} else {
				calc = "max. 50% von " + (int)Math.round(maxValue);
				daytimeCare = Math.round( Math.min(parentShare, 0.5 * maxValue2) );
			}
		} else {
			calc = "kein Abzug möglich";
			daytimeCare = 0;
		}
		
		if (federal) {
			module.deductionB.setDoubleValue(daytimeCare);
			module.deductionWeightB.setDoubleValue(weight);
			module.deductionCalcB.setString(calc);
			module.deductionDebugB.setString(debug);
		} else {
			module.deductionK.setDoubleValue(daytimeCare);
			module.deductionWeightK.setDoubleValue(weight);
			module.deductionCalcK.setString(calc);
			module.deductionDebugK.setString(debug);
		}
	}
	
	/**
	 * Default cantonal rule: the deduction is granted only when the child weight is exactly 1.0,
	 * and the cost is the sum of both parents' shares rather than this parent's share alone.
	 */
	private void computeDefaultDeduction() {
		final IModuleConstantsNp constants = NpConstants.getCurrentConstants();
		// check KR if the kinder betreeung can deduct any costs against the cantonal taxes or not
		String debug;
		double weight = 0;
		// check the child's age against the maximum age
		if (!childData.inUse.isSet()) {
			debug = "not in use";
			weight = 0;
		} else if (childData.alterSteuerperiodeBeginn.getValueOrZero() >= constants.get_KinderbetreuungskostenabzugMaxAlter()) {
			debug = "Kind war bereits zu Beginn der Steuerperiode 14 J. oder älter";
			weight = 0;
		} else if (childData.childWeight.getDoubleValueOrZero() == 1.0) {
			debug = "Ja, <= 14 J., da KinderabzugWeight_K == 1.0";
			weight = 1;
		} else {
			debug = "Nein, <= 14 J., da KinderabzugWeight_K != 1.0";
			weight = 0;
		}
		
		double maxValue = constants.get_KinderbetreuungskostenabzugMax();
		maxValue = scaleByMaxShare(maxValue);
		// Example: shares 4000 and 3000 with a scaled cap of 6000 give min(7000, 6000) = 6000.
		final double parentShare = module.thisParentShare.getDoubleValueOrZero() + module.otherParentShare.getDoubleValueOrZero();
		String calc;
		double daytimeCare;
		if (weight == 1.0) {
			calc = "max. " + (int)Math.round(maxValue);
			daytimeCare = Math.round( Math.min(parentShare, maxValue) );
		} else {
			calc = "kein Abzug möglich";
			daytimeCare = 0;
		}
		
		module.deductionK.setDoubleValue(daytimeCare);
		module.deductionWeightK.setDoubleValue(weight);
		module.deductionCalcK.setString(calc);
		module.deductionDebugK.setString(debug);
	}
	
	/**
	 * SO rule: the cantonal weight is the child weight itself, and the cap is the constant maximum
	 * times that weight, without the period day fraction. Example: weight 0.5 and maximum 10000
	 * give a cap of 5000, so a share of 6200 yields 5000. Unlike the other rules the amount is not
	 * rounded, and the calc text shows the cap even when the weight is 0.
	 */
	private void computeSameWeightDeduction() {
		final IModuleConstantsNp constants = NpConstants.getCurrentConstants();
		// check KR if the kinder betreeung can deduct any costs against the cantonal taxes or not
		String debug;
		double weight = 0;
		// check the child's age against the maximum age
		if (!childData.inUse.isSet()) {
			debug = "not in use";
			weight = 0;
		} else if (childData.alterSteuerperiodeBeginn.getValueOrZero() >= constants.get_KinderbetreuungskostenabzugMaxAlter()) {
			debug = "Kind war bereits zu Beginn der Steuerperiode 14 J. oder älter";
			weight = 0;
		} else {
			debug = "Ja, <= 14 J., gleich wie KinderabzugWeight_K";
			weight = childData.childWeight.getDoubleValueOrZero();
		}
		
		double maxValue = constants.get_KinderbetreuungskostenabzugMax();
		maxValue = weight * maxValue;
		final double maxValue2 = maxValue;
		
		final double parentShare = module.thisParentShare.getDoubleValueOrZero();
		final double daytimeCare = (parentShare > maxValue2 ? maxValue2 : parentShare);
		final String calc = "max. " + (int)Math.round(maxValue);
		
		module.deductionK.setDoubleValue(daytimeCare);
		module.deductionWeightK.setDoubleValue(weight);
		module.deductionCalcK.setString(calc);
		module.deductionDebugK.setString(debug);
	}
	
	/**
	 * FR rule: the same yes or no test on child weight 1.0 as the default rule, but only this
	 * parent's share is capped.
	 */
	private void computeFullWeightDeduction() {
		final IModuleConstantsNp constants = NpConstants.getCurrentConstants();
		// check KR if the kinder betreeung can deduct any costs against the cantonal taxes or not
		String debug;
		double weight = 0;
		double maxValue = constants.get_KinderbetreuungskostenabzugMax();

		// check the child's age against the maximum age
		if (!childData.inUse.isSet()) {
			debug = "not in use";
			weight = 0;
		} else if (childData.alterSteuerperiodeBeginn.getValueOrZero() >= constants.get_KinderbetreuungskostenabzugMaxAlter()) {
			debug = "Kind war bereits zu Beginn der Steuerperiode 14 J. oder älter";
			weight = 0;
		} else if (childData.childWeight.getDoubleValueOrZero() == 1.0) {
			debug = "Ja, <= 14 J., da KinderabzugWeight_K == 1.0";
			weight = 1;
		} else {
			debug = "Nein, <= 14 J., da KinderabzugWeight_K != 1.0";
			weight = 0;
		}
		
		maxValue = scaleByMaxShare(maxValue);
		
		String calc;
		double daytimeCare;
		final double parentShare = module.thisParentShare.getDoubleValueOrZero();
		if (weight == 1.0) {
			calc = "max. " + (int)Math.round(maxValue);
			daytimeCare = Math.round( Math.min(parentShare, maxValue) );
		} else {
			calc = "kein Abzug möglich";
			daytimeCare = 0;
		}
		
		module.deductionK.setDoubleValue(daytimeCare);
		module.deductionWeightK.setDoubleValue(weight);
		module.deductionCalcK.setString(calc);
		module.deductionDebugK.setString(debug);
	}
	
	private void computeDeductionK() {
		computeDeduction(false);
	}

	/**
	 * Multiplies a yearly amount by the tax period day fraction so that a partial period gets a
	 * matching part of the cap; this is the only place the fraction is applied to the child care
	 * cap.
	 */
	private double scaleByMaxShare(double value) {
		final double currentDayShare = context.taxPeriodFractionDays.getDoubleValue();
		value *= currentDayShare;
		return value;
	}
}
