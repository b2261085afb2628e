package com.beltavia.module.NE.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import com.beltavia.app.tool.InstanceContext;
import com.beltavia.app.tool.MainModule;

import unnamed.AssistantNode;
import unnamed.AssistantSelectionDialog;
import unnamed.FormToolPanel;
import unnamed.Messages;
import unnamed.NumberInputField;
import unnamed.OptionalFormsDialog;
import unnamed.ParagraphItem;

/**
 * "Nouvelle déclaration" answered with the assistant: the assistant view opens on its first step,
 * the step actions move through the steps of steps_NE_1.xml, and "Aller au formulaire" opens the
 * form of the step's field in the form view, which shows that form again after the assistant tab; the form
 * holding the step's amount can't be left out in "Annexes facultatives".
 */
class AssistantJobTest {

    static AssistantNode step(MainModule main, String action, int wait) throws Exception {
        if (action != null) {
            NewDeclarationJobTest.fire(main.getContext(), action);
        }
        AssistantNode before = main.getAssistentStep();
        for (int i = 0; i < wait && main.getAssistentStep() == before; i++) {
            Thread.sleep(200);
        }
        Thread.sleep(500);
        assertTrue(main.isAssistentMode() && main.getDocumentPanel().getCurrentEditor() instanceof FormToolPanel,
            "the assistant view is not shown");
        return main.getAssistentStep();
    }

    /** A new declaration answered "Avec l'assistant", once its assistant has a step. */
    private static void newDeclarationWithAssistant(InstanceContext context, MainModule main) throws Exception {
        NewDeclarationJobTest.fire(context, "newDocument");
        for (int i = 0; i < 300 && main.getAssistentStep() == null; i++) {
            chooseAssistant();
            Thread.sleep(200);
        }
    }

    private static void chooseAssistant() {
        for (Window window : Window.getWindows()) {
            if (window instanceof AssistantSelectionDialog && window.isShowing()) {
                SwingUtilities.invokeLater(() -> NewDeclarationJobTest.click((Container) window,
                    Messages.getText("Framework", "dlgEingabeart.btnAssistent.text"),
                    Messages.getText("Framework", "dlgEingabeart.btnContinue.text")));
            }
        }
    }

