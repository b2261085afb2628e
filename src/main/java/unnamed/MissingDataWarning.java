package unnamed;

import java.util.Locale;

/**
 * The Class MissingDataWarning.
 */
public class MissingDataWarning extends LocalizedWarning
{
    /**
     * Instantiates a new missing data warning.
     *
     * @param key the key
     * @param id  the id
     * @param locale the locale
     * @param args the args
     */
    public MissingDataWarning(String key, String id, Locale locale, Object... args)
    {
        super(key, id, locale, args);
    }

    /**
     * The name appears as the prefix of toString output.
     */
    @Override
    protected String getWarningName()
    {
        return "MissingDataWarning";
    }

}
