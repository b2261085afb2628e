/*
 * Holds annex form data with a qualified-participations table and a securities table, plus their
 * totals. clearCache links the reference and taxpayer fields. onImport copies data from another
 * module, and handleImport reads the "WHV" entry of an import, page 0 for participations and page
 * 1 for securities. onPrepare sets required and locked fields, column roles for the recalculator
 * and listeners that depend on the canton version, and creates the amount listener that hasAmount
 * needs, so hasAmount only works after onPrepare. onFinish sets per-row validation rules whose
 * messages name the page, line and column. Bindings to the data model also differ between the
 * canton and non-canton versions.
 */
package com.beltavia.module.NE.tax.data;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import unnamed.AbstractBarcodeDataWriter;
import unnamed.AbstractValue;
import unnamed.AnyNonZeroCase;
import unnamed.AppConfig;
import unnamed.BestandRowBuilder;
import unnamed.BindingBuilder;
import unnamed.BindingConfig;
import unnamed.BindingFactory;
import unnamed.BindingMode;
import unnamed.BindingProvider;
import unnamed.Binding;
import unnamed.ComboValue;
import unnamed.ConditionalGroupCase;
import unnamed.Counter;
import unnamed.DataDirection;
import unnamed.DataImporter;
import unnamed.DataKey;
import unnamed.FormattedMessage;
import unnamed.FormModule;
import unnamed.ImportForm;
import unnamed.ImportHandler;
import unnamed.ImportListener;
import unnamed.ImportOptions;
import unnamed.IndexHolder;
import unnamed.ItemTitleConverter;
import unnamed.KurslisteMode2;
import unnamed.ImportPage;
import unnamed.PageNameSettings;
import unnamed.PageSetupHandler;
import unnamed.RangeCase;
import unnamed.RowCase;
import unnamed.RowCaseFactory;
import unnamed.RowCaseManager;
import unnamed.RowChangeListener;
import unnamed.RowPredicate;
import unnamed.ScopeView;
import unnamed.DataModelSession;
import unnamed.Table;
import unnamed.TableField;
import unnamed.TableImport;
import unnamed.TypeEntry;
import unnamed.ValidatingCase;
import unnamed.ValidationChecks;
import unnamed.ValueList;
import unnamed.ValueImporter;
import unnamed.YearFilter;

public class NumberNrz500 extends FormModule implements BindingProvider, ImportListener, ImportHandler, PageSetupHandler {
    private static final Logger logger;
    private TaxData taxData;
    /**
     * Created in onPrepare; hasAmount dereferences it, so it is null until then.
     */
    private AmountChangeListener amountListener;

    @Override
    public String getTag() {
        return "WH";
    }

    @Override
    public void applyActive(boolean active) {
    }

    @Override
    public void clearCache() {
        // The shared reference form provides the three reference parts and the taxpayer's name and
        // telephone, which are linked to this module's own fields so they follow those values.
        TaxReferenceForm ref = this.taxData.linkCommonFields();
        ref.linkField(ref.getReferencePart1(), this.bindValue(ColumnIds.tx013));
        ref.linkField(ref.getReferencePart2(), this.bindValue(ColumnIds.tx014));
        ref.linkField(ref.getReferencePart3Full(), this.bindValue(ColumnIds.tx015));
        ref.linkField(ref.getTaxpayerFields().getNameField(), this.bindValue(ColumnIds.tx000));
        // Declares linkedSource to linkedTarget as a data-sink link; the -1 is passed to
        // setOptional as is.
        this.setOptional(-1, WhForm.linkedSource, DataDirection.DataSink, WhForm.linkedTarget);
        ref.linkField(ref.getTaxpayerFields().getTelephoneField(), this.bindValue(WhForm.telephone));
    }

    @Override
    public void applyLifecycle(ValidationChecks lifecycle) {
        // Registers six keys for input checking, mixing totals with the securities table.
        lifecycle.addInputCheck(WhForm.revenueTotal);
        lifecycle.addInputCheck(ColumnIds.table000);
        lifecycle.addInputCheck(WhForm.wealthTotal);
        lifecycle.addInputCheck(WhForm.withholdingTotal);
        lifecycle.addInputCheck(WhForm.taxableRevenueTotal);
        lifecycle.addInputCheck(WhForm.taxableWealthTotal);
    }

