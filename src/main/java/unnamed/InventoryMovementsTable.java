/*
 * Maps a list of inventory movements onto a four-column table (stock, date, quantity, comment)
 * whose row 0 is a built, locked opening-balance row and whose later rows are the model's array
 * elements shifted down by one. mapEntity builds either the whole table or a single cell, and
 * mapField writes an edited cell back to the model; mapItems and transformIndices translate table
 * rows to model indices by subtracting one. A quantity's sign decides which reason list the
 * comment cell offers, and a sign change on edit clears the comment. The last whole table built is
 * kept in tableModel.
 */
package unnamed;

import com.beltavia.app.tool.ComboBoxResource;
import com.beltavia.app.tool.InstanceContext;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.table.TableModel;

class InventoryMovementsTable extends AbstractWidgetBuilder {
    private static final Logger logger = Logger.getLogger(InventoryMovementsTable.class.getName());

    /**
     * These texts are placed, after a blank, in the stock cell when its first option label is
     * positive, negative or error; they are read once, when the class loads.
     */
    private static String inflowLabel = FrameworkText.getText("tableMovements.Zugang");//$NON-NLS-1$
    private static String outflowLabel = FrameworkText.getText("tableMovements.Abgang");//$NON-NLS-1$
    private static String errorLabel = FrameworkText.getText("tableMovements.ErrorDatum");//$NON-NLS-1$

    private TitelArt source;
    private KurslisteMode2 context;
    private SecurityCategory scope;
    private Date date;
    private String stockColumn;
    private String quantityColumn;
    private String commentColumn;
    /**
     * Labels loaded from the KL.ZugangGrund resource, offered as comment choices for rows with a
     * positive quantity.
     */
    private String inflowReasons[];
    /**
     * Labels loaded from KL.AbgangGrund, offered as comment choices for rows with a negative
     * quantity.
     */
    private String outflowReasons[];
    /**
     * Receives the record from each whole-table mapEntity call; single-cell calls leave it as it
     * is.
     */
    private final RecordTableModel tableModel = new RecordTableModel();

    public InventoryMovementsTable(KurslisteMode2 context, TitelArt source, Date date) {
        super(4, false);

        this.source = source;
        this.context = context;
        scope = SecurityCategory.fromTitel(this.source);

        // Localized column names are resolved once here. mapEntity, prepareRow and mapField use
        // them to find cells and to compare path names, and those comparisons ignore case.
        stockColumn = getLocalizedName(TableMovementColumn.colBestand);
        quantityColumn = getLocalizedName(TableMovementColumn.colAnzahl);
        commentColumn = getLocalizedName(TableMovementColumn.colKommentar);

        this.date = date;

        // The reason lists are read here, before any row is styled, because applyQuantityStyle
        // hands them out as comment choices.
        loadReasonLists();
    }

    /**
     * Loads each combo resource, copies its labels into a new array with toArray and then clears
     * the resource; because the array is a separate copy, it keeps the labels after the clear.
     */
    private void loadReasonLists() {
        ComboBoxResource comboBoxResource = new ComboBoxResource("KL.ZugangGrund", true);
        comboBoxResource.load();
        List<String> labelList = comboBoxResource.getLabels();
        inflowReasons = labelList.toArray(new String[0]);
        comboBoxResource.clear();

        comboBoxResource = new ComboBoxResource("KL.AbgangGrund", true);
        comboBoxResource.load();
        labelList = comboBoxResource.getLabels();
        outflowReasons = labelList.toArray(new String[0]);
        comboBoxResource.clear();
    }

    @Override
    protected String getNamespace() {
        return "WSA";
    }

    private String getTableKey() {
        return "tableMovements";
    }

    @Override
    protected int getStyleFlags() {
        return 10;
    }

    @Override
    protected String computeTypeName() {
        return getQualifiedName(getTableKey());
    }

    @Override
    protected String getTag() {
        return "details/inventory/transactions";
    }

    public Application createTable(InstanceContext context) {
        AbstractPage page = resolveSource(context.getMainModule());
        // Columns are added in the order stock, date, quantity, comment, the same order in which
        // computeDescriptors numbers its descriptors 0 to 3.
        TableControl tableDef = createGroup(page, getTableKey());

        List<AbstractControl> cols = new ArrayList<AbstractControl>();
        cols.add(createBoxGroup(page, TableMovementColumn.colBestand));
        TextControl dateField = createDateField(page, TableMovementColumn.colDatum);
        dateField.setScrollable(true);
        cols.add(dateField);
        // Quantity cells use ROUND_TO_0 rounding and are highlighted.
        ShapeLayout numberField = createShapeLayoutWithRounding(page, TableMovementColumn.colAnzahl, RoundingType.ROUND_TO_0);
        numberField.setHighlighted(true);
        cols.add(numberField);
        ListControl textField = createListControl(page, TableMovementColumn.colKommentar);
        textField.setShowValues(false);
        cols.add(textField);

        return createComponent(context, page, tableDef, cols, describe(null));
    }

