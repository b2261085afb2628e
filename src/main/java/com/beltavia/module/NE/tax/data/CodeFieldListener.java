/*
 * Watches the IDE number field. A number UidValidator accepts is rewritten in its formatted form,
 * and its plain form is stored in ideNumberPlain. Any other input resets ideNumberPlain.
 */
package com.beltavia.module.NE.tax.data;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import unnamed.ComboValue;
import unnamed.UidValidator;

class CodeFieldListener implements PropertyChangeListener {

	private ComboValue valueField;
	final Annexe060Page owner;

	public CodeFieldListener(Annexe060Page page, ComboValue field) {

		owner = page;
		valueField = field;

		valueField.addLegacyUpdateListener(this);
	}

	@Override
	public void propertyChange(PropertyChangeEvent evt) {

		UidValidator g = new UidValidator(valueField.getDisplayText(), false);

		if (g.isValid()) {
			// Behaviour: Guess the code from the idNumber
			valueField.removeLegacyUpdateListener(this);
			valueField.applyText(g.getFormattedNumber());
			owner.containsValue(MainFormFields.ideNumberPlain).applyText(
					g.getPlainNumber());
			valueField.addLegacyUpdateListener(this);
		} else {
			owner.containsValue(MainFormFields.ideNumberPlain).reset();
		}

	}

}
