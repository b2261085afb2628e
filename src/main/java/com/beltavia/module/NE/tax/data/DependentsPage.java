/*
 * Edits page GH and copies child data into the child forms of the submission held by taxData.
 * applyActive caches fields and adds the pageKey value; clearCache links this page's fields to the
 * shared reference form; onPrepare sets visibility and attaches helpers, such as the canton-only
 * child age checks; onFinish registers the validation cases. Child rows reach the submission's
 * KiTaxForm entries by three paths: canActivate during onImport, loadRows with writeRow from the
 * "GHS" import entry, and loadData from this page's table. Each path adds children with
 * addNewEntry when there are too few, then overwrites them in order. Bindings come from the inner
 * CMapper.
 */
package com.beltavia.module.NE.tax.data;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.logging.Logger;

import unnamed.AbstractBarcodeDataWriter;
import unnamed.AbstractValue;
import unnamed.ActiveRowFilter;
import unnamed.AnyNonZeroCase;
import unnamed.AppConfig;
import unnamed.Binding;
import unnamed.BindingConfig;
import unnamed.BindingFactory;
import unnamed.BindingMode;
import unnamed.BindingProvider;
import unnamed.BooleanGroupCase;
import unnamed.BooleanValue;
import unnamed.ConditionalGroupCase;
import unnamed.Counter;
import unnamed.DataImporter;
import unnamed.DataKey;
import unnamed.DataModelSession;
import unnamed.FieldGroup;
import unnamed.ImportForm;
import unnamed.ImportField;
import unnamed.FormModule;
import unnamed.FormattedMessage;
import unnamed.FractionValue;
import unnamed.ImportHandler;
import unnamed.ImportListener;
import unnamed.ImportOptions;
import unnamed.IndexHolder;
import unnamed.IndexedItem;
import unnamed.AbstractDataKey;
import unnamed.ListEntry;
import unnamed.OrRowCase;
import unnamed.ImportPage;
import unnamed.RequiredFieldsRule;
import unnamed.ItemGroup;
import unnamed.RowCase;
import unnamed.RowCaseFactory;
import unnamed.RowCaseManager;
import unnamed.RowSourceCase;
import unnamed.ScopeView;
import unnamed.Table;
import unnamed.TableFormField;
import unnamed.TableImport;
import unnamed.TextDataKey;
import unnamed.TypeEntry;
import unnamed.ValueImporter;
import unnamed.YesNoConverter;

/**
 * Page GH: personnes à charge.
 */
