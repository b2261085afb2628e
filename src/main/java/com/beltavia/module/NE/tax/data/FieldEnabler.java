/*
 * Enables or disables linked values on an OutsideCantonAnnex5Page from the property-kind and usage
 * boxes. Every change to those four boxes re-runs update, which passes each target value, its
 * source model and a flag to applyState, and the constructor runs it once for the initial state.
 */
package com.beltavia.module.NE.tax.data;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import unnamed.AbstractValue;

class FieldEnabler implements PropertyChangeListener {
    final OutsideCantonAnnex5Page owner;

    public FieldEnabler(OutsideCantonAnnex5Page owner) {
        this.owner = owner;
        owner.field(PrivatePropertyKeys2.KIND_BUILDING_LAND).addListener(this);
        owner.field(PrivatePropertyKeys2.KIND_AGRICULTURAL).addListener(this);
        owner.field(PrivatePropertyKeys2.USAGE_OWN).addListener(this);
        owner.field(PrivatePropertyKeys2.USAGE_RENTED).addListener(this);
        update();
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        update();
    }

    private void update() {
        boolean enabled = true;
        // Building land, agricultural land, or no usage chosen all disable the land value tax.
        if (this.owner.field(PrivatePropertyKeys2.KIND_BUILDING_LAND).isChecked() || this.owner.field(PrivatePropertyKeys2.KIND_AGRICULTURAL).isChecked() || (!this.owner.field(PrivatePropertyKeys2.USAGE_OWN).isChecked() && !this.owner.field(PrivatePropertyKeys2.USAGE_RENTED).isChecked())) {
            enabled = false;
        }
        applyState(this.owner.field(PrivatePropertyKeys2.LAND_VALUE_TAX), this.owner.field(PrivatePropertyKeys2.COMPUTED_TAX), enabled, false);
        // The maintenance deduction follows the flat deduction and is locked against editing,
        // except for building land.
        applyState(this.owner.field(PrivatePropertyKeys2.MAINTENANCE_DEDUCTION), this.owner.field(PrivatePropertyKeys2.FLAT_DEDUCTION), !this.owner.field(PrivatePropertyKeys2.KIND_BUILDING_LAND).isChecked(), true);
    }

    /** Links the value to its model while enabled, otherwise unlinks and clears it. */
    private void applyState(AbstractValue value, AbstractValue model, boolean enabled, boolean updatePrivileges) {
        // Linking only when not yet linked keeps repeated events from relinking or relocking a
        // value.
        if (enabled) {
            if (!value.isLinked()) {
                value.linkTo(model);
                if (updatePrivileges) {
                    value.setLocked(true);
                }
            }
        } else if (value.isLinked()) {
            value.unlink();
            value.clear();
            value.setLocked(false);
        }
        value.refresh(false);
    }
}
