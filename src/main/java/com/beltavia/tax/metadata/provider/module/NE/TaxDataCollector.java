package com.beltavia.tax.metadata.provider.module.NE;

import com.beltavia.module.NE.tax.data.TaxData;

import unnamed.BarcodeUtils;
import unnamed.AbstractTaxData;
import unnamed.ValueEncoder;

/**
 * Collects the NE tax data for TaxApplication.performAction(72). TaxDataFactory loads this class by
 * name; it hands on the same payload that TaxData.rebuildBarcodes puts into the barcode of the printed
 * declaration. A model that is not the NE tax data gives null.
 */
public class TaxDataCollector implements ValueEncoder {

    public byte[] encode(AbstractTaxData model, Object value) {
        if (!(model instanceof TaxData)) {
            return null;
        }
        return BarcodeUtils.buildPayload(((TaxData) model).describe(), "P", "1");
    }
}
