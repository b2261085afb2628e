package unnamed;

/**
 * An exception that includes an <b>error code</b>.
 * 
 */
public class CodedException extends AppException
{
    /** Error code. */
    private String code;

    /**
     * The message stays null here; only the code is kept.
     */
    public CodedException(String code)
    {
        this.code = code;
    }

    public CodedException(String code, String message)
    {
        super(message);
        this.code = code;
    }

    public CodedException(String code, Throwable cause)
    {
        super(cause);
        this.code = code;
    }
}
