package unnamed;

import java.util.Locale;

/**
 * The Class CalculationWarning.
 */
public class CalculationWarning extends LocalizedWarning
{
    /**
     * Instantiates a new calculation warning.
     *
     * @param key the key
     * @param id  the id
     * @param locale the locale
     * @param args the args
     */
    public CalculationWarning(String key, String id, Locale locale, Object... args)
    {
        super(key, id, locale, args);
    }

    /**
     * The name appears as the prefix of toString output.
     */
    @Override
    protected String getWarningName()
    {
        return "CalculationWarning";
    }
}
