/*
 * Derives two class fields from the NAME_ST and STEUERGEMEINDE_ORT values: the municipality's
 * number goes into CLASS_NR1 and the first letter of the NAME_ST text into CLASS_NR2. Both sources
 * are listened to, and the fields are derived once at construction.
 */
package com.beltavia.module.NE.tax.data;

import com.beltavia.tax.data.IVGemeinde;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import unnamed.ComboValue;

class GemeindeSync implements PropertyChangeListener {
	
	private ComboValue cantonField;
	private ComboValue gemeindeField;

	final TaxReferenceForm owner;

	public GemeindeSync(TaxReferenceForm form) {
		this.owner = form;
		cantonField = owner.getField(TextMandataire1.NAME_ST);
		gemeindeField = owner.getField(TextMandataire1.STEUERGEMEINDE_ORT);
		cantonField.addUpdateListener(this);
		gemeindeField.addUpdateListener(this);
		update();
	}
	
	private void update() {
		// The municipality's data must be an IVGemeinde or null, or the cast throws
		// ClassCastException.
		IVGemeinde gemeinde = (IVGemeinde)gemeindeField.getData();
		// Without a municipality object CLASS_NR1 is left as it was, not cleared; the same holds
		// for CLASS_NR2 when the text is empty.
		if (gemeinde!=null) {
			owner.getField(TextMandataire1.CLASS_NR1).setInt(gemeinde.getGemeindeNr());
		}
		// the first letter of the text, upper case
		if (cantonField.getDisplayText()!=null && !"".equals(cantonField.getDisplayText()))  {
			owner.getField(TextMandataire1.CLASS_NR2).applyText(cantonField.getDisplayText().substring(0 , 1).toUpperCase());
		}
	}

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		update();		
	}
	

}
