/*
 * Named entity with an integer number fixed at construction; the number has no accessor.
 */
package unnamed;

import java.util.logging.Logger;

public class NumberedEntity extends NamedEntity {

    private static final Logger logger = Logger.getLogger(NumberedEntity.class.getName());

    private int number;

    public NumberedEntity(String name, int number) {
        super(name);
        this.number = number;
    }
}
