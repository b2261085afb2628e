package unnamed;

import java.util.logging.Logger;

/**
 * Holds two amounts, both starting at 0.0.
 */
public class PersonIncome extends PersonBase {
    private static final Logger logger = Logger.getLogger(PersonIncome.class.getName());
    private double primaryAmount = 0.0;
    private double secondaryAmount = 0.0;

    /**
     * An entry counts once it names a person or holds an amount.
     */
    public boolean isValid() {
        return isSpecified() || primaryAmount != 0 || secondaryAmount != 0;
    }
}
