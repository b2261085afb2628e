/*
 * Warns when an ignored field still holds a usable value: the status is WARNING if the first added
 * value is usable, otherwise OK. The label joins a shared resource text with the owner's full
 * name, and adds the value name in dev mode. The index is the owner's page index plus one; for
 * example, 0 becomes 1, while -1 stays -1.
 */
package unnamed;

import java.util.logging.Logger;

/**
 * Проверка игнорируемого поля: предупреждение, если его значение используется
 */
public final class IgnoredFieldCase extends AbstractCase {
    private static final Logger logger = Logger.getLogger(IgnoredFieldCase.class.getName());
    /**
     * Loaded once, when the class is initialised, and shared by all instances.
     */
    private static String ignoredFieldText = Messages.getText("Framework", "TaxChecker.IgnoredField.text");
    private FormItem owner;

    public IgnoredFieldCase(FormItem owner, AbstractValue value) {
        this.owner = owner;
        addValue(value);
    }

    public AbstractValue getFirstValue() {
        return getAddedValues().get(0);
    }

    @Override
    protected CheckResult computeStatus() {
        return getFirstValue().isUsable() ? CheckResult.WARNING : CheckResult.OK;
    }

    @Override
    public String getLabel() {
        StringBuffer result = new StringBuffer();

        result.append(ignoredFieldText);
        result.append(" (");
        result.append(owner.getFullName());
        result.append(")");

        if (AppConfig.getInstance().isDevMode()) {
            result.append(" Value: " + getFirstValue().getName());
        }

        return result.toString();
    }


    @Override
    public int getIndex() {
        int result = owner.getPageNumberIndex();
        if (result != -1) {
            result++;
        }
        return result;
    }
}