    @Override
    protected ItemSchema computeDescriptors() {
        List<ItemInfo2> infos = new ArrayList<ItemInfo2>();
        int idx = 0;
        // Each descriptor takes the next index through idx++, so stock, date, quantity and comment
        // get 0, 1, 2 and 3; only date and quantity pass true.
        infos.add(createMeasure(idx++, 35.0, TableMovementColumn.colBestand));
        // Date
        infos.add(createMeasure(idx++, 20.0, TableMovementColumn.colDatum, true));

        final ItemInfo2 changeCol = createMeasure(idx++, 25.0, TableMovementColumn.colAnzahl, true);
        infos.add(changeCol);
        infos.add(createMeasure(idx++, 80.0, TableMovementColumn.colKommentar));

        return new OptionSource(infos);
    }

    @Override
    public ValueRecord mapEntity(final AppController client, final Qualifier path, final ModelEntity entity, ItemProvider itemProvider) {
        // Only array entities are mapped; any other entity is logged and gives null.
        if (entity instanceof ArrayEntity) {
            final ScopeView scopedView = client.resolve(client.getRoot(), entity);
            final ArrayEntity entityArray = (ArrayEntity) entity;
            // A path without a range asks for the whole table; a path with a range asks for one
            // cell, and its parent index is the table row.
            final boolean hasIndex = hasRange(path);
            if (!hasIndex) {
                final ExtendedValueRecord rec = FormUtil.createExtendedRecord(getRootEntity(), entityArray, scopedView, describe(getRootEntity()), itemProvider, isCompact());
                final ValueGroup firstRow = buildOpeningRow(client, itemProvider);
                // prepareRow changes each model group in place, setting its comment choices and
                // its stock label.
                final List<ValueGroup> rows = buildRows(rec);
                // Inserting at 0 shifts every model element down one row. With three elements the
                // table gets four rows, and element 0 shows at row 1; the selected row index adds
                // 1 to getMinLength.
                rows.add(0, firstRow);
                ((PortfolioTable) rec).setRows(rows);
                ((PortfolioTable) rec).setSelectedRow(rec.getMinLength() + 1);
                // Stored so that getTableModel returns the table as it was last mapped.
                tableModel.setRecord(rec);
                return rec;
            } else {
                final Qualifier qual = path.getParent();
                final int idx = qual.getIndex();
                // Row 0 is the opening row, which is rebuilt on each call; the cell is picked from
                // it by column name.
                if (idx == 0) {
                    return buildOpeningRow(client, itemProvider).getValueByName(qual.getName());
                }
                // Other rows are shifted back to model indices before the record lookup, so table
                // row 3 reads model element 2.
                Qualifier adjusted = shiftPath(path);
                final ValueRecord record = FormUtil.findValueRecord(adjusted, entityArray, scopedView);
                // A stock cell takes its label from its first option label through applyStyle.
                if (stockColumn.equalsIgnoreCase(adjusted.getParent().getName())) {
                    applyStyle(record);
                }
                else if (commentColumn.equalsIgnoreCase(adjusted.getParent().getName())) {
                    // A comment cell takes its choices from the quantity of the same model
                    // element; the quantity entity is read in the scope of the element at the
                    // shifted index.
                    ValueEntity qtyEntity = (ValueEntity) entityArray.findEntity(TableMovementColumn.colAnzahl.getLabel());
                    int offset = adjusted.getParent().getIndex();
                    ScopeNode scope = (ScopeNode) entityArray.getElementScopes(scopedView).get(offset);
                    ScopeView qtyScopedView = scopedView.forScope(scope);
                    ValueRecord quantityValue = FormUtil.buildValueRecord(quantityColumn, qtyEntity, qtyScopedView);
                    transferValue(quantityValue, record);
                }
                return record;
            }
        } else {
            logger.warning("Only IDomainArrayEntity are considered: " + path);
            return null;
        }
    }

