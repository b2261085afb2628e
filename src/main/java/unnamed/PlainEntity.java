/*
 * Named entity carrying only its name; BasePresenter treats it as a table-cleared event.
 */
package unnamed;

import java.util.logging.Logger;

public class PlainEntity extends NamedEntity {

    private static final Logger logger = Logger.getLogger(PlainEntity.class.getName());

    public PlainEntity(String name) {
        super(name);
    }
}
