/*
 * Binds a holdings model to one or two form tables and reads, writes and prints their rows.
 * defineMainTable creates a main BestandRowBuilder for a module table, so module and mode must be
 * set first; a secondary builder is optional. loadEntry builds a Holding from a row index through
 * both builders. writeEntry writes a Holding back to the same index in both and refreshes
 * navigation unless told not to. addMatchingRows combines the two to fill qualifying rows from a
 * kursliste. buildPrintout and buildPrintoutFromXml copy a source table and insert text rows
 * beneath qualifying rows, the first from holdings, the second from a domain model session.
 */
package unnamed;

import com.beltavia.app.tool.StringUtils;
import com.beltavia.tm.model.CH.ICHKursliste2;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

public class InventoryReport
{
    private static final Logger log = Logger.getLogger(InventoryReport.class.getName());

    /**
     * Loaded once at class initialization from the Framework bundle; only buildPrintoutFromXml
     * uses these labels, while buildPrintout writes fixed German words.
     */
    private static final String zuaLabel = Messages.getString("Framework", "inventoryPrintout.zu_a.text");
    private static final String stkNennwertLabel = Messages.getString("Framework", "inventoryPrintout.stkNennwert.text");
    private static final String endbestandLabel = Messages.getString("Framework", "inventoryPrintout.endbestand.text");
    private static final String zugangLabel = Messages.getString("Framework", "inventoryPrintout.zugang.text");
    private static final String abgangLabel = Messages.getString("Framework", "inventoryPrintout.abgang.text");
    private static final String anfangsbestandLabel = Messages.getString("Framework", "inventoryPrintout.anfangsbestand.text");

    /**
     * Consulted by checkBestandIds for domain model mode; cleared by dispose.
     */
    private KurslisteRecalculator context;

    /**
     * Its key becomes the list type of each handled table, and it names the mode in error and log
     * messages; it must be set before defineMainTable.
     */
    private KurslisteMode2 mode;

    /**
     * Owns the tables: createTableHandler validates tables against it, and navigateToRow does
     * nothing while it is null.
     */
    private FormModule module;

    /**
     * Main table handler.
     */
    private BestandRowBuilder mainTable = null;

    /**
     * Secondary table handler.
     */
    private BestandRowBuilder secondaryTable = null;

    private boolean autoAdjust = false;

    private String separator = ", "; //$NON-NLS-1$

    private boolean withTotals = false;

    private boolean strictMode = false;

    private boolean withDetails = false;

    private boolean skipZero = false;

    private boolean suppressRefresh = false;

    private boolean printHeader = false;

    private boolean printFooter = false;

    private boolean printSummary = false;

    /**
     * Currently writing to one of the tables.
     */
    private boolean writing = false;

    private BooleanValue outdatedFlag;

    private boolean dirty = false;

    private Date valuationDate = null;

    /**
     * Defaults to Standard; in that mode both printouts clear the amount columns of copied
     * qualifying rows and add detail rows that carry amounts.
     */
    private Mode printMode = Mode.Standard;

    /**
     * Package-private; only the flag value is created, with a fixed name, while module, mode and
     * context stay null until their setters run.
     */
    InventoryReport()
    {
        outdatedFlag = new BooleanValue("FlagCalculatedEntriesWithOutDatedKurslisteExists");
    }

    /**
     * A second call throws IllegalStateException, even after dispose, because dispose clears the
     * handler but keeps the reference.
     */
    public BestandRowBuilder defineMainTable(TableField table)
    {
        if (mainTable != null)
        {
            throw new IllegalStateException(
                            "main table handler is already defined for mode '" + getMode() + "', table: '" + table + "'");
        }
        mainTable = createTableHandler(table);
        return mainTable;
    }

    /**
     * Rejects a table the module lacks with IllegalArgumentException; otherwise it sets the mode
     * key as list type on the module's table value and returns a handler that points back at this
     * report and at the table.
     */
    private BestandRowBuilder createTableHandler(TableField table)
    {

        if (!getModule().containsField(table))
            throw new IllegalArgumentException("table '" + table + "' does not exist in module: " + getModule());
        getModule().bindTableValue(table).setListType(getMode().getKey());
        BestandRowBuilder handler = new BestandRowBuilder();
        handler.setModel(this);
        handler.setContext(table);
        return handler;
    }

