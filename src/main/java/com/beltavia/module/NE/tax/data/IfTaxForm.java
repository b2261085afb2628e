/*
 * Form module with tag "IF" whose cantonal section is shown only when the application runs as the
 * cantonal version. onPrepare applies that visibility, and readState applies it again after
 * loading. Bindings come from a new FederalTaxDataMapper on each request.
 */
package com.beltavia.module.NE.tax.data;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.List;
import java.util.logging.Logger;

import unnamed.AppConfig;
import unnamed.Binding;
import unnamed.BindingFactory;
import unnamed.BindingProvider;
import unnamed.DataModelSession;
import unnamed.FormModule;
import unnamed.ScopeView;

public class IfTaxForm extends FormModule implements BindingProvider {
    private static final Logger logger = Logger.getLogger(IfTaxForm.class.getName());

    public IfTaxForm(TaxData taxdata) {
        super(taxdata, (byte) 11);
    }

    @Override
    public String getTag() {
        return "IF";
    }

    @Override
    public void applyActive(boolean flag) {
    }

    @Override
    public void onPrepare() {
        // Visibility follows AppConfig at each call, so calling this again after a read replaces
        // any stored visibility.
        getField(HeaderFormFields.cantonalSection).setVisible(AppConfig.getInstance().isKantonVersion());
    }

    /** The values read carry the visibility of the version that stored them; this version's comes last. */
    @Override
    public void readState(DataInputStream in, boolean viewOnly) throws IOException {
        super.readState(in, viewOnly);
        onPrepare();
    }

    @Override
    public List<Binding> provideBindings(DataModelSession datamodelsession, BindingFactory bindingfactory, ScopeView scopeview) {
        // Each call builds a fresh mapper over the given session and factory and returns its
        // bindings for the scope view.
        return new FederalTaxDataMapper(this, datamodelsession, bindingfactory).createBindings(scopeview);
    }
}
