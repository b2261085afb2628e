package com.jgoodies.swing.application;

import java.awt.Desktop;
import java.awt.GraphicsEnvironment;
import java.awt.event.ActionEvent;

import javax.swing.Action;

import com.jgoodies.util.Utilities;

/**
 * Stand-in for the JGoodies UIF class {@code com.jgoodies.swing.application.OSXApplicationMenu},
 * which no Maven repository serves. On Mac OS it hands the About, Preferences and Quit entries of
 * the application menu to the given actions through {@link java.awt.Desktop}; elsewhere it
 * registers nothing. It holds only the members the project's files use.
 */
public final class OSXApplicationMenu {

    private static boolean registeredAbout;
    private static boolean registeredQuit;

    private OSXApplicationMenu() {
    }

    /**
     * Sets the application name that Mac OS shows in the application menu.
     */
    public static void setAboutName(String name) {
        System.setProperty("apple.awt.application.name", name);
    }

    /**
     * On Mac OS, lets the About, Preferences and Quit entries of the application menu perform the
     * given actions; a null action leaves its entry alone. Quitting is left to the quit action:
     * the system's own quit is cancelled after the action ran.
     */
    public static void register(final Action aboutAction, final Action preferencesAction, final Action quitAction) {
        if (!Utilities.IS_OS_MAC || GraphicsEnvironment.isHeadless() || !Desktop.isDesktopSupported()) {
            return;
        }
        Desktop desktop = Desktop.getDesktop();
        if (aboutAction != null && desktop.isSupported(Desktop.Action.APP_ABOUT)) {
            desktop.setAboutHandler(e -> perform(aboutAction));
            registeredAbout = true;
        }
        if (preferencesAction != null && desktop.isSupported(Desktop.Action.APP_PREFERENCES)) {
            desktop.setPreferencesHandler(e -> perform(preferencesAction));
        }
        if (quitAction != null && desktop.isSupported(Desktop.Action.APP_QUIT_HANDLER)) {
            desktop.setQuitHandler((e, response) -> {
                perform(quitAction);
                response.cancelQuit();
            });
            registeredQuit = true;
        }
    }

    /** Tells whether the application menu's About entry performs the about action. */
    public static boolean isRegisteredAbout() {
        return registeredAbout;
    }

    /** Tells whether the application menu's Quit entry performs the quit action. */
    public static boolean isRegisteredQuit() {
        return registeredQuit;
    }

    private static void perform(Action action) {
        action.actionPerformed(new ActionEvent(OSXApplicationMenu.class, ActionEvent.ACTION_PERFORMED,
                (String) action.getValue(Action.ACTION_COMMAND_KEY)));
    }
}
