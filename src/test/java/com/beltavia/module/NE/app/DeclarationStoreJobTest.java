package com.beltavia.module.NE.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import com.beltavia.app.tool.InstanceContext;
import com.beltavia.app.tool.MainModule;

import unnamed.DataStorageDb;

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
        newDeclaration();
        assertEquals(1, storage.getViewCount());
        // The start page's buttons "Copier", "Copie vide" and (answered yes) "Supprimer" on the first row.
        boolean[] done = new boolean[3];
        SwingUtilities.invokeAndWait(() -> done[0] = storage.isReadOnlyAt(0));
        SwingUtilities.invokeAndWait(() -> done[1] = storage.isLocked(0));
        assertTrue(done[0] && done[1], "copy or empty copy failed");
        assertEquals(3, storage.getViewCount());
        SwingUtilities.invokeAndWait(() -> done[2] = storage.delete(1));
        assertTrue(done[2], "delete failed");
        assertEquals(2, storage.getViewCount());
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
    }
}
