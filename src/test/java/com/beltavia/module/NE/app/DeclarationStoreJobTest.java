package com.beltavia.module.NE.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import com.beltavia.app.tool.InstanceContext;
import com.beltavia.app.tool.MainModule;

import unnamed.AbstractTaxData;
import unnamed.DataStorageDb;
import unnamed.FormTextField;

/**
 * The stored declarations of the canton edition in its H2 database: the start page's copy, empty copy
 * and delete of a closed declaration, and the limit of 5 declarations. (One start a JVM, one class.)
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class DeclarationStoreJobTest {

    private static InstanceContext context;

    private static MainModule main;

    private static DataStorageDb storage;

    @BeforeAll
    static void start() throws Exception {
        context = NewDeclarationJobTest.start();
        main = context.getMainModule();
        storage = (DataStorageDb) main.getFileStorage();
    }

    @AfterAll
    static void stop() {
        NewDeclarationJobTest.stop();
    }

    /** Name, address (its salutation typed over) and reference number of GH page 1, as typed into its fields. */
    private static final String[][] VALUES = { { "PD/Name_ST", "Dupont" }, { "PD/Vorname_ST", "Jean" },
        { "PD/Post_PLZ", "2000" }, { "PD/Post_Wohnort", "Neuchatel" }, { "PD/Post_Land", "France" },
        { "PD/Post_Anrede", "Cher Monsieur" }, { "PD/RefNrInput_1", "123456" }, { "PD/RefNrInput_2", "12" } };

    private static FormTextField findField(Container container, String path) {
        for (Component c : container.getComponents()) {
            if (c instanceof FormTextField && c.isShowing() && path.equals(((FormTextField) c).getFieldName())) {
                return (FormTextField) c;
            }
            FormTextField field = c instanceof Container ? findField((Container) c, path) : null;
            if (field != null) {
                return field;
            }
        }
        return null;
    }

    /** Types the values into the fields of the open declaration, each committed as leaving the field does. */
    private static void typeValues() throws Exception {
        for (String[] value : VALUES) {
            SwingUtilities.invokeAndWait(() -> {
                FormTextField field = null;
                for (Window window : Window.getWindows()) {
                    field = field != null ? field : findField(window, value[0]);
                }
                assertNotNull(field, value[0] + " is not shown");
                field.setText(value[1]);
                field.handleUpdate();
            });
        }
    }

    /** The stored declaration of the row holds every typed value, and the reference number made of them. */
    private static void assertValues(int row) throws Exception {
        AbstractTaxData[] stored = new AbstractTaxData[1];
        SwingUtilities.invokeAndWait(() -> stored[0] = storage.getDocumentAt(row));
        assertNotNull(stored[0], "row " + row + " can't be read");
        for (String[] value : VALUES) {
            assertEquals(value[1], stored[0].findValue(value[0], -1).getValue(), value[0] + " of row " + row);
        }
        assertEquals("00123456", stored[0].findValue("PD/ReferenceNr_2", -1).getValue());
        assertEquals("Dupont", storage.getName(row));
    }

    private static void newDeclaration() throws Exception {
        int count = storage.getViewCount();
        NewDeclarationJobTest.fire(context, "newDocument");
        NewDeclarationJobTest.waitForFormView(main, true);
        NewDeclarationJobTest.fire(context, "closeDocument");
        NewDeclarationJobTest.waitForFormView(main, false);
        for (int i = 0; i < 50 && storage.getViewCount() == count; i++) {
            Thread.sleep(200);
        }
    }

    @Test
    @Order(1)
    void aClosedDeclarationIsCopiedCopiedEmptyAndDeleted() throws Exception {
        NewDeclarationJobTest.fire(context, "newDocument");
        NewDeclarationJobTest.waitForFormView(main, true);
        typeValues();
        NewDeclarationJobTest.fire(context, "closeDocument");
        NewDeclarationJobTest.waitForFormView(main, false);
        assertEquals(1, storage.getViewCount());
        // As at the program's start: the stored selection is loaded and no declaration is open.
        SwingUtilities.invokeAndWait(storage::getDocument);
        // The start page's buttons "Copier", "Copie vide" and (answered yes) "Supprimer" on the first row.
        boolean[] done = new boolean[3];
        SwingUtilities.invokeAndWait(() -> done[0] = storage.isReadOnlyAt(0));
        assertTrue(done[0], "copy failed");
        assertEquals(2, storage.getViewCount());
        assertValues(1);
        // The copy, opened and closed (saved) again, keeps its values and its row in the list.
        SwingUtilities.invokeAndWait(() -> storage.closeAt(1));
        NewDeclarationJobTest.fire(context, "openDocument");
        NewDeclarationJobTest.waitForFormView(main, true);
        NewDeclarationJobTest.fire(context, "closeDocument");
        NewDeclarationJobTest.waitForFormView(main, false);
        assertValues(1);
        // A new declaration changes no other.
        newDeclaration();
        assertEquals(3, storage.getViewCount());
        assertValues(0);
        assertValues(1);
        SwingUtilities.invokeAndWait(() -> done[1] = storage.isLocked(0));
        assertTrue(done[1], "empty copy failed");
        assertEquals(4, storage.getViewCount());
        // The empty copy, opened straight away, keeps what is typed into it.
        SwingUtilities.invokeAndWait(() -> storage.closeAt(3));
        NewDeclarationJobTest.fire(context, "openDocument");
        NewDeclarationJobTest.waitForFormView(main, true);
        typeValues();
        NewDeclarationJobTest.fire(context, "closeDocument");
        NewDeclarationJobTest.waitForFormView(main, false);
        assertValues(3);
        SwingUtilities.invokeAndWait(() -> done[2] = storage.delete(1));
        assertTrue(done[2], "delete failed");
        assertEquals(3, storage.getViewCount());
    }

    @Test
    @Order(2)
    void theLimitOfFiveRefusesTheSixthDeclaration() throws Exception {
        for (int i = 0; i < 5 && storage.getViewCount() < 5; i++) {
            assertTrue(context.getActionManager().getAction("newDocument").isEnabled());
            newDeclaration();
        }
        assertEquals(5, storage.getViewCount());
        assertFalse(context.getActionManager().getAction("newDocument").isEnabled(),
            "\"Nouvelle déclaration\" stays enabled with 5 declarations");
        assertTrue(storage.canOpen(), "the start page's copy buttons stay enabled with 5 declarations");

        // A database filled past the limit (by the professional edition, which allows more) stays closed to more.
        boolean[] done = new boolean[1];
        SwingUtilities.invokeAndWait(() -> done[0] = storage.isLocked(0));
        assertTrue(done[0] && storage.getViewCount() == 6, "no 6th declaration");
        assertFalse(context.getActionManager().getAction("newDocument").isEnabled(),
            "\"Nouvelle déclaration\" is enabled with 6 declarations");
        assertTrue(storage.canOpen(), "the start page's copy buttons are enabled with 6 declarations");
    }
}
