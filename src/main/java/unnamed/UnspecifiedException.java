/*
 * Checked application exception that carries no message or cause.
 */
package unnamed;

public class UnspecifiedException extends AppException
{
}