    /**
     * Lowers the parent index by one for rows above 0, turning a table row into its model index;
     * for index 0 or below the path is returned unchanged.
     */
    private Qualifier shiftPath(final Qualifier path) {
        final Qualifier ndx = path.getParent();
        final int idx = ndx.getIndex();
        Qualifier adjusted = path;
        if (idx > 0) {
            Qualifier local = new DefaultQualifier(ndx, idx - 1);
            adjusted = new DefaultQualifier(path, local);
        }
        return adjusted;
    }

    /**
     * Prepares the groups at indices 0 to getMaxLength() - 1 of the record, in order; a record
     * with length 0 gives an empty list.
     */
    private List<ValueGroup> buildRows(final ExtendedValueRecord rec) {
        List<ValueGroup> res = new ArrayList<ValueGroup>();
        for (int i = 0; i < rec.getMaxLength(); i++) {
            final ValueGroup group = rec.getGroup(i);
            res.add(prepareRow(group));
        }
        return res;
    }

    /**
     * Sets the stock cell's label from its first option label. Positive, negative or error, in any
     * case, give a blank followed by the inflow, outflow or error text; any other first label
     * clears the cell's value; missing or empty labels leave the cell untouched.
     */
    private void applyStyle(final ValueRecord colorField) {
        FormOptions options = colorField.get(FormOptions.class);
        // A stock cell without choices (the model's "valid" offers none) keeps its value; the options
        // are made as applyQuantityStyle makes them.
        if (options == null) {
            options = new ValueState();
        }
        final String[] labels = options.getLabels();
        if (labels != null && labels.length > 0) {
            String blank = " ";
            if ("positive".equalsIgnoreCase(labels[0])) {
                ((DefaultValueRecord) colorField).setLabel(blank + inflowLabel);
            }
            else if ("negative".equalsIgnoreCase(labels[0])) {
                ((DefaultValueRecord) colorField).setLabel(blank + outflowLabel);
            }
            else if ("error".equalsIgnoreCase(labels[0])) {
                ((DefaultValueRecord) colorField).setLabel(blank + errorLabel);
            }
            else {
                colorField.setValue(null);
            }
        }
        // The options are then cleared, so the stock cell offers no choices, whatever its first
        // label was.
        options.setOptions(null, null);
    }

    /**
     * Styles one model row in place: the comment choices follow the row's quantity, then the stock
     * label follows the stock options; the same group is returned.
     */
    private ValueGroup prepareRow(final ValueGroup group) {
        final ValueRecord quantityValue = group.getValueByName(quantityColumn);
        final ValueRecord commentValue = group.getValueByName(commentColumn);
        transferValue(quantityValue, commentValue);
        applyStyle(group.getValueByName(stockColumn));
        return group;
    }

    /**
     * Passes the quantity cell's value to applyQuantityStyle, which sets the comment cell's
     * choices.
     */
    private void transferValue(ValueRecord quantityValue, ValueRecord commentValue) {
        Object val = quantityValue.getValue();
        applyQuantityStyle(val, commentValue);
    }

    /**
     * Picks the comment cell's choices from the quantity's int value: above 0 gives inflowReasons,
     * below 0 gives outflowReasons, and 0, null or a non-number gives one blank choice. Fractions
     * are truncated first, so 2.7 counts as an inflow and -0.5 counts as 0.
     */
    private void applyQuantityStyle(Object val, ValueRecord commentValue) {
        FormOptions options = commentValue.get(FormOptions.class);
        boolean isValid = false;
        if (options == null) {
            options = new ValueState();
        }
        if (val instanceof Number) {
            // Positive
            if (((Number) val).intValue() > 0) {
                options.setOptions(inflowReasons, null);
                isValid = true;
            }
            // Negative
            if (((Number) val).intValue() < 0) {
                options.setOptions(outflowReasons, null);
                isValid = true;
            }
        }
        if (!isValid) {
            options.setOptions(new String[] { " " }, null); //$NON-NLS-1$
        }

        // Put back on the cell, so that an options object created here, when the cell had none, is
        // stored on it.
        commentValue.put(FormOptions.class, options);
    }

    private ModelEntity getOpeningBalanceEntity(final AppController client) {
        // Fixed symbol path of the opening balance value, used by buildOpeningBalanceValue and by
        // mapField for edits on row 0.
        return client.getSymbol("details/inventory/openingBalance"); //$NON-NLS-1$
    }

