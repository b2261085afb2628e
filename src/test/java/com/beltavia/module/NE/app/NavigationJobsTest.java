package com.beltavia.module.NE.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.KeyboardFocusManager;
import java.awt.Window;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import com.beltavia.app.tool.InstanceContext;

import unnamed.FormTextField;
import unnamed.RowCase;

/**
 * The page bar under the form (first, previous, next, last page) of the canton edition: its buttons
 * show their actions' icons, not their labels squeezed into 22 pixels, and they turn the pages of
 * the shown form. A finding of the checks opens the form it is about (a wrong IBAN typed on FB opens FB, with the
 * cursor in the IBAN field).
 */
class NavigationJobsTest {

    private static int pageButtons(Container container, int found) {
        for (Component c : container.getComponents()) {
            if (c instanceof AbstractButton && c.isShowing() && ((AbstractButton) c).getAction() != null
                && String.valueOf(((AbstractButton) c).getAction().getValue("actionId")).matches("navigate(First|Prev|Next|Last)Page")) {
                AbstractButton button = (AbstractButton) c;
                assertTrue(button.getIcon() != null && button.getHideActionText(), button.getText() + " shows no icon");
                found++;
            } else if (c instanceof Container) {
                found = pageButtons((Container) c, found);
            }
        }
        return found;
    }

    private static int turn(InstanceContext context, String action) throws Exception {
        NewDeclarationJobTest.fire(context, action);
        Thread.sleep(1000);
        return context.getNavigator().getCurrentPageIndex();
    }

    @Test
    void thePageBarShowsIconsAndTurnsThePages() throws Exception {
        try {
            InstanceContext context = NewDeclarationJobTest.start();
            NewDeclarationJobTest.fire(context, "newDocument");
            NewDeclarationJobTest.waitForFormView(context.getMainModule(), true);
            int[] found = new int[1];
            SwingUtilities.invokeAndWait(() -> {
                for (Window window : Window.getWindows()) {
                    found[0] = pageButtons(window, found[0]);
                }
            });
            assertEquals(4, found[0], "the page bar's buttons are not shown");
            int last = context.getPageNumbers().getPageCount() - 1;
            assertEquals(last, turn(context, "navigateLastPage"));
            assertEquals(last - 1, turn(context, "navigatePrevPage"));
            assertEquals(0, turn(context, "navigateFirstPage"));
            assertEquals(1, turn(context, "navigateNextPage"));
        } finally {
            NewDeclarationJobTest.stop();
        }
    }

    @Test
    void aWrongIbanFindingOpensTheComplementaryQuestions() throws Exception {
        try {
            InstanceContext context = NewDeclarationJobTest.start();
            NewDeclarationJobTest.fire(context, "newDocument");
            NewDeclarationJobTest.waitForFormView(context.getMainModule(), true);
            SwingUtilities.invokeAndWait(() -> context.getNavigator().navigateTo("FB/Cb012", -1, -1, false));
            FormTextField iban = (FormTextField) PageFieldsJobTest.waitFor("PD/IBANkontoNr");
            KeyboardFocusManager focus = KeyboardFocusManager.getCurrentKeyboardFocusManager();
            for (int i = 0; i < 50 && focus.getPermanentFocusOwner() != iban; i++) {
                SwingUtilities.invokeAndWait(iban::requestFocus);
                Thread.sleep(100);
            }
            SwingUtilities.invokeAndWait(() -> {
                iban.setText("CH9300762011623852950");
                iban.handleUpdate();
            });
            SwingUtilities.invokeAndWait(() -> context.getNavigator().navigateTo("PD/Name_ST", -1, -1, false));
            PageFieldsJobTest.waitFor("PD/Name_ST");
            RowCase[] finding = new RowCase[1];
            for (int i = 0; i < 50 && finding[0] == null; i++) {
                Thread.sleep(100);
                SwingUtilities.invokeAndWait(() -> finding[0] = context.getTaxChecker().getResult().getErrorCases().stream()
                    .filter(c -> c.getLabel().contains("CH9300762011623852950")).findFirst().orElse(null));
            }
            assertTrue(finding[0] != null, "the wrong IBAN is not listed");
            // what a double-click on the finding does: FB shows again, with the cursor in the IBAN field
            SwingUtilities.invokeAndWait(() -> context.getTaxChecker().showIssue(finding[0], true));
            FormTextField shown = (FormTextField) PageFieldsJobTest.waitFor("PD/IBANkontoNr");
            for (int i = 0; i < 50 && focus.getPermanentFocusOwner() != shown; i++) {
                Thread.sleep(100);
            }
            assertSame(shown, focus.getPermanentFocusOwner(), "the cursor is not in the IBAN field");
            PageFieldsJobTest.waitFor("FB/Cb012");
        } finally {
            NewDeclarationJobTest.stop();
        }
    }
}
