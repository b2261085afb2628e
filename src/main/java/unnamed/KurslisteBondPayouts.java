/*
 * Builds the payout tables for a security type's calculation details, with one layout per security
 * group. Each group has a pair of methods: a *Set method lists column measures (position, width,
 * column id), and a create* method resolves the page from the context's main module, makes a table
 * control named after the table type, builds the matching field widgets and passes control, fields
 * and measures to createComponent. Both methods of a pair must add columns in the same order. The
 * kursliste given to the constructor feeds every currency field, while isSingleTaxColumn,
 * isTaxValuePercent and the data's group choose which tax and date columns appear.
 */
package unnamed;

import com.beltavia.app.tool.InstanceContext;
import com.beltavia.tm.model.CH.ICHKursliste2;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

/**
 * Contains the UI which is displayed by a payout in the calculation details for a specific security type of the current
 * {@link KurslisteMode2}.
 * 
 * 
 */
class KurslisteBondPayouts extends AbstractTaxValueTable {
    /**
     * Logger for this class; no call in this file writes to it.
     */
    private static final Logger LOGGER = Logger.getLogger(KurslisteBondPayouts.class.getName());

    /**
     * Kursliste passed to every currency field this class builds.
     */
    private ICHKursliste2 m_kursliste;

    /**
     * Create a new instance.
     * 
     * @param mode kursliste mode
     * @param securityType the type this table is created for.
     * @param order order of the table
     */
    public KurslisteBondPayouts(KurslisteMode2 mode, TitelArt securityType, int order, boolean isKursliteSelected, ICHKursliste2 kursliste) {
        // Mode, security type, order and the selection flag go to the base class; the kursliste is
        // kept only here, because it is needed later when each create method builds its currency
        // column.
        super(mode, securityType, order, isKursliteSelected);
        // Assigned once here and never reassigned in this class, so every table built by one
        // instance uses the same kursliste.
        m_kursliste = kursliste;
    }

    /**
     * Fixed style flag value passed to the table control.
     */
    @Override
    protected int getStyleFlags() {
        // style flags of the table control
        return 10;
    }

    /**
     * Added width values for this layout come to 211 with a single tax column
     * (15+22+22+22+30+35+15+15+15+20) and 254 with the three-column tax block, since 8+35+35
     * replaces the one 35.
     */
    @Override
    protected ItemSchema combinedProductSet() {
        // Column order here must match the field order in createCombinedProduct, since both lists
        // are handed to createComponent together; j is each column's position. For example, with
        // the three-column tax block, colIssuePrice gets index 8; with a single tax column it gets
        // index 6.
        List measures = new ArrayList<>();
        // Counts up across optional columns so the indices stay contiguous whichever tax branch
        // runs.
        int j = 0;
        // Only the first column passes the extra trailing argument, 0.
        measures.add(createMeasure((j++), 15.0, PayoutColumn.colOriginalCurrency, 0));
        // Nominal, period start and period end share width 22 here; other layouts give nominal 25
        // and periods 18.
        measures.add(createMeasure((j++), 22.0, PayoutColumn.colNominal));
        measures.add(createMeasure((j++), 22.0, PayoutColumn.colPeriodStart));
        measures.add(createMeasure((j++), 22.0, PayoutColumn.colPeriodEnd));
        // Index 4 whichever tax branch runs, because every column before it is unconditional.
        measures.add(createMeasure((j++), 30.0, PayoutColumn.colSecuritiesNumber));

        // With a single tax column, either the percent value or the CHF value is shown, never
        // both; otherwise the percent flag, the asset-currency value and the CHF value are all
        // shown.
        if (isSingleTaxColumn()) {
            // True only when the data's group is Anleihen or BankKassenobligationen; any other
            // group, including a null group, takes the CHF branch.
            if (isTaxValuePercent()) {
                measures.add(createMeasure((j++), 35.0, PayoutColumn.colTaxValueInPercent));
            } else {
                measures.add(createMeasure((j++), 35.0, PayoutColumn.colTaxValueCHF));
            }
        } else {
            // The percent-flag column is narrow, at 8.0, because its field is an image and not
            // text.
            measures.add(createMeasure((j++), 8.0, PayoutColumn.colIsTaxValuePercent));
            measures.add(createMeasure((j++), 35.0, PayoutColumn.colTaxValue));
            measures.add(createMeasure((j++), 35.0, PayoutColumn.colTaxValueCHF));
        }

        // Issue and redemption price are built without rounding in createCombinedProduct, unlike
        // the convertible and bond tables, which round them.
        measures.add(createMeasure((j++), 15.0, PayoutColumn.colIssuePrice));
        measures.add(createMeasure((j++), 15.0, PayoutColumn.colRedemptionPrice));

        // The interest pay date is formatted "dd.MM." in the field list; the measure only fixes
        // its slot and width.
        measures.add(createMeasure((j++), 15.0, PayoutColumn.colZinsenPayDate));
        measures.add(createMeasure((j++), 20.0, PayoutColumn.colZinsenBruttoCHF));
        return new OptionSource(measures);
    }

