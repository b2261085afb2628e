/*
 * Fills eight groups of address-label rows from the shared address fields, each group a different
 * layout of title, names, street, PO box, city and country. The constructor subscribes to
 * whichever person and address fields exist, then runs handleChange once, and every later change
 * runs it again. handleChange calls one fill method per group on a fresh array of that group's
 * size, passes the result to BasicTools.applyValues, and then calls the onRowsFilled hook. Each
 * fill method keeps a cursor i for the next row and advances it only when setStringAt reports
 * success, so the next value is written at the same index instead of leaving a gap.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Заполняет группы строк адреса (имена и адрес)
 * для всех вариантов раскладки.
 * Для удобства все строки хранятся в массивах.
 */
public class AddressLinesBuilder extends AddressChangeHandler {

    private static final Logger logger = Logger.getLogger(AddressLinesBuilder.class.getName());

    /**
     * model is the Calculator kept by AddressChangeHandler. Every getter result is checked for
     * null, so fields the form does not have are simply not watched.
     */
    public AddressLinesBuilder(Calculator context) {
        super(context);

        FieldSet fields = context.getAddressFields();
        // listen changes
        if(model.getPrimaryPerson().getCivilStatus() != null) {
            model.getPrimaryPerson().getCivilStatus().addUpdateListener(this);
        }

        if(fields.getTitleField() != null) {
            fields.getTitleField().addUpdateListener(this);
        }
        if(fields.getFullNameField() != null) {
            fields.getFullNameField().addUpdateListener(this);
        }
        if(fields.getSecondFullNameField() != null) {
            fields.getSecondFullNameField().addUpdateListener(this);
        }
        if(fields.getPoBoxField() != null) {
            fields.getPoBoxField().addUpdateListener(this);
        }
        if(fields.getStreetField() != null) {
            fields.getStreetField().addUpdateListener(this);
        }
        if(fields.getAddressSupplementField() != null) {
            fields.getAddressSupplementField().addUpdateListener(this);
        }
        if(fields.getAdditionalLineField() != null) {
            fields.getAdditionalLineField().addUpdateListener(this);
        }
        if(fields.getCountryField() != null) {
            fields.getCountryField().addUpdateListener(this);
        }

        if(model.getPrimaryPerson().getGender() != null) {
            model.getPrimaryPerson().getGender().addUpdateListener(this);
        }
        if(model.getSecondaryPerson().getGender() != null) {
            model.getSecondaryPerson().getGender().addUpdateListener(this);
        }

        // An exception from the first fill is logged as a warning and swallowed, so construction
        // still completes and the listeners stay registered.
        try {
            handleChange();
        } catch(Exception ex) {
            logger.log(Level.WARNING, ex.toString(), ex);
        }
    }

