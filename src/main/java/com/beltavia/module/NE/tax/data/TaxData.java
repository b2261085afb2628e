/*
 * Builds and coordinates the form modules of a tax return: createPage turns each byte type code
 * into a module class, and the typed getters fetch those modules through findModule and cast them
 * back. From the modules it builds the barcode text (describe, which rebuildBarcodes loads into
 * the barcode module), a bulleted list of documents to attach, and the factor mappings handed to
 * the tax calculation component. Many methods branch on AppConfig's kanton-version flags: the
 * title, the originals panel, the display filter, the print wizard, the payable value, the
 * required fields and the print-table rules. After stored data is read or imported, readData and
 * importFrom rebuild the cross-module links the read replaced: the lottery amounts copied into D1
 * and BC, and each child's page rejoined to its row.
 */
package com.beltavia.module.NE.tax.data;

import com.beltavia.app.tool.InstanceContext;
import com.beltavia.app.tool.ModuleFormHelper;
import com.beltavia.app.tool.StringUtils;
import com.beltavia.dm.model.taxcalc.ITaxCalcComponent;
import com.beltavia.dm.model.taxcalc.mapping.ITccFaktoren;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JComponent;

import unnamed.AbstractBindingManager;
import unnamed.AbstractDocumentBlock;
import unnamed.AbstractTaxData;
import unnamed.AbstractTaxDataNP;
import unnamed.AbstractValue;
import unnamed.AppConfig;
import unnamed.BarcodeUtils;
import unnamed.CareFormController;
import unnamed.DataKey;
import unnamed.DataModelSession;
import unnamed.DeclarationDocument;
import unnamed.DomainModelManager;
import unnamed.DoubleDataKey;
import unnamed.DataTransferHandler;
import unnamed.EfilingPanel;
import unnamed.FactoryRegistry;
import unnamed.FieldFilter;
import unnamed.FormModule;
import unnamed.FractionValue;
import unnamed.GuardedAction;
import unnamed.ContributionProvider;
import unnamed.ImportOptions;
import unnamed.RtfMessageDialog;
import unnamed.ModuleCode;
import unnamed.MultiFormPrintable;
import unnamed.PeriodProvider;
import unnamed.PreviewDialog;
import unnamed.PrintableSection;
import unnamed.ReportingContext;
import unnamed.Resettable;
import unnamed.PrintRowFilter;
import unnamed.SimpleSumValue;
import unnamed.SingleFormPrintable;
import unnamed.SteType;
import unnamed.Table;
import unnamed.TaxFormImportInfo;
import unnamed.ValueMappingRegistry;

/**
 * Hauptmodul für Daten und Masken des Kantons Neuenburg.
 */
public class TaxData extends ReportingContext implements PeriodProvider, Resettable {

    /**
     * Shared by every instance; used only for warnings about failed module creation, barcode
     * building, loading and the factor mapping.
     */
    private static final Logger logger = Logger.getLogger(TaxData.class.getName());

    /**
     * The factory gets the not-kanton flag, so the set of form types it describes can differ
     * between the two AppConfig variants.
     */
    @Override
    protected DataTransferHandler createModuleFactory() {
        return new TaxFormTypes(AppConfig.getInstance().isNotKantonVersion());
    }

    /**
     * Each getter below asks findModule for a fixed type code and casts the result to the class
     * createPage builds for that same code. Here, code 1 gives TaxReferenceForm. Changing a code
     * in only one of the two places makes the cast throw ClassCastException.
     */
    public TaxReferenceForm linkCommonFields() {
        return (TaxReferenceForm) findModule((byte) 1);
    }

    public DependentsPage getIncome() {
        return (DependentsPage) findModule((byte) 2);
    }

    public Annexe020Data getSalary() {
        return (Annexe020Data) findModule((byte) 4);
    }

    public FormD1Page getForeignTaxCredits() {
        return (FormD1Page) findModule((byte) 5);
    }

    public FmhPage getBalanceSheet() {
        return (FmhPage) findModule((byte) 8);
    }

    public IfTaxForm getTaxDeductions() {
        return (IfTaxForm) findModule((byte) 11);
    }

    public Annexe3Module getPensionContributions() {
        return (Annexe3Module) findModule((byte) 12);
    }

    public PersonalPropertyAnnex getPaymentPlan() {
        return (PersonalPropertyAnnex) findModule((byte) 13);
    }

    public UsAnnexSection getUsTaxCredits() {
        return (UsAnnexSection) findModule((byte) 14);
    }

    public NumberNrz500 getLotteryWinnings() {
        return (NumberNrz500) findModule((byte) 15);
    }

    public Annexe4Page getCapitalGains() {
        return (Annexe4Page) findModule((byte) 16);
    }

    public FormBCPage getBarcodeModule() {
        return (FormBCPage) findModule((byte) 21);
    }

    public CantonalTaxCalc getPrintModule() {
        return (CantonalTaxCalc) findModule((byte) 22);
    }

    public Annexe100Page getFinalSummary() {
        return (Annexe100Page) findModule((byte) 23);
    }

    /**
     * Code 36 sits among the lower codes here, but createPage still maps 36 to
     * ChildCareSheetHolder, so the cast holds.
     */
    public ChildCareSheetHolder getChildCareSheets() {
        return (ChildCareSheetHolder) findModule((byte) 36);
    }

