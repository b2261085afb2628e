/*
 * Lazily created single shared instance of a DateRange subclass: it is built on the first
 * getInstance call and the same object is returned afterwards.
 */
package com.beltavia.app.tool;

import java.util.logging.Logger;

public class SharedInstance extends DateRange {

    private static final Logger logger = Logger.getLogger(SharedInstance.class.getName());

    private static SharedInstance instance;

    /**
     * A private constructor leaves getInstance as the only way to obtain one.
     */
    private SharedInstance() { }

    public static SharedInstance getInstance() {
        if (instance == null) {
            instance = new SharedInstance();
        }
        return instance;
    }

}
