package com.beltavia.module.NE.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import com.beltavia.app.tool.InstanceContext;
import com.beltavia.app.tool.MainModule;

import unnamed.DataStorageDb;
import unnamed.FormTextField;

/**
 * A value typed into a field of the main form (GH, page 1) of a new declaration goes into the
 * declaration's data, is written to the database when the declaration is closed, and is there
 * again when it is opened from the start page's list, in the field of the reopened page. (One start a JVM: one test a class.)
 */
class FormValuesJobTest {

    private static FormTextField findField(Container container) {
        for (Component c : container.getComponents()) {
            if (c instanceof FormTextField && c.isShowing() && ((FormTextField) c).getFieldName().startsWith("GH/")) {
                return (FormTextField) c;
            }
            FormTextField field = c instanceof Container ? findField((Container) c) : null;
            if (field != null) {
                return field;
            }
        }
        return null;
    }

    @Test
    void aValueTypedIntoTheMainFormIsStoredAndReadBack() throws Exception {
        try {
            InstanceContext context = NewDeclarationJobTest.start();
            MainModule main = context.getMainModule();
            NewDeclarationJobTest.fire(context, "newDocument");
            NewDeclarationJobTest.waitForFormView(main, true);
            final FormTextField[] field = new FormTextField[1];
            SwingUtilities.invokeAndWait(() -> {
                for (Window window : Window.getWindows()) {
                    field[0] = field[0] != null ? field[0] : findField(window);
                }
            });
            assertNotNull(field[0], "no field of GH is shown");
            assertNotNull(field[0].getRecord(), "the field is bound to no value");
            String path = field[0].getFieldName();

            // What the field does when the user's input is committed.
            SwingUtilities.invokeAndWait(() -> {
                field[0].setText("Dupont");
                field[0].handleUpdate();
            });
            for (int i = 0; i < 50 && !"Dupont".equals(main.getTaxData().findValue(path, -1).getValue()); i++) {
                Thread.sleep(100);
            }
            assertEquals("Dupont", main.getTaxData().findValue(path, -1).getValue());

            NewDeclarationJobTest.fire(context, "closeDocument");
            NewDeclarationJobTest.waitForFormView(main, false);
            assertTrue(!main.isFormMode(), "the declaration was not closed");
            SwingUtilities.invokeAndWait(() -> ((DataStorageDb) main.getFileStorage()).closeAt(0));
            NewDeclarationJobTest.fire(context, "openDocument");
            NewDeclarationJobTest.waitForFormView(main, true);
            assertEquals("Dupont", main.getTaxData().findValue(path, -1).getValue());

            // The reopened main form's page shows the field again, with the value.
            SwingUtilities.invokeAndWait(() -> {
                field[0] = null;
                for (Window window : Window.getWindows()) {
                    field[0] = field[0] != null ? field[0] : findField(window);
                }
            });
            assertNotNull(field[0], "the reopened page of GH shows no field");
            assertEquals(path, field[0].getFieldName());
            assertEquals("Dupont", field[0].getText());
        } finally {
            NewDeclarationJobTest.stop();
        }
    }
}