    public PrivatePropertyModule getPropertyRevenue() {
        return (PrivatePropertyModule) findModule((byte) 27);
    }

    public OutsideCantonAnnexList getPropertyExpenses() {
        return (OutsideCantonAnnexList) findModule((byte) 28);
    }

    public ForeignBuildingAnnexList getPropertyMaintenance() {
        return (ForeignBuildingAnnexList) findModule((byte) 38);
    }

    public BusinessPropertyNeModule getRentIncome() {
        return (BusinessPropertyNeModule) findModule((byte) 30);
    }

    public ForeignCommercialPropertyList getRentExpenses() {
        return (ForeignCommercialPropertyList) findModule((byte) 31);
    }

    public BusinessPropertyList getRentMaintenance() {
        return (BusinessPropertyList) findModule((byte) 39);
    }

    public EpouseAnnexeList getOtherRevenue() {
        return (EpouseAnnexeList) findModule((byte) 33);
    }

    public OutOfCantonProperties getOtherExpenses() {
        return (OutOfCantonProperties) findModule((byte) 34);
    }

    public ForeignCommercialProperty getOtherRealEstate() {
        return (ForeignCommercialProperty) findModule((byte) 40);
    }

    public KiHTaxForm getSubmission() {
        return (KiHTaxForm) findModule((byte) 41);
    }

    /**
     * The period is set to type_NP on construction, so isNaturalPerson returns true until
     * setPeriod is called with another type.
     */
    public TaxData(InstanceContext context) {
        super(ModuleCode.NE, context);
        setPeriod(SteType.type_NP);
    }

    /**
     * Copy constructor used by createCopy; it does not call setPeriod, so the copy's period is
     * whatever super(t) takes over.
     */
    protected TaxData(TaxData t) {
        super(t);
    }

    /**
     * Clears the two reference-number inputs and the three class-number fields of the type-1
     * reference form. The other default fields are left to whatever else fills them.
     */
    @Override
    public void prepareDefaultFields() {
        linkCommonFields().getField(TextMandataire1.REF_NR_INPUT_1).reset();
        linkCommonFields().getField(TextMandataire1.REF_NR_INPUT_2).reset();
        linkCommonFields().getField(TextMandataire1.CLASS_NR1).reset();
        linkCommonFields().getField(TextMandataire1.CLASS_NR2).reset();
        linkCommonFields().getField(TextMandataire1.CLASS_NR3).reset();
    }

    @Override
    protected FormModule createPage(final byte type) {
        // Codes with no case of their own go to the superclass. If it also returns null, control
        // leaves the switch, the unknown code is logged and null is returned. Codes 37 and 42 to
        // 48 are built here but have no typed getter in this class.
        switch (type) {
            case 1:
                return new TaxReferenceForm(this);
            case 2:
                return new DependentsPage(this);
            case 4:
                return new Annexe020Data(this);
            case 5:
                return new FormD1Page(this);
            case 8:
                return new FmhPage(this);
            case 11:
                return new IfTaxForm(this);
            case 12:
                return new Annexe3Module(this);
            case 13:
                return new PersonalPropertyAnnex(this);
            case 14:
                return new UsAnnexSection(this);
            case 15:
                return new NumberNrz500(this);
            case 16:
                return new Annexe4Page(this);
            case 21:
                return new FormBCPage(this);
            case 22:
                return new CantonalTaxCalc(this);
            case 23:
                return new Annexe100Page(this);
            case 27:
                return new PrivatePropertyModule(this);
            case 28:
                return new OutsideCantonAnnexList(this);
            case 30:
                return new BusinessPropertyNeModule(this);
            case 31:
                return new ForeignCommercialPropertyList(this);
            case 33:
                return new EpouseAnnexeList(this);
            case 34:
                return new OutOfCantonProperties(this);
            case 36:
                return new ChildCareSheetHolder(this);
            case 37:
                return new VeSection(this);
            case 38:
                return new ForeignBuildingAnnexList(this);
            case 39:
                return new BusinessPropertyList(this);
            case 40:
                return new ForeignCommercialProperty(this);
            case 41:
                return new KiHTaxForm(this);
            case 42:
                return new UbH1Section(this);
            case 43:
                return new UbH2Section(this);
            case 44:
                return new G2Section(this);
            case 45:
                return new G3Section(this);
            case 46:
                return new G4Section(this);
            case 47:
                return new TemplateSection(this);
            case 48:
                return new FormCDPage(this);
            default:
                // A non-null page from the superclass wins. Only a null falls through to the
                // warning after the switch.
                FormModule page = super.createPage(type);
                if (page != null) {
                    return page;
                }
        }
        logger.warning("failed to create module. unhandled module type:'"
                + type + "'");
        return null;
    }

    /**
     * Creates the module object of the specified type.
     */
    @Override
    protected FormModule createModuleOrDefault(final byte type) {
        return super.createModuleOrDefault(type);
    }

    @Override
    protected String getTitle(final SteType code) {
        // The title depends on both the period code and the kanton-version flag.
        return AppConfig.getInstance().getTitleFor(code,
                AppConfig.getInstance().isKantonVersion());
    }

