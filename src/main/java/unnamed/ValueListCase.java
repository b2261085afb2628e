/*
 * Case over a list of values and checkers that reports ERROR when their results disagree. Each
 * added value, and the value of each added checker, is also kept in a local list that getValues
 * and getPrimaryValue read. computeStatus sets one flag for a value rejected by checkValue or a
 * checker that passes. It sets a second flag for an accepted value that acceptsValue refuses or a
 * checker that fails. ERROR needs both flags.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * Кейс для списка значений и checker`ов: ошибка, если результаты
 * их проверок расходятся.
 *
 */
public class ValueListCase extends AbstractCase {
    private static final Logger logger = Logger.getLogger(ValueListCase.class.getName());
    private List values = new ArrayList();

    public ValueListCase() {
        this("", true);
    }

    public ValueListCase(String message) {
        this(message, true);
    }

    public ValueListCase(String caseId, boolean isStrict) {
        super(caseId, "");
        setStrict(isStrict);
    }

    @Override
    public void addValue(AbstractValue value) {
        super.addValue(value);
        values.add(value);
    }

    @Override
    public void addChecker(ValueChecker value) {
        super.addChecker(value);
        values.add(value.getValue());
    }

    @Override
    @SuppressWarnings("unchecked")
    protected CheckResult computeStatus() {
        boolean aicProblem = false;
        boolean aisProblem = false;

        for (Iterator iterator = valuesIterator(); iterator.hasNext();) {
            AbstractValue value = (AbstractValue) iterator.next();
            if (!checkValue(value)) {
                aicProblem = true;
                continue;
            }

            // acceptsValue returns false here, so each value that passes checkValue sets the
            // second flag unless a subclass overrides it. For example, one rejected value and one
            // accepted value already give ERROR.
            if (!acceptsValue(value)) {
                aisProblem = true;
            }
        }

        for (Iterator iterator = checkersIterator(); iterator.hasNext();) {
            ValueChecker vsb = (ValueChecker) iterator.next();
            if (!vsb.isValid()) {
                aisProblem = true;
            } else {
                aicProblem = true;
            }
        }
        if (aicProblem && aisProblem) {
            return CheckResult.ERROR;
        }

        return CheckResult.OK;
    }

    protected boolean acceptsValue(AbstractValue value) {
        return false;
    }

    @Override
    public List<AbstractValue> getValues() {
        List<AbstractValue> result = new ArrayList<AbstractValue>();

        for (Iterator iterator = values.iterator(); iterator.hasNext();) {
            AbstractValue nextValue = (AbstractValue) iterator.next();
            if (checkValue(nextValue)) {
                result.add(nextValue);

            }
        }

        return result;

    }

    @Override
    public AbstractValue getPrimaryValue() {
        // The base case's primary value takes precedence. Otherwise the result is the first listed
        // value that passes checkValue, or null if none does.
        if (super.getPrimaryValue() != null) {
            return super.getPrimaryValue();
        }

        for (Iterator iterator = values.iterator(); iterator.hasNext();) {
            AbstractValue nextValue = (AbstractValue) iterator.next();
            if (checkValue(nextValue)) {
                return nextValue;

            }
        }

        return null;
    }

}
