/*
 * Page module tagged "CD" that, each time its cache is cleared, links the shared full-name and
 * signature fields to its own two fields; it passes validation unconditionally and ignores
 * activation changes.
 */
package com.beltavia.module.NE.tax.data;

import java.util.logging.Logger;

import unnamed.FormModule;

public class FormCDPage extends FormModule {

    private static final Logger logger = Logger.getLogger(FormCDPage.class.getName());

    public FormCDPage(TaxData data) {
        super(data, (byte) 48);
    }

    @Override
    public String getTag() {
        return "CD";
    }

    @Override
    public void applyActive(boolean b) {

    }

    /**
     * Re-links the full name and signature of the shared fields to this page.
     */
    @Override
    public void clearCache() {
        // The common fields are fetched through the form cast to TaxData, unlike the other pages,
        // which keep a TaxData field.
        TaxReferenceForm commonFields = ((TaxData) getForm()).linkCommonFields();


        // The complete name from the taxpayer fields is linked, not the separate name and
        // first-name fields.
        commonFields.linkField(commonFields.getTaxpayerFields().getCompleteName(), getField(FormCDKeys.fullName));
        commonFields.linkField(commonFields.getSignatureField(), getField(FormCDKeys.signature));
    }

    /**
     * Always valid.
     */
    @Override
    public boolean isValid() {
        return true;
    }
}
