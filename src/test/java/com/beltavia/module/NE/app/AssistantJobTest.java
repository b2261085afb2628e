package com.beltavia.module.NE.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;

import javax.swing.AbstractButton;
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
 * and the step actions move through the steps of steps_NE_1.xml.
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
                SwingUtilities.invokeLater(() -> click((Container) window,
                    Messages.getText("Framework", "dlgEingabeart.btnAssistent.text"),
                    Messages.getText("Framework", "dlgEingabeart.btnContinue.text")));
            }
        }
    }

    private static void click(Container container, String... texts) {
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
        } finally {
            NewDeclarationJobTest.stop();
        }
    }
}
