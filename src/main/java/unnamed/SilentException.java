/*
 * Checked application exception with no message or cause.
 */
package unnamed;

public class SilentException extends AppException
{
}
