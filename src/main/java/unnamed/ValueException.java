package unnamed;

/**
 * Checked failure while building, validating or sending a value (e-filing documents, attachments,
 * tags).
 */
public class ValueException extends AppException
{
    public ValueException(String message)
    {
        super(message);
    }

    public ValueException(Throwable cause)
    {
        super(cause);
    }

    public ValueException(String message, Throwable cause)
    {
        super(message);
        initCause(cause);
    }
}