    /**
     * With a single tax column this layout has 13 columns, so colExDate sits at index 6; with the
     * three-column tax block there are 15 and colExDate sits at index 8.
     */
    @Override
    protected ItemSchema indexBasketSet() {
        // Index and basket layout: the period columns come before the nominal here, unlike the
        // other sets, and createIndexBasket keeps the same order.
        List measures = new ArrayList<>();
        int j = 0;
        // colLaufzeiVon and colLaufzeitBis are distinct column ids from colPeriodStart and
        // colPeriodEnd, and the field list must use the same ids.
        measures.add(createMeasure((j++), 15.0, PayoutColumn.colOriginalCurrency, 0));
        measures.add(createMeasure((j++), 18.0, PayoutColumn.colLaufzeiVon));
        measures.add(createMeasure((j++), 18.0, PayoutColumn.colLaufzeitBis));
        measures.add(createMeasure((j++), 25.0, PayoutColumn.colNominal));
        // Width 35 here against 30 in the combined-product layout; the field is a box group
        // created with 0 as its last argument.
        measures.add(createMeasure((j++), 35.0, PayoutColumn.colSecuritiesNumber));
        if (isSingleTaxColumn()) {
            if (isTaxValuePercent()) {
                measures.add(createMeasure((j++), 35.0, PayoutColumn.colTaxValueInPercent));
            } else {
                measures.add(createMeasure((j++), 35.0, PayoutColumn.colTaxValueCHF));
            }
        } else {
            measures.add(createMeasure((j++), 8.0, PayoutColumn.colIsTaxValuePercent));
            measures.add(createMeasure((j++), 35.0, PayoutColumn.colTaxValue));
            measures.add(createMeasure((j++), 35.0, PayoutColumn.colTaxValueCHF));
        }
        // Ex date and pay date both use "dd.MM." in createIndexBasket, so the year is not shown.
        measures.add(createMeasure((j++), 15.0, PayoutColumn.colExDate));
        measures.add(createMeasure((j++), 15.0, PayoutColumn.colPayDate));
        // The coupon and revenue currency columns are built as box groups, not as number fields.
        measures.add(createMeasure((j++), 10.0, PayoutColumn.colCoupon));
        measures.add(createMeasure((j++), 15.0, PayoutColumn.colRevenueCurrency));
        measures.add(createMeasure((j++), 25.0, PayoutColumn.colRegularReverue));
        // Last column: index 12 with a single tax column, 14 with the three-column tax block.
        measures.add(createMeasure((j++), 35.0, PayoutColumn.colRegularRevenueCHF));
        return new OptionSource(measures);
    }

    /**
     * Worked positions: with a single tax column colRegularRevenueCHF is at index 9 (three leading
     * columns, one tax, six trailing); with three tax columns it is at 11.
     */
    @Override
    protected ItemSchema fundLikeSet() {
        // Same columns and widths as indexBasketSet except that there are no period columns.
        List measures = new ArrayList<>();
        int j = 0;
        measures.add(createMeasure((j++), 15.0, PayoutColumn.colOriginalCurrency, 0));
        measures.add(createMeasure((j++), 25.0, PayoutColumn.colNominal));
        // Index 2 in this layout, since there are no period columns before it.
        measures.add(createMeasure((j++), 35.0, PayoutColumn.colSecuritiesNumber));
        if (isSingleTaxColumn()) {
            if (isTaxValuePercent()) {
                measures.add(createMeasure((j++), 35.0, PayoutColumn.colTaxValueInPercent));
            } else {
                measures.add(createMeasure((j++), 35.0, PayoutColumn.colTaxValueCHF));
            }
        } else {
            measures.add(createMeasure((j++), 8.0, PayoutColumn.colIsTaxValuePercent));
            measures.add(createMeasure((j++), 35.0, PayoutColumn.colTaxValue));
            measures.add(createMeasure((j++), 35.0, PayoutColumn.colTaxValueCHF));
        }
        measures.add(createMeasure((j++), 15.0, PayoutColumn.colExDate));
        measures.add(createMeasure((j++), 15.0, PayoutColumn.colPayDate));
        measures.add(createMeasure((j++), 10.0, PayoutColumn.colCoupon));
        measures.add(createMeasure((j++), 15.0, PayoutColumn.colRevenueCurrency));
        measures.add(createMeasure((j++), 25.0, PayoutColumn.colRegularReverue));
        measures.add(createMeasure((j++), 35.0, PayoutColumn.colRegularRevenueCHF));
        return new OptionSource(measures);

    }

