package com.beltavia.module.NE.tax.data;

import unnamed.OptionField;

/**
 * The fields of the "CD" sheet (TaxCdFields) that FormCDPage links to the shared data, under the
 * names the page uses: the full name in Tx000 and the signature in Tx001.
 */
final class FormCDKeys {
    static final OptionField fullName = TaxCdFields.text000;
    static final OptionField signature = TaxCdFields.text001;

    private FormCDKeys() {
    }
}
