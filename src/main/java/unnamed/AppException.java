/*
 * Abstract checked base exception; its three constructors only pass an optional message or cause
 * to Exception.
 */
package unnamed;

public abstract class AppException extends Exception
{
    public AppException()
    {
        super();
    }

    public AppException(String message)
    {
        super(message);
    }

    public AppException(Throwable cause)
    {
        super(cause);
    }
}
