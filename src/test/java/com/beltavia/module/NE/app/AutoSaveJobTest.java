package com.beltavia.module.NE.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.lang.reflect.Field;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import com.beltavia.app.tool.InstanceContext;
import com.beltavia.app.tool.MainModule;

import unnamed.AbstractTaxData;
import unnamed.DataStorageDb;
import unnamed.FormTextField;

/**
 * The auto-save of an open declaration: the timer MainModule starts saves a value typed into the main form
 * to the database while the declaration stays open. (Its 300 s are cut to 1 s here; one start a JVM.)
 */
class AutoSaveJobTest {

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
    void aValueTypedIntoAnOpenDeclarationIsSavedByTheTimer() throws Exception {
        for (String name : new String[] { "initialDelay", "period" }) {
            Field delay = MainModule.class.getDeclaredField(name);
            delay.setAccessible(true);
            delay.setInt(null, 1000);
        }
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
            String path = field[0].getFieldName();
            SwingUtilities.invokeAndWait(() -> {
                field[0].setText("Dupont");
                field[0].handleUpdate();
            });
            for (int i = 0; i < 50 && !"Dupont".equals(main.getTaxData().findValue(path, -1).getValue()); i++) {
                Thread.sleep(100);
            }
            assertEquals("Dupont", main.getTaxData().findValue(path, -1).getValue());

            // Nothing else saves it: the declaration stays open, and the saved value is read back from the database
            // until the timer's save has ended, for up to a minute. It is read while no save runs (under saveData's
            // lock, held over its canWrite and writeFile): the store has one connection, which a read beside a save
            // closes under the save (then failed), or the save under the read.
            DataStorageDb storage = (DataStorageDb) main.getFileStorage();
            Object[] stored = new Object[1];
            for (long end = System.currentTimeMillis() + 60000; (!"Dupont".equals(stored[0]) || main.isDirty())
                && System.currentTimeMillis() < end; ) {
                Thread.sleep(200);
                SwingUtilities.invokeAndWait(() -> {
                    synchronized (main) {
                        AbstractTaxData document = storage.getDocumentAt(0);
                        stored[0] = document != null ? document.findValue(path, -1).getValue() : null;
                    }
                });
            }
            assertTrue(main.isFormMode(), "the declaration did not stay open");
            assertFalse(main.isDirty(), "the open declaration is still unsaved");
            assertEquals("Dupont", stored[0]);
        } finally {
            NewDeclarationJobTest.stop();
        }
    }
}
