/*
 * Holds and checks the inputs for one private property outside the canton, and renders them into
 * its annex report. onPrepare sets labels and locks, then creates helper listeners that register
 * on this page's fields and recompute derived amounts at once. onFinish registers row and page
 * validation cases that share one index holder, so every message names this property's number.
 * Data enters either column by column through onImport or from a prior-year form through
 * observeImport, which OutsideCantonAnnexList.handleImport calls for each accepted form. getEntry,
 * called by OutsideCantonAnnexList.getBarcodeData with a count of filled pages, renumbers the
 * barcodes before rendering, so it must run after onPrepare.
 */
package com.beltavia.module.NE.tax.data;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import unnamed.AbstractTaxData;
import unnamed.AbstractTaxInputRow;
import unnamed.AbstractValue;
import unnamed.Annex5Report;
import unnamed.AnyNonZeroCase;
import unnamed.Binding;
import unnamed.BindingConfig;
import unnamed.BindingFactory;
import unnamed.BindingProvider;
import unnamed.BasicTools;
import unnamed.CantonLabelBinder;
import unnamed.CantonListBinder;
import unnamed.ComboValue;
import unnamed.ConditionalGroupCase;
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
import unnamed.IndexedItem;
import unnamed.MunicipalityListModel;
import unnamed.MunicipalityType2;
import unnamed.PageCallback;
import unnamed.PageSettings;
import unnamed.ImportPage;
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
 * Input page for one private property located outside the canton, one instance per property in
 * OutsideCantonAnnexList.
 */
public class OutsideCantonAnnex5Page extends AbstractTaxInputRow implements BindingProvider, ImportListener, ImportObserver, PageCallback {
    private static final Logger logger = Logger.getLogger(OutsideCantonAnnex5Page.class.getName());
    /**
     * Set once in the constructor. clearCache and getEntry both call linkCommonFields on it to
     * reach the reference form the pages share.
     */
    protected TaxData taxData;

    /**
     * The argument must be a TaxData, or the cast below throws ClassCastException; the byte value
     * is passed to the superclass unchanged.
     */
    public OutsideCantonAnnex5Page(AbstractTaxData data) {
        super(data, (byte) -2);
        this.taxData = (TaxData) data;
    }

    @Override
    public String getTag() {
        return "A5H";
    }

    /**
     * Does nothing, so activation changes leave this page's fields as they are.
     */
    @Override
    public void applyActive(boolean active) {
    }

    /**
     * Fetches the shared reference form and links its three reference parts and its taxpayer value
     * field to this page's fields. It does this again on every call rather than caching the links.
     */
    @Override
    public void clearCache() {
        TaxReferenceForm referenceForm = this.taxData.linkCommonFields();
        referenceForm.linkField(referenceForm.getReferencePart1(), field(PrivatePropertyKeys2.REFERENCE_PART_1));
        referenceForm.linkField(referenceForm.getReferencePart2(), field(PrivatePropertyKeys2.REFERENCE_PART_2));
        referenceForm.linkField(referenceForm.getReferencePart3Full(), field(PrivatePropertyKeys2.REFERENCE_PART_3));
        referenceForm.linkField(referenceForm.getTaxpayerFields().getValueField(), field(PrivatePropertyKeys2.TAXPAYER_ID));
    }

