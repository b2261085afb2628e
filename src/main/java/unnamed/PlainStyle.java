/*
 * A BaseStyle subtype that declares nothing of its own besides a logger.
 */
package unnamed;

import java.util.logging.Logger;

public class PlainStyle extends BaseStyle {

    private static final Logger logger = Logger.getLogger(PlainStyle.class.getName());
}