    private ValueRecord buildOpeningBalanceValue(final AppController client, final ItemProvider itemProvider) {
        final ModelEntity entity = getOpeningBalanceEntity(client);
        final ScopeView scopedView = client.resolve(client.getRoot(), entity);
        // When an item provider is given, the opening balance's data is bound under the third
        // child of the root qualifier, combined with index 0.
        if (itemProvider != null) {
            final ScopedSource incomes = scopedView.getDataId(entity.getId());
            final Qualifier base = getRootEntity();
            final Qualifier idx = base.getChildren()[2];
            final Qualifier incomePath = DefaultQualifier.combine(getRootEntity(), idx, 0);
            itemProvider.bindItems(incomePath, incomes);
        }
        final ValueEntity local = (ValueEntity) entity;
        // The record carries the quantity column's name, so buildOpeningRow places it as the
        // quantity cell.
        ValueRecord rec = FormUtil.buildValueRecord(getLocalizedName(TableMovementColumn.colAnzahl), local, scopedView);
        return rec;
    }

    /**
     * Builds the opening row anew on each call. The stock cell holds the fixed opening text, the
     * date cell holds the date given to the constructor, the quantity cell holds the opening
     * balance and the comment cell holds null.
     */
    private ValueGroup buildOpeningRow(final AppController client, final ItemProvider itemProvider) {
        final List<ValueRecord> vals = new ArrayList<ValueRecord>();
        final DefaultValueRecord localField = new DefaultValueRecord();
        localField.setValueId(getLocalizedName(TableMovementColumn.colBestand));
        localField.setValue(FrameworkText.getText("tableMovements.Anfangsbestand")); //$NON-NLS-1$
        localField.setVisible(true);
        vals.add(localField);
        final DefaultValueRecord dateField = new DefaultValueRecord();
        dateField.setValueId(getLocalizedName(TableMovementColumn.colDatum));
        dateField.setValue(date);
        dateField.setVisible(true);
        vals.add(dateField);
        final DefaultValueRecord rec = (DefaultValueRecord) buildOpeningBalanceValue(client, itemProvider);
        // The balance cell is archived and shows 0 when the model has no value. It also gets a
        // minimum of 0 through its NumberValue, which is created if missing.
        rec.setArchived(true);
        if (rec.getValue() == null) {
            rec.setValue(0);
        }
        NumberValue fd = (NumberValue) rec.get(NumericField.class);
        if (null == fd) {
            fd = new NumberValue();
        }
        fd.setMinValue(0d);
        rec.put(NumericField.class, fd);
        vals.add(rec);
        DefaultValueRecord commField = new DefaultValueRecord();
        commField.setValueId(getLocalizedName(TableMovementColumn.colKommentar));
        commField.setValue(null);
        commField.setVisible(true);
        vals.add(commField);
        final TableRow row = new TableRow(vals);
        // The whole row is optional and locked; mapField still writes quantity edits on row 0 to
        // the opening balance entity.
        row.setOptional(true);
        row.setLocked(true);
        return row;
    }

    @Override
    public List<RowBinding> mapItems(final AppController client, final Qualifier path, final int row) {
        final List<RowBinding> bindings = new ArrayList<RowBinding>();
        // Row 0, the opening row, gets no bindings. Row n binds each child column of the path to
        // model element n - 1, so row 1 binds element 0.
        if (row > 0) {
            final ModelEntity entity = client.getSymbol(path.getNamespace());
            final ArrayEntity array = (ArrayEntity) entity;
            final ScopeView globalScoped = client.resolveEntityPath(entity);
            // Rows have offset 1...
            final ScopeView scopeView = globalScoped.forScope((ScopeNode) array.getElementScopes(globalScoped).get(row - 1));
            final ScopeNode scope = scopeView.getScopeId();
            for (final Qualifier child : path.getChildren()) {
                final ValueEntity local = (ValueEntity) array.findEntity(child.getNamespace());
                final RowBinding item = new RowBinding(local, scope);
                bindings.add(item);
            }
        }
        return bindings;
    }

    @Override
    public Qualifier resolveIndex(final Qualifier base, final String name, final int source) {
        // Ignores base and source and always returns name plus _Total in the
        // closingBalanceReadOnly namespace; for example, x becomes x_Total.
        final DefaultQualifier qual = new DefaultQualifier(name + "_Total"); //$NON-NLS-1$
        qual.setNamespace("details/inventory/closingBalanceReadOnly"); //$NON-NLS-1$
        return qual;
    }

    @Override
    public boolean isBound(final Qualifier path) {
        // A cell counts as bound only when its path has a range, the same test mapEntity uses to
        // tell one cell from the whole table.
        return hasRange(path);
    }

