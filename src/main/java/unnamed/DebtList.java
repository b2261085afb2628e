/*
 * A BlockContainer subtype that adds no members or behavior.
 */
package unnamed;

import java.util.logging.Logger;

public final class DebtList extends BlockContainer {

    private static final Logger logger = Logger.getLogger(DebtList.class.getName());

}
