/*
 * The read-only view of a table value that a view draws from, with one exception: select, which
 * changes the chosen row. There are per-row states such as allowed, enabled, valid and bound,
 * per-column access flags, titles and names, and grouping. The interface also covers validation
 * against a cache map the caller supplies, the row range given by getStart and getEnd, and access
 * to the schema and groups.
 */
package unnamed;

import java.util.List;
import java.util.Map;

/**
 * What a view reads off a table value: its rows and their states, its columns and the texts
 * and names it shows.
 */
public interface TableViewModel {

    int getMinLength();

    String getText(int index);

    /**
     * This maps a value name to the index that the index-based methods take. isShown is the one
     * method that takes a column id instead.
     */
    int indexOf(String valueName);

    int getMaxLength();

    boolean isAllowed(int rowIndex);

    boolean isEnabledAt(int rowIndex);

    boolean isValidated();

    boolean isWritable(int columnIndex);

    boolean isShown(int columnId);

    int getCount();

    void select(int index);

    boolean isOptional(int girbeVarIndex);

    boolean isValid(int rowIndex);

    boolean isActive(int rowIndex);

    boolean isFlagSet(int rowIndex);

    boolean isFocusable(int rowIndex);

    boolean isBound(int rowIndex);

    boolean isReadable(int columnIndex);

    boolean isExpanded();

    String getDisplayText();

    boolean isRoot();

    boolean validate(int levelOfDetail, Map<String, Boolean> validationCache);

    boolean isFlagR();

    String getTitle();

    boolean isChecked(int columnIndex);

    List<String> getNames();

    boolean isModified();

    boolean isCollapsed();

    boolean isSelectable();

    boolean isPending();

    boolean isReady();

    boolean isClosed();

    int getEnd(int rowIndex);

    int getStart(int rowIndexStart);

    boolean isGrouped();

    ItemListView getSchema();

    ItemGroupView getGroup(int i);
}
