/*
 * Container whose repeatable entries are PersonData blocks, set as the entry class at
 * construction.
 */
package unnamed;

import java.util.List;
import java.util.logging.Logger;

public final class PersonDataList extends BlockContainer {

    private static final Logger logger = Logger.getLogger(PersonDataList.class.getName());

    public PersonDataList() {
        setEntryClass(PersonData.class);
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<PersonData> getRepeatables() {
        // The unchecked cast relies on the entries being PersonData, the entry class set in the
        // constructor.
        return (List<PersonData>) super.getRepeatables();
    }

    @Override
    protected void initialize() {
    }

}