    /**
     * Scans the holdings for matches using the handler strategy.
     * 
     * @param kursliste The kursliste.
     * @param handler The handler.
     * @throws Exception
     */
    public void addMatchingRows(ICHKursliste2 kursliste, ValorResultHandler handler)
                    throws Exception
    {
        // Without a main handler the scan is skipped and only a warning is logged.
        if (mainTable != null)
        {
            Table mainRows = mainTable.getStore();
            Table secondaryRows = secondaryTable != null ? secondaryTable.getStore() : null;
            // Row indexes are shared: index i in the secondary store is checked together with
            // index i in the main store.
            for (int i = 0; i < mainRows.getMaxLength(); i++)
            {

                // skip existing
                if (mainRows.isBound(i))
                    continue;

                // A row is considered only if it is unbound in the main store and isAllowed is
                // false in both stores; true from either store skips it.
                if (mainRows.isAllowed(i))
                    continue;

                if (secondaryRows != null && secondaryRows.isAllowed(i))
                    continue;

                // load security
                Holding holding = loadEntry(i);

                // check applicability
                if (handler.isApplicable(getModule().getContext2(), kursliste, holding))
                {
                    // Matching rows are written back at the same index with skipRefresh true, so
                    // no navigation refresh happens per row; the loadEntry call above throws if
                    // the main handler lacks a serial column, which ends the whole scan.
                    writeEntry(i, holding, true);
                }
            }
        }
        else
        {
            log.log(Level.WARNING, "no main table handler defined for mode '" + getMode() + "'");
        }
    }

    /**
     * Needs a defined main handler. The main handler creates the Holding from its row, then the
     * main handler and, if present, the secondary handler apply their columns at that index,
     * secondary last.
     */
    public Holding loadEntry(int index)
                    throws Exception
    {
        Holding holding = null;

        // Without a serial (bestand id) column no row can be loaded, so this fails before any row
        // is touched.
        if (mainTable.getSerialColumn() == null)
        {
            throw new Exception("no bestand id defined for main table '" + mainTable.getContext() + "', mode: '"
                            + getMode() + "'");
        }

        holding = mainTable.loadBestand(index);
        mainTable.applyToItem(index, holding);

        if (secondaryTable != null)
        {
            secondaryTable.applyToItem(index, holding);
        }
        return holding;
    }

    public void writeEntry(Integer index, Holding holding, boolean skipRefresh)
                    throws Exception
    {
        // A null index means append: scanning from the end, the target is the row after the last
        // row whose isAllowed is false. With five rows where only rows 3 and 4 return true, the
        // scan stops at row 2 and picks 3. If row 4 returns false, the result 5 is past the end,
        // so a row is added. If every row returns true, row 0 is used.
        if (index == null)
        {
            // determine the target row
            Table mainRows = mainTable.getStore();
            for (int i = mainRows.getMaxLength() - 1; i >= 0; i--)
            {
                if (!mainRows.isAllowed(i))
                {
                    index = i + 1;
                    break;
                }
                else if (i == 0)
                {
                    index = 0;
                }
            }
            // An empty store leaves index null because the loop never runs, so it too gets a fresh
            // row, index 0.
            if (index == null || (index != null && index >= mainRows.getMaxLength()))
            {
                mainRows.addRow();
                index = mainRows.getMaxLength() - 1;
            }
        }

        // Marks that handlers are writing; the finally block resets it, so an exception from
        // applyEntries cannot leave it set.
        writing = true;
        try
        {
            mainTable.applyEntries(index, holding, skipRefresh);
            if (!skipRefresh)
            {
                // Each store is refreshed right after its own write, main first, so the navigator
                // shows the data just applied.
                navigateToRow(mainTable.getStore());
            }
            if (secondaryTable != null)
            {
                // The secondary store is written at the same index as the main store, which keeps
                // the two tables row-aligned.
                secondaryTable.applyEntries(index, holding, skipRefresh);
                if (!skipRefresh)
                {
                    navigateToRow(secondaryTable.getStore());
                }
            }
        }
        finally
        {
            writing = false;
        }
    }

    public KurslisteRecalculator getContext()
    {
        return context;
    }

    public void setContext(KurslisteRecalculator context)
    {
        this.context = context;
    }

    public KurslisteMode2 getMode()
    {
        return mode;
    }

