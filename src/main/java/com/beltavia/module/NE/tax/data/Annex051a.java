/*
 * Runs one building entry of annex 5.1 for Neuchâtel. It prepares the entry's fields and defaults,
 * imports values either from another form or from an import page, and registers validation cases
 * when the entry is finished. It also renders the printed document and binds the entry to the data
 * model. getIndex() drives the barcodes set in onPrepare and the namespace name, while getEntry
 * overwrites the barcodes with the section it is asked for. Both import paths reset the importer,
 * select fields and then call applyImporter. The four land-value fields join only when the import
 * options enable land values.
 */
package com.beltavia.module.NE.tax.data;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import com.beltavia.app.tool.ComboBoxResource;
import unnamed.AbstractTaxData;
import unnamed.AbstractTaxInputRow;
import unnamed.AbstractValue;
import unnamed.AnyNonZeroCase;
import unnamed.Annex51Report;
import unnamed.BasicTools;
import unnamed.Binding;
import unnamed.BindingConfig;
import unnamed.BindingFactory;
import unnamed.BindingProvider;
import unnamed.ComboValue;
import unnamed.ConditionalGroupCase;
import unnamed.Constants;
import unnamed.Counter;
import unnamed.DataImporter;
import unnamed.DataModelSession;
import unnamed.FormModule;
import unnamed.ImportForm;
import unnamed.FormattedMessage;
import unnamed.ImportListener;
import unnamed.ImportObserver;
import unnamed.ImportOptions;
import unnamed.IndexHolder;
import unnamed.MunicipalityListFiller;
import unnamed.MunicipalityType;
import unnamed.ImportPage;
import unnamed.PageCallback;
import unnamed.PageSettings;
import unnamed.RequiredFieldsRule;
import unnamed.RowCase;
import unnamed.RowCaseFactory;
import unnamed.RowCaseManager;
import unnamed.ScopeView;
import unnamed.StringConcatenator;
import unnamed.Table;
import unnamed.TaxUtils;
import unnamed.ValidatingCase;
import unnamed.ValidationChecks;
import unnamed.ValueImporter;

/**
 * Implements four callback interfaces, so the host reaches this one row for bindings, form
 * imports, import pages and page print settings.
 */
