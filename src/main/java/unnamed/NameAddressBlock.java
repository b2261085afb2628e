/*
 * Rebuilds a seven-line name-and-address block from the taxpayer's separate address fields. The
 * constructor subscribes this object to the model's sync source and to the taxpayer's value field
 * when they exist. onRowsFilled then packs the non-blank fields into consecutive lines and writes
 * them into the NamesAddr7 field group.
 */
package unnamed;

import com.beltavia.app.tool.StringUtils;
import com.beltavia.module.NE.tax.data.TaxReferenceForm;
import com.beltavia.module.NE.tax.data.ValueHolder;

import java.util.logging.Logger;

public class NameAddressBlock extends AddressLinesBuilder {

    private static final Logger logger = Logger.getLogger(NameAddressBlock.class.getName());

    private TaxReferenceForm data;

    public NameAddressBlock(TaxReferenceForm taxReferenceForm) {
        super(taxReferenceForm);
        // Each subscription is skipped when its source is null, so a model without a sync source
        // or value field still constructs.
        if (model.getTaxData().getSyncSource() != null) {
            model.getTaxData().getSyncSource().addListener(this);
        }
        if (taxReferenceForm.getTaxpayerFields().getValueField() != null) {
            taxReferenceForm.getTaxpayerFields().getValueField().addListener(this);
        }
    }

    /**
     * Automatic sync of Address lines.
     */
    @Override
    protected void onRowsFilled() {
        // The cast assumes the inherited model is a TaxReferenceForm; any other type throws
        // ClassCastException here.
        data = (TaxReferenceForm) model;
        ValueHolder taxpayer = data.getTaxpayerFields();
        String addrLines[] = new String[7];
        addrLines = fillAddressLines(addrLines, taxpayer);
        FieldGroup group = taxpayer.getGroup("NamesAddr7");
        BasicTools.applyValues(addrLines, group.getFields(), 7);
    }
    
    private String[] fillAddressLines(String[] addrLines, ValueHolder taxpayer) {
        int seqLine = 0;

        // The first line is always taken, the following ones only when not blank
        addrLines[seqLine++] = DataTools.getStringValue(taxpayer.getLine1Field());
        if (StringUtils.isNotBlank(DataTools.getStringValue(taxpayer.getLine2Field()))) {
            addrLines[seqLine++] = DataTools.getStringValue(taxpayer.getLine2Field());
        }
        if (StringUtils.isNotBlank(DataTools.getStringValue(taxpayer.getLine3Field()))) {
            addrLines[seqLine++] = DataTools.getStringValue(taxpayer.getLine3Field());
        }
        if (StringUtils.isNotBlank(DataTools.getStringValue(taxpayer.getValueField()))) {
            addrLines[seqLine++] = DataTools.getStringValue(taxpayer.getValueField());
        }
        if (StringUtils.isNotBlank(DataTools.getStringValue(taxpayer.getPostcodeField()))) {
            // The postcode uses the field's display text passed through prefixPoBox instead of its
            // string value.
            addrLines[seqLine++] = BasicTools.prefixPoBox(taxpayer.getPostcodeField().getDisplayText());
        }
        if (StringUtils.isNotBlank(DataTools.getStringValue(taxpayer.getLocalityField()))) {
            addrLines[seqLine++] = DataTools.getStringValue(taxpayer.getLocalityField());
        }
        if (StringUtils.isNotBlank(DataTools.getStringValue(taxpayer.getCountryField()))) {
            addrLines[seqLine++] = DataTools.getStringValue(taxpayer.getCountryField());
        }

        FieldGroup group = taxpayer.getGroup("NamesAddr7");
        BasicTools.setValueOrClear(group.getField(0), addrLines[0]);
        BasicTools.setValueOrClear(group.getField(1), addrLines[1]);
        BasicTools.setValueOrClear(group.getField(2), addrLines[2]);
        BasicTools.setValueOrClear(group.getField(3), addrLines[3]);
        BasicTools.setValueOrClear(group.getField(4), addrLines[4]);
        BasicTools.setValueOrClear(group.getField(5), addrLines[5]);
        BasicTools.setValueOrClear(group.getField(6), addrLines[6]);
        return addrLines;
    }
}
