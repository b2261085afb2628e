package com.beltavia.module.NE.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;


import java.awt.event.KeyEvent;

import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import com.beltavia.app.tool.InstanceContext;
import com.beltavia.app.tool.MainModule;

import unnamed.CloseDialog;
import unnamed.NumberInputField;
import unnamed.Table;

/**
 * "Effacer les valeurs du formulaire" on annex 4 (ZW) of a new declaration, answered "yes": the rows typed into
 * the page's tables are gone with its plain values, and the page's tables show empty at once; the table's "..."
 * entry shows its amount as the page does, and takes a new row after the clear. (One start a JVM, one test a class.)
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
            // The row's "..." entry shows the amount as the page does and, left unchanged, gives it back unchanged;
            // "Ajouter une ligne" adds a second row there, which it selects.
            CloseDialog entry = TaxCalculationJobTest.openEntry("ZW/Table000");
            SwingUtilities.invokeAndWait(() -> {
                JTextField shown = TaxCalculationJobTest.entryField(entry, "Nr003");
                assertEquals("250", shown.getText(), "the entry shows the amount unformatted");
                shown.postActionEvent();
                TaxCalculationJobTest.button(entry, "Ajouter une ligne").doClick();
                TaxCalculationJobTest.button(entry, "Fermer").doClick();
            });
            assertEquals(250.0, table.getRow(0).findColumn("Nr003").getValue());
            assertEquals(2, table.getRowCount(), "no row added");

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

            // The cleared table's entry shows its columns, and a row added there takes an amount.
            CloseDialog cleared = TaxCalculationJobTest.openEntry("ZW/Table000");
            SwingUtilities.invokeAndWait(() -> {
                assertNotNull(TaxCalculationJobTest.entryField(cleared, "Nr003"), "the cleared table's entry shows no columns");
                TaxCalculationJobTest.button(cleared, "Ajouter une ligne").doClick();
                JTextField added = TaxCalculationJobTest.entryField(cleared, "Nr003");
                added.setText("80");
                added.postActionEvent();
                TaxCalculationJobTest.button(cleared, "Fermer").doClick();
            });
            assertEquals(80L, ((Number) table.getRow(table.getRowCount() - 1).findColumn("Nr003").getValue()).longValue());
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
