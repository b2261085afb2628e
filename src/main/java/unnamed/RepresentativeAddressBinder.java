/*
 * Fills seven groups of representative name and address rows from the representative field set.
 * The constructor subscribes to whichever representative fields exist and runs handleChange once;
 * any change to a watched field runs it again. handleChange builds a fresh array per group with
 * the matching fill method, passes it to BasicTools.applyValues, and then calls the onRowsFilled
 * hook. In each fill method the cursor i advances only when setStringAt reports success, so a
 * skipped value lets the next one take its row. For example, if the supplement is not stored, the
 * street number goes into row 1.
 */
package unnamed;

import java.util.logging.Logger;

/**
 * Заполняет зависимые поля строк имени и адреса представителя полноценным представлением.
 */
public class RepresentativeAddressBinder extends AddressChangeHandler {

    private static final Logger logger = Logger.getLogger(RepresentativeAddressBinder.class.getName());

    public RepresentativeAddressBinder(Calculator context) {
        super(context);
        // model comes from AddressChangeHandler. Only non-null fields are subscribed, and dispose
        // removes the same set.
        ExtendedFieldSet fields = model.getRepresentative();
        // listen changes
        if(fields.getRepSalutation() != null)
            fields.getRepSalutation().addUpdateListener(this);

        if(fields.getRepFirm() != null)
            fields.getRepFirm().addUpdateListener(this);
        if(fields.getRepFullName() != null)
            fields.getRepFullName().addUpdateListener(this);
        if(fields.getRepFullNameText() != null)
            fields.getRepFullNameText().addUpdateListener(this);
        if(fields.getRepAddress() != null)
            fields.getRepAddress().addUpdateListener(this);
        if(fields.getRepStreetNumber() != null)
            fields.getRepStreetNumber().addUpdateListener(this);
        if(fields.getRepSupplement() != null)
            fields.getRepSupplement().addUpdateListener(this);
        if(fields.getRepHouseNumber() != null)
            fields.getRepHouseNumber().addUpdateListener(this);
        if(fields.getCountryField() != null)
            fields.getCountryField().addUpdateListener(this);
        if(fields.getRepPoBoxLine() != null)
            fields.getRepPoBoxLine().addUpdateListener(this);
        if (fields.getRepCity() != null) {
            fields.getRepCity().addUpdateListener(this);
        }
        if (fields.getRepPostalCode() != null) {
            fields.getRepPostalCode().addUpdateListener(this);
        }
        if (fields.getRegionField() != null) {
            fields.getRegionField().addUpdateListener(this);
        }
        // Unlike AddressLinesBuilder, an exception from the first fill is ignored without logging.
        // The groups then keep whatever rows they held, and construction still completes.
        try {
            handleChange();
        } catch(Exception ex) {
            // nop
        }
    }

