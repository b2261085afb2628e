/*
 * For the entries without a canton preset, sets the canton field to "NE" whenever the municipality
 * field holds a name the registry finds as a VGemeinde. It checks once at construction and again
 * on every update of the municipality field.
 */
package com.beltavia.module.NE.tax.data;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import unnamed.ComboValue;
import unnamed.BasicTools;
import unnamed.MunicipalityRegistry;

class CantonSelectionListener implements PropertyChangeListener {

	private ComboValue cantonField;
	private ComboValue cantonListField;

	final Annexe060Page owner;

	public CantonSelectionListener(Annexe060Page form) {

		owner = form;

		cantonField = owner.containsValue(MainFormFields.municipality);
		cantonListField = owner.containsValue(MainFormFields.canton);

		cantonField.addUpdateListener(this);

		updateCanton();
	}

	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		updateCanton();
	}

	private void updateCanton() {

		// An empty municipality, or a name the registry does not find, leaves the canton as it is.
		if (BasicTools.hasValue(cantonField) && MunicipalityRegistry.getInstance()
				.findVGemeindeByName(cantonField.getDisplayText()) != null) {
			cantonListField.setItemIndex(-1);
			cantonListField.applyText("NE");
		}
	}

}
