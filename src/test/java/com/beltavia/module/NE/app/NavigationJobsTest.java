/*
 * Drives the started canton edition through its named actions and checks the page navigator and
 * the tax checker. Each test starts the program, fires "newDocument", waits for the form view and
 * calls stop in finally, so windows and properties are cleared even on failure. The first test
 * counts the page bar's buttons across all windows. It then turns pages with fire-then-sleep and
 * removes a tree entry through its context menu, checking that back, page turning and the next
 * declaration still work. The second test types an IBAN, leaves the field so the checker lists a
 * finding, and has the checker show that finding.
 */
package com.beltavia.module.NE.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.KeyboardFocusManager;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.AbstractButton;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import com.beltavia.app.tool.InstanceContext;

import unnamed.FormItem;
import unnamed.FormTextField;
import unnamed.FormsTree;
import unnamed.RowCase;

/**
 * The page bar under the form (first, previous, next, last page) of the canton edition: its buttons
 * show their actions' icons, not their labels squeezed into 22 pixels, and they turn the pages of
 * the shown form, also after back from an entry removed from the forms tree (back goes to a form that exists), and in
 * the next declaration. A finding of the checks opens the form it is about (a wrong IBAN typed on FB opens FB, with the
 * cursor in the IBAN field).
 */
class NavigationJobsTest {

    /**
     * Walks the components depth-first and counts showing buttons whose action id is one of the
     * four navigate…Page ids, asserting that each shows an icon with its text hidden. The count is
     * threaded through the recursion, so one total spans all windows; a matched button's own
     * children are not searched.
     */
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

    /**
     * fire only queues the action on the event thread, so the fixed one-second sleep is what lets
     * navigation finish before the index is read; a slower navigation returns a stale index.
     */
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
            // The walk runs on the event thread because it reads Swing component state.
            SwingUtilities.invokeAndWait(() -> {
                for (Window window : Window.getWindows()) {
                    found[0] = pageButtons(window, found[0]);
                }
            });
            // Exactly four buttons are expected, one each for first, previous, next and last; a
            // second visible page bar would raise the count.
            assertEquals(4, found[0], "the page bar's buttons are not shown");
            // Page indexes are zero-based: with 6 pages, last is 5, then previous gives 4, first
            // gives 0 and next gives 1.
            int last = context.getPageNumbers().getPageCount() - 1;
            assertEquals(last, turn(context, "navigateLastPage"));
            assertEquals(last - 1, turn(context, "navigatePrevPage"));
            assertEquals(0, turn(context, "navigateFirstPage"));
            assertEquals(1, turn(context, "navigateNextPage"));

            // Annex 5's "Immeuble 2", shown, removed with its menu in the forms tree, then back: back goes to a form
            // that exists, and the pages still turn, also in the next declaration.
            SwingUtilities.invokeAndWait(() -> context.getNavigator().navigateToEntry("A5N", 0));
            AnnexTotalsJobTest.add(context, "A5N");
            FormItem[] shown = new FormItem[2];
            SwingUtilities.invokeAndWait(() -> shown[0] = context.getNavigator().getCurrentForm());
            Rectangle row = AnnexTotalsJobTest.row(context, n -> "Immeuble 2".equals(n.getLabel()));
            FormsTree tree = SecuritiesLookupJobTest.find(context.getMainFrame(), FormsTree.class, null);
            // A synthetic right-button press, marked as a popup trigger, opens the row's context
            // menu at its middle. The popup then heads the MenuSelectionManager's selected path,
            // which is where the next step looks for "Supprimer le formulaire".
            SwingUtilities.invokeAndWait(() -> tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
                InputEvent.BUTTON3_DOWN_MASK, row.x + 10, row.y + row.height / 2, 1, true, MouseEvent.BUTTON3)));
            SwingUtilities.invokeAndWait(() -> DocumentMenuJobsTest.find((JPopupMenu) MenuSelectionManager.defaultManager().getSelectedPath()[0],
                JMenuItem.class, i -> "Supprimer le formulaire".equals(i.getText())).doClick());
            turn(context, "navigateBack");
            SwingUtilities.invokeAndWait(() -> shown[1] = context.getNavigator().getCurrentForm());
            // shown[0] was read before the removal, so back must land on a different form.
            assertNotSame(shown[0], shown[1], "back went to the removed entry");
            turn(context, "navigateHome");
            assertEquals(last, turn(context, "navigateLastPage"), "the pages no longer turn after back");
            NewDeclarationJobTest.fire(context, "closeDocument");
            NewDeclarationJobTest.waitForFormView(context.getMainModule(), false);
            NewDeclarationJobTest.fire(context, "newDocument");
            NewDeclarationJobTest.waitForFormView(context.getMainModule(), true);
            // The next declaration begins on page 0, so one next-page turn must give 1.
            assertEquals(1, turn(context, "navigateNextPage"), "the pages no longer turn in the next declaration");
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
            // The focus request is repeated every 100 ms, up to 50 times, until the field is the
            // permanent focus owner. If it never is, the loop still ends and the test goes on.
            for (int i = 0; i < 50 && focus.getPermanentFocusOwner() != iban; i++) {
                SwingUtilities.invokeAndWait(iban::requestFocus);
                Thread.sleep(100);
            }
            SwingUtilities.invokeAndWait(() -> {
                // Setting the text and calling handleUpdate in one event-thread task puts the
                // value in place before the navigation below moves focus away.
                iban.setText("CH9300762011623852950");
                iban.handleUpdate();
            });
            SwingUtilities.invokeAndWait(() -> context.getNavigator().navigateTo("PD/Name_ST", -1, -1, false));
            PageFieldsJobTest.waitFor("PD/Name_ST");
            RowCase[] finding = new RowCase[1];
            // Polls the checker's error cases for up to five seconds and matches a finding by its
            // label containing the typed IBAN.
            for (int i = 0; i < 50 && finding[0] == null; i++) {
                Thread.sleep(100);
                SwingUtilities.invokeAndWait(() -> finding[0] = context.getTaxChecker().getResult().getErrorCases().stream()
                    .filter(c -> c.getLabel().contains("CH9300762011623852950")).findFirst().orElse(null));
            }
            assertTrue(finding[0] != null, "the wrong IBAN is not listed");
            // what a double-click on the finding does: FB shows again, with the cursor in the IBAN field
            SwingUtilities.invokeAndWait(() -> context.getTaxChecker().showIssue(finding[0], true));
            FormTextField shown = (FormTextField) PageFieldsJobTest.waitFor("PD/IBANkontoNr");
            // Waits for focus without failing; a timeout falls through to assertSame, which
            // reports it.
            for (int i = 0; i < 50 && focus.getPermanentFocusOwner() != shown; i++) {
                Thread.sleep(100);
            }
            assertSame(shown, focus.getPermanentFocusOwner(), "the cursor is not in the IBAN field");
            // Also waits for FB's field, so FB itself is the form shown again.
            PageFieldsJobTest.waitFor("FB/Cb012");
        } finally {
            NewDeclarationJobTest.stop();
        }
    }
}
