/*
 * Rebuilds the classification number text from three entries whenever any of them changes, padding
 * the two numeric parts to fixed widths.
 */
package com.beltavia.module.NE.tax.data;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import unnamed.BasicTools;

/**
 * combines the classNr1, classNr2 and classNr3 fields into the classification number
 */
class TaxNumberLabelUpdater implements PropertyChangeListener {

		final TaxReferenceForm owner;
		
		public TaxNumberLabelUpdater(TaxReferenceForm owner) {
			this.owner = owner;
			owner.getEntry(TextMandataire1.CLASS_NR1).addUpdateListener(this);
			owner.getEntry(TextMandataire1.CLASS_NR2).addUpdateListener(this);
			owner.getEntry(TextMandataire1.CLASS_NR3).addUpdateListener(this);
			// Runs once at construction so the label is set before any change arrives.
			updateLabel();
		}
		
		private void updateLabel() {
			StringBuffer buffer = new StringBuffer();
			// Both separators are always appended, so empty parts leave blanks in place. For
			// example, classNr1 7, classNr2 "N" and classNr3 123 give "07 N 00123", and an empty
			// classNr1 gives " N 00123".
			buffer.append(owner.getEntry(TextMandataire1.CLASS_NR1).isEmpty() ? "" : BasicTools.rightSubstring("00" + owner.getEntry(TextMandataire1.CLASS_NR1).getIntValue(), 2));
			buffer.append(" ");
			buffer.append(owner.getEntry(TextMandataire1.CLASS_NR2).getDisplayText());
			buffer.append(" ");
			// Only the last five characters are kept after the zeros are added on the left, so 123
			// becomes "00123".
			buffer.append(owner.getEntry(TextMandataire1.CLASS_NR3).isEmpty() ? "" : BasicTools.rightSubstring("00000" + owner.getEntry(TextMandataire1.CLASS_NR3).getIntValue(), 5));
			owner.getClassificationNumber().applyText(buffer.toString());
		}
		
		@Override
		public void propertyChange(PropertyChangeEvent e) {
			updateLabel();
		}
	}