    /**
     * Each helper created below registers on fields in its constructor and does not need to be
     * kept in a field here. FieldEnabler comes before CappedAmountUpdater, so the maintenance
     * deduction is already linked to FLAT_DEDUCTION when the flat amount is first written.
     */
    @Override
    public void onPrepare() {
        field(PrivatePropertyKeys2.TITLE).setText("Annexe 5, Hors canton");
        field(PrivatePropertyKeys2.HIDDEN_SECTION).setVisible(false);
        field(PrivatePropertyKeys2.LOCKED_FIELD).setLocked(true);
        field(PrivatePropertyKeys2.OTHER_CANTON).setVisible(true);
        // Both region flags are locked against direct input. Together with LOCATION, they pick the
        // rate in MunicipalityRateUpdater, and observeImport fills them from the source form.
        field(PrivatePropertyKeys2.OTHER_CANTON).setLocked(true);
        field(PrivatePropertyKeys2.FOREIGN_COUNTRY).setLocked(true);
        new CantonLabelBinder(field(PrivatePropertyKeys2.LOCATION), field(PrivatePropertyKeys2.CANTON_LABEL));
        // Municipality and street, joined with "; ", feed the page's title value.
        new StringConcatenator(new ComboValue[]{field(PrivatePropertyKeys2.MUNICIPALITY), field(PrivatePropertyKeys2.STREET)}, getTitleValue(), "; ");
        new CantonListBinder(field(PrivatePropertyKeys2.OTHER_CANTON), field(PrivatePropertyKeys2.FOREIGN_COUNTRY), field(PrivatePropertyKeys2.LOCATION));
        new FieldEnabler(this);
        new MunicipalityRateUpdater(this);
        new CapitalTaxUpdater(this);
        new CappedAmountUpdater(this);
        new MunicipalityListModel(this, PrivatePropertyKeys2.CANTON_LABEL, PrivatePropertyKeys2.MUNICIPALITY, MunicipalityType2.VGemeinden);
        // Barcodes are first numbered by list position (index 0 gives property 1); getEntry
        // renumbers them by filled count before output.
        setBarcodes(getIndex() + 1);
    }

    /**
     * Adds input checks, all with the flag false, for the estimated, official, net income and
     * distribution values only.
     */
    @Override
    public void applyLifecycle(ValidationChecks checks) {
        checks.addInputCheckWith(PrivatePropertyKeys2.ESTIMATED_VALUE, false);
        checks.addInputCheckWith(PrivatePropertyKeys2.OFFICIAL_VALUE, false);
        checks.addInputCheckWith(PrivatePropertyKeys2.NET_INCOME, false);
        checks.addInputCheckWith(PrivatePropertyKeys2.DISTRIBUTION_VALUE, false);
    }

