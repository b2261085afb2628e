/*
 * Shows the canton tax result for one return on a page tagged "EG_SB", filling header fields, four
 * result tables and a set of fraction fields. applyTaxResult is the entry point: it first stores
 * the return's canton code through setCanton, which also rewrites the canton name and the
 * code-dependent labels, then runs the fill methods, each of which writes one table or group of
 * fields. The canton code is never held in a Java field; createColumnLinks reads it back from the
 * moduleName combo whenever a label or check needs it. Several outputs depend on the page state
 * through flushPending, and bindText and setLabel attach providers so labels can be recomputed
 * later from the same data.
 */
package unnamed;

import com.beltavia.app.tool.ComboBoxResource;
import com.beltavia.app.tool.StringUtils;
import java.util.Calendar;
import java.util.logging.Logger;

/**
 * Each key below is the page tag "EG_SB" joined with a field name, the same prefix getTag returns,
 * and is resolved through refreshField, findFraction or findCombo.
 */
public class CantonTaxPage extends AbstractTaxInputRow {

    private static final Logger logger = Logger.getLogger(CantonTaxPage.class.getName());

    /**
     * Fraction fields written by fillIncomeAndAssets, fillTaxSummary and fillRefunds; the cantonal
     * tariff key below is a combo instead.
     */
    private static final String simpleTaxRateIncome = AbstractControl.join("EG_SB", "SimpleTaxRateIncome");
    private static final String simpleTaxRateAsset = AbstractControl.join("EG_SB", "SimpleTaxRateAsset");
    private static final String simpleTaxAsset = AbstractControl.join("EG_SB", "SimpleTaxAsset");
    private static final String taxableAssetRegularCantonal = AbstractControl.join("EG_SB", "TaxableAssetRegularCantonal");
    private static final String taxableAssetCantonal = AbstractControl.join("EG_SB", "TaxableAssetCantonal");
    private static final String rateDeterminingAssetCantonal = AbstractControl.join("EG_SB", "RateDeterminingAssetCantonal");
    private static final String cantonalMunicipalTaxReductionAsset = AbstractControl.join("EG_SB", "CantonalMunicipalTaxReductionAsset");
    private static final String refundWithholdingPrevYear = AbstractControl.join("EG_SB", "RefundWithholdingPrevYear");
    private static final String refundWithholdingCurrentYear = AbstractControl.join("EG_SB", "RefundWithholdingCurrentYear");
    private static final String cantonalTariffValue = AbstractControl.join("EG_SB", "CantonalTariffValue");

    /**
     * The base class gets the tax data plus a fixed byte argument; the page keeps no state of its
     * own beyond its fields.
     */
    public CantonTaxPage(AbstractTaxData taxData) {
        super(taxData, (byte) -2);
    }


    @Override
    public void applyActive(boolean active) {
        refreshField(simpleTaxRateIncome);
        refreshField(simpleTaxRateAsset);
        refreshField(simpleTaxAsset);
        refreshField(taxableAssetRegularCantonal);
        refreshField(taxableAssetCantonal);
        refreshField(rateDeterminingAssetCantonal);
        refreshField(cantonalMunicipalTaxReductionAsset);
        refreshField(refundWithholdingPrevYear);
        refreshField(refundWithholdingCurrentYear);
        setFieldFlag(cantonalTariffValue, false);
    }


    @Override
    public String getTag() {
        return "EG_SB";
    }

    @Override
    public void onPrepare() {
        addBinder(new RefundWithholdingBinder(this));
        if (createColumnLinks() != null) {
            refreshLabels();
        }
    }

    @Override
    public void onReadOnlyChanged(boolean readOnlyState) {
        // The base read-only handling runs first; the new CantonLabelBinder over the code and
        // canton-name fields is not stored in this class.
        super.onReadOnlyChanged(readOnlyState);
        new CantonLabelBinder(findField(EgSbFields.moduleName), findField(EgSbFields.txCantonName));
    }

    @Override
    public void clearCache() {
        // The navigator must be a Calculator, or this cast throws ClassCastException before any
        // header field is touched.
        final Calculator calculator = (Calculator) getTaxData().getNavigator();

        FieldSet fields = calculator.getAddressFields();
        // The name and residence fields are linked to the calculator's address fields, while the
        // residence canton gets fixed text from the application's module code.
        findField(EgSbFields.hdNames).linkTo(fields.getCompleteName());
        // The identification field is filled once now, and the label provider added next rebuilds
        // the same text on demand from the identifier's current display text.
        new FormattedLabelUpdater(this, TaxDataKey.Identification.getText(),
                findField(EgSbFields.hdIdentification), (ComboValue) calculator.getIdentifier());
        findField(EgSbFields.hdIdentification).setLabelProvider(
                new Captioned() {
                    @Override
                    public String getLabel() {
                        return TaxDataKey.Identification.getText(((ComboValue) calculator.getIdentifier()).getDisplayText());
                    }
                });

        findField(EgSbFields.hdResidenceCanton).applyText(AppConfig.getInstance().getModuleCode());
        findField(EgSbFields.hdResidence).linkTo(fields.getCity());
        // The tax liability field follows the same pattern: a binder fills it now from the
        // calculator's start and end dates, and a provider recomputes the text later.
        new DurationLabelBinder(this, TaxDataKey.Duration.getText(),
                calculator.getStartDate(), calculator.getEndDate(), findField(EgSbFields.hdTaxLiability));
        findField(EgSbFields.hdTaxLiability).setLabelProvider(new Captioned() {
            @Override
            public String getLabel() {
                // A throwaway ComboValue receives the formatted duration so the visible field is
                // not rewritten; the binder is disposed before the text is read and returned.
                ComboValue combo = new ComboValue();
                new DurationLabelBinder(CantonTaxPage.this, TaxDataKey.Duration.getText(),
                        calculator.getStartDate(), calculator.getEndDate(), combo).dispose();
                return combo.getDisplayText();
            }
        });

    }

    /**
     * These accessors look the field up by key on every call and cache nothing, so a value read
     * right after assignValue comes from the page field itself.
     */
    public FractionValue getSimpleTaxRateIncome() {
        return findFraction(simpleTaxRateIncome);
    }

    public FractionValue getSimpleTaxRateAsset() {
        return findFraction(simpleTaxRateAsset);
    }

    public FractionValue getSimpleTaxAsset() {
        return findFraction(simpleTaxAsset);
    }

    public FractionValue getTaxableAssetRegularCantonal() {
        return findFraction(taxableAssetRegularCantonal);
    }

    public FractionValue getTaxableAssetCantonal() {
        return findFraction(taxableAssetCantonal);
    }

    /**
     * Returns the rate-determining asset fraction; fillIncomeAndAssets assigns it the asset
     * rate-determining range.
     */
    public FractionValue canActivate() {
        return findFraction(rateDeterminingAssetCantonal);
    }

    /**
     * Returns the cantonal/municipal tax reduction fraction; fillTaxSummary writes it only when a
     * tax reduction row is shown, so otherwise it keeps its earlier value.
     */
    public FractionValue disposeDaos() {
        return findFraction(cantonalMunicipalTaxReductionAsset);
    }

    public FractionValue getRefundWithholdingPrevYear() {
        return findFraction(refundWithholdingPrevYear);
    }

    /**
     * Returns the current-year refund fraction, which fillRefunds fills from the payer's first
     * amount or clears.
     */
    public FractionValue isMainModule() {
        return findFraction(refundWithholdingCurrentYear);
    }

    public ComboValue getCantonalTariffValue() {
        return findCombo(cantonalTariffValue);
    }


