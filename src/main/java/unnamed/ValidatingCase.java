package unnamed;

import java.util.List;
import java.util.logging.Logger;

/**
 * Кейс, проверяющий набор значений и checker`ов.
 * Если хотя бы один checker не проходит проверку, результатом будет
 * ошибка, а для необязательного кейса - предупреждение.
 */
public class ValidatingCase extends AbstractCase {
    private static final Logger logger = Logger.getLogger(ValidatingCase.class.getName());
    private boolean optional = false;

    /**
     * Конструктор
     */
    public ValidatingCase() {
        this("", "");
    }

    /**
     * Конструктор
     *
     * @param caseName имя
     */
    public ValidatingCase(String caseName) {
        this(caseName, "");
    }

    /**
     * Конструктор
     *
     * @param caseName  имя
     * @param message   сообщение об ошибке
     */
    public ValidatingCase(String caseName, String message) {
        super(caseName, message);
    }

    @Override
    protected CheckResult computeStatus() {
        // Checkers are evaluated only when some value is invalid or none was added; otherwise the
        // case is OK without consulting them.
        return hasInvalidValues() || !hasValues() ? computeCheckerStatus() : CheckResult.OK;
    }

    @Override
    public List<AbstractValue> getValues() {
        // A non-empty wrong-value list takes precedence over the collected values and checker
        // values.
        if (getWrongValueList() != null && !getWrongValueList().isEmpty()) {
            return getWrongValueList();
        }

        List<AbstractValue> result = collectValues();
        for (ValueChecker checker : getCheckers()) {
            AbstractValue value = checker.getValue();
            // A checker's value is listed only when checkValue accepts it.
            if (checkValue(value)) {
                result.add(value);
            }
        }
        return result;
    }

    /**
     * Вычисляет статус по результатам checker`ов
     *
     * @return OK, ошибка или предупреждение
     */
    private CheckResult computeCheckerStatus() {
        CheckResult result = CheckResult.OK;
        // A suspended case always reports OK, whatever its checkers say.
        if (!isSuspended()) {
            for (ValueChecker checker : getCheckers()) {
                if (checker.isValid()) {
                    continue;
                }
                // A required case stops at the first failing checker with ERROR; an optional one
                // keeps looping but can only reach WARNING.
                if (isRequired()) {
                    return CheckResult.ERROR;
                } else if (isOptional()) {
                    result = CheckResult.WARNING;
                }
            }
        }
        return result;
    }

    private boolean isRequired() {
        return !optional;
    }

    private boolean isOptional() {
        return optional;
    }

    public void setOptional(boolean optional) {
        this.optional = optional;
    }
}
