/*
 * Holds one set of form values keyed by FiKeys and ties them to the tax calculator, the import
 * paths and the input checks, in the same way as FaPanel. clearCache binds the calculator's name
 * and address fields to values of this row and links page 2 A007 to a person's second total.
 * writeLayout and copyFrom fill the values page by page, from an imported form or from another
 * module. Unlike FaPanel, onPrepare sets up no required-field validators.
 */
package unnamed;

import java.util.logging.Logger;

public class FiPanel extends AbstractTaxContentRow implements DomicileEntry {
    private static final Logger logger = Logger.getLogger(FiPanel.class.getName());

    public FiPanel(AbstractTaxData data) {
        super(data, (byte) -2);
    }

    @Override
    public String getTag() {
        return "EG_FI";
    }

    @Override
    public void applyActive(boolean active) {
        // The active flag is never read. In the SH module, each call marks both SH default values
        // dirty.
        if (AppConfig.getInstance().getModuleInfo() == ModuleCode.SH) {
            applyDefaults();
        }
    }

    @Override
    public void clearCache() {
        Calculator calculator = ((AbstractTaxDataNP) getForm()).getTaxCalculator();

        calculator.bind(calculator.getPrimaryPerson().getFullName(), getValue(FiKeys.CALC_PRIMARY));
        calculator.bind(calculator.getSecondaryPerson().getFullName(), getValue(FiKeys.CALC_SECONDARY));

        // The address group is taken from getAddressFields rather than from getAddress. The three
        // values still map by position to fields 0, 1 and 2 of NoNamesAddr4.
        FieldGroup og = calculator.getAddressFields().getGroup("NoNamesAddr4");
        calculator.bind(og.getField(0), getValue(FiKeys.NO_NAMES_ADDR_0));
        calculator.bind(og.getField(1), getValue(FiKeys.NO_NAMES_ADDR_1));
        calculator.bind(og.getField(2), getValue(FiKeys.NO_NAMES_ADDR_2));

        // A value count of exactly 1 selects the secondary person; any other count, for example 0
        // or 2, selects the primary person.
        PersonFieldSet pc = hasFullAccess() ? calculator.getSecondaryPerson() : calculator.getPrimaryPerson();

        // Page 2 A007 plays the part here that A008 plays in FaPanel.
        new ValueSynchronizer(getValue(FiKeys.PAGE2_A007), pc.getSecondTotal());
    }

    @Override
    public AbstractValue[] getTotals() {
        return new AbstractValue[]{getValue(FiKeys.TOTAL_FIRST), getValue(FiKeys.TOTAL_SECOND)};
    }

    @Override
    public void onPrepare() {
        // One flag drives all four calls, so postal code, municipality and both non-canton values
        // always share their visibility.
        getValue(FiKeys.POSTAL_CODE).setVisible(AppConfig.getInstance().isNotKantonVersion());
        getValue(FiKeys.MUNICIPALITY).setVisible(AppConfig.getInstance().isNotKantonVersion());
        getValue(FiKeys.NON_CANTON_FIRST).setVisible(AppConfig.getInstance().isNotKantonVersion());
        getValue(FiKeys.NON_CANTON_SECOND).setVisible(AppConfig.getInstance().isNotKantonVersion());

        // Pairs postal code with municipality, the two values that getPostalCode and
        // getMunicipality return as text.
        new MunicipalityListModel(this, FiKeys.POSTAL_CODE, FiKeys.MUNICIPALITY);
    }

    @Override
    public void applyLifecycle(ValidationChecks checks) {
        // The SH default values checked here are the same two that applyDefaults marks dirty.
        checks.addInputCheck(FiKeys.CHECKED_FIRST);
        checks.addInputCheck(FiKeys.CHECKED_SECOND);
        checks.addInputCheck(FiKeys.SH_DEFAULT_SECOND);
        checks.addInputCheck(FiKeys.SH_DEFAULT_FIRST);
    }

