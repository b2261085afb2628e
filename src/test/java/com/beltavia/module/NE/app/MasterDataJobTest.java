package com.beltavia.module.NE.app;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Point;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.InputEvent;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import com.beltavia.app.tool.InstanceContext;
import com.beltavia.app.tool.MainModule;

import unnamed.FormsDialog;
import unnamed.PageView;

/**
 * "Données de base..." on a new declaration of the canton edition, with the main form GH shown: the master data
 * dialog's tab "Page 2", clicked with the mouse on its title, shows GH's page 2, and the page shown scrolls down to
 * its last fields. (One start a JVM, one test a class.)
 */
class MasterDataJobTest {

    private static Component inDialog(FormsDialog dialog, String path) throws Exception {
        final Component[] found = new Component[1];
        for (int i = 0; i < 30 && found[0] == null; i++) {
            Thread.sleep(100);
            SwingUtilities.invokeAndWait(() -> found[0] = PageFieldsJobTest.find(dialog, path));
        }
        return found[0];
    }

    @Test
    void everyPageOfTheMasterDataCanBeReached() throws Exception {
        try {
            InstanceContext context = NewDeclarationJobTest.start();
            MainModule main = context.getMainModule();
            NewDeclarationJobTest.fire(context, "newDocument");
            NewDeclarationJobTest.waitForFormView(main, true);
            NewDeclarationJobTest.fire(context, "showStammdaten");
            FormsDialog dialog = null;
            for (int i = 0; i < 100 && dialog == null; i++) {
                Thread.sleep(100);
                for (Window window : Window.getWindows()) {
                    if (window instanceof FormsDialog && window.isShowing()) {
                        dialog = (FormsDialog) window;
                    }
                }
            }
            assertNotNull(dialog, "the master data dialog did not open");
            assertNotNull(inDialog(dialog, "GH/BcPage1"), "the dialog does not show GH's page 1");

            // The mouse clicks the title of the tab "Page 2".
            JLabel page2 = DocumentMenuJobsTest.find(dialog, JLabel.class, l -> "Page 2".equals(l.getText()));
            assertNotNull(page2, "the dialog has no tab \"Page 2\"");
            Point[] at = new Point[1];
            SwingUtilities.invokeAndWait(() -> {
                at[0] = page2.getLocationOnScreen();
                at[0].translate(page2.getWidth() / 2, page2.getHeight() / 2);
            });
            Robot robot = new Robot();
            robot.mouseMove(at[0].x, at[0].y);
            robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
            robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
            assertNotNull(inDialog(dialog, "GH/Nrz1160_R"), "the tab \"Page 2\" does not show GH's page 2");

            // The page is taller than the dialog: its scroll pane scrolls it.
            PageView view = DocumentMenuJobsTest.find(dialog, PageView.class, v -> true);
            JScrollPane scroll = (JScrollPane) SwingUtilities.getAncestorOfClass(JScrollPane.class, view);
            assertTrue(view.getHeight() > scroll.getViewport().getHeight()
                && scroll.getVerticalScrollBar().getMaximum() > scroll.getVerticalScrollBar().getVisibleAmount(),
                "the page of the dialog can't be scrolled");
        } finally {
            NewDeclarationJobTest.stop();
        }
    }
}
