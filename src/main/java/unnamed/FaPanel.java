/*
 * Holds one set of form values keyed by FaKeys and connects them to the tax calculator, the import
 * paths and the input checks. clearCache binds the calculator's name and address fields to values
 * of this row and links page 2 A008 to a person's second total; onPrepare sets field visibility,
 * the municipality list and required-field pairs. writeLayout fills the values from the two pages
 * of an imported form, and copyFrom fills the same values from another module. Both walk page 1
 * and then page 2, resetting their importer at matching points. hasFullAccess decides which
 * calculator person the row is tied to.
 */
package unnamed;

import java.util.logging.Logger;

public class FaPanel extends AbstractTaxContentRow implements DomicileEntry {
    private static final Logger logger = Logger.getLogger(FaPanel.class.getName());

    public FaPanel(AbstractTaxData data) {
        super(data, (byte) -2);
    }

    @Override
    public String getTag() {
        return "EG_FA";
    }

    @Override
    public void applyActive(boolean active) {
        // Only the SH module gets the defaults. The active flag is never read, so in that module
        // the SH default values are marked dirty on every call, whether the row is being switched
        // on or off.
        if (AppConfig.getInstance().getModuleInfo() == ModuleCode.SH) {
            applyDefaults();
        }
    }

    @Override
    public void clearCache() {
        Calculator calculator = ((AbstractTaxDataNP) getForm()).getTaxCalculator();

        // Each calculator person's full-name field is bound to its own value of this row: the
        // primary name to CALC_PRIMARY and the secondary name to CALC_SECONDARY.
        calculator.bind(calculator.getPrimaryPerson().getFullName(), getValue(FaKeys.CALC_PRIMARY));
        calculator.bind(calculator.getSecondaryPerson().getFullName(), getValue(FaKeys.CALC_SECONDARY));

        // The three address values map by position to fields 0, 1 and 2 of the calculator's
        // NoNamesAddr4 group. Reordering that group would change which value each field gets.
        FieldGroup og = calculator.getAddress().getGroup("NoNamesAddr4");
        calculator.bind(og.getField(0), getValue(FaKeys.NO_NAMES_ADDR_0));
        calculator.bind(og.getField(1), getValue(FaKeys.NO_NAMES_ADDR_1));
        calculator.bind(og.getField(2), getValue(FaKeys.NO_NAMES_ADDR_2));

        // The person is chosen by value count. With exactly one value, hasFullAccess is true and
        // the secondary person is used; with 0 or 2 values the primary person is used. The
        // synchronizer then ties page 2 A008 to that person's second total.
        PersonFieldSet pc = hasFullAccess() ? calculator.getSecondaryPerson() : calculator.getPrimaryPerson();
        new ValueSynchronizer(getValue(FaKeys.PAGE2_A008), pc.getSecondTotal());
    }

    @Override
    public AbstractValue[] getTotals() {
        // Builds a new two-element array on each call, always with the first total before the
        // second.
        return new AbstractValue[]{getValue(FaKeys.TOTAL_FIRST), getValue(FaKeys.TOTAL_SECOND)};
    }

    @Override
    public void onPrepare() {
        // All four visibility calls read the same flag, so postal code, municipality and both
        // non-canton values are shown or hidden together.
        getValue(FaKeys.POSTAL_CODE).setVisible(AppConfig.getInstance().isNotKantonVersion());
        getValue(FaKeys.MUNICIPALITY).setVisible(AppConfig.getInstance().isNotKantonVersion());
        getValue(FaKeys.NON_CANTON_FIRST).setVisible(AppConfig.getInstance().isNotKantonVersion());
        getValue(FaKeys.NON_CANTON_SECOND).setVisible(AppConfig.getInstance().isNotKantonVersion());

        // Links the postal code value to the municipality value, the same pair that getPostalCode
        // and getMunicipality read back as text.
        new MunicipalityListModel(this, FaKeys.POSTAL_CODE, FaKeys.MUNICIPALITY);

        // The three validators pair page 1 values as A012 with N000, A014 with N001 and A022 with
        // A031. FiPanel sets up no such pairs in its onPrepare.
        new RequiredFieldsValidator(getValue(FaKeys.PAGE1_A012), getValue(FaKeys.PAGE1_N000));
        new RequiredFieldsValidator(getValue(FaKeys.PAGE1_A014), getValue(FaKeys.PAGE1_N001));
        new RequiredFieldsValidator(getValue(FaKeys.PAGE1_A022), getValue(FaKeys.PAGE1_A031));
    }

    @Override
    public void applyLifecycle(ValidationChecks checks) {
        // Both SH default values registered here are the ones applyDefaults marks dirty in the SH
        // module.
        checks.addInputCheck(FaKeys.CHECKED_FIRST);
        checks.addInputCheck(FaKeys.CHECKED_SECOND);
        checks.addInputCheck(FaKeys.SH_DEFAULT_SECOND);
        checks.addInputCheck(FaKeys.SH_DEFAULT_FIRST);
    }

