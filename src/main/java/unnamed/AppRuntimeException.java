/*
 * Unchecked application exception whose two constructors pass an optional message to
 * RuntimeException.
 */
package unnamed;

/**
 * An unexpected runtime exception.
 * 
 */
public class AppRuntimeException extends RuntimeException
{
    public AppRuntimeException()
    {
        super();
    }

    public AppRuntimeException(String message)
    {
        super(message);
    }
}
