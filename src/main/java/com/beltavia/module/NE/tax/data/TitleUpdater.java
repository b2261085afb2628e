/*
 * Keeps the barcode page's title field equal to the taxpayer title of the common fields, copying
 * its text at construction and on each change of that title field.
 */
package com.beltavia.module.NE.tax.data;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Updates title
 */
class TitleUpdater implements PropertyChangeListener {

    final FormBCPage page;

    public TitleUpdater(FormBCPage formPage) {
        this.page = formPage;

        formPage.taxData.linkCommonFields().getTaxpayerFields().getTitleField().addListener(this);
        refreshTitle();
    }

    @Override
    public void propertyChange(PropertyChangeEvent event) {
        refreshTitle();
    }

    private void refreshTitle() {
        String title = page.taxData.linkCommonFields().getTaxpayerFields().getTitleField().getText();
        page.getField(TaxBcFields.title).setText(title);
    }
}
