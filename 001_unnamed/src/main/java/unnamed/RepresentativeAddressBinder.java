package unnamed;

import java.util.logging.Logger;

/**
 * Заполняет зависимые поля строк имени и адреса представителя полноценным представлением.
 */
public class RepresentativeAddressBinder extends AddressChangeHandler {

    private static final Logger logger = Logger.getLogger(RepresentativeAddressBinder.class.getName());

    public RepresentativeAddressBinder(Calculator context) {
        super(context);
        ExtendedFieldSet fields = model.getRepresentativeFields();
        // listen changes
        if(fields.getKindField() != null)
            fields.getKindField().addUpdateListener(this);

        if(fields.getCompanyField() != null)
            fields.getCompanyField().addUpdateListener(this);
        if(fields.getNameField() != null)
            fields.getNameField().addUpdateListener(this);
        if(fields.getDisplayNameField() != null)
            fields.getDisplayNameField().addUpdateListener(this);
        if(fields.getStreetField() != null)
            fields.getStreetField().addUpdateListener(this);
        if(fields.getStreetLineField() != null)
            fields.getStreetLineField().addUpdateListener(this);
        if(fields.getNameLineField() != null)
            fields.getNameLineField().addUpdateListener(this);
        if(fields.getTitleField() != null)
            fields.getTitleField().addUpdateListener(this);
        if(fields.getHouseNumberField() != null)
            fields.getHouseNumberField().addUpdateListener(this);
        if(fields.getCountryField() != null)
            fields.getCountryField().addUpdateListener(this);
        if(fields.getPoBoxField() != null)
            fields.getPoBoxField().addUpdateListener(this);
        if (fields.getCityField() != null) {
            fields.getCityField().addUpdateListener(this);
        }
        if (fields.getPostcodeField() != null) {
            fields.getPostcodeField().addUpdateListener(this);
        }
        if (fields.getRegionField() != null) {
            fields.getRegionField().addUpdateListener(this);
        }
        try {
            handleChange();
        } catch(Exception ex) {
            // nop
        }
    }

