package unnamed;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.sql.Timestamp;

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

	@Test
	void attachmentTableEditsTheSubTopicOnlyWhenTheProgramStartsIt() {
		// The seven-column layout (not the canton edition): the sub topic is column 4.
		AppConfig.initDummy("NE", TaxType.TYPE_NP);
		FileTableModel model = new FileTableModel();
		FileTable table = new FileTable(null, model);
		table.configureTable();
		Attachment attachment = new Attachment();
		attachment.setModifiedTime(new Timestamp(0L));
		AttachmentList rows = new AttachmentList();
		rows.add(attachment);
		model.setRows(rows);
		table.changeSelection(0, 0, false, false);
		int column = table.getSelectedColumn();
		KeyEvent key = new KeyEvent(table, KeyEvent.KEY_PRESSED, 0L, 0, KeyEvent.VK_A, 'a');
		assertFalse(table.editCellAt(0, column, key), "typing on the row starts an edit");
		assertTrue(table.editCellAt(0, column), "the sub topic takes no edit");
		assertTrue(table.getCellEditor() instanceof TextCellEditor);
	}
}