    @Override
    public void onFinish() {
        // One shared index holder, so every message and validation points at this property's
        // number.
        final IndexHolder indexHolder = new IndexHolder(getEntryIndexHolder());
        // Three row rule sets run over the maintenance table: date, company, and at least one cost
        // column must be filled whenever any other cell of the row is.
        new RowCaseManager(this, field(PrivatePropertyKeys2.MAINTENANCE_TABLE)).setRowCaseFactory(new RowCaseFactory() {
            @Override
            public RowCase createRowCase(int row) {
                // A new case is built for each row the manager asks for. The row number is
                // captured in the rules and in the message, so each row reports on its own.
                ValidatingCase validCase1 = new ValidatingCase();
                // The invoice date check applies only when some other cell in the row holds a
                // value, so empty rows raise no error.
                validCase1.addRule(new AnyNonZeroCase(OutsideCantonAnnex5Page.this.field(PrivatePropertyKeys2.MAINTENANCE_TABLE).getCell(row, PrivatePropertyKeys2.COMPANY), OutsideCantonAnnex5Page.this.field(PrivatePropertyKeys2.MAINTENANCE_TABLE).getCell(row, PrivatePropertyKeys2.IMPROVEMENT_COSTS), OutsideCantonAnnex5Page.this.field(PrivatePropertyKeys2.MAINTENANCE_TABLE).getCell(row, PrivatePropertyKeys2.ENERGY_SAVING_COSTS), OutsideCantonAnnex5Page.this.field(PrivatePropertyKeys2.MAINTENANCE_TABLE).getCell(row, PrivatePropertyKeys2.MAINTENANCE_COSTS), OutsideCantonAnnex5Page.this.field(PrivatePropertyKeys2.MAINTENANCE_TABLE).getCell(row, PrivatePropertyKeys2.WORK_DESCRIPTION), OutsideCantonAnnex5Page.this.field(PrivatePropertyKeys2.MAINTENANCE_TABLE).getCell(row, PrivatePropertyKeys2.ADDITIONAL_COSTS)));
                validCase1.addRule(new ConditionalGroupCase(OutsideCantonAnnex5Page.this.field(PrivatePropertyKeys2.MAINTENANCE_TABLE).getCell(row, PrivatePropertyKeys2.INVOICE_DATE), false, false));
                validCase1.setIndexItem((IndexedItem) indexHolder);
                validCase1.setRow(row);
                // createRowMessage fills {0} from the entry index holder and {1} with the row plus
                // one.
                validCase1.setMessage(OutsideCantonAnnex5Page.this.createRowMessage("Annexe 5, Hors canton, Immeuble {0}, page 2, Frais d''entretien d''immeuble, en ligne {1}, Colonne 2 - \"Date facture\" non remplie", OutsideCantonAnnex5Page.this.getIndex(), row));
                return validCase1;
            }
        });
        // Second rule set: the company cell is required as soon as the date or any cost or text
        // cell in the same row is filled.
        new RowCaseManager(this, field(PrivatePropertyKeys2.MAINTENANCE_TABLE)).setRowCaseFactory(new RowCaseFactory() {
            @Override
            public RowCase createRowCase(int row) {
                ValidatingCase validCase1 = new ValidatingCase();
                validCase1.addRule(new AnyNonZeroCase(OutsideCantonAnnex5Page.this.field(PrivatePropertyKeys2.MAINTENANCE_TABLE).getCell(row, PrivatePropertyKeys2.INVOICE_DATE), OutsideCantonAnnex5Page.this.field(PrivatePropertyKeys2.MAINTENANCE_TABLE).getCell(row, PrivatePropertyKeys2.IMPROVEMENT_COSTS), OutsideCantonAnnex5Page.this.field(PrivatePropertyKeys2.MAINTENANCE_TABLE).getCell(row, PrivatePropertyKeys2.ENERGY_SAVING_COSTS), OutsideCantonAnnex5Page.this.field(PrivatePropertyKeys2.MAINTENANCE_TABLE).getCell(row, PrivatePropertyKeys2.MAINTENANCE_COSTS), OutsideCantonAnnex5Page.this.field(PrivatePropertyKeys2.MAINTENANCE_TABLE).getCell(row, PrivatePropertyKeys2.WORK_DESCRIPTION), OutsideCantonAnnex5Page.this.field(PrivatePropertyKeys2.MAINTENANCE_TABLE).getCell(row, PrivatePropertyKeys2.ADDITIONAL_COSTS)));
                // This uses the same three-argument form as the date check; only the checked cell
                // and the trigger list differ.
                validCase1.addRule(new ConditionalGroupCase(OutsideCantonAnnex5Page.this.field(PrivatePropertyKeys2.MAINTENANCE_TABLE).getCell(row, PrivatePropertyKeys2.COMPANY), false, false));
                validCase1.setIndexItem((IndexedItem) indexHolder);
                validCase1.setRow(row);
                validCase1.setMessage(OutsideCantonAnnex5Page.this.createRowMessage("Annexe 5, Hors canton, Immeuble {0}, page 2, Frais d''entretien d''immeuble, en ligne {1}, Colonne 3 - \"Entreprise\" non remplie", OutsideCantonAnnex5Page.this.getIndex(), row));
                return validCase1;
            }
        });
        // Third rule set, for the three cost columns. Date, company, description or additional
        // costs trigger it.
        new RowCaseManager(this, field(PrivatePropertyKeys2.MAINTENANCE_TABLE)).setRowCaseFactory(new RowCaseFactory() {
            @Override
            public RowCase createRowCase(int row) {
                ValidatingCase validCase1 = new ValidatingCase();
                // Cost columns are left out of the trigger list here, because they are the fields
                // the required rule checks.
                validCase1.addRule(new AnyNonZeroCase(OutsideCantonAnnex5Page.this.field(PrivatePropertyKeys2.MAINTENANCE_TABLE).getCell(row, PrivatePropertyKeys2.INVOICE_DATE), OutsideCantonAnnex5Page.this.field(PrivatePropertyKeys2.MAINTENANCE_TABLE).getCell(row, PrivatePropertyKeys2.COMPANY), OutsideCantonAnnex5Page.this.field(PrivatePropertyKeys2.MAINTENANCE_TABLE).getCell(row, PrivatePropertyKeys2.WORK_DESCRIPTION), OutsideCantonAnnex5Page.this.field(PrivatePropertyKeys2.MAINTENANCE_TABLE).getCell(row, PrivatePropertyKeys2.ADDITIONAL_COSTS)));
                validCase1.addRule(new RequiredFieldsRule(new AbstractValue[]{OutsideCantonAnnex5Page.this.field(PrivatePropertyKeys2.MAINTENANCE_TABLE).getCell(row, PrivatePropertyKeys2.IMPROVEMENT_COSTS), OutsideCantonAnnex5Page.this.field(PrivatePropertyKeys2.MAINTENANCE_TABLE).getCell(row, PrivatePropertyKeys2.ENERGY_SAVING_COSTS), OutsideCantonAnnex5Page.this.field(PrivatePropertyKeys2.MAINTENANCE_TABLE).getCell(row, PrivatePropertyKeys2.MAINTENANCE_COSTS)}));
                validCase1.setIndexItem((IndexedItem) indexHolder);
                validCase1.setRow(row);
                validCase1.setMessage(OutsideCantonAnnex5Page.this.createRowMessage("Annexe 5, Hors canton, Immeuble {0}, page 2, Frais d''entretien d''immeuble, en ligne {1}, Colonne 6, 7 ou 8 - \"Dépenses d''amélioration\", \"économie d''énergie\" ou \"entretien\" non remplies", OutsideCantonAnnex5Page.this.getIndex(), row));
                return validCase1;
            }
        });
        // Each page-level case fires only when some other designation or value field is filled, so
        // a blank property passes validation.
        ValidatingCase validCase1 = new ValidatingCase();
        validCase1.addRule(new AnyNonZeroCase(field(PrivatePropertyKeys2.MUNICIPALITY), field(PrivatePropertyKeys2.STREET), field(PrivatePropertyKeys2.REMARKS), field(PrivatePropertyKeys2.ESTIMATED_VALUE), field(PrivatePropertyKeys2.OFFICIAL_VALUE), field(PrivatePropertyKeys2.COEFFICIENT), field(PrivatePropertyKeys2.DISTRIBUTION_VALUE), field(PrivatePropertyKeys2.NET_INCOME), field(PrivatePropertyKeys2.TAXABLE_WEALTH)));
        // Unlike the other page cases, the location check uses the two-argument form of
        // ConditionalGroupCase.
        validCase1.addRule(new ConditionalGroupCase(field(PrivatePropertyKeys2.LOCATION), false));
        validCase1.setIndexItem((IndexedItem) indexHolder);
        validCase1.setMessage(createMessage("Annexe 5, Hors canton, Immeuble {0}, page 1, Désignation - Lieu de situation non rempli", getIndex()));
        // Each case is registered on its own, so a half-filled property can raise several
        // designation messages at once.
        addValidation(validCase1);
        ValidatingCase validCase2 = new ValidatingCase();
        // Each designation case leaves its own checked field out of the trigger list and keeps all
        // the others. Municipality, for example, is triggered by location, street, remarks or any
        // value field.
        validCase2.addRule(new AnyNonZeroCase(field(PrivatePropertyKeys2.LOCATION), field(PrivatePropertyKeys2.STREET), field(PrivatePropertyKeys2.REMARKS), field(PrivatePropertyKeys2.ESTIMATED_VALUE), field(PrivatePropertyKeys2.OFFICIAL_VALUE), field(PrivatePropertyKeys2.COEFFICIENT), field(PrivatePropertyKeys2.DISTRIBUTION_VALUE), field(PrivatePropertyKeys2.NET_INCOME), field(PrivatePropertyKeys2.TAXABLE_WEALTH)));
        validCase2.addRule(new ConditionalGroupCase(field(PrivatePropertyKeys2.MUNICIPALITY), false, false));
        validCase2.setIndexItem((IndexedItem) indexHolder);
        validCase2.setMessage(createMessage("Annexe 5, Hors canton, Immeuble {0}, page 1, Désignation - Commune non remplie", getIndex()));
        addValidation(validCase2);
        ValidatingCase validCase3 = new ValidatingCase();
        validCase3.addRule(new AnyNonZeroCase(field(PrivatePropertyKeys2.LOCATION), field(PrivatePropertyKeys2.MUNICIPALITY), field(PrivatePropertyKeys2.REMARKS), field(PrivatePropertyKeys2.ESTIMATED_VALUE), field(PrivatePropertyKeys2.OFFICIAL_VALUE), field(PrivatePropertyKeys2.COEFFICIENT), field(PrivatePropertyKeys2.DISTRIBUTION_VALUE), field(PrivatePropertyKeys2.NET_INCOME), field(PrivatePropertyKeys2.TAXABLE_WEALTH)));
        validCase3.addRule(new ConditionalGroupCase(field(PrivatePropertyKeys2.STREET), false, false));
        validCase3.setIndexItem((IndexedItem) indexHolder);
        validCase3.setMessage(createMessage("Annexe 5, Hors canton, Immeuble {0}, page 1, Désignation - Rue et numéro non rempli", getIndex()));
        addValidation(validCase3);
        ValidatingCase validCase4 = new ValidatingCase();
        // REMARKS is missing from this trigger list, so remarks alone do not make the kind of
        // property required.
        validCase4.addRule(new AnyNonZeroCase(field(PrivatePropertyKeys2.LOCATION), field(PrivatePropertyKeys2.MUNICIPALITY), field(PrivatePropertyKeys2.STREET), field(PrivatePropertyKeys2.ESTIMATED_VALUE), field(PrivatePropertyKeys2.OFFICIAL_VALUE), field(PrivatePropertyKeys2.COEFFICIENT), field(PrivatePropertyKeys2.DISTRIBUTION_VALUE), field(PrivatePropertyKeys2.NET_INCOME), field(PrivatePropertyKeys2.TAXABLE_WEALTH)));
        // The five kind checkboxes are checked together as one group.
        validCase4.addRule(new RequiredFieldsRule(new AbstractValue[]{field(PrivatePropertyKeys2.KIND_HOUSE), field(PrivatePropertyKeys2.KIND_CONDOMINIUM), field(PrivatePropertyKeys2.KIND_BUILDING_LAND), field(PrivatePropertyKeys2.KIND_AGRICULTURAL), field(PrivatePropertyKeys2.KIND_OTHER)}));
        validCase4.setIndexItem((IndexedItem) indexHolder);
        validCase4.setMessage(createMessage("Annexe 5, Hors canton, Immeuble {0}, page 1, Désignation - Case \"Genre d''immeuble\" non remplie", getIndex()));
        addValidation(validCase4);
        ValidatingCase validCase5 = new ValidatingCase();
        // The official value is left out of its own trigger here, while the estimated value is
        // still included.
        validCase5.addRule(new AnyNonZeroCase(field(PrivatePropertyKeys2.LOCATION), field(PrivatePropertyKeys2.MUNICIPALITY), field(PrivatePropertyKeys2.STREET), field(PrivatePropertyKeys2.REMARKS), field(PrivatePropertyKeys2.ESTIMATED_VALUE), field(PrivatePropertyKeys2.COEFFICIENT), field(PrivatePropertyKeys2.DISTRIBUTION_VALUE), field(PrivatePropertyKeys2.NET_INCOME), field(PrivatePropertyKeys2.TAXABLE_WEALTH)));
        validCase5.addRule(new ConditionalGroupCase(field(PrivatePropertyKeys2.OFFICIAL_VALUE), false, false));
        validCase5.setIndexItem((IndexedItem) indexHolder);
        validCase5.setMessage(createMessage("Annexe 5, Hors canton, Immeuble {0}, page 1, Désignation - Valeur officielle non rempli", getIndex()));
        addValidation(validCase5);
        ValidatingCase validCase6 = new ValidatingCase();
        // The coefficient check is triggered only by designation fields and the official value,
        // not by derived amounts such as wealth or distribution.
        validCase6.addRule(new AnyNonZeroCase(field(PrivatePropertyKeys2.LOCATION), field(PrivatePropertyKeys2.MUNICIPALITY), field(PrivatePropertyKeys2.STREET), field(PrivatePropertyKeys2.REMARKS), field(PrivatePropertyKeys2.OFFICIAL_VALUE)));
        // The third flag here is true, unlike the other cases; this is the only case that rejects
        // a zero coefficient.
        validCase6.addRule(new ConditionalGroupCase(field(PrivatePropertyKeys2.COEFFICIENT), false, true));
        validCase6.setIndexItem((IndexedItem) indexHolder);
        validCase6.setMessage(createMessage("Annexe 5, Hors canton, Immeuble {0}, page 1, Fortune - Le coefficient ne doit pas être nul.", getIndex()));
        addValidation(validCase6);
    }

