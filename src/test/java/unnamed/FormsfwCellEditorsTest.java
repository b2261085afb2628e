/*
 * Checks three table cell editors on a one-cell JTable. Each editor is given a value through
 * getTableCellEditorComponent, and the test reads back getCellEditorValue, the value the table
 * would store. The choice editor maps between the labels it shows and the values it stores, while
 * the date and yes/no editors turn text into a Date or a Boolean.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JTable;

import org.junit.jupiter.api.Test;

class FormsfwCellEditorsTest {

    /**
     * A 1x1 table is enough, because every call edits row 0, column 0.
     */
    private final JTable table = new JTable(1, 1);

    @Test
    void choiceEditorShowsLabelsAndStoresValues() {
        ComboBoxCellEditor editor = new ComboBoxCellEditor(
                new String[] {"Oui", "Non"}, new String[] {"Y", "N"}, false, true);
        // Given the stored value N, the editor returns N and not its label Non.
        editor.getTableCellEditorComponent(table, "N", true, 0, 0);
        assertEquals("N", editor.getCellEditorValue());
        assertEquals("Oui", editor.labelOf("Y"));
        // a value none of the labels stands for is shown as it is
        assertEquals("X", editor.labelOf("X"));
    }

    @Test
    void editableChoiceKeepsTypedText() {
        // With no value array and the third argument true, text that matches no option passes
        // through as the value.
        ComboBoxCellEditor editor = new ComboBoxCellEditor(new String[] {"a"}, null, true, true);
        editor.getTableCellEditorComponent(table, "free text", true, 0, 0);
        assertEquals("free text", editor.getCellEditorValue());
    }

    @Test
    void dateEditorParsesAndKeepsBadText() throws Exception {
        DateCellEditor editor = new DateCellEditor(null, true);
        Date date = new SimpleDateFormat("dd.MM.yyyy").parse("31.12.2014");
        editor.getTableCellEditorComponent(table, date, true, 0, 0);
        assertEquals(date, editor.getCellEditorValue());
        // 31.02.2014 is not a real date, so the editor keeps the text as given instead of
        // producing a Date.
        editor.getTableCellEditorComponent(table, "31.02.2014", true, 0, 0);
        assertEquals("31.02.2014", editor.getCellEditorValue());
        editor.getTableCellEditorComponent(table, "", true, 0, 0);
        // Empty text gives null, not an empty string.
        assertNull(editor.getCellEditorValue());
    }

    @Test
    void yesNoEditorReadsBooleanAndText() {
        BooleanCellEditor editor = new BooleanCellEditor(true);
        editor.getTableCellEditorComponent(table, Boolean.TRUE, true, 0, 0);
        assertTrue((Boolean) editor.getCellEditorValue());
        // The text "false" becomes Boolean.FALSE.
        editor.getTableCellEditorComponent(table, "false", true, 0, 0);
        assertEquals(Boolean.FALSE, editor.getCellEditorValue());
    }
}