    /**
     * A missing page is skipped and its values are left as they were, so a form that has only page
     * 2 still fills page 2. Each page ends with writeLayoutPage, which is given the page number
     * and this row's value count.
     */
    public void writeLayout(DataImporter formParser, ImportForm fa, ImportOptions options) {
        // write page 1
        ImportPage page1 = fa.getPage(0);
        if (page1 != null) {
            formParser.setValueFromText(getValue(FaKeys.PAGE1_A032), page1.getField("A032"));
            formParser.setValueFromText(getValue(FaKeys.PAGE1_A033), page1.getField("A033"));
            // The importer is reset after the two leading fields A032 and A033 and again before
            // page 2. copyFrom resets its ValueImporter at the same two points, which keeps the
            // two import paths in step.
            formParser.reset();

            formParser.setValueFromText(getValue(FaKeys.PAGE1_A008), page1.getField("A008"));
            formParser.setValueFromText(getValue(FaKeys.PAGE1_A009), page1.getField("A009"));
            formParser.setValueFromText(getValue(FaKeys.PAGE1_A010), page1.getField("A010"));
            formParser.setValueFromText(getValue(FaKeys.PAGE1_A011), page1.getField("A011"));
            formParser.setValueFromText(getValue(FaKeys.PAGE1_A012), page1.getField("A012"));
            formParser.setValueFromText(getValue(FaKeys.PAGE1_N000), page1.getField("N000"));
            formParser.setValueFromText(getValue(FaKeys.PAGE1_A013), page1.getField("A013"));
            formParser.setValueFromText(getValue(FaKeys.PAGE1_A014), page1.getField("A014"));
            formParser.setValueFromText(getValue(FaKeys.PAGE1_N001), page1.getField("N001"));

            formParser.setValueFromText(getValue(FaKeys.PAGE1_A015), page1.getField("A015"));
            formParser.setValueFromText(getValue(FaKeys.PAGE1_A016), page1.getField("A016"));
            formParser.setValueFromText(getValue(FaKeys.PAGE1_A017), page1.getField("A017"));
            formParser.setValueFromText(getValue(FaKeys.PAGE1_A018), page1.getField("A018"));
            formParser.setValueFromText(getValue(FaKeys.PAGE1_A019), page1.getField("A019"));
            formParser.setValueFromText(getValue(FaKeys.PAGE1_A020), page1.getField("A020"));
            formParser.setValueFromText(getValue(FaKeys.PAGE1_A021), page1.getField("A021"));
            formParser.setValueFromText(getValue(FaKeys.PAGE1_A022), page1.getField("A022"));
            formParser.setValueFromText(getValue(FaKeys.PAGE1_A031), page1.getField("A031"));

            // Tables A023 and A027 are filled through importRowsForColumns, each from one source
            // field into one import column. copyFrom fills the same tables through separate
            // COPY_COLUMN keys.
            formParser.importRowsForColumns(getTable(FaKeys.TABLE_A023), page1.getField("A023"), FaKeys.TABLE_A023_IMPORT_COLUMN);
            formParser.importRowsForColumns(getTable(FaKeys.TABLE_A027), page1.getField("A027"), FaKeys.TABLE_A027_IMPORT_COLUMN);

            writeLayoutPage(formParser, 1, getValueCount());
        }
        // write page 2
        ImportPage page2 = fa.getPage(1);
        if (page2 != null) {
            formParser.reset();

            formParser.setValueFromText(getValue(FaKeys.PAGE2_A000), page2.getField("A000"));
            formParser.setValueFromText(getValue(FaKeys.PAGE2_A001), page2.getField("A001"));
            formParser.setValueFromText(getValue(FaKeys.PAGE2_A002), page2.getField("A002"));
            formParser.setValueFromText(getValue(FaKeys.PAGE2_A003), page2.getField("A003"));

            // Source fields A004 and A005 go into rows 0 and 1 of table A004, and A006 goes into
            // row 0 of table A006, each in the single column its table uses.
            formParser.setCellByColumn(getTable(FaKeys.TABLE_A004), 0, FaKeys.TABLE_A004_COLUMN, page2.getField("A004"));
            formParser.setCellByColumn(getTable(FaKeys.TABLE_A004), 1, FaKeys.TABLE_A004_COLUMN, page2.getField("A005"));
            formParser.setCellByColumn(getTable(FaKeys.TABLE_A006), 0, FaKeys.TABLE_A006_COLUMN, page2.getField("A006"));

            formParser.setValueFromText(getValue(FaKeys.PAGE2_N023), page2.getField("N023"));
            formParser.setValueFromText(getValue(FaKeys.PAGE2_N026), page2.getField("N026"));
            formParser.setValueFromText(getValue(FaKeys.PAGE2_N029), page2.getField("N029"));

            formParser.setValueFromText(getValue(FaKeys.PAGE2_R1010), page2.getField("R1010"));
            formParser.setValueFromText(getValue(FaKeys.PAGE2_R1011), page2.getField("R1011"));

            // This is the value that clearCache links to a person's second total.
            formParser.setValueFromText(getValue(FaKeys.PAGE2_A008), page2.getField("A008"));

            writeLayoutPage(formParser, 2, getValueCount());
        }
    }