    /**
     * Copies the month count from the page settings into MONTHS, overwriting any earlier value.
     */
    @Override
    public void accept(PageSettings settings) {
        field(PrivatePropertyKeys2.MONTHS).setNumber(settings.getMonth());
    }

    /**
     * The index argument i plays no part in the answer.
     */
    @Override
    public boolean isAllowed(int i, int type) {
        // Type 0 is never allowed; type 1 follows whether the maintenance table is enabled; every
        // other type is allowed.
        if (type == 0) {
            return false;
        }
        if (type == 1) {
            return field(PrivatePropertyKeys2.MAINTENANCE_TABLE).isEnabled();
        }
        return true;
    }

    /**
     * Columns are queued on one importer in the order below and written together by applyImporter
     * at the end.
     */
    @Override
    public void onImport(FormModule importModule, ImportOptions importOptions) {
        ValueImporter importer = createImporter(importModule);
        importer.importColumn(PrivatePropertyKeys2.USAGE_OWN);
        importer.importColumn(PrivatePropertyKeys2.USAGE_RENTED);
        importer.importColumn(PrivatePropertyKeys2.USAGE_MIXED);
        importer.importColumn(PrivatePropertyKeys2.OLD_BUILDING);
        importer.importColumn(PrivatePropertyKeys2.NEW_BUILDING);
        // Usage and building age form their own import group, ahead of the location fields.
        importer.reset();
        // Canton and foreign flags are carried over only when the source marks an out-of-canton
        // property.
        if (BasicTools.hasValue(importModule.getValue(ImportKeys.SITUATION))) {
            importer.importColumn(PrivatePropertyKeys2.OTHER_CANTON);
            importer.importColumn(PrivatePropertyKeys2.FOREIGN_COUNTRY);
        }
        importer.importColumn(PrivatePropertyKeys2.LOCATION);
        importer.importColumn(PrivatePropertyKeys2.MUNICIPALITY);
        importer.importColumn(PrivatePropertyKeys2.STREET);
        importer.importColumn(PrivatePropertyKeys2.KIND_HOUSE);
        importer.importColumn(PrivatePropertyKeys2.KIND_CONDOMINIUM);
        importer.importColumn(PrivatePropertyKeys2.KIND_BUILDING_LAND);
        importer.importColumn(PrivatePropertyKeys2.KIND_AGRICULTURAL);
        importer.importColumn(PrivatePropertyKeys2.KIND_OTHER);
        importer.importColumn(PrivatePropertyKeys2.OFFICIAL_VALUE);
        importer.importColumn(PrivatePropertyKeys2.COEFFICIENT);
        // Land value fields are imported only when the user selects that option.
        if (importOptions.getLandValueOption().isEnabled()) {
            importer.importColumn(PrivatePropertyKeys2.LAND_VALUE_TAX);
            importer.importColumn(PrivatePropertyKeys2.LAND_VALUE_BASE);
            importer.importColumn(PrivatePropertyKeys2.LAND_VALUE_INCOME);
            importer.importColumn(PrivatePropertyKeys2.LAND_VALUE_EXPENSES);
        }
        // The constant 1 is passed through as is; onImport and observeImport both use it.
        applyImporter(importer, 1);
    }

