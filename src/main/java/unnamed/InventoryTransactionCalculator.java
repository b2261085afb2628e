package unnamed;

import java.math.BigDecimal;
import java.util.Date;

/**
 * This processor calculates related transaction/inventory fields.
 * 
 * The definition of inventory and transaction data are partially interchangeable
 * and this processor is responsible for making sure that inactive fields are
 * cleared and active data is recalculated when fields change.
 */
public class InventoryTransactionCalculator extends AbstractProcessor {
    private final static java.util.logging.Logger logger = java.util.logging.Logger.getLogger(
            InventoryTransactionCalculator.class.getName());

    @Override
    protected void doProcess(ProcessingContext context, ScopeView scope, Changed change) {

        if (context == null) {
            return;
        }

        // Ignore change sets flagged as active
        if (change instanceof ChangeSet && ((ChangeSet) change).isSet(ChangeFlag.ACTIVE)) {
            return;
        }

        boolean selectedInventoryMode = Boolean.TRUE.equals(
                getBoolean(scope, TransactionField.InventoryBasedCalculation));
        ParameterDescriptor cause = context.getRootBinding().getParameter();

        // List changes are only handled for the "transactions" array.
        if (change != null && change instanceof ListChange && cause != TransactionField.Transactions) {
            return;
        }

        // When the inventory mode changes, copy the closing balance to the field used by the new mode.
        if (cause == TransactionField.InventoryBasedCalculation) {
            if (selectedInventoryMode) {
                setValue(scope, TransactionField.ClosingBalanceChecksum,
                        getDecimal(scope, TransactionField.FaceValueQuantity));
            } else {
                setValue(scope, TransactionField.FaceValueQuantity,
                        getDecimal(scope, TransactionField.ClosingBalanceChecksum));
            }
        }

        // In inventory mode, only the copy above runs; the transactions are not kept in sync.
        if (!selectedInventoryMode) {
            BigDecimal openingBalance = getDecimal(scope, TransactionField.OpeningBalance);
            BigDecimal closingBalance = getDecimal(scope, TransactionField.FaceValueQuantity);
            Date addition = getDate(scope, TransactionField.Addition);
            Date divestiture = getDate(scope, TransactionField.Divestiture);
            RepeatableField transactions = getRepeatable(TransactionField.Transactions);
            if (cause == TransactionField.OpeningBalance || cause == TransactionField.FaceValueQuantity) {
                // For changes in the actual data values, just recalculate transactions & inactive fields.
                if (addition != null || divestiture != null) {
                    ensureSingleTransactionRow(transactions, scope);
                    ScopeView rowScope = transactions.getElementScope(scope, 0);
                    // The row amount is closing minus opening, for example 100 - 40 = 60.
                    transactions.setValue(rowScope, TransactionField.TransactionsAmount,
                            DecimalMath.subtract(closingBalance, openingBalance), UpdateSource.MODEL);
                    // Null balances count as zero. A rise clears the divestiture, a fall clears
                    // the addition, and equal balances clear both.
                    int compare = DecimalMath.compareNullable(openingBalance != null ? openingBalance : BigDecimal.ZERO,
                            closingBalance != null ? closingBalance : BigDecimal.ZERO);
                    if (compare <= 0) {
                        setValue(scope, TransactionField.Divestiture, null);
                    }
                    if (compare >= 0) {
                        setValue(scope, TransactionField.Addition, null);
                    }
                }
            } else if (cause == TransactionField.Addition) {
                // Keep the first transaction entry in sync with the addition date
                ensureSingleTransactionRow(transactions, scope);
                ScopeView rowScope = transactions.getElementScope(scope, 0);
                transactions.setValue(rowScope, TransactionField.TransactionsDate, addition, UpdateSource.MODEL);
                // Clearing the date also clears the row amount.
                transactions.setValue(rowScope, TransactionField.TransactionsAmount,
                        addition == null ? null : DecimalMath.subtract(closingBalance, openingBalance),
                        UpdateSource.MODEL);
            } else if (cause == TransactionField.Divestiture) {
                // Keep the first transaction entry in sync with the divestiture date
                ensureSingleTransactionRow(transactions, scope);
                ScopeView rowScope = transactions.getElementScope(scope, 0);
                transactions.setValue(rowScope, TransactionField.TransactionsDate, divestiture, UpdateSource.MODEL);
                transactions.setValue(rowScope, TransactionField.TransactionsAmount,
                        divestiture == null ? null : DecimalMath.subtract(closingBalance, openingBalance),
                        UpdateSource.MODEL);
            } else if (cause == TransactionField.TransactionsDate) {
                // Transaction entry changes, populate downstream fields if it's the first one
                if (transactions.indexOf(scope, context.getElement().getParent()) == 0) {
                    ScopeView rowScope = transactions.getElementScope(scope, 0);
                    Date date = (Date) transactions.getValue(rowScope, TransactionField.TransactionsDate);
                    // A negative amount writes the date to the divestiture. A null or non-negative
                    // amount writes it to the addition.
                    if (DecimalMath.compareNullable(
                            DecimalMath.coalesce((BigDecimal) transactions.getValue(rowScope,
                                    TransactionField.TransactionsAmount), BigDecimal.ZERO),
                            BigDecimal.ZERO) < 0) {
                        setValue(scope, TransactionField.Divestiture, date);
                    } else {
                        setValue(scope, TransactionField.Addition, date);
                    }
                }
            } else if (cause == TransactionField.TransactionsAmount) {
                // If the first transaction gets an amount, default the opening balance to zero
                if (transactions.indexOf(scope, context.getElement().getParent()) == 0) {
                    ScopeView rowScope = transactions.getElementScope(scope, 0);
                    // The opening balance is defaulted to zero only when it is still null, so an
                    // existing value is kept.
                    if ((BigDecimal) transactions.getValue(rowScope, TransactionField.TransactionsAmount) != null
                            && openingBalance == null) {
                        setValue(scope, TransactionField.OpeningBalance, BigDecimal.ZERO);
                    }
                }
            }
        }
    }

    /**
     * Adds an empty first row when the list is empty. It never removes rows, so more than one can
     * remain.
     */
    private void ensureSingleTransactionRow(RepeatableField transactions, ScopeView scope) {
        if (transactions.size(scope) < 1) {
            transactions.insertNewElement(scope, 0, UpdateSource.MODEL);
        }
    }

    @Override
    protected ParameterDescriptor parameterFor(String parameterName) throws IllegalArgumentException {
        return TransactionField.fromValue(parameterName);
    }
}
