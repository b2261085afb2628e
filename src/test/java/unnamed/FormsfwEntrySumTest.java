/*
 * Checks EntryUnitUpdater, which keeps a DoubleUnit equal to the sum of the Betrag unit over the
 * block's entries and leaves it null while there are none.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * A unit of a repeatable block sums a unit of its entries and follows both new entries and
 * changed amounts.
 */
class FormsfwEntrySumTest {

    /**
     * A block whose entries are InvoiceData, so addRepeatable returns that type.
     */
    static final class Invoices extends BlockContainer {
        Invoices() {
            setEntryClass(InvoiceData.class);
        }
    }

    @Test
    void totalFollowsTheEntriesAndTheirAmounts() {
        Invoices block = new Invoices();
        DoubleUnit total = new DoubleUnit();
        new EntryUnitUpdater(total, block, NumberingMode.INPUT_BASED, "Betrag");
        // There are no entries yet, so the total is null rather than 0.
        assertTrue(total.isNull());

        InvoiceData first = (InvoiceData) block.addRepeatable();
        first.amount.setDouble(100.0);
        assertEquals(100.0, total.getDoubleValue(), 1e-9);

        InvoiceData second = (InvoiceData) block.addRepeatable();
        // The second entry gets row index 1, since rows count from 0.
        assertEquals(1, second.getRowIndex());
        second.amount.setDouble(50.5);
        // 100.0 plus 50.5 gives 150.5, compared with a tolerance of 1e-9 for doubles.
        assertEquals(150.5, total.getDoubleValue(), 1e-9);

        // After reset the total is null again, just as it was before any entry.
        block.reset();
        assertTrue(total.isNull());
    }
}
