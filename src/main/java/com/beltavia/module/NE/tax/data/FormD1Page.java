/*
 * Drives the securities list of annex 8 (DA-1). clearCache links the taxpayer's names and address
 * from the common reference form. onPrepare registers the values table with the recalculator under
 * KurslisteMode2.DA_1 and gives roles to its columns. onImport and handleImport fill the table and
 * the bank details, either from another form page or from an imported page set. onFinish installs
 * the row checks and the IBAN checks, createBarcodeWriter supplies a Da1HeaderBuilder for the
 * barcode header, and provideBindings supplies bindings only outside the cantonal version.
 */
package com.beltavia.module.NE.tax.data;

import java.util.Collections;
import java.util.List;

import unnamed.AbstractBarcodeDataWriter;
import unnamed.AbstractValue;
import unnamed.AnyNonZeroCase;
import unnamed.AppConfig;
import unnamed.Binding;
import unnamed.BindingFactory;
import unnamed.BindingProvider;
import unnamed.ConditionalGroupCase;
import unnamed.Counter;
import unnamed.DataImporter;
import unnamed.DataKey;
import unnamed.DataModelSession;
import unnamed.IbanCase;
import unnamed.FormModule;
import unnamed.FormattedMessage;
import unnamed.ImportHandler;
import unnamed.ImportListener;
import unnamed.ImportOptions;
import unnamed.ImportPage;
import unnamed.KurslisteMode2;
import unnamed.BestandRowBuilder;
import unnamed.ImportForm;
import unnamed.PageNameSettings;
import unnamed.PageSetupHandler;
import unnamed.RequiredFieldsRule;
import unnamed.RowCase;
import unnamed.RowCaseFactory;
import unnamed.RowCaseManager;
import unnamed.ScopeView;
import unnamed.TableImport;
import unnamed.TypeEntry;
import unnamed.ValidatingCase;
import unnamed.ValueImporter;

