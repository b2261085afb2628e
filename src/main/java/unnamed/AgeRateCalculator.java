/*
 * Keeps an amount field in step with a birth date and a gender flag: the amount is computed once
 * at construction and again on each change event from either field.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.logging.Logger;

public class AgeRateCalculator implements PropertyChangeListener {

	private static final Logger logger = Logger.getLogger(AgeRateCalculator.class.getName());

	private final BooleanValue maleFlag;
	private final DateValue birthDateField;
	private final FractionValue amountField;

	public AgeRateCalculator(BooleanValue maleFlag, DateValue birthDateField, FractionValue amountField) {
		super();
		this.maleFlag = maleFlag;
		this.birthDateField = birthDateField;
		this.amountField = amountField;
		// The amount is computed before listeners attach, so it is set as soon as construction
		// ends.
		recalculate();
		registerListeners();
	}

	private void registerListeners() {
		maleFlag.addUpdateListener(this);
		birthDateField.addUpdateListener(this);
	}

	private void recalculate() {
		if (birthDateField.isEmpty()) {
			amountField.reset();
			return;
		}
		
		// Age is the tax year minus the birth year only, ignoring day and month.
		int age = AppConfig.getInstance().getTaxYear() - birthDateField.getYear();
		Double rate = null;
		
		// Bands are 25–34, 35–44, 45–54, and 55 up to 65 when the flag is true or 64 otherwise;
		// age 60 with the flag false gives rate 9.0.
		if (age >= 25 && age <= 34) {
			rate = 3.5;
		} else if (age >= 35 && age <= 44) {
			rate = 5.0;
		} else if (age >= 45 && age <= 54) {
			rate = 7.5;
		} else if (age >= 55 && age <= (maleFlag.getBooleanValue() ? 65 : 64)) {
			rate = 9.0;
		}

		// An age outside every band, such as 20 or 70, clears the amount.
		if (rate == null) {
			amountField.reset();
		} else {
			// Example: at rate 5.0 the amount is 23034.375 - 175.5 = 22858.875.
			double amount = 23034.375 - (3510d * rate / 100d);
			amountField.setAmount(amount);
		}
	}

	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		recalculate();
	}

}