    public void setMode(KurslisteMode2 mode)
    {
        this.mode = mode;
    }

    public FormModule getModule()
    {
        return module;
    }

    public void setModule(FormModule module)
    {
        this.module = module;
    }

    public String getSeparator()
    {
        return separator;
    }

    public final boolean isAutoAdjust()
    {
        return autoAdjust;
    }

    public boolean isWithTotals()
    {
        return withTotals;
    }

    public boolean isWithDetails()
    {
        return withDetails;
    }

    public boolean isStrictMode()
    {
        return strictMode;
    }

    public void setStrictMode(boolean strictMode)
    {
        this.strictMode = strictMode;
    }

    public boolean isSkipZero()
    {
        return skipZero;
    }

    public final boolean isSuppressRefresh()
    {
        return suppressRefresh;
    }

    public final void setSuppressRefresh(boolean suppressRefresh)
    {
        this.suppressRefresh = suppressRefresh;
    }

    public final boolean isPrintHeader()
    {
        return printHeader;
    }

    public final boolean isPrintFooter()
    {
        return printFooter;
    }

    public final boolean isPrintSummary()
    {
        return printSummary;
    }

    /**
     * Only logs and never throws; in domain model mode the check is skipped. Needs context and a
     * main handler.
     */
    void checkBestandIds()
    {
        if (getContext().isDomainModelMode())
        {
            return;
        }
        if (mainTable.getSerialColumn() == null)
        {
            log.warning(mainTable.getContext() + ": bestand id is not set");
        }
        // A serial column is expected on the main table only; one on the secondary table is
        // reported but not rejected.
        if (secondaryTable != null && secondaryTable.getSerialColumn() != null)
        {
            log.warning(mainTable.getContext() + ": bestand id must be set on main table only");
        }
    }

    /**
     * Clears both handlers and drops context, mode and module; the handler references stay, so no
     * new main table can be defined afterward.
     */
    public void dispose()
    {
        if (mainTable != null)
        {
            mainTable.clear();
        }
        if (secondaryTable != null)
        {
            secondaryTable.clear();
        }
        context = null;
        mode = null;
        module = null;
    }

