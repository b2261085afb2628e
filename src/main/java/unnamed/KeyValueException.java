package unnamed;

/**
 * The Class KeyValueException.
 */
public final class KeyValueException extends RuntimeException
{
    /**
     * Instantiates a new key value exception.
     *
     * @param msg the msg
     * @param key the key
     * @param val the val
     */
    public KeyValueException(String msg, String key, String val)
    {
        // Delegates with a null cause.
        this(msg, key, val, null);
    }

    /**
     * Instantiates a new key value exception.
     *
     * @param msg the msg
     * @param key the key
     * @param val the val
     * @param cause the cause
     */
    public KeyValueException(String msg, String key, String val, Throwable cause)
    {
        // Key and value are each put on their own line of the message, and a null key or value
        // shows as "null".
        super(msg + "\nKey=" + key + "\nValue=" + val, cause);
    }
}
