package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * What the view controllers do with the domain model: the value records a form shows for a
 * value entity or an array entity (a table), and the changes a form makes to them (values, rows).
 * Changes come from the user unless said otherwise.
 */
public final class FormUtil {

    private FormUtil() {
    }

    /** A change took effect where its scope is still active (a removed row's scope is not). */
    static boolean isSuccessful(ScopeView scope) {
        return scope != null && scope.isActive();
    }

    /**
     * The record of a value entity in a scope: its value, whether it shows (isVisible, and marked
     * required alike) and whether it is read-only (isReadOnly: calculated and not typed over).
     */
    static ValueRecord createScalarValue(Qualifier qualifier, ValueEntity entity, ScopeView scope) {
        DefaultValueRecord record = new DefaultValueRecord();
        record.setValueId(entity.getPath());
        record.setIndex(qualifier.getIndex());
        record.setValue(entity.getValue(scope));
        record.setEnabled(entity.isEnabled(scope));
        record.setRequired(entity.isActive(scope));
        record.setVisible(entity.isActive(scope));
        record.setReadOnly(entity.isCalculated(scope) && !entity.isOverridden(scope));
        return record;
    }

    /** The record of an array entity in a scope; its value is the number of rows. */
    static ValueRecord createGroupValue(Qualifier qualifier, ArrayEntity group, ScopeView scope) {
        DefaultValueRecord record = new DefaultValueRecord();
        record.setValueId(group.getPath());
        record.setIndex(qualifier.getIndex());
        record.setValue(Integer.valueOf(group.getElementScopes(scope).size()));
        record.setEnabled(group.isEnabled(scope));
        record.setRequired(group.isActive(scope));
        return record;
    }

    /**
     * The table of an array entity: one row per element scope, one column per child of the
     * qualifier (the columns the form shows), each cell the record of that column's value entity
     * in the row.
     */
    static ExtendedValueRecord createGroupWithItems(Qualifier qualifier, ArrayEntity group, ScopeView scope,
            ItemSchema schema, ItemProvider provider, boolean enabled) {
        PortfolioTable table = new PortfolioTable();
        table.setValueId(group.getPath());
        table.setIndex(qualifier.getIndex());
        table.setEnabled(enabled && group.isEnabled(scope));
        table.setRequired(group.isActive(scope));
        table.setColumnSet(schema);

        List<String> names = new ArrayList<String>();
        for (Qualifier column : qualifier.getChildren()) {
            names.add(column.getNamespace());
        }
        List<ValueGroup> rows = new ArrayList<ValueGroup>();
        for (ScopeNode element : group.getElementScopes(scope)) {
            ScopeView rowScope = scope.forScope(element);
            List<ValueRecord> cells = new ArrayList<ValueRecord>();
            for (Qualifier column : qualifier.getChildren()) {
                ModelEntity entity = group.findEntity(column.getNamespace());
                DefaultValueRecord cell = entity instanceof ValueEntity
                        ? (DefaultValueRecord) createScalarValue(column, (ValueEntity) entity, rowScope)
                        : new DefaultValueRecord();
                // the row's cells are found by their column's name (TableRow.getValueByName)
                cell.setValueId(column.getName());
                // a change of the cell's value is reported under the table's name (BasePresenter.matchesEvent)
                if (provider != null && entity instanceof ValueEntity) {
                    provider.bindItems(new DefaultQualifier(table.getValueId(), qualifier.getIndex()), rowScope.getDataId(entity.getId()));
                }
                cells.add(cell);
            }
            rows.add(new TableRow(cells));
        }
        table.setColumnNames(names);
        table.setRows(rows);
        return table;
    }

    static void applyScalar(ValueEntity entity, ValueRecord value, ScopeView scope) {
        entity.updateValue(scope, value == null ? null : value.getValue(), UpdateSource.USER);
    }

    static void clearScalar(ValueEntity entity, ScopeView scope) {
        entity.updateValue(scope, null, UpdateSource.USER);
    }

    /**
     * Adds rows at the end until the table has at least the given number; fromModel marks the
     * change as the program's (a filler's) rather than the user's.
     */
    static void ensureRowCount(ArrayEntity group, ScopeView scope, int count, boolean fromModel) {
        UpdateSource source = fromModel ? UpdateSource.MODEL : UpdateSource.USER;
        int rows = group.getElementScopes(scope).size();
        while (rows < count) {
            group.insertNewElementScope(scope, rows++, source);
        }
    }

