/*
 * Keeps a boolean flag equal to TaxRules.isAgeAtLeast for the gender flag, birth date and period
 * end, recomputing when any of the three changes.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.logging.Logger;

/**
 * Aktualisiert ein Flag anhand von Geschlecht, Geburtsdatum und Ende der
 * Veranlagungsperiode.
 */
public class TaxPeriodFlagUpdater implements PropertyChangeListener {

	private static final Logger logger = Logger.getLogger(TaxPeriodFlagUpdater.class.getName());
	
	private BooleanValue maleFlag;
	private DateValue birthDateField;
	private DateValue taxPeriodEndField;
	private BooleanValue resultFlag;
	private boolean ignoreEmptyEnd;

	public TaxPeriodFlagUpdater(BooleanValue maleFlag, DateValue birthDateField, DateValue taxPeriodEndField, BooleanValue resultFlag, boolean ignoreEmptyEnd) {
		this.maleFlag = maleFlag;
		this.birthDateField = birthDateField;
		this.taxPeriodEndField = taxPeriodEndField;
		this.resultFlag = resultFlag;
		this.ignoreEmptyEnd = ignoreEmptyEnd;
		maleFlag.addUpdateListener(this);
		birthDateField.addUpdateListener(this);
		taxPeriodEndField.addUpdateListener(this);
		// Runs once so the flag is valid before the first change.
		propertyChange(null);
	}

	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		// Starts false: an empty birth date leaves it false silently, and an empty period end
		// leaves it false and logs a warning unless ignoreEmptyEnd is true.
		boolean result = false;
		if (!birthDateField.isEmpty()) {
			if (!taxPeriodEndField.isEmpty()) {
				result = TaxRules.isAgeAtLeast(
						maleFlag.getBooleanValue(),
						birthDateField.getDate(),
						taxPeriodEndField.getDate()
					);
			} else if (!ignoreEmptyEnd) {
				logger.warning("tax period end value should never be empty. male: " +
						maleFlag + ", birthDate: " + birthDateField + ", taxPeriodEnd: " + taxPeriodEndField);
			}
		}
		resultFlag.setChecked(result);
	}

}