    /**
     * The comparison is case-sensitive, and it throws NullPointerException when the moduleName
     * combo has no display text.
     */
    public boolean isCanton(String cantonCode) {
        return createColumnLinks().equals(cantonCode);
    }

    /**
     * True only when getValueCount() is zero or negative; it decides whether marginal rates,
     * tax-freedom day and refunds are shown or cleared.
     */
    public boolean flushPending() {
        return getValueCount() < 1;
    }

    /**
     * The canton code lives only in the moduleName combo's display text; isCanton, setCanton,
     * onPrepare and refreshLabels all read it through this method.
     */
    public String createColumnLinks() {
        return findField(EgSbFields.moduleName).getDisplayText();
    }

    public void setCanton(String cantonCode, boolean force) {
        String currentCode = createColumnLinks();
        // The comparison handles null on both sides: null to null is unchanged, null to "ZH" is a
        // change, and "ZH" to "ZH" is unchanged.
        boolean isModified = currentCode == null ? cantonCode != null : !currentCode.equals(cantonCode);

        // With force set, an unchanged code still rewrites the code, name and labels, but
        // onCantonChanged runs only on a real change. For example, "ZH" to "ZH" with force true
        // refreshes without firing the hook.
        if (isModified || force) {
            final ComboValue cantonRegisterField = findField(EgSbFields.moduleName);

            cantonRegisterField.applyText(cantonCode);

            if (!StringUtils.isBlank(cantonCode)) {

                // look up the canton name for the code
                final ComboBoxResource cantonResource = new ComboBoxResource("SYS.Kantone", false);
                cantonResource.load();
                int idx = cantonResource.getValues().indexOf(cantonCode.toUpperCase());

                // An unknown code leaves the canton name field with whatever text it had before.
                if (idx >= 0) {
                    final String cantonName = (String) cantonResource.getLabels().get(idx);

                    findField(EgSbFields.cantonName).applyText(cantonName);
                }
            }
            else {
                // A null or blank code clears the name so it cannot show a previous canton.
                findField(EgSbFields.cantonName).clear();
            }

            // Labels are rebuilt after the code field is written because refreshLabels reads the
            // code back from that field.
            refreshLabels();

            if (isModified) {
                onCantonChanged();
            }
        }
    }

    public void applyTaxResult(TaxReturn taxReturn) {

        // The canton must be set before the fills because refreshLabels and the tables read the
        // code from the page; force is false, so the hook fires only when the return's id differs
        // from the current code.
        setCanton(taxReturn.getId(), false);

        fillReligionAndChildren(taxReturn);
        fillIncomeAndAssets(taxReturn);
        fillTaxSummary(taxReturn);
        fillIncomeLocal(taxReturn);
        fillMunicipalities(taxReturn);
        fillTaxFreedom(taxReturn);
        fillRefunds(taxReturn);
    }

    public void fillMunicipalities(TaxReturn taxReturn) {
        // Each municipality gets one table row for its own tax, with church-tax lines gathered
        // into that row's suffixed columns.
        final TableWriter table = new TableWriter(findField(EgSbFields.tbMunicipalTax));

        // Bern rates are formatted as a number range, all others as a percent range; Neuchâtel
        // ("NE") shows no church lines here.
        boolean isBeCalc = "BE".equals(taxReturn.getId());
        boolean showChurch = !"NE".equals(taxReturn.getId());

        for (Municipality municipality : taxReturn.getReturns()) {
            table.addRow();

            TaxValues taxData = municipality.getChurchTax(ChurchType.Municipality);

            table.setValue(EgSbFields.isMunicipality, municipality.getCode());
            table.setValue((DataKey) EgSbFields.isTaxRateMunicipal,
                    isBeCalc ? (Object) TableWriter.formatNumberRange(taxData.getValue(TaxValueKey.IncomeRate), taxData.getValue(TaxValueKey.AssetRate))
                            : (Object) TableWriter.formatPercentRange(taxData.getValue(TaxValueKey.IncomeRate), taxData.getValue(TaxValueKey.AssetRate)));
            table.setValue(EgSbFields.isEkTaxMunicipal, taxData.getValue(TaxValueKey.IncomeTax));
            table.setValue(EgSbFields.isWealthTaxMunicipal, taxData.getValue(TaxValueKey.AssetTax));
            table.setValue(EgSbFields.isTaxMunicipal, taxData.getValue(TaxValueKey.Tax));


            // The collector works on the row just added; each logical column maps to its base key
            // and its "1" and "2" keys, giving three slots per column.
            TableRowCollector list = new TableRowCollector(table.getRow(), 3);
            list.mapColumns(EgSbFields.isChurch, new DataKey[]{EgSbFields.isChurch, EgSbFields.isChurch1, EgSbFields.isChurch2});
            list.mapColumns(EgSbFields.isTaxRate, new DataKey[]{EgSbFields.isTaxRate, EgSbFields.isTaxRate1, EgSbFields.isTaxRate2});
            list.mapColumns(EgSbFields.isEkTax, new DataKey[]{EgSbFields.isEkTax, EgSbFields.isEkTax1, EgSbFields.isEkTax2});
            list.mapColumns(EgSbFields.isWealthTax, new DataKey[]{EgSbFields.isWealthTax, EgSbFields.isWealthTax1, EgSbFields.isWealthTax2});
            list.mapColumns(EgSbFields.isTax, new DataKey[]{EgSbFields.isTax, EgSbFields.isTax1, EgSbFields.isTax2});

            // A church line is added only when its income tax plus asset tax is above zero. For
            // example, 120 plus 30 gives 150 and adds a line, while 0 plus 0 skips it.
            if (showChurch) {
                taxData = municipality.getChurchTax(ChurchType.ChurchRomanCatholic);
                if ((taxData.getDouble(TaxValueKey.IncomeTax) + taxData.getDouble(TaxValueKey.AssetTax)) > 0D) {
                    list.nextRow();
                    list.createResult(EgSbFields.isChurch, TaxDataKey.TaxChurchRomanCatholic);
                    list.createCell(EgSbFields.isTaxRate, TableWriter.formatPercentRange(
                            taxData.getValue(TaxValueKey.IncomeRate), taxData.getValue(TaxValueKey.AssetRate)));
                    list.createCell(EgSbFields.isEkTax, taxData.getValue(TaxValueKey.IncomeTax));
                    list.createCell(EgSbFields.isWealthTax, taxData.getValue(TaxValueKey.AssetTax));
                    list.createCell(EgSbFields.isTax, taxData.getValue(TaxValueKey.Tax));

                }

                taxData = municipality.getChurchTax(ChurchType.ChurchChristianCatholic);
                if ((taxData.getDouble(TaxValueKey.IncomeTax) + taxData.getDouble(TaxValueKey.AssetTax)) > 0D) {
                    list.nextRow();
                    list.createResult(EgSbFields.isChurch, TaxDataKey.TaxChurchChristianCatholic);
                    list.createCell(EgSbFields.isTaxRate, TableWriter.formatPercentRange(
                            taxData.getValue(TaxValueKey.IncomeRate), taxData.getValue(TaxValueKey.AssetRate)));
                    list.createCell(EgSbFields.isEkTax, taxData.getValue(TaxValueKey.IncomeTax));
                    list.createCell(EgSbFields.isWealthTax, taxData.getValue(TaxValueKey.AssetTax));
                    list.createCell(EgSbFields.isTax, taxData.getValue(TaxValueKey.Tax));
                }

                taxData = municipality.getChurchTax(ChurchType.ChurchReformed);
                if ((taxData.getDouble(TaxValueKey.IncomeTax) + taxData.getDouble(TaxValueKey.AssetTax)) > 0D) {
                    list.nextRow();
                    list.createResult(EgSbFields.isChurch, TaxDataKey.TaxChurchReformed);
                    list.createCell(EgSbFields.isTaxRate, TableWriter.formatPercentRange(
                            taxData.getValue(TaxValueKey.IncomeRate), taxData.getValue(TaxValueKey.AssetRate)));
                    list.createCell(EgSbFields.isEkTax, taxData.getValue(TaxValueKey.IncomeTax));
                    list.createCell(EgSbFields.isWealthTax, taxData.getValue(TaxValueKey.AssetTax));
                    list.createCell(EgSbFields.isTax, taxData.getValue(TaxValueKey.Tax));
                }

                taxData = municipality.getChurchTax(ChurchType.ChurchIsraelic);
                if ((taxData.getDouble(TaxValueKey.IncomeTax) + taxData.getDouble(TaxValueKey.AssetTax)) > 0D) {
                    list.nextRow();
                    list.createResult(EgSbFields.isChurch, TaxDataKey.TaxChurchIsraelic);
                    list.createCell(EgSbFields.isTaxRate, TableWriter.formatPercentRange(
                            taxData.getValue(TaxValueKey.IncomeRate), taxData.getValue(TaxValueKey.AssetRate)));
                    list.createCell(EgSbFields.isEkTax, taxData.getValue(TaxValueKey.IncomeTax));
                    list.createCell(EgSbFields.isWealthTax, taxData.getValue(TaxValueKey.AssetTax));
                    list.createCell(EgSbFields.isTax, taxData.getValue(TaxValueKey.Tax));
                }

            }
            // The collected church lines are written into the current row before the total, quota
            // and day cells are set.
            list.collectRows();

            table.setValueWithArgs(EgSbFields.isTotalMunicipality, TaxDataKey.TaxTotalMunicipal, municipality.getName());

            // The quota cell takes the municipality's income and asset rate shares from
            // calcIncomeRate and calcAssetRate, each 0 when it cannot be derived.
            table.setValueWithArgs(EgSbFields.isQuota, TaxDataKey.TaxMunicipalQuota,
                    calcIncomeRate(taxReturn, municipality),
                    calcAssetRate(taxReturn, municipality));
            table.setValueWithArgs(EgSbFields.isDays, TaxDataKey.Days,
                    new Integer(municipality.getTaxFactor()));


        }
        // Called after the loop, so rows beyond those written for this return are cleared; with no
        // municipalities the whole table is cleared.
        table.clearRemainingRows();
    }