    @Override
    public AbstractBarcodeDataWriter createBarcodeWriter() {
        return new Annexe1Section(this, this, this.taxData.linkCommonFields());
    }

    @Override
    public void onImport(FormModule type, ImportOptions options) {
        // The importer is reset first so that nothing from an earlier import run carries into this
        // one.
        ValueImporter importer = this.getLinkHelper(type);
        importer.reset();
        importer.importColumn(WhForm.participationsAmount);
        importer.importColumn(WhForm.participationsYield);
        // Copies the participations table with three of its columns, value, percent and name.
        TableImport tableImport = new TableImport(importer, ColumnIds.tbParticipations);
        tableImport.addColumn(WhForm.participationValue);
        tableImport.addColumn(ColumnIds.nrPercent);
        tableImport.addColumn(WhForm.participationName);
        tableImport.run();
        tableImport = new TableImport(importer, ColumnIds.table000);
        tableImport.addColumn(WhForm.securityColumn1);
        tableImport.addColumn(WhForm.securityColumn2);
        tableImport.addColumn(WhForm.securityColumn3);
        tableImport.addColumn(WhForm.securityLabel);
        // The fifth securities column is only imported in the canton version; the other nine
        // columns are always imported.
        if(AppConfig.getInstance().isKantonVersion()) {
            tableImport.addColumn(WhForm.securityColumn5);
        }

        tableImport.addColumn(WhForm.securityColumn6);
        tableImport.addColumn(WhForm.securityColumn7);
        tableImport.addColumn(ColumnIds.nr008);
        tableImport.addColumn(WhForm.securityRemark);
        tableImport.addColumn(WhForm.securityType);
        tableImport.run();
        Table value = this.bindTableValue(ColumnIds.table000);
        // Rows are kept only when their sale date passes the 2014 year filter; the same filter
        // is used for the last-year import.
        YearFilter filter = new YearFilter(WhForm.securityYear, 2014);

        // drop imported rows that do not pass the year filter
        for(int i = value.getMaxLength() - 1; i >= 0; --i) {
            if(!filter.matches(value, i)) {
                value.removeRow(i);
            }
        }

        // The values total is read from the source's TaxFormFields3.number038 key, not from the
        // same key it is written to.
        importer.importCellByKey(WhForm.valuesTotal, TaxFormFields3.number038);
        this.applyImport(importer, 2);
    }

    @Override
    public boolean isAllowed(int index, int pageId) {
        // Page 0 is refused when either participation switch is checked, and otherwise allowed
        // only if all seven participation fields and the participations table are editable. Page 1
        // is always refused, any page above 1 allowed, and index is ignored.
        if(pageId == 0) {
            return this.bindValue(WhForm.participationsSwitch).isChecked() || this.bindValue(WhForm.participationsOverride).isChecked() ? false : this.bindValue(WhForm.qualifiedAmount).isEditable() && this.bindValue(WhForm.qualifiedYield).isEditable() && this.bindValue(WhForm.participationsAmount).isEditable() && this.bindValue(WhForm.participationsYield).isEditable() && this.bindValue(WhForm.participationsAmountTotal).isEditable() && this.bindValue(ColumnIds.nrRendementBrutTot).isEditable() && this.bindTableValue(ColumnIds.tbParticipations).isEditable();
        } else {
            return pageId > 1;
        }
    }

