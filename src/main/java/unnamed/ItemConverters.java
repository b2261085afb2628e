/*
 * Holds the value formatters: one shared ObjectFormatter, a DateFormatter per instance, and the
 * logger that both formatters warn through.
 */
package unnamed;

import java.util.logging.Logger;

public abstract class ItemConverters {
    static final Logger logger=Logger.getLogger(ItemConverters.class.getName());

    protected static final ValueFormatter defaultFormatter= new ObjectFormatter();
    protected final ValueFormatter dateFormatter=new DateFormatter();
}
