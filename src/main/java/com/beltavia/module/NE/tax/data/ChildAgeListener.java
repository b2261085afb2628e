package com.beltavia.module.NE.tax.data;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import com.beltavia.app.tool.MessageBox;

import unnamed.AppConfig;
import unnamed.DataTools;
import unnamed.DateValue;

/**
 * Clears a child birth date when the child is younger than the limit in the tax year, then shows a
 * message.
 */
class ChildAgeListener implements PropertyChangeListener {
    private DateValue target;

    private int ageLimit;

    private String message;

    final DependentsPage owner;

    /**
     * Construct a listener that will validate the age of a child and reset
     * the entered date if the age is lower than the age limit.
     * 
     * @param module
     *            the module in which the field is located that is validated
     * @param field
     *            the field for which the listener is registered
     * @param ageLimit
     *            the age limit
     */
    public ChildAgeListener(DependentsPage module, DateValue field, int ageLimit) {
        owner = module;
        target = field;
        this.ageLimit = ageLimit;

        // The year placed in the message is the tax year minus the limit. For example, tax year Y
        // with limit 18 gives Y-18.
        int upTo = AppConfig.getInstance().getTaxYear() - this.ageLimit;
        message = unnamed.Messages.getString("TaxData", "ChildAgeNoAdult").replaceAll("XXXX",
                String.valueOf(upTo));

        target.addUpdateListener(this);
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        // An empty date is not checked, nor one read with a stored declaration.
        if (target.isEmpty() || owner.getData().isReading()) {
            return;
        }

        // Only the years are compared, not month or day. For example, a tax year 18 years after
        // the birth year passes with a limit of 18.
        if (AppConfig.getInstance().getTaxYear() - DataTools.getYear(target) < ageLimit) {
            // The listener is removed while reset runs, so the reset does not call this method
            // again. It is added back right after.
            target.removeUpdateListener(this);
            target.reset();
            target.addUpdateListener(this);

            MessageBox.showMessage(message);
        }
    }
}