    @Override
    public void handleImport(TypeEntry entry, ImportOptions options) {
        ImportForm formData = entry.getEntry("WHV");
        // Without a "WHV" entry nothing is imported and no import step is finished.
        if(formData != null) {
            DataImporter importer = this.getDependencyTracker();
            ImportPage page = formData.getPage(0);
            // The participation amounts and their rows are only read outside the canton version.
            // Source columns 0, 1, 4 and 5 of A009 fill value, percent, name and gross yield in
            // that order.
            if(page != null && AppConfig.getInstance().isNotKantonVersion()) {
                importer.setValueFromText(this.bindValue(WhForm.participationsAmount), page.getField("A005"));
                importer.setValueFromText(this.bindValue(WhForm.participationsYield), page.getField("A006"));
                importer.appendRowsNoAdjust(page.getField("A009"), this.bindTableValue(ColumnIds.tbParticipations), new DataKey[]{WhForm.participationValue, ColumnIds.nrPercent, WhForm.participationName, ColumnIds.nrRendementBrut}, new int[]{0, 1, 4, 5}, 0, -1);
            }

            // Step 1 is finished even when page 0 is missing or skipped, so step 2 can follow.
            this.finishImportStep(importer, 1);
            page = formData.getPage(1);
            if(page != null) {
                importer.reset();
                YearFilter filter = new YearFilter(WhForm.securityYear, 2014);
                DataKey[] keys = new DataKey[]{WhForm.securityColumn1, WhForm.securityColumn2, WhForm.securityColumn3, WhForm.securityLabel, WhForm.securityColumn6, WhForm.securityColumn7, ColumnIds.nr008, WhForm.securityRemark};
                // Paired by position with keys: source columns 0, 1, 2, 3 fill the first four
                // keys, 5 and 6 fill columns 6 and 7, 9 fills nr008 and 10 fills the remark;
                // source columns 4, 7 and 8 are not read.
                int[] columns = new int[]{0, 1, 2, 3, 5, 6, 9, 10};
                // Rows whose year fails the 2014 filter are not appended, matching the filter
                // applied in onImport.
                importer.appendRowsFiltered(page.getField("N180"), this.bindTableValue(ColumnIds.table000), keys, columns, 0, -1, new RowPredicate[]{filter});
                importer.setValueFromText(this.bindValue(WhForm.valuesTotal), page.getField("N194"));
                this.finishImportStep(importer, 2);
            }

        }
    }

    @Override
    public void onPrepare() {
        // The relevant-status field is required exactly when the status-relevant data is checked.
        this.bindValue(WhForm.statusRelevant).setRequired(this.getStatusRelevantData().isChecked());
        this.lockFields();
        new PercentRangeValidator(this);
        // Registers this module with the recalculator in WH_MIXED mode, with the securities table
        // as main table; the setters below give each securities column its role.
        BestandRowBuilder builder = this.taxData.getRecalculator().registerHandler(KurslisteMode2.WH_MIXED, this).defineMainTable(ColumnIds.table000);
        builder.setValorColumn(WhForm.securityColumn1);
        builder.setSerialColumn(WhForm.securityColumn3);
        builder.setNoteColumn(WhForm.securityLabel);
        builder.setLabelColumn(WhForm.securityColumn5);
        builder.setValueAmountColumn(WhForm.securityColumn6);
        builder.setRatioColumn(WhForm.securityColumn7);
        builder.setPrimaryAmountColumn(ColumnIds.nr006);
        builder.setSecondaryAmountColumn(ColumnIds.nr007);
        builder.setPriceColumn(ColumnIds.nr008);
        builder.setThirdValueColumn(ColumnIds.nr009);
        builder.setCommentColumn(WhForm.securityType);
        if(AppConfig.getInstance().isKantonVersion()) {
            // A changed quantity of a row taken over from the price list (it holds the holding's column)
            // recalculates the rows from the price list (tax value and yield), as "Vérifier le titre" does.
            final Table securities = this.bindTableValue(ColumnIds.table000);
            securities.addCellListener(new RowChangeListener() {
                @Override
                protected void onRowChanged(int row, int column) {
                    // Only changes to securityColumn6 on a row whose securityColumn3 is filled
                    // trigger the reset; edits to other cells, or to rows without that column,
                    // leave the data as is.
                    if(column == securities.indexOfColumn(WhForm.securityColumn6) && !securities.getCell(row, WhForm.securityColumn3).isEmpty()) {
                        NumberNrz500.this.taxData.reset();
                    }
                }
            });
        }
        // Turns on the M flag of the summary table each time onPrepare runs.
        this.bindTableValue(WhForm.summaryTable).setFlagM(true);
        this.amountListener = new AmountChangeListener(this);
        if(AppConfig.getInstance().isNotKantonVersion()) {
            final Table table = this.bindTableValue(WhForm.effectiveRateTable);
            final ComboValue combo = this.bindComboValue(ColumnIds.liAdminCostType);
            combo.addListener(new PropertyChangeListener() {
                {
                    this.updateVisibility();
                }

                @Override
                public void propertyChange(PropertyChangeEvent evt) {
                    this.updateVisibility();
                }

                private void updateVisibility() {
                    // The effective-rate table gets the V flag for any display text other than
                    // "effective", compared without case; only "effective" clears it.
                    table.setFlagV(!"effective".equalsIgnoreCase(combo.getDisplayText()));
                }
            });
        }

    }

