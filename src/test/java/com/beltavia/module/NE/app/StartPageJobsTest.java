/*
 * Starts the canton edition once for the whole class, with fresh temporary preferences and data
 * directories. StartupClass.main runs twice, first with the argument new_data_file_please and then
 * with none, and setup waits for a showing ContextHolder frame to get its context. Each test fires
 * one action from that context's action manager and polls for a showing window of the expected
 * type, then disposes it. After all tests, every window is disposed and two of the properties are
 * cleared.
 */
package com.beltavia.module.NE.app;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.nio.file.Files;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.beltavia.app.tool.ContextHolder;
import com.beltavia.app.tool.InstanceContext;

import unnamed.AboutDialog2;
import unnamed.PasswordSettingsDialog;
import unnamed.SelectSteDialog;

/**
 * The jobs of the start page (about, export, import, password), each fired through the action
 * the start page's link or button holds, in the canton edition started by StartupClass on an
 * empty declarations database.
 */
class StartPageJobsTest {

    /**
     * Shared by all tests and set only in start; it stays null until a showing ContextHolder frame
     * is found.
     */
    private static InstanceContext context;

    @BeforeAll
    static void start() throws Exception {
        // The program keeps its window and password settings in the user preferences: fresh ones.
        System.setProperty("java.util.prefs.userRoot", Files.createTempDirectory("ne-prefs").toString());
        // Set before StartupClass.main runs; stop clears this and kantonVersion, but the
        // preferences root stays set.
        System.setProperty("custom.data.root", Files.createTempDirectory("ne-jobs").toString());
        System.setProperty("kantonVersion", "true");
        StartupClass.main(new String[] { "new_data_file_please" });
        StartupClass.main(new String[0]);
        // Polls up to 100 times at 200 ms (about 20 s) and stops as soon as a context is found.
        for (int i = 0; i < 100 && context == null; i++) {
            Thread.sleep(200);
            for (Frame frame : Frame.getFrames()) {
                if (frame instanceof ContextHolder && frame.isShowing()) {
                    context = ((ContextHolder) frame).getContext();
                }
            }
        }
        // Fails the class setup, so no test runs without a context.
        assertTrue(context != null, "the main window did not show");
    }

    @AfterAll
    static void stop() {
        // Disposes every window, including any a failed test left open.
        for (Window window : Window.getWindows()) {
            window.dispose();
        }
        System.clearProperty("custom.data.root");
        System.clearProperty("kantonVersion");
    }

    /** Fires the named action as its button would and waits for a window of the given type. */
    private static Window fire(String name, Class<? extends Window> type) throws Exception {
        final Action action = context.getActionManager().getAction(name);
        // invokeLater rather than invokeAndWait: if the action shows a modal dialog,
        // actionPerformed returns only once the dialog closes, which would stall the polling
        // below.
        SwingUtilities.invokeLater(() -> action.actionPerformed(
            new ActionEvent(new JButton(), ActionEvent.ACTION_PERFORMED, name)));
        // Polls 50 times at 200 ms (about 10 s) and returns null on timeout, which each test
        // asserts against.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(200);
            for (Window window : Window.getWindows()) {
                if (type.isInstance(window) && window.isShowing()) {
                    return window;
                }
            }
        }
        return null;
    }

    @Test
    void aboutOpensTheAboutDialog() throws Exception {
        Window about = fire("helpAboutDialog", AboutDialog2.class);
        assertTrue(about != null, "no about dialog");
        about.dispose();
    }

    @Test
    void exportDataAsksWhichDeclarationsToExport() throws Exception {
        Window select = fire("exportData", SelectSteDialog.class);
        assertTrue(select != null, "no selection of the declarations to export");
        select.dispose();
    }

    @Test
    void passwordOpensThePasswordDialog() throws Exception {
        Window password = fire("setPassword", PasswordSettingsDialog.class);
        assertTrue(password != null, "no password dialog");
        password.dispose();
    }

    @Test
    void importDataAsksForTheFileToImport() throws Exception {
        Window chooser = fire("importData", JDialog.class);
        // Any JDialog matches the type, so its first content component must be a JFileChooser.
        assertTrue(chooser != null && ((JDialog) chooser).getContentPane().getComponent(0) instanceof JFileChooser,
            "no file chooser");
        chooser.dispose();
    }
}