    /**
     * Returns the first non-null ordinal. For example, (null, NotAvailable) gives NotAvailable's
     * ordinal, and (null, null) gives null.
     */
    public <T extends Enum> Integer pickOrdinal(T religion, T backup) {
        return religion != null ? new Integer(religion.ordinal()) :
                backup != null ? new Integer(backup.ordinal()) : null;
    }

    /**
     * Writes the provider's current label and keeps the provider for later refreshes; when the
     * combo is not found, nothing happens and no error is raised.
     */
    private void bindText(OptionField field, final Captioned provider) {
        ComboValue fm = findCac(field);
        if (fm != null) {
            fm.applyText(provider.getLabel());
            fm.setLabelProvider(provider);
        }
    }

    public void fillReligionAndChildren(TaxReturn taxReturn) {
        final TaxPayer payer = taxReturn.getTaxPayer();

        // The id match ignores case. Appenzell Innerrhoden ("AI") shows the cantonal-municipality
        // and reformed-church names where other cantons show religions, and it also fills the
        // school municipality field that other cantons clear.
        if ("AI".equalsIgnoreCase(taxReturn.getId())) {
            bindText(EgSbFields.hdReligionP1, new Captioned() {
                @Override
                public String getLabel() {
                    // Either name falls back to the religion text for NotAvailable when the payer
                    // has no such entry.
                    return payer.getCantonalMunicipality() != null ? payer.getCantonalMunicipality().getName() :
                            TaxDataKey.Religion.getText(new Integer(Religion.NotAvailable.ordinal()));
                }
            });
            bindText(EgSbFields.hdReligionP2, new Captioned() {
                @Override
                public String getLabel() {
                    String label = payer.getReformedChurch() != null ? payer.getReformedChurch().getName() :
                            TaxDataKey.Religion.getText(new Integer(Religion.NotAvailable.ordinal()));
                    // The second person's label is null unless isMarried() is exactly
                    // Boolean.TRUE, so both null and false hide it.
                    return Boolean.TRUE.equals(payer.isMarried()) ? label : null;
                }
            });
            setLabel(EgSbFields.lbHdUnused, TextKey.SchoolMunicipality);
            findField(EgSbFields.hdUnused).applyText(payer.getSchoolMunicipality() != null ? payer.getSchoolMunicipality().getName() : null);
        } else {
            bindText(EgSbFields.hdReligionP1, new Captioned() {
                @Override
                public String getLabel() {
                    // For other cantons, the first person's religion comes from the payer's
                    // start-date entry and the second's from the end-date entry, each falling back
                    // to NotAvailable.
                    return TaxDataKey.Religion.getText(
                            pickOrdinal(payer.getStartDate().getReligion(), Religion.NotAvailable));
                }
            }
            );
            bindText(EgSbFields.hdReligionP2, new Captioned() {
                @Override
                public String getLabel() {
                    return Boolean.TRUE.equals(payer.isMarried()) ?
                            TaxDataKey.Religion.getText(pickOrdinal(payer.getEndDate().getReligion(), Religion.NotAvailable)) : null;
                }
            });
            findDisplay(EgSbFields.lbHdUnused).clear();
            findField(EgSbFields.hdUnused).clear();

        }

        // The count text uses getChildrenCount, while the visibility check below uses
        // getNumberOfChildren.
        findField(EgSbFields.hdChildCount).applyText(TaxDataKey.ChildCount.getText(new Double(payer.getChildrenCount())));

        if (payer.getNumberOfChildren() > 0) {
            findField(EgSbFields.lbHdChildReligion).setVisible(true);
            bindText(EgSbFields.hdChildReligion, new Captioned() {
                @Override
                public String getLabel() {
                    // Each religion with a positive count adds one text, separated by ", ". For
                    // example, 2 Roman Catholic and 1 Other give two entries, and no comma comes
                    // first.
                    StringBuilder sb = new StringBuilder();
                    appendChildCount(payer, Religion.RomanCatholic, TaxDataKey.ChildCountRomanCatholic, sb);
                    appendChildCount(payer, Religion.EvangelicReformed, TaxDataKey.ChildCountReformed, sb);
                    appendChildCount(payer, Religion.ChristianCatholic, TaxDataKey.ChildCountChristianCatholic, sb);
                    appendChildCount(payer, Religion.Israelic, TaxDataKey.ChildCountIsraelic, sb);
                    appendChildCount(payer, Religion.Other, TaxDataKey.ChildCountOther, sb);
                    return sb.toString();
                }
            });
        } else {
            findField(EgSbFields.lbHdChildReligion).setVisible(false);
            // Unlike bindText, this looks the combo up with no null check.
            findCac(EgSbFields.hdChildReligion).applyText((String) null);
        }

    }

    private void appendChildCount(TaxPayer payer, Religion religion, TaxDataKey key, StringBuilder sb) {
        // The per-religion count comes from payer.getFieldIndex; a zero or negative result adds
        // nothing.
        int count = payer.getFieldIndex(religion);
        if (count > 0) {
            if (sb.length() > 0) {
                sb.append(", ");
            }
            sb.append(key.getText(new Integer(count)));
        }
    }

