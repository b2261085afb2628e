package com.beltavia.app.tool;

/**
 * The state of the application that listeners deep in the form model ask for: whether a
 * declaration is being opened (until the main module lets its updates run again) and whether
 * the application is closing. The main module sets both.
 */
public final class AppState {

    private static volatile boolean loading;

    private static volatile boolean closing;

    private AppState() {
    }

    public static boolean isLoading() {
        return loading;
    }

    static void setLoading(boolean value) {
        loading = value;
    }

    public static boolean isClosing() {
        return closing;
    }

    static void setClosing(boolean value) {
        closing = value;
    }
}
