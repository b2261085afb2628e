package com.beltavia.module.NE.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import com.beltavia.app.tool.InstanceContext;
import com.beltavia.app.tool.MainModule;

import unnamed.CommentField;
import unnamed.DataStorageDb;
import unnamed.FormPanel;

/**
 * "Ajouter une note" on annex 2: the note placed with a click takes what is typed, "Supprimer la
 * note" takes the focused note off, and a note is stored with the declaration and read back with it.
 */
class NotesJobTest {

    private static <T extends Component> T find(Container container, Class<T> type) {
        for (Component c : container.getComponents()) {
            if (type.isInstance(c) && c.isShowing()) {
                return type.cast(c);
            }
            T found = c instanceof Container ? find((Container) c, type) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static <T extends Component> T shown(Class<T> type) throws Exception {
        final Object[] found = new Object[1];
        for (int i = 0; i < 50 && found[0] == null; i++) {
            Thread.sleep(200);
            SwingUtilities.invokeAndWait(() -> {
                for (Window window : Window.getWindows()) {
                    found[0] = found[0] != null ? found[0] : find(window, type);
                }
            });
        }
        return type.cast(found[0]);
    }

    private static String noteText(MainModule main) {
        return main.getTaxData().getComments().isEmpty() ? null : main.getTaxData().getComments().get(0).getText();
    }

    /** "Ajouter une note", a click on the page to place it, then the text typed into it. */
    private static CommentField placeNote(InstanceContext context, FormPanel page, String text) throws Exception {
        NewDeclarationJobTest.fire(context, "insertNote");
        Thread.sleep(500);
        SwingUtilities.invokeAndWait(() -> {
            page.dispatchEvent(new MouseEvent(page, MouseEvent.MOUSE_MOVED, 0, 0, 200, 200, 0, false));
            page.dispatchEvent(new MouseEvent(page, MouseEvent.MOUSE_CLICKED, 0, 0, 200, 200, 1, false));
        });
        CommentField note = shown(CommentField.class);
        assertNotNull(note, "no note was placed");
        assertTrue(note.isEditable() && note.isFocusable(), "the note does not take the typing");
        SwingUtilities.invokeAndWait(() -> {
            try {
                note.getDocument().insertString(0, text, null);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        Thread.sleep(500);
        assertEquals(text, note.getText());
        return note;
    }

    @Test
    void aNoteTakesItsTextIsStoredAndDeleted() throws Exception {
        try {
            InstanceContext context = NewDeclarationJobTest.start();
            MainModule main = context.getMainModule();
            NewDeclarationJobTest.fire(context, "newDocument");
            NewDeclarationJobTest.waitForFormView(main, true);
            SwingUtilities.invokeAndWait(() -> context.getNavigator().navigateTo("BA/Pilier_3a_ST", -1, -1, false));
            Thread.sleep(1000);
            FormPanel page = shown(FormPanel.class);
            assertNotNull(page, "annex 2 is not shown");

            // The note placed with a click takes the text; "Supprimer la note" with it focused takes it off.
            CommentField note = placeNote(context, page, "Rappel");
            assertEquals("Rappel", noteText(main));
            SwingUtilities.invokeAndWait(note::requestFocus);
            for (int i = 0; i < 50 && KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner() != note; i++) {
                Thread.sleep(100);
            }
            NewDeclarationJobTest.fire(context, "deleteNote");
            for (int i = 0; i < 50 && !main.getTaxData().getComments().isEmpty(); i++) {
                Thread.sleep(100);
            }
            assertTrue(main.getTaxData().getComments().isEmpty() && !note.isShowing(), "the note was not deleted");

            // A note is stored with the declaration: closed and opened again, the declaration holds it.
            placeNote(context, page, "Rappel 2");
            NewDeclarationJobTest.fire(context, "closeDocument");
            NewDeclarationJobTest.waitForFormView(main, false);
            SwingUtilities.invokeAndWait(() -> ((DataStorageDb) main.getFileStorage()).closeAt(0));
            NewDeclarationJobTest.fire(context, "openDocument");
            NewDeclarationJobTest.waitForFormView(main, true);
            assertEquals("Rappel 2", noteText(main));
        } finally {
            NewDeclarationJobTest.stop();
        }
    }
}