public class DependentsPage extends FormModule
        implements BindingProvider, ImportListener, ImportHandler {
    private static final Logger logger5 = Logger.getLogger(DependentsPage.class.getName());

    /**
     * Key of the fraction value that applyActive adds with type 2 and that getDataField looks up;
     * it is built from the tag "GH" and a fixed name.
     */
    public static final String pageKey = AbstractDataKey.makeKey("GH", "__domainModelBinderUpgradeVersion");

    /**
     * Holds the field for TaxDataFields.ageValue once applyActive has run. It is null before that,
     * as are the four public fields below, which hold the nameValue, birthDateValue,
     * dependentValue and relationValue fields.
     */
    public FractionValue income;

    public FractionValue wealth;

    public FractionValue incomeSource;

    public FractionValue wealthSource;

    public FractionValue deduction;

    /**
     * The same TaxData passed to the superclass, kept here for the shared reference form
     * (linkCommonFields) and for the submission that takes the child forms.
     */
    TaxData taxData;

    public DependentsPage(TaxData data) {
        // The byte 2 is passed on unchanged, and it is the same type code that applyActive uses
        // for the pageKey value.
        super(data, (byte) 2);
        taxData = data;
    }

    @Override
    public String getTag() {
        return "GH";
    }

    @Override
    public void applyActive(boolean activated) {

        // The dependent value is set read-only before the public fields are cached, so
        // wealthSource below refers to an already locked field.
        FractionValue field = field(TaxDataFields.dependentValue);
        field.setEditable(false);

        income = field(TaxDataFields.ageValue);
        wealth = field(TaxDataFields.nameValue);
        incomeSource = field(TaxDataFields.birthDateValue);
        wealthSource = field(TaxDataFields.dependentValue);
        deduction = field(TaxDataFields.relationValue);
        // The pageKey value must exist before the branch below, because getDataField finds it
        // through findFraction(pageKey).
        addValueOfType(pageKey, (byte) 2, false);

        // Only an inactive page sets its data value, and it sets it to 2.0. An active page leaves
        // the value as it was.
        if (!activated) {
            getDataField().setValue(2.0);
        }
    }

    /**
     * Returns the fraction stored under pageKey, which exists only after applyActive has added it.
     */
    public FractionValue getDataField() {
        return findFraction(pageKey);
    }

    @Override
    public void clearCache() {
        // Despite its name, this method clears nothing: it ties fields of this page to fields of
        // the shared reference form, using linkField for most pairs and linkFixed for the filing
        // date and reference parts.
        TaxReferenceForm common = taxData.linkCommonFields();

        common.linkField(common.getClassificationNumber(), field(TaxDataFields.classification));
        // The classification field is linked twice, once to the classification number above and
        // once here to the primary classification field.
        linkValues(-1, field(TaxDataFields.classification),
                new AbstractValue[] { common.getPrimaryClassificationField() });

        common.linkFixed(common.getEndDate(), field(TaxDataFields.filingDate));
        common.linkFixed(common.getReferencePart1(), field(TaxDataFields.referencePart1));
        common.linkFixed(common.getReferencePart2(), field(TaxDataFields.referencePart2));
        common.linkFixed(common.getField(TextMandataire1.REF_NR_INPUT_2),
                field(TaxDataFields.referenceNumber));

        common.linkField(common.getClassificationNumber(), field(TaxDataFields.classificationCopy));
        common.linkField(common.getEndDate(), field(TaxDataFields.filingDateCopy));

        // Group fields 0 to 6 of "NamesAddr7" map in order to taxpayerAddress1 to
        // taxpayerAddress7, so an index here must match the numbered key.
        FieldGroup grp = common.getTaxpayerFields().getGroup("NamesAddr7");
        common.linkField(grp.getField(0), field(TaxDataFields.taxpayerAddress1));
        common.linkField(grp.getField(1), field(TaxDataFields.taxpayerAddress2));
        common.linkField(grp.getField(2), field(TaxDataFields.taxpayerAddress3));
        common.linkField(grp.getField(3), field(TaxDataFields.taxpayerAddress4));
        common.linkField(grp.getField(4), field(TaxDataFields.taxpayerAddress5));
        common.linkField(grp.getField(5), field(TaxDataFields.taxpayerAddress6));
        common.linkField(grp.getField(6), field(TaxDataFields.taxpayerAddress7));

        // The canton version reads the representative's address through named getters. Other
        // versions read fields 0 to 4 of the "RepAddr5" group, and both map onto
        // representativeAddress1 to representativeAddress5.
        if (AppConfig.getInstance().isKantonVersion()) {
            common.linkField(common.getRepresentative().getRepFullName(), field(TaxDataFields.representativeAddress1));
            common.linkField(common.getRepresentative().getRepSupplement(), field(TaxDataFields.representativeAddress2));
            common.linkField(common.getRepresentative().getRepAddress(), field(TaxDataFields.representativeAddress3));
            common.linkField(common.getRepresentative().getRepPoBoxLine(), field(TaxDataFields.representativeAddress4));
            common.linkField(common.getRepresentative().getRepPlzOrt(), field(TaxDataFields.representativeAddress5));
        } else {
            FieldGroup rep = common.getRepresentative().getGroup("RepAddr5");
            common.linkField(rep.getField(0), field(TaxDataFields.representativeAddress1));
            common.linkField(rep.getField(1), field(TaxDataFields.representativeAddress2));
            common.linkField(rep.getField(2), field(TaxDataFields.representativeAddress3));
            common.linkField(rep.getField(3), field(TaxDataFields.representativeAddress4));
            common.linkField(rep.getField(4), field(TaxDataFields.representativeAddress5));
        }

        common.linkField(common.getRepresentative().getRepPid(), field(TaxDataFields.representativeContact));

        common.linkField(common.getPrimaryPerson().getEmail(), field(TaxDataFields.totalAmount));

        common.linkField(common.getTelephoneAreaCode(), field(TaxDataFields.phoneAreaCode));
        common.linkField(common.getTelephoneNumber(), field(TaxDataFields.phoneNumber));

        common.linkField(common.getPrimaryPerson().getAhvNumber(), field(TaxDataFields.primaryIdentifier));
        common.linkField(common.getPrimaryPerson().getBirthDate(), field(TaxDataFields.primaryBirthDate));
        common.linkField(common.getSecondaryPerson().getBirthDate(), field(TaxDataFields.secondaryBirthDate));

        // The six flags are passed in array order, so statusFlag1 to statusFlag6 must stay in this
        // order.
        common.linkStatusFlags(new BooleanValue[] { field(TaxDataFields.statusFlag1),
                field(TaxDataFields.statusFlag2), field(TaxDataFields.statusFlag3),
                field(TaxDataFields.statusFlag4), field(TaxDataFields.statusFlag5),
                field(TaxDataFields.statusFlag6) });

        // The primary person's field is linked to four status flags and, below, the secondary
        // person's field to four more. The religion values further down are linked to five option
        // flags each, in the same way.
        common.linkFlags(common.getPrimaryPerson().getField(),
                new BooleanValue[] { field(TaxDataFields.primaryStatus1),
                        field(TaxDataFields.primaryStatus2), field(TaxDataFields.primaryStatus3),
                        field(TaxDataFields.primaryStatus4) });

        common.linkFlags(common.getSecondaryPerson().getField(),
                new BooleanValue[] { field(TaxDataFields.secondaryStatus1),
                        field(TaxDataFields.secondaryStatus2), field(TaxDataFields.secondaryStatus3),
                        field(TaxDataFields.secondaryStatus4) });

        common.linkField(common.getPrimaryPerson().getOccupation(), field(TaxDataFields.primaryAmount1));
        common.linkField(common.getSecondaryPerson().getOccupation(), field(TaxDataFields.secondaryAmount1));
        common.linkField(common.getPrimaryPerson().getEmployer(), field(TaxDataFields.primaryAmount2));
        common.linkField(common.getPrimaryPerson().getEmployer2(), field(TaxDataFields.primaryAmount3));
        common.linkField(common.getSecondaryPerson().getEmployer(), field(TaxDataFields.secondaryAmount2));
        common.linkField(common.getSecondaryPerson().getEmployer2(), field(TaxDataFields.secondaryAmount3));

        common.linkFlags(common.getPrimaryPerson().getReligion(), new BooleanValue[] {
                field(TaxDataFields.primaryOption1), field(TaxDataFields.primaryOption2),
                field(TaxDataFields.primaryOption3), field(TaxDataFields.primaryOption4),
                field(TaxDataFields.primaryOption5) });

        common.linkFlags(common.getSecondaryPerson().getReligion(), new BooleanValue[] {
                field(TaxDataFields.secondaryOption1), field(TaxDataFields.secondaryOption2),
                field(TaxDataFields.secondaryOption3), field(TaxDataFields.secondaryOption4),
                field(TaxDataFields.secondaryOption5) });
    }

    @Override
    public void onPrepare() {
        // Visibility is set first, before the helper objects are created against this page.
        showEditionFields();

        new TaxActionBar(this);

        new DateColumnValidator(this);

        new ReductionAmountUpdater(this);
        new ZvaAmountUpdater(this);
        new AllowanceUpdater(this, taxData.linkCommonFields().getPensionFundFlag(),
                taxData.getSozialabzugData());

        // Only the canton version gets the child age checks, with a limit of 18 for each of the
        // three birth dates. A ChildAgeListener clears a date when the tax year minus its year is
        // below 18: with tax year T and birth year T - 10, the difference 10 is under 18, so the
        // date is reset and a message is shown.
        if (AppConfig.getInstance().isKantonVersion()) {
            new ChildAgeListener(this, field(TaxDataFields.childBirthDate1), 18);
            new ChildAgeListener(this, field(TaxDataFields.childBirthDate2), 18);
            new ChildAgeListener(this, field(TaxDataFields.childBirthDate3), 18);
        }

        // The vehicle table can grow, and vehicleKeyColumn is set as its key column.
        field(TaxDataFields.vehicleTable).setExpandable(true);
        field(TaxDataFields.vehicleTable).setKeyColumns(new DataKey[] { TaxDataFields.vehicleKeyColumn });

        new FieldStateListener(this);

        // Navigation runs from the children section to the child table, whose entry carries 0
        // where the section entry carries -1.
        applyNavigation(new ListEntry(TaxDataFields.childrenSection.getName(), -1, -1, -1),
                new ListEntry[] { new ListEntry(ChildFormHeaderFields.childTable.getName(), 0, -1, -1) });
    }

    /**
     * Shows five fields only in the canton version and hides them otherwise. It runs from
     * onPrepare and again after readState, so the stored visibility is overridden.
     */
    private void showEditionFields() {
        field(TaxDataFields.infoField1).setVisible(AppConfig.getInstance().isKantonVersion());
        field(TaxDataFields.infoField2).setVisible(AppConfig.getInstance().isKantonVersion());
        field(TaxDataFields.infoField3).setVisible(AppConfig.getInstance().isKantonVersion());
        field(TaxDataFields.point2Option1).setVisible(AppConfig.getInstance().isKantonVersion());
        field(TaxDataFields.insuranceField1).setVisible(AppConfig.getInstance().isKantonVersion());
    }

    /** The values read carry the visibility of the version that stored them; this version's comes last. */
    @Override
    public void readState(DataInputStream in, boolean viewOnly) throws IOException {
        super.readState(in, viewOnly);
        showEditionFields();
    }

    @Override
    public void onFinish() {
        // The four cases below each pair a trigger field with a percentage field, for items 2.2
        // and 2.4 and for taxpayer and spouse. Focus is set on the percentage field.
        OrRowCase case2_2 = new OrRowCase(
                "Rubrique 2.2: la colonne pourcentage pour le contribuable n'est pas remplie.");
        case2_2.addField(field(TaxDataFields.percent22TaxpayerTrigger));
        case2_2.add(new ConditionalGroupCase(field(TaxDataFields.percent22Taxpayer), false));
        case2_2.setFocus(field(TaxDataFields.percent22Taxpayer));
        addCase(case2_2);

        OrRowCase case2_2_2 = new OrRowCase(
                "Rubrique 2.2: la colonne pourcentage pour l'épouse n'est pas remplie.");
        case2_2_2.addField(field(TaxDataFields.percent22SpouseTrigger));
        case2_2_2.add(new ConditionalGroupCase(field(TaxDataFields.percent22Spouse), false));
        case2_2_2.setFocus(field(TaxDataFields.percent22Spouse));
        addCase(case2_2_2);

        OrRowCase case2_4 = new OrRowCase(
                "Rubrique 2.4: la colonne pourcentage pour le contribuable n'est pas remplie.");
        case2_4.addField(field(TaxDataFields.percent24TaxpayerTrigger));
        case2_4.add(new ConditionalGroupCase(field(TaxDataFields.percent24Taxpayer), false));
        case2_4.setFocus(field(TaxDataFields.percent24Taxpayer));
        addCase(case2_4);

        OrRowCase case2_4_2 = new OrRowCase(
                "Rubrique 2.4: la colonne pourcentage pour l'épouse n'est pas remplie.");
        case2_4_2.addField(field(TaxDataFields.percent24SpouseTrigger));
        case2_4_2.add(new ConditionalGroupCase(field(TaxDataFields.percent24Spouse), false));
        case2_4_2.setFocus(field(TaxDataFields.percent24Spouse));
        addCase(case2_4_2);

        // Canton only: this case combines a non-zero check over the three point 2 options with a
        // taxpayer/spouse choice group.
        if (AppConfig.getInstance().isKantonVersion()) {
            OrRowCase contF2Case = new OrRowCase(
                    "La case à cocher 'contribuable ou épouse' au point 2 de la page 4 de la déclaration n'est pas remplie.");
            contF2Case.add(new AnyNonZeroCase(field(TaxDataFields.point2Option1), field(TaxDataFields.point2Option2),
                    field(TaxDataFields.point2Option3)));
            contF2Case.add(new BooleanGroupCase(field(TaxDataFields.taxpayerChoice), field(TaxDataFields.spouseChoice)));
            addCase(contF2Case);
        }

        // Builds a case for each row of the vehicle table through the factory. Each case combines
        // a non-zero check on columns 1 and 2 with a required-field rule on purchase price and
        // leasing.
        RowCaseManager rwCM = new RowCaseManager(this, field(TaxDataFields.vehicleTable));
        rwCM.setRowCaseFactory(new RowCaseFactory() {
            @Override
            public RowCase createRowCase(int index) {
                OrRowCase rcase = new OrRowCase("");

                AnyNonZeroCase ec = new AnyNonZeroCase(
                        field(TaxDataFields.vehicleTable).getCell(index, TaxDataFields.vehicleColumn1),
                        field(TaxDataFields.vehicleTable).getCell(index, TaxDataFields.vehicleColumn2));

                rcase.add(ec);

                RequiredFieldsRule rf = new RequiredFieldsRule(new AbstractValue[] {
                        field(TaxDataFields.vehicleTable).getCell(index, TaxDataFields.vehiclePurchasePrice),
                        field(TaxDataFields.vehicleTable).getCell(index, TaxDataFields.vehicleLeasing) });

                rcase.add(rf);

                // The row index is stored both as index provider and as row, and it is also passed
                // to the message below.
                rcase.setIndexProvider((IndexedItem) new IndexHolder(index));
                rcase.setRow(index);

                rcase.setMessage(createRowMessage(
                        "Point 5.3 Auto, moto, etc, en ligne {0}, - Colonne 3 \"prix d''acquisition\" ou Colonne 4 \"leasing\" non remplie ",
                        index));
                return rcase;
            }
        });

        // One whole-table case covers the dependents table, with a single message for any
        // incomplete person.
        addCase(new RowSourceCase(field(TaxDataFields.dependentsTable),
                "Informations incomplètes pour la(les) personne(s) à charge."));
    }

    /**
     * Wraps the pattern with a counter named "row" set to rowIndex + 1. For example, rowIndex 4
     * yields 5.
     */
    final FormattedMessage createRowMessage(String pattern, int rowIndex) {
        return new FormattedMessage(pattern,
                new AbstractValue[] { new Counter("row", rowIndex + 1) });
    }

    @Override
    public void onImport(FormModule mod, ImportOptions mode) {
        // Runs in three steps, numbered 1 to 3 in finishImportStep, and the importer is reset at
        // the start of steps 2 and 3. Step 1 does no column import; it only copies the source's
        // child table into the submission through canActivate.
        ValueImporter imp = getLinkHelper(mod);

        canActivate(mod);

        finishImportStep(imp, 1);

        imp.reset();
        imp.importColumn(TaxDataFields.page2Field0);

        AppConfig appConf = AppConfig.getInstance();
        // Outside the canton version, the four percentage columns are imported with
        // setKeepIds(true). The flag is switched back off right after, so the columns that follow
        // are imported without it.
        if (appConf.isNotKantonVersion()) {
            imp.setKeepIds(true);
            imp.importColumn(TaxDataFields.percent22Taxpayer);
            imp.importColumn(TaxDataFields.percent22Spouse);
            imp.importColumn(TaxDataFields.percent24Taxpayer);
            imp.importColumn(TaxDataFields.percent24Spouse);
            imp.setKeepIds(false);
        }

        imp.importColumn(TaxDataFields.page2Field1);
        imp.importColumn(TaxDataFields.page2Field2);

        // The vehicle table is imported with four columns, in the order in which they are added.
        TableImport tbl = new TableImport(imp, TaxDataFields.vehicleTable);
        tbl.addColumn(TaxDataFields.vehicleColumn1);
        tbl.addColumn(TaxDataFields.vehicleColumn2);
        tbl.addColumn(TaxDataFields.vehiclePurchasePrice);
        tbl.addColumn(TaxDataFields.vehicleLeasing);
        tbl.run();

        imp.importColumn(TaxDataFields.page2Field4);
        imp.importColumn(TaxDataFields.page2Field5);

        finishImportStep(imp, 2);

        imp.reset();
        imp.importColumn(TaxDataFields.page3Field1);
        imp.importColumn(TaxDataFields.childBirthDate1);
        imp.importColumn(TaxDataFields.page3Field2);
        imp.importColumn(TaxDataFields.childBirthDate2);
        imp.importColumn(TaxDataFields.childBirthDate3);

        // The dependents table is imported through an ActiveRowFilter, with columns 0, 1, 2, 3, 5
        // and 6; column 4 is not added.
        tbl = new TableImport(imp, TaxDataFields.dependentsTable);

        tbl.addColumn(TaxDataFields.dependentColumn0);
        tbl.addColumn(TaxDataFields.dependentColumn1);
        tbl.addColumn(TaxDataFields.dependentColumn2);
        tbl.addColumn(TaxDataFields.dependentColumn3);
        tbl.addColumn(TaxDataFields.dependentColumn5);
        tbl.addColumn(TaxDataFields.dependentColumn6);
        tbl.setRowFilter(new ActiveRowFilter());
        tbl.run();

        finishImportStep(imp, 3);
    }

    /**
     * Fills the submission's child forms from the source's tbEnfantsPlus table. Row index i goes
     * to child i, for every index up to getMaxLength(). rowIndex advances with index, so the two
     * stay equal throughout.
     */
    private void canActivate(FormModule source) {

        KiTaxForm declFrame;

        int rowIndex = 0;
        int rowSize;

        // The submission is grown by one child at a time, so it is never asked for a child it does
        // not have yet.
        KiHTaxForm declaration = taxData.getSubmission();

        Table bloc = source.getTable(TaxFormFields2.tbEnfantsPlus);

        for (int index = 0; index < bloc.getMaxLength(); index++) {

            rowSize = declaration.getCount();
            // A child is added only when the current index is not covered yet. For example, with 2
            // children and index 2, one child is added before getSubmoduleAt(2) is called.
            if (rowSize < rowIndex + 1) {
                declaration.addNewEntry();
            }
            declFrame = (KiTaxForm) declaration.getSubmoduleAt(rowIndex);

            fillRow(declFrame, bloc.getRow(index));

            rowIndex++;
        }
    }

    /**
     * Copies one source row into one child form. Text and values go over as they are, and yes/no
     * and code columns select radio-style flags.
     */
    private void fillRow(KiTaxForm form, ItemGroup row) {

        form.field(ChildSupportFormFields.text1).setText(row.getString(TaxFormFields2.column1));

        form.field(ChildSupportFormFields.value2).setValue(row.getColumn(TaxFormFields2.column2).getValue());

        form.field(ChildSupportFormFields.text3).setText(row.getString(TaxFormFields2.column3));

        form.field(ChildSupportFormFields.value4).setValue(row.getColumn(TaxFormFields2.column4).getValue());

        // Both answer 1 flags are written: one is set and the other cleared. For answer 2 below,
        // only the flag that matches is set and the other stays as it was.
        if (row.getBoolean(TaxFormFields2.answer1)) {
            form.field(ChildSupportFormFields.answer1No).setSelected(false);
            form.field(ChildSupportFormFields.answer1Yes).setSelected(true);
        } else {
            form.field(ChildSupportFormFields.answer1Yes).setSelected(false);
            form.field(ChildSupportFormFields.answer1No).setSelected(true);
        }

        if (row.getBoolean(TaxFormFields2.answer2)) {
            form.field(ChildSupportFormFields.answer2Yes).setSelected(true);
        } else {
            form.field(ChildSupportFormFields.answer2No).setSelected(true);
        }

        // Status codes: 1 selects D, 2 selects C, 3 selects A. Any other value, including 0,
        // selects nothing.
        switch (row.getStringColumn(TaxFormFields2.statusChoice).getItemIndex()) {
            case 1:
                form.field(ChildSupportFormFields.statusD).setSelected(true);
                break;
            case 2:
                form.field(ChildSupportFormFields.statusC).setSelected(true);
                break;
            case 3:
                form.field(ChildSupportFormFields.statusA).setSelected(true);
                break;
        }

        // Category codes: 1 selects C and clears A, 2 selects A and clears C, and 3 selects both
        // statusD and categoryD. Any other value changes nothing.
        switch (row.getInt(TaxFormFields2.categoryChoice)) {
            case 1:
                form.field(ChildSupportFormFields.categoryA).setSelected(false);
                form.field(ChildSupportFormFields.categoryC).setSelected(true);
                break;
            case 2:
                form.field(ChildSupportFormFields.categoryC).setSelected(false);
                form.field(ChildSupportFormFields.categoryA).setSelected(true);
                break;
            case 3:
                form.field(ChildSupportFormFields.statusD).setSelected(true);
                form.field(ChildSupportFormFields.categoryD).setSelected(true);
                break;
        }

        // A true typeChoice selects typeC and a false one selects typeA. Neither branch clears the
        // other flag.
        if (row.getBoolean(TaxFormFields2.typeChoice)) {
            form.field(ChildSupportFormFields.typeC).setSelected(true);
        } else {
            form.field(ChildSupportFormFields.typeA).setSelected(true);
        }
    }

    /**
     * Imports the pages of the "GHS" entry.
     */
    @Override
    public void handleImport(TypeEntry entry, ImportOptions opts) {

        // Nothing is imported without a "GHS" entry. Each of pages 0 to 2 is handled only when
        // present, and each is closed with finishPageImport numbered 1 to 3.
        ImportForm form = entry.getEntry("GHS");
        if (form == null) {
            return;
        }

        DataImporter importer = getDataImporter();

        ImportPage page = form.getPage(0);
        if (page != null) {
            importer.reset();

            // The reference number from N001 must be set before computeCheckDigit runs, because
            // the check digit is computed after it on the shared reference form.
            importer.setValueFromText(taxData.linkCommonFields().getField(TextMandataire1.REF_NR_INPUT_1),
                    page.getField("N001"));

            taxData.linkCommonFields().computeCheckDigit();

            // Fields A020 to A023 and A031 to A034 fill the four primary and four secondary status
            // flags in order. A086 and A087 fill the third amounts.
            importer.setValueFromText(field(TaxDataFields.primaryStatus1), page.getField("A020"));

            importer.setValueFromText(field(TaxDataFields.primaryStatus2), page.getField("A021"));

            importer.setValueFromText(field(TaxDataFields.primaryStatus3), page.getField("A022"));

            importer.setValueFromText(field(TaxDataFields.primaryStatus4), page.getField("A023"));

            importer.setValueFromText(field(TaxDataFields.primaryAmount3), page.getField("A086"));

            importer.setValueFromText(field(TaxDataFields.secondaryStatus1), page.getField("A031"));

            importer.setValueFromText(field(TaxDataFields.secondaryStatus2), page.getField("A032"));

            importer.setValueFromText(field(TaxDataFields.secondaryStatus3), page.getField("A033"));

            importer.setValueFromText(field(TaxDataFields.secondaryStatus4), page.getField("A034"));

            importer.setValueFromText(field(TaxDataFields.secondaryAmount3), page.getField("A087"));

            // The child forms are filled here from page 0's table and then from page 2, before
            // page 0's import is finished.
            loadRows(entry, opts);

            finishPageImport(importer, 1);
        }

        page = form.getPage(1);
        if (page != null) {
            importer.reset();

            if (page != null) {
                importer.setValueFromText(field(TaxDataFields.page2Field0), page.getField("A000"));

                importer.setValueFromText(field(TaxDataFields.percent22Taxpayer), page.getField("N033"));

                importer.setValueFromText(field(TaxDataFields.percent22Spouse), page.getField("N035"));

                importer.setValueFromText(field(TaxDataFields.percent24Taxpayer), page.getField("N041"));

                importer.setValueFromText(field(TaxDataFields.percent24Spouse), page.getField("N043"));

                importer.setValueFromText(field(TaxDataFields.page2Field1), page.getField("A001"));

                importer.setValueFromText(field(TaxDataFields.page2Field2), page.getField("A002"));
            }

            // Vehicle rows come from field A007, with the mapping array { 4 }.
            importer.importRowsMapped(field(TaxDataFields.vehicleTable),
                    page.getField("A007"), new int[] { 4 });

            importer.setValueFromText(field(TaxDataFields.page2Field4), page.getField("A004"));

            importer.setValueFromText(field(TaxDataFields.page2Field5), page.getField("A005"));

            finishPageImport(importer, 2);
        }

        page = form.getPage(2);
        if (page != null) {
            importer.reset();

            importer.joinParts(page.getField("A068"), page.getField("A069"),
                    page.getField("A070"));

            importer.joinParts(page.getField("A071"), page.getField("A072"),
                    page.getField("A073"));

            importer.joinParts(page.getField("A074"), page.getField("A075"),
                    page.getField("A076"));

            // Rows from A033 on page 2 are added to the dependents table. Source indices 1, 2, 3,
            // 5 and 6 map to the matching dependent columns, so index 4 is not carried over.
            importer.appendRowsNoAdjust(page.getField("A033"), field(TaxDataFields.dependentsTable),
                    new DataKey[] { TaxDataFields.dependentColumn1, TaxDataFields.dependentColumn2,
                            TaxDataFields.dependentColumn3, TaxDataFields.dependentColumn5,
                            TaxDataFields.dependentColumn6 },
                    new int[] { 1, 2, 3, 5, 6 }, 0, -1);

            finishPageImport(importer, 3);
        }
    }

    @Override
    public boolean isAllowed(int index, int mode) {
        if (mode == 2) {
            return field(TaxDataFields.checkField1).isEmpty()
                    && field(TaxDataFields.checkField2).isEmpty()
                    && field(TaxDataFields.checkField3).isEmpty()
                    && field(TaxDataFields.checkField4).isEmpty()
                    && field(TaxDataFields.checkField5).isEmpty()
                    && field(TaxDataFields.checkField6).isEmpty()
                    && field(TaxDataFields.checkField7).isEmpty()
                    && field(TaxDataFields.checkField8).isEmpty()
                    && field(TaxDataFields.dependentsTable).isEmpty();
        }
        return false;
    }

    /**
     * Returns true for the text "ü" or "1", and false for any other text or a null field.
     */
    private boolean isYes(ImportField field) {
        if (field != null) {
            return "ü".equals(field.getValue()) || "1".equals(field.getValue());
        }
        return false;
    }

    /**
     * Takes two passes over the "GHS" entry. The first writes each row of page 0's table A044 into
     * a child form, adding children as needed. The second reads page 2 and relies on the income
     * group flags that writeRow selected in the first pass, so the two passes must stay in this
     * order.
     */
    private void loadRows(TypeEntry entry, ImportOptions ops) {
        KiHTaxForm dec = taxData.getSubmission();
        ImportForm existingForm = entry.getEntry("GHS");
        if (existingForm == null) {
            return;
        }

        DataImporter imp = getDataImporter();
        ImportPage page = existingForm.getPage(0);

        if (page != null) {
            imp.reset();

            int rowCounter = 0;

            TableFormField table = (TableFormField) page.getField("A044");
            if (table != null) {
                for (int i = 0; i < table.getRowCount(); i++) {
                    if (dec.getCount() < rowCounter + 1) {
                        dec.addNewEntry();
                    }

                    KiTaxForm row = (KiTaxForm) dec.getSubmoduleAt(rowCounter);
                    writeRow(imp, row, table, i);

                    rowCounter++;
                }
            }

            page = existingForm.getPage(2);

            // The second pass covers every child in the submission, including children that were
            // there before this import. A child with incomeGroup1 gets its extra flags from A086
            // and A087 and its comment from A006. A child with only incomeGroup2 gets its comment
            // from A009.
            for (int i = 0; page != null && i < dec.getCount(); i++) {
                KiTaxForm row = (KiTaxForm) dec.getSubmoduleAt(i);
                if (row.field(ChildSupportFormFields.incomeGroup1).isSelected()) {
                    row.field(ChildSupportFormFields.extraFlag1).setSelected(isYes(page.getField("A086")));
                    row.field(ChildSupportFormFields.extraFlag2).setSelected(isYes(page.getField("A087")));
                    row.field(ChildSupportFormFields.comment).setText(page.getField("A006").getValue());
                } else if (row.field(ChildSupportFormFields.incomeGroup2).isSelected()) {
                    row.field(ChildSupportFormFields.comment).setText(page.getField("A009").getValue());
                }
            }
            finishPageImport(imp, 1);
        }
    }

    /**
     * Maps the cells of one table row by column number: 1 to 4 are text and values, 5 and 6 are
     * yes/no, 7, 8 and 13 are codes, and 9 to 12 are yearly amounts.
     */
    private void writeRow(DataImporter importer, KiTaxForm form, TableFormField field,
            int fieldRow) {
        importer.setStringValue(form.field(ChildSupportFormFields.text1),
                field.getCell(fieldRow, 1));

        importer.setStringValue(form.field(ChildSupportFormFields.value2), field.getCell(fieldRow, 2));

        importer.setStringValue(form.field(ChildSupportFormFields.text3),
                field.getCell(fieldRow, 3));

        importer.setStringValue(form.field(ChildSupportFormFields.value4), field.getCell(fieldRow, 4));

        // For answer 1, "non" selects answer1No and "oui" selects answer1Yes, through the first
        // two parameters of setYesNo.
        setYesNo(field.getCell(fieldRow, 5), form.field(ChildSupportFormFields.answer1No),
                form.field(ChildSupportFormFields.answer1Yes));

        applyYesNo(field.getCell(fieldRow, 6), form.field(ChildSupportFormFields.answer2Yes),
                form.field(ChildSupportFormFields.answer2No));

        applyStatusCode(field.getCell(fieldRow, 7), form);
        applyCategoryFlags(field.getCell(fieldRow, 8), form);
        applyTypeFlags(field.getCell(fieldRow, 13), form);

        // the amounts and dates below go into the amount rows, made here where the child's table has none:
        // the first amount of a group (cell 9 or 11) into the first row, the second (cell 10 or 12) into the second
        form.field(ChildSupportFormFields.amountTable).ensureRowCount(1);
        // Cells 9 and 10 belong to income group 1, and cells 11 and 12 to income group 2. When
        // both groups have values, both flags end up selected and group 2's amounts overwrite
        // group 1's in the same rows.
        String str1 = field.getCell(fieldRow, 9);
        String str2 = field.getCell(fieldRow, 10);
        String str3 = field.getCell(fieldRow, 11);
        String str4 = field.getCell(fieldRow, 12);

        // the imported cells hold yearly amounts, the row stores a twelfth of them
        if (str1 != null && !"".equals(str1) || str2 != null && !"".equals(str2)) {
            form.field(ChildSupportFormFields.incomeGroup1).setSelected(true);
            if (str1 != null && !"".equals(str1)) {
                // A cell that is not a number makes new Double throw NumberFormatException, which
                // propagates out of writeRow. A value of "2400" is stored as 200.0.
                Double vl = new Double(str1);
                form.field(ChildSupportFormFields.amountTable).getIntCell(0, ChildSupportFormFields.monthlyAmount)
                        .setValue(vl.doubleValue() / 12);
            }

            if (str2 != null && !"".equals(str2)) {
                Double vl = new Double(str2);
                // The second amount row is created only when a second amount exists.
                form.field(ChildSupportFormFields.amountTable).ensureRowCount(2);
                form.field(ChildSupportFormFields.amountTable).getIntCell(1, ChildSupportFormFields.monthlyAmount)
                        .setValue(vl.doubleValue() / 12);
            }

        }

        if (str3 != null && !"".equals(str3) || str4 != null && !"".equals(str4)) {
            form.field(ChildSupportFormFields.incomeGroup2).setSelected(true);
            if (str3 != null && !"".equals(str3)) {
                Double vl = new Double(str3);
                form.field(ChildSupportFormFields.amountTable).getIntCell(0, ChildSupportFormFields.monthlyAmount)
                        .setValue(vl.doubleValue() / 12);
            }

            if (str4 != null && !"".equals(str4)) {
                Double vl = new Double(str4);
                form.field(ChildSupportFormFields.amountTable).ensureRowCount(2);
                form.field(ChildSupportFormFields.amountTable).getIntCell(1, ChildSupportFormFields.monthlyAmount)
                        .setValue(vl.doubleValue() / 12);
            }
        }
        // The start and end dates of the first amount row are cleared on every call, whether or
        // not any amount was given.
        form.field(ChildSupportFormFields.amountTable).getDoubleCell(0, ChildSupportFormFields.startDate).setValue((Date) null);
        form.field(ChildSupportFormFields.amountTable).getDoubleCell(0, ChildSupportFormFields.endDate).setValue((Date) null);
    }

    /**
     * "non" selects the first flag and clears the second, and "oui" does the reverse. Any other
     * text, including null, leaves both flags unchanged.
     */
    private void setYesNo(String fStr, BooleanValue ifTrue, BooleanValue ifFalse) {
        if ("non".equals(fStr)) {
            ifTrue.setSelected(true);
            ifFalse.setSelected(false);
        } else if ("oui".equals(fStr)) {
            ifTrue.setSelected(false);
            ifFalse.setSelected(true);
        }
    }

    /**
     * Only sets a flag, never clears one: "oui" selects yField, "non" selects nField, and any
     * other text changes nothing.
     */
    private void applyYesNo(String fStr, BooleanValue yField, BooleanValue nField) {
        if ("oui".equals(fStr)) {
            yField.setSelected(true);
        } else if ("non".equals(fStr)) {
            nField.setSelected(true);
        }
    }

    /**
     * Codes "C", "A" and "D" select the matching status flag, and any other code selects nothing.
     * applyCategoryFlags below does the same for the category flags, and applyTypeFlags handles
     * only "C" and "A".
     */
    private void applyStatusCode(String code, KiTaxForm form) {
        if ("C".equals(code)) {
            form.field(ChildSupportFormFields.statusC).setSelected(true);
        } else if ("A".equals(code)) {
            form.field(ChildSupportFormFields.statusA).setSelected(true);
        } else if ("D".equals(code)) {
            form.field(ChildSupportFormFields.statusD).setSelected(true);
        }
    }

    private void applyCategoryFlags(String code, KiTaxForm form) {
        if ("C".equals(code)) {
            form.field(ChildSupportFormFields.categoryC).setSelected(true);
        } else if ("A".equals(code)) {
            form.field(ChildSupportFormFields.categoryA).setSelected(true);
        } else if ("D".equals(code)) {
            form.field(ChildSupportFormFields.categoryD).setSelected(true);
        }
    }

    private void applyTypeFlags(String code, KiTaxForm form) {
        if ("C".equals(code)) {
            form.field(ChildSupportFormFields.typeC).setSelected(true);
        } else if ("A".equals(code)) {
            form.field(ChildSupportFormFields.typeA).setSelected(true);
        }
    }

    /**
     * Create Barcode Writer for this Page.
     */
    @Override
    public AbstractBarcodeDataWriter createBarcodeWriter() {
        // The page is passed twice to TaxDeclarationTable, once as the first argument and once as
        // the second, together with the shared reference form.
        return new TaxDeclarationTable(this, this, taxData.linkCommonFields());
    }

    @Override
    public String getNamespaceName() {
        return "1";
    }

    /**
     * Binding map for this page. The two yes/no dependent columns share a single converter, and
     * the fields listed after the defaults are set are bound two-way.
     */
    class CMapper extends CantonalTaxDataMapper {
        CMapper(FormModule p, DataModelSession s, BindingFactory f) {
            super(p, s, f);

            TextDataKey[] keys = { TaxDataFields.dependentColumn5, TaxDataFields.dependentColumn6 };
            // The converter spans columns 5 and 6 of the dependents table, and each of the two
            // bindings below uses it for its own column key.
            YesNoConverter yc = new YesNoConverter(DependentsPage.this.field(TaxDataFields.dependentsTable),
                    TaxDataFields.dependentColumn5, TaxDataFields.dependentColumn6);

            setBinding(keys[0],
                    new BindingConfig(BindingMode.TwoWay, yc, keys[0]));

            setBinding(keys[1],
                    new BindingConfig(BindingMode.TwoWay, yc, keys[1]));

            // From here on, bindings are one-way by default, but every setBinding below passes
            // two-way explicitly.
            setDefaultSettings(BindingConfig.ONE_WAY);

            setBinding(TaxDataFields.infoField1, BindingConfig.TWO_WAY);
            setBinding(TaxDataFields.infoField2, BindingConfig.TWO_WAY);
            setBinding(TaxDataFields.infoField3, BindingConfig.TWO_WAY);

            setBinding(TaxDataFields.childrenSection, BindingConfig.TWO_WAY);
            setBinding(TaxDataFields.childrenField1, BindingConfig.TWO_WAY);
            setBinding(TaxDataFields.childrenField2, BindingConfig.TWO_WAY);
            setBinding(TaxDataFields.dependentsTable, BindingConfig.TWO_WAY);
            setBinding(TaxDataFields.childrenField3, BindingConfig.TWO_WAY);
            setBinding(TaxDataFields.childrenField4, BindingConfig.TWO_WAY);

            // Outside the canton version, the insurance, birth date, page 3, point 2 and extra
            // fields are bound as well; the canton version leaves them with the one-way default.
            if (AppConfig.getInstance().isNotKantonVersion()) {
                setBinding(TaxDataFields.insuranceField1, BindingConfig.TWO_WAY);
                setBinding(TaxDataFields.insuranceField2, BindingConfig.TWO_WAY);
                setBinding(TaxDataFields.insuranceField3, BindingConfig.TWO_WAY);
                setBinding(TaxDataFields.insuranceField4, BindingConfig.TWO_WAY);

                setBinding(TaxDataFields.childBirthDate2, BindingConfig.TWO_WAY);
                setBinding(TaxDataFields.childDetailField, BindingConfig.TWO_WAY);
                setBinding(TaxDataFields.childBirthDate3, BindingConfig.TWO_WAY);

                setBinding(TaxDataFields.page3Field2, BindingConfig.TWO_WAY);
                setBinding(TaxDataFields.page3Field1, BindingConfig.TWO_WAY);

                setBinding(TaxDataFields.point2Option1, BindingConfig.TWO_WAY);
                setBinding(TaxDataFields.point2Option2, BindingConfig.TWO_WAY);
                setBinding(TaxDataFields.point2Option3, BindingConfig.TWO_WAY);
                setBinding(TaxDataFields.point2Option4, BindingConfig.TWO_WAY);

                setBinding(TaxDataFields.childBirthDate1, BindingConfig.TWO_WAY);
                setBinding(TaxDataFields.extraField1, BindingConfig.TWO_WAY);
                setBinding(TaxDataFields.extraField2, BindingConfig.TWO_WAY);
            }
        }
    }

    @Override
    public List<Binding> provideBindings(DataModelSession session,
            BindingFactory factory, ScopeView scope) {
        // Builds a new CMapper on each call, so its bindings reflect the edition in effect at that
        // moment.
        return new CMapper(this, session, factory).createBindings(scope);
    }

    /**
     * Returns the "GH/Table000" table, or null when the page has no such key. With
     * copyPartnerIncome set, its rows are first copied into the submission's child forms through
     * loadData.
     */
    public Table getTable(boolean copyPartnerIncome) {

        if (containsKey("GH/Table000")) {

            Table table = getTableByKey("GH/Table000");

            if (copyPartnerIncome) {
                loadData(table.getRows());

            }

            return table;
        }

        return null;
    }

    /**
     * Fills one child form of the submission from each row, adding children when there are too
     * few, the way canActivate fills them from the imported form's table. Children that already
     * exist are overwritten; children beyond the rows are kept.
     */
    private void loadData(List<ItemGroup> rows) {
        KiHTaxForm declaration = taxData.getSubmission();
        for (int index = 0; index < rows.size(); index++) {
            // For example, with one child and three rows, indexes 1 and 2 each add one child
            // before that child is filled.
            if (declaration.getCount() < index + 1) {
                declaration.addNewEntry();
            }
            fillRow((KiTaxForm) declaration.getSubmoduleAt(index), rows.get(index));
        }
    }
}
