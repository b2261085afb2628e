/*
 * Base for the named event entities: every subclass must pass a name, and createdAt records when
 * each instance was created.
 */
package unnamed;

import java.util.Date;
import java.util.logging.Logger;

abstract class NamedEntity {

    private static final Logger logger = Logger.getLogger(NamedEntity.class.getName());

    private Date createdAt = new Date();
    private String name;

    private NamedEntity() {
        super();
    }

    public NamedEntity(String name) {
        this();
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
