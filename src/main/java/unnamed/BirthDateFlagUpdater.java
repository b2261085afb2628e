/*
 * Keeps a boolean flag in step with a birth date and a period end: whenever either date changes,
 * the flag is recomputed with TaxRules.isAgeAtLeast, which always gets true as its first argument,
 * and the flag is false whenever a date is missing.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.logging.Logger;

/**
 * Aktualisiert ein Flag anhand von Geburtsdatum und Ende der
 * Veranlagungsperiode.
 */
public class BirthDateFlagUpdater implements PropertyChangeListener {

	private static final Logger logger = Logger.getLogger(TaxPeriodFlagUpdater.class.getName());
	
	private DateValue birthDateField;
	private DateValue taxPeriodEndField;
	private BooleanValue resultFlag;
	private boolean ignoreEmptyEnd;

	public BirthDateFlagUpdater(DateValue birthDateField, DateValue taxPeriodEndField, BooleanValue resultFlag, boolean ignoreEmptyEnd) {
		this.birthDateField = birthDateField;
		this.taxPeriodEndField = taxPeriodEndField;
		this.resultFlag = resultFlag;
		this.ignoreEmptyEnd = ignoreEmptyEnd;
		birthDateField.addUpdateListener(this);
		taxPeriodEndField.addUpdateListener(this);
		// Runs the computation once so the flag is correct before any date changes.
		propertyChange(null);
	}

	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		boolean result = false;
		if (!birthDateField.isEmpty()) {
			if (!taxPeriodEndField.isEmpty()) {
				result = TaxRules.isAgeAtLeast(
						true,
						birthDateField.getDate(),
						taxPeriodEndField.getDate()
					);
			} else if (!ignoreEmptyEnd) {
				// An empty period end with a birth date present leaves the flag false; this
				// warning is skipped when ignoreEmptyEnd is set.
				logger.warning("tax period end value should never be empty. birthDate: " +
						birthDateField + ", taxPeriodEnd: " + taxPeriodEndField);
			}
		}
		resultFlag.setChecked(result);
	}

}
