package com.jgoodies.util;

import java.awt.GraphicsEnvironment;
import java.util.Locale;
import java.util.Properties;

/**
 * Stand-in for the JGoodies UIF class {@code com.jgoodies.util.Utilities}, which no Maven
 * repository serves. It holds only the members the project's files use: the operating system
 * flags read from {@code os.name}, the system properties for the about dialog and the check
 * whether the VM may be ended.
 */
public final class Utilities {

    private static final String OS_NAME = System.getProperty("os.name", "");

    /** True when the program runs on Windows. */
    public static final boolean IS_OS_WINDOWS = OS_NAME.toLowerCase(Locale.ENGLISH).startsWith("windows");

    /** True when the program runs on Mac OS. */
    public static final boolean IS_OS_MAC = OS_NAME.toLowerCase(Locale.ENGLISH).startsWith("mac");

    private Utilities() {
    }

    /**
     * Returns a copy of the system properties with a few more entries about the runtime: the
     * memory of the VM, the number of processors and the screen size.
     */
    public static Properties getExtendedSystemProperties() {
        Properties properties = new Properties();
        properties.putAll(System.getProperties());
        Runtime runtime = Runtime.getRuntime();
        properties.setProperty("runtime.availableProcessors", String.valueOf(runtime.availableProcessors()));
        properties.setProperty("runtime.maxMemory", String.valueOf(runtime.maxMemory()));
        properties.setProperty("runtime.totalMemory", String.valueOf(runtime.totalMemory()));
        properties.setProperty("runtime.freeMemory", String.valueOf(runtime.freeMemory()));
        if (!GraphicsEnvironment.isHeadless()) {
            properties.setProperty("screen.configuration", ScreenUtils.encodedScreenConfiguration(
                    java.awt.Toolkit.getDefaultToolkit()));
        }
        return properties;
    }

    /**
     * Tells whether {@code System.exit} may be called: true unless an installed security manager
     * refuses it.
     */
    @SuppressWarnings("removal")
    public static boolean systemExitAllowed() {
        SecurityManager securityManager = System.getSecurityManager();
        if (securityManager == null) {
            return true;
        }
        try {
            securityManager.checkExit(0);
            return true;
        } catch (SecurityException e) {
            return false;
        }
    }
}
