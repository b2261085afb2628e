package com.jgoodies.splash;

import java.util.logging.Logger;

/**
 * Stand-in for the JGoodies UIF class {@code com.jgoodies.splash.Splash}, which no Maven
 * repository serves: it opens, updates and closes the splash screen through the
 * {@link SplashProvider} that is set on it, and logs how long the splash was shown. It holds
 * only the members the project's files use.
 */
public final class Splash {

    private static final Logger LOGGER = Logger.getLogger(Splash.class.getName());

    private static SplashProvider provider;
    private static boolean open;
    private static long startTime = System.currentTimeMillis();

    private Splash() {
    }

    public static SplashProvider getProvider() {
        return provider;
    }

    public static void setProvider(SplashProvider newProvider) {
        provider = newProvider;
        open = false;
    }

    /**
     * Takes the present moment as the start of the splash time that {@link #ensureClosed()} logs.
     */
    public static void resetStartTime() {
        startTime = System.currentTimeMillis();
    }

    /**
     * Opens the splash of the provider, if one is set.
     */
    public static void open() {
        if (provider != null && !open) {
            provider.openSplash();
            open = true;
        }
    }

    /**
     * Passes the note and the progress (0 to 100) to the provider, if one is set.
     */
    public static void setNote(String note, int progress) {
        if (provider != null) {
            provider.setNote(note);
            provider.setProgress(progress);
        }
    }

    /**
     * Closes the splash if it is open; does nothing otherwise.
     */
    public static void ensureClosed() {
        if (provider != null && open) {
            open = false;
            provider.closeSplash();
            LOGGER.fine("splash closed after " + (System.currentTimeMillis() - startTime) + " ms");
        }
    }
}