    /**
     * Reads only page 0 of the form. If that page is absent the method does nothing, and the page
     * keeps its current values.
     */
    @Override
    public void observeImport(ImportForm form, ImportOptions importOptions) {
        DataImporter dataImporter = getImporter();
        ImportPage page = form.getPage(0);
        if (page != null) {
            // The importer comes from getImporter and is reset before this form's values are
            // queued.
            dataImporter.reset();
            // Each exclusive set names its own target, its source field and every member of its
            // group. Usage has three members, and building age has the two that
            // CappedAmountUpdater reads.
            dataImporter.setValueExclusive(field(PrivatePropertyKeys2.USAGE_OWN), page.getField("A006"), field(PrivatePropertyKeys2.USAGE_OWN), field(PrivatePropertyKeys2.USAGE_RENTED), field(PrivatePropertyKeys2.USAGE_MIXED));
            dataImporter.setValueExclusive(field(PrivatePropertyKeys2.USAGE_RENTED), page.getField("A007"), field(PrivatePropertyKeys2.USAGE_OWN), field(PrivatePropertyKeys2.USAGE_RENTED), field(PrivatePropertyKeys2.USAGE_MIXED));
            dataImporter.setValueExclusive(field(PrivatePropertyKeys2.USAGE_MIXED), page.getField("A014"), field(PrivatePropertyKeys2.USAGE_OWN), field(PrivatePropertyKeys2.USAGE_RENTED), field(PrivatePropertyKeys2.USAGE_MIXED));
            dataImporter.setValueExclusive(field(PrivatePropertyKeys2.OLD_BUILDING), page.getField("A012"), field(PrivatePropertyKeys2.OLD_BUILDING), field(PrivatePropertyKeys2.NEW_BUILDING));
            dataImporter.setValueExclusive(field(PrivatePropertyKeys2.NEW_BUILDING), page.getField("A013"), field(PrivatePropertyKeys2.OLD_BUILDING), field(PrivatePropertyKeys2.NEW_BUILDING));
            dataImporter.setValueFromText(field(PrivatePropertyKeys2.OTHER_CANTON), page.getField("A001"));
            dataImporter.setValueFromText(field(PrivatePropertyKeys2.FOREIGN_COUNTRY), page.getField("A002"));
            // The canton value is converted to its name when known; an unknown value is imported
            // as it stands rather than dropped.
            if (page.getField("A003") != null) {
                // If nameFromCode returns null for this value, data falls back to rawCanton, so
                // LOCATION gets the raw text.
                String rawCanton = page.getField("A003").getValue();
                String data = TaxUtils.getCantons().nameFromCode(rawCanton);
                if (data == null) {
                    data = rawCanton;
                }
                dataImporter.setStringValue(field(PrivatePropertyKeys2.LOCATION), data);
            }
            dataImporter.setValueFromText(field(PrivatePropertyKeys2.MUNICIPALITY), page.getField("A004"));
            dataImporter.setValueFromText(field(PrivatePropertyKeys2.STREET), page.getField("A005"));
            dataImporter.setValueFromText(field(PrivatePropertyKeys2.KIND_HOUSE), page.getField("A008"));
            dataImporter.setValueFromText(field(PrivatePropertyKeys2.KIND_CONDOMINIUM), page.getField("A009"));
            dataImporter.setValueFromText(field(PrivatePropertyKeys2.KIND_BUILDING_LAND), page.getField("A010"));
            dataImporter.setValueFromText(field(PrivatePropertyKeys2.KIND_AGRICULTURAL), page.getField("A011"));
            dataImporter.setValueFromText(field(PrivatePropertyKeys2.KIND_OTHER), page.getField("A015"));
            dataImporter.setValueFromText(field(PrivatePropertyKeys2.OFFICIAL_VALUE), page.getField("N004"));
            if (importOptions.getLandValueOption().isEnabled()) {
                // The land value tax is released and overwritten only when the source box D001 is
                // checked; otherwise the current value stays.
                if (page.isChecked("D001")) {
                    // The field is detached before the imported amount is written, since
                    // FieldEnabler may have linked it to the computed tax.
                    field(PrivatePropertyKeys2.LAND_VALUE_TAX).detach();
                    dataImporter.setValueFromText(field(PrivatePropertyKeys2.LAND_VALUE_TAX), page.getField("N006"));
                }
                // The other three land value fields are imported whenever the option is on,
                // whatever D001 says.
                dataImporter.setValueFromText(field(PrivatePropertyKeys2.LAND_VALUE_BASE), page.getField("N007"));
                dataImporter.setValueFromText(field(PrivatePropertyKeys2.LAND_VALUE_INCOME), page.getField("N008"));
                dataImporter.setValueFromText(field(PrivatePropertyKeys2.LAND_VALUE_EXPENSES), page.getField("N009"));
            }
            // All queued values are written in one step, after every conditional choice above has
            // been made.
            applyDataImporter(dataImporter, 1);
        }
    }

