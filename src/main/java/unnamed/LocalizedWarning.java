package unnamed;

import com.beltavia.tax.components.interfaces.Warning;
import com.beltavia.tax.components.interfaces.WarningsCollection;

import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Warning class with localized messages. The text is taken from the warnings
 * resource bundle and specified by a message key.
 */
public abstract class LocalizedWarning extends Warning
{
    private static final Logger LOGGER = Logger.getLogger(LocalizedWarning.class.getName());
    private final Object[] arguments;
    private final MessageBundle bundle;

    /**
     * Instantiates a new localized warning.
     *
     * @param key    Resource key for the warning message.
     * @param source ID of the item where the warning occurred. For this object one
     *               can later decide what to do with the warning, for example,
     *               show the warning to the user.
     * @param objects the objects
     */
    public LocalizedWarning(String key, String source, Locale locale, Object... objects)
    {
        super(key, source);
        this.arguments = objects;
        // Each warning loads the "warnings" bundle for its own locale.
        this.bundle = new MessageBundle(null, "warnings", locale);
    }

    /**
     * Gets the bundle.
     *
     * @return the bundle
     */
    protected MessageBundle getBundle()
    {
        return bundle;
    }

    /**
     * Returns a warning text, that can be used to inform the user about the
     * problem.
     *
     * @return the warning text
     */
    public String getWarningText()
    {
        try
        {
            // Formats by getId(), the message key passed to the superclass, with the constructor's
            // arguments.
            return getBundle().format(getId(), arguments);
        }
        catch (Exception e)
        {
            // On any failure a fallback text naming the key is returned instead of throwing.
            LOGGER.log(Level.WARNING, "Unexpected. ", e);
            return ("Can't find resource, key " + getId());
        }
    }

    /**
     * Returns a warning action, that can be used to inform the user about the
     * necessary action if there is an problem.
     *
     * @return the warning text
     */
    public String getStandardAction()
    {
        String key = getId() + ".action";
        // The key is getId() plus ".action", and the bundle is expected to return the key itself
        // when the entry is missing.
        String result = getBundle().format(key, arguments);
        if (key.equals(result))
        {
            // A missing action entry gives an empty string, never the raw key.
            result = ("");
        }
        return result;
    }

    /**
     * Gets the warning name.
     *
     * @return the warning name
     */
    protected abstract String getWarningName();

    /**
     * To string.
     *
     * @return the string
     */
    @Override
    public String toString()
    {
        // Calls getWarningText, so a missing resource shows the fallback text here too.
        return getWarningName() + ": " + getSource() + " - " + getWarningText(); //$NON-NLS-1$ //$NON-NLS-2$
    }

    /**
     * Adds a warning instance to the warning collection.
     *
     * @param tw The specified instance of the <code>WarningsCollection</code> interface.
     */
    public void addTo(WarningsCollection tw)
    {
        // A null collection is ignored silently.
        if (tw != null)
        {
            tw.add(this);
        }
    }
}