    /**
     * The column count is fixed at 11 (indices 0 to 10) because no branch runs, so
     * createConvertibleBond must add exactly 11 fields.
     */
    @Override
    protected ItemSchema convertibleSet() {
        // Convertibles always show the percent tax value, whatever isSingleTaxColumn returns.
        List measures = new ArrayList<>();
        int j = 0;
        measures.add(createMeasure((j++), 15.0, PayoutColumn.colOriginalCurrency, 0));
        measures.add(createMeasure((j++), 25.0, PayoutColumn.colNominal));
        measures.add(createMeasure((j++), 18.0, PayoutColumn.colPeriodStart));
        measures.add(createMeasure((j++), 18.0, PayoutColumn.colPeriodEnd));
        measures.add(createMeasure((j++), 35.0, PayoutColumn.colSecuritiesNumber));
        // Width 30 here against 35 for the percent column in the branched layouts; in
        // createConvertibleBond this is the sixth field, at index 5.
        measures.add(createMeasure((j++), 30.0, PayoutColumn.colTaxValueInPercent));
        // Issue and redemption price get width 20 and are rounded in the field list, unlike the
        // combined-product table.
        measures.add(createMeasure((j++), 20.0, PayoutColumn.colIssuePrice));
        measures.add(createMeasure((j++), 20.0, PayoutColumn.colRedemptionPrice));
        measures.add(createMeasure((j++), 15.0, PayoutColumn.colZinsenPayDate));
        // Interest rate appears only in the convertible and bond layouts.
        measures.add(createMeasure((j++), 10.0, PayoutColumn.colInterestRate));
        measures.add(createMeasure((j++), 20.0, PayoutColumn.colZinsenBruttoCHF));

        return new OptionSource(measures);
    }

    /**
     * Ten columns in both cases, indices 0 to 9; unlike convertibles there is no redemption price
     * column.
     */
    @Override
    protected ItemSchema bondSet() {
        // Bank bonds in this group show an issue date in place of the period start. Both columns
        // read "details/asset/periodStart", so only the header changes. createBond must test the
        // same condition to keep the two lists aligned.
        final boolean isBank = getData().getGroup() == TitelGruppe.BankKassenobligationen;

        List measures = new ArrayList<>();
        int j = 0;
        measures.add(createMeasure((j++), 15.0, PayoutColumn.colOriginalCurrency, 0));
        measures.add(createMeasure((j++), 25.0, PayoutColumn.colNominal));

        // The swapped column sits at index 2, so only that slot differs between bank and other
        // bonds; everything after it keeps its index.
        if (isBank) {
            measures.add(createMeasure((j++), 18.0, PayoutColumn.colEmmisionDate));
        } else {
            measures.add(createMeasure((j++), 18.0, PayoutColumn.colPeriodStart));
        }

        measures.add(createMeasure((j++), 18.0, PayoutColumn.colPeriodEnd));
        measures.add(createMeasure((j++), 35.0, PayoutColumn.colSecuritiesNumber));
        // Bonds always show the percent column, consistent with isTaxValuePercent returning true
        // for both bond groups.
        measures.add(createMeasure((j++), 30.0, PayoutColumn.colTaxValueInPercent));
        measures.add(createMeasure((j++), 20.0, PayoutColumn.colIssuePrice));
        measures.add(createMeasure((j++), 15.0, PayoutColumn.colZinsenPayDate));
        measures.add(createMeasure((j++), 10.0, PayoutColumn.colInterestRate));
        measures.add(createMeasure((j++), 20.0, PayoutColumn.colZinsenBruttoCHF));

        return new OptionSource(measures);
    }