    /**
     * totalImmos is the position among filled properties only, so empty pages do not leave gaps in
     * the barcode numbers.
     */
    public String getEntry(int totalImmos) {
        // This overwrites the barcodes set in onPrepare. Pages at positions 0, 1 and 2 with page 1
        // empty give page 2 a count of 2, so its code becomes "202" instead of "203".
        setBarcodes(totalImmos);
        // The report gets this page, the shared reference form, the same count and the constant 2,
        // and the rendered text is returned for getBarcodeData to append.
        return new Annex5Report(this, this.taxData.linkCommonFields(), totalImmos, 2).renderDocument();
    }

    /**
     * Used by OutsideCantonAnnexList.hasHighAmountEntry, which stops at the first page that
     * returns true.
     */
    public boolean hasHighAmount() {
        Table table = field(PrivatePropertyKeys2.MAINTENANCE_TABLE);
        for (int i = 0; i < table.getMaxLength(); i++) {
            // A single invoice above 5000 is enough; the loop visits every row up to the table's
            // maximum length.
            if (table.getIntCell(i, PrivatePropertyKeys2.INVOICE_TOTAL).getDouble() > 5000.0d) {
                return true;
            }
        }
        return false;
    }

    /**
     * The pattern index comes from getEntryIndexHolder(); the immoIndex argument is not used.
     */
    private FormattedMessage createMessage(String pattern, int immoIndex) {
        // The pattern gets a single argument, so only {0} can be filled in.
        return new FormattedMessage(pattern, new AbstractValue[]{getEntryIndexHolder()});
    }