    public void fillTaxFreedom(final TaxReturn taxReturn) {
        final TaxDetails details = taxReturn.getTaxPayer().getDetails();

        // The cantonal tariff text uses the return's tax period and the federal text uses the
        // payer details' period; both default to TaxationType.Single's ordinal when the period is
        // null.
        bindText(EgSbFields.hdTariffCanton, new Captioned() {
            @Override
            public String getLabel() {
                return TaxDataKey.TariffCantonal.getText(pickOrdinal(taxReturn.getTaxPeriod(), TaxationType.Single));
            }
        });

        // The tariff combo gets the raw period value, or null when there is no period.
        getCantonalTariffValue().applyText(taxReturn.getTaxPeriod() == null ? null : taxReturn.getTaxPeriod().getValue());

        bindText(EgSbFields.hdTariffFederal, new Captioned() {
            @Override
            public String getLabel() {
                return TaxDataKey.TariffFederal.getText(pickOrdinal(details.getTaxPeriod(), TaxationType.Single));
            }
        });

        // When flushPending is false, the marginal rates and tax-freedom fields are all cleared,
        // so none keeps a value from an earlier return.
        if (flushPending()) {
            TaxValues taxValues = taxReturn.getResult(TaxResultKey.ProgressionRate);

            // The income marginal rate is written as a plain number and the asset rate as a
            // percent.
            findField(EgSbFields.zfMarginalRateOrdinaryEk).applyText(TableWriter.formatNumber(taxValues.getValue(TaxValueKey.IncomeRate)));
            findField(EgSbFields.zfMarginalRateOrdinaryVm).applyText(TableWriter.formatPercent(taxValues.getValue(TaxValueKey.AssetRate)));

            if (taxReturn.getDate() != null) {
                // Calendar.getInstance uses the default time zone and locale. DAY_OF_YEAR starts
                // at 1, so subtracting 1 gives the days before the date: 1 January gives 0 and 1
                // February gives 31.
                Calendar cal = Calendar.getInstance();
                cal.setTime(taxReturn.getDate());
                findField(EgSbFields.tfdDays).applyText(TaxDataKey.TaxFreedomDays.getText(
                        new Integer(cal.get(Calendar.DAY_OF_YEAR) - 1)));
                findField(EgSbFields.tfdDate).applyText(TableWriter.formatDate(taxReturn.getDate()));
            } else {
                findField(EgSbFields.tfdDate).clear();
                findField(EgSbFields.tfdDays).clear();
            }
        } else {
            findField(EgSbFields.zfMarginalRateOrdinaryEk).clear();
            findField(EgSbFields.zfMarginalRateOrdinaryVm).clear();

            findField(EgSbFields.tfdDate).clear();
            findField(EgSbFields.tfdDays).clear();
        }

        // For Neuchâtel the church totals are summed into an extra information line, because
        // fillMunicipalities and fillTaxSummary show no church lines for that canton.
        if ("NE".equals(taxReturn.getId())) {
            Double incomeTaxSum = null;
            Double assetTaxSum = null;
            Double taxSum = null;

            for (TaxResultKey resultKey : new TaxResultKey[]{
                    TaxResultKey.TaxTotalReformed,
                    TaxResultKey.TaxTotalRomanCatholic,
                    TaxResultKey.TaxTotalChristianCatholic,
                    TaxResultKey.TaxTotalIsraelic}) {
                TaxValues taxValues = taxReturn.getResult(resultKey);

                // Only church totals whose tax is above zero are added; when none qualifies, all
                // three sums stay null and both cells are written empty.
                if (taxValues.getDouble(TaxValueKey.Tax) > 0D) {
                    incomeTaxSum = AmountMath.add(incomeTaxSum, taxValues.getValue(TaxValueKey.IncomeTax));
                    assetTaxSum = AmountMath.add(assetTaxSum, taxValues.getValue(TaxValueKey.AssetTax));
                    taxSum = AmountMath.add(taxSum, taxValues.getValue(TaxValueKey.Tax));
                }
            }
            // the difference between the total and its parts goes to the income part, else to the asset part
            Double taxDiff = AmountMath.subtract(taxSum, AmountMath.add(incomeTaxSum, assetTaxSum));
            // For example, a total of 1000 with parts of 700 and 280 leaves 20, so the income cell
            // shows 720.
            if (taxDiff != null) {
                if (incomeTaxSum != null) {
                    incomeTaxSum = AmountMath.add(incomeTaxSum, taxDiff);
                } else {
                    assetTaxSum = AmountMath.add(assetTaxSum, taxDiff);
                }
            }

            setLabel(EgSbFields.lbAddInfoDescription, TextKey.TaxChurchContribution);
            findField(EgSbFields.addInfoIncome).applyText(incomeTaxSum != null ?
                    TableWriter.formatAmount(incomeTaxSum) : null);
            findField(EgSbFields.addInfoAsset).applyText(assetTaxSum != null ?
                    TableWriter.formatAmount(assetTaxSum) : null);
        } else {
            findDisplay(EgSbFields.lbAddInfoDescription).clear();
            findField(EgSbFields.addInfoIncome).clear();
            findField(EgSbFields.addInfoAsset).clear();
        }
    }

    public void fillIncomeLocal(TaxReturn taxReturn) {
        TaxDetails details;
        // Only index 0 uses the payer's details; any other index uses a new SectionModel(null), so
        // the rows depend on what that model returns.
        int year = getIndex();

        if (year == 0) {
            details = taxReturn.getTaxPayer().getDetails();
        } else {
            details = new SectionModel(null);
        }

        TaxValues rateTaxValues = details.getTaxValues(TaxCalcKey.IncomeRateDetermining);
        // One rate-determining amount, taxable local minus not-taxable local, is shared by every
        // income row of this table.
        Number range = AmountMath.subtract((Number) rateTaxValues.getValue(TaxValueKey.TaxableLocal),
                (Number) rateTaxValues.getValue(TaxValueKey.NotTaxableLocal));


        TableWriter table = new TableWriter(findField(EgSbFields.tbDirectFederalTax));

        TaxValues taxData = details.getTaxValues(TaxCalcKey.IncomeRegular);

        // The regular income row is added when its local taxable amount is above zero, while the
        // two qualified rows are gated on their declared amounts instead.
        if (taxData.getDouble(TaxValueKey.TaxableLocal) > 0D) {
            table.addRow();
            table.setValueWithArgs(EgSbFields.dbsLabel, TaxDataKey.IncomeRegular);
            table.setValue(EgSbFields.dbsDeklariert, taxData.getValue(TaxValueKey.Declared));
            table.setValue(EgSbFields.dbsTaxableLocal, taxData.getLocalTaxBaseNullable());
            table.setValue(EgSbFields.dbsTaxableExternal, taxData.getValue(TaxValueKey.TaxableExternal));
            table.setValue(EgSbFields.dbsRateDetermining, range);
            table.setValue(EgSbFields.dbsRate, taxData.getValue(TaxValueKey.Taxrate));
            table.setValue(EgSbFields.dbsTax, taxData.getValue(TaxValueKey.Tax));
        }

        taxData = details.getTaxValues(TaxCalcKey.IncomeQualifiedPrivate);
        if (taxData.getDouble(TaxValueKey.Declared) > 0D) {
            table.addRow();
            table.setValueWithArgs(EgSbFields.dbsLabel, TaxDataKey.IncomeQualifiedPrivate);
            table.setValue(EgSbFields.dbsDeklariert, taxData.getValue(TaxValueKey.Declared));
            table.setValue(EgSbFields.dbsTaxableLocal, taxData.getLocalTaxBaseNullable());
            table.setValue(EgSbFields.dbsTaxableExternal, taxData.getValue(TaxValueKey.TaxableExternal));
            table.setValue(EgSbFields.dbsRateDetermining, range);
            table.setValue(EgSbFields.dbsRate, taxData.getValue(TaxValueKey.Taxrate));
            table.setValue(EgSbFields.dbsTax, taxData.getValue(TaxValueKey.Tax));
        }

        taxData = details.getTaxValues(TaxCalcKey.IncomeQualifiedBusiness);
        if (taxData.getDouble(TaxValueKey.Declared) > 0D) {
            table.addRow();
            table.setValueWithArgs(EgSbFields.dbsLabel, TaxDataKey.IncomeQualifiedBusiness);
            table.setValue(EgSbFields.dbsDeklariert, taxData.getValue(TaxValueKey.Declared));
            table.setValue(EgSbFields.dbsTaxableLocal, taxData.getLocalTaxBaseNullable());
            table.setValue(EgSbFields.dbsTaxableExternal, taxData.getValue(TaxValueKey.TaxableExternal));
            table.setValue(EgSbFields.dbsRateDetermining, range);
            table.setValue(EgSbFields.dbsRate, taxData.getValue(TaxValueKey.Taxrate));
            table.setValue(EgSbFields.dbsTax, taxData.getValue(TaxValueKey.Tax));
        }

        taxData = details.getTaxValues(TaxCalcKey.TaxReductionChildren);
        // The child reduction row fills only the rate (from the quota, written as a number) and
        // the tax, and leaves the four amount cells empty.
        if (taxData.getDouble(TaxValueKey.Quota) > 0D) {
            table.addRow();
            table.setValueWithArgs(EgSbFields.dbsLabel, TaxDataKey.TaxReductionChildrenSuppPers);
            table.setValue(EgSbFields.dbsDeklariert, null);
            table.setValue(EgSbFields.dbsTaxableLocal, null);
            table.setValue(EgSbFields.dbsTaxableExternal, null);
            table.setValue(EgSbFields.dbsRateDetermining, null);
            table.setNumber(EgSbFields.dbsRate, taxData.getValue(TaxValueKey.Quota));
            table.setValue(EgSbFields.dbsTax, taxData.getValue(TaxValueKey.Tax));
        }

        // Rows beyond those written in this pass are cleared, so a row missing from this return
        // does not survive from an earlier one.
        table.clearRemainingRows();
    }

