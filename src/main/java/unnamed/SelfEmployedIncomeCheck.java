/*
 * Sets the two self-supporting flags on a detail record from its income. Each flag is true only
 * when the income is above that tax level's limit, after the limit is scaled by the tax period day
 * fraction. The constructor registers the day fraction and the income as sources and runs one
 * update straight away.
 */
package unnamed;

import java.util.logging.Logger;

public class SelfEmployedIncomeCheck extends DirtyTracker {
	private static final Logger logger = Logger.getLogger(SelfEmployedIncomeCheck.class.getName());

	private final DetailRecord data;
	private final TaxDeclarationBlock context;

	public SelfEmployedIncomeCheck(final DetailRecord data) {
		super();
		this.data = data;
		this.context = data.getTaxDeclaration();
		
		addSource(this.data.getTaxDeclaration().taxPeriodFractionDays);

		addSource(this.data.einkommen);
		
		runUpdate();
	}

	@Override
	protected void onUpdate() {
		boolean currentIs = false;
		boolean federalIs = false;

		final double currentLimit = this.context.taxPeriodFractionDays.getDoubleValue() * NpConstants.getCurrentConstants().get_EinkommenSelbstaendigerLebensunterhaltLimit();
		final double federalLimit = this.context.taxPeriodFractionDays.getDoubleValue() * NpConstants.getFederalConstants().get_EinkommenSelbstaendigerLebensunterhaltLimit();

		// A limit of zero or below leaves the flag false instead of comparing against it. Example:
		// fraction 0.5 and limit 40000 give 20000, so an income of 25000 sets the flag.
		if (currentLimit > 0) {
			currentIs = this.data.einkommen.getDoubleValueOrZero() > currentLimit;
		}
		
		if (federalLimit > 0) {
			federalIs = this.data.einkommen.getDoubleValueOrZero() > federalLimit;
		}

		this.data.selfSupportingCurrent.setValue(currentIs);
		this.data.selfSupportingFederal.setValue(federalIs);
	}
}
