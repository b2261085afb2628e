package com.beltavia.module.NE.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

import com.beltavia.app.tool.InstanceContext;
import com.beltavia.app.tool.MainModule;

import unnamed.CommentField;
import unnamed.DataStorageDb;
import unnamed.FormPanel;

/**
 * "Ajouter une note" on annex 2: the note placed with a click takes what is typed, "Supprimer la
 * note" takes the focused note off, and a note is stored with the declaration, read back with it and
 * drawn on its page again; a second note can be placed beside it.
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

    /** The notes the page shows. */
    private static List<CommentField> notes(FormPanel page) throws Exception {
        List<CommentField> notes = new ArrayList<CommentField>();
        SwingUtilities.invokeAndWait(() -> {
            for (Component c : page.getComponents()) {
                if (c instanceof CommentField && c.isShowing()) {
                    notes.add((CommentField) c);
                }
            }
        });
        return notes;
    }

    private static List<String> texts(List<CommentField> notes) {
        List<String> texts = new ArrayList<String>();
        for (CommentField note : notes) {
            texts.add(note.getText());
        }
        return texts;
    }

    /**
     * "Ajouter une note", the pointer on the page, where the note follows it, and a click, which lands on the
     * note under the pointer and fixes it; then the text typed into it.
     */
    static CommentField placeNote(InstanceContext context, FormPanel page, String text) throws Exception {
        NewDeclarationJobTest.fire(context, "insertNote");
        Thread.sleep(500);
        SwingUtilities.invokeAndWait(
            () -> page.dispatchEvent(new MouseEvent(page, MouseEvent.MOUSE_MOVED, 0, 0, 200, 200, 0, false)));
        CommentField note = null;
        for (CommentField c : notes(page)) {
            note = c.isEditable() ? note : c;
        }
        assertNotNull(note, "no note was placed");
        final CommentField placed = note;
        SwingUtilities.invokeAndWait(() -> placed.dispatchEvent(new MouseEvent(placed, MouseEvent.MOUSE_CLICKED, 0, 0,
            placed.getWidth() / 2, placed.getHeight() / 2, 1, false)));
        assertTrue(note.isEditable() && note.isFocusable(), "the note does not take the typing");
        SwingUtilities.invokeAndWait(() -> {
            try {
                placed.getDocument().insertString(0, text, null);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        Thread.sleep(500);
        assertEquals(text, note.getText());
        return note;
    }

    /** "Supprimer la note" with the note focused. */
    private static void deleteNote(InstanceContext context, CommentField note, int left) throws Exception {
        SwingUtilities.invokeAndWait(note::requestFocus);
        for (int i = 0; i < 50 && KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner() != note; i++) {
            Thread.sleep(100);
        }
        NewDeclarationJobTest.fire(context, "deleteNote");
        List<?> comments = context.getMainModule().getTaxData().getComments();
        for (int i = 0; i < 50 && comments.size() > left; i++) {
            Thread.sleep(100);
        }
        assertTrue(comments.size() == left && !note.isShowing(), "the note was not deleted");
    }

    @Test
    // A note that can't be named keeps the program busy: the test fails instead of waiting for it.
    @Timeout(value = 2, unit = TimeUnit.MINUTES, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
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
            deleteNote(context, note, 0);

            // A note is stored with the declaration: closed and opened again, the declaration holds it.
            placeNote(context, page, "Rappel 2");
            NewDeclarationJobTest.fire(context, "closeDocument");
            NewDeclarationJobTest.waitForFormView(main, false);
            SwingUtilities.invokeAndWait(() -> ((DataStorageDb) main.getFileStorage()).closeAt(0));
            NewDeclarationJobTest.fire(context, "openDocument");
            NewDeclarationJobTest.waitForFormView(main, true);
            assertEquals("Rappel 2", noteText(main));

            // Its page draws it again with its text, a second note is placed beside it, and the first is deleted.
            SwingUtilities.invokeAndWait(() -> context.getNavigator().navigateTo("BA/Pilier_3a_ST", -1, -1, false));
            Thread.sleep(1000);
            FormPanel reopened = shown(FormPanel.class);
            List<CommentField> readBack = notes(reopened);
            assertEquals(List.of("Rappel 2"), texts(readBack), "the note is not drawn on its page again");
            placeNote(context, reopened, "Rappel 3");
            assertEquals(2, main.getTaxData().getComments().size());
            deleteNote(context, readBack.get(0), 1);
            assertEquals("Rappel 3", noteText(main));
        } finally {
            NewDeclarationJobTest.stop();
        }
    }
}