    @Override
    protected AbstractBindingManager createBindingManager(final DataModelSession provider) {
        // The binding manager is a DeclarationDocument, which getDeclarationDocument later casts
        // back from super.getModuleBindings.
        return new DeclarationDocument(provider, this);
    }

    @Override
    protected void registerDomainValues(final DomainModelManager controller) {
        // The superclass sets are registered first, then the named property sets in this fixed
        // order.
        super.registerDomainValues(controller);
        putPropertySet(controller, "alimony");
        putPropertySet(controller, "asset");
        putPropertySet(controller, "assetdevelopment");
        putPropertySet(controller, "children");
        putPropertySet(controller, "childrenexpenses");
        putPropertySet(controller, "personsupport");
        putPropertySet(controller, "deductions");
        putPropertySet(controller, "development");
        putPropertySet(controller, "health");
        putPropertySet(controller, "jobexpenses");
        putPropertySet(controller, "assessmentcontrol");
        putPropertySet(controller, "personaldata");
        putPropertySet(controller, "properties");
        putPropertySet(controller, "ratedetermination");
        putPropertySet(controller, "revenue");
        putPropertySet(controller, "revenuecalculation");
        putPropertySet(controller, "securities");
        putPropertySet(controller, "selfemployed");
        putPropertySet(controller, "taxcalc");
        putPropertySet(controller, "taxrepartition");
        putPropertySet(controller, "taxrepartition-cantonversion");
    }

    @Override
    protected void registerFactories(FactoryRegistry registry) {
        super.registerFactories(registry);
        // Makes CareFormController available under the name "childrenExpensesManager" in addition
        // to the superclass factories.
        registry.register("childrenExpensesManager",
                CareFormController.class);
    }

    @Override
    protected void registerPages() {
        // Both actions open an RTF context message for a page and then call closeUnlessBlocked.
        // The third argument comes from the module the page belongs to: the skip-message checkbox
        // entry of the lottery module here, and canActivate of the balance sheet below.
        registerAction("WH_PAGE_2", new GuardedAction() {

            @Override
            protected void doExecute() {
                RtfMessageDialog dia = new RtfMessageDialog(TaxData.this,
                        "ContextMessage_NP_NE_WH_PAGE_2.rtf",
                        getLotteryWinnings().getEntry(ColumnIds.cbSkipContextMessageWhPage2));
                dia.closeUnlessBlocked();
            }
        });
        registerAction("FM_PAGE_2", new GuardedAction() {

            @Override
            protected void doExecute() {
                RtfMessageDialog dia = new RtfMessageDialog(TaxData.this,
                        "ContextMessage_NP_NE_FM_PAGE_2.rtf",
                        getBalanceSheet().canActivate());
                dia.closeUnlessBlocked();
            }
        });
    }

    @Override
    public String describe() {
        // The segments are appended in a fixed order, and the barcode reader depends on that
        // order. Only the reference form, income, real estate, balance sheet, attachments and
        // final summary are always written. The other modules are written only when they hold
        // data (isWritten).
        StringBuffer sb = new StringBuffer();
        // The configuration name comes first, ahead of every module segment, as the fixed start of
        // the barcode text.
        Tax2014Config config2 = new Tax2014Config();
        sb.append(config2.getName());
        sb.append(linkCommonFields().getBarcodeData());
        // The reference form and income segments are always written and always come before the
        // optional segments.
        sb.append(getIncome().getBarcodeData());
        /* process tab wh */
        if (isWritten(getLotteryWinnings())) {
            sb.append(getLotteryWinnings().getBarcodeData());
        }

        if (isWritten(getSalary())) {
            sb.append(getSalary().getBarcodeData());
        }
        if (isWritten(getPensionContributions())) {
            sb.append(getPensionContributions().getBarcodeData());
        }

        if (isWritten(getCapitalGains())) {
            sb.append(getCapitalGains().getBarcodeData());
        }
        /* process real estate modules */
        sb.append(getPropertyRevenue().getBarcodeData());
        sb.append(getPropertyExpenses().getBarcodeData());
        // The maintenance segment depends on what the expenses list returns from flushPending.
        // That call runs only after the expenses list's own segment has been built and appended.
        sb.append(getPropertyMaintenance().getEntry(
                getPropertyExpenses().flushPending()));
        sb.append(getRentIncome().getBarcodeData());
        sb.append(getRentExpenses().getBarcodeData());
        // The rent-maintenance segment is shaped by the number of flagged rent-expense entries, so
        // the rent-expense list must be complete before this point.
        sb.append(getRentMaintenance().describeEntries(
                getRentExpenses().getFlaggedCount()));
        sb.append(getOtherRevenue().getBarcodeData());
        sb.append(getOtherExpenses().getBarcodeData());
        // The other-real-estate segment is built from the entry count of the other-expenses list,
        // following the same pattern as the two lists above.
        sb.append(getOtherRealEstate().collectBarcodeData(
                getOtherExpenses().getEntryCount()));
        sb.append(getBalanceSheet().getBarcodeData());

        if (isWritten(getUsTaxCredits())) {
            sb.append(getUsTaxCredits().getBarcodeData());
        }

        if (isWritten(getForeignTaxCredits())) {
            sb.append(getForeignTaxCredits().getBarcodeData());
        }
        // The childcare and final-summary segments close the text unconditionally, after the
        // optional credit segments.
        sb.append(getChildCareSheets().getBarcodeData());
        sb.append(getFinalSummary().getBarcodeData());

        String content = sb.toString();

        // Encoding to ISO-8859-1 turns every character that charset cannot hold into '?'. Decoding
        // it back and removing all '?' drops those characters, along with any '?' that was in the
        // data itself. For example, "a€b" becomes "a?b" and then "ab".
        try {
            byte[] buffer = content.getBytes("ISO-8859-1");
            content = new String(buffer, "ISO-8859-1");
            content = content.replace("?", "");
        } catch (Throwable e) {
            logger.log(Level.WARNING,
                    "failed to remove question marks from barcode content", e);
        }

        return content;
    }

