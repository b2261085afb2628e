package com.beltavia.module.NE.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;


import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import com.beltavia.app.tool.InstanceContext;
import com.beltavia.app.tool.MainModule;

import unnamed.Table;

/**
 * "Effacer les valeurs du formulaire" on annex 4 (ZW) of a new declaration, answered "yes": the rows typed into
 * the page's tables are gone with its plain values. (One start a JVM, one test a class.)
 */
class ClearFormValuesJobTest {

    @Test
    void theTablesOfThePageAreEmptiedToo() throws Exception {
        try {
            InstanceContext context = NewDeclarationJobTest.start();
            MainModule main = context.getMainModule();
            NewDeclarationJobTest.fire(context, "newDocument");
            NewDeclarationJobTest.waitForFormView(main, true);
            AnnexAmountColumnsJobTest.show(main, "ZW");
            PageFieldsJobTest.waitFor("ZW/Tx001");
            // Tx001 is also a column of Table000: its first field on the page is the plain one, so the row is typed
            // into the table's model as its row's field does it.
            Table table = (Table) main.getTaxData().findValue("ZW/Table000", -1);
            SwingUtilities.invokeAndWait(() -> {
                if (table.getRowCount() == 0) {
                    table.addRow();
                }
                table.getRow(0).findColumn("Tx001").setValue("Croix-Rouge");
            });
            assertEquals("Croix-Rouge", table.getRow(0).findColumn("Tx001").getValue());

            NewDeclarationJobTest.fire(context, "clearFormValues");
            JOptionPane question = ViewHelpMenuJobsTest.showing(JOptionPane.class);
            assertNotNull(question, "no question before the values are cleared");
            SwingUtilities.invokeLater(() -> question.setValue(JOptionPane.YES_OPTION));
            for (int i = 0; i < 50 && rowsWithText(table); i++) {
                Thread.sleep(100);
            }
            assertTrue(!rowsWithText(table), "the table of the page kept its rows");
        } finally {
            NewDeclarationJobTest.stop();
        }
    }

    private static boolean rowsWithText(Table table) {
        for (int r = 0; r < table.getRowCount(); r++) {
            if (table.getRow(r).findColumn("Tx001").getValue() != null) {
                return true;
            }
        }
        return false;
    }
}