    /**
     * Locks the five computed fields and the two taxable totals.
     */
    private void lockFields() {
        this.bindValue(WhForm.computedRevenue).setLocked(true);
        this.bindValue(WhForm.computedWealth).setLocked(true);
        this.bindValue(WhForm.computedWithholding).setLocked(true);
        this.bindValue(WhForm.computedTaxCredit).setLocked(true);
        this.bindValue(WhForm.computedTotal).setLocked(true);
        this.bindValue(WhForm.taxableRevenueTotal).setLocked(true);
        this.bindValue(WhForm.taxableWealthTotal).setLocked(true);
    }

    @Override
    public void onFinish() {
        // The first four rules cover the four participation columns one by one: a row that has any
        // of the other three columns non-zero must also have the column named in the message.
        RowCaseManager caseManager = new RowCaseManager(this, this.bindTableValue(ColumnIds.tbParticipations));
        caseManager.setRowCaseFactory(new RowCaseFactory() {
            @Override
            public RowCase createRowCase(int rowIndex) {
                ValidatingCase vc = new ValidatingCase();
                vc.addCheck(new AnyNonZeroCase(new AbstractValue[]{NumberNrz500.this.bindTableValue(ColumnIds.tbParticipations).getCell(rowIndex, ColumnIds.nrPercent), NumberNrz500.this.bindTableValue(ColumnIds.tbParticipations).getCell(rowIndex, WhForm.participationName), NumberNrz500.this.bindTableValue(ColumnIds.tbParticipations).getCell(rowIndex, ColumnIds.nrRendementBrut)}));
                vc.addCheck(new ConditionalGroupCase(NumberNrz500.this.bindTableValue(ColumnIds.tbParticipations).getCell(rowIndex, WhForm.participationValue), false, false));
                vc.setIndexHolder(new IndexHolder(rowIndex));
                vc.setRow(rowIndex);
                vc.setMessage(NumberNrz500.this.createTitledPage("Annexe 1, page 1, Participations qualifi\u00e9es, en ligne {0}, Colonne 1 - Valeur mon\u00e9taire non remplie.", rowIndex));
                return vc;
            }
        });
        caseManager = new RowCaseManager(this, this.bindTableValue(ColumnIds.tbParticipations));
        caseManager.setRowCaseFactory(new RowCaseFactory() {
            @Override
            public RowCase createRowCase(int rowIndex) {
                ValidatingCase vc = new ValidatingCase();
                vc.addCheck(new AnyNonZeroCase(new AbstractValue[]{NumberNrz500.this.bindTableValue(ColumnIds.tbParticipations).getCell(rowIndex, WhForm.participationValue), NumberNrz500.this.bindTableValue(ColumnIds.tbParticipations).getCell(rowIndex, WhForm.participationName), NumberNrz500.this.bindTableValue(ColumnIds.tbParticipations).getCell(rowIndex, ColumnIds.nrRendementBrut)}));
                vc.addCheck(new ConditionalGroupCase(NumberNrz500.this.bindTableValue(ColumnIds.tbParticipations).getCell(rowIndex, ColumnIds.nrPercent), false, false));
                vc.setIndexHolder(new IndexHolder(rowIndex));
                vc.setRow(rowIndex);
                vc.setMessage(NumberNrz500.this.createTitledPage("Annexe 1, page 1, Participations qualifi\u00e9es, en ligne {0}, Colonne 2 - Participation en % non remplie.", rowIndex));
                return vc;
            }
        });
        caseManager = new RowCaseManager(this, this.bindTableValue(ColumnIds.tbParticipations));
        caseManager.setRowCaseFactory(new RowCaseFactory() {
            @Override
            public RowCase createRowCase(int rowIndex) {
                ValidatingCase vc = new ValidatingCase();
                vc.addCheck(new AnyNonZeroCase(new AbstractValue[]{NumberNrz500.this.bindTableValue(ColumnIds.tbParticipations).getCell(rowIndex, WhForm.participationValue), NumberNrz500.this.bindTableValue(ColumnIds.tbParticipations).getCell(rowIndex, ColumnIds.nrPercent), NumberNrz500.this.bindTableValue(ColumnIds.tbParticipations).getCell(rowIndex, ColumnIds.nrRendementBrut)}));
                vc.addCheck(new ConditionalGroupCase(NumberNrz500.this.bindTableValue(ColumnIds.tbParticipations).getCell(rowIndex, WhForm.participationName), false, false));
                vc.setIndexHolder(new IndexHolder(rowIndex));
                vc.setRow(rowIndex);
                vc.setMessage(NumberNrz500.this.createTitledPage("Annexe 1, page 1, Participations qualifi\u00e9es, en ligne {0}, Colonne 3 - D\u00e9signation non remplie.", rowIndex));
                return vc;
            }
        });
        caseManager = new RowCaseManager(this, this.bindTableValue(ColumnIds.tbParticipations));
        caseManager.setRowCaseFactory(new RowCaseFactory() {
            @Override
            public RowCase createRowCase(int rowIndex) {
                ValidatingCase vc = new ValidatingCase();
                vc.addCheck(new AnyNonZeroCase(new AbstractValue[]{NumberNrz500.this.bindTableValue(ColumnIds.tbParticipations).getCell(rowIndex, WhForm.participationValue), NumberNrz500.this.bindTableValue(ColumnIds.tbParticipations).getCell(rowIndex, ColumnIds.nrPercent), NumberNrz500.this.bindTableValue(ColumnIds.tbParticipations).getCell(rowIndex, WhForm.participationName)}));
                vc.addCheck(new ConditionalGroupCase(NumberNrz500.this.bindTableValue(ColumnIds.tbParticipations).getCell(rowIndex, ColumnIds.nrRendementBrut), false, false));
                vc.setIndexHolder(new IndexHolder(rowIndex));
                vc.setRow(rowIndex);
                vc.setMessage(NumberNrz500.this.createTitledPage("Annexe 1, page 1, Participations qualifi\u00e9es, en ligne {0}, Colonne 4 - Rendement brut non remplie.", rowIndex));
                return vc;
            }
        });
        // A securities row with any amount column filled must have a label. securityColumn4 does
        // not exist, and securityColumn6 is listed twice.
        caseManager = new RowCaseManager(this, this.bindTableValue(ColumnIds.table000));
        caseManager.setRowCaseFactory(new RowCaseFactory() {
            @Override
            public RowCase createRowCase(int rowIndex) {
                ValidatingCase vc = new ValidatingCase();
                vc.addCheck(new AnyNonZeroCase(new AbstractValue[]{NumberNrz500.this.bindTableValue(ColumnIds.table000).getCell(rowIndex, WhForm.securityColumn1), NumberNrz500.this.bindTableValue(ColumnIds.table000).getCell(rowIndex, WhForm.securityColumn2), NumberNrz500.this.bindTableValue(ColumnIds.table000).getCell(rowIndex, WhForm.securityColumn3), NumberNrz500.this.bindTableValue(ColumnIds.table000).getCell(rowIndex, WhForm.securityColumn5), NumberNrz500.this.bindTableValue(ColumnIds.table000).getCell(rowIndex, WhForm.securityColumn6), NumberNrz500.this.bindTableValue(ColumnIds.table000).getCell(rowIndex, WhForm.securityColumn6), NumberNrz500.this.bindTableValue(ColumnIds.table000).getCell(rowIndex, WhForm.securityColumn7), NumberNrz500.this.bindTableValue(ColumnIds.table000).getCell(rowIndex, ColumnIds.nr006), NumberNrz500.this.bindTableValue(ColumnIds.table000).getCell(rowIndex, ColumnIds.nr007), NumberNrz500.this.bindTableValue(ColumnIds.table000).getCell(rowIndex, ColumnIds.nr008), NumberNrz500.this.bindTableValue(ColumnIds.table000).getCell(rowIndex, ColumnIds.nr009)}));
                vc.addCheck(new ConditionalGroupCase(NumberNrz500.this.bindTableValue(ColumnIds.table000).getCell(rowIndex, WhForm.securityLabel), false, false));
                vc.setIndexHolder(new IndexHolder(rowIndex));
                vc.setRow(rowIndex);
                vc.setMessage(NumberNrz500.this.createTitledPage("Annexe 1, page 2, Liste des valeurs, en ligne {0}, Colonne 4 - \"Libell\u00e9\" non remplie", rowIndex));
                return vc;
            }
        });
        caseManager = new RowCaseManager(this, this.bindTableValue(ColumnIds.table000));
        caseManager.setRowCaseFactory(new RowCaseFactory() {
            @Override
            public RowCase createRowCase(int rowIndex) {
                ValidatingCase vc = new ValidatingCase();
                vc.addCheck(new AnyNonZeroCase(new AbstractValue[]{NumberNrz500.this.bindTableValue(ColumnIds.table000).getCell(rowIndex, ColumnIds.nr006)}));
                // A non-zero nr006 is checked against the range 0.001 to 9999999, so zero is
                // exempt and a negative amount is out of range.
                vc.addCheck(new RangeCase(NumberNrz500.this.bindTableValue(ColumnIds.table000).getCell(rowIndex, ColumnIds.nr006), 0.001D, 9999999.0D));
                vc.setIndexHolder(new IndexHolder(rowIndex));
                vc.setRow(rowIndex);
                vc.setMessage(NumberNrz500.this.createTitledPage("Annexe 1, page 2, Liste des valeurs, en ligne {0}, Colonne 8 - Montant n\u00e9gatif non autoris\u00e9 pour les rendements soumis \u00e0 l''imp\u00f4t anticip\u00e9", rowIndex));
                return vc;
            }
        });
        caseManager = new RowCaseManager(this, this.bindTableValue(ColumnIds.table000));
        caseManager.setRowCaseFactory(new RowCaseFactory() {
            @Override
            public RowCase createRowCase(int rowIndex) {
                ValidatingCase vc = new ValidatingCase();
                vc.addCheck(new AnyNonZeroCase(new AbstractValue[]{NumberNrz500.this.bindTableValue(ColumnIds.table000).getCell(rowIndex, ColumnIds.nr007)}));
                // A non-zero nr007 must be at least -50.001: -50 passes and -51 is below the
                // bound, as the message says.
                vc.addCheck(new RangeCase(NumberNrz500.this.bindTableValue(ColumnIds.table000).getCell(rowIndex, ColumnIds.nr007), -50.001D, Double.MAX_VALUE));
                vc.setIndexHolder(new IndexHolder(rowIndex));
                vc.setRow(rowIndex);
                vc.setMessage(NumberNrz500.this.createTitledPage("Annexe 1, page 2, Liste des valeurs, en ligne {0}, Colonne 9 - Les montants n\u00e9gatifs sont admis jusqu''\u00e0 concurrence de -50 pour le revenu et -1''000 pour la fortune. Au-del\u00e0 (par exemple -51 ou -1''001), ils doivent \u00eatre mentionn\u00e9s dans l''Annexe 2 - Etat des dettes.", rowIndex));
                return vc;
            }
        });
        caseManager = new RowCaseManager(this, this.bindTableValue(ColumnIds.table000));
        caseManager.setRowCaseFactory(new RowCaseFactory() {
            @Override
            public RowCase createRowCase(int rowIndex) {
                ValidatingCase vc = new ValidatingCase();
                vc.addCheck(new AnyNonZeroCase(new AbstractValue[]{NumberNrz500.this.bindTableValue(ColumnIds.table000).getCell(rowIndex, ColumnIds.nr009)}));
                // Same rule for nr009 with a lower bound of -1000.001: -1000 passes and -1001 does
                // not.
                vc.addCheck(new RangeCase(NumberNrz500.this.bindTableValue(ColumnIds.table000).getCell(rowIndex, ColumnIds.nr009), -1000.001D, Double.MAX_VALUE));
                vc.setIndexHolder(new IndexHolder(rowIndex));
                vc.setRow(rowIndex);
                vc.setMessage(NumberNrz500.this.createTitledPage("Annexe 1, page 2, Liste des valeurs, en ligne {0}, Colonne 11 - Les montants n\u00e9gatifs sont admis jusqu''\u00e0 concurrence de -50 pour le revenu et -1''000 pour la fortune. Au-del\u00e0 (par exemple -51 ou -1''001), ils doivent \u00eatre mentionn\u00e9s dans l''Annexe 2 - Etat des dettes.", rowIndex));
                return vc;
            }
        });
    }

