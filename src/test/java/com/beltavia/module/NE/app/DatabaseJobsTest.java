/*
 * Exercises the canton edition's database through one started application whose context and
 * storage are shared by all tests, run in the fixed order their Order annotations give, since each
 * test leaves state the next relies on. Fixed admin credentials are refused, a reopen writes the
 * backup, a password set on the start page must be given on the next open, and cancelling it at
 * the next start keeps the stored window bounds. The helpers find components by type and position,
 * wait for windows by exact class, and open the database on a thread of its own so its dialogs can
 * be answered from the test thread.
 */
package com.beltavia.module.NE.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Toolkit;
import java.awt.Window;
import java.io.File;
import java.security.Permission;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.prefs.Preferences;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPasswordField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import com.beltavia.app.tool.AppRuntime;
import com.beltavia.app.tool.InstanceContext;
import com.beltavia.app.tool.MainModule;
import com.jgoodies.util.ScreenUtils;

import unnamed.AppConfig;
import unnamed.DataStorageDb;
import unnamed.PasswordDialog;
import unnamed.PasswordSettingsDialog;

/**
 * The declarations database of the canton edition as the start opens it (DataStorageDb.open, called by
 * TaxApplication.launchStandaloneApplication): the backup written as it opens, and the password set by the
 * start page's "password" job, asked for at the next open, where a wrong one is refused, and at the next start,
 * where "Annuler" ends the start and keeps the window's stored bounds.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class DatabaseJobsTest {

    /**
     * Set once in start and read by every test.
     */
    private static InstanceContext context;

    private static DataStorageDb storage;

    @BeforeAll
    static void start() throws Exception {
        context = NewDeclarationJobTest.start();
        storage = (DataStorageDb) context.getMainModule().getFileStorage();
    }

    @AfterAll
    static void stop() {
        NewDeclarationJobTest.stop();
    }

    /**
     * Returns the index-th component of the given type in depth-first order, counting from 0, so
     * index 1 gives the second password field met.
     */
    private static <T extends Component> T find(Container container, Class<T> type, int index) {
        int[] left = { index };
        return find(container, type, left);
    }

    private static <T extends Component> T find(Container container, Class<T> type, int[] left) {
        for (Component c : container.getComponents()) {
            // The post-decrement compares before counting down, so index 0 matches the first hit;
            // the one-element array carries the count through the recursion.
            if (type.isInstance(c) && left[0]-- == 0) {
                return type.cast(c);
            }
            // Nested containers are searched too; null comes back when fewer than index + 1
            // components of the type exist.
            T found = c instanceof Container ? find((Container) c, type, left) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Matches the exact class, not subclasses, skips the window passed as other, and gives up
     * after 100 tries of 200 ms, about 20 seconds, returning null.
     */
    private static Window waitFor(Class<? extends Window> type, Window other) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            for (Window window : Window.getWindows()) {
                if (type == window.getClass() && window != other && window.isShowing()) {
                    return window;
                }
            }
            Thread.sleep(200);
        }
        return null;
    }

    /** Opens the database as the start does, on a thread of its own as the start's, for the dialogs it may show. */
    private static Thread open(DataStorageDb[] opened) {
        // The open runs off the test thread because it may show a password dialog that holds it
        // until answered; the result comes back through the one-element array.
        Thread thread = new Thread(() -> opened[0] = DataStorageDb.open(context, 5));
        thread.start();
        return thread;
    }

    @Test
    @Order(0)
    void theOpenedDatabaseHasNoAdminWithAFixedPassword() {
        // ifexists=true keeps H2 from creating a new database if the file is missing, so the
        // connection can only reach the existing one.
        String url = "jdbc:h2:file:" + storage.getName() + "/" + AppConfig.getInstance().getFileBaseName() + ";ifexists=true";
        SQLException refused = assertThrows(SQLException.class,
                () -> DriverManager.getConnection(url, "DATABASE_ADMIN", "DATABASE_ADMIN_PASSWORD").close());
        // 28000 is the SQL state for invalid authorization, so the refusal must come from the
        // credentials and not from another failure.
        assertEquals("28000", refused.getSQLState());
    }

    @Test
    @Order(1)
    void theDatabaseIsBackedUpAsItIsOpened() throws Exception {
        MainModule main = context.getMainModule();
        NewDeclarationJobTest.fire(context, "newDocument");
        NewDeclarationJobTest.waitForFormView(main, true);
        NewDeclarationJobTest.fire(context, "closeDocument");
        NewDeclarationJobTest.waitForFormView(main, false);
        // The closing ends (its connection closed) before the database is opened again.
        SwingUtilities.invokeAndWait(() -> { });
        File backup = new File(storage.getName(), "backup/backup.zip");
        // Before the reopen no backup file exists yet.
        assertFalse(backup.exists(), "a backup of the empty database");

        DataStorageDb[] opened = new DataStorageDb[1];
        // Waits up to a minute for the opening thread; a null result means the open failed.
        open(opened).join(60000);
        assertTrue(opened[0] != null && opened[0].removeAllChangeListeners(), "the database did not open");
        assertEquals(1, opened[0].getViewCount());
        assertTrue(backup.length() > 0, "no backup was written as the database opened");
    }

    @Test
    @Order(2)
    void aPasswordSetOnTheStartPageIsAskedForAtTheNextOpen() throws Exception {
        NewDeclarationJobTest.fire(context, "setPassword");
        Window set = waitFor(PasswordSettingsDialog.class, null);
        assertNotNull(set, "no password dialog");
        SwingUtilities.invokeAndWait(() -> {
            find(set, JCheckBox.class, 0).doClick();
            find(set, JPasswordField.class, 0).setText("geheim");
            find(set, JPasswordField.class, 1).setText("geheim");
        });
        // invokeLater rather than invokeAndWait, so this thread is free to find the confirmation
        // dialog the click brings up.
        SwingUtilities.invokeLater(() -> find(set, JButton.class, 0).doClick());
        Window done = waitFor(JDialog.class, null);
        assertNotNull(done, "the password was not confirmed");
        SwingUtilities.invokeAndWait(done::dispose);
        // The empty task runs only after the events queued by the dispose, so the storage is
        // checked once they are done.
        SwingUtilities.invokeAndWait(() -> { });
        assertTrue(storage.isReadOnly(), "the storage holds no password");

        DataStorageDb[] opened = new DataStorageDb[1];
        Thread opening = open(opened);
        Window ask = waitFor(PasswordDialog.class, null);
        assertNotNull(ask, "the password is not asked for");
        SwingUtilities.invokeLater(() -> {
            find(ask, JPasswordField.class, 0).setText("not the password");
            // Posting the action event submits the field as pressing Enter does.
            find(ask, JPasswordField.class, 0).postActionEvent();
        });
        Window wrong = waitFor(JDialog.class, null);
        assertNotNull(wrong, "a wrong password is not refused");
        SwingUtilities.invokeAndWait(wrong::dispose);
        // The first password dialog is passed as other, so only a new one showing after the
        // refusal counts.
        Window again = waitFor(PasswordDialog.class, ask);
        assertNotNull(again, "the password is not asked for again");
        SwingUtilities.invokeLater(() -> {
            find(again, JPasswordField.class, 0).setText("geheim");
            find(again, JPasswordField.class, 0).postActionEvent();
        });
        opening.join(60000);
        assertTrue(opened[0] != null && opened[0].removeAllChangeListeners(), "the password did not open the database");
        assertEquals(1, opened[0].getViewCount());
    }

    @Test
    @Order(3)
    @SuppressWarnings("removal")
    void cancellingThePasswordAtTheStartKeepsTheStoredWindowBounds() throws Exception {
        Preferences preferences = AppRuntime.getAppPreferences();
        String key = "main.window.bounds." + ScreenUtils.encodedScreenConfiguration(Toolkit.getDefaultToolkit());
        preferences.put(key, "10, 20, 900, 700");
        for (Window window : Window.getWindows()) {
            SwingUtilities.invokeAndWait(window::dispose);
        }
        // The start ends by closing every window and exiting: the exit is refused here.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("no exit");
            }
        });
        try {
            // The start runs on its own thread because it blocks on the password dialog answered
            // below.
            Thread starting = new Thread(() -> StartupClass.main(new String[0]));
            starting.start();
            Window ask = waitFor(PasswordDialog.class, null);
            assertNotNull(ask, "the password is not asked for at the start");
            // The second button of the password dialog is pressed to cancel.
            SwingUtilities.invokeLater(() -> find(ask, JButton.class, 1).doClick());
            starting.join(60000);
            // The refused exit throws inside the starting thread, which then ends, so a live
            // thread means the start never got that far.
            assertFalse(starting.isAlive(), "the start did not end");
        } finally {
            // Reset in finally so later code can exit again even when an assertion failed.
            System.setSecurityManager(null);
        }
        // The bounds written before the start must still be there unchanged.
        assertEquals("10, 20, 900, 700", preferences.get(key, null));
    }
}
