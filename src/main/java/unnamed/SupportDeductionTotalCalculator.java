/*
 * Computes a person's support deduction for two columns: the _B outputs from federal constants and
 * the _K outputs from current constants. In both, a person in use qualifies when supportAmount
 * reaches taxPeriodFractionDays times the GH_UBP_Abzug constant. NE qualifies on being in use
 * alone, and NW never qualifies for _K. Each column stores weight times constant, the weight and a
 * text, all with inUse as their condition.
 */
package unnamed;

import java.util.logging.Logger;

public class SupportDeductionTotalCalculator extends DirtyTracker {

	private static final Logger LOG = Logger.getLogger(SupportDeductionTotalCalculator.class.getName());

	private final PersonRecord input;

	private final TaxDeclarationBlock sheet;

	/**
	 * Registers the canton code, the period fraction and the whole record as sources, and calls
	 * runUpdate last, after both fields are set.
	 */
	public SupportDeductionTotalCalculator(final PersonRecord input) {
		super();
		this.input = input;
		this.sheet = this.input.getSheet();
		this.addSource(this.sheet.cantonCode);
		this.addSource(this.sheet.taxPeriodFractionDays);
		this.addSource(this.input);
		this.runUpdate();
	}

	@Override
	protected void onUpdate() {
		// federal column (_B)
		this.applyBaseSupportDeduction();

		// cantonal column (_K)
		this.applyFullSupportDeduction();
	}

	private void applyBaseSupportDeduction() {
		final double supportDeduction = NpConstants.getFederalConstants().get_GH_UBP_Abzug();
		double supportDeductionWeight = 0.0;
		// Stays empty when the person does not qualify, so the debug field shows no reason for a
		// zero weight.
		String supportDeductionText = "";
		switch (ModuleCode.fromCode(this.sheet.cantonCode.getValueOrZero())) {
			case NE:
				if (this.input.inUse.isTrue()) {
					supportDeductionWeight = 1;
					supportDeductionText = "in use, NE does not have an input fields for 'Beitrag'.";
				}
				break;
			default:
				// only if Unterstuetzungsbetrag >= taxPeriodFractionDays * GH_UBP_Abzug
				if (this.input.inUse.isTrue()) {
					final double supportAmount = this.input.supportAmount.getDoubleValue();
					// For example, a fraction of 0.25 and a constant of 8000 give 2000; a
					// supportAmount of 2000 qualifies and 1999 does not.
					final double deductionAmount =
							this.sheet.taxPeriodFractionDays.getDoubleValue() * supportDeduction;
					if (supportAmount >= deductionAmount) {
						supportDeductionWeight = 1.0;
						supportDeductionText = "in use, Unterstuetzungsbetrag mindest. in Höhe des Abzuges";
					}
				}
				break;
		}

		// The weight is 0 or 1, so the amount is either 0 or the full federal constant.
		this.input.supportDeductionB.setDoubleValueOrClear(supportDeductionWeight * supportDeduction,
				this.input.inUse.isTrue());
		this.input.supportDeductionWeightB.setDoubleValueOrClear(supportDeductionWeight,
				this.input.inUse.isTrue());
		this.input.supportDeductionDebugB.setStringOrClear(supportDeductionText, this.input.inUse.isTrue());
	}

	private void applyFullSupportDeduction() {
		final double supportDeduction = NpConstants.getCurrentConstants().get_GH_UBP_Abzug();
		double supportDeductionWeight = 0.0;
		String supportDeductionText = "";
		switch (ModuleCode.fromCode(this.sheet.cantonCode.getValueOrZero())) {
			case NE:
				if (this.input.inUse.isTrue()) {
					supportDeductionWeight = 1;
					supportDeductionText = "in use, NE does not have an input fields for 'Beitrag'.";
				}
				break;
			case NW:
				// deduction only in the federal column
				supportDeductionWeight = 0.0;
				supportDeductionText = "NW: Ziff. 356: Abzug fuer Unterstuetzung nur in Bund-Spalte moeglich";
				break;
			default:
				// only if Unterstuetzungsbetrag >= taxPeriodFractionDays * GH_UBP_Abzug
				if (this.input.inUse.isTrue()) {
					final double supportAmount = this.input.supportAmount.getDoubleValue();
					final double deductionAmount =
							this.sheet.taxPeriodFractionDays.getDoubleValue() * supportDeduction;
					if (supportAmount >= deductionAmount) {
						supportDeductionWeight = 1.0;
						supportDeductionText = "in use, Unterstuetzungsbetrag mindest. in Höhe des Abzuges";
					}
				}
				break;
		}

		// As in the federal column, the amount is 0 or the full current constant.
		this.input.supportDeductionK.setDoubleValueOrClear(supportDeductionWeight * supportDeduction,
				this.input.inUse.isTrue());
		this.input.supportDeductionWeightK.setDoubleValueOrClear(supportDeductionWeight,
				this.input.inUse.isTrue());
		this.input.supportDeductionDebugK.setStringOrClear(supportDeductionText, this.input.inUse.isTrue());
	}

}
