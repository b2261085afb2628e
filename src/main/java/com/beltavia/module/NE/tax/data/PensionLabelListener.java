/*
 * Keeps a ComboValue's text in step with a BooleanValue: the text is set once before the listener
 * registers for updates, and every property change rewrites it, using the second-pillar wording
 * when the value is selected and "La" otherwise.
 */
package com.beltavia.module.NE.tax.data;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import unnamed.BooleanValue;
import unnamed.ComboValue;

class PensionLabelListener implements PropertyChangeListener
{
    private ComboValue text;
    private BooleanValue model;
    private final Annexe020Data owner;

    public PensionLabelListener(Annexe020Data data, BooleanValue value)
    {
        this.owner = data;
        model = value;
        text = new ComboValue();
        refreshText();
        this.model.addUpdateListener(this);
    }

    private void refreshText()
    {
        text.applyText(this.model.isSelected() ? "Si assuré sous le régime du 2e pilier, la" : "La");
    }

    public ComboValue getText()
    {
        return text;
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt)
    {
        refreshText();
    }
}
