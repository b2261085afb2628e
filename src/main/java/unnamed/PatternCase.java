package unnamed;

import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Проверка значения по регулярному выражению: значение должно
 * целиком совпадать с паттерном.
 *
 */
public class PatternCase extends AbstractChecker {
    private static final Logger logger = Logger.getLogger(PatternCase.class.getName());
    private Matcher matcher;

    public PatternCase(AbstractValue value, String pattern) {
        super(value);

        matcher = Pattern.compile(pattern).matcher("");
    }

    @Override
    public boolean check() {
        // Values accepted by checkValue pass without matching the pattern.
        if (checkValue(getValue())) {
            return true;
        }

        String value = DataTools.getAsString(getValue());
        matcher.reset(value);

        // Проверяем, что значение целиком совпадает с паттерном
        if (matcher.matches()) {
            return true;
        }

        return false;
    }
}