    /**
     * Whether the form's block goes into the barcode: its status flag is set, or it holds values of
     * its own, as the print lists it (holdsValues).
     */
    private boolean isWritten(FormModule form) {
        // isStatusRelevant is checked first; the print-list lookup and holdsValues run only when
        // the status flag is not set.
        return form.isStatusRelevant() || holdsValues(ModuleFormHelper.findFormListItem(form));
    }

    @Override
    public void rebuildBarcodes() {
        try {
            // The whole barcode text is rebuilt from describe on every call. Any failure, in
            // describe or in building the payload, is only logged, and loadPages is then not
            // called.
            byte[] bytes = BarcodeUtils.buildPayload(describe(), "P", "1");
            getBarcodeModule().loadPages(bytes);
        } catch (Throwable t) {
            logger.log(Level.WARNING, "barcode creation failed", t);
        }
    }

    @Override
    public void showPreview() {
        // The dialog is disposed right after open returns, so a new dialog is built for each
        // preview.
        PreviewDialog dialog = new PreviewDialog(getContext());
        dialog.open();
        dialog.dispose();
    }

    @Override
    public JComponent getOriginalsComponent() {
        // Only the kanton version shows the e-filing panel; the other variant keeps the superclass
        // component.
        if (AppConfig.getInstance().isKantonVersion()) {
            return new EfilingPanel(getContext());
        }
        return super.getOriginalsComponent();
    }

    public boolean isNaturalPerson() {
        // True only while the period is exactly type_NP, as set by the public constructor.
        return getPeriod() == SteType.type_NP;
    }

    @Override
    public FieldFilter getDisplay() {
        // In the kanton version the filter is built from the lottery module's table001 entry.
        // Otherwise an unrestricted default filter is returned.
        if (AppConfig.getInstance().isKantonVersion()) {
            return new FieldFilter(getLotteryWinnings().getEntry(ColumnIds.table001));
        }
        return new FieldFilter();
    }

    @Override
    public boolean validateField(String tag, int row, int col) {
        // Tags are matched case-insensitively to the module whose isAllowed decides the cell, so
        // "bc" and "BC" both go to the barcode module. Any tag not listed falls through to the
        // superclass.
        if ("BC".equalsIgnoreCase(tag)) {
            return getBarcodeModule().isAllowed(row, col);
        }
        if ("GH".equalsIgnoreCase(tag)) {
            return getIncome().isAllowed(row, col);
        }
        if ("PP".equalsIgnoreCase(tag)) {
            return getPaymentPlan().isAllowed(row, col);
        }
        if ("WH".equalsIgnoreCase(tag)) {
            return getLotteryWinnings().isAllowed(row, col);
        }
        if ("BA".equalsIgnoreCase(tag)) {
            return getSalary().isAllowed(row, col);
        }
        if ("A5N".equalsIgnoreCase(tag)) {
            return getPropertyRevenue().isAllowed(row, col);
        }
        if ("A5H".equalsIgnoreCase(tag)) {
            return getPropertyExpenses().isAllowed(row, col);
        }
        if ("A5F".equalsIgnoreCase(tag)) {
            return getPropertyMaintenance().isAllowed(row, col);
        }
        if ("A51CN".equalsIgnoreCase(tag)) {
            return getRentIncome().isAllowed(row, col);
        }
        if ("A51CH".equalsIgnoreCase(tag)) {
            return getRentExpenses().isAllowed(row, col);
        }
        if ("A51CF".equalsIgnoreCase(tag)) {
            return getRentMaintenance().isAllowed(row, col);
        }
        if ("A51EN".equalsIgnoreCase(tag)) {
            return getOtherRevenue().isAllowed(row, col);
        }
        if ("A51EH".equalsIgnoreCase(tag)) {
            return getOtherExpenses().isAllowed(row, col);
        }
        if ("A51EF".equalsIgnoreCase(tag)) {
            return getOtherRealEstate().isAllowed(row, col);
        }
        return super.validateField(tag, row, col);
    }