    public void fillIncomeAndAssets(TaxReturn taxReturn) {

        // The income rate-determining range is computed first and reused by the income rows; it is
        // recomputed for assets further down.
        TaxValues rateTaxValues = taxReturn.getResult(TaxResultKey.IncomeRateDetermining);
        Number range = AmountMath.subtract((Number) rateTaxValues.getValue(TaxValueKey.TaxableLocal),
                (Number) rateTaxValues.getValue(TaxValueKey.NotTaxableLocal));

        TableWriter table = new TableWriter(findField(EgSbFields.tbSimpleStateTax));

        Object tariffCanton = null;
        Object tariffFederal = null;
        Object taxBrutto = null;

        TaxValues taxData = taxReturn.getResult(TaxResultKey.IncomeRegular);

        if (taxData.getDouble(TaxValueKey.TaxableLocal) > 0D) {
            table.addRow();
            table.setValueWithArgs(EgSbFields.esLabel, TaxDataKey.IncomeRegular);
            table.setValue(EgSbFields.esDeklariert, taxData.getValue(TaxValueKey.Declared));
            table.setValue(EgSbFields.esTaxableLocal, taxData.getLocalTaxBaseNullable());
            table.setValue(EgSbFields.esTaxableExternal, taxData.getValue(TaxValueKey.TaxableExternal));
            table.setValue(EgSbFields.esRateDetermining, range);
            table.setValue(EgSbFields.esRate, taxData.getValue(TaxValueKey.Taxrate));
            tariffCanton = taxData.getValue(TaxValueKey.Taxrate);
            table.setValue(EgSbFields.esTax, taxData.getValue(TaxValueKey.Tax));
        }
        // Assigned even when no regular row was added, so the fraction is reset to null instead of
        // keeping an earlier rate.
        getSimpleTaxRateIncome().assignValue(tariffCanton);

        taxData = taxReturn.getResult(TaxResultKey.IncomeQualifiedPrivate);
        if (taxData.getDouble(TaxValueKey.TaxableLocal) > 0D) {
            table.addRow();
            // When the payer's qualified income is combined, both the private and the business row
            // use the same combined label.
            if (taxReturn.getTaxPayer().isQualifiedCombined()) {
                table.setValueWithArgs(EgSbFields.esLabel, TaxDataKey.IncomeQualified);
            } else {
                table.setValueWithArgs(EgSbFields.esLabel, TaxDataKey.IncomeQualifiedPrivate);
            }

            table.setValue(EgSbFields.esDeklariert, taxData.getValue(TaxValueKey.Declared));
            table.setValue(EgSbFields.esTaxableLocal, taxData.getLocalTaxBaseNullable());
            table.setValue(EgSbFields.esTaxableExternal, taxData.getValue(TaxValueKey.TaxableExternal));
            table.setValue(EgSbFields.esRateDetermining, range);
            table.setValue(EgSbFields.esRate, taxData.getValue(TaxValueKey.Taxrate));
            table.setValue(EgSbFields.esTax, taxData.getValue(TaxValueKey.Tax));
        }

        taxData = taxReturn.getResult(TaxResultKey.IncomeQualifiedBusiness);
        if (taxData.getDouble(TaxValueKey.TaxableLocal) > 0D) {
            table.addRow();
            if (taxReturn.getTaxPayer().isQualifiedCombined()) {
                table.setValueWithArgs(EgSbFields.esLabel, TaxDataKey.IncomeQualified);
            } else {
                table.setValueWithArgs(EgSbFields.esLabel, TaxDataKey.IncomeQualifiedBusiness);
            }
            table.setValue(EgSbFields.esDeklariert, taxData.getValue(TaxValueKey.Declared));
            table.setValue(EgSbFields.esTaxableLocal, taxData.getLocalTaxBaseNullable());
            table.setValue(EgSbFields.esTaxableExternal, taxData.getValue(TaxValueKey.TaxableExternal));
            table.setValue(EgSbFields.esRateDetermining, range);
            table.setValue(EgSbFields.esRate, taxData.getValue(TaxValueKey.Taxrate));
            table.setValue(EgSbFields.esTax, taxData.getValue(TaxValueKey.Tax));
        }

        taxData = taxReturn.getResult(TaxResultKey.IncomeLottery);
        // The lottery row is shown for any non-zero tax, negative values included; it has no
        // declared or rate-determining amount.
        if (taxData.getDouble(TaxValueKey.Tax) != 0D) {
            table.addRow();
            table.setValueWithArgs(EgSbFields.esLabel, TaxDataKey.IncomeLottery);
            table.setValue(EgSbFields.esDeklariert, null);
            table.setValue(EgSbFields.esTaxableLocal, taxData.getLocalTaxBaseNullable());
            table.setValue(EgSbFields.esTaxableExternal, taxData.getValue(TaxValueKey.TaxableExternal));
            table.setValue(EgSbFields.esRateDetermining, null);
            table.setValue(EgSbFields.esRate, taxData.getValue(TaxValueKey.Taxrate));
            table.setValue(EgSbFields.esTax, taxData.getValue(TaxValueKey.Tax));
        }

        taxData = taxReturn.getResult(TaxResultKey.IncomePensionCapital);
        if (taxData.getDouble(TaxValueKey.TaxableLocal) > 0D) {
            table.addRow();
            table.setValueWithArgs(EgSbFields.esLabel, TaxDataKey.IncomeCapitalPayment);
            table.setValue(EgSbFields.esDeklariert, taxData.getValue(TaxValueKey.Declared));
            table.setValue(EgSbFields.esTaxableLocal, taxData.getLocalTaxBaseNullable());
            table.setValue(EgSbFields.esTaxableExternal, taxData.getValue(TaxValueKey.TaxableExternal));
            // The capital payment row shows amounts and tax but leaves both the rate-determining
            // and rate cells empty.
            table.setValue(EgSbFields.esRateDetermining, null);
            table.setValue((DataKey) EgSbFields.esRate, (Object) null);
            table.setValue(EgSbFields.esTax, taxData.getValue(TaxValueKey.Tax));
        }

        rateTaxValues = taxReturn.getResult(TaxResultKey.AssetRateDetermining);
        range = AmountMath.subtract((Number) rateTaxValues.getValue(TaxValueKey.TaxableLocal),
                (Number) rateTaxValues.getValue(TaxValueKey.NotTaxableLocal));

        // This fraction receives the asset rate-determining range whether or not any asset row
        // follows.
        canActivate().assignValue(range);


        Double taxTariff = null;

        // The regular asset row supplies the starting values for four fractions: its local base
        // for both cantonal asset fields, its rate, and its tax.
        taxData = taxReturn.getResult(TaxResultKey.AssetRegular);
        if (taxData.getDouble(TaxValueKey.TaxableLocal) > 0D) {
            table.addRow();
            table.setValueWithArgs(EgSbFields.esLabel, TaxDataKey.AssetRegular);
            table.setValue(EgSbFields.esDeklariert, taxData.getValue(TaxValueKey.Declared));
            table.setValue(EgSbFields.esTaxableLocal, taxData.getLocalTaxBaseNullable());
            taxTariff = taxData.getLocalTaxBaseNullable();
            table.setValue(EgSbFields.esTaxableExternal, taxData.getValue(TaxValueKey.TaxableExternal));
            table.setValue(EgSbFields.esRateDetermining, range);
            table.setValue(EgSbFields.esRate, taxData.getValue(TaxValueKey.Taxrate));
            tariffFederal = taxData.getValue(TaxValueKey.Taxrate);
            taxBrutto = taxData.getValue(TaxValueKey.Tax);
            table.setValue(EgSbFields.esTax, taxBrutto);
        }
        // These four assignments run every time, so with no regular asset row they become null
        // before the qualified rows add to them.
        getSimpleTaxRateAsset().assignValue(tariffFederal);
        getTaxableAssetRegularCantonal().assignValue((Object) taxTariff);
        getTaxableAssetCantonal().assignValue((Object) taxTariff);
        getSimpleTaxAsset().assignValue(taxBrutto);


        taxData = taxReturn.getResult(TaxResultKey.AssetQualifiedPrivate);
        if (taxData.getDouble(TaxValueKey.TaxableLocal) > 0D) {
            table.addRow();
            if (taxReturn.getTaxPayer().isQualifiedCombined()) {
                table.setValueWithArgs(EgSbFields.esLabel, TaxDataKey.AssetQualified);
            } else {
                table.setValueWithArgs(EgSbFields.esLabel, TaxDataKey.AssetQualifiedPrivate);
            }
            table.setValue(EgSbFields.esDeklariert, taxData.getValue(TaxValueKey.Declared));
            Double tax = taxData.getLocalTaxBaseNullable();
            table.setValue(EgSbFields.esTaxableLocal, tax);
            table.setValue(EgSbFields.esTaxableExternal, taxData.getValue(TaxValueKey.TaxableExternal));
            table.setValue(EgSbFields.esRateDetermining, range);
            table.setValue(EgSbFields.esRate, taxData.getValue(TaxValueKey.Taxrate));
            taxBrutto = taxData.getValue(TaxValueKey.Tax);
            table.setValue(EgSbFields.esTax, taxBrutto);
            // The two qualified rows add to the totals written just above, so they must run after
            // the regular row. For example, 500000 regular, 20000 private and 10000 business give
            // 530000 for taxable asset, while the regular-only field stays 500000.
            getTaxableAssetCantonal().assignValue(AmountMath.add(getTaxableAssetCantonal().getValue(), tax));
            getSimpleTaxAsset().assignValue(AmountMath.add(getSimpleTaxAsset().getValue(), taxBrutto));
        }

        taxData = taxReturn.getResult(TaxResultKey.AssetQualifiedBusiness);
        if (taxData.getDouble(TaxValueKey.TaxableLocal) > 0D) {
            table.addRow();
            if (taxReturn.getTaxPayer().isQualifiedCombined()) {
                table.setValueWithArgs(EgSbFields.esLabel, TaxDataKey.AssetQualified);
            } else {
                table.setValueWithArgs(EgSbFields.esLabel, TaxDataKey.AssetQualifiedBusiness);
            }
            table.setValue(EgSbFields.esDeklariert, taxData.getValue(TaxValueKey.Declared));
            Double tax = taxData.getLocalTaxBaseNullable();
            table.setValue(EgSbFields.esTaxableLocal, tax);
            table.setValue(EgSbFields.esTaxableExternal, taxData.getValue(TaxValueKey.TaxableExternal));
            table.setValue(EgSbFields.esRateDetermining, range);
            table.setValue(EgSbFields.esRate, taxData.getValue(TaxValueKey.Taxrate));
            taxBrutto = taxData.getValue(TaxValueKey.Tax);
            table.setValue(EgSbFields.esTax, taxBrutto);

            getTaxableAssetCantonal().assignValue(AmountMath.add(getTaxableAssetCantonal().getValue(), tax));
            getSimpleTaxAsset().assignValue(AmountMath.add(getSimpleTaxAsset().getValue(), taxBrutto));
        }

        taxData = taxReturn.getResult(TaxResultKey.IncomeTaxReductionChildren);
        taxBrutto = null;
        Object taxPercent = null;
        // The child reduction row is shown for any non-zero tax and fills only its rate, written
        // as a number, and its tax.
        if (taxData.getDouble(TaxValueKey.Tax) != 0D) {
            table.addRow();
            table.setValueWithArgs(EgSbFields.esLabel, TaxDataKey.TaxReductionChildren);
            table.setValue(EgSbFields.esDeklariert, null);
            table.setValue(EgSbFields.esTaxableLocal, null);
            table.setValue(EgSbFields.esTaxableExternal, null);
            table.setValue(EgSbFields.esRateDetermining, null);
            table.setNumber(EgSbFields.esRate, taxData.getValue(TaxValueKey.Taxrate));
            taxBrutto = taxData.getValue(TaxValueKey.Tax);
            table.setValue(EgSbFields.esTax, taxBrutto);
        }

        table.clearRemainingRows();

    }

