/*
 * Starts the application, opens a new declaration and fires two actions on it, finding the windows
 * they show by polling Window.getWindows and their components through find. The preferences dialog
 * must carry its bundle title, and its date format, once confirmed, must be read back from the
 * settings store; the technical data window must hold the declaration's canton code and tax year.
 * The application is stopped in finally.
 */
package com.beltavia.module.NE.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.function.Predicate;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import com.beltavia.app.tool.InstanceContext;

import unnamed.AppConfig;
import unnamed.Messages;
import unnamed.PreferencesDialog;
import unnamed.SettingsStore;
import unnamed.UtdViewFrame;

/**
 * "Préférences..." of the canton edition's File menu, with a declaration open: the dialog opens with
 * its titles from the bundle, and the date format chosen there is stored; the Debug menu's "Afficher les
 * données techniques" shows the declaration's technical data. (One start a JVM, one class.)
 */
class DocumentMenuJobsTest {

    /**
     * Depth-first search returning the first component of the type that passes the test; the
     * children of a matching component are not searched, while any other container is searched in
     * turn.
     */
    static <T extends Component> T find(Container container, Class<T> type, Predicate<T> test) {
        for (Component c : container.getComponents()) {
            T found = type.isInstance(c) && test.test(type.cast(c)) ? type.cast(c)
                : c instanceof Container ? find((Container) c, type, test) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    void thePreferencesOpenAndStoreTheDateFormat() throws Exception {
        try {
            InstanceContext context = NewDeclarationJobTest.start();
            NewDeclarationJobTest.fire(context, "newDocument");
            NewDeclarationJobTest.waitForFormView(context.getMainModule(), true);
            NewDeclarationJobTest.fire(context, "openPreferences");
            PreferencesDialog dialog = null;
            // Polls up to 100 times at 200 ms, about 20 seconds; when several dialogs show, the
            // last one in the list is kept.
            for (int i = 0; i < 100 && dialog == null; i++) {
                Thread.sleep(200);
                for (Window window : Window.getWindows()) {
                    if (window instanceof PreferencesDialog && window.isShowing()) {
                        dialog = (PreferencesDialog) window;
                    }
                }
            }
            assertNotNull(dialog, "the preferences did not open");
            // The expected title comes from the same bundle key the dialog uses, so the check does
            // not depend on the language.
            String general = Messages.getString("Framework", "Preferences.GeneralSettings.title.text");
            assertNotNull(find(dialog, JLabel.class, l -> general.equals(l.getText())), "the general settings have no title");

            // Both controls are found by their component names, not by their text.
            JComboBox<?> dateFormat = find(dialog, JComboBox.class, c -> "dateFormatCombo".equals(c.getName()));
            JButton ok = find(dialog, JButton.class, b -> "okButton".equals(b.getName()));
            SwingUtilities.invokeAndWait(() -> {
                dateFormat.setSelectedItem("dd/MM/yyyy");
                ok.doClick();
            });
            // load rereads the stored settings, so the value checked is what the OK click wrote.
            SettingsStore settings = AppConfig.getInstance().getStorage();
            settings.load();
            assertEquals("dd/MM/yyyy", settings.getFormatDate());

            NewDeclarationJobTest.fire(context, "viewUtd");
            JTextArea data = null;
            for (int i = 0; i < 50 && data == null; i++) {
                Thread.sleep(200);
                for (Window window : Window.getWindows()) {
                    // A frame found on an earlier pass is kept; its first text area is taken, as
                    // the predicate accepts any.
                    data = window instanceof UtdViewFrame && window.isShowing() ? find(window, JTextArea.class, t -> true) : data;
                }
            }
            assertNotNull(data, "the technical data did not open");
            // The whole text is passed as the failure message, so a mismatch shows what the window
            // held.
            assertTrue(data.getText().contains("UtdNp/KantonCode = 13") && data.getText().contains("UtdNp/Steuerjahr = 2014"),
                data.getText());
        } finally {
            NewDeclarationJobTest.stop();
        }
    }
}
