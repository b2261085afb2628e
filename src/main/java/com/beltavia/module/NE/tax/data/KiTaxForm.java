/*
 * One child's entry form, created by KiHTaxForm.getEntry for each entry of its child list;
 * KiHTaxForm joins its name, birth date, school and end date fields to the matching row cells.
 * Preparing the form passes TRUE to the include-child field. Lifecycle setup registers input
 * checks on the child and support data, and bindings come from a new BindingSetup.
 */
package com.beltavia.module.NE.tax.data;

import java.util.List;
import java.util.logging.Logger;

import unnamed.AbstractTaxData;
import unnamed.AbstractTaxInputRow;
import unnamed.Binding;
import unnamed.BindingFactory;
import unnamed.BindingProvider;
import unnamed.DataModelSession;
import unnamed.ScopeView;
import unnamed.ValidationChecks;

public class KiTaxForm
        extends AbstractTaxInputRow
        implements BindingProvider {

    private static final Logger logger = Logger.getLogger(KiTaxForm.class.getName());
    private TaxData data;


    public KiTaxForm(AbstractTaxData parent) {
        super(parent, (byte) -2);
        // The parent must be a TaxData, otherwise the cast throws ClassCastException.
        data = (TaxData) parent;
    }

    @Override
    public String getTag() {
        return "KI";
    }

    @Override
    public void onPrepare() {
        getField(ChildSupportFormFields.includeChild).onValueSet(Boolean.TRUE);
    }

    @Override
    public void applyActive(boolean flag) {
    }

    @Override
    public void clearCache() {
    }

    @Override
    public void applyLifecycle(ValidationChecks validationchecks) {
        // Both groups are checked for input, the child data first.
        validationchecks.addInputCheck(ChildSupportFormFields.childData);
        validationchecks.addInputCheck(ChildSupportFormFields.supportData);
    }

    @Override
    public List<Binding> provideBindings(DataModelSession datamodelsession, BindingFactory bindingfactory, ScopeView scopeview) {
        // The form passes itself as both of the first two arguments to BindingSetup.
        return (new BindingSetup(this, this, datamodelsession, bindingfactory)).createBindings(scopeview);
    }

}