    /**
     * Each condition adds one French line ending in a newline. The (char) casts insert accented
     * Latin-1 letters into the text.
     */
    public String buildAttachmentList() {
        StringBuffer buffer = new StringBuffer();
        // The salary-certificate line is listed when any of the four main or secondary income
        // fields, for either person, is non-zero. Negative amounts count as well.
        if (getIncome().getEntry(TaxDataFields.NumberNrz120Eg).getAmount() != 0
                || getIncome().getEntry(TaxDataFields.NumberNrz120St).getAmount() != 0
                || getIncome().getEntry(TaxDataFields.NumberNrz140Eg).getAmount() != 0
                || getIncome().getEntry(TaxDataFields.NumberNrz140St).getAmount() != 0) {
            buffer.append("Certificat(s) de salaire pour l'activit"
                    + (char) 233 + " principale et/ou accessoire\n");
        }
        // The balance-sheet line depends on the status flag of the eight sub-blocks of the balance
        // sheet module; any one of them is enough.
        if (getBalanceSheet().getMale1().isStatusRelevant()
                || getBalanceSheet().getMale2().isStatusRelevant()
                || getBalanceSheet().getMale3().isStatusRelevant()
                || getBalanceSheet().getMale4().isStatusRelevant()
                || getBalanceSheet().getFemale1().isStatusRelevant()
                || getBalanceSheet().getFemale2().isStatusRelevant()
                || getBalanceSheet().getFemale3().isStatusRelevant()
                || getBalanceSheet().getFemale4().isStatusRelevant()) {
            buffer.append("Bilan, comptes de r" + (char) 233
                    + "sultats et le d" + (char) 233
                    + "tail des comptes '" + "Priv" + (char) 233
                    + "', 'Capital', 'Provisions' et 'Passifs "
                    + "transitoires'\n");
        }
        if (!getLotteryWinnings().getEntry(ColumnIds.nr023).isEmpty()
                || !getLotteryWinnings().getEntry(ColumnIds.nr029).isEmpty()) {
            buffer.append("Pi" + (char) 232 + "ces justificatives et/ou"
                    + " attestations fiscales pour les gains en loterie\n");
        }
        if (getUsTaxCredits().isStatusRelevant()) {
            buffer.append("Pi" + (char) 232 + "ces justificatives et/ou"
                    + " attestations fiscales pour l'annexe 7 - R-US 164"
                    + " (Demande d'imputation suppl" + (char) 233 + "mentaire"
                    + " de la retenue d'imp" + (char) 244 + "t USA)\n");
        }
        if (getForeignTaxCredits().isStatusRelevant()) {
            buffer.append("Pi" + (char) 232 + "ces justificatives et/ou"
                    + " attestations fiscales pour l'annexe 8 - DA-1"
                    + " (Demande d'imputation forfaitaire d'imp" + (char) 244
                    + "t pour dividendes et int" + (char) 233
                    + "r" + (char) 234 + "ts " + (char) 233 + "trangers)\n");
        }
        // The property account line is triggered by the main-module state of five lists, or by the
        // rent-expense list holding an exported total.
        if (getPropertyRevenue().isMainModule()
                || getPropertyExpenses().isMainModule()
                || getRentIncome().isMainModule()
                || getRentExpenses().hasExportedTotal()
                || getOtherRevenue().isMainModule()
                || getOtherExpenses().isMainModule()) {
            buffer.append("D" + (char) 233 + "tail du compte revenu immobilier"
                    + " brut et du compte de charges et entretien d'immeuble"
                    + " (d" + (char) 233 + "compte de g" + (char) 233
                    + "rance)\n");
        }
        // The maintenance invoice line is triggered by any of nine checks spread over all the
        // property lists and their maintenance lists.
        if (getPropertyRevenue().anyEntryFlagged()
                || getPropertyExpenses().hasHighAmountEntry()
                || getPropertyMaintenance().isMainModule()
                || getRentIncome().hasAnyFlaggedEntry()
                || getRentExpenses().anyCommercialFlagged()
                || getRentMaintenance().anyEntryFlagged()
                || getOtherRevenue().hasLargeAmountInAny()
                || getOtherExpenses().hasAnyHighValue()
                || getOtherRealEstate().isMainModule()) {
            buffer.append("Facture pour les frais d'entretien d'immeuble(s)"
                    + " sup" + (char) 233 + "rieures " + (char) 224
                    + " CHF 5'000.-\n");
        }
        if (getSalary().getEntry(TaxBaFields.pillar2St).getAmount() != 0
                || getSalary().getEntry(TaxBaFields.pillar2Eg).getAmount() != 0) {
            buffer.append("Attestation officielle des cotisations et/ou"
                    + " rachats vers" + (char) 233 + "s pour la pr" + (char) 233
                    + "voyance professionnelle (2e pilier)\n");
        }
        if (getSalary().getEntry(TaxBaFields.pillar3aSt).getAmount() != 0
                || getSalary().getEntry(TaxBaFields.pillar3aEg).getAmount() != 0) {
            buffer.append("Attestation officielle des cotisations vers"
                    + (char) 233 + "es " + (char) 224 + " des formes reconnues"
                    + " de la pr" + (char) 233 + "voyance individuelle li"
                    + (char) 233 + "e (3e pilier A)\n");
        }
        if (getSalary().getEntry(TaxBaFields.number025).getAmount() != 0
                || getSalary().getEntry(TaxBaFields.number049).getAmount() != 0) {
            buffer.append("Liste r" + (char) 233 + "capitulative et"
                    + " justificatifs des frais formation/perfectionnement."
                    + " Attestation de l'employeur.\n");
        }
        // The bank statement line needs both conditions: the lottery module's status flag and a
        // non-zero amount in it.
        if (getLotteryWinnings().isStatusRelevant()
                && getLotteryWinnings().hasAmount()) {
            buffer.append("Relev" + (char) 233 + "s fiscaux bancaires\n");
        }
        String result = buffer.toString();
        // Only the final newline is cut off, so the list does not end with an empty bullet.
        if (result.endsWith("\n")) {
            result = result.substring(0, result.lastIndexOf('\n'));
        }
        if (StringUtils.isNotBlank(result)) {
            // Every remaining newline becomes a blank line plus a bullet, and one bullet is put in
            // front. "A\nB\n" turns into "A\nB" and then "• A\r\n\r\n• B". An empty or blank
            // result is returned without a bullet.
            result = "\u2022 " + result.replaceAll("\n", "\r\n\r\n\u2022 ");
        }
        return result;
    }

