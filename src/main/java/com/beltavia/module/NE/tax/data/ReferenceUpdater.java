/*
 * Rebuilds the form's reference number from two input fields, once at construction and again
 * whenever either changes. The text is stored with spaces, copied without whitespace into a second
 * value, and only then is splitReferenceNr called, so the split sees the fresh text.
 */
package com.beltavia.module.NE.tax.data;

import com.beltavia.app.tool.StringUtils;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class ReferenceUpdater implements PropertyChangeListener {
	
	final TaxReferenceForm owner;

	public ReferenceUpdater(TaxReferenceForm owner) {
		this.owner = owner;
		owner.getField(TextMandataire1.REF_NR_INPUT_1).addUpdateListener(this);
		owner.getField(TextMandataire1.REF_NR_INPUT_2).addUpdateListener(this);
		updateReference();
	}
	
	@Override
	public void propertyChange(PropertyChangeEvent e) {
		updateReference();
	}

	private void updateReference() {
		StringBuffer result = new StringBuffer();
		result.append("2014" + " / ");
		// Inputs "123" and "45" give "2014 / 00123 / 45", and then "2014/00123/45" without
		// whitespace.
		result.append("00" + owner.getField(TextMandataire1.REF_NR_INPUT_1).getDisplayText());
		result.append(" / ");
		result.append(owner.getField(TextMandataire1.REF_NR_INPUT_2).getDisplayText());
		owner.getReferenceNrWithWhitespace().applyText(result.toString());
		// Reads back the value written just above, so it must follow that write.
		owner.getReferenceNrWithoutWhitespace().applyText(StringUtils.removeWhitespace(owner.getReferenceNrWithWhitespace().getDisplayText()));
		owner.splitReferenceNr();
	}

}