    /**
     * Worked positions: with a single tax column colIssuePrice is at index 4 and
     * colZinsenBruttoCHF at 6; with three tax columns they are at 6 and 8.
     */
    @Override
    protected ItemSchema cooperativeSet() {
        // Cooperative shares use the shared tax block but no ex-date or coupon columns.
        List measures = new ArrayList<>();
        int j = 0;
        measures.add(createMeasure((j++), 15.0, PayoutColumn.colOriginalCurrency, 0));
        measures.add(createMeasure((j++), 25.0, PayoutColumn.colNominal));
        measures.add(createMeasure((j++), 35.0, PayoutColumn.colSecuritiesNumber));
        if (isSingleTaxColumn()) {
            if (isTaxValuePercent()) {
                measures.add(createMeasure((j++), 35.0, PayoutColumn.colTaxValueInPercent));
            } else {
                measures.add(createMeasure((j++), 35.0, PayoutColumn.colTaxValueCHF));
            }
        } else {
            measures.add(createMeasure((j++), 8.0, PayoutColumn.colIsTaxValuePercent));
            measures.add(createMeasure((j++), 35.0, PayoutColumn.colTaxValue));
            measures.add(createMeasure((j++), 35.0, PayoutColumn.colTaxValueCHF));
        }
        // Issue price is rounded to 0.1 in createCooperativeShare, while the pay date and gross
        // interest are not.
        measures.add(createMeasure((j++), 20.0, PayoutColumn.colIssuePrice));
        measures.add(createMeasure((j++), 15.0, PayoutColumn.colZinsenPayDate));
        measures.add(createMeasure((j++), 20.0, PayoutColumn.colZinsenBruttoCHF));

        return new OptionSource(measures);
    }

    /**
     * Funds reuse the shared stock layout, so the two tables differ only in the table type passed
     * to createGroup.
     */
    @Override
    protected ItemSchema fundSet() {
        return commonLayout();
    }

    /**
     * Same columns as fundSet; a change to commonLayout affects both tables and must be mirrored
     * in buildTable.
     */
    @Override
    protected ItemSchema stockSet() {
        return commonLayout();
    }

    /**
     * Shared by funds and stocks. With a single tax column only the CHF value is shown, and there
     * is never a percent column. buildTable must add fields in this exact order.
     */
    protected ItemSchema commonLayout() {
        // Gives 11 columns with a single tax column and 12 otherwise.
        List measures = new ArrayList<>();
        int j = 0;
        measures.add(createMeasure((j++), 15.0, PayoutColumn.colOriginalCurrency, 0));
        measures.add(createMeasure((j++), 25.0, PayoutColumn.colNominal));
        measures.add(createMeasure((j++), 35.0, PayoutColumn.colSecuritiesNumber));
        // Unlike the other branched layouts there is no percent flag or percent value; the
        // asset-currency value is simply dropped when a single column is wanted.
        if (!isSingleTaxColumn()) {
            measures.add(createMeasure((j++), 35.0, PayoutColumn.colTaxValue));
        }
        // Always present, at index 3 with a single tax column and index 4 otherwise, which shifts
        // every later index by one.
        measures.add(createMeasure((j++), 35.0, PayoutColumn.colTaxValueCHF));
        measures.add(createMeasure((j++), 15.0, PayoutColumn.colExDate));
        measures.add(createMeasure((j++), 15.0, PayoutColumn.colPayDate));
        measures.add(createMeasure((j++), 10.0, PayoutColumn.colCoupon));
        measures.add(createMeasure((j++), 15.0, PayoutColumn.colRevenueCurrency));
        measures.add(createMeasure((j++), 25.0, PayoutColumn.colRegularReverue));
        // colKepCHF appears only in this shared layout, between the regular revenue columns.
        measures.add(createMeasure((j++), 25.0, PayoutColumn.colKepCHF));
        measures.add(createMeasure((j++), 35.0, PayoutColumn.colRegularRevenueCHF));

        // A new OptionSource is built on every call, so the current value of isSingleTaxColumn is
        // read each time.
        return new OptionSource(measures);
    }