    @Override
    protected AbstractTaxDataNP newInstance() {
        // Builds a fresh, empty instance in the same context. createCopy, by contrast, uses the
        // copy constructor.
        return new TaxData(getContext());
    }

    @Override
    protected FormModule createRootComponent() {
        // The root component is a new TaxReferenceForm built from the existing type-1 module, not
        // from this object.
        return new TaxReferenceForm(linkCommonFields());
    }

    @Override
    protected ContributionProvider createTaxData() {
        // This object is passed as both arguments of the cantonal field provider.
        return new CantonalTaxFields(this, this);
    }

    @Override
    public ImportOptions configureOptions(ImportOptions options) {
        // The same options object is changed in place and returned: the land value option is
        // switched on and the debt option off.
        options.getLandValueOption().setEnabled(true);
        options.getDebtOption().setEnabled(false);
        return options;
    }

    @Override
    public PrintableSection createWizard(boolean remote) {
        // Only the kanton version with remote set to false gets the single-form printable. Every
        // other combination gets the multi-form one.
        if (AppConfig.getInstance().isKantonVersion()) {
            if (remote) {
                return new MultiFormPrintable(this);
            }
            return new SingleFormPrintable(this);
        }
        return new MultiFormPrintable(this);
    }

    @Override
    protected void prepareCommonFormValues() {
    }

    @Override
    public AbstractTaxData createCopy() {
        return new TaxData(this);
    }

    @Override
    public AbstractValue getTaxPayableValue() {
        // In the kanton version the value is the print module's jointAssessmentFlag. In the
        // not-kanton version it is the print value of getFormR. If the needed module is null, or
        // neither flag is set, the superclass value is used.
        if (AppConfig.getInstance().isKantonVersion()) {
            if (getPrintModule() != null) {
                return getPrintModule().jointAssessmentFlag;
            }
        } else if (AppConfig.getInstance().isNotKantonVersion()) {
            if (getFormR() != null) {
                return getFormR().getPrintValue();
            }
        }
        return super.getTaxPayableValue();
    }

    @Override
    public void copyFrom(AbstractTaxData source) {
        // Skipped while deserializing. Otherwise the representative id is loaded, the submission
        // form is relinked to the income table, and the final summary is reset. The this == source
        // flag tells getTable whether the copy comes from this very instance.
        if (!isDeserializing()) {
            linkCommonFields().loadRepresentativePid();
            Table table = ((TaxData) source).getIncome().getTable(this == source);
            getSubmission().applyTableLinks(table);
            getFinalSummary().resetData();
        }
    }

    @Override
    protected void onFinish() {
        if (!isDeserializing()) {
            getSubmission().isMainModule();
        }
    }

    @Override
    public FractionValue getYearFraction() {
        // The year fraction is the child deduction factor entry of the income module, not a
        // separately computed value.
        return getIncome().getEntry(TaxDataFields.ChildDeductionFactor);
    }