    @Override
    public void dispose() {
        if(model != null) {
            ExtendedFieldSet fields = model.getRepresentativeFields();
            // stop listening
            if(fields.getKindField() != null)
                fields.getKindField().removeUpdateListener(this);
            if(fields.getNameField() != null)
                fields.getNameField().removeUpdateListener(this);
            if(fields.getCompanyField() != null)
                fields.getCompanyField().removeUpdateListener(this);
            if(fields.getDisplayNameField() != null)
                fields.getDisplayNameField().removeUpdateListener(this);
            if(fields.getStreetField() != null)
                fields.getStreetField().removeUpdateListener(this);
            if(fields.getStreetLineField() != null)
                fields.getStreetLineField().removeUpdateListener(this);
            if(fields.getNameLineField() != null)
                fields.getNameLineField().removeUpdateListener(this);
            if(fields.getTitleField() != null)
                fields.getTitleField().removeUpdateListener(this);
            if(fields.getHouseNumberField() != null)
                fields.getHouseNumberField().removeUpdateListener(this);
            if(fields.getCountryField() != null)
                fields.getCountryField().removeUpdateListener(this);
            if(fields.getPoBoxField() != null)
                fields.getPoBoxField().removeUpdateListener(this);
            if (fields.getCityField() != null)
                fields.getCityField().removeUpdateListener(this);
            if (fields.getPostcodeField() != null)
                fields.getPostcodeField().removeUpdateListener(this);
            if (fields.getRegionField() != null)
                fields.getRegionField().removeUpdateListener(this);

            model = null;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void handleChange() {
        BasicTools.applyValues(fillRepAddr7(new String[7]), model.getRepresentativeFields().getGroup("RepAddr7").getFields(), 7);
        BasicTools.applyValues(fillRepAddr6(new String[6]), model.getRepresentativeFields().getGroup("RepAddr6").getFields(), 6);
        BasicTools.applyValues(fillRepAddr5(new String[5]), model.getRepresentativeFields().getGroup("RepAddr5").getFields(), 5);
        BasicTools.applyValues(fillRepNameAddr5(new String[5]), model.getRepresentativeFields().getGroup("RepAddr5A").getFields(), 5);

        BasicTools.applyValues(fillRepNameAddr3(new String[3]), model.getRepresentativeFields().getGroup("RepNameAddr3").getFields(), 3);
        BasicTools.applyValues(fillRepNameStreet3(new String[3]), model.getRepresentativeFields().getGroup("RepNameStreet3").getFields(), 3);
        BasicTools.applyValues(fillRepNameAddr4(new String[4]), model.getRepresentativeFields().getGroup("RepNameAddr4").getFields(), 4);
        onRowsFilled();
    }

    /**
     * Hook called after all rows are filled.
     */
    protected void onRowsFilled() {
    }

    protected String[] fillRepNameAddr5(String[] target) {
        int i = 0;
        ExtendedFieldSet fields = model.getRepresentativeFields();

        if(BasicTools.setStringAt(target, i, DataTools.getStringValue(fields.getDisplayNameField()))) {
                ++i;
        }
        if(BasicTools.setStringAt(target, i, DataTools.getStringValue(fields.getStreetField()))) {
                ++i;
        }
        if(BasicTools.setStringAt(target, i, DataTools.getStringValue(fields.getHouseNumberField()))) {
                ++i;
        }
        if(BasicTools.setStringAt(target, i, DataTools.getStringValue(fields.getCityLineField()))) {
                ++i;
        }
        if(BasicTools.setStringAt(target, i, DataTools.getStringValue(fields.getCountryField()))) {
                ++i;
        }
        return target;
    }

    protected String[] fillRepAddr5(String[] target) {
        int i = 0;
        ExtendedFieldSet fields = model.getRepresentativeFields();

        if(BasicTools.setStringAt(target, i, DataTools.getStringValue(fields.getNameField()))) {
                ++i;
        }
        if(BasicTools.setStringAt(target, i, DataTools.getStringValue(fields.getStreetField()))) {
                ++i;
        }
        if(BasicTools.setStringAt(target, i, DataTools.getStringValue(fields.getHouseNumberField()))) {
                ++i;
        }
        if(BasicTools.setStringAt(target, i, DataTools.getStringValue(fields.getPoBoxField()))) {
            ++i;
        }
        if(BasicTools.setStringAt(target, i, DataTools.getStringValue(fields.getCityField()))) {
            ++i;
        }
        return target;
    }

    protected String[] fillRepAddr7(String[] target) {
        int i = 0;
        ExtendedFieldSet fields = model.getRepresentativeFields();

        if(BasicTools.setStringAt(target, i, DataTools.getStringValue(fields.getNameField()))) {
                ++i;
        }
        if(BasicTools.setStringAt(target, i, DataTools.getStringValue(fields.getOrganisationField()))) {
                ++i;
        }
        if(BasicTools.setStringAt(target, i, DataTools.getStringValue(fields.getHouseNumberField()))) {
                ++i;
        }
        if(BasicTools.setStringAt(target, i, DataTools.getStringValue(fields.getFloorField()))) {
            ++i;
        }
        if(BasicTools.setStringAt(target, i, DataTools.getStringValue(fields.getDoorField()))) {
            ++i;
        }
        if(BasicTools.setStringAt(target, i, DataTools.getStringValue(fields.getCityField()))) {
            ++i;
        }
        if(BasicTools.setStringAt(target, i, DataTools.getStringValue(fields.getPostcodeField()))) {
            ++i;
        }
        return target;
    }

    protected String[] fillRepAddr6(String[] target) {
        int i = 0;
        ExtendedFieldSet fields = model.getRepresentativeFields();

        if(BasicTools.setStringAt(target, i, DataTools.getStringValue(fields.getNameField()))) {
                ++i;
        }
        if(BasicTools.setStringAt(target, i, DataTools.getStringValue(fields.getOrganisationField()))) {
                ++i;
        }
        if(BasicTools.setStringAt(target, i, DataTools.getStringValue(fields.getHouseNumberField()))) {
                ++i;
        }
        if(BasicTools.setStringAt(target, i, DataTools.getStringValue(fields.getCountryField()))) {
                ++i;
        }
        if(BasicTools.setStringAt(target, i, DataTools.getStringValue(fields.getCityField()))) {
            ++i;
        }
        if(BasicTools.setStringAt(target, i, DataTools.getStringValue(fields.getPostcodeField()))) {
            ++i;
        }
        return target;
    }

    protected String[] fillRepNameStreet3(String[] target) {
        int i = 0;
        ExtendedFieldSet fields = model.getRepresentativeFields();

        if(BasicTools.setStringAt(target, i, DataTools.getStringValue(fields.getNameLineField()))) {
                ++i;
        }
        if(BasicTools.setStringAt(target, i, DataTools.getStringValue(fields.getStreetLineField()))) {
                ++i;
        }
        if(BasicTools.setStringAt(target, i, DataTools.getStringValue(fields.getHouseNumberField()))) {
                ++i;
        }
        return target;
    }

    protected String[] fillRepNameAddr3(String[] target) {
        int i = 0;
        ExtendedFieldSet fields = model.getRepresentativeFields();

        if(BasicTools.setStringAt(target, i, DataTools.getStringValue(fields.getOrganisationField()))) {
                ++i;
        }
        if(BasicTools.setStringAt(target, i, DataTools.getStringValue(fields.getHouseNumberField()))) {
            ++i;
        }
        if(BasicTools.setStringAt(target, i, DataTools.getStringValue(fields.getCountryField()))) {
            ++i;
        }
        return target;
    }

    protected String[] fillRepNameAddr4(String[] target) {
        int i = 0;
        ExtendedFieldSet fields = model.getRepresentativeFields();

        if(BasicTools.setStringAt(target, i, DataTools.getStringValue(fields.getNameField()))) {
            ++i;
        }
        if(BasicTools.setStringAt(target, i, DataTools.getStringValue(fields.getStreetField()))) {
            ++i;
        }
        if(BasicTools.setStringAt(target, i, DataTools.getStringValue(fields.getHouseNumberField()))) {
            ++i;
        }
        if(BasicTools.setStringAt(target, i, DataTools.getStringValue(fields.getCityLineField()))) {
            ++i;
        }
        return target;
    }
}
