/*
 * A checker over a fixed list of values. The varargs constructor defaults strict to true, and the
 * result of isValid depends on the inherited checkValue applied to each value.
 */
package unnamed;

import java.util.logging.Logger;

public class RequiredFieldsRule extends AbstractChecker {

    private static final Logger logger = Logger.getLogger(RequiredFieldsRule.class.getName());

    public RequiredFieldsRule(AbstractValue... values) {
        this(true, values);
    }

    public RequiredFieldsRule(boolean strict, AbstractValue... values) {
        super(values);
        setStrict(strict);
    }

    @Override
    public boolean isValid() {
        return hasMissingField();
    }

    /**
     * Returns true as soon as the first value fails checkValue, without checking the rest. It
     * returns false when all values pass, including when the list is empty.
     */
    private boolean hasMissingField() {
        for (int i = 0; i < values.length; i++) {
            if (!checkValue(values[i])) {
                return true;
            }
        }
        return false;
    }

}