    public void writeLayout(DataImporter formParser, ImportForm fi, ImportOptions options) {
        // write page 1
        ImportPage page1 = fi.getPage(0);
        if (page1 != null) {
            formParser.setValueFromText(getValue(FiKeys.PAGE1_A025), page1.getField("A025"));
            formParser.setValueFromText(getValue(FiKeys.PAGE1_A026), page1.getField("A026"));
            // Resetting after the leading fields A025 and A026, and again before page 2, matches
            // the two vi.reset calls in copyFrom.
            formParser.reset();

            formParser.setValueFromText(getValue(FiKeys.PAGE1_A008), page1.getField("A008"));
            formParser.setValueFromText(getValue(FiKeys.PAGE1_A009), page1.getField("A009"));
            formParser.setValueFromText(getValue(FiKeys.PAGE1_A010), page1.getField("A010"));
            formParser.setValueFromText(getValue(FiKeys.PAGE1_A011), page1.getField("A011"));
            formParser.setValueFromText(getValue(FiKeys.PAGE1_A012), page1.getField("A012"));
            formParser.setValueFromText(getValue(FiKeys.PAGE1_N000), page1.getField("N000"));
            formParser.setValueFromText(getValue(FiKeys.PAGE1_A013), page1.getField("A013"));
            formParser.setValueFromText(getValue(FiKeys.PAGE1_A014), page1.getField("A014"));
            formParser.setValueFromText(getValue(FiKeys.PAGE1_N001), page1.getField("N001"));

            formParser.setValueFromText(getValue(FiKeys.PAGE1_A015), page1.getField("A015"));

            // Tables A016 and A021 each take one source field through an import column. copyFrom
            // uses separate COPY_COLUMN keys for the same tables.
            formParser.importRowsForColumns(getTable(FiKeys.TABLE_A016), page1.getField("A016"), FiKeys.TABLE_A016_IMPORT_COLUMN);
            formParser.importRowsForColumns(getTable(FiKeys.TABLE_A021), page1.getField("A021"), FiKeys.TABLE_A021_IMPORT_COLUMN);

            writeLayoutPage(formParser, 1, getValueCount());
        }
        // write page 2
        ImportPage page2 = fi.getPage(1);
        if (page2 != null) {
            formParser.reset();

            formParser.setValueFromText(getValue(FiKeys.PAGE2_A000), page2.getField("A000"));
            formParser.setValueFromText(getValue(FiKeys.PAGE2_A001), page2.getField("A001"));
            formParser.setValueFromText(getValue(FiKeys.PAGE2_A002), page2.getField("A002"));
            formParser.setValueFromText(getValue(FiKeys.PAGE2_A003), page2.getField("A003"));

            // Source fields A004 and A005 land in rows 0 and 1 of table A004, in the same column.
            // No A006 table is filled here.
            formParser.setCellByColumn(getTable(FiKeys.TABLE_A004), 0, FiKeys.TABLE_A004_COLUMN, page2.getField("A004"));
            formParser.setCellByColumn(getTable(FiKeys.TABLE_A004), 1, FiKeys.TABLE_A004_COLUMN, page2.getField("A005"));

            formParser.setValueFromText(getValue(FiKeys.PAGE2_N023), page2.getField("N023"));
            formParser.setValueFromText(getValue(FiKeys.PAGE2_N026), page2.getField("N026"));
            formParser.setValueFromText(getValue(FiKeys.PAGE2_N029), page2.getField("N029"));

            formParser.setValueFromText(getValue(FiKeys.PAGE2_R1010), page2.getField("R1010"));
            formParser.setValueFromText(getValue(FiKeys.PAGE2_R1011), page2.getField("R1011"));

            formParser.setValueFromText(getValue(FiKeys.PAGE2_A007), page2.getField("A007"));

            writeLayoutPage(formParser, 2, getValueCount());
        }
    }

    /**
     * Reads another module's values through a ValueImporter in the same page order and with the
     * same resets as writeLayout. Page 2 N023, N026, N029 and both R values are looked up under
     * separate FiSourceKeys keys.
     */
    public void copyFrom(FormModule source, ImportOptions options) {
        ValueImporter vi = createValueImporter(source);

        vi.importColumn(FiKeys.PAGE1_A025);
        vi.importColumn(FiKeys.PAGE1_A026);
        vi.reset();

        vi.importColumn(FiKeys.PAGE1_A008);
        vi.importColumn(FiKeys.PAGE1_A009);
        vi.importColumn(FiKeys.PAGE1_A010);
        vi.importColumn(FiKeys.PAGE1_A011);
        vi.importColumn(FiKeys.PAGE1_A012);
        vi.importColumn(FiKeys.PAGE1_N000);
        vi.importColumn(FiKeys.PAGE1_A013);
        vi.importColumn(FiKeys.PAGE1_A014);
        vi.importColumn(FiKeys.PAGE1_N001);
        vi.importColumn(FiKeys.PAGE1_A015);

        // Each TableImport runs right after its column is added, so a table is complete before the
        // next import step.
        TableImport tb1 = new TableImport(vi, FiKeys.TABLE_A016);
        tb1.addColumn(FiKeys.TABLE_A016_COPY_COLUMN);
        tb1.run();

        TableImport tb2 = new TableImport(vi, FiKeys.TABLE_A021);
        tb2.addColumn(FiKeys.TABLE_A021_COPY_COLUMN);
        tb2.run();

        copyLayoutPage(vi, 1, getValueCount());

        // page 2 ////////////////////////////////////////////////////////////////////////////////
        vi.reset();

        vi.importColumn(FiKeys.PAGE2_A000);
        vi.importColumn(FiKeys.PAGE2_A001);
        vi.importColumn(FiKeys.PAGE2_A002);
        vi.importColumn(FiKeys.PAGE2_A003);

        TableImport tb3 = new TableImport(vi, FiKeys.TABLE_A004);
        tb3.addColumn(FiKeys.TABLE_A004_COLUMN);
        tb3.run();

        vi.importCellByKeyChecked(FiKeys.PAGE2_N023, FiSourceKeys.N023);
        vi.importCellByKeyChecked(FiKeys.PAGE2_N026, FiSourceKeys.N026);
        vi.importCellByKeyChecked(FiKeys.PAGE2_N029, FiSourceKeys.N029);

        vi.importCellByKeyChecked(FiKeys.PAGE2_R1010, FiSourceKeys.R1010);
        vi.importCellByKeyChecked(FiKeys.PAGE2_R1011, FiSourceKeys.R1011);

        vi.importColumn(FiKeys.PAGE2_A007);
        copyLayoutPage(vi, 2, getValueCount());
    }

    private void applyDefaults() {
        // These are the two values that applyLifecycle registers as input checks.
        getValue(FiKeys.SH_DEFAULT_FIRST).setDirty(true);
        getValue(FiKeys.SH_DEFAULT_SECOND).setDirty(true);
    }

    @Override
    public String getPostalCode() {
        return getValue(FiKeys.POSTAL_CODE).getText();
    }

    @Override
    public String getMunicipality() {
        return getValue(FiKeys.MUNICIPALITY).getText();
    }

    @Override
    public boolean hasFullAccess() {
        // True only for exactly one value. For example, a count of 2 gives false, so clearCache
        // ties A007 to the primary person.
        return getValueCount() == 1;
    }


}