    static void addRow(ArrayEntity group, ScopeView scope) {
        group.insertNewElementScope(scope, group.getElementScopes(scope).size(), UpdateSource.USER);
    }

    /** Inserts a new row at each index, lowest first, so each index holds once all are in. */
    static void insertRows(ArrayEntity group, ScopeView scope, int[] indices) {
        int[] sorted = indices.clone();
        Arrays.sort(sorted);
        for (int index : sorted) {
            group.insertNewElementScope(scope, index, UpdateSource.USER);
        }
    }

    /** Removes the rows at the indices, highest first, so the lower ones keep their place. */
    static void removeRows(ArrayEntity group, ScopeView scope, int[] indices) {
        int[] sorted = indices.clone();
        Arrays.sort(sorted);
        for (int i = sorted.length - 1; i >= 0; i--) {
            group.removeElementScope(scope, sorted[i], UpdateSource.USER);
        }
    }

    /**
     * Writes the values of a row into the row's element scope, column by column (the children of
     * the qualifier), and returns the cells written.
     */
    static List<RowBinding> createRowBindings(Qualifier qualifier, ArrayEntity group, ScopeView scope,
            ScopeNode elementScope, ValueGroup values) {
        List<RowBinding> bindings = new ArrayList<RowBinding>();
        ScopeView rowScope = scope.forScope(elementScope);
        for (Qualifier column : qualifier.getChildren()) {
            ModelEntity entity = group.findEntity(column.getNamespace());
            if (!(entity instanceof ValueEntity)) {
                continue;
            }
            ValueRecord value = values.getValueByName(column.getName());
            applyScalar((ValueEntity) entity, value, rowScope);
            bindings.add(new RowBinding((ValueEntity) entity, elementScope));
        }
        return bindings;
    }

    /** The choices a value entity offers in a scope (its choice rule's list), or null. */
    static ValueList findValueList(ValueEntity entity, ScopeView scope) {
        Evaluable constraints = entity.getConstraints();
        return constraints instanceof ChoiceRule ? ((ChoiceRule) constraints).getChoices(scope) : null;
    }

    /*
     * The same operations under the names other view controllers call them by.
     */

    static boolean isValid(ScopeView scope) {
        return isSuccessful(scope);
    }

    static boolean hasChanges(ScopeView scope) {
        return isSuccessful(scope);
    }

    static ValueRecord createRecord(Qualifier qualifier, ValueEntity entity, ScopeView scope) {
        return createScalarValue(qualifier, entity, scope);
    }

    /** The record of a value entity shown under a column name rather than a qualifier. */
    static ValueRecord buildValueRecord(String name, ValueEntity entity, ScopeView scope) {
        DefaultValueRecord record = (DefaultValueRecord) createScalarValue(new DefaultQualifier(name), entity, scope);
        record.setValueId(name);
        return record;
    }

    static ValueRecord createValueRecord(Qualifier qualifier, ArrayEntity group, ScopeView scope) {
        return createGroupValue(qualifier, group, scope);
    }

    static ValueRecord findValueRecord(Qualifier qualifier, ArrayEntity group, ScopeView scope) {
        return createGroupValue(qualifier, group, scope);
    }

    static ExtendedValueRecord createExtendedRecord(Qualifier qualifier, ArrayEntity group, ScopeView scope,
            ItemSchema schema, ItemProvider provider, boolean enabled) {
        return createGroupWithItems(qualifier, group, scope, schema, provider, enabled);
    }

    static List<RowBinding> buildBindings(Qualifier qualifier, ArrayEntity group, ScopeView scope,
            ScopeNode elementScope, ValueGroup values) {
        return createRowBindings(qualifier, group, scope, elementScope, values);
    }

    static void syncValue(ValueEntity entity, ValueRecord value, ScopeView scope) {
        applyScalar(entity, value, scope);
    }

    static void bindValue(ScopeView scope, ValueEntity entity, Object value) {
        entity.updateValue(scope, value, UpdateSource.USER);
    }

    /** Inserts a new row at the index (see ensureRowCount for fromModel); true where that took effect. */
    static boolean insertElement(ContainerEntity container, ScopeView scope, int index, boolean fromModel) {
        ((ArrayEntity) container).insertNewElementScope(scope, index, fromModel ? UpdateSource.MODEL : UpdateSource.USER);
        return isSuccessful(scope);
    }

    static void removeElements(ContainerEntity container, ScopeView scope, int[] indices) {
        removeRows((ArrayEntity) container, scope, indices);
    }
}
