/*
 * Named event carrying a count; BasePresenter handles it as an added row and passes the count to
 * onRowAdded.
 */
package unnamed;

import java.util.logging.Logger;

public class CountedEntity extends NamedEntity {

    private static final Logger logger = Logger.getLogger(CountedEntity.class.getName());

    private int count;

    public CountedEntity(String name, int count) {
        super(name);
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