    /**
     * The {0} in each pattern is filled by the row counter built here.
     */
    final FormattedMessage createTitledPage(String pattern, int line) {
        // rows are shown to the user starting at 1
        return new FormattedMessage(pattern, new AbstractValue[]{new Counter("row", line + 1)});
    }

    public boolean hasAmount() {
        return this.amountListener.hasAmount();
    }

    @Override
    public String getNamespaceName() {
        return "Annexe010";
    }

    @Override
    public void handle(PageNameSettings settings) {
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public List<Binding> provideBindings(DataModelSession session, BindingFactory factory, ScopeView provider) {
        // The non-canton version binds five fields with default settings, plus the admin cost type
        // combo two-way through a title converter over the "flatOrEffective" value list.
        return AppConfig.getInstance().isNotKantonVersion()?(new AssetAndSecuritiesFieldMapper(this, session, factory) {
            {
                this.register(WhForm.linkedTarget, BindingConfig.DEFAULT);
                this.register(WhForm.revenueTotal, BindingConfig.DEFAULT);
                this.register(WhForm.otherWinnings, BindingConfig.DEFAULT);
                this.register(WhForm.lotteryWinnings, BindingConfig.DEFAULT);
                this.register(WhForm.computedTotal, BindingConfig.DEFAULT);
                ValueList converter = session.getDomain().getValueList("flatOrEffective");
                ItemTitleConverter converter1 = new ItemTitleConverter(converter, "flatOrEffective");
                this.register(ColumnIds.liAdminCostType, new BindingConfig(BindingMode.TwoWay, converter1, null));
            }
        }).buildBindings(provider):(new BindingBuilder(this, session, factory) {
            {
                // The canton version binds only the lottery winnings.
                this.register(WhForm.lotteryWinnings, BindingConfig.DEFAULT);
            }

            @Override
            public List<Binding> createBindings(ScopeView provider, Map<String, String> path) {
                ArrayList bindings = new ArrayList();
                // Both the scope and the field path go through substitute, so placeholders in
                // "/revenue/" and "/revenue/lotteries" are filled from the path map before
                // binding.
                ScopeView ref0 = this.resolvePath(provider, this.substitute("/revenue/", path));
                Binding b0 = this.createBinding(WhForm.lotteryWinnings, ref0, this.substitute("/revenue/lotteries", path));
                bindings.add(b0);
                return bindings;
            }
        }).buildBindings(provider);
    }

    public void copyImportTable(FormModule source) {
        TableField key = ColumnIds.table000;
        // Copies the securities table only when the source holds that key and both tables could be
        // bound; otherwise nothing changes.
        if(source.hasValue(key.getKey())) {
            Table sourceTable = source.bindTableValue(key);
            Table targetTable = this.bindTableValue(key);
            if(sourceTable != null && targetTable != null) {
                this.getLinkHelper(source).importTable(targetTable, sourceTable);
            }
        }

    }

    static {
        logger = Logger.getLogger(NumberNrz500.class.getName());
    }

    public NumberNrz500(TaxData taxData) {
        super(taxData, (byte)15);
        this.taxData = taxData;
    }
}