    @Override
    public void dispose() {
        // The removals mirror the constructor's registrations. Setting model to null at the end
        // makes any repeated call do nothing.
        if (model != null) {
            FieldSet fields = model.getAddressFields();
            // stop listening
            if (model.getPrimaryPerson().getCivilStatus() != null) {
                model.getPrimaryPerson().getCivilStatus().removeUpdateListener(this);
            }

            if (fields.getTitleField() != null) {
                fields.getTitleField().removeUpdateListener(this);
            }
            if (fields.getFullNameField() != null) {
                fields.getFullNameField().removeUpdateListener(this);
            }
            if (fields.getSecondFullNameField() != null) {
                fields.getSecondFullNameField().removeUpdateListener(this);
            }
            if (fields.getPoBoxField() != null) {
                fields.getPoBoxField().removeUpdateListener(this);
            }
            if (fields.getStreetField() != null) {
                fields.getStreetField().removeUpdateListener(this);
            }
            if (fields.getAddressSupplementField() != null) {
                fields.getAddressSupplementField().removeUpdateListener(this);
            }
            if (fields.getAdditionalLineField() != null) {
                fields.getAdditionalLineField().removeUpdateListener(this);
            }
            if (fields.getCountryField() != null) {
                fields.getCountryField().removeUpdateListener(this);
            }
            if (model.getPrimaryPerson().getGender() != null) {
                model.getPrimaryPerson().getGender().removeUpdateListener(this);
            }
            if (model.getSecondaryPerson().getGender() != null) {
                model.getSecondaryPerson().getGender().removeUpdateListener(this);
            }

            model = null;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void handleChange() {
        // Each array length equals the row count passed to applyValues alongside it. The eight
        // groups are refilled in the same order on every change.
        FieldSet fields = model.getAddressFields();
        BasicTools.applyValues(fillNamesAddr6(new String[6]),  fields.getGroup("NamesAddr6").getFields(), 6);
        BasicTools.applyValues(fillNamesAddr6a(new String[6]), fields.getGroup("NamesAddr6a").getFields(), 6);
        BasicTools.applyValues(fillNamesAddr5a(new String[5]), fields.getGroup("NamesAddr5a").getFields(), 5);
        BasicTools.applyValues(fillNamesAddr5b(new String[5]), fields.getGroup("NamesAddr5b").getFields(), 5);
        BasicTools.applyValues(fillNamesAddr5c(new String[5]), fields.getGroup("NamesAddr5c").getFields(), 5);
        BasicTools.applyValues(fillNamesAddr4(new String[4]),  fields.getGroup("NamesAddr4").getFields(), 4);
        BasicTools.applyValues(fillNoNamesAddr4(new String[4]), fields.getGroup("NoNamesAddr4").getFields(), 4);
        BasicTools.applyValues(fillNamesAddr3(new String[3]), fields.getGroup("NamesAddr3").getFields(), 3);

        // Runs after all eight groups are filled. handleChange is final, so subclasses extend the
        // update only through this hook.
        onRowsFilled();
    }

    /**
     * Hook called after all rows are filled.
     */
    protected void onRowsFilled() {
    }

    /**
     * Six rows: optional title, full name, the second name or both names combined, street, PO box
     * with its prefix, city and country.
     */
    protected String[] fillNamesAddr6(String[] target) {
        int i = 0;
        FieldSet fields = model.getAddressFields();

        // The title row is used only while the model reports the title line as shown.
        if(model.isTitleLineShown() && BasicTools.setStringAt(target, i, DataTools.getStringValue(fields.getTitleField()))) {
            ++ i;
        }

        if(BasicTools.setStringAt(target, i, DataTools.getStringValue(fields.getFullNameField()))) {
            ++ i;
        }

        if(model.isSecondNameShown() && BasicTools.hasValue(fields.getSecondFullNameField())) {
            // If the title and full name took rows 0 and 1 (i == 2) and a PO box or country has a
            // value, the cursor steps back and row 1 is overwritten with the combined names.
            // Example: title, full name, second name, street, PO box, city and country would need
            // seven rows, but the merge makes them fit in six: title, combined, street, PO box,
            // city, country.
            if (i == 2 && (BasicTools.hasValue(fields.getPoBoxField()) || BasicTools.hasValue(fields.getCountryField()))) {
                -- i;
                if(BasicTools.setStringAt(target, i, DataTools.getStringValue(fields.getCombinedNamesField()))) {
                    ++ i;
                }
            } else {
                if (BasicTools.setStringAt(target, i, DataTools.getStringValue(fields.getSecondFullNameField()))) {
                    ++i;
                }
            }
        }

        if(BasicTools.setStringAt(target, i, DataTools.getStringValue(fields.getStreetField()))) {
            ++ i;
        }

        // The PO box row uses the field's display text, passed through prefixPoBox, not its stored
        // value.
        if(BasicTools.setStringAt(target, i, BasicTools.prefixPoBox(fields.getPoBoxField().getDisplayText()))) {
            ++ i;
        }
        if(BasicTools.setStringAt(target, i, DataTools.getStringValue(fields.getCityField()))) {
            ++ i;
        }
        if(BasicTools.setStringAt(target, i, DataTools.getStringValue(fields.getCountryField()))) {
            ++ i;
        }
        return target;
    }

    /**
     * Same fields as fillNamesAddr6, but the names always stay on separate rows; to save space,
     * the street and PO box may share a row instead.
     */
    protected String[] fillNamesAddr6a(String[] target) {
        int i = 0;
        FieldSet fields = model.getAddressFields();

        if(model.isTitleLineShown() && BasicTools.setStringAt(target, i, DataTools.getStringValue(fields.getTitleField()))) {
            ++ i;
        }

        if(BasicTools.setStringAt(target, i, DataTools.getStringValue(fields.getFullNameField()))) {
            ++ i;
        }

        if(model.isSecondNameShown() && BasicTools.setStringAt(target, i, DataTools.getStringValue(fields.getSecondFullNameField()))) {
            ++ i;
        }

        boolean addrMerged = false;
        if(BasicTools.setStringAt(target, i, DataTools.getStringValue(fields.getStreetField()))) {
            // with exactly 4 lines filled the street and the PO box share one line
            if ((++i == 4) && BasicTools.hasValue(fields.getPoBoxField()) && BasicTools.hasValue(fields.getCountryField())) {
                // Example: title, full name and second name fill rows 0 to 2; the street goes into
                // row 3 and i becomes 4. With a PO box and a country present, row 3 is rewritten
                // as "street, prefixed PO box" and i returns to 4.
                addrMerged = true;
                --i;
                BasicTools.setStringAt(target, i,
                        DataTools.getStringValue(fields.getStreetField()) + ", " +
                                BasicTools.prefixPoBox(fields.getPoBoxField().getDisplayText()));
                ++i;
            }
        }
        // Skipped after a merge, so the PO box does not appear twice.
        if(!addrMerged && BasicTools.setStringAt(target, i, BasicTools.prefixPoBox(fields.getPoBoxField().getDisplayText())))
            ++i;

        if(BasicTools.setStringAt(target, i, DataTools.getStringValue(fields.getCityField()))) {
            ++ i;
        }
        if(BasicTools.setStringAt(target, i, DataTools.getStringValue(fields.getCountryField()))) {
            ++ i;
        }
        return target;
    }

    /**
     * Five rows that use the single address-line field in place of street and PO box. The names
     * are combined when the title and full name hold two rows and a country has a value.
     */
    protected String[] fillNamesAddr5a(String[] target) {
        int i = 0;
        FieldSet fields = model.getAddressFields();

        if(model.isTitleLineShown() && BasicTools.setStringAt(target, i, DataTools.getStringValue(fields.getTitleField()))) {
            ++ i;
        }

        if(BasicTools.setStringAt(target, i, DataTools.getStringValue(fields.getFullNameField()))) {
            ++ i;
        }

        if(model.isSecondNameShown() && BasicTools.hasValue(fields.getSecondFullNameField())) {
            if (i == 2 && BasicTools.hasValue(fields.getCountryField())) {
                -- i;
                if(BasicTools.setStringAt(target, i, DataTools.getStringValue(fields.getCombinedNamesField()))) {
                    ++ i;
                }
            } else {
                if (BasicTools.setStringAt(target, i, DataTools.getStringValue(fields.getSecondFullNameField()))) {
                    ++i;
                }
            }
        }

        if(BasicTools.setStringAt(target, i, DataTools.getStringValue(fields.getAddressLineField()))) {
            ++ i;
        }
        if(BasicTools.setStringAt(target, i, DataTools.getStringValue(fields.getCityField()))) {
            ++ i;
        }
        if(BasicTools.setStringAt(target, i, DataTools.getStringValue(fields.getCountryField()))) {
            ++ i;
        }
        return target;
    }

    /**
     * The title row here does not check isTitleLineShown. The names are combined when i is 2 and a
     * PO box has a value. This layout has no country row.
     */
    protected String[] fillNamesAddr5b(String[] target) {
        int i = 0;
        FieldSet fields = model.getAddressFields();

        if(BasicTools.setStringAt(target, i, DataTools.getStringValue(fields.getTitleField()))) {
            ++ i;
        }

        if(BasicTools.setStringAt(target, i, DataTools.getStringValue(fields.getFullNameField()))) {
            ++ i;
        }

        if(model.isSecondNameShown() && BasicTools.hasValue(fields.getSecondFullNameField())) {
            if (i == 2 && BasicTools.hasValue(fields.getPoBoxField())) {
                -- i;
                if(BasicTools.setStringAt(target, i, DataTools.getStringValue(fields.getCombinedNamesField()))) {
                    ++ i;
                }
            } else {
                if (BasicTools.setStringAt(target, i, DataTools.getStringValue(fields.getSecondFullNameField()))) {
                    ++i;
                }
            }
        }

        if(BasicTools.setStringAt(target, i, DataTools.getStringValue(fields.getStreetField()))) {
            ++ i;
        }

        if(BasicTools.setStringAt(target, i, BasicTools.prefixPoBox(fields.getPoBoxField().getDisplayText()))) {
            ++ i;
        }

        if(BasicTools.setStringAt(target, i, DataTools.getStringValue(fields.getCityField()))) {
            ++ i;
        }
        return target;
    }

    /**
     * The title is written without checking isTitleLineShown and the names stay separate. The
     * street and PO box merge when the street lands in the fourth row and a PO box exists; a
     * country value is not required for this.
     */
    protected String[] fillNamesAddr5c(String[] target) {
        int i = 0;
        FieldSet fields = model.getAddressFields();

        if(BasicTools.setStringAt(target, i, DataTools.getStringValue(fields.getTitleField()))) {
            ++ i;
        }

        if(BasicTools.setStringAt(target, i, DataTools.getStringValue(fields.getFullNameField()))) {
            ++ i;
        }

        if(model.isSecondNameShown() && BasicTools.setStringAt(target, i, DataTools.getStringValue(fields.getSecondFullNameField()))) {
            ++ i;
        }

        boolean addrMerged = false;
        if(BasicTools.setStringAt(target, i, DataTools.getStringValue(fields.getStreetField()))) {
            // with exactly 4 lines filled the street and the PO box share one line
            if ((++i == 4) && BasicTools.hasValue(fields.getPoBoxField())) {
                addrMerged = true;
                --i;
                if (BasicTools.setStringAt(target, i,
                        DataTools.getStringValue(fields.getStreetField()) + ", " +
                                BasicTools.prefixPoBox(fields.getPoBoxField().getDisplayText()))) {
                    ++i;
                }
            }
        }

        // The check i < 4 skips the separate PO box row after a merge (i is then 4) and whenever
        // four rows are already used.
        if(i < 4 && BasicTools.setStringAt(target, i, BasicTools.prefixPoBox(fields.getPoBoxField().getDisplayText()))) {
            ++ i;
        }

        if(BasicTools.setStringAt(target, i, DataTools.getStringValue(fields.getCityField()))) {
            ++ i;
        }
        // The country is written only while i is at most 4, the last index. Example: title, name,
        // second name, merged street and city give i = 5, so the country is left out.
        if (i <= 4 && BasicTools.setStringAt(target, i, DataTools.getStringValue(fields.getCountryField()))) {
            ++i;
        }
        return target;
    }

    /**
     * The name rows are assigned directly, even when blank, so they always take their rows. With a
     * second name shown and present, the two names take rows 0 and 1 and there is no title.
     * Otherwise an optional title comes first, then the full name. The address line and city
     * follow, for at most four rows.
     */
    protected String[] fillNamesAddr4(String[] target) {
        int i = 0;
        FieldSet fields = model.getAddressFields();

        if(model.isSecondNameShown() && BasicTools.hasValue(fields.getSecondFullNameField())) {
            target[i++] = DataTools.getStringValue(fields.getFullNameField());
            target[i++] = DataTools.getStringValue(fields.getSecondFullNameField());
        } else {
            if(model.isTitleLineShown() && BasicTools.hasValue(fields.getTitleField())) {
                target[i++] = DataTools.getStringValue(fields.getTitleField());
            }
            target[i++] = DataTools.getStringValue(fields.getFullNameField());
        }
        if(BasicTools.setStringAt(target, i, DataTools.getStringValue(fields.getAddressLineField()))) {
            ++ i;
        }
        if(BasicTools.setStringAt(target, i, DataTools.getStringValue(fields.getCityField()))) {
            ++ i;
        }

        return target;
    }

    /**
     * No name rows. Here the PO box is read with getStringValue instead of getDisplayText.
     */
    protected String[] fillNoNamesAddr4(String[] target) {
        int i = 0;
        FieldSet fields = model.getAddressFields();

        if(BasicTools.setStringAt(target, i, BasicTools.prefixPoBox(DataTools.getStringValue(fields.getPoBoxField())))) {
            ++ i;
        }

        if(BasicTools.setStringAt(target, i, DataTools.getStringValue(fields.getStreetField()))) {
            ++ i;
        }
        if(BasicTools.setStringAt(target, i, DataTools.getStringValue(fields.getCityField()))) {
            ++ i;
        }

        // The country is assigned at the cursor without a check. With PO box, street and city all
        // stored, i is 3, the last index of the four-row array.
        target[i] = DataTools.getStringValue(fields.getCountryField());

        return target;
    }

    /**
     * Three rows: combined names, address line, city.
     */
    protected String[] fillNamesAddr3(String[] target) {
        FieldSet fields = model.getAddressFields();
        int i = 0;
        if(BasicTools.setStringAt(target, i, DataTools.getStringValue(fields.getCombinedNamesField()))) {
            ++ i;
        }
        if(BasicTools.setStringAt(target, i, DataTools.getStringValue(fields.getAddressLineField()))) {
            ++ i;
        }
        if(BasicTools.setStringAt(target, i, DataTools.getStringValue(fields.getCityField()))) {
            ++ i;
        }
        return target;
    }
}
