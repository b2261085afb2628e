package com.beltavia.module.NE.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.File;
import java.nio.file.Files;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import com.beltavia.app.tool.ContextHolder;
import com.beltavia.app.tool.InstanceContext;
import com.beltavia.app.tool.MainModule;
import com.beltavia.module.NE.tax.data.TaxData;

import unnamed.AssistantSelectionDialog;
import unnamed.WritableDataSource;
import unnamed.DataStorageDb;
import unnamed.FormItem;
import unnamed.MainWindow;
import unnamed.Messages;

/**
 * "Nouvelle déclaration" on the start page of the started canton edition: the new NE declaration
 * is stored in the declarations database and opens in the form view; closed, it opens again from
 * the start page's list, its forms tree as it was. (The program keeps its state in statics: one
 * start a JVM, one test a class.)
 */
class NewDeclarationJobTest {

    static void fire(InstanceContext context, String name) {
        final Action action = context.getActionManager().getAction(name);
        SwingUtilities.invokeLater(() -> action.actionPerformed(
            new ActionEvent(new JButton(), ActionEvent.ACTION_PERFORMED, name)));
    }

    /**
     * Waits until the form view shows (the declaration's data set and the window's view switched), or is gone;
     * a new declaration's question "assistant or forms" is answered with the forms, also where it comes after the view.
     */
    static void waitForFormView(MainModule main, boolean open) throws InterruptedException {
        boolean asked = true;
        // The view must hold for a second: the question can come, and switch the view again, after it showed.
        for (int i = 0, held = 0; i < 400 && held < 5; i++) {
            held = !asked && (main.isFormMode() && main.getTaxData() != null && mainViewVisible()) == open ? held + 1 : 0;
            asked = false;
            for (Window window : Window.getWindows()) {
                if (window instanceof AssistantSelectionDialog && window.isShowing()) {
                    asked = true;
                    SwingUtilities.invokeLater(() -> click((Container) window,
                        Messages.getText("Framework", "dlgEingabeart.btnFormular.text"),
                        Messages.getText("Framework", "dlgEingabeart.btnContinue.text")));
                }
            }
            Thread.sleep(200);
        }
    }

    static void click(Container container, String... texts) {
        for (String text : texts) {
            for (Component c : container.getComponents()) {
                if (c instanceof AbstractButton && text.equals(((AbstractButton) c).getText())) {
                    ((AbstractButton) c).doClick();
                } else if (c instanceof Container) {
                    click((Container) c, text);
                }
            }
        }
    }

    private static boolean mainViewVisible() {
        for (Frame frame : Frame.getFrames()) {
            if (frame instanceof MainWindow && ((MainWindow) frame).isMainViewVisible()) {
                return true;
            }
        }
        return false;
    }

    /** The forms the forms list shows, by name. */
    private static String shownForms(MainModule main) {
        StringBuilder names = new StringBuilder();
        for (int f = 0; f < main.getFormList().getFormCount(); f++) {
            FormItem form = main.getFormList().getFormAt(f);
            names.append(form.isHidden() ? "" : form.getEffectiveName() + " ");
        }
        return names.toString();
    }

    @Test
    void aNewDeclarationIsStoredAndOpensInTheFormView() throws Exception {
        try {
            InstanceContext context = start();
            MainModule main = context.getMainModule();
            fire(context, "newDocument");
            waitForFormView(main, true);
            assertTrue(main.isFormMode(), "the form view did not open");
            assertTrue(main.getTaxData() instanceof TaxData);
            assertEquals(1, ((WritableDataSource) main.getFileStorage()).getViewCount());
            String shown = shownForms(main);

            // "Fermer la déclaration", then the stored declaration is opened again from the list.
            fire(context, "closeDocument");
            waitForFormView(main, false);
            assertTrue(!main.isFormMode(), "the declaration was not closed");
            SwingUtilities.invokeAndWait(() -> ((DataStorageDb) main.getFileStorage()).closeAt(0));
            fire(context, "openDocument");
            waitForFormView(main, true);
            assertTrue(main.isFormMode() && main.getTaxData() instanceof TaxData,
                "the stored declaration did not open again");
            // Read while the session's forms list was there, it lists the forms it listed new (GH first).
            assertEquals(shown, shownForms(main), "the reopened declaration's forms tree");
            // The layouts' style is found in their theme library (forms/vj/tl.tl): showing the forms warns of none.
            String log = new String(Files.readAllBytes(new File(System.getProperty("custom.data.root"), "error.log").toPath()));
            assertTrue(!log.contains("failed to get theme"), "showing the forms logged 'failed to get theme'");
        } finally {
            stop();
        }
    }

    static InstanceContext start() throws Exception {
        // The program keeps its window and password settings in the user preferences: fresh ones.
        System.setProperty("java.util.prefs.userRoot", Files.createTempDirectory("ne-prefs").toString());
        System.setProperty("custom.data.root", Files.createTempDirectory("ne-new").toString());
        System.setProperty("kantonVersion", "true");
        StartupClass.main(new String[] { "new_data_file_please" });
        StartupClass.main(new String[0]);
        for (int i = 0; i < 100; i++) {
            Thread.sleep(200);
            for (Frame frame : Frame.getFrames()) {
                if (frame instanceof ContextHolder && frame.isShowing()) {
                    return ((ContextHolder) frame).getContext();
                }
            }
        }
        throw new AssertionError("the main window did not show");
    }

    static void stop() {
        for (Window window : Window.getWindows()) {
            window.dispose();
        }
        System.clearProperty("custom.data.root");
        System.clearProperty("kantonVersion");
    }
}