    /**
     * Like createMessage, it takes the property number from the entry index holder, not from
     * immoIndex.
     */
    final FormattedMessage createRowMessage(String pattern, int immoIndex, int rowIndex) {
        // Row numbers are shown starting at 1, so row 0 appears as line 1.
        return new FormattedMessage(pattern, new AbstractValue[]{getEntryIndexHolder(), new Counter("row", rowIndex + 1)});
    }

    @Override
    public String getNamespaceName() {
        // Uses the zero-based list position, not the filled count, so the first page is
        // "Annexe050b_0" even when earlier pages are empty.
        return "Annexe050b_" + getIndex();
    }

    /** Writes the barcode references of form 110, pages 4 to 6, for the given property number. */
    private void setBarcodes(int totalImmos) {
        // Two-digit property number after a leading 2, e.g. 3 gives "203" and 12 gives "212"; only
        // the last two digits are kept.
        String eImmo = "2" + BasicTools.rightSubstring("00" + String.valueOf(totalImmos), 2);
        // All three barcodes share eImmo and differ only in page number. OutsideCantonAnnexList
        // allows at most 20 entries, so the numbers stay between 1 and 20 and no two properties
        // share a code.
        field(PrivatePropertyKeys2.BARCODE_1).setText(TaxUtils.buildReference("110", 4, eImmo));
        field(PrivatePropertyKeys2.BARCODE_2).setText(TaxUtils.buildReference("110", 5, eImmo));
        field(PrivatePropertyKeys2.BARCODE_3).setText(TaxUtils.buildReference("110", 6, eImmo));
    }

    /**
     * OutsideCantonAnnexList calls this once per element, with that element's scope, from its
     * collection binding.
     */
    @Override
    public List<Binding> provideBindings(DataModelSession session, BindingFactory factory, ScopeView view) {
        // The anonymous subclass sets ONE_WAY in its instance initializer, which runs right after
        // the superclass constructor and before createBindings is called.
        PrivatePropertyMapper2 mapper2 = new PrivatePropertyMapper2(this, session, factory) {
            {
                // Bindings are one-way for each element, while the list binding in
                // OutsideCantonAnnexList is two-way.
                setDefaultSettings(BindingConfig.ONE_WAY);
            }
        };
        // Each key is an old path written with a leading caret, and its value is the path that
        // replaces it.
        Map<String, String> oldToNewPointer = new HashMap<>();
        // The generic private-property path is mapped to the out-of-canton data location.
        oldToNewPointer.put("^/properties/privatePropertyX/", "/properties/privatePropertyOtherCH/");
        return mapper2.createBindings(view, oldToNewPointer);
    }
}
