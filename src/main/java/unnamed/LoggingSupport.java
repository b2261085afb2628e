/*
 * Holds only a private static logger; the final class declares no other members.
 */
package unnamed;

import java.util.logging.Logger;

public final class LoggingSupport
{
    //~ Static fields/initializers -----------------------------------------------------------------

    private static final Logger LOGGER  = Logger.getLogger(LoggingSupport.class.getName());
}
