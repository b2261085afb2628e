/*
 * Case for a group of radio buttons. It accepts only BooleanValue members and refuses checkers,
 * logging a warning for anything else. If no member is applicable, the status is OK; otherwise it
 * is OK only when hasInvalidValues is true, and ERROR if not. getValues returns only what
 * collectValidValues gives.
 */
package unnamed;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Кейс для группы радио кнопок
 *
 */
public class RadioGroupCase extends AbstractCase {
    private static final Logger logger = Logger.getLogger(RadioGroupCase.class.getName());

    /**
     * Конструктор
     *
     * @param caseName имя
     */
    public RadioGroupCase(String caseName) {
        this(caseName, "");
    }

    public RadioGroupCase(String caseName, String message) {
        super(caseName, message);
    }

    @Override
    protected CheckResult computeStatus() {
        boolean caseIsApplicable = false;
        for (AbstractValue value : getAddedValues()) {
            if (isApplicable(value)) {
                caseIsApplicable = true;
                break;
            }
        }
        if (!caseIsApplicable) {
            return CheckResult.OK;
        }

        if (hasInvalidValues()) {
            return CheckResult.OK;
        }
        return CheckResult.ERROR;
    }

    @Override
    public final void addChecker(ValueChecker checker) {

        // Final, so subclasses cannot add checkers either; the checker is dropped.
        logger.log(Level.WARNING, "RadioGroupCase does not allow using checkers");
    }

    @Override
    public final void addValue(AbstractValue value) {
        // Any other type is dropped with a warning, not an exception.
        if (value instanceof BooleanValue) {
            super.addValue(value);
        } else {
            logger.log(Level.WARNING, "RadioGroupCase.addValue(). Only instances of BooleanValue are accepted");
        }
    }

    /**
     * Getting only valid values in case of radio buttons
     *
     * @return values from the case
     */
    @Override
    public List<AbstractValue> getValues() {
        return collectValidValues();
    }

}