public class Annex051a extends AbstractTaxInputRow implements BindingProvider, ImportListener, ImportObserver,
        PageCallback {
    private static final Logger LOG = Logger.getLogger(Annex051a.class.getName());
    /**
     * Same object as the constructor's data model, narrowed to TaxData; the cast throws
     * ClassCastException for any other model type, so this annex works only inside a TaxData.
     */
    protected TaxData taxData;

    public Annex051a(AbstractTaxData dataModel) {
        super(dataModel, (byte) -2);
        taxData = (TaxData)dataModel;
    }

    @Override
    public String getTag() {
        // Fixed for every building entry; unlike getNamespaceName, it does not include the index.
        return "A51CN";
    }

    @Override
    public void applyActive(boolean active) {
    }

    @Override
    public void clearCache() {
        // Fetches the shared reference form on each call and links its three reference parts and
        // the primary person's full name to this entry's text fields.
        TaxReferenceForm referenceForm = taxData.linkCommonFields();

        referenceForm.linkField(referenceForm.getReferencePart1(), getField(NumberNrz885Rc.text013));
        referenceForm.linkField(referenceForm.getReferencePart2(), getField(NumberNrz885Rc.text014));
        referenceForm.linkField(referenceForm.getReferencePart3Full(), getField(NumberNrz885Rc.text015));
        referenceForm.linkField(referenceForm.getPrimaryPerson().getFullName(), getField(NumberNrz885Rc.text000));
    }

    @Override
    public void onPrepare() {
        getField(NumberNrz885Rc.checkboxST).setVisible(true);
        getField(NumberNrz885Rc.checkboxNE).setVisible(true);
        getField(NumberNrz885Rc.labelRubrik).applyText("Contribuable 2014 (code 240)");
        getField(NumberNrz885Rc.checkboxSituationNE).setVisible(true);
        getField(NumberNrz885Rc.checkboxSituationNE).setEnabled(true);
        getField(NumberNrz885Rc.checkbox000).setEnabled(true);
        getField(NumberNrz885Rc.checkbox001).setEnabled(true);

        // Kantone laden
        ComboBoxResource kantone = new ComboBoxResource("SYS.Kantone", false);
        // load() must run before getLabels(); the array is sized from the same label list, and the
        // options are set before Constants.cantonName is applied to the field.
        kantone.load();
        String[] names = kantone.getLabels().toArray(new String[kantone.getLabels().size()]);
        getField(NumberNrz885Rc.listItem000).setOptionsQuiet(names, null);
        getField(NumberNrz885Rc.listItem000).setEnabled(true);
        getField(NumberNrz885Rc.listItem000).applyText(Constants.cantonName);

        // Fill the municipality list
        new MunicipalityListFiller(MunicipalityType.VGemeinden, this, NumberNrz885Rc.listItem001);
        // Constants.defaultCanton goes into cantonCode, and keepPresets runs only after both
        // defaults are in place.
        getField(NumberNrz885Rc.cantonCode).applyText(Constants.defaultCanton);
        // Tied to copies holding the presets, as annex 6's canton, but detached, so a canton typed over
        // them stays: while they hold the presets, no values of the building's own
        // (AbstractTaxData.holdsValues), so an untouched one is neither printed nor kept in.
        keepPresets(getField(NumberNrz885Rc.listItem000), getField(NumberNrz885Rc.cantonCode));

        // Ort
        new StringConcatenator(new ComboValue[] {
                getField(NumberNrz885Rc.listItem001),
                getField(NumberNrz885Rc.text003)
        }, getTitleValue(), "; ");
        // Barcodes count entries from one: index 0 gives barcode index 1, which setBarcodes turns
        // into the section part "301".
        setBarcodes(getIndex() + 1);
    }

    @Override
    public void applyLifecycle(ValidationChecks checks) {
        // Registers input checks on three amount fields, each with the same false flag; the row
        // and designation rules come later in onFinish.
        checks.addInputCheckWith(NumberNrz885Rc.number008, false);
        checks.addInputCheckWith(NumberNrz885Rc.number013, false);
        checks.addInputCheckWith(NumberNrz885Rc.number021, false);
    }

    @Override
    public void onImport(FormModule form, ImportOptions options) {
        // A fresh importer for the source form; reset() runs before any column is selected, and
        // the selected columns are handed over together by applyImporter at the end.
        ValueImporter valueImporter = createImporter(form);

        valueImporter.reset();
        valueImporter.importColumn(NumberNrz885Rc.listItem001);
        valueImporter.importColumn(NumberNrz885Rc.text003);
        valueImporter.importColumn(NumberNrz885Rc.checkbox002);
        valueImporter.importColumn(NumberNrz885Rc.checkbox003);
        valueImporter.importColumn(NumberNrz885Rc.checkbox004);
        valueImporter.importColumn(NumberNrz885Rc.checkbox005);
        valueImporter.importColumn(NumberNrz885Rc.checkbox006);
        valueImporter.importColumn(NumberNrz885Rc.text040);
        valueImporter.importColumn(NumberNrz885Rc.number004);
        // Values read by key here are checked against the Messages keys instead of
        // being copied column by column.
        valueImporter.importCellByKeyChecked(NumberNrz885Rc.number005, Messages.nr008);
        valueImporter.importCellByKeyChecked(NumberNrz885Rc.number040, Messages.nr042);

        // The four land-value columns are selected only when the import options enable land
        // values.
        if (options.getLandValueOption().isEnabled()) {
            valueImporter.importColumn(NumberNrz885Rc.number014);
            valueImporter.importColumn(NumberNrz885Rc.number015);
            valueImporter.importColumn(NumberNrz885Rc.number016);
            valueImporter.importColumn(NumberNrz885Rc.number017);
        }

        // Both import paths end with applyImporter and the same second argument, 1.
        applyImporter(valueImporter, 1);
    }

    @Override
    public void observeImport(ImportForm importForm, ImportOptions options) {
        DataImporter importer = getImporter();
        // Only the first page of the import form is read; if it is null, the method returns
        // without resetting or applying the importer.
        ImportPage page = importForm.getPage(0);

        if (page != null) {
            importer.reset();

            // Each field takes the text of the page field with the given code. The codes do not
            // follow field order: checkbox006 reads A012 and text040 reads A010, while number005
            // and number040 read R1000 and R1003, which onImport imports by key.
            importer.setValueFromText(getField(NumberNrz885Rc.listItem001), page.getField("A004"));
            importer.setValueFromText(getField(NumberNrz885Rc.text003), page.getField("A005"));
            importer.setValueFromText(getField(NumberNrz885Rc.checkbox002), page.getField("A006"));
            importer.setValueFromText(getField(NumberNrz885Rc.checkbox003), page.getField("A007"));
            importer.setValueFromText(getField(NumberNrz885Rc.checkbox004), page.getField("A008"));
            importer.setValueFromText(getField(NumberNrz885Rc.checkbox005), page.getField("A009"));
            importer.setValueFromText(getField(NumberNrz885Rc.checkbox006), page.getField("A012"));
            importer.setValueFromText(getField(NumberNrz885Rc.text040), page.getField("A010"));
            importer.setValueFromText(getField(NumberNrz885Rc.number004), page.getField("N003"));
            importer.setValueFromText(getField(NumberNrz885Rc.number005), page.getField("R1000"));
            importer.setValueFromText(getField(NumberNrz885Rc.number040), page.getField("R1003"));

            // Landwerte
            if (options.getLandValueOption().isEnabled()) {
                // N011 to N014 go into number014 to number017, under the same option that guards
                // them in onImport.
                importer.setValueFromText(getField(NumberNrz885Rc.number014), page.getField("N011"));
                importer.setValueFromText(getField(NumberNrz885Rc.number015), page.getField("N012"));
                importer.setValueFromText(getField(NumberNrz885Rc.number016), page.getField("N013"));
                importer.setValueFromText(getField(NumberNrz885Rc.number017), page.getField("N014"));
            }

            applyImporter(importer, 1);
        }
    }

    public String getEntry(int section) {
        // setBarcodes runs before the report is built, so the barcode fields hold this section's
        // values instead of the index + 1 set in onPrepare; section 12 gives "312".
        setBarcodes(section);

        Annex51Report report = new Annex51Report(this, taxData.linkCommonFields(), section,
                getField(NumberNrz885Rc.labelRubrik), 3);

        return report.renderDocument();
    }

    @Override
    public boolean isAllowed(int mode, int section) {
        // Section 0 is never allowed, section 1 only while table000 is enabled, and every other
        // section, negative ones included, always is; mode does not change the result.
        if (section == 0) {
            return false;
        } else if (section == 1) {
            return getField(NumberNrz885Rc.table000).isEnabled();
        }

        return true;
    }

    @Override
    public void accept(PageSettings settings) {
        // The index of the page in the print sequence is the page's print impression number.
        getField(NumberNrz885Rc.pageImpression).setInt(settings.getIndex());
    }

    @Override
    public void onFinish() {
        // One holder wraps the entry index and is given as index provider to all six cases below,
        // the three row rules and the three designation rules.
        final IndexHolder indexHolder = new IndexHolder(getEntryIndexHolder());

        // Row check - date not set
        new RowCaseManager(this, getField(NumberNrz885Rc.table000)).setRowCaseFactory(new RowCaseFactory() {
            @Override
            public RowCase createRowCase(int row) {
                // Per table row, this case pairs a trigger, any non-zero value among the listed
                // cells, with a check on date000. The trigger leaves date000 out, so a row whose
                // only entry is the date does not trigger it.
                ValidatingCase value = new ValidatingCase();

                value.
                    addChecker(new AnyNonZeroCase(getField(NumberNrz885Rc.table000).
                            getCell(row, NumberNrz885Rc.text004),
                            getField(NumberNrz885Rc.table000).
                            getCell(row, NumberNrz885Rc.number025),
                            getField(NumberNrz885Rc.table000).
                            getCell(row, NumberNrz885Rc.number026),
                            getField(NumberNrz885Rc.table000).
                            getCell(row, NumberNrz885Rc.number027),
                            getField(NumberNrz885Rc.table000).
                            getCell(row, NumberNrz885Rc.number023),
                            getField(NumberNrz885Rc.table000).
                            getCell(row, NumberNrz885Rc.text005)));

                value.
                    addChecker(new ConditionalGroupCase(getField(NumberNrz885Rc.table000).
                            getCell(row, NumberNrz885Rc.date000),
                            false, false));
                value.setIndexProvider(indexHolder);
                value.setRow(row);
                value.setMessageSource(createRowPage(
                        "Annexe 5.1, Contribuable, Neuchâtel, Immeuble {0}, page 2, " +
                                "Frais d''entretien d''immeuble, en ligne {1}, Colonne 2 " +
                                "- \"Date facture\" non remplie", getIndex(), row));

                return value;
            }
        });

        // Row check - company name not set
        new RowCaseManager(this, getField(NumberNrz885Rc.table000)).setRowCaseFactory(new RowCaseFactory() {
            @Override
            public RowCase createRowCase(int row) {
                ValidatingCase value = new ValidatingCase();

                // Mirrors the first rule: date000 joins the trigger list and text004 becomes the
                // checked cell.
                value.
                    addChecker(new AnyNonZeroCase(getField(NumberNrz885Rc.table000).
                            getCell(row, NumberNrz885Rc.date000),
                            getField(NumberNrz885Rc.table000).
                            getCell(row, NumberNrz885Rc.number025),
                            getField(NumberNrz885Rc.table000).
                            getCell(row, NumberNrz885Rc.number026),
                            getField(NumberNrz885Rc.table000).
                            getCell(row, NumberNrz885Rc.number027),
                            getField(NumberNrz885Rc.table000).
                            getCell(row, NumberNrz885Rc.number023),
                            getField(NumberNrz885Rc.table000).
                            getCell(row, NumberNrz885Rc.text005)));

                value.
                    addChecker(new ConditionalGroupCase(getField(NumberNrz885Rc.table000).
                            getCell(row, NumberNrz885Rc.text004),
                            false, false));
                value.setIndexProvider(indexHolder);
                value.setRow(row);
                value.setMessageSource(createRowPage(
                        "Annexe 5.1, Contribuable, Neuchâtel, Immeuble {0}, page 2, " +
                                "Frais d''entretien d''immeuble, en ligne {1}, Colonne 3 " +
                                "- \"Entreprise\" non remplie", getIndex(), row));

                return value;
            }
        });

        // Wenn die Zeile Angaben enthält, aber keine der Spalten 6, 7 oder 8 ausgefüllt ist
        new RowCaseManager(this, getField(NumberNrz885Rc.table000)).setRowCaseFactory(new RowCaseFactory() {
            @Override
            public RowCase createRowCase(int row) {
                ValidatingCase value = new ValidatingCase();

                // Here the trigger is only the date, company, number023 and text005 cells. The
                // three expense cells number025 to number027 are kept out of it and go to
                // RequiredFieldsRule instead.
                value.
                    addChecker(new AnyNonZeroCase(getField(NumberNrz885Rc.table000).
                            getCell(row, NumberNrz885Rc.date000),
                            getField(NumberNrz885Rc.table000).
                            getCell(row, NumberNrz885Rc.text004),
                            getField(NumberNrz885Rc.table000).
                            getCell(row, NumberNrz885Rc.number023),
                            getField(NumberNrz885Rc.table000).
                            getCell(row, NumberNrz885Rc.text005)));

                value.
                    addChecker(new RequiredFieldsRule(new AbstractValue[] {
                        getField(NumberNrz885Rc.table000).
                        getCell(row, NumberNrz885Rc.number025),
                        getField(NumberNrz885Rc.table000).
                        getCell(row, NumberNrz885Rc.number026),
                        getField(NumberNrz885Rc.table000).
                        getCell(row, NumberNrz885Rc.number027)
                }));
                value.setIndexProvider(indexHolder);
                value.setRow(row);
                value.setMessageSource(createRowPage(
                        "Annexe 5.1, Contribuable, Neuchâtel, Immeuble {0}, page 2, " +
                                "Frais d''entretien d''immeuble, en ligne {1}, Colonne 6, " +
                                "7 ou 8 - \"Dépenses d''amélioration\", \"économie d''énergie\" ou " +
                                "\"entretien\" non remplies", getIndex(), row));

                return value;
            }
        });

        // Wenn Formular nicht leer ist und die Gemeinde nicht angegeben ist
        ValidatingCase value = new ValidatingCase();

        // The trigger covers the street, checkboxImmeuble, the page-one amounts and hasTableValue,
        // so a filled table row also makes the form count as non-empty.
        value.
            addChecker(new AnyNonZeroCase(getField(NumberNrz885Rc.text003)/* Rue & Num */, getField(
                    NumberNrz885Rc.checkboxImmeuble), getField(NumberNrz885Rc.number004), getField(
                    NumberNrz885Rc.number008),
                    getField(NumberNrz885Rc.number013), getField(NumberNrz885Rc.number042), getField(NumberNrz885Rc.number018),
                    getField(NumberNrz885Rc.number019), getField(NumberNrz885Rc.number020), getField(NumberNrz885Rc.number021),
                    getField(NumberNrz885Rc.number022),
                    getField(NumberNrz885Rc.hasTableValue)));

        value.addChecker(new ConditionalGroupCase(getField(NumberNrz885Rc.listItem001)/* Gemeinde */, false, false));
        value.setIndexProvider(indexHolder);
        value.
            setMessageSource(createSectionPage(
                    "Annexe 5.1, Contribuable, Neuchâtel, Immeuble {0}, page 1, " +
                            "Désignation - Commune non remplie", getIndex()));
        // Designation cases are registered directly with addCase, while the row rules above are
        // built per row by their managers.
        addCase(value);

        // Wenn Formular nicht leer ist und die Straße nicht angegeben ist
        value = new ValidatingCase();
        // value was reassigned to a new case before this checker; adding to the old object would
        // change the case already registered.
        value.
            addChecker(new AnyNonZeroCase(getField(NumberNrz885Rc.listItem001)/* Gemeinde */, getField(
                    NumberNrz885Rc.checkboxImmeuble), getField(NumberNrz885Rc.number004), getField(
                    NumberNrz885Rc.number008),
                    getField(NumberNrz885Rc.number013), getField(NumberNrz885Rc.number042), getField(NumberNrz885Rc.number018),
                    getField(NumberNrz885Rc.number019), getField(NumberNrz885Rc.number020), getField(NumberNrz885Rc.number021),
                    getField(NumberNrz885Rc.number022),
                    getField(NumberNrz885Rc.hasTableValue)));

        value.addChecker(new ConditionalGroupCase(getField(NumberNrz885Rc.text003)/* Rue & Num */, false, false));
        value.setIndexProvider(indexHolder);
        value.
            setMessageSource(createSectionPage(
                    "Annexe 5.1, Contribuable, Neuchâtel, Immeuble {0}, page 1, " +
                            "Désignation - Rue et numéro non rempli", getIndex()));
        addCase(value);

        // Wenn Formular nicht leer ist und der Immobilientyp nicht angegeben ist
        value = new ValidatingCase();
        // Unlike the two rules above, this trigger leaves out checkboxImmeuble and includes both
        // commune and street. The property-type checkboxes checkbox002 to checkbox006 go to
        // RequiredFieldsRule.
        value.
            addChecker(new AnyNonZeroCase(getField(NumberNrz885Rc.text003)/* Rue & Num */, getField(
                    NumberNrz885Rc.listItem001)/* Gemeinde */, getField(NumberNrz885Rc.number004), getField(
                    NumberNrz885Rc.number008), getField(NumberNrz885Rc.number013), getField(
                    NumberNrz885Rc.number042),
                    getField(NumberNrz885Rc.number018), getField(NumberNrz885Rc.number019), getField(
                    NumberNrz885Rc.number020),
                    getField(NumberNrz885Rc.number021), getField(NumberNrz885Rc.number022),
                    getField(NumberNrz885Rc.hasTableValue)));

        value.addChecker(new RequiredFieldsRule(new AbstractValue[] {
                getField(NumberNrz885Rc.checkbox002),
                getField(NumberNrz885Rc.checkbox003),
                getField(NumberNrz885Rc.checkbox004), getField(NumberNrz885Rc.checkbox005),
                getField(NumberNrz885Rc.checkbox006)
        }));
        value.setIndexProvider(indexHolder);
        value.
            setMessageSource(createSectionPage(
                    "Annexe 5.1, Contribuable, Neuchâtel, Immeuble {0}, page 1, " +
                            "Désignation - Case \"Genre d''immeuble\" non remplie", getIndex()));
        addCase(value);
    }

    public boolean hasHighValueRow() {
        Table table = getField(NumberNrz885Rc.table000);

        // Scans rows up to getMaxLength and stops at the first number024 above 5000; exactly 5000
        // does not count, and a table with no rows gives false.
        for (int row = 0; row < table.getMaxLength(); row++) {
            if (table.getCell(row, NumberNrz885Rc.number024).getDoubleValue() > 5000) {
                return true;
            }
        }

        return false;
    }

    /**
     * The section argument is not used. The message draws its number from getEntryIndexHolder().
     */
    private FormattedMessage createSectionPage(String message, int section) {
        return new FormattedMessage(message, new AbstractValue[] { getEntryIndexHolder() });
    }

    final FormattedMessage createRowPage(String message, int section, int row) {
        return new FormattedMessage(message, new AbstractValue[] {
                getEntryIndexHolder(), new Counter("row", row + 1)
        });
    }

    @Override
    public String getNamespaceName() {
        // Index 2 gives "Annexe051a_2", so each entry index has its own namespace.
        return "Annexe051a_" + getIndex();
    }

    private void setBarcodes(int barcodeIndex) {
        // The section part is "3" followed by the index padded to two digits through
        // rightSubstring: 1 gives "301", 12 gives "312". From 100 on only the last two digits
        // remain, so 101 also gives "301".
        String sectionPart = String.valueOf(3) + BasicTools.rightSubstring("00"
                + String.valueOf(barcodeIndex), 2);

        // The three barcodes share the "120" prefix and the section part; they differ only in the
        // second argument, 7, 8 or 9.
        getField(NumberNrz885Rc.bcPage1).
            applyText(TaxUtils.buildReference("120", 7, sectionPart));
        getField(NumberNrz885Rc.bcPage2).
            applyText(TaxUtils.buildReference("120", 8, sectionPart));
        getField(NumberNrz885Rc.bcPagePrintout).
            applyText(TaxUtils.buildReference("120", 9, sectionPart));
    }

    @Override
    public List<Binding> provideBindings(DataModelSession session, BindingFactory factory, ScopeView scope) {
        BusinessPropertyMapper3 bindings = new BusinessPropertyMapper3(this, session, factory) {
            {
                // The instance initializer runs while the anonymous subclass is constructed, so
                // ONE_WAY is already the default when createBindings is called.
                setDefaultSettings(BindingConfig.ONE_WAY);
            }
        };

        Map<String, String> mapper = new HashMap<String, String>();
        // The one mapping goes from the businessPropertyX path prefix to businessPropertyNE; its
        // key starts with ^ as passed to createBindings.
        mapper.put("^/properties/personal/businessPropertyX/",
                "/properties/personal/businessPropertyNE/");

        return bindings.createBindings(scope, mapper);
    }

}
