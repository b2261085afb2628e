package unnamed;

/**
 * A value that does not have the expected form, e.g. a malformed server address.
 */
public class ValueFormatException extends ValueException
{
    public ValueFormatException(String message)
    {
        super(message);
    }
}
