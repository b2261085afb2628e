package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.beltavia.module.NE.tax.data.NeTaxForm51EH;

/**
 * A table column of type 1 (a whole-number field of a layout's table, as AbstractTaxData
 * types it) holds the Counter its IntegerDataKey asks for: the maintenance table of annex 5.1
 * (A51EH Table000) takes a whole number into its Nr023 column.
 */
class FormsfwIntegerColumnTest {

    @Test
    void anIntegerColumnTakesAWholeNumber() {
        ColumnDefinition column = new ColumnDefinition();
        column.setName(NeTaxForm51EH.nr023.getKey());
        column.setType((byte) 1);
        Table table = new Table("A51EH/Table000");
        table.setColumns(new ColumnDefinition[] { column }, true);
        table.addRow();

        table.setCellValue(0, NeTaxForm51EH.nr023, Integer.valueOf(7));

        assertEquals(7, table.getStringCell(0, NeTaxForm51EH.nr023).getIntValue());
        assertEquals(7, table.getRow(0).getInt(NeTaxForm51EH.nr023));
    }
}