    public void fillTaxSummary(TaxReturn taxReturn) {
        // With fewer than two municipalities, a single municipal or church rate can be shown; with
        // more, those rate cells stay empty.
        boolean isSingleTax = taxReturn.getReturns().size() < 2;
        boolean isBeCalc = "BE".equals(taxReturn.getId());
        boolean showChurch = !"NE".equals(taxReturn.getId());

        TableWriter table = new TableWriter(findField(EgSbFields.tbStateMunicipalTax));

        // The cantonal row is always added, even when its values are zero; for Bern its rate is
        // written as an amount and otherwise as a number.
        TaxValues data = taxReturn.getResult(TaxResultKey.TaxCantonal);
        table.addRow();
        table.setValueWithArgs(EgSbFields.sgLabel, TaxDataKey.TaxCantonal);
        table.setValue((DataKey) EgSbFields.sgTaxRate,
                isBeCalc ? (Object) TableWriter.formatAmount(data.getValue(TaxValueKey.Taxrate))
                        : (Object) TableWriter.formatNumber(data.getValue(TaxValueKey.Taxrate)));
        table.setValue(EgSbFields.sgEkTax, data.getValue(TaxValueKey.IncomeTax));
        table.setValue(EgSbFields.sgWealthTax, data.getValue(TaxValueKey.AssetTax));
        table.setValue(EgSbFields.sgTax, data.getValue(TaxValueKey.Tax));

        // The municipal row is also always added; its rate uses Bern's number range or the percent
        // range, but only when isSingleTax is true.
        data = taxReturn.getResult(TaxResultKey.TaxTotalMunicipal);
        table.addRow();
        table.setValueWithArgs(EgSbFields.sgLabel, TaxDataKey.TaxMunicipal);
        String rate = null;
        if (isSingleTax) {
            rate = isBeCalc ? TableWriter.formatNumberRange(data.getValue(TaxValueKey.IncomeRate), data.getValue(TaxValueKey.AssetRate)) :
                    TableWriter.formatPercentRange(data.getValue(TaxValueKey.IncomeRate), data.getValue(TaxValueKey.AssetRate));
        }
        table.setValue((DataKey) EgSbFields.sgTaxRate, (Object) rate);
        table.setValue(EgSbFields.sgEkTax, data.getValue(TaxValueKey.IncomeTax));
        table.setValue(EgSbFields.sgWealthTax, data.getValue(TaxValueKey.AssetTax));
        table.setValue(EgSbFields.sgTax, data.getValue(TaxValueKey.Tax));

        // Church rows are skipped for Neuchâtel, whose church sums go to the extra information
        // line in fillTaxSummary's sibling fillTaxFreedom; elsewhere each church row needs tax
        // above zero.
        if (showChurch) {
            data = taxReturn.getResult(TaxResultKey.TaxTotalReformed);
            if (data.getDouble(TaxValueKey.Tax) > 0D) {
                table.addRow();
                table.setValueWithArgs(EgSbFields.sgLabel, TaxDataKey.TaxChurchReformed);
                table.setValue((DataKey) EgSbFields.sgTaxRate, isSingleTax ? (Object) TableWriter.formatPercentRange(data.getValue(TaxValueKey.IncomeRate), data.getValue(TaxValueKey.AssetRate)) : (Object) null);
                table.setValue(EgSbFields.sgEkTax, data.getValue(TaxValueKey.IncomeTax));
                table.setValue(EgSbFields.sgWealthTax, data.getValue(TaxValueKey.AssetTax));
                table.setValue(EgSbFields.sgTax, data.getValue(TaxValueKey.Tax));
            }

            data = taxReturn.getResult(TaxResultKey.TaxTotalRomanCatholic);
            if (data.getDouble(TaxValueKey.Tax) > 0D) {
                table.addRow();
                table.setValueWithArgs(EgSbFields.sgLabel, TaxDataKey.TaxChurchRomanCatholic);
                table.setValue((DataKey) EgSbFields.sgTaxRate, isSingleTax ? (Object) TableWriter.formatPercentRange(data.getValue(TaxValueKey.IncomeRate), data.getValue(TaxValueKey.AssetRate)) : (Object) null);
                table.setValue(EgSbFields.sgEkTax, data.getValue(TaxValueKey.IncomeTax));
                table.setValue(EgSbFields.sgWealthTax, data.getValue(TaxValueKey.AssetTax));
                table.setValue(EgSbFields.sgTax, data.getValue(TaxValueKey.Tax));
            }

            data = taxReturn.getResult(TaxResultKey.TaxTotalChristianCatholic);
            if (data.getDouble(TaxValueKey.Tax) > 0D) {
                table.addRow();
                table.setValueWithArgs(EgSbFields.sgLabel, TaxDataKey.TaxChurchChristianCatholic);
                table.setValue((DataKey) EgSbFields.sgTaxRate, isSingleTax ? (Object) TableWriter.formatPercentRange(data.getValue(TaxValueKey.IncomeRate), data.getValue(TaxValueKey.AssetRate)) : (Object) null);
                table.setValue(EgSbFields.sgEkTax, data.getValue(TaxValueKey.IncomeTax));
                table.setValue(EgSbFields.sgWealthTax, data.getValue(TaxValueKey.AssetTax));
                table.setValue(EgSbFields.sgTax, data.getValue(TaxValueKey.Tax));
            }

            data = taxReturn.getResult(TaxResultKey.TaxTotalIsraelic);
            if (data.getDouble(TaxValueKey.Tax) > 0D) {
                table.addRow();
                table.setValueWithArgs(EgSbFields.sgLabel, TaxDataKey.TaxChurchIsraelic);
                table.setValue((DataKey) EgSbFields.sgTaxRate, isSingleTax ? (Object) TableWriter.formatPercentRange(data.getValue(TaxValueKey.IncomeRate), data.getValue(TaxValueKey.AssetRate)) : (Object) null);
                table.setValue(EgSbFields.sgEkTax, data.getValue(TaxValueKey.IncomeTax));
                table.setValue(EgSbFields.sgWealthTax, data.getValue(TaxValueKey.AssetTax));
                table.setValue(EgSbFields.sgTax, data.getValue(TaxValueKey.Tax));
            }
        }

        // The personal, fire-service, lottery and other rows each need tax above zero; the
        // personal row shows its raw rate and the other row a percent.
        data = taxReturn.getResult(TaxResultKey.TaxPersonal);
        if (data.getDouble(TaxValueKey.Tax) > 0D) {
            table.addRow();
            table.setValueWithArgs(EgSbFields.sgLabel, TaxDataKey.TaxPersonal);
            table.setValue((DataKey) EgSbFields.sgTaxRate, data.getValue(TaxValueKey.Taxrate));
            table.setValue(EgSbFields.sgEkTax, data.getValue(TaxValueKey.IncomeTax));
            table.setValue(EgSbFields.sgWealthTax, data.getValue(TaxValueKey.AssetTax));
            table.setValue(EgSbFields.sgTax, data.getValue(TaxValueKey.Tax));
        }

        data = taxReturn.getResult(TaxResultKey.TaxFireservice);
        if (data.getDouble(TaxValueKey.Tax) > 0D) {
            table.addRow();
            table.setValueWithArgs(EgSbFields.sgLabel, TaxDataKey.TaxFireservice);
            table.setValue((DataKey) EgSbFields.sgTaxRate, (Object) null);
            table.setValue(EgSbFields.sgEkTax, data.getValue(TaxValueKey.IncomeTax));
            table.setValue(EgSbFields.sgWealthTax, data.getValue(TaxValueKey.AssetTax));
            table.setValue(EgSbFields.sgTax, data.getValue(TaxValueKey.Tax));
        }

        data = taxReturn.getResult(TaxResultKey.TaxLottery);
        if (data.getDouble(TaxValueKey.Tax) > 0D) {
            table.addRow();
            table.setValueWithArgs(EgSbFields.sgLabel, TaxDataKey.TaxLottery);
            table.setValue((DataKey) EgSbFields.sgTaxRate, (Object) null);
            table.setValue(EgSbFields.sgEkTax, data.getValue(TaxValueKey.IncomeTax));
            table.setValue(EgSbFields.sgWealthTax, data.getValue(TaxValueKey.AssetTax));
            table.setValue(EgSbFields.sgTax, data.getValue(TaxValueKey.Tax));
        }

        data = taxReturn.getResult(TaxResultKey.TaxOther);
        if (data.getDouble(TaxValueKey.Tax) > 0D) {
            table.addRow();
            table.setValueWithArgs(EgSbFields.sgLabel, TaxDataKey.TaxOther);
            table.setPercent(EgSbFields.sgTaxRate, data.getValue(TaxValueKey.Taxrate));
            table.setValue(EgSbFields.sgEkTax, data.getValue(TaxValueKey.IncomeTax));
            table.setValue(EgSbFields.sgWealthTax, data.getValue(TaxValueKey.AssetTax));
            table.setValue(EgSbFields.sgTax, data.getValue(TaxValueKey.Tax));
        }

        data = taxReturn.getResult(TaxResultKey.TaxReduction);
        // The reduction and school rows are gated on a non-null tax, so zero or negative amounts
        // still add a row.
        if (data.getValue(TaxValueKey.Tax) != null) {
            table.addRow();
            table.setValueWithArgs(EgSbFields.sgLabel, TaxDataKey.TaxReduction);
            table.setPercent(EgSbFields.sgTaxRate, null);
            table.setValue(EgSbFields.sgEkTax, data.getValue(TaxValueKey.IncomeTax));
            Object tmp = data.getValue(TaxValueKey.AssetTax);
            table.setValue(EgSbFields.sgWealthTax, tmp);
            table.setValue(EgSbFields.sgTax, data.getValue(TaxValueKey.Tax));
            // The reduction's asset part is copied into the reduction fraction, which is written
            // only here.
            disposeDaos().assignValue(tmp);
        }

        data = taxReturn.getResult(TaxResultKey.TaxTotalSchool);
        if (data.getValue(TaxValueKey.Tax) != null) {
            table.addRow();
            table.setValueWithArgs(EgSbFields.sgLabel, TaxDataKey.TaxTotalSchool);
            table.setValue((DataKey) EgSbFields.sgTaxRate, (Object) TableWriter.formatPercentRange(data.getValue(TaxValueKey.IncomeRate), data.getValue(TaxValueKey.AssetRate)));
            table.setValue(EgSbFields.sgEkTax, data.getValue(TaxValueKey.IncomeTax));
            table.setValue(EgSbFields.sgWealthTax, data.getValue(TaxValueKey.AssetTax));
            table.setValue(EgSbFields.sgTax, data.getValue(TaxValueKey.Tax));
        }

        table.clearRemainingRows();
    }


