/*
 * Keeps the primary person's private phone in step with two counter values, a prefix and a number.
 * Both counters are listened to, and the text is built once at construction; a change to either
 * rebuilds the whole text.
 */
package com.beltavia.module.NE.tax.data;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import unnamed.ComboValue;
import unnamed.Counter;
import unnamed.BasicTools;
import unnamed.DataTools;

/**
 * Writes the phone's 3-digit area code followed by its number into the primary person's private phone.
 */
class FieldCombiner implements PropertyChangeListener {
	private Counter prefixField;
	private Counter suffixField;
	private ComboValue targetField;
	
	final TaxReferenceForm owner;
	
	
	public FieldCombiner(TaxReferenceForm owner) {
		this.owner = owner;
		this.targetField = owner.getPrimaryPerson().getPhonePrivate();
		this.prefixField = owner.getStatusCode(TextMandataire1.TEL_P_PREFIX);
		this.suffixField = owner.getStatusCode(TextMandataire1.TEL_P_NUMBER);
		this.prefixField.addUpdateListener(this);
		this.suffixField.addUpdateListener(this);
		combine();
	}
	
	private void combine() {
		// Three spaces keep the prefix slot three characters wide when no prefix is set, so the
		// number always starts at the fourth character.
		String value1 = "   ";
		String value2 = "";
		if (!prefixField.isEmpty()) {
			// For example prefix 32 gives "00032", cut to "032"; a prefix of more than three
			// digits keeps only its last three.
			value1 = BasicTools.rightSubstring("000" + DataTools.getIntegerValue(prefixField), 3);
		}
		if (!suffixField.isEmpty()) {
			value2 = String.valueOf(DataTools.getIntegerValue(suffixField));
		}
		// Prefix 32 with number 7531234 gives "0327531234"; with both counters empty the phone
		// becomes three spaces.
		targetField.applyText(value1 + value2);
	}

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		combine();
	}
	
}
