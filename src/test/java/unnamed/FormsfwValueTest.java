/*
 * Checks how the form value classes take input: BooleanValue reading text, DateValue reading
 * integers, values read from cut-short stored bytes, DisplayField trimming its text, ComboValue
 * choosing by index, and a FieldRef leaving its table cell on reset. Each test makes its own
 * values, so the tests share no state.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.jupiter.api.Test;

/**
 * The rules by which the values of the forms take what they are given.
 */
class FormsfwValueTest {

    @Test
    void aCheckBoxIsSetByTrueOneOrTheCheckMarkOnly() {
        BooleanValue value = new BooleanValue("Cb000");
        // A new BooleanValue has no value at all, rather than false.
        assertTrue(value.isNull());

        // The spaces around TRUE are ignored.
        value.setValue(" TRUE ");
        assertTrue(value.isChecked());
        value.setValue("\u00fc");
        assertTrue(value.isChecked());
        // " 1" does not count as checked, and the value goes back to null rather than false.
        value.setValue(" 1");
        assertFalse(value.isChecked());
        assertTrue(value.isNull());
    }

    @Test
    void aDateTakesAnIntegerAsYearWhenSetButAsMillisWhenAssigned() {
        DateValue date = new DateValue("Dt000");
        // setValue reads 2014 as a year, which gives 1 January 2014.
        date.setValue(Integer.valueOf(2014));
        assertEquals("01.01.2014", date.getDateText());

        // assignValue reads 0 as milliseconds since the epoch, which falls in the year 1970.
        date.assignValue(Integer.valueOf(0));
        GregorianCalendar cal = new GregorianCalendar();
        cal.setTime(date.getDate());
        assertEquals(1970, cal.get(Calendar.YEAR));
    }

    @Test
    void aValueCutShortInTheStoreIsNotTakenAsRead() throws Exception {
        DateValue date = new DateValue("Dt000");
        date.setValue("15.03.2014");
        BarcodeModel barcode = new BarcodeModel("Bcp001");
        barcode.setBytes(new byte[] {1, 2, 3});
        // Each pair holds a value to write and a fresh value of the same class to read into.
        AbstractValue[][] writtenAndRead = {{date, new DateValue("Dt000")},
            {new BooleanValue("Cb000", true), new BooleanValue("Cb000")},
            {new ComboValue("Li000", "NE"), new ComboValue("Li000")}, {new DisplayField("Tx000", "NE"), new DisplayField("Tx000")},
            {barcode, new BarcodeModel("Bcp001")}};
        for (AbstractValue[] pair : writtenAndRead) {
            ByteArrayOutputStream stored = new ByteArrayOutputStream();
            pair[0].writeTo(new DataOutputStream(stored));
            // The last byte of the stored form is dropped.
            byte[] cut = Arrays.copyOf(stored.toByteArray(), stored.size() - 1);

            // Reading the shortened bytes must throw IllegalStateException, and the class name
            // labels any pair that fails.
            assertThrows(IllegalStateException.class,
                () -> pair[1].readFrom(new DataInputStream(new ByteArrayInputStream(cut))), pair[0].getClass().getSimpleName());
        }
    }

    @Test
    void aTextIsTrimmedAndOnlyARealChangeCounts() {
        DisplayField text = new DisplayField("Lb000");
        // setString returns whether the stored text changed; this first call trims the input to
        // Neuchâtel and changes the text.
        assertTrue(text.setString("  Neuch\u00e2tel "));
        assertEquals("Neuch\u00e2tel", text.getText());
        // The text is the same once trimmed, so the call returns false.
        assertFalse(text.setString("Neuch\u00e2tel  "));
        // Spaces alone trim to empty, which is a change from Neuchâtel, and the field is empty
        // afterwards.
        assertTrue(text.setString("   "));
        assertTrue(text.isEmpty());
    }

    @Test
    void aChoiceTakesTheKeyOfTheItemAndShowsItsLabel() {
        ComboValue canton = new ComboValue("Li000");
        canton.setOptions(new String[] {"NE", "VD"}, new String[] {"Neuch\u00e2tel", "Vaud"});

        // Index 1 picks the key VD, which is shown as Vaud.
        canton.selectIndex(1);
        assertEquals("VD", canton.getText());
        assertEquals("Vaud", canton.getDisplayText());
        assertEquals(1, canton.getItemIndex());

        // Index 5 is past the two options, so the value is cleared and the index becomes -1.
        canton.selectIndex(5);
        assertTrue(canton.isEmpty());
        assertEquals(-1, canton.getItemIndex());
    }

    @Test
    void aFormulaReferenceResetLeavesTheTableCellItRefersTo() {
        ColumnDefinition column = new ColumnDefinition();
        column.setName("Tx000");
        column.setType((byte) 3);
        Table table = new Table("WH/Table000");
        table.setColumns(new ColumnDefinition[] { column }, true);
        table.addRow();
        int[] changes = new int[1];
        // Counts the table's cell change events.
        table.addCellListener(e -> changes[0]++);
        FieldRef ref = new FieldRef("WH:Table000:Tx000");
        // Ties the reference to row 0, column 0.
        ref.setCell(table.getCellAt(0, 0));

        // Together the reset and the setValue below give exactly one change event.
        ref.reset();
        table.getCellAt(0, 0).setValue("Loterie");
        assertEquals(1, changes[0]);
    }
}