    @Override
    protected Application createCombinedProduct(InstanceContext c) {
        // Each create method builds its field list in the same order as its matching *Set method;
        // a column added to one list and not the other misaligns every later column.
        AbstractPage page = resolveSource(c.getMainModule());

        // The table control is named through qualifyName from the table type, so each group gets
        // its own control name.
        TableControl table = createGroup(page, qualifyName(KurslisteTableType.tableKombinierteProdukte));

        List fields = new ArrayList<>();
        // The currency field is the only field that receives the kursliste; every other builder
        // gets just the page and column id.
        fields.add(createCurrencyField(m_kursliste, page, PayoutColumn.colOriginalCurrency));
        fields.add(createShapeLayout(page, PayoutColumn.colNominal));
        // Period dates are shown with the year; the payment and ex dates further down use "dd.MM."
        // without it.
        fields.add(createDateFieldWithFormat(page, PayoutColumn.colPeriodStart, "dd.MM.yyyy")); //$NON-NLS-1$
        fields.add(createDateFieldWithFormat(page, PayoutColumn.colPeriodEnd, "dd.MM.yyyy")); //$NON-NLS-1$
        // Securities number is a box group with 0 as its last argument, as are coupon and revenue
        // currency in other tables.
        fields.add(createBoxGroupWithColumns(page, PayoutColumn.colSecuritiesNumber, 0));
        if (isSingleTaxColumn()) {
            if (isTaxValuePercent()) {
                // Every tax value field in this class uses ROUND_TO_0_1, in either branch.
                fields.add(createShapeLayoutWithRounding(page, PayoutColumn.colTaxValueInPercent, RoundingType.ROUND_TO_0_1));
            } else {
                fields.add(createShapeLayoutWithRounding(page, PayoutColumn.colTaxValueCHF, RoundingType.ROUND_TO_0_1));
            }
        } else {
            // The percent flag is rendered as an image, matching its narrow column.
            fields.add(createAnchor(page, PayoutColumn.colIsTaxValuePercent));
            fields.add(createShapeLayoutWithRounding(page, PayoutColumn.colTaxValue, RoundingType.ROUND_TO_0_1));
            fields.add(createShapeLayoutWithRounding(page, PayoutColumn.colTaxValueCHF, RoundingType.ROUND_TO_0_1));
        }
        // Prices here are plain shape layouts without rounding.
        fields.add(createShapeLayout(page, PayoutColumn.colIssuePrice));
        fields.add(createShapeLayout(page, PayoutColumn.colRedemptionPrice));
        fields.add(createDateFieldWithFormat(page, PayoutColumn.colZinsenPayDate, "dd.MM.")); //$NON-NLS-1$
        fields.add(createShapeLayout(page, PayoutColumn.colZinsenBruttoCHF));

        // combinedProductSet is called only after the fields are built and reads isSingleTaxColumn
        // and isTaxValuePercent again, so both must return the same values across this call or
        // fields and columns misalign.
        return createComponent(c, page, table, fields, combinedProductSet());
    }

    @Override
    protected Application createIndexBasket(InstanceContext c) {
        // Same setup steps as the other create methods: page from the main module, then the
        // group's table control, then the fields.
        AbstractPage page = resolveSource(c.getMainModule());

        TableControl table = createGroup(page, qualifyName(KurslisteTableType.tableIndexUndBasketzertifikate));

        List fields = new ArrayList<>();
        fields.add(createCurrencyField(m_kursliste, page, PayoutColumn.colOriginalCurrency));
        // The period dates come second and third here, matching the order of indexBasketSet rather
        // than that of the combined-product table.
        fields.add(createDateFieldWithFormat(page, PayoutColumn.colLaufzeiVon, "dd.MM.yyyy"));//$NON-NLS-1$
        fields.add(createDateFieldWithFormat(page, PayoutColumn.colLaufzeitBis, "dd.MM.yyyy")); //$NON-NLS-1$
        fields.add(createShapeLayout(page, PayoutColumn.colNominal));
        fields.add(createBoxGroupWithColumns(page, PayoutColumn.colSecuritiesNumber, 0));
        if (isSingleTaxColumn()) {
            if (isTaxValuePercent()) {
                fields.add(createShapeLayoutWithRounding(page, PayoutColumn.colTaxValueInPercent, RoundingType.ROUND_TO_0_1));
            } else {
                fields.add(createShapeLayoutWithRounding(page, PayoutColumn.colTaxValueCHF, RoundingType.ROUND_TO_0_1));
            }
        } else {
            // createAnchor is used only for the percent flag, in each create method with the
            // three-column tax block.
            fields.add(createAnchor(page, PayoutColumn.colIsTaxValuePercent));
            fields.add(createShapeLayoutWithRounding(page, PayoutColumn.colTaxValue, RoundingType.ROUND_TO_0_1));
            fields.add(createShapeLayoutWithRounding(page, PayoutColumn.colTaxValueCHF, RoundingType.ROUND_TO_0_1));
        }
        // From here on the fields match indexBasketSet one to one, ending with the two regular
        // revenue values.
        fields.add(createDateFieldWithFormat(page, PayoutColumn.colExDate, "dd.MM.")); //$NON-NLS-1$
        fields.add(createDateFieldWithFormat(page, PayoutColumn.colPayDate, "dd.MM.")); //$NON-NLS-1$
        fields.add(createBoxGroupWithColumns(page, PayoutColumn.colCoupon, 0));
        fields.add(createBoxGroupWithColumns(page, PayoutColumn.colRevenueCurrency, 0));
        fields.add(createShapeLayout(page, PayoutColumn.colRegularReverue));
        fields.add(createShapeLayout(page, PayoutColumn.colRegularRevenueCHF));

        // indexBasketSet re-evaluates the tax flags; it must follow the same branch this method
        // took.
        return createComponent(c, page, table, fields, indexBasketSet());
    }