    /**
     * Empty hook; setCanton calls it only when the code really changed, not on forced refreshes.
     */
    public void onCantonChanged() {
    }

    public void fillRefunds(TaxReturn mergedResult) {
        // The current-year fraction takes the payer's first amount and the previous-year fraction
        // the second; when flushPending is false, both are cleared.
        if (flushPending()) {
            isMainModule().assignValue(mergedResult.getTaxPayer().getAmountA());
            getRefundWithholdingPrevYear().assignValue(mergedResult.getTaxPayer().getAmountB());
        } else {
            isMainModule().clear();
            getRefundWithholdingPrevYear().clear();
        }
    }

    protected void refreshLabels() {
        // The title and gross-tax labels carry the configured tax year; the simple-tax column
        // headers carry the current canton code, and the direct-federal headers always say "CH".
        setLabel(EgSbFields.lbTitle, TextKey.HeaderTitle, String.valueOf(AppConfig.getInstance().getTaxYear()));
        setLabel(EgSbFields.lbEsTaxableLocal, TextKey.TaxableLocal, createColumnLinks());
        setLabel(EgSbFields.lbEsTaxableExternal, TextKey.TaxableExternal, createColumnLinks());
        setLabel(EgSbFields.lbDbsTaxableLocal, TextKey.TaxableLocal, "CH");
        setLabel(EgSbFields.lbDbsTaxableExternal, TextKey.TaxableExternal, "CH");

        setLabel(EgSbFields.lbNsTaxGross, TextKey.TaxDueBrutto, String.valueOf(AppConfig.getInstance().getTaxYear()));
        // This check ignores case, unlike isCanton, so "ne" also selects the municipal-only label.
        setLabel(EgSbFields.lbNsTaxNetMunicipal, "NE".equalsIgnoreCase(createColumnLinks()) ?
                TextKey.TaxTotalMunicipalOnly : TextKey.TaxTotalMunicipal);
    }

