package unnamed;

/**
 * Checked failure for configuration problems.
 */
public class ConfigurationException extends AppException
{

    /**
     * Creates a new instance.
     * @param message the message.
     */
    public ConfigurationException(final String message)
    {
        super(message);
    }
}