public class FormD1Page extends FormModule
        implements BindingProvider, ImportListener, ImportHandler, PageSetupHandler {

    /**
     * Root of the model; every link, import source and lottery value on this page is reached
     * through it.
     */
    protected TaxData taxData;

    /**
     * @param taxData the root of model
     */
    public FormD1Page(TaxData taxData) {
        super(taxData, (byte) 5);
        this.taxData = taxData;
    }

    /**
     * Returns the tag of this form page.
     *
     * @return the tag of this form module page class (2 letters)
     */
    @Override
    public String getTag() {
        return "D1";
    }

    @Override
    public void applyActive(boolean isActive) {
    }

    /**
     * Taxable wealth follows the income form, detached while read-only; the lottery amounts are
     * copied, not bound, so they change only when they are copied again (once a stored
     * declaration's forms are all read, TaxData.readData).
     */
    @Override
    public void onReadOnlyChanged(boolean readOnly) {

        getField(FormD1Keys.taxableWealth).connect(taxData.getIncome().wealth, readOnly);


        copyLotteryAmounts();
    }

    /**
     * The gross amount comes from the lottery table's nr030 column and the withholding from its
     * imputationD1 column, each as a one-time value copy.
     */
    void copyLotteryAmounts() {
        getField(FormD1Keys.grossAmount).copyFrom(taxData.getLotteryWinnings().getField(ColumnIds.nr030));
        getField(FormD1Keys.withholding).copyFrom(taxData.getLotteryWinnings().getField(ColumnIds.imputationD1));
    }

    @Override
    public void clearCache() {
        // Each linkField call ties one common value to one field of this page; the complete name
        // and the name alone go to separate fields.
        TaxReferenceForm commonFields = taxData.linkCommonFields();

        commonFields.linkField(commonFields.getNameField(), getField(FormD1Keys.name));

        commonFields.linkField(commonFields.getFirstName(), getField(FormD1Keys.firstName));

        commonFields.linkField(commonFields.getTaxpayerFields().getCompleteAddress(), getField(FormD1Keys.address));

        commonFields.linkField(commonFields.getTaxpayerFields().getCompleteName(), getField(FormD1Keys.fullName));


        commonFields.linkField(commonFields.getTaxpayerFields().getNameOnly(), getField(FormD1Keys.shortName));
    }

    @Override
    public void onPrepare() {
        // registerHandler returns the builder for this page under the DA_1 mode, and
        // defineMainTable makes the values table its main table. The calls below then name the
        // columns for the serial, the name, the value amount, the third value, the sum and the
        // tax.
        BestandRowBuilder tableSetup = taxData.getRecalculator().registerHandler(KurslisteMode2.DA_1, this).defineMainTable(FormD1Keys.valuesTable);

        tableSetup.setSerialColumn(FormD1Keys.column1);

        tableSetup.setNameColumn(FormD1Keys.labelColumn);

        tableSetup.setValueAmountColumn(FormD1Keys.column5);

        tableSetup.setThirdValueColumn(FormD1Keys.wealthColumn);

        tableSetup.setSumColumn(FormD1Keys.grossYieldColumn);

        tableSetup.addTaxColumn(FormD1Keys.lastColumn);
    }

    /**
     * Creates the barcode header
     *
     * @return the barcode header builder
     */
    @Override
    public AbstractBarcodeDataWriter createBarcodeWriter() {
        // The page is passed both as the owning page and as the form. The builder's name is a
        // fixed header line, and its items are whatever the common fields add in
        // collectReferenceParts.
        return new Da1HeaderBuilder(this, this, taxData.linkCommonFields());
    }

    @Override
    public void onImport(FormModule source, ImportOptions options) {
        // The importer reads from the source page. It is reset before each of the two batches, so
        // the table batch and the bank-detail batch are finished separately.
        final ValueImporter importer = createImporter(source);

        importer.reset();

        // The table import copies only the columns added below; wealthColumn, grossYieldColumn and
        // extraColumn are not among them.
        final TableImport tableImport = new TableImport(importer, FormD1Keys.valuesTable);

        tableImport.addColumn(FormD1Keys.column1);

        tableImport.addColumn(FormD1Keys.column0);

        tableImport.addColumn(FormD1Keys.labelColumn);

        tableImport.addColumn(FormD1Keys.column3);

        tableImport.addColumn(FormD1Keys.column4);

        tableImport.addColumn(FormD1Keys.column5);

        tableImport.addColumn(FormD1Keys.percentColumn);

        tableImport.addColumn(FormD1Keys.lastColumn);

        // Row ids are kept only while the table runs; the flag is switched off straight after, so
        // the field imports that follow run with it off.
        importer.setKeepIds(true);
        tableImport.run();
        importer.setKeepIds(false);

        // The table batch is finished as 1 and the bank-detail batch below as 2.
        finishImport(importer, 1);

        importer.reset();
        importer.importColumn(FormD1Keys.accountHolder);
        importer.importColumn(FormD1Keys.postalIban);
        importer.importColumn(FormD1Keys.accountHolderAddress);
        importer.importColumn(FormD1Keys.bankIban);
        importer.importColumn(FormD1Keys.bankName);
        importer.importColumn(FormD1Keys.remarks);

        finishImport(importer, 2);
    }

    /**
     * Imports the XML data from the given page set.
     * @param typeEntry the imported page data
     * @param options the import options
     */
    @Override
    public void handleImport(TypeEntry typeEntry, ImportOptions options) {
        // Without a D1V entry in the imported set, nothing is imported and neither batch is
        // finished.
        ImportForm group = typeEntry.getEntry("D1V");
        if (group == null) {
            return;
        }
        DataImporter importer = createDataImporter();

        ImportPage page = group.getPage(0);
        if (page != null) {
            importer.reset();

            // fields and indices pair up by position: indices 0 to 5 go to column0, column1,
            // labelColumn, column3, column4 and column5, and index 8 goes to percentColumn.
            // Indices 6 and 7 are skipped.
            final DataKey[] fields = new DataKey[]{
                    FormD1Keys.column0, FormD1Keys.column1,
                    FormD1Keys.labelColumn, FormD1Keys.column3, FormD1Keys.column4,
                    FormD1Keys.column5, FormD1Keys.percentColumn
            };
            final int[] indices = {0, 1, 2, 3, 4, 5, 8};
            importer.appendRows(page.getField("N157"), getField(FormD1Keys.valuesTable), fields, indices, 0, -1);

            // Batch 1 is finished only when page 0 exists.
            finishDataImport(importer, 1);
        }

        // The importer is reset again, and batch 2 is finished whether or not page 1 exists.
        importer.reset();
        page = group.getPage(1);
        if (page != null) {
            // Each bank detail is set from the text of one field of page 1; the remarks are not
            // read from this source.
            importer.setValueFromText(getField(FormD1Keys.accountHolder), page.getField("A010"));
            importer.setValueFromText(getField(FormD1Keys.postalIban), page.getField("A012"));
            importer.setValueFromText(getField(FormD1Keys.accountHolderAddress), page.getField("A011"));
            importer.setValueFromText(getField(FormD1Keys.bankIban), page.getField("A015"));
            importer.setValueFromText(getField(FormD1Keys.bankName), page.getField("A014"));
        }

        finishDataImport(importer, 2);
    }

    @Override
    public void onFinish() {
        // All four row checks follow one pattern. For each row, an AnyNonZeroCase over the row's
        // other cells is combined with a ConditionalGroupCase on one required cell, and the
        // message names that cell's column. The other cells are the other three of label, wealth,
        // gross yield and percent, plus column1, column0, column4, column5 and extraColumn;
        // column3 and lastColumn take no part. This first check targets the label cell.
        new RowCaseManager(this, getField(FormD1Keys.valuesTable)).setRowCaseFactory(new RowCaseFactory() {
            @Override
            public RowCase createRowCase(final int row) {
                ValidatingCase rowCase = new ValidatingCase();
                rowCase.add(new AnyNonZeroCase(getField(FormD1Keys.valuesTable).getCell(row, FormD1Keys.wealthColumn), getField(FormD1Keys.valuesTable).getCell(row, FormD1Keys.grossYieldColumn),
                        getField(FormD1Keys.valuesTable).getCell(row, FormD1Keys.percentColumn), getField(FormD1Keys.valuesTable).getCell(row, FormD1Keys.column1),
                        getField(FormD1Keys.valuesTable).getCell(row, FormD1Keys.column0), getField(FormD1Keys.valuesTable).getCell(row, FormD1Keys.column4), getField(FormD1Keys.valuesTable).getCell(row, FormD1Keys.column5), getField(FormD1Keys.valuesTable).getCell(row, FormD1Keys.extraColumn)));

                rowCase.add(new ConditionalGroupCase(getField(FormD1Keys.valuesTable).getCell(row, FormD1Keys.labelColumn), false, false));
                rowCase.setRow(row);
                rowCase.setMessage(createRowMessage("Annexe 8, page 1, Liste des valeurs, en ligne {0}, Colonne 2 - \"Libellé\" non remplie", row));
                return rowCase;
            }
        });

        // The second check targets the wealth cell, column 5 in the message.
        new RowCaseManager(this, getField(FormD1Keys.valuesTable)).setRowCaseFactory(new RowCaseFactory() {
            @Override
            public RowCase createRowCase(final int row) {
                ValidatingCase rowCase = new ValidatingCase();
                rowCase.add(new AnyNonZeroCase(getField(FormD1Keys.valuesTable).getCell(row, FormD1Keys.labelColumn), getField(FormD1Keys.valuesTable).getCell(row, FormD1Keys.grossYieldColumn),
                        getField(FormD1Keys.valuesTable).getCell(row, FormD1Keys.percentColumn), getField(FormD1Keys.valuesTable).getCell(row, FormD1Keys.column1),
                        getField(FormD1Keys.valuesTable).getCell(row, FormD1Keys.column0), getField(FormD1Keys.valuesTable).getCell(row, FormD1Keys.column4), getField(FormD1Keys.valuesTable).getCell(row, FormD1Keys.column5), getField(FormD1Keys.valuesTable).getCell(row, FormD1Keys.extraColumn)));

                rowCase.add(new ConditionalGroupCase(getField(FormD1Keys.valuesTable).getCell(row, FormD1Keys.wealthColumn), false, false));
                rowCase.setRow(row);
                rowCase.setMessage(createRowMessage("Annexe 8, page 1, Liste des valeurs, en ligne {0}, Colonne 5 - \"Fortune\" non remplie", row));
                return rowCase;
            }
        });

        // The third check targets the gross yield cell, column 6 in the message.
        new RowCaseManager(this, getField(FormD1Keys.valuesTable)).setRowCaseFactory(new RowCaseFactory() {
            @Override
            public RowCase createRowCase(final int row) {
                ValidatingCase rowCase = new ValidatingCase();
                rowCase.add(new AnyNonZeroCase(getField(FormD1Keys.valuesTable).getCell(row, FormD1Keys.labelColumn), getField(FormD1Keys.valuesTable).getCell(row, FormD1Keys.wealthColumn),
                        getField(FormD1Keys.valuesTable).getCell(row, FormD1Keys.percentColumn), getField(FormD1Keys.valuesTable).getCell(row, FormD1Keys.column1),
                        getField(FormD1Keys.valuesTable).getCell(row, FormD1Keys.column0), getField(FormD1Keys.valuesTable).getCell(row, FormD1Keys.column4), getField(FormD1Keys.valuesTable).getCell(row, FormD1Keys.column5), getField(FormD1Keys.valuesTable).getCell(row, FormD1Keys.extraColumn)));

                rowCase.add(new ConditionalGroupCase(getField(FormD1Keys.valuesTable).getCell(row, FormD1Keys.grossYieldColumn), false, false));
                rowCase.setRow(row);
                rowCase.setMessage(createRowMessage("Annexe 8, page 1, Liste des valeurs, en ligne {0}, Colonne 6 - \"Rendement brut\" non remplie", row));
                return rowCase;
            }
        });

        // The fourth check targets the percent cell, column 7 in the message.
        new RowCaseManager(this, getField(FormD1Keys.valuesTable)).setRowCaseFactory(new RowCaseFactory() {
            @Override
            public RowCase createRowCase(final int row) {
                ValidatingCase rowCase = new ValidatingCase();
                rowCase.add(new AnyNonZeroCase(getField(FormD1Keys.valuesTable).getCell(row, FormD1Keys.labelColumn), getField(FormD1Keys.valuesTable).getCell(row, FormD1Keys.wealthColumn),
                        getField(FormD1Keys.valuesTable).getCell(row, FormD1Keys.grossYieldColumn), getField(FormD1Keys.valuesTable).getCell(row, FormD1Keys.column1),
                        getField(FormD1Keys.valuesTable).getCell(row, FormD1Keys.column0), getField(FormD1Keys.valuesTable).getCell(row, FormD1Keys.column4), getField(FormD1Keys.valuesTable).getCell(row, FormD1Keys.column5), getField(FormD1Keys.valuesTable).getCell(row, FormD1Keys.extraColumn)));

                rowCase.add(new ConditionalGroupCase(getField(FormD1Keys.valuesTable).getCell(row, FormD1Keys.percentColumn), false, false));
                rowCase.setRow(row);
                rowCase.setMessage(createRowMessage("Annexe 8, page 1, Liste des valeurs, en ligne {0}, Colonne 7 - \" % \" non remplie", row));
                return rowCase;
            }
        });

        // The IBAN check pairs an AnyNonZeroCase over the total, cantonal and federal claims with
        // a rule over both IBAN fields. Its message reports the postal or bank IBAN as not filled.
        ValidatingCase ibanCase = new ValidatingCase("Annexe 8, page 2, IBAN postal ou bancaire non rempli");
        ibanCase.add(new AnyNonZeroCase(new AbstractValue[]{getField(FormD1Keys.totalClaim), getField(FormD1Keys.cantonalClaim), getField(FormD1Keys.federalClaim)}));
        ibanCase.add(new RequiredFieldsRule(new AbstractValue[]{getField(FormD1Keys.postalIban), getField(FormD1Keys.bankIban)}));
        addCase(ibanCase);

        String namespace = "Annexe 8, page 2, ";

        // Each IBAN field is also checked on its own against the country of the common fields,
        // using the page-2 prefix for its messages.
        addCheck(new IbanCase(getField(FormD1Keys.postalIban), taxData.linkCommonFields().getCountry(), true, namespace));
        addCheck(new IbanCase(getField(FormD1Keys.bankIban), taxData.linkCommonFields().getCountry(), true, namespace));

    }

    final FormattedMessage createRowMessage(String text, int row) {
        // The counter carries row + 1 under the name row; for example, row 4 yields 5 in the
        // message.
        return new FormattedMessage(text, new AbstractValue[]{new Counter("row", row + 1)});
    }

    /**
     * Get the namespace name for this object.
     *
     * @return the namespace name
     */
    @Override
    public String getNamespaceName() {
        return "Annexe080";
    }

    @Override
    public void handle(PageNameSettings pageNameSettings) {
    }

    @Override
    public boolean isActive() {
        // This page always reports itself inactive, whatever its content.
        return false;
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public List<Binding> provideBindings(DataModelSession session, BindingFactory factory, ScopeView scope) {
        // Outside the cantonal version, the bindings come from SecuritiesDa1Rus for the given
        // scope. The cantonal version gets Collections.emptyList, which is immutable.
        if (AppConfig.getInstance().isNotKantonVersion()) {
            return new SecuritiesDa1Rus(this, session, factory).createBindings(scope);
        } else {
            return Collections.emptyList();
        }
    }
}
