package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.beltavia.module.NE.tax.data.ColumnIds;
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

    /**
     * A check-box column (type 4) that an import maps by a ColumnLookup, as last year's import maps its list
     * columns, is ticked by a name the lookup lists (a WH row's Cb007 from "ü").
     */
    @Test
    void aCheckBoxColumnMappedOnImportIsTickedByAListedName() {
        AppConfig.init("test", true, ModuleCode.NE, TaxType.TYPE_NP, 2014);
        ColumnDefinition name = new ColumnDefinition();
        name.setName(ColumnIds.txDesignation.getKey());
        name.setType((byte) 3);
        ColumnDefinition column = new ColumnDefinition();
        column.setName(ColumnIds.cb007.getKey());
        column.setType((byte) 4);
        Table table = new Table("WH/Table000");
        table.setColumns(new ColumnDefinition[] { name, column }, true);
        TableFormField source = new TableFormField("N180");
        source.parseData("1¦¦Loterie|ü");
        ColumnLookup lottery = new ColumnLookup(table, ColumnIds.cb007, new String[] { "ü" }, new int[] { 1 });

        new DataImporter(null).overwriteRows(source, table, new DataKey[] { ColumnIds.txDesignation, ColumnIds.cb007 },
            new int[] { 0, 1 }, 0, -1, null, null, new ColumnLookup[] { lottery });

        assertTrue(table.getRow(0).getBoolean(ColumnIds.cb007));
    }
}
