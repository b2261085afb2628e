package com.beltavia.module.NE.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.util.Locale;

import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import com.beltavia.app.tool.InstanceContext;
import com.beltavia.app.tool.MainModule;

import unnamed.FormTextField;

/**
 * "Effacer les valeurs du formulaire" of the form tool bar in the canton edition: confirmed, it
 * empties the values of the page shown in the form view of a new declaration, and its fields show them empty.
 */
class ViewHelpMenuJobsTest {

    /** The first showing component of the type; a form field only where the user can type in it. */
    private static <T> T find(Container container, Class<T> type) {
        for (Component c : container.getComponents()) {
            if (type.isInstance(c) && c.isShowing() && (!(c instanceof FormTextField) || ((FormTextField) c).isEditable())) {
                return type.cast(c);
            }
            T found = c instanceof Container ? find((Container) c, type) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static <T> T showing(Class<T> type) throws Exception {
        final Object[] found = new Object[1];
        for (int i = 0; i < 50 && found[0] == null; i++) {
            Thread.sleep(200);
            SwingUtilities.invokeAndWait(() -> {
                for (Window window : Window.getWindows()) {
                    found[0] = found[0] != null || !window.isShowing() ? found[0] : find(window, type);
                }
            });
        }
        return type.cast(found[0]);
    }

    @Test
    void clearFormValuesEmptiesTheValuesOfThePage() throws Exception {
        try {
            InstanceContext context = NewDeclarationJobTest.start();
            MainModule main = context.getMainModule();
            NewDeclarationJobTest.fire(context, "newDocument");
            NewDeclarationJobTest.waitForFormView(main, true);
            FormTextField field = showing(FormTextField.class);
            assertNotNull(field, "the page shows no field to type in");
            String path = field.getFieldName();
            SwingUtilities.invokeAndWait(() -> {
                field.setText("Dupont");
                field.handleUpdate();
            });
            for (int i = 0; i < 50 && !"Dupont".equals(main.getTaxData().findValue(path, -1).getValue()); i++) {
                Thread.sleep(100);
            }
            assertEquals("Dupont", main.getTaxData().findValue(path, -1).getValue());

            // the question "effacer toutes les valeurs de cette page ?" is answered with yes
            NewDeclarationJobTest.fire(context, "clearFormValues");
            JOptionPane question = showing(JOptionPane.class);
            assertNotNull(question, "no question before the values are cleared");
            SwingUtilities.invokeAndWait(() -> question.setValue(JOptionPane.YES_OPTION));
            for (int i = 0; i < 50 && main.getTaxData().findValue(path, -1).getValue() != null; i++) {
                Thread.sleep(100);
            }
            assertNull(main.getTaxData().findValue(path, -1).getValue(), "the value of " + path + " was not cleared");
            // the field on the page shows the cleared value without the page being drawn again
            final String[] shown = new String[1];
            for (int i = 0; i < 50 && !"".equals(shown[0]); i++) {
                Thread.sleep(100);
                SwingUtilities.invokeAndWait(() -> shown[0] = field.getText());
            }
            assertEquals("", shown[0], "the field of " + path + " still shows the old text");
        } finally {
            NewDeclarationJobTest.stop();
        }
    }

    /**
     * The context help of a focused field of GH shows the help of its section from
     * forms/vj/context_help, in the form view's help panel and in the dialog of its help button.
     * The help files are read for the system's language, French where the program is used.
     */
    @Test
    void contextHelpShowsTheTextOfTheFocusedFieldsSection() throws Exception {
        Locale system = Locale.getDefault();
        Locale.setDefault(Locale.FRENCH);
        try {
            InstanceContext context = NewDeclarationJobTest.start();
            MainModule main = context.getMainModule();
            NewDeclarationJobTest.fire(context, "newDocument");
            NewDeclarationJobTest.waitForFormView(main, true);
            FormTextField field = showing(FormTextField.class);
            assertNotNull(field, "the page shows no field to focus");
            SwingUtilities.invokeAndWait(field::requestFocus);
            final String[] shown = new String[1];
            for (int i = 0; i < 50 && (shown[0] == null || !shown[0].startsWith("Déclaration d'impôt")); i++) {
                Thread.sleep(100);
                SwingUtilities.invokeAndWait(() -> shown[0] = main.getActionsPanelBuilder().getTitle());
            }
            assertTrue(shown[0].startsWith("Déclaration d'impôt") && shown[0].contains("Champs :"),
                "the help panel shows \"" + shown[0] + "\"");

            NewDeclarationJobTest.fire(context, "helpViewZoom");
            final JTextArea[] text = new JTextArea[1];
            for (int i = 0; i < 50 && text[0] == null; i++) {
                Thread.sleep(200);
                SwingUtilities.invokeAndWait(() -> {
                    for (Window window : Window.getWindows()) {
                        text[0] = text[0] != null || !window.isShowing() || !(window instanceof Dialog) ? text[0] : find(window, JTextArea.class);
                    }
                });
            }
            assertNotNull(text[0], "the help button opens no help dialog");
            assertEquals(shown[0], text[0].getText());
        } finally {
            NewDeclarationJobTest.stop();
            Locale.setDefault(system);
        }
    }
}
