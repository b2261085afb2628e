/*
 * Fires when any watched value fails checkValue. With zeroIgnored set, failing values that read as
 * zero are passed over.
 */
package unnamed;

import java.util.logging.Logger;

/**
 * Срабатывает, если хотя бы одно из контролируемых значений не проходит
 * checkValue (при zeroIgnored нулевые значения не учитываются).
 */
public class AnyNonZeroCase extends ValueTrigger {
    private static final Logger logger = Logger.getLogger(AnyNonZeroCase.class.getName());
    private boolean zeroIgnored = false;


    public AnyNonZeroCase(AbstractValue value) {
        super(value);
    }

    public AnyNonZeroCase(AbstractValue value1, AbstractValue value2, AbstractValue value3) {
        super(value1, value2, value3);
    }

    public AnyNonZeroCase(AbstractValue... valueList) {
        super(valueList);
    }

    @Override
    protected boolean check() {
        for (int i = 0; i < values.length; i++) {
            // A value fires the trigger only if checkValue rejects it and, when zeroIgnored is
            // true, its double reading is non-zero. For example, a failing 0 is skipped but a
            // failing 5 returns true.
            if (!checkValue(values[i]) && (!zeroIgnored || DataTools
                .getDoubleOf(values[i]) != 0)) {
                return true;
            }
        }
        return false;
    }
}