    /**
     * Builds a printout table with the same structure as the source: each source row is copied into
     * a row of its own, and qualifying holdings get extra text rows below it.
     */
    public Table buildPrintout(Table source)
                    throws Exception
    {
        // Rows are then added in source order, and each qualifying source row can expand into
        // several result rows.
        Table result = new Table(source);
        result.setMemento(source.getMemento());

        // Columns are taken from whichever table owns the bestand column (the serial column, set
        // on the main table only), falling back to the secondary table.
        BestandRowBuilder builder =
                        mainTable.getStore().containsColumnName(mainTable.getSerialColumn().getName())
                                        ? mainTable
                                        : secondaryTable;

        // Day and month only, with a trailing dot, so the fifth of March prints as 05.03.
        SimpleDateFormat format = new SimpleDateFormat("dd.MM."); //$NON-NLS-1$

        for (int i = 0; i < source.getMaxLength(); i++)
        {
            // The holding comes from the main and secondary tables at index i, not from source, so
            // source rows must line up with main table rows.
            Holding holding = loadEntry(i);

            // A row qualifies only for an IncomeRecord that is not flagged S, whose extras are not
            // frozen and hold at least one transaction. Every other row, including one with a null
            // holding, is copied unchanged in the else branch.
            if (holding != null && holding.getSecurity() instanceof IncomeRecord
                            && !((IncomeRecord) holding.getSecurity()).isFlagS()
                            && !((IncomeRecord) holding.getSecurity()).getExtras().isFrozen()
                            && ((IncomeRecord) holding.getSecurity()).getExtras().getTransactions().size() != 0)
            {
                IncomeRecord income = (IncomeRecord) holding.getSecurity();
                SecurityPosition position = income.getExtras();

                ItemGroup row = result.addRow();
                row.copyValuesFrom(source.getRow(i));
                // In Standard mode the copied row loses its amounts, because the detail rows below
                // carry them.
                if (Mode.Standard.equals(getPrintMode()))
                {
                    if (builder.getPrimaryAmountColumn() != null)
                        row.getDoubleColumn(builder.getPrimaryAmountColumn()).clear();
                    if (builder.getSumColumn() != null)
                        row.getDoubleColumn(builder.getSumColumn()).clear();
                    if (builder.getSecondaryAmountColumn() != null)
                        row.getDoubleColumn(builder.getSecondaryAmountColumn()).clear();
                }

                // Without a value string column no text rows can be written, so only the copied
                // row appears.
                if (builder.getValueStringColumn() != null)
                {
                    if (position.getBalance() != null)
                    {
                        ItemGroup balanceRow = result.addRow();
                        StringBuffer buff = new StringBuffer();

                        if (income.getRange() != null && income.getRange().getFrom() != null)
                        {
                            buff.append(format.format(income.getRange().getFrom()));
                            buff.append(" "); //$NON-NLS-1$
                        }

                        buff.append("Anfangsbestand "); //$NON-NLS-1$
                        // Quantities are truncated with intValue: a piece-type balance of 100.7
                        // prints as 100 Stk.; other types put the currency before the number.
                        if (income.getCategory() == QuantityType.Stueck)
                        {
                            buff.append(position.getBalance().intValue());
                            buff.append(" Stk."); //$NON-NLS-1$
                        }
                        else
                        {
                            buff.append(income.getCurrencyOrDefault());
                            buff.append(" "); //$NON-NLS-1$
                            buff.append(position.getBalance().intValue());
                        }
                        balanceRow.getStringColumn(builder.getValueStringColumn()).setText(buff.toString());
                    }

                    for (DatedAmountNote note : position.getTransactions())
                    {
                        // Incomplete notes are skipped; each complete note adds a row even when
                        // date and amount are both null, which leaves empty text.
                        if (!note.isComplete())
                            continue;

                        StringBuffer buff = new StringBuffer();
                        if (note.getDate() != null)
                        {
                            buff.append(format.format(note.getDate()));
                            buff.append(" "); //$NON-NLS-1$
                        }

                        if (note.getAmount() != null)
                        {
                            // The sign is taken after truncation, so -0.5 becomes 0, is labelled
                            // Zugang and prints as 0.
                            buff.append(note.getAmount().intValue() < 0 ? "Abgang, " : "Zugang, "); //$NON-NLS-1$ //$NON-NLS-2$
                            if (StringUtils.isNotBlank(note.getText()))
                            {
                                buff.append(note.getText());
                                buff.append(" "); //$NON-NLS-1$
                            }
                            if (income.getCategory() == QuantityType.Stueck)
                            {
                                buff.append(note.getAmount().intValue());
                                buff.append(" Stk."); //$NON-NLS-1$
                            }
                            else
                            {
                                buff.append(income.getCurrencyOrDefault());
                                buff.append(" "); //$NON-NLS-1$
                                buff.append(note.getAmount().intValue());
                            }
                        }
                        result.addRow().getStringColumn(builder.getValueStringColumn()).setText(buff.toString());
                    }

                    // The balance is asked for at the range end, or with null when the income has
                    // no range; a null answer adds no closing row.
                    Double endValue =
                                    position
                                                    .getBalanceOn(income.getRange() == null ? null : income.getRange()
                                                                    .getTo());

                    if (endValue != null)
                    {
                        ItemGroup summaryRow = result.addRow();
                        StringBuffer buff = new StringBuffer();
                        if (income.getRange() != null && income.getRange().getTo() != null)
                        {
                            buff.append(format.format(income.getRange().getTo()));
                            buff.append(" "); //$NON-NLS-1$
                        }

                        buff.append("Endbestand "); //$NON-NLS-1$
                        if (income.getCategory() == QuantityType.Stueck)
                        {
                            buff.append(endValue.intValue());
                            buff.append(" Stk."); //$NON-NLS-1$
                        }
                        else
                        {
                            buff.append(income.getCurrencyOrDefault());
                            buff.append(" "); //$NON-NLS-1$
                            buff.append(endValue.intValue());
                        }
                        summaryRow.getStringColumn(builder.getValueStringColumn()).setText(buff.toString());
                    }

                    // Detail rows come only in Standard mode, one per stored record with an end or
                    // middle value.
                    if (Mode.Standard.equals(getPrintMode()))
                    {
                        for (StoredRecord stored : income.getItems())
                        {
                            if (stored.getEndValue() != null || stored.getMiddleValue() != null)
                            {
                                ItemGroup detailRow = result.addRow();
                                StringBuffer buff = new StringBuffer();
                                if (stored.getTimestamp() != null)
                                {
                                    buff.append(format.format(stored.getTimestamp()));
                                    buff.append(" "); //$NON-NLS-1$

                                    // The text depends on the record type: a DetailedPayment with
                                    // quantity 10 adds 10 Stk. à, the currency and the price; a
                                    // DoubleRangeSetting with a minimum adds Nennwert, the
                                    // currency and the truncated minimum. Without a timestamp the
                                    // text stays empty, but the amounts below are still set.
                                    if (stored instanceof DetailedPayment)
                                    {
                                        DetailedPayment payment = (DetailedPayment) stored;
                                        if (payment.getQuantity() != null)
                                        {
                                            buff.append(payment.getQuantity().intValue());
                                            buff.append(" Stk. à "); //$NON-NLS-1$
                                            buff.append(income.getCurrencyOrDefault());
                                            buff.append(" "); //$NON-NLS-1$
                                            buff.append(payment.getPrice());
                                        }
                                    }
                                    else if (stored instanceof DoubleRangeSetting)
                                    {
                                        DoubleRangeSetting payment = (DoubleRangeSetting) stored;
                                        if (payment.getMinValue() != null)
                                        {
                                            buff.append("Nennwert "); //$NON-NLS-1$
                                            buff.append(income.getCurrencyOrDefault());
                                            buff.append(" "); //$NON-NLS-1$
                                            buff.append(payment.getMinValue().intValue());
                                        }
                                    }
                                }
                                detailRow.getStringColumn(builder.getValueStringColumn()).setText(buff.toString());

                                // Primary gets the end value and secondary the middle value; the
                                // sum counts a missing part as zero, so end 12.5 with no middle
                                // gives 12.5, and end 12.5 with middle 2 gives 14.5.
                                if (builder.getPrimaryAmountColumn() != null)
                                    detailRow.getDoubleColumn(builder.getPrimaryAmountColumn())
                                                    .setValue(stored.getEndValue());
                                if (builder.getSumColumn() != null)
                                {
                                    if (stored.getEndValue() != null || stored.getMiddleValue() != null)
                                    {
                                        double val = 0.0;
                                        if (stored.getEndValue() != null)
                                            val += stored.getEndValue();
                                        if (stored.getMiddleValue() != null)
                                            val += stored.getMiddleValue();
                                        detailRow.getDoubleColumn(builder.getSumColumn()).setValue(val);
                                    }
                                }
                                if (builder.getSecondaryAmountColumn() != null)
                                    detailRow.getDoubleColumn(builder.getSecondaryAmountColumn()).setValue(
                                                    stored.getMiddleValue());
                            }
                        }
                    }
                }
            }
            else
            {
                result.addRow().copyValuesFrom(source.getRow(i));
            }
        }
        return result;
    }