    @Override
    protected void mapFactors(final ValueMappingRegistry localGteContext,
            ITaxCalcComponent calcComponent) {
        // Each factor key is paired with a single field or with a SimpleSumValue of several
        // fields. For example, the self-employed income of person 1 maps to NumberNrz180St plus
        // NumberNrz220St (within and outside the canton).
        ITccFaktoren tccFaktoren = calcComponent.getFaktorenMapping();
        // Mappings are registered only under a developer license. Without one, only a warning is
        // logged and no factor key receives a value. Each get call looks up a factor key by name,
        // and addMapping binds it to a live field or sum.
        if (getContext().getMainModule().isDeveloperLicense()) {
            logger.log(Level.WARNING,
                    "CH_NP_ZH.TaxData."
                    + "prepareTccFaktorenMapping" + "()"
                    + ": Developer license check should be removed");

            /* Haupterwerbseinkommen von Person 1 */
            localGteContext.
                    addMapping(tccFaktoren.get("EinkHauptErwerbCalc_P1"),
                            getIncome().getEntry(TaxDataFields.NumberNrz120St));

            /* Erwerbseinkommen von Person 2 */
            localGteContext.
                    addMapping(tccFaktoren.get("EinkHauptErwerbCalc_P2"),
                            getIncome().getEntry(TaxDataFields.NumberNrz120Eg));

            /* Nebeneinkommen von Person 1*/
            localGteContext.
                    addMapping(tccFaktoren.get("EinkNebenErwerbCalc_P1"),
                            getIncome().getEntry(TaxDataFields.NumberNrz140St));

            /* Nebeneinkommen von Person 2*/
            localGteContext.
                    addMapping(tccFaktoren.get("EinkNebenErwerbCalc_P2"),
                            getIncome().getEntry(TaxDataFields.NumberNrz140Eg));


            /* Selbst. Personenbetriebe P1*/
            localGteContext.
                    addMapping(tccFaktoren.get("EinkHauptSelbstCalc_P1"),
                            SimpleSumValue.of(
                                    getIncome().getEntry(TaxDataFields.NumberNrz180St),
                                    getIncome().getEntry(TaxDataFields.NumberNrz220St)));


            /* Selbst. Personenbetriebe P2*/
            localGteContext.
                    addMapping(tccFaktoren.get("EinkHauptSelbstCalc_P2"),
                            SimpleSumValue.of(getIncome().getEntry(TaxDataFields.NumberNrz200Eg),
                                    getIncome().getEntry(TaxDataFields.NumberNrz220Eg)));

            /* Selbstständige/freiberufliche Tätigkeit von Person 1 */
            localGteContext.
                    addMapping(tccFaktoren.get("EinkNebenSelbstCalc_P1"),
                            getIncome().getEntry(TaxDataFields.NumberNrz240St));
            /* Selbstständige/freiberufliche Tätigkeit von Person 2 */
            localGteContext.
                    addMapping(tccFaktoren.get("EinkNebenSelbstCalc_P2"),
                            getIncome().getEntry(TaxDataFields.NumberNrz240Eg));

            /* sonstige Einkommen von Person 1 */
            localGteContext.
                    addMapping(tccFaktoren.get("EinkSonstigesCalc_P1"),
                            SimpleSumValue.of(
                                    getIncome().getEntry(TaxDataFields.NumberNrz160St),
                                    getIncome().getEntry(TaxDataFields.NumberNrz260St),
                                    getIncome().getEntry(TaxDataFields.NumberNrz280St),
                                    getIncome().getEntry(TaxDataFields.NumberNrz300St),
                                    getIncome().getEntry(TaxDataFields.NumberNrz320St),
                                    getIncome().getEntry(TaxDataFields.NumberNrz340St),
                                    getIncome().getEntry(TaxDataFields.NumberNrz380St),
                                    getIncome().getEntry(TaxDataFields.NumberNrz400St),
                                    getIncome().getEntry(TaxDataFields.NumberNrz420St),
                                    getIncome().getEntry(TaxDataFields.NumberNrz440St),
                                    getIncome().getEntry(TaxDataFields.NumberNrz460St),
                                    getIncome().getEntry(TaxDataFields.NumberNrz560R),
                                    getIncome().getEntry(TaxDataFields.NumberNrz580R),
                                    getIncome().getEntry(TaxDataFields.NumberNrz600R),
                                    getIncome().getEntry(TaxDataFields.NumberNrz620R)));

            /* sonstige Einkommen von Person 2 */
            localGteContext.
                    addMapping(tccFaktoren.get("EinkSonstigesCalc_P2"),
                            SimpleSumValue.of(
                                    getIncome().getEntry(TaxDataFields.NumberNrz160Eg),
                                    getIncome().getEntry(TaxDataFields.NumberNrz260Eg),
                                    getIncome().getEntry(TaxDataFields.NumberNrz280Eg),
                                    getIncome().getEntry(TaxDataFields.NumberNrz300Eg),
                                    getIncome().getEntry(TaxDataFields.NumberNrz320Eg),
                                    getIncome().getEntry(TaxDataFields.NumberNrz340Eg),
                                    getIncome().getEntry(TaxDataFields.NumberNrz380Eg),
                                    getIncome().getEntry(TaxDataFields.NumberNrz400Eg),
                                    getIncome().getEntry(TaxDataFields.NumberNrz420Eg),
                                    getIncome().getEntry(TaxDataFields.NumberNrz440Eg),
                                    getIncome().getEntry(TaxDataFields.NumberNrz460Eg)));

            /* Wertschriftenerträge zuzüglich Lotteriegewinne */
            localGteContext.addMapping(
                    tccFaktoren.get("EinkWertschriftenCalc_P1"),
                    SimpleSumValue.of(
                            getIncome().getEntry(TaxDataFields.NumberNrz520R),
                            getLotteryWinnings().getEntry(ColumnIds.nr022Pro)));



            /* Einkünfte aus qualifizierten Beteiligungen */
            localGteContext.addMapping(
                    tccFaktoren.get("EinkAusQualBeteilPrivatCalc"),
                    getLotteryWinnings().getEntry(ColumnIds.nrRendementBrutTot));


            // The cantonal deductions factor is the sum of four income-form fields, and the
            // federal one below is the sum of four deduction-form fields. A SimpleSumValue of
            // amounts 100, 200, 0 and 50 gives 350.
            localGteContext.addMapping(
                    tccFaktoren.get("TotalAbzuegeKantonCalc"),
                    SimpleSumValue.of(
                            getIncome().getEntry(TaxDataFields.NumberNrz905R),
                            getIncome().getEntry(TaxDataFields.NumberNrz950R),
                            getIncome().getEntry(TaxDataFields.NumberNrz995R),
                            getIncome().getEntry(TaxDataFields.NumberNrz1115R)));

            localGteContext.addMapping(
                    tccFaktoren.get("TotalAbzuegeBundCalc"),
                    SimpleSumValue.of(
                            getTaxDeductions().getEntry(HeaderFormFields.federalDeduction1),
                            getTaxDeductions().getEntry(HeaderFormFields.federalDeduction2),
                            getTaxDeductions().getEntry(HeaderFormFields.federalDeduction3),
                            getTaxDeductions().getEntry(HeaderFormFields.federalDeduction4)));

            // The two asset factors each map to a single income-form field, without summing.
            localGteContext.addMapping(
                    tccFaktoren.get("VermoegenSteuerbarStaat"),
                    getIncome().getEntry(TaxDataFields.NumberNrz1220F));

            localGteContext.addMapping(
                    tccFaktoren.get("VermoegenSatzbestimmendStaat"),
                    getIncome().getEntry(TaxDataFields.NumberNrz1160F));


        } else {
            logger.log(Level.WARNING, "CH_NP_NE.TaxData."
                    + "prepareTccFaktorenMapping" + "()"
                    + ": old mapping not implemented");
        }
    }

