package unnamed;

/**
 * Thrown to indicate that validation of managed object state has failed.
 *
 */
public class ValidationException extends AppException
{

    /**
     * Creates a new instance.
     * @param message the message.
     */
    public ValidationException(final String message)
    {
        super(message);
    }
}
