/*
 * Passes when the combo value is unused or empty. Otherwise it passes only when UidValidator
 * accepts the display text, with the strict flag handed to the validator.
 */
package unnamed;

import java.util.logging.Logger;

/**
 * Проверка формата номера
 *
 */
public class NumberFormatCase extends AbstractChecker {
    private static final Logger logger = Logger.getLogger(NumberFormatCase.class.getName());
    private boolean strict;
    private ComboValue ahvValue;

    public NumberFormatCase(ComboValue value, boolean strict) {
        super(value);
        ahvValue = value;
        this.strict = strict;
    }

    @Override
    public boolean check() {

        if (!ahvValue.isInUse() || ahvValue.isEmpty()) {
            return true;
        }

        return new UidValidator(ahvValue.getDisplayText(), strict).isValid();
    }
}