    /**
     * Follows the same page order as writeLayout but reads from another module through a
     * ValueImporter. importColumn takes a single key, while importCellByKeyChecked pairs the
     * target key with a separate key from FaSourceKeys.
     */
    public void copyFrom(FormModule source, ImportOptions options) {
        ValueImporter vi = createValueImporter(source);

        vi.importColumn(FaKeys.PAGE1_A032);
        vi.importColumn(FaKeys.PAGE1_A033);
        vi.reset();

        vi.importColumn(FaKeys.PAGE1_A008);
        vi.importColumn(FaKeys.PAGE1_A009);
        vi.importColumn(FaKeys.PAGE1_A010);
        vi.importColumn(FaKeys.PAGE1_A011);
        vi.importColumn(FaKeys.PAGE1_A012);
        vi.importColumn(FaKeys.PAGE1_N000);
        vi.importColumn(FaKeys.PAGE1_A013);
        vi.importColumn(FaKeys.PAGE1_A014);
        vi.importColumn(FaKeys.PAGE1_N001);
        vi.importColumn(FaKeys.PAGE1_A015);
        vi.importColumn(FaKeys.PAGE1_A016);
        vi.importColumn(FaKeys.PAGE1_A017);
        vi.importColumn(FaKeys.PAGE1_A018);
        vi.importColumn(FaKeys.PAGE1_A019);
        vi.importColumn(FaKeys.PAGE1_A020);
        vi.importColumn(FaKeys.PAGE1_A021);
        vi.importColumn(FaKeys.PAGE1_A022);
        vi.importColumn(FaKeys.PAGE1_A031);

        // Each TableImport is built on the shared importer, given one column and run at once, so
        // its rows are copied before the next step starts.
        TableImport tb1 = new TableImport(vi, FaKeys.TABLE_A023);
        tb1.addColumn(FaKeys.TABLE_A023_COPY_COLUMN);
        tb1.run();
        TableImport tb2 = new TableImport(vi, FaKeys.TABLE_A027);
        tb2.addColumn(FaKeys.TABLE_A027_COPY_COLUMN);
        tb2.run();
        copyLayoutPage(vi, 1, getValueCount());

        // page 2 ////////////////////////////////////////////////////////////////////////////////
        vi.reset();

        vi.importColumn(FaKeys.PAGE2_A000);
        vi.importColumn(FaKeys.PAGE2_A001);
        vi.importColumn(FaKeys.PAGE2_A002);
        vi.importColumn(FaKeys.PAGE2_A003);
        TableImport tb3 = new TableImport(vi, FaKeys.TABLE_A004);
        tb3.addColumn(FaKeys.TABLE_A004_COLUMN);
        tb3.run();

        vi.importCellByKeyChecked(FaKeys.PAGE2_N023, FaSourceKeys.N023);
        vi.importCellByKeyChecked(FaKeys.PAGE2_N026, FaSourceKeys.N026);
        TableImport tb4 = new TableImport(vi, FaKeys.TABLE_A006);
        tb4.addColumn(FaKeys.TABLE_A006_COLUMN);
        tb4.run();

        vi.importCellByKeyChecked(FaKeys.PAGE2_R1010, FaSourceKeys.R1010);
        vi.importCellByKeyChecked(FaKeys.PAGE2_R1011, FaSourceKeys.R1011);

        vi.importColumn(FaKeys.PAGE2_A008);
        // The page 2 layout copy is also given this row's value count, just as it is for page 1.
        copyLayoutPage(vi, 2, getValueCount());
    }

    private void applyDefaults() {
        getValue(FaKeys.SH_DEFAULT_FIRST).setDirty(true);
        getValue(FaKeys.SH_DEFAULT_SECOND).setDirty(true);
    }

    @Override
    public String getPostalCode() {
        return getValue(FaKeys.POSTAL_CODE).getText();
    }

    @Override
    public String getMunicipality() {
        return getValue(FaKeys.MUNICIPALITY).getText();
    }

    @Override
    public boolean hasFullAccess() {
        // True only when the row holds exactly one value. For example, a count of 2 gives false,
        // and clearCache then picks the primary person.
        return getValueCount() == 1;
    }
}
