package unnamed;

import java.util.logging.Logger;

/**
 * Проверка группы булевых значений: выполнена, если хотя бы одно
 * значение истинно или не используется.
 *
 */
public class BooleanGroupCase extends AbstractChecker {
    private static final Logger logger = Logger.getLogger(BooleanGroupCase.class.getName());

    public BooleanGroupCase(BooleanValue... values) {
        super(values);
    }

    @Override
    public boolean check() {
        for (int i = 0; i < values.length; i++) {
            // Passes as soon as one value is true or not in use; an empty group fails.
            if (DataTools.getAsBoolean(values[i]) || !values[i].isInUse()) {
                return true;
            }
        }
        return false;
    }
}
