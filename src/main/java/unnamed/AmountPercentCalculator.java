/*
 * Writes each row's percentage share of the summed amounts of a repeatable list into that row's
 * percent field. Values are first written silently; only if some row changed is activeState set
 * true while the changed percent bindings are refreshed, and it is reset to false in a finally
 * block.
 */
package unnamed;

import java.math.BigDecimal;

public class AmountPercentCalculator extends AbstractProcessor {
    private final static java.util.logging.Logger logger = java.util.logging.Logger.getLogger(
            AmountPercentCalculator.class.getName());

    @Override
    protected void doProcess(ProcessingContext context, ScopeView scope, Changed change) {
        RepeatableField array = getRepeatable(AmountPercentParameter.array);
        int count = array.size(scope);
        // Stays null until a non-negative amount is added, so a list without such amounts leaves
        // every result null.
        BigDecimal total = null;
        BigDecimal[] values = new BigDecimal[count];
        BigDecimal[] results = new BigDecimal[count];
        for (int i = 0; i < count; i++) {
            ScopeView rowScope = array.getElementScope(scope, i);
            BigDecimal amount = (BigDecimal) array.getValueBinding(AmountPercentParameter.amount).getValue(rowScope, "exact");
            if (amount != null) {
                // Negative amounts count as zero and are left out of the total; a null amount
                // leaves values[i] null.
                if (DecimalUtils.compareNullable(amount, BigDecimal.ZERO) < 0) {
                    values[i] = BigDecimal.ZERO;
                } else {
                    values[i] = amount;
                    total = DecimalUtils.add(total, amount);
                }
            }
        }
        if (total != null) {
            boolean zero = DecimalUtils.compareNullable(total, BigDecimal.ZERO) == 0;
            for (int i = 0; i < count; i++) {
                // When all amounts are zero, the first row gets 100 and the other non-empty rows
                // get 0.
                if (zero) {
                    results[i] = i == 0 ? DecimalUtils.HUNDRED : (values[i] == null ? null : BigDecimal.ZERO);
                } else {
                    // E.g. amounts 20, -5 and 60 give values 20, 0 and 60 with total 80, so the
                    // percents are 25, 0 and 75.
                    results[i] = DecimalUtils.divide(DecimalUtils.multiply(values[i], DecimalUtils.HUNDRED), total);
                }
            }
        }

        boolean active = false;
        boolean[] changed = new boolean[count];
        for (int i = 0; i < count; i++) {
            // setValue reports whether the stored value changed; these flags limit the later
            // refresh to those rows.
            changed[i] = array.setValue(array.getElementScope(scope, i), AmountPercentParameter.percent,
                    results[i], UpdateSource.SILENT);
            if (changed[i]) {
                active = true;
            }
        }
        if (active) {
            setValue(scope, AmountPercentParameter.activeState, Boolean.TRUE);
            try {
                for (int i = 0; i < count; i++) {
                    if (changed[i]) {
                        ScopeView rowScope = array.getElementScope(scope, i);
                        array.getValueBinding(AmountPercentParameter.percent).refresh(rowScope);
                    }
                }
            } finally {
                setValue(scope, AmountPercentParameter.activeState, Boolean.FALSE);
            }
        }
    }

    @Override
    protected ParameterDescriptor parameterFor(String parameterName) throws IllegalArgumentException {
        return AmountPercentParameter.fromValue(parameterName);
    }
}