    @Override
    public String resolveFormId(String key) {
        // A key matching the submission form's tag, compared case-insensitively, resolves to the
        // income module's tag. Any other key, or a missing submission form, is passed to the
        // superclass.
        if (getSubmission() != null) {
            if (getSubmission().getTag().equalsIgnoreCase(key)) {
                return getIncome().getTag();
            }
        }
        return super.resolveFormId(key);
    }

    @Override
    protected void initForms() {
        super.initForms();
        // Domain-model mode of the recalculator is on only in the not-kanton version, and it is
        // set after the superclass has built the forms.
        getRecalculator().setDomainModelMode(AppConfig.getInstance().isNotKantonVersion());
    }

    @Override
    public DataKey[] getRequiredFields() {
        // The kanton version returns null rather than an empty array, so callers must handle null.
        if (AppConfig.getInstance().isNotKantonVersion()) {
            return new DataKey[] {FormD1.nr008, MainFormFields.number007};
        } else {
            return null;
        }
    }

    @Override
    public Table applyRules(Table table, PrintRowFilter rowKeys) {
        // The kanton version always uses the superclass rules. The not-kanton version recalculates
        // tables with a table000 column as print tables. Tables with a table001Pro column become
        // effective-cost tables built from column 0, tx016Pro and nr022Pro. All other tables go to
        // the superclass.
        if (AppConfig.getInstance().isNotKantonVersion()) {
            if (table.hasColumn(ColumnIds.table000) || table.hasColumn(FormD1.table000)) {
                return getRecalculator().getPrintTable(table, rowKeys);
            } else if (table.hasColumn(ColumnIds.table001Pro)) {
                return getRecalculator().buildEffectiveCostTable(table, 0, ColumnIds.tx016Pro,
                        new DoubleDataKey[] {ColumnIds.nr022Pro});
            }
        }
        return super.applyRules(table, rowKeys);
    }

    protected DeclarationDocument getDeclarationDocument() {
        // Calls the superclass method directly, because calling getModuleBindings here would
        // recurse into the override below that delegates to this method.
        return (DeclarationDocument) super.getModuleBindings();
    }

    @Override
    public void onAfterLoad(AbstractTaxData source) {
        // The superclass load runs first. Any exception in the follow-up steps is caught and
        // logged, so a failing row copy or module copy does not abort the load.
        super.onAfterLoad(source);
        try {
            if (getDeclarationDocument() != null) {
                getDeclarationDocument().copyActiveRows();
            }

            if (getLotteryWinnings() != null) {
                // take over the lottery winnings module of the loaded data
                FormModule module = source
                        .findModule(getLotteryWinnings().getTypeCode());
                // The source module is found by this lottery module's own type code, so both sides
                // refer to the same form type.
                getLotteryWinnings().copyFrom(module);
            }
        } catch (Exception e) {
            logger.log(Level.WARNING, "unexpected", e);
        }
    }

    /**
     * D1 and BC copy WH's lottery amounts as the forms are set up, before the stored values are
     * read (D1 is read before WH): they copy them again once all forms are read. The children's list joins
     * each child's page to its row again, the rows read having replaced those it was joined to.
     */
    @Override
    public void readData(DataInputStream in) throws IOException {
        super.readData(in);
        getForeignTaxCredits().copyLotteryAmounts();
        getBarcodeModule().copyLotteryAmounts();
        getSubmission().attachEntries();
    }

    /** As after reading: the children's list joins each child's page to its row again, the import having replaced both. */
    @Override
    public void importFrom(AbstractTaxData source, TaxFormImportInfo[] infos) {
        // The superclass import runs first, since attachEntries must see the rows the import put
        // in place.
        super.importFrom(source, infos);
        getSubmission().attachEntries();
    }

    @Override
    protected AbstractBindingManager getModuleBindings() {
        // The module bindings are the DeclarationDocument produced by createBindingManager, cast
        // back by getDeclarationDocument.
        return getDeclarationDocument();
    }

    @Override
    public AbstractDocumentBlock getNavigator() {
        // The navigator is the type-1 reference form, the same module used for the root component
        // and the first barcode segment.
        return linkCommonFields();
    }
}