    @Override
    protected Application createFundLike(InstanceContext c) {
        AbstractPage page = resolveSource(c.getMainModule());

        // Apart from the table type, this list is the index-basket list without the two period
        // fields.
        TableControl table = createGroup(page, qualifyName(KurslisteTableType.tableAnlagefondsaehnlicheVermoegen));

        List fields = new ArrayList<>();
        fields.add(createCurrencyField(m_kursliste, page, PayoutColumn.colOriginalCurrency));
        fields.add(createShapeLayout(page, PayoutColumn.colNominal));
        fields.add(createBoxGroupWithColumns(page, PayoutColumn.colSecuritiesNumber, 0));
        // The same three-way choice as in fundLikeSet: percent, CHF, or flag plus both values.
        if (isSingleTaxColumn()) {
            if (isTaxValuePercent()) {
                fields.add(createShapeLayoutWithRounding(page, PayoutColumn.colTaxValueInPercent, RoundingType.ROUND_TO_0_1));
            } else {
                fields.add(createShapeLayoutWithRounding(page, PayoutColumn.colTaxValueCHF, RoundingType.ROUND_TO_0_1));
            }
        } else {
            fields.add(createAnchor(page, PayoutColumn.colIsTaxValuePercent));
            fields.add(createShapeLayoutWithRounding(page, PayoutColumn.colTaxValue, RoundingType.ROUND_TO_0_1));
            fields.add(createShapeLayoutWithRounding(page, PayoutColumn.colTaxValueCHF, RoundingType.ROUND_TO_0_1));
        }
        fields.add(createDateFieldWithFormat(page, PayoutColumn.colExDate, "dd.MM.")); //$NON-NLS-1$
        fields.add(createDateFieldWithFormat(page, PayoutColumn.colPayDate, "dd.MM.")); //$NON-NLS-1$
        fields.add(createBoxGroupWithColumns(page, PayoutColumn.colCoupon, 0));
        fields.add(createBoxGroupWithColumns(page, PayoutColumn.colRevenueCurrency, 0));
        fields.add(createShapeLayout(page, PayoutColumn.colRegularReverue));
        fields.add(createShapeLayout(page, PayoutColumn.colRegularRevenueCHF));

        // Passes fundLikeSet, whose column order has no period columns, matching this list.
        return createComponent(c, page, table, fields, fundLikeSet());
    }

