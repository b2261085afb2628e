/*
 * Error to throw from a method body that subclasses must override.
 */
package unnamed;

public class SubclassOverrideError
    extends IllegalAccessError
{

    public SubclassOverrideError()
    {
        super( "Subclass must override this method." );
    }
}
