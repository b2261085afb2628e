package com.beltavia.module.NE.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.KeyboardFocusManager;
import java.awt.Window;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import com.beltavia.app.tool.InstanceContext;
import com.beltavia.app.tool.MainModule;

import unnamed.AssistantNode;
import unnamed.AssistantSelectionDialog;
import unnamed.FormToolPanel;
import unnamed.Messages;

/**
 * "Nouvelle déclaration" answered with the assistant: the assistant view opens on its first step,
 * the step actions move through the steps of steps_NE_1.xml, and "Aller au formulaire" opens the
 * form of the step's field in the form view.
 */
class AssistantJobTest {

    private static AssistantNode step(MainModule main, String action, int wait) throws Exception {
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
    private static Component field(String name) {
        for (Window window : Window.getWindows()) {
            Component found = window.isShowing() ? PageFieldsJobTest.find(window, name) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    void theAssistantOpensOnItsFirstStepAndMovesThroughTheSteps() throws Exception {
        try {
            InstanceContext context = NewDeclarationJobTest.start();
            MainModule main = context.getMainModule();
            NewDeclarationJobTest.fire(context, "newDocument");
            for (int i = 0; i < 300 && main.getAssistentStep() == null; i++) {
                chooseAssistant();
                Thread.sleep(200);
            }
            assertEquals("NE_step_1.astx", step(main, null, 0).getFilePath());
            assertEquals("NE_step_2.astx", step(main, "astNextStep", 50).getFilePath());
            assertEquals("NE_step_6.astx", step(main, "astLastStep", 50).getFilePath());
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
