/*
 * Sets a person's parentTariffWeightB to 1, with a reason text, only when supportDeductionB is
 * positive and the person is in the household; otherwise it sets 0. Both outputs take inUse as
 * their condition.
 */
package unnamed;

import java.util.logging.Logger;

public class SupportDeductionFlagCalculator extends DirtyTracker {

	private static final Logger LOG = Logger.getLogger(SupportDeductionFlagCalculator.class.getName());

	private final PersonRecord input;

	private final TaxDeclarationBlock sheet;

	public SupportDeductionFlagCalculator(final PersonRecord input) {
		super();
		this.input = input;
		this.sheet = this.input.getSheet();
		this.addSource(this.input);
		this.runUpdate();
	}

	@Override
	protected void onUpdate() {
		double value = 0.0;
		String text = "Nein, da kein Unterstützungsabzug";
		// Reads the amount that SupportDeductionTotalCalculator writes, which is why PersonRecord
		// constructs that calculator first.
		if (this.input.supportDeductionB.getDoubleValue() > 0) {
			if (this.input.inHousehold.isTrue()) {
				value = 1.0;
				text = "Ja, qualifiziert für Unterstützungsabzug UND im Haushalt";
			}
		}

		this.input.parentTariffDebugB.setStringOrClear(text, this.input.inUse.isTrue());
		this.input.parentTariffWeightB.setDoubleValueOrClear(value, this.input.inUse.isTrue());
	}

}