    @Override
    public void dispose() {
        // model is set to null at the end, so only the first call unregisters and later calls do
        // nothing.
        if(model != null) {
            ExtendedFieldSet fields = model.getRepresentative();
            // stop listening
            if(fields.getRepSalutation() != null)
                fields.getRepSalutation().removeUpdateListener(this);
            if(fields.getRepFullName() != null)
                fields.getRepFullName().removeUpdateListener(this);
            if(fields.getRepFirm() != null)
                fields.getRepFirm().removeUpdateListener(this);
            if(fields.getRepFullNameText() != null)
                fields.getRepFullNameText().removeUpdateListener(this);
            if(fields.getRepAddress() != null)
                fields.getRepAddress().removeUpdateListener(this);
            if(fields.getRepStreetNumber() != null)
                fields.getRepStreetNumber().removeUpdateListener(this);
            if(fields.getRepSupplement() != null)
                fields.getRepSupplement().removeUpdateListener(this);
            if(fields.getRepHouseNumber() != null)
                fields.getRepHouseNumber().removeUpdateListener(this);
            if(fields.getCountryField() != null)
                fields.getCountryField().removeUpdateListener(this);
            if(fields.getRepPoBoxLine() != null)
                fields.getRepPoBoxLine().removeUpdateListener(this);
            if (fields.getRepCity() != null)
                fields.getRepCity().removeUpdateListener(this);
            if (fields.getRepPostalCode() != null)
                fields.getRepPostalCode().removeUpdateListener(this);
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
        // Each line pairs a fill method with a group of the same size; RepAddr5A takes the rows
        // from fillRepNameAddr5. Every group is refilled on each change, whichever field changed.
        BasicTools.applyValues(fillRepAddr7(new String[7]), model.getRepresentative().getGroup("RepAddr7").getFields(), 7);
        BasicTools.applyValues(fillRepAddr6(new String[6]), model.getRepresentative().getGroup("RepAddr6").getFields(), 6);
        BasicTools.applyValues(fillRepAddr5(new String[5]), model.getRepresentative().getGroup("RepAddr5").getFields(), 5);
        BasicTools.applyValues(fillRepNameAddr5(new String[5]), model.getRepresentative().getGroup("RepAddr5A").getFields(), 5);

        BasicTools.applyValues(fillRepNameAddr3(new String[3]), model.getRepresentative().getGroup("RepNameAddr3").getFields(), 3);
        BasicTools.applyValues(fillRepNameStreet3(new String[3]), model.getRepresentative().getGroup("RepNameStreet3").getFields(), 3);
        BasicTools.applyValues(fillRepNameAddr4(new String[4]), model.getRepresentative().getGroup("RepNameAddr4").getFields(), 4);
        // Runs after all seven groups are filled. handleChange is final, so subclasses add work
        // only through this hook.
        onRowsFilled();
    }

    /**
     * Hook called after all rows are filled.
     */
    protected void onRowsFilled() {
    }

    /**
     * Five rows: full-name text, street address, house number, the getRepPlzOrt value and country.
     * This is the only layout that uses getRepFullNameText instead of getRepFullName.
     */
    protected String[] fillRepNameAddr5(String[] target) {
        int i = 0;
        ExtendedFieldSet fields = model.getRepresentative();

        if(BasicTools.setStringAt(target, i, DataTools.getStringValue(fields.getRepFullNameText()))) {
                ++i;
        }
        if(BasicTools.setStringAt(target, i, DataTools.getStringValue(fields.getRepAddress()))) {
                ++i;
        }
        if(BasicTools.setStringAt(target, i, DataTools.getStringValue(fields.getRepHouseNumber()))) {
                ++i;
        }
        if(BasicTools.setStringAt(target, i, DataTools.getStringValue(fields.getRepPlzOrt()))) {
                ++i;
        }
        if(BasicTools.setStringAt(target, i, DataTools.getStringValue(fields.getCountryField()))) {
                ++i;
        }
        return target;
    }

    /**
     * Five rows: full name, street address, house number, PO box line and city.
     */
    protected String[] fillRepAddr5(String[] target) {
        int i = 0;
        ExtendedFieldSet fields = model.getRepresentative();

        if(BasicTools.setStringAt(target, i, DataTools.getStringValue(fields.getRepFullName()))) {
                ++i;
        }
        if(BasicTools.setStringAt(target, i, DataTools.getStringValue(fields.getRepAddress()))) {
                ++i;
        }
        if(BasicTools.setStringAt(target, i, DataTools.getStringValue(fields.getRepHouseNumber()))) {
                ++i;
        }
        if(BasicTools.setStringAt(target, i, DataTools.getStringValue(fields.getRepPoBoxLine()))) {
            ++i;
        }
        if(BasicTools.setStringAt(target, i, DataTools.getStringValue(fields.getRepCity()))) {
            ++i;
        }
        return target;
    }

    /**
     * Seven rows: full name, supplement, street number, floor, door, city and postal code, with
     * blank entries moved up.
     */
    protected String[] fillRepAddr7(String[] target) {
        int i = 0;
        ExtendedFieldSet fields = model.getRepresentative();

        if(BasicTools.setStringAt(target, i, DataTools.getStringValue(fields.getRepFullName()))) {
                ++i;
        }
        if(BasicTools.setStringAt(target, i, DataTools.getStringValue(fields.getRepSupplement()))) {
                ++i;
        }
        if(BasicTools.setStringAt(target, i, DataTools.getStringValue(fields.getRepStreetNumber()))) {
                ++i;
        }
        if(BasicTools.setStringAt(target, i, DataTools.getStringValue(fields.getFloorField()))) {
            ++i;
        }
        if(BasicTools.setStringAt(target, i, DataTools.getStringValue(fields.getDoorField()))) {
            ++i;
        }
        if(BasicTools.setStringAt(target, i, DataTools.getStringValue(fields.getRepCity()))) {
            ++i;
        }
        if(BasicTools.setStringAt(target, i, DataTools.getStringValue(fields.getRepPostalCode()))) {
            ++i;
        }
        return target;
    }

    /**
     * Six rows: full name, supplement, street number, then country ahead of city and postal code.
     */
    protected String[] fillRepAddr6(String[] target) {
        int i = 0;
        ExtendedFieldSet fields = model.getRepresentative();

        if(BasicTools.setStringAt(target, i, DataTools.getStringValue(fields.getRepFullName()))) {
                ++i;
        }
        if(BasicTools.setStringAt(target, i, DataTools.getStringValue(fields.getRepSupplement()))) {
                ++i;
        }
        if(BasicTools.setStringAt(target, i, DataTools.getStringValue(fields.getRepStreetNumber()))) {
                ++i;
        }
        if(BasicTools.setStringAt(target, i, DataTools.getStringValue(fields.getCountryField()))) {
                ++i;
        }
        if(BasicTools.setStringAt(target, i, DataTools.getStringValue(fields.getRepCity()))) {
            ++i;
        }
        if(BasicTools.setStringAt(target, i, DataTools.getStringValue(fields.getRepPostalCode()))) {
            ++i;
        }
        return target;
    }

    /**
     * Three rows: full name, street address and house number, with no city line.
     */
    protected String[] fillRepNameStreet3(String[] target) {
        int i = 0;
        ExtendedFieldSet fields = model.getRepresentative();

        if(BasicTools.setStringAt(target, i, DataTools.getStringValue(fields.getRepFullName()))) {
                ++i;
        }
        if(BasicTools.setStringAt(target, i, DataTools.getStringValue(fields.getRepAddress()))) {
                ++i;
        }
        if(BasicTools.setStringAt(target, i, DataTools.getStringValue(fields.getRepHouseNumber()))) {
                ++i;
        }
        return target;
    }

    /**
     * Three rows with no name: supplement, street number and country.
     */
    protected String[] fillRepNameAddr3(String[] target) {
        int i = 0;
        ExtendedFieldSet fields = model.getRepresentative();

        if(BasicTools.setStringAt(target, i, DataTools.getStringValue(fields.getRepSupplement()))) {
                ++i;
        }
        if(BasicTools.setStringAt(target, i, DataTools.getStringValue(fields.getRepStreetNumber()))) {
            ++i;
        }
        if(BasicTools.setStringAt(target, i, DataTools.getStringValue(fields.getCountryField()))) {
            ++i;
        }
        return target;
    }

    /**
     * Four rows: full name, street address, house number and the getRepPlzOrt value.
     */
    protected String[] fillRepNameAddr4(String[] target) {
        int i = 0;
        ExtendedFieldSet fields = model.getRepresentative();

        if(BasicTools.setStringAt(target, i, DataTools.getStringValue(fields.getRepFullName()))) {
            ++i;
        }
        if(BasicTools.setStringAt(target, i, DataTools.getStringValue(fields.getRepAddress()))) {
            ++i;
        }
        if(BasicTools.setStringAt(target, i, DataTools.getStringValue(fields.getRepHouseNumber()))) {
            ++i;
        }
        if(BasicTools.setStringAt(target, i, DataTools.getStringValue(fields.getRepPlzOrt()))) {
            ++i;
        }
        return target;
    }
}