    /** The shown field of that control name, in any window. */
    static Component field(String name) {
        for (Window window : Window.getWindows()) {
            Component found = window.isShowing() ? PageFieldsJobTest.find(window, name) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The shown button of the action with a text of its own. */
    static AbstractButton printButton(Container container, javax.swing.Action action) {
        for (Component c : container.getComponents()) {
            if (c instanceof AbstractButton && c.isShowing() && ((AbstractButton) c).getAction() == action
                && ((AbstractButton) c).getText() != null && !((AbstractButton) c).getText().isEmpty()) {
                return (AbstractButton) c;
            }
            AbstractButton found = c instanceof Container ? printButton((Container) c, action) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The item of that text in the main window's Assistant menu. */
    private static JMenuItem stepItem(MainModule main, String text) {
        for (Component c : main.getContext().getMainFrame().getJMenuBar().getComponents()) {
            if (c instanceof JMenu && Messages.getText("Framework", "MainMenu.word.Assistent.text").equals(((JMenu) c).getText())) {
                for (Component item : ((JMenu) c).getMenuComponents()) {
                    if (item instanceof JMenuItem && text.equals(((JMenuItem) item).getText())) {
                        return (JMenuItem) item;
                    }
                }
            }
        }
        throw new AssertionError("no step " + text + " in the Assistant menu");
    }

    /** Selects the tab of the forms tree with that index (0: assistant, 1: forms). */
    private static void tab(Container container, int index) {
        for (Component c : container.getComponents()) {
            if (c instanceof JTabbedPane && ((JTabbedPane) c).getTabCount() == 2) {
                ((JTabbedPane) c).setSelectedIndex(index);
            } else if (c instanceof Container) {
                tab((Container) c, index);
            }
        }
    }

    @Test
    void aStepChosenInTheMenuGoesOnAndItsTypedValueReachesTheForm() throws Exception {
        try {
            InstanceContext context = NewDeclarationJobTest.start();
            MainModule main = context.getMainModule();
            newDeclarationWithAssistant(context, main);
            step(main, null, 0);

            // The menu's "Déductions" shows step 4; the next and previous steps follow from it.
            JMenuItem deductions = stepItem(main, "Déductions");
            SwingUtilities.invokeLater(deductions::doClick);
            assertEquals("NE_step_4.astx", step(main, null, 50).getFilePath());
            assertTrue(context.getActionManager().getAction("astPrevStep").isEnabled(), "no step before the chosen one");
            assertEquals("NE_step_5.astx", step(main, "astNextStep", 50).getFilePath());
            assertEquals("NE_step_4.astx", step(main, "astPrevStep", 50).getFilePath());

            // The forms tab shows the form view; the assistant tab shows the step again, with its field.
            Window frame = context.getMainFrame();
            SwingUtilities.invokeAndWait(() -> tab(frame, 1));
            for (int i = 0; i < 50 && !main.isFormMode(); i++) {
                Thread.sleep(200);
            }
            SwingUtilities.invokeAndWait(() -> tab(frame, 0));
            for (int i = 0; i < 50 && field("BA/Pilier_3a_ST") == null; i++) {
                Thread.sleep(200);
            }
            assertEquals("NE_step_4.astx", step(main, null, 0).getFilePath());
            NumberInputField stepField = (NumberInputField) field("BA/Pilier_3a_ST");
            assertNotNull(stepField, "the assistant tab does not show the step's field");

            // 1200 typed in the step's field, not left: "Aller au formulaire" opens annex 2 with it.
            assertTrue(context.getActionManager().getAction("astGoToForm").isEnabled(), "no field of the step links to a form");
            SwingUtilities.invokeAndWait(stepField::requestFocus);
            for (int i = 0; i < 50 && KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner() != stepField; i++) {
                Thread.sleep(100);
            }
            SwingUtilities.invokeAndWait(() -> stepField.setText("1200"));
            NewDeclarationJobTest.fire(context, "astGoToForm");
            for (int i = 0; i < 100 && !main.isFormMode(); i++) {
                Thread.sleep(200);
            }
            Thread.sleep(1000);
            assertEquals(1200.0, main.getTaxData().findValue("BA/Pilier_3a_ST", -1).getValue());
            Component formField = field("BA/Pilier_3a_ST");
            assertTrue(main.isFormMode() && formField != null && formField != stepField, "the form view does not show annex 2");
            assertEquals("1200", ((NumberInputField) formField).getText().replace("'", "").replace(".00", ""));

            // The assistant tab, then the forms tab again: the form view shows annex 2's page again.
            SwingUtilities.invokeAndWait(() -> tab(frame, 0));
            for (int i = 0; i < 100 && !(main.getDocumentPanel().getCurrentEditor() instanceof FormToolPanel && field("BA/Pilier_3a_ST") != null); i++) {
                Thread.sleep(200);
            }
            SwingUtilities.invokeAndWait(() -> tab(frame, 1));
            for (int i = 0; i < 100 && !(main.isFormMode() && field("BA/Pilier_3a_ST") instanceof NumberInputField
                && !(main.getDocumentPanel().getCurrentEditor() instanceof FormToolPanel)); i++) {
                Thread.sleep(200);
            }
            assertTrue(main.isFormMode() && !(main.getDocumentPanel().getCurrentEditor() instanceof FormToolPanel)
                && field("BA/Pilier_3a_ST") != null, "the form view shows no page after the assistant tab");

            // Annex 2 holds the amount typed in the step: "Annexes facultatives" does not let it be left out.
            NewDeclarationJobTest.fire(context, "configureDeclaration");
            OptionalFormsDialog dialog = OptionalFormsJobTest.waitForDialog();
            assertNotNull(dialog, "\"Annexes facultatives\" did not open");
            JLabel annex2 = DocumentMenuJobsTest.find(dialog, JLabel.class, l -> l.getText() != null && l.getText().startsWith("Annexe 2 "));
            assertFalse(DocumentMenuJobsTest.find(annex2.getParent(), JCheckBox.class, c -> true).isEnabled(),
                "annex 2, holding the step's amount, can be left out");
            OptionalFormsJobTest.close(dialog);
        } finally {
            NewDeclarationJobTest.stop();
        }
    }

    /** Alt and the letter marked in the label "Étape &suivante" goes to the next step, as a click does. */
    @Test
    void altAndTheMarkedLetterGoesToTheNextStep() throws Exception {
        try {
            InstanceContext context = NewDeclarationJobTest.start();
            MainModule main = context.getMainModule();
            newDeclarationWithAssistant(context, main);
            assertEquals("NE_step_1.astx", step(main, null, 0).getFilePath());
            AbstractButton next = printButton(context.getMainFrame(), context.getActionManager().getAction("astNextStep"));
            assertNotNull(next, "no button goes to the next step");
            SwingUtilities.invokeAndWait(() -> {
                for (int id : new int[] { KeyEvent.KEY_PRESSED, KeyEvent.KEY_RELEASED }) {
                    KeyboardFocusManager.getCurrentKeyboardFocusManager().redispatchEvent(next, new KeyEvent(next, id,
                        System.currentTimeMillis(), InputEvent.ALT_DOWN_MASK, KeyEvent.VK_S, KeyEvent.CHAR_UNDEFINED));
                }
            });
            assertEquals("NE_step_2.astx", step(main, null, 50).getFilePath(), "Alt+S did not go to the next step");
        } finally {
            NewDeclarationJobTest.stop();
        }
    }

    @Test
    void theAssistantOpensOnItsFirstStepAndMovesThroughTheSteps() throws Exception {
        try {
            InstanceContext context = NewDeclarationJobTest.start();
            MainModule main = context.getMainModule();
            newDeclarationWithAssistant(context, main);
            assertEquals("NE_step_1.astx", step(main, null, 0).getFilePath());
            // The step's description, wider than its box, is drawn whole: in lines one under the other, none cut at the sides.
            ParagraphItem description = DocumentMenuJobsTest.find(context.getMainFrame(), ParagraphItem.class,
                p -> p.isShowing() && String.valueOf(p.getStyle().getText()).startsWith("Cet assistant"));
            assertNotNull(description, "the first step shows no description");
            BufferedImage image = new BufferedImage(description.getWidth(), description.getHeight(), BufferedImage.TYPE_INT_ARGB);
            SwingUtilities.invokeAndWait(() -> description.paint(image.getGraphics()));
            int lines = 0, left = image.getWidth(), right = -1;
            boolean inkAbove = false;
            for (int y = 0; y < image.getHeight(); y++) {
                boolean ink = false;
                for (int x = 0; x < image.getWidth(); x++) {
                    if ((image.getRGB(x, y) >>> 24) != 0) {
                        ink = true;
                        left = Math.min(left, x);
                        right = Math.max(right, x);
                    }
                }
                lines += ink && !inkAbove ? 1 : 0;
                inkAbove = ink;
            }
            assertTrue(lines >= 2 && left > 0 && right < image.getWidth() - 1,
                "the step's description is cut: " + lines + " line(s), drawn from x " + left + " to " + right + " of " + image.getWidth());
            assertEquals("NE_step_2.astx", step(main, "astNextStep", 50).getFilePath());
            // Step 2 shown again, from step 3, offers "Aller au formulaire" as at its first visit.
            assertEquals("NE_step_3.astx", step(main, "astNextStep", 50).getFilePath());
            assertEquals("NE_step_2.astx", step(main, "astPrevStep", 50).getFilePath());
            AbstractButton goToForm = printButton(context.getMainFrame(), context.getActionManager().getAction("astGoToForm"));
            assertTrue(goToForm != null && goToForm.isEnabled(), "step 2 shown again greys \"Aller au formulaire\"");
            assertEquals("NE_step_6.astx", step(main, "astLastStep", 50).getFilePath());
            // The last step's print button is labelled with the action's command text, not its id.
            AbstractButton print = printButton(context.getMainFrame(), context.getActionManager().getAction("printAllForms"));
            assertTrue(print != null && !"printAllForms".equals(print.getText()), "the print button reads its action id");
            assertEquals("NE_step_5.astx", step(main, "astPrevStep", 50).getFilePath());

            // "Aller au formulaire" on step 5 (wealth): its field of annex 1 (WH) has the focus, and the
            // form view opens on the page of WH that holds that field
            assertTrue(context.getActionManager().getAction("astGoToForm").isEnabled(), "no field of the step links to a form");
            Component stepField = field("WH/Nr509");
            assertNotNull(stepField, "the step shows no field of WH");
            SwingUtilities.invokeAndWait(stepField::requestFocus);
            for (int i = 0; i < 50 && KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner() != stepField; i++) {
                Thread.sleep(100);
            }
            NewDeclarationJobTest.fire(context, "astGoToForm");
            for (int i = 0; i < 100 && !main.isFormMode(); i++) {
                Thread.sleep(200);
            }
            Thread.sleep(500);
            assertTrue(main.isFormMode() && !main.isAssistentMode(), "the form view did not open");
            Component formField = field("WH/Nr509");
            assertTrue(formField != null && formField != stepField, "the form view does not show the page of WH");
        } finally {
            NewDeclarationJobTest.stop();
        }
    }
}