    /**
     * Produces the same row layout as buildPrintout, but reads every value from the domain model
     * under targetArray and never calls loadEntry. Entities are looked up once by path before the
     * loop and then read in each row's scope.
     */
    public Table buildPrintoutFromXml(Table source, DataModelSession domain, ArrayEntity targetArray)
    {
        Table result = new Table(source);
        result.setMemento(source.getMemento());

        BestandRowBuilder builder =
                        mainTable.getStore().containsColumnName(mainTable.getSerialColumn().getName())
                                        ? mainTable
                                        : secondaryTable;

        SimpleDateFormat format = new SimpleDateFormat("dd.MM."); //$NON-NLS-1$
        NumberFormat nf = NumberFormat.getNumberInstance();

        // All per-row scopes derive from this view of the array's resolved scope.
        ScopeView viewScope = domain.viewScope(domain.resolveScopeId(targetArray.getPath()));

        ValueEntity taxPeriodStart =
                        (ValueEntity) domain.getDomain()
                                        .findEntity("/personalData/taxPeriodStart"); //$NON-NLS-1$
        ValueEntity taxPeriodEnd =
                        (ValueEntity) domain.getDomain()
                                        .findEntity("/personalData/taxPeriodEnd"); //$NON-NLS-1$

        // Tax period dates are read in the first element scope of taxPeriodStart's parent under
        // the current scope, the same for every row.
        ScopeView xmlRoot = domain.viewCurrentScope();
        ScopeView maintenance = xmlRoot.forScope(taxPeriodStart.getParent().getElementScope(xmlRoot, 0));

        ValueEntity calculatedValueOverridden =
                        (ValueEntity) targetArray.findEntity("calculatedValueOverridden"); //$NON-NLS-1$

        ValueEntity isEmpty =
                        (ValueEntity) targetArray.findEntity("details/isEmpty"); //$NON-NLS-1$

        ArrayEntity revenue =
                        (ArrayEntity) targetArray.findEntity("details/revenue"); //$NON-NLS-1$
        ValueEntity payDate =
                        (ValueEntity) targetArray
                                        .findEntity("details/revenue/payDate"); //$NON-NLS-1$
        ValueEntity taxableRevenueA =
                        (ValueEntity) targetArray
                                        .findEntity("details/revenue/taxableRevenueA"); //$NON-NLS-1$
        ValueEntity taxableRevenueB =
                        (ValueEntity) targetArray
                                        .findEntity("details/revenue/taxableRevenueB"); //$NON-NLS-1$
        ValueEntity effectiveFaceValueQuantity =
                        (ValueEntity) targetArray
                                        .findEntity("details/revenue/effectiveFaceValueQuantity"); //$NON-NLS-1$
        ValueEntity regularRevenueCHF =
                        (ValueEntity) targetArray
                                        .findEntity("details/revenue/regularRevenueCHF"); //$NON-NLS-1$
        ValueEntity interestRate =
                        (ValueEntity) targetArray
                                        .findEntity("details/revenue/interestRate"); //$NON-NLS-1$

        ContainerEntity inventory =
                        (ContainerEntity) targetArray.findEntity("details/inventory"); //$NON-NLS-1$
        ValueEntity closingBalanceDiff =
                        (ValueEntity) targetArray
                                        .findEntity("details/inventory/closingBalanceDiff"); //$NON-NLS-1$
        ValueEntity openingBalance =
                        (ValueEntity) targetArray.findEntity("details/inventory/openingBalance"); //$NON-NLS-1$
        ValueEntity closingBalanceReadOnly =
                        (ValueEntity) targetArray
                                        .findEntity("details/inventory/closingBalanceReadOnly"); //$NON-NLS-1$
        ArrayEntity transactions =
                        (ArrayEntity) targetArray.findEntity("details/inventory/transactions"); //$NON-NLS-1$
        ValueEntity valid =
                        (ValueEntity) targetArray.findEntity("details/inventory/transactions/valid"); //$NON-NLS-1$
        ValueEntity date =
                        (ValueEntity) targetArray.findEntity("details/inventory/transactions/date"); //$NON-NLS-1$
        ValueEntity amount =
                        (ValueEntity) targetArray.findEntity("details/inventory/transactions/amount"); //$NON-NLS-1$
        ValueEntity description =
                        (ValueEntity) targetArray.findEntity("details/inventory/transactions/desciption"); //$NON-NLS-1$

        for (int i = 0; i < source.getMaxLength(); i++)
        {
            // Scopes nest: array element i, then the first details element, then the first
            // inventory element; a missing level yields null and the row is copied unchanged.
            ScopeNode rowNode = targetArray.getElementScope(viewScope, i);
            ScopeView row = rowNode == null ? null : viewScope.forScope(rowNode);

            ScopeView rowDetails =
                            row == null ? null : row.forScope(isEmpty.getParent().getElementScope(row, 0));

            ScopeView rowInventory =
                            rowDetails == null
                                            ? null
                                            : rowDetails.forScope(inventory.getElementScope(rowDetails, 0));

            BigDecimal diff =
                            rowInventory == null
                                            ? null
                                            : (BigDecimal) closingBalanceDiff.getValue(rowInventory);

            // A row qualifies when the calculated value is not overridden, details are not empty,
            // the inventory is active and the closing balance difference is null or zero;
            // compareTo treats 0.00 as zero, unlike equals.
            if (row != null && rowDetails != null && rowInventory != null
                            && !Boolean.TRUE.equals(calculatedValueOverridden.getValue(row))
                            && !Boolean.TRUE.equals(isEmpty.getValue(rowDetails))
                            && inventory.isActive(rowDetails)
                            && (diff == null || diff.compareTo(BigDecimal.ZERO) == 0))
            {
                ItemGroup targetRow = result.addRow();
                targetRow.copyValuesFrom(source.getRow(i));

                if (Mode.Standard.equals(getPrintMode()))
                {
                    if (builder.getPrimaryAmountColumn() != null)
                        targetRow.getDoubleColumn(builder.getPrimaryAmountColumn()).clear();
                    if (builder.getSumColumn() != null)
                        targetRow.getDoubleColumn(builder.getSumColumn()).clear();
                    if (builder.getSecondaryAmountColumn() != null)
                        targetRow.getDoubleColumn(builder.getSecondaryAmountColumn()).clear();
                }

                if (builder.getValueStringColumn() != null)
                {
                    BigDecimal openingBal =
                                    (BigDecimal) openingBalance.getValue(rowInventory);
                    if (openingBal != null)
                    {
                        ItemGroup balanceRow = result.addRow();
                        StringBuffer buff = new StringBuffer();

                        Date date1 = (Date) taxPeriodStart.getValue(maintenance);
                        if (date1 != null)
                        {
                            buff.append(format.format(date1));
                            buff.append(" "); //$NON-NLS-1$
                        }

                        // The default locale's number format groups digits and keeps at most three
                        // decimals, so 1234.5678 prints as 1,234.568 in an English locale.
                        buff.append(anfangsbestandLabel + " "); //$NON-NLS-1$
                        buff.append(nf.format(openingBal));

                        balanceRow.getStringColumn(builder.getValueStringColumn())
                                        .setText(buff.toString());
                    }

                    for (ScopeNode transNode : transactions.getElementScopes(rowInventory))
                    {
                        ScopeView trans = rowInventory.forScope(transNode);
                        // Only transactions whose valid flag is exactly TRUE are printed; a null
                        // flag counts as invalid.
                        if (!Boolean.TRUE.equals(valid.getValue(trans)))
                            continue;

                        StringBuffer buff = new StringBuffer();

                        Date date1 = (Date) date.getValue(trans);
                        BigDecimal amount1 = (BigDecimal) amount.getValue(trans);
                        String description1 = (String) description.getValue(trans);

                        if (date1 != null)
                        {
                            buff.append(format.format(date1));
                            buff.append(" "); //$NON-NLS-1$
                        }
                        if (amount1 != null)
                        {
                            // The label follows the sign of intValue, so -0.4 is labelled as
                            // zugang while the formatted amount still shows -0.4.
                            buff.append((amount1.intValue() < 0 ? abgangLabel : zugangLabel)
                                            + ", "); //$NON-NLS-1$
                            if (StringUtils.isNotBlank(description1))
                            {
                                buff.append(description1);
                                buff.append(" "); //$NON-NLS-1$
                            }
                            buff.append(nf.format(amount1));
                        }
                        result.addRow().getStringColumn(builder.getValueStringColumn())
                                        .setText(buff.toString());
                    }

                    BigDecimal closingBal =
                                    (BigDecimal) closingBalanceReadOnly.getValue(rowInventory);
                    if (closingBal != null)
                    {
                        ItemGroup summaryRow = result.addRow();
                        StringBuffer buff = new StringBuffer();
                        Date date1 = (Date) taxPeriodEnd.getValue(maintenance);
                        if (date1 != null)
                        {
                            buff.append(format.format(date1));
                            buff.append(" "); //$NON-NLS-1$
                        }

                        buff.append(endbestandLabel + " "); //$NON-NLS-1$
                        buff.append(nf.format(closingBal));

                        summaryRow.getStringColumn(builder.getValueStringColumn())
                                        .setText(buff.toString());
                    }

                    // Revenue rows come only in Standard mode, and only for revenue elements with
                    // a non-zero taxable A or B amount.
                    if (Mode.Standard.equals(getPrintMode()))
                    {
                        for (ScopeNode revenueNode : revenue.getElementScopes(rowDetails))
                        {

                            ScopeView rev = rowDetails.forScope(revenueNode);
                            BigDecimal taxableRevenueA1 =
                                            (BigDecimal) taxableRevenueA.getValue(rev);
                            BigDecimal taxableRevenueB1 =
                                            (BigDecimal) taxableRevenueB.getValue(rev);
                            Date payDate1 = (Date) payDate.getValue(rev);
                            if ((taxableRevenueA1 != null && taxableRevenueA1
                                            .compareTo(BigDecimal.ZERO) != 0)
                                            || (taxableRevenueB1 != null && taxableRevenueB1
                                                            .compareTo(BigDecimal.ZERO) != 0))
                            {
                                // Revenue which is actually taxable
                                ItemGroup revenueRow = result.addRow();
                                StringBuffer buff = new StringBuffer();
                                if (payDate1 != null)
                                {
                                    buff.append(format.format(payDate1));
                                    buff.append(" "); //$NON-NLS-1$

                                    BigDecimal effectiveFaceValue = (BigDecimal) effectiveFaceValueQuantity.getValue(rev);
                                    BigDecimal revenueCHF = (BigDecimal) regularRevenueCHF.getValue(rev);
                                    BigDecimal rate = (BigDecimal) interestRate.getValue(rev);

                                    if (effectiveFaceValue != null)
                                    {
                                        buff.append(effectiveFaceValue.intValue());
                                        buff.append(" " + stkNennwertLabel + " ");
                                    }
                                    if (revenueCHF != null)
                                    {
                                        // An amount with more than two decimal places keeps up to
                                        // five: 1.2345 at scale 4 prints as 1.2345, and scale 7 is
                                        // rounded to five places. Otherwise two places are forced,
                                        // so 3.5 prints as 3.50. String.format uses the default
                                        // locale's decimal separator.
                                        if (revenueCHF.scale() > 2)
                                        {
                                            buff.append(zuaLabel + " " + String.format("%." + Math.min(revenueCHF.scale(), 5) + "f", revenueCHF));
                                        }
                                        else
                                        {
                                            buff.append(zuaLabel + " " + String.format("%.2f", revenueCHF));
                                        }
                                    }
                                    if (rate != null)
                                    {
                                        // The rate is appended only after a revenue amount, for
                                        // example ", 1.5 %", using the BigDecimal's toString.
                                        buff.append(revenueCHF == null ? "" : ", " + rate + " %");
                                    }
                                }
                                revenueRow.getStringColumn(builder.getValueStringColumn())
                                                .setText(buff.toString());
                                // Primary gets taxable A, secondary gets taxable B, and the sum
                                // column gets their DecimalMath sum when at least one is present;
                                // these are set even when a missing pay date left the text empty.
                                if (builder.getPrimaryAmountColumn() != null)
                                    revenueRow.getDoubleColumn(builder.getPrimaryAmountColumn())
                                                    .setValue(taxableRevenueA1);
                                if (builder.getSumColumn() != null)
                                {
                                    if (taxableRevenueA1 != null || taxableRevenueB1 != null)
                                    {
                                        BigDecimal sum = DecimalMath.add(taxableRevenueA1, taxableRevenueB1);
                                        revenueRow.getDoubleColumn(builder.getSumColumn()).setValue(sum);
                                    }
                                }
                                if (builder.getSecondaryAmountColumn() != null)
                                    revenueRow.getDoubleColumn(builder.getSecondaryAmountColumn()).setValue(taxableRevenueB1);
                            }
                        }
                    }
                }
                }
            else
            {
                // Rows that fail any condition are copied unchanged.
                result.addRow().copyValuesFrom(source.getRow(i));
            }

            }
        return result;
        }

    public Mode getPrintMode()
    {
        return printMode;
            }

    /**
     * Finds the navigator entry for the store's table and refreshes its owner: index -1 refreshes
     * all items, otherwise the item at that index is set with value 2. Exceptions are logged as
     * warnings and swallowed, so a failed refresh does not abort writeEntry.
     */
    private void navigateToRow(Table store)
    {
        if (module != null)
        {
            try
            {
                // Refresh current selection
                ControlLocator control =
                                module.getContext2().getNavigator().resolveEntry(store.getTableName());
                if (control != null)
        {
                    FormItem item = control.getOwner();
                    if (item != null)
        {
                        if (control.getIndex() == -1)
                            item.refreshItems();
                        else
                            item.setItemValue(control.getIndex(), 2);
                    }
                }
            }
            catch (Exception ex)
            {
                log.log(Level.WARNING, "Unexpected.", ex);
            }
        }
    }

    /**
     * Compares by identity with each handler's store, so an equal but distinct table is not
     * handled; needs a defined main handler.
     */
    public boolean isHandledTable(Table source)
    {
        if (source == mainTable.getStore())
            return true;
        if (secondaryTable != null && source == secondaryTable.getStore()) {
            return true;
        }
        return false;
    }
}