    @Override
    protected Application createConvertibleBond(InstanceContext c) {
        AbstractPage page = resolveSource(c.getMainModule());

        // No tax branch here, so the 11 fields always line up with the 11 measures of
        // convertibleSet.
        TableControl table = createGroup(page, qualifyName(KurslisteTableType.tableWandelanleihen));

        List fields = new ArrayList<>();
        fields.add(createCurrencyField(m_kursliste, page, PayoutColumn.colOriginalCurrency));
        fields.add(createShapeLayout(page, PayoutColumn.colNominal));
        fields.add(createDateFieldWithFormat(page, PayoutColumn.colPeriodStart, "dd.MM.yyyy")); //$NON-NLS-1$
        fields.add(createDateFieldWithFormat(page, PayoutColumn.colPeriodEnd, "dd.MM.yyyy")); //$NON-NLS-1$
        fields.add(createBoxGroupWithColumns(page, PayoutColumn.colSecuritiesNumber, 0));
        // The percent value is shown even when isSingleTaxColumn is false, since this table has no
        // tax branch.
        fields.add(createShapeLayoutWithRounding(page, PayoutColumn.colTaxValueInPercent, RoundingType.ROUND_TO_0_1));
        // Issue and redemption price are rounded in this table, unlike the combined-product table.
        fields.add(createShapeLayoutWithRounding(page, PayoutColumn.colIssuePrice, RoundingType.ROUND_TO_0_1));
        fields.add(createShapeLayoutWithRounding(page, PayoutColumn.colRedemptionPrice, RoundingType.ROUND_TO_0_1));
        fields.add(createDateFieldWithFormat(page, PayoutColumn.colZinsenPayDate, "dd.MM.")); //$NON-NLS-1$ 
        // Interest rate and gross interest in CHF are added without rounding.
        fields.add(createShapeLayout(page, PayoutColumn.colInterestRate));
        fields.add(createShapeLayout(page, PayoutColumn.colZinsenBruttoCHF));

        return createComponent(c, page, table, fields, convertibleSet());
    }

    @Override
    protected Application createBond(InstanceContext c) {
        // Must match the condition in bondSet, or the third field and its column header disagree.
        final boolean isBank = getData().getGroup() == TitelGruppe.BankKassenobligationen;

        AbstractPage page = resolveSource(c.getMainModule());

        // Bank bonds and other bonds share the tableAnleihen control; only the third field
        // changes.
        TableControl table = createGroup(page, qualifyName(KurslisteTableType.tableAnleihen));

        List fields = new ArrayList<>();
        fields.add(createCurrencyField(m_kursliste, page, PayoutColumn.colOriginalCurrency));
        fields.add(createShapeLayout(page, PayoutColumn.colNominal));
        if (isBank) {
            // Both branches use "dd.MM.yyyy", so the date looks the same whichever column id is
            // chosen.
            fields.add(createDateFieldWithFormat(page, PayoutColumn.colEmmisionDate, "dd.MM.yyyy")); //$NON-NLS-1$ 
        } else {
            fields.add(createDateFieldWithFormat(page, PayoutColumn.colPeriodStart, "dd.MM.yyyy")); //$NON-NLS-1$ 
        }
        fields.add(createDateFieldWithFormat(page, PayoutColumn.colPeriodEnd, "dd.MM.yyyy")); //$NON-NLS-1$
        fields.add(createBoxGroupWithColumns(page, PayoutColumn.colSecuritiesNumber, 0));
        // Always the percent value, matching bondSet's fixed tenth-free layout of ten columns.
        fields.add(createShapeLayoutWithRounding(page, PayoutColumn.colTaxValueInPercent, RoundingType.ROUND_TO_0_1));
        fields.add(createShapeLayoutWithRounding(page, PayoutColumn.colIssuePrice, RoundingType.ROUND_TO_0_1));
        fields.add(createDateFieldWithFormat(page, PayoutColumn.colZinsenPayDate, "dd.MM.")); //$NON-NLS-1$
        fields.add(createShapeLayout(page, PayoutColumn.colInterestRate));
        fields.add(createShapeLayout(page, PayoutColumn.colZinsenBruttoCHF));

        // bondSet reads the group again; if the data's group changed between the two reads, the
        // third column header and field would not match.
        return createComponent(c, page, table, fields, bondSet());
    }

