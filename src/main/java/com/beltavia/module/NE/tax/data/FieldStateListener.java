/*
 * Keeps three choice boxes on the dependents page consistent with the partner status and the
 * opt-out box. The constructor reads the three fields, listens to the partner flag and the opt-out
 * box, and applies the rules once.
 */
package com.beltavia.module.NE.tax.data;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import unnamed.BooleanValue;

class FieldStateListener implements PropertyChangeListener {
	final DependentsPage owner;
	public BooleanValue primaryField;
	public BooleanValue secondaryField;
	public BooleanValue tertiaryField;

	public FieldStateListener(DependentsPage dependentsPage) {
		owner = dependentsPage;
		{
			primaryField = owner.getField(TaxDataFields.primaryChoice);
			secondaryField = owner.getField(TaxDataFields.secondaryChoice);
			tertiaryField = owner.getField(TaxDataFields.tertiaryChoice);
		}
		owner.taxData.linkCommonFields().getHasPartner().addListener(this);
		owner.getField(TaxDataFields.zvaOptOut).addListener(this);
		propertyChange(null);
	}

	@Override
	public void propertyChange(PropertyChangeEvent e) {
		// Partner status is read through isPartnered, while the listener is registered on
		// getHasPartner.
		boolean enabled = owner.taxData.linkCommonFields().isPartnered();
		boolean hasZva = !owner.getField(TaxDataFields.zvaOptOut).isChecked();
		{
			{
				tertiaryField.setEditable(false);
				// With a partner, the first two boxes are disabled and the second is editable; the
				// third is never editable.
				primaryField.setEnabled(!enabled);
				secondaryField.setEnabled(!enabled);
				secondaryField.setEditable(enabled);

				// Without a partner, all three boxes are cleared and then only one is set: the
				// first when not opted out, the third when opted out. With a partner, the boxes
				// keep their values.
				if (!enabled && hasZva) {
					primaryField.clear();
					secondaryField.clear();
					tertiaryField.clear();
					primaryField.setChecked(true);
				}
				if (!enabled && !hasZva) {
					primaryField.clear();
					secondaryField.clear();
					tertiaryField.clear();
					tertiaryField.setChecked(true);
				}
			}
		}
	}
}
