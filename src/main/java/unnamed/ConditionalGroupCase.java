/*
 * Checks a group of values on condition. If none of them is applicable, the case passes.
 * Otherwise, with requireAll set, it passes only when every value passes checkValue; without it,
 * it passes only when at least one value fails.
 */
package unnamed;

import java.util.logging.Logger;

/**
 * Условная проверка поля.
 */
public class ConditionalGroupCase extends AbstractChecker {
    private static final Logger logger = Logger.getLogger(ConditionalGroupCase.class.getName());
    private boolean requireAll;

    public ConditionalGroupCase(AbstractValue value, boolean requireAll, boolean strict) {
        this(new AbstractValue[] {value}, requireAll, strict);
    }

    public ConditionalGroupCase(AbstractValue value, boolean requireAll) {
        this(new AbstractValue[] {value}, requireAll, true);
    }

    public ConditionalGroupCase(AbstractValue[] values, boolean requireAll) {
        this(values, requireAll, true);
    }

    public ConditionalGroupCase(AbstractValue[] values, boolean requireAll, boolean strict) {
        super(values);
        this.requireAll = requireAll;
        // The strict flag goes to the base class through setStrict; the constructors without it
        // default to true.
        setStrict(strict);
    }

    @Override
    public boolean check() {
        boolean shouldCheck = false;
        for (int i = 0; i < values.length; i++) {
            if (isApplicable(values[i])) {
                shouldCheck = true;
                break;
            }
        }
        // With no applicable value there is nothing to check, so the case is satisfied.
        if (!shouldCheck) {
            return true;
        }

        return requireAll ? allMatch() : !allMatch();
    }

    /**
     * Stops at the first value rejected by checkValue. An empty array yields true, but check has
     * already returned by then because shouldCheck stays false.
     */
    private boolean allMatch() {
        for (int i = 0; i < values.length; i++) {
            if (!checkValue(values[i])) {
                return false;
            }
        }
        return true;
    }
}
