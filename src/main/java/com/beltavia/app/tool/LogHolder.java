/*
 * Holds only a private static logger named after the class; it has no methods.
 */
package com.beltavia.app.tool;

import java.util.logging.Logger;

public class LogHolder {
        private static final Logger logger = Logger.getLogger(LogHolder.class.getName());
}
