/*
 * Holds invoice entries plus units for their effective total, the resulting deduction and its
 * debug text.
 */
package unnamed;

import java.util.logging.Logger;

public final class ExpenseForm extends BlockContainer {

    private final static Logger logger = Logger.getLogger(ExpenseForm.class.getName());

    public final DoubleUnit totalExpense = addDoubleUnit("KostenEffektivTotal");

    public final DoubleUnit deduction = addDoubleUnit("Abzug_K");
    public final StringUnit debugDeduction = addStringUnit("AbzugDebug_K");


    public ExpenseForm() {
         setEntryClass(InvoiceData.class);
    }

    public DetailRecord getFormData() {
        return (DetailRecord)super.getParentBlock();
    }

    /**
     * The temporary entry only supplies the amount unit's name for summing the totals.
     */
    @Override
    protected void initialize() {
        
            InvoiceData child = new InvoiceData();

            // Sums each entry's amount into totalExpense, clearing it when no amount is filled.
            new EntryUnitUpdater(totalExpense, this, NumberingMode.INPUT_BASED, child.amount.getUnitName());
            // Created after the summing updater, so its first run reads an already computed
            // totalExpense.
            new AllowanceUpdater(this);
    }

    @Override
    public FormBlock getParentBlock() {
        return getFormData();
    }

}
