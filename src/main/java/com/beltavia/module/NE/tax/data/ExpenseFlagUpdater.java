/*
 * Keeps two defaults of a foreign building in step with its checkboxes. On any change of cb002,
 * cb003, cb006 or cb007, nr007 is connected to or released from the computed private rental value,
 * and nr012 is connected to or released from the flat maintenance cost. applyFlag acts only when
 * the connection state must change, so repeated passes are harmless, and the constructor runs one
 * pass so the state is right before any event.
 */
package com.beltavia.module.NE.tax.data;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import unnamed.AbstractValue;

class ExpenseFlagUpdater implements PropertyChangeListener {

	final ForeignBuildingAnnex form;

	public ExpenseFlagUpdater(final ForeignBuildingAnnex aForm) {
		form = aForm;
		form.field(NeTaxForm5F.cb006).addUpdateListener(this);
		form.field(NeTaxForm5F.cb007).addUpdateListener(this);
		form.field(NeTaxForm5F.cb002).addUpdateListener(this);
		form.field(NeTaxForm5F.cb003).addUpdateListener(this);
		updateFlags();
	}

	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		updateFlags();
	}

	private void updateFlags() {
		// connected only if neither cb006 nor cb007 is set and cb002 or cb003 is
		final boolean connectBuilding;
		if (form.field(NeTaxForm5F.cb006).isTrue()
				|| form.field(NeTaxForm5F.cb007).isTrue()) {
			connectBuilding = false;
		} else {
			connectBuilding = 
					form.field(NeTaxForm5F.cb002).isTrue()
							|| form.field(NeTaxForm5F.cb003).isTrue();
		}
		applyFlag(form.field(NeTaxForm5F.nr007), form.field(NeTaxForm5F.nrValeurLocativePriveeC), connectBuilding,
				false);

		// nr012 follows the flat maintenance cost unless cb006 is set; when it connects, it is
		// also marked read-only.
		final boolean connectCushion = !form.field(NeTaxForm5F.cb006).isTrue();
		applyFlag(form.field(NeTaxForm5F.nr012), form.field(NeTaxForm5F.nrFraisEntretienForfaitC), connectCushion,
				true);
	}

	/**
	 * The fourth argument only makes a newly connected value read-only; a value that gets
	 * disconnected is always reset and made editable again, whatever that argument says.
	 */
	private void applyFlag(final AbstractValue aValue, final AbstractValue anObject,
			final boolean aFlag, final boolean reset) {
		if (aFlag) {
			if (!aValue.isConnected()) {
				aValue.connectAsDefault(anObject);
				if (reset) {
					aValue.setReadOnlyFlag(true);
				}
			}
		} else {
			if (aValue.isConnected()) {
				aValue.disconnect();
				aValue.reset();
				aValue.setReadOnlyFlag(false);
			}
		}
		// Fired on every pass, even when the connection state did not change, so listeners of the
		// value are refreshed each time.
		aValue.fireUpdated();
	}
}