    /**
     * The arguments are captured when the label is set, so the listener repeats the same text
     * until refreshLabels runs again; a missing display field is skipped.
     */
    private void setLabel(LabelField field, final TextFormatter formatter, final Object... args) {
        DisplayField df = findDisplay(field);
        if (df != null) {
            df.applyText(formatter.format(args));
            df.setEnabled(true);
            df.setListener(new Captioned() {
                @Override
                public String getLabel() {
                    return formatter.format(args);
                }
            });
        }
    }

    protected Double calcAssetRate(TaxReturn details, Municipality model) {

        // The municipality's surcharge is divided by the local taxable assets: the regular amount
        // plus the private and business qualified amounts, each reduced by its non-taxable local
        // part.
        if (model.getSurcharge() > 0D) {
            double refValue;

            TaxValues taxRegular = details.getResult(TaxResultKey.AssetRegular);
            refValue = taxRegular.getDouble(TaxValueKey.TaxableLocal);
            TaxValues taxPrivate = details.getResult(TaxResultKey.AssetQualifiedPrivate);
            refValue += taxPrivate.getDouble(TaxValueKey.TaxableLocal);
            refValue -= taxPrivate.getDouble(TaxValueKey.NotTaxableLocal);
            TaxValues taxBusi = details.getResult(TaxResultKey.AssetQualifiedBusiness);
            refValue += taxBusi.getDouble(TaxValueKey.TaxableLocal);
            refValue -= taxBusi.getDouble(TaxValueKey.NotTaxableLocal);

            // Surcharge 300 with regular 100000 and private 20000, of which 5000 is not taxable,
            // gives a base of 115000 and a rate of about 0.0026; a surcharge or base of zero or
            // less returns 0 without dividing.
            if (refValue > 0D) {
                return model.getSurcharge() / refValue;
            }
        }

        return 0D;
    }

    protected Double calcIncomeRate(TaxReturn details, Municipality model) {

        // The income share uses the municipal rate and the same kind of base, adding capital
        // payment and lottery income. For example, rate 600 over a base of 60000 gives 0.01.
        if (model.getMunicipalRate() > 0D) {
            double refValue;

            TaxValues taxRegular = details.getResult(TaxResultKey.IncomeRegular);
            refValue = taxRegular.getDouble(TaxValueKey.TaxableLocal);
            TaxValues taxPrivate = details.getResult(TaxResultKey.IncomeQualifiedPrivate);
            refValue += taxPrivate.getDouble(TaxValueKey.TaxableLocal);
            refValue -= taxPrivate.getDouble(TaxValueKey.NotTaxableLocal);
            TaxValues taxBusi = details.getResult(TaxResultKey.IncomeQualifiedBusiness);
            refValue += taxBusi.getDouble(TaxValueKey.TaxableLocal);
            refValue -= taxBusi.getDouble(TaxValueKey.NotTaxableLocal);

            refValue += details.getResult(TaxResultKey.IncomePensionCapital).getDouble(TaxValueKey.TaxableLocal);
            refValue += details.getResult(TaxResultKey.IncomeLottery).getDouble(TaxValueKey.TaxableLocal);

            // A base of zero or less returns 0 instead of dividing, as does a municipal rate of
            // zero or less.
            if (refValue > 0D) {
                return model.getMunicipalRate() / refValue;
            }
        }

        return 0D;
    }


}