    @Override
    protected Application createCooperativeShare(InstanceContext c) {
        AbstractPage page = resolveSource(c.getMainModule());

        // Cooperative shares get their own table type but reuse the branched tax block of the
        // fund-like tables.
        TableControl table = createGroup(page, qualifyName(KurslisteTableType.tableGmbhGenossenschaftsanteile));

        List fields = new ArrayList<>();
        fields.add(createCurrencyField(m_kursliste, page, PayoutColumn.colOriginalCurrency));
        fields.add(createShapeLayout(page, PayoutColumn.colNominal));
        fields.add(createBoxGroupWithColumns(page, PayoutColumn.colSecuritiesNumber, 0));

        if (isSingleTaxColumn()) {
            if (isTaxValuePercent()) {
                fields.add(createShapeLayoutWithRounding(page, PayoutColumn.colTaxValueInPercent, RoundingType.ROUND_TO_0_1));
            } else {
                fields.add(createShapeLayoutWithRounding(page, PayoutColumn.colTaxValueCHF, RoundingType.ROUND_TO_0_1));
            }
        } else {
            fields.add(createAnchor(page, PayoutColumn.colIsTaxValuePercent));
            fields.add(createShapeLayoutWithRounding(page, PayoutColumn.colTaxValue, RoundingType.ROUND_TO_0_1));
            fields.add(createShapeLayoutWithRounding(page, PayoutColumn.colTaxValueCHF, RoundingType.ROUND_TO_0_1));
        }
        // This issue price is rounded, whereas the combined-product table builds the same column
        // without rounding.
        fields.add(createShapeLayoutWithRounding(page, PayoutColumn.colIssuePrice, RoundingType.ROUND_TO_0_1));
        fields.add(createDateFieldWithFormat(page, PayoutColumn.colZinsenPayDate, "dd.MM.")); //$NON-NLS-1$
        fields.add(createShapeLayout(page, PayoutColumn.colZinsenBruttoCHF));

        // cooperativeSet must branch the same way on the tax flags for the seven or nine fields to
        // line up.
        return createComponent(c, page, table, fields, cooperativeSet());
    }

    @Override
    protected Application createFund(InstanceContext c) {
        AbstractPage page = resolveSource(c.getMainModule());

        // Funds and stocks differ only in the table type; buildTable supplies the fields.
        final TableControl table = createGroup(page, qualifyName(KurslisteTableType.tableAnlagefonds));

        // buildTable adds the fields and attaches commonLayout, so nothing else differs from
        // createStock.
        return buildTable(c, page, table);
    }

    @Override
    protected Application createStock(InstanceContext c) {
        AbstractPage page = resolveSource(c.getMainModule());

        // Only the table type differs from createFund.
        TableControl table = createGroup(page, qualifyName(KurslisteTableType.tableAktien));

        return buildTable(c, page, table);
    }

    /**
     * Whether the single tax column shows the tax value in percent: bonds and bank bonds are
     * quoted in percent, as SecurityFormFiller.fillFromInstrument marks them.
     */
    private boolean isTaxValuePercent() {
        // Read on every call, so the choice follows the current data; a null group matches neither
        // constant and yields false.
        TitelGruppe group = getData().getGroup();
        return group == TitelGruppe.Anleihen || group == TitelGruppe.BankKassenobligationen;
    }

    /**
     * Builds the fields in the order commonLayout defines its columns, including the same
     * single-tax-column skip of colTaxValue.
     */
    private Application buildTable(InstanceContext c, AbstractPage page, TableControl table) {
        // Gives 11 fields with a single tax column and 12 otherwise, the same counts as
        // commonLayout.
        List fields = new ArrayList<>();

        fields.add(createCurrencyField(m_kursliste, page, PayoutColumn.colOriginalCurrency));
        fields.add(createShapeLayout(page, PayoutColumn.colNominal));
        fields.add(createBoxGroupWithColumns(page, PayoutColumn.colSecuritiesNumber, 0));
        // Same condition as in commonLayout; the two must stay identical so colTaxValueCHF and
        // every later field keep their index.
        if (!isSingleTaxColumn()) {
            fields.add(createShapeLayoutWithRounding(page, PayoutColumn.colTaxValue, RoundingType.ROUND_TO_0_1));
        }
        // Rounded to 0.1, like the optional asset-currency value above it.
        fields.add(createShapeLayoutWithRounding(page, PayoutColumn.colTaxValueCHF, RoundingType.ROUND_TO_0_1));
        fields.add(createDateFieldWithFormat(page, PayoutColumn.colExDate, "dd.MM.")); //$NON-NLS-1$
        fields.add(createDateFieldWithFormat(page, PayoutColumn.colPayDate, "dd.MM.")); //$NON-NLS-1$
        fields.add(createBoxGroupWithColumns(page, PayoutColumn.colCoupon, 0));
        fields.add(createBoxGroupWithColumns(page, PayoutColumn.colRevenueCurrency, 0));
        fields.add(createShapeLayout(page, PayoutColumn.colRegularReverue));
        // colKepCHF is a plain shape layout without rounding, as are both regular revenue values.
        fields.add(createShapeLayout(page, PayoutColumn.colKepCHF));
        fields.add(createShapeLayout(page, PayoutColumn.colRegularRevenueCHF));

        // commonLayout is rebuilt here, after the fields, and must produce the columns in the
        // order just added.
        return createComponent(c, page, table, fields, commonLayout());
    }

}
