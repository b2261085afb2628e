package com.beltavia.app.tool;

import java.util.Locale;

/**
 * Questions about the platform the application runs on, answered from the system properties
 * os.name and os.arch.
 */
public final class SystemUtil {

    private static final String OS_NAME = System.getProperty("os.name", "").toLowerCase(Locale.ENGLISH);

    private static final String OS_ARCH = System.getProperty("os.arch", "");

    private SystemUtil() {
    }

    public static boolean isWindows() {
        return OS_NAME.startsWith("windows");
    }

    public static boolean isWindowsSystem() {
        return isWindows();
    }

    public static boolean isMac() {
        return OS_NAME.startsWith("mac");
    }

    public static boolean isMacOs() {
        return isMac();
    }

    public static boolean isLinux() {
        return OS_NAME.startsWith("linux");
    }

    /**
     * True when the JVM runs on the given architecture, as os.arch names it.
     */
    public static boolean isArch(String arch) {
        return OS_ARCH.equalsIgnoreCase(arch);
    }

    /**
     * The Mac: its fonts and buttons are larger than on the other platforms.
     */
    public static boolean isAlternativePlatform() {
        return isMac();
    }

    public static boolean usesWideButtons() {
        return isMac();
    }

    /**
     * Components draw their own borders everywhere but on the Mac, whose look draws them.
     */
    public static boolean isCustomBorderEnabled() {
        return !isMac();
    }

    /**
     * Only the Mac look has a combo box background of its own.
     */
    public static boolean useComboboxBackground() {
        return isMac();
    }
}
