package com.beltavia.module.NE.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;


import java.awt.event.KeyEvent;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import com.beltavia.app.tool.InstanceContext;
import com.beltavia.app.tool.MainModule;

import unnamed.NumberInputField;
import unnamed.Table;

/**
 * "Effacer les valeurs du formulaire" on annex 4 (ZW) of a new declaration, answered "yes": the rows typed into
 * the page's tables are gone with its plain values, and the page's tables show empty at once. (One start a JVM,
 * one test a class.)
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
            // An amount typed into the row's amount field on the page.
            NumberInputField amount = AnnexAmountColumnsJobTest.amount("ZW/Table000", "ZW/Nr003");
            assertNotNull(amount, "the amount column of Table000 is not drawn");
            SwingUtilities.invokeAndWait(() -> {
                for (char c : "250".toCharArray()) {
                    amount.dispatchEvent(new KeyEvent(amount, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, c));
                }
                amount.handleUpdate();
            });
            assertEquals("250", amount.getText().trim());

            NewDeclarationJobTest.fire(context, "clearFormValues");
            JOptionPane question = ViewHelpMenuJobsTest.showing(JOptionPane.class);
            assertNotNull(question, "no question before the values are cleared");
            SwingUtilities.invokeLater(() -> question.setValue(JOptionPane.YES_OPTION));
            for (int i = 0; i < 50 && rowsWithText(table); i++) {
                Thread.sleep(100);
            }
            assertTrue(!rowsWithText(table), "the table of the page kept its rows");
            Thread.sleep(500);
            NumberInputField shown = AnnexAmountColumnsJobTest.amount("ZW/Table000", "ZW/Nr003");
            assertEquals("", shown == null ? "" : shown.getText().trim(), "the page's table still shows the row");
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
