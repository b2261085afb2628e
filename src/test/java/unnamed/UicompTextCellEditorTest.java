package unnamed;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.JTable;

import org.junit.jupiter.api.Test;

/**
 * A text cell of a table is not put into editing by typing or clicking; only an edit the program
 * starts itself opens the editor.
 */
class UicompTextCellEditorTest {

	@Test
	void refusesEditsStartedByKeyOrMouse() {
		TextCellEditor editor = new TextCellEditor();
		JTable table = new JTable(1, 1);
		KeyEvent key = new KeyEvent(table, KeyEvent.KEY_PRESSED, 0L, 0, KeyEvent.VK_A, 'a');
		MouseEvent click = new MouseEvent(table, MouseEvent.MOUSE_PRESSED, 0L, 0, 1, 1, 2, false);
		assertFalse(editor.isCellEditable(key));
		assertFalse(editor.isCellEditable(click));
		assertTrue(editor.isCellEditable(null));
	}
}
