/*
 * Models one building entry of the Neuchâtel annex 5 as a tax input row. onPrepare fills the
 * canton and municipality choices, sets defaults, joins municipality and street into the entry
 * title, attaches the dependent-field, wealth-tax and deduction listeners, and writes the form
 * codes. onFinish registers the validation cases. onImport and observeImport copy values from a
 * previous module or from page 0 of an import form, and getEntry renders the report. The entry
 * index from getIndex drives the form codes, the namespace name and the messages, and taxData
 * supplies the shared reference form to both clearCache and getEntry.
 */
package com.beltavia.module.NE.tax.data;

import static com.beltavia.module.NE.tax.data.Annexe5Fields.*;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import com.beltavia.app.tool.ComboBoxResource;
import unnamed.AbstractTaxData;
import unnamed.AbstractTaxInputRow;
import unnamed.AbstractValue;
import unnamed.Annex5Report;
import unnamed.AnyNonZeroCase;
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
import unnamed.ImportForm;
import unnamed.FormModule;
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
 * Acts as its own binding provider, import listener, import observer and page callback, so the
 * same object answers binding, import and page requests.
 */
public class Annexe5Neuchatel extends AbstractTaxInputRow implements BindingProvider, ImportListener,
        ImportObserver, PageCallback {

    private static final Logger LOG = Logger.getLogger(Annexe5Neuchatel.class.getName());
    /**
     * The same data object handed to the superclass, kept with its concrete type so that
     * linkCommonFields can be reached.
     */
    protected TaxData taxData;

    public Annexe5Neuchatel(final AbstractTaxData data) {
        super(data, (byte) -2);

        // The cast throws ClassCastException when the annex is built with data that is not a
        // TaxData.
        this.taxData = (TaxData) data;
    }

    @Override
    public String getTag() {
        return "A5N";
    }

    @Override
    public void applyActive(final boolean active) {
    }

    /**
     * Links the three reference parts and the taxpayer value field of the form returned by
     * linkCommonFields to this entry's matching fields, so the entry carries the common reference.
     */
    @Override
    public void clearCache() {

        // bind the reference fields of this annex
        final TaxReferenceForm references = taxData.linkCommonFields();
        // Reference
        references.linkField(references.getReferencePart1(), getField(REFERENCE_PART_1));
        references.linkField(references.getReferencePart2(), getField(REFERENCE_PART_2));
        // Part 3 is linked from the full form of that part, unlike parts 1 and 2.
        references.linkField(references.getReferencePart3Full(),
                getField(REFERENCE_PART_3));

        // Taxpayer selected
        references.linkField(references.getTaxpayerFields().getValueField(), getField(TAXPAYER));
    }

    @Override
    public void onPrepare() {
        getField(TITLE).applyText("Annexe 5, Neuchâtel");
        getField(VISIBLE_HEADER).setVisible(true);
        getField(EDITABLE_VISIBLE_HEADER).setEnabled(true);
        getField(EDITABLE_VISIBLE_HEADER).setVisible(true);
        getField(EDITABLE_HEADER_1).setEnabled(true);
        getField(EDITABLE_HEADER_2).setEnabled(true);


        // create canton values (with optionsQuiet)
        final ComboBoxResource values = new ComboBoxResource("SYS.Kantone", false);
        values.load();
        // toArray gets an array sized to the label count, so the resulting String[] holds exactly
        // the labels.
        final String[] selection = values.getLabels().toArray(new String[values.getLabels().size()]);
        getField(CANTON).setOptionsQuiet(selection, null);
        getField(CANTON).setEnabled(true);
        getField(CANTON).applyText(Constants.cantonName);

        // add municipalities to the field of the annexe
        new MunicipalityListFiller(MunicipalityType.VGemeinden, this, MUNICIPALITY);
        getField(CANTON_CODE).applyText(Constants.defaultCanton);
        // Tied to copies holding the presets, as annex 6's canton, but detached, so a canton typed over
        // them stays: while they hold the presets, no values of the building's own
        // (AbstractTaxData.holdsValues), so an untouched one is neither printed nor kept in.
        keepPresets(getField(CANTON), getField(CANTON_CODE));


        // MUNICIPALITY and STREET are joined with "; " into the entry's title, for example
        // "Neuchâtel; Rue 1".
        new StringConcatenator(new ComboValue[] { getField(MUNICIPALITY), getField(STREET) },
                getTitleValue(), "; ");
        // These helpers are likewise only constructed. DeductionBalancer registers itself on the
        // rate, income and cost fields and computes the deduction once right away.
        new DependentFieldsListener(this);
        new WealthTaxListener(this);
        new DeductionBalancer(this);

        // Form codes start from the one-based entry number. getIndex 0 passes 1, which setCodes
        // turns into "001" before cutting the two right-hand characters. getEntry later rewrites
        // the codes with its own number.
        setCodes(getIndex() + 1);
    }

    @Override
    public void applyLifecycle(final ValidationChecks checks) {
        // Input checks for the amounts that feed the building's totals.
        checks.addInputCheckWith(BUILDING_VALUE, false);
        checks.addInputCheckWith(OFFICIAL_VALUE, false);
        checks.addInputCheckWith(PAGE1_AMOUNT_5, false);
        checks.addInputCheckWith(PAGE1_AMOUNT_6, false);
    }

    @Override
    public void onFinish() {

        // One index holder wraps the entry index and is given to every row case and entry case
        // below as its index provider.
        final IndexHolder index = new IndexHolder(getEntryIndexHolder());

        new AnyNonZeroCase(getField(BUILDING_VALUE), getField(OFFICIAL_VALUE), getField(PAGE1_AMOUNT_5));


        // Three row-case managers watch the maintenance table, and each builds one case per row.
        // The first checker decides whether the row is in use, and the second checks what the row
        // must then contain. Here a row with a date, a company or either row value needs content
        // in the improvement, energy-saving or maintenance cost cells, and the message names
        // columns 6, 7 or 8.
        new RowCaseManager(this, getField(MAINTENANCE_TABLE)).setRowCaseFactory(
                new RowCaseFactory() {
                    @Override
                    public RowCase createRowCase(final int row) {
                        final ValidatingCase rc = new ValidatingCase();

                        rc.addChecker(new AnyNonZeroCase(
                                getField(MAINTENANCE_TABLE).getCell(row, INVOICE_DATE),
                                getField(MAINTENANCE_TABLE).getCell(row, COMPANY),
                                getField(MAINTENANCE_TABLE).getCell(row, ROW_VALUE_1),
                                getField(MAINTENANCE_TABLE).getCell(row, ROW_VALUE_2)));

                        rc.addChecker(new RequiredFieldsRule(new AbstractValue[] {
                                getField(MAINTENANCE_TABLE).getCell(row, IMPROVEMENT_COSTS),
                                getField(MAINTENANCE_TABLE).getCell(row, ENERGY_SAVING_COSTS),
                                getField(MAINTENANCE_TABLE).getCell(row, MAINTENANCE_COSTS) }));

                        rc.setIndexProvider(index);
                        rc.setRow(row);
                        rc.setMessageSource(createRowMessage(
                                "Annexe 5, Neuchâtel, Immeuble {0}, page 2, Frais d''entretien d''immeuble - en ligne {1}, Colonne 6, 7 ou 8 - \"Dépenses d''amélioration\", \"économie d''énergie\" ou \"entretien\" non remplies",
                                getIndex(), row));
                        return rc;
                    }
                });


        // The trigger list leaves out the invoice date itself, which the second checker examines;
        // the message names column 2.
        new RowCaseManager(this, getField(MAINTENANCE_TABLE)).setRowCaseFactory(
                new RowCaseFactory() {

                    @Override
                    public RowCase createRowCase(final int row) {
                        final ValidatingCase rc = new ValidatingCase();

                        rc.addChecker(new AnyNonZeroCase(
                                getField(MAINTENANCE_TABLE).getCell(row, COMPANY),
                                getField(MAINTENANCE_TABLE).getCell(row, IMPROVEMENT_COSTS),
                                getField(MAINTENANCE_TABLE).getCell(row, ENERGY_SAVING_COSTS),
                                getField(MAINTENANCE_TABLE).getCell(row, MAINTENANCE_COSTS),
                                getField(MAINTENANCE_TABLE).getCell(row, ROW_VALUE_1),
                                getField(MAINTENANCE_TABLE).getCell(row, ROW_VALUE_2)));

                        rc.addChecker(new ConditionalGroupCase(
                                getField(MAINTENANCE_TABLE).getCell(row, INVOICE_DATE), false, false));

                        rc.setIndexProvider(index);
                        rc.setRow(row);
                        rc.setMessageSource(createRowMessage(
                                "Annexe 5, Neuchâtel, Immeuble {0}, page 2,  Frais d''entretien d''immeuble, en ligne {1}, Colonne 2 - \"Date facture\" non remplie",
                                getIndex(), row));
                        return rc;
                    }
                });

        // Same pattern for the company cell: it is left out of the trigger list and examined by
        // the second checker, and the message names column 3.
        new RowCaseManager(this, getField(MAINTENANCE_TABLE)).setRowCaseFactory(
                new RowCaseFactory() {

                    @Override
                    public RowCase createRowCase(final int row) {
                        final ValidatingCase rc = new ValidatingCase();

                        rc.addChecker(new AnyNonZeroCase(
                                getField(MAINTENANCE_TABLE).getCell(row, INVOICE_DATE),
                                getField(MAINTENANCE_TABLE).getCell(row, IMPROVEMENT_COSTS),
                                getField(MAINTENANCE_TABLE).getCell(row, ENERGY_SAVING_COSTS),
                                getField(MAINTENANCE_TABLE).getCell(row, MAINTENANCE_COSTS),
                                getField(MAINTENANCE_TABLE).getCell(row, ROW_VALUE_1),
                                getField(MAINTENANCE_TABLE).getCell(row, ROW_VALUE_2)));

                        rc.addChecker(new ConditionalGroupCase(
                                getField(MAINTENANCE_TABLE).getCell(row, COMPANY), false, false));

                        rc.setIndexProvider(index);
                        rc.setRow(row);
                        rc.setMessageSource(createRowMessage(
                                "Annexe 5, Neuchâtel, Immeuble {0}, page 2, Frais d''entretien d''immeuble, en ligne {1}, Colonne 3 - \"Entreprise\" non remplie",
                                getIndex(), row));
                        return rc;
                    }
                });

        // checks
        final ValidatingCase rc1 = new ValidatingCase();
        // Entry-level cases for page 1 follow the same two-checker pattern. rc1 leaves the
        // municipality out of its trigger list and examines it, and rc2 does the same with the
        // street.
        rc1.addChecker(new AnyNonZeroCase(getField(STREET), getField(PAGE1_AMOUNT_1),
                getField(BUILDING_VALUE), getField(OFFICIAL_VALUE), getField(PAGE1_AMOUNT_3),
                getField(PAGE1_AMOUNT_6), getField(PAGE1_AMOUNT_5), getField(PAGE1_AMOUNT_4)));
        rc1.addChecker(new ConditionalGroupCase(getField(MUNICIPALITY), false, false));
        rc1.setIndexProvider(index);
        // createMessage supplies only {0}, taken from the entry's index holder.
        rc1.setMessageSource(createMessage(
                "Annexe 5, Neuchâtel, Immeuble {0}, page 1, Désignation - Commune non remplie",
                getIndex()));
        // addCase registers the case with this row. rc1 to rc4 get no row set, unlike the table
        // cases.
        addCase(rc1);

        final ValidatingCase rc2 = new ValidatingCase();
        rc2.addChecker(new AnyNonZeroCase(getField(MUNICIPALITY), getField(PAGE1_AMOUNT_1),
                getField(BUILDING_VALUE), getField(OFFICIAL_VALUE), getField(PAGE1_AMOUNT_3),
                getField(PAGE1_AMOUNT_6), getField(PAGE1_AMOUNT_5), getField(PAGE1_AMOUNT_4)));
        rc2.addChecker(new ConditionalGroupCase(getField(STREET), false, false));
        rc2.setIndexProvider(index);
        rc2.setMessageSource(createMessage(
                "Annexe 5, Neuchâtel, Immeuble {0}, page 1, Désignation - Rue et numéro non rempli",
                getIndex()));
        addCase(rc2);

        final ValidatingCase rc3 = new ValidatingCase();
        rc3.addChecker(new AnyNonZeroCase(getField(STREET), getField(MUNICIPALITY),
                getField(BUILDING_VALUE), getField(OFFICIAL_VALUE), getField(PAGE1_AMOUNT_3),
                getField(PAGE1_AMOUNT_5), getField(PAGE1_AMOUNT_6), getField(PAGE1_AMOUNT_4)));
        // rc3 examines the five building-type boxes together as one required group, reported as
        // the "Genre d'immeuble" box.
        rc3.addChecker(new RequiredFieldsRule(new AbstractValue[] { getField(BUILDING_TYPE_1),
                getField(BUILDING_TYPE_2), getField(BUILDING_TYPE_3), getField(BUILDING_TYPE_4),
                getField(BUILDING_TYPE_5) }));
        rc3.setMessageSource(
                createMessage(
                        "Annexe 5, Neuchâtel, Immeuble {0}, page 1, Désignation - Case \"Genre d''immeuble\" non remplie",
                        getIndex()));
        rc3.setIndexProvider(index);
        addCase(rc3);

        final ValidatingCase rc4 = new ValidatingCase();
        // rc4 adds PAGE1_AMOUNT_2 to the trigger list and examines the official value.
        rc4.addChecker(new AnyNonZeroCase(getField(STREET), getField(MUNICIPALITY),
                getField(PAGE1_AMOUNT_2), getField(PAGE1_AMOUNT_1), getField(BUILDING_VALUE),
                getField(OFFICIAL_VALUE), getField(PAGE1_AMOUNT_3), getField(PAGE1_AMOUNT_5),
                getField(PAGE1_AMOUNT_6), getField(PAGE1_AMOUNT_4)));
        rc4.addChecker(new ConditionalGroupCase(getField(OFFICIAL_VALUE), false, false));
        rc4.setMessageSource(
                createMessage(
                        "Annexe 5, Neuchâtel, Immeuble {0}, page 1, Désignation - Valeur officielle non rempli",
                        getIndex()));
        rc4.setIndexProvider(index);
        addCase(rc4);
    }

    @Override
    public void accept(final PageSettings settings) {
        // The month count is taken from the page settings each time they are accepted.
        getField(MONTH).setCount(settings.getMonth());
    }

    @Override
    public boolean isAllowed(final int pageId, final int formId) {
        // Form 0 is never allowed, form 1 only while the maintenance table is enabled, and every
        // other form id is allowed; pageId is not consulted.
        if (formId == 0)
            return false;
        if (formId == 1)
            return getField(MAINTENANCE_TABLE).isEnabled();
        return true;
    }

    @Override
    public void onImport(final FormModule module, final ImportOptions options) {
        // first import
        final ValueImporter importer = createImporter(module);
        // Two passes share one importer: the exclusive and rate options first, then, after reset,
        // the designation fields and the building value.
        importer.importColumn(EXCLUSIVE_OPTION_1);
        importer.importColumn(EXCLUSIVE_OPTION_2);
        importer.importColumn(EXCLUSIVE_OPTION_3);
        importer.importColumn(HIGHER_RATE_OPTION);
        importer.importColumn(LOWER_RATE_OPTION);
        importer.reset();

        // second import
        importer.importColumn(MUNICIPALITY);
        importer.importColumn(STREET);
        importer.importColumn(BUILDING_TYPE_1);
        importer.importColumn(BUILDING_TYPE_2);
        importer.importColumn(BUILDING_TYPE_3);
        importer.importColumn(BUILDING_TYPE_4);
        importer.importColumn(BUILDING_TYPE_5);
        importer.importColumn(BUILDING_VALUE);

        // The four land values are imported only when the land-value option is enabled in the
        // import options.
        if (options.getLandValueOption().isEnabled()) {
            importer.importColumn(LAND_VALUE_1);
            importer.importColumn(LAND_VALUE_2);
            importer.importColumn(LAND_VALUE_3);
            importer.importColumn(LAND_VALUE_4);
        }
        applyImporter(importer, 1);
    }

    @Override
    public void observeImport(final ImportForm form, final ImportOptions options) {

        final DataImporter importer = createDataImporter();
        // Only page 0 of the import form is read; when it is null the method returns without
        // touching any field.
        final ImportPage page = form.getPage(0);
        if (page != null) {
            importer.reset();
            // Each option is set from its page field, and the full group it belongs to is passed
            // as well: the three exclusive options here, the higher and lower rate options below.
            importer.setValueExclusive(getField(EXCLUSIVE_OPTION_1), page.getField("A006"), getField(EXCLUSIVE_OPTION_1),
                    getField(EXCLUSIVE_OPTION_2),
                    getField(EXCLUSIVE_OPTION_3));
            importer.setValueExclusive(getField(EXCLUSIVE_OPTION_2), page.getField("A007"), getField(EXCLUSIVE_OPTION_1),
                    getField(EXCLUSIVE_OPTION_2),
                    getField(EXCLUSIVE_OPTION_3));
            importer.setValueExclusive(getField(EXCLUSIVE_OPTION_3), page.getField("A014"), getField(EXCLUSIVE_OPTION_1),
                    getField(EXCLUSIVE_OPTION_2),
                    getField(EXCLUSIVE_OPTION_3));
            importer.setValueExclusive(getField(HIGHER_RATE_OPTION), page.getField("A012"), getField(HIGHER_RATE_OPTION), getField(LOWER_RATE_OPTION));
            importer.setValueExclusive(getField(LOWER_RATE_OPTION), page.getField("A013"), getField(HIGHER_RATE_OPTION), getField(LOWER_RATE_OPTION));
            // The designation fields, the building types and the building value are set from the
            // text of the page fields.
            importer.setValueFromText(getField(MUNICIPALITY), page.getField("A004"));
            importer.setValueFromText(getField(STREET), page.getField("A005"));
            importer.setValueFromText(getField(BUILDING_TYPE_1), page.getField("A008"));
            importer.setValueFromText(getField(BUILDING_TYPE_2), page.getField("A009"));
            importer.setValueFromText(getField(BUILDING_TYPE_3), page.getField("A010"));
            importer.setValueFromText(getField(BUILDING_TYPE_4), page.getField("A011"));
            importer.setValueFromText(getField(BUILDING_TYPE_5), page.getField("A015"));
            importer.setValueFromText(getField(BUILDING_VALUE), page.getField("N003"));

            if (options.getLandValueOption().isEnabled()) {
                // LAND_VALUE_1 is written only when box D001 on the page is checked, and it is
                // detached first. The other three land values are written whenever the option is
                // enabled.
                if (page.isChecked("D001")) {
                    getField(LAND_VALUE_1).detach();
                    importer.setValueFromText(getField(LAND_VALUE_1),
                            page.getField("N006"));
                }

                importer.setValueFromText(getField(LAND_VALUE_2), page.getField("N007"));
                importer.setValueFromText(getField(LAND_VALUE_3), page.getField("N008"));
                importer.setValueFromText(getField(LAND_VALUE_4), page.getField("N009"));
            }

            applyImporter(importer, 1);
        }
    }

    public String getEntry(final int additionalParams) {
        // The codes are rewritten with the caller's number before rendering, replacing those set
        // in onPrepare, so the fields hold the codes for this number while the report is built.
        setCodes(additionalParams);
        final Annex5Report report = new Annex5Report(this,
                taxData.linkCommonFields(), additionalParams, 1);
        return report.renderDocument();
    }

    /**
     * @return true if a row of the maintenance table has an amount above 5000
     */
    public boolean hasLargeAmount() {
        boolean largeAmount = false;
        final Table maintenance = getField(MAINTENANCE_TABLE);

        // Scans rows 0 to getMaxLength() - 1 and stops at the first ROW_TOTAL strictly above 5000.
        // A total of exactly 5000, or a table with no rows, gives false.
        for (int i = 0; i < maintenance.getMaxLength(); i++) {
            if (maintenance.getIntCell(i, ROW_TOTAL).getAmount() > 5000.0) {
                largeAmount = true;
                break;
            }
        }

        return largeAmount;
    }

    /**
     * Message that uses the baseValue as parameter
     */
    private FormattedMessage createMessage(final String message, final int row) {
        return new FormattedMessage(message,
                new AbstractValue[] { getEntryIndexHolder() });
    }

    /**
     * Message that uses the baseValue and the row counter as parameter
     */
    final FormattedMessage createRowMessage(final String message,
            final int codebuilding, final int row) {
        return new FormattedMessage(message, new AbstractValue[] {
                getEntryIndexHolder(), new Counter("row", row + 1) });

    }

    @Override
    public String getNamespaceName() {
        // For example, the entry with index 2 gets the namespace "Annexe050a_2".
        return "Annexe050a_" + getIndex();
    }

    private void setCodes(final int additionalParams) {
        // The build string is "1" followed by the two characters rightSubstring returns from the
        // number prefixed with "00". The prefix gives one-digit numbers enough characters for the
        // two-character cut: 5 becomes "005" before the cut.
        final String prefix = "1";
        final String build = prefix
                + BasicTools.rightSubstring("00" + String.valueOf(additionalParams), 2);

        // All three form codes use the base "110" and the same build string, and differ only in
        // the numbers 4, 5 and 6.
        getField(FORM_CODE_4).applyText(TaxUtils.buildReference("110", 4, build));
        getField(FORM_CODE_5).applyText(TaxUtils.buildReference("110", 5, build));
        getField(FORM_CODE_6).applyText(TaxUtils.buildReference("110", 6, build));
    }

    @Override
    public List<Binding> provideBindings(final DataModelSession session,
            final BindingFactory factory, final ScopeView scope) {
        final PrivatePropertyMapper3 mapper = new PrivatePropertyMapper3(this, session,
                factory) {
            {
                // This is an instance initializer of the anonymous subclass, so the one-way
                // default is in place once the constructor returns and before createBindings is
                // called.
                setDefaultSettings(BindingConfig.ONE_WAY);
            }
        };

        final Map<String, String> map = new HashMap<String, String>();
        // The single map entry sends paths under privatePropertyX to privatePropertyNE.
        map.put("^/properties/privatePropertyX/",
                "/properties/privatePropertyNE/");
        return mapper.createBindings(scope, map);
    }
}
