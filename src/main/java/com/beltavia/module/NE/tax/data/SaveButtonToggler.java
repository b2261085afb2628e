/*
 * Drives the save button's enabled state from the agent type and four representative values (last
 * name, address, postal code, city). All five are listened to, and the state is set once at
 * construction.
 */
package com.beltavia.module.NE.tax.data;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import unnamed.ExtendedFieldSet;

class SaveButtonToggler implements PropertyChangeListener {
		
		final TaxReferenceForm owner;

		public SaveButtonToggler(TaxReferenceForm owner) {
			super();
			this.owner = owner;
			ExtendedFieldSet fields = owner.getFieldSet();
			// agent type
			fields.getAgentType().addUpdateListener(this);
			fields.getRepLastName().addUpdateListener(this);
			fields.getRepAddress().addUpdateListener(this);
			fields.getRepPostalCode().addUpdateListener(this);
			fields.getRepCity().addUpdateListener(this);
			update();
		}

		@Override
		public void propertyChange(PropertyChangeEvent event) {
			update();
		}
		
		private void update() {
			ExtendedFieldSet fields = owner.getFieldSet();
			// enable button if the agent type is empty and one of R, S, V, X is empty
			boolean enable = fields.getAgentType().isEmpty()
					&& (fields.getRepLastName().isEmpty() || fields.getRepAddress().isEmpty() || fields.getRepPostalCode().isEmpty() || fields.getRepCity().isEmpty());
			if (enable) {
				// The button is cleared each time the condition holds, so any value it holds is
				// dropped on every such update.
				owner.getSaveButton().clear();
				owner.getSaveButton().setEnabled(true);
			} else {
				owner.getSaveButton().setEnabled(false);
			}
		}
	}
