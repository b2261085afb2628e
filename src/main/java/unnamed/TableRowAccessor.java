/*
 * Walks a Table row by row, keeping for the current index the Holding that the
 * KurslisteRecalculator returns and the row's name. commit either stores that holding for the mode
 * parsed from the table title or, when the security's isDa disagrees with that mode, unassigns it
 * and removes the row. After a removal, next() stays on the same index because the following row
 * has moved up.
 */
package unnamed;

import java.util.logging.Logger;

/**
 * Steps through the rows of a {@link Table} and their holdings.
 */
public class TableRowAccessor implements JobExpenseRule {
    private static final Logger LOG = Logger.getLogger(TableRowAccessor.class.getName());
    private KurslisteRecalculator store;
    private Table items;
    private Holding current;
    private int index;
    private String name;
    private boolean skipped;

    public TableRowAccessor(final KurslisteRecalculator store, final Table items, final int startIndex) {
        this.store = store;
        this.items = items;
        // The start index must name an existing row, since moveTo reads its name.
        moveTo(startIndex);
    }

    private void moveTo(final int startIndex) {
        current = store.getRowBestand(items, startIndex);
        this.index = startIndex;
        // The name is kept so commit can check that the row at index is still the same one before
        // removing it.
        name = items.getRow(startIndex).getName();
        skipped = false;
    }

    @Override
    public boolean next() {
        if (hasNext()) {
            // After commit removes a row, the next row has moved into index, so the position stays.
            moveTo(skipped ? index : index + 1);
            return true;
        }
        return false;
    }

    @Override
    public boolean hasNext() {
        // After a removal the row now at index is unvisited, so index itself must be in range;
        // otherwise a row at index + 1 must exist.
        if (skipped) {
            return index < items.getMaxLength();
        }
        return index < items.getMaxLength() - 1;
    }

    @Override
    public boolean hasPrevious() {
        return (index > 0);
    }

    @Override
    public boolean addNew() {
        return items.addRow() != null;
    }

    @Override
    public void commit() {
        if ((current.getSecurity() != null)
                && (current.getSecurity().isDa() != KurslisteMode2.parse(items.getTitle()).isDa())) {
            store.setRowBestandAuto(current, null);
            if (items.getRow(index).getName().equalsIgnoreCase(name)) {
                items.removeRow(index);
                skipped = true;
                name = "";
                // current stays null until next() moves on.
                current = null;
            }
        } else {
            store.setRowBestandForMode(current, KurslisteMode2.parse(items.getTitle()), Integer.valueOf(index));
        }
    }

    @Override
    public Holding getRule() {
        return current;
    }

    @Override
    public int getIndex() {
        return index;
    }
}
