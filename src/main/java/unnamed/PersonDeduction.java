/*
 * Adds a deduction rate and an enabled flag to PersonBase; getRate returns the rate and isActive
 * reports whether the deduction is enabled.
 */
package unnamed;

import java.util.logging.Logger;

/**
 * Starts enabled, unverified and with a rate of 0.0.
 */
public class PersonDeduction extends PersonBase {
    private static final Logger logger = Logger.getLogger(PersonDeduction.class.getName());

    private boolean enabled = true;
    private boolean verified = false;
    private double rate = 0.0;

    public double getRate() {
        return rate;
    }



    public boolean isActive() {
        return enabled;
    }
}