    @Override
    public ScopeView mapField(final AppController client, final Qualifier path, final ValueRecord source, final ChangeHandler changeHandler) {
        final Qualifier ndx = path.getParent();
        // Row 0 is the opening row: only its quantity cell writes back, to the opening balance
        // entity, and its other cells return null.
        boolean isOpeningBalance = ndx.getIndex() == 0;
        // handle opening label
        ModelEntity entity = null;
        if (isOpeningBalance) {
            final String idx = ndx.getName();
            if (quantityColumn.equalsIgnoreCase(idx)) {
                entity = getOpeningBalanceEntity(client);
            } else {
                return null;
            }
        } else {
            entity = client.getSymbol(path.getNamespace());
        }
        boolean resetComment = false;
        ValueEntity local;
        ArrayEntity array = null;
        ScopeView globalScoped = client.resolveEntityPath(entity);
        // A plain value entity is written directly; an array entity is written in the scope of one
        // of its elements.
        if (entity instanceof ValueEntity) {
            local = (ValueEntity) entity;
        } else if (entity instanceof ArrayEntity) {
            array = (ArrayEntity) entity;
            final String childName = ndx.getNamespace();
            // Table rows are shifted back by one, so an edit on row 3 goes to element 2.
            final int offset = ndx.getIndex() - 1;
            local = (ValueEntity) array.findEntity(childName);
            final ScopeView scopeView = client.resolve(globalScoped, entity);
            globalScoped = scopeView.forScope((ScopeNode) array.getElementScopes(scopeView).get(offset));
            // Only a quantity edit can reset the comment, and only when its sign changes; the new
            // value is compared with the model value from before the write.
            if (quantityColumn.equalsIgnoreCase(ndx.getName())) {
                final Object oldSign = local.getValue(globalScoped);
                Object newSign = source.getValue();
                resetComment = isSignChange(oldSign, newSign);
            }
        } else {
            logger.warning("Entity of unknown type: " + entity);
            return null;
        }
        // The value is written first; when the sign changed, the comment of the same element is
        // cleared afterwards with UpdateSource.MODEL.
        FormUtil.syncValue(local, source, globalScoped);
        if (resetComment) {
            if (array != null) {
                ((ValueEntity) array.findEntity(TableMovementColumn.colKommentar.getLabel())).updateValue(globalScoped, null, UpdateSource.MODEL);
            } else {
                logger.log(Level.WARNING, "Unexpected.", new Exception("'Reset comments' is an array operation."));
            }
        }
        // Only a write that changed the view notifies the change handler, if one is given, and
        // returns the scope; otherwise the result is null.
        if (FormUtil.hasChanges(globalScoped)) {
            if (null != changeHandler) {
                changeHandler.addItemWithValue(local.getPath(), globalScoped.getScopeId(), source);
            }
            logger.fine("debug. view changed. " + path + "; source: " + source + "; target: " + local.getValue(globalScoped));
            return globalScoped;
        }
        return null;
    }

    /**
     * Two numbers differ in sign when exactly one int value is below 0, and 0 counts as
     * non-negative: 5 to -3 is a change, 0 to 4 is not, and -0.5 truncates to 0. A null old value
     * with a non-null new one is a change; every other mix is not.
     */
    private boolean isSignChange(final Object oldSign, final Object newSign) {
        boolean res = false;
        if (oldSign instanceof Number && newSign instanceof Number) {
            res = ((Number) oldSign).intValue() >= 0 != ((Number) newSign).intValue() >= 0;
        } else if (oldSign == null && newSign != null) {
            res = true;
        }
        return res;
    }

    @Override
    public final int[] transformIndices(int[] indexes) {
        // Turns table row indices into model indices: 0, the opening row, is dropped and each
        // positive index is lowered by one, so {0, 2, 3} gives {1, 2}.
        boolean hasZero = false;
        for (int idx : indexes) {
            if (idx == 0) {
                hasZero = true;
                break;
            }
        }
        int[] copy = new int[indexes.length - (hasZero ? 1 : 0)];
        int c = 0;
        // Translate all indices except 0, by 1
        for (int i = 0; i < indexes.length; i++) {
            int idx = indexes[i];
            if (idx > 0) {
                copy[c++] = idx - 1;
            }
        }
        return copy;
    }

    /** The rows of the whole table as last mapped, opening row first. */
    public TableModel getTableModel() {
        return tableModel;
    }
}
