/*
 * Declares only a private static logger named after this class.
 */
package com.beltavia.app.tool;

import java.util.logging.Logger;

public class LoggerHolder {

    private static final Logger LOGGER = Logger.getLogger(LoggerHolder.class.getName());

}
