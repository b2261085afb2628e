package com.beltavia.module.NE.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.awt.event.KeyEvent;
import java.lang.reflect.Field;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import com.beltavia.app.tool.InstanceContext;
import com.beltavia.app.tool.MainModule;
import com.beltavia.module.NE.tax.data.Annexe020Data;

import unnamed.ControlRowPanel;
import unnamed.FormCheckBox;
import unnamed.EditableControl;
import unnamed.FractionValue;
import unnamed.FormList;
import unnamed.AbstractValue;
import unnamed.FormControl;
import unnamed.NumberInputField;
import unnamed.DataStorageDb;
import unnamed.Table;

/**
 * Annex 4 (ZW) of a new declaration draws the amount column of its two tables (Nr003 in Table000, Nr013 in
 * Table001); an amount typed into the first goes into the table's row and is shown again when the page is shown
 * again; a number typed into annex 2's (BA) travel table (Table000, page 2) stays in its row, also its
 * kilometres (Nr008); its Table003 draws the check box Cb008, which a click ticks; in its meal tables (Table004, Table005) the type is chosen from the first commit's choice
 * list the layout names and the row's amount is computed, not typed, also for a type chosen anew in the reopened declaration, and at once within its ceiling beside shift work. (One start a JVM, one test a class.)
 */
class AnnexAmountColumnsJobTest {

    static void show(MainModule main, String form) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            FormList forms = main.getFormList();
            for (int f = 0; f < forms.getFormCount(); f++) {
                if (forms.getFormAt(f).getEffectiveName().equals(form)) {
                    forms.showForm(forms.getFormAt(f), 0);
                }
            }
        });
    }

    /** The amount column's field of the ZW table drawn on the shown page, waited for. */
    static NumberInputField amount(String table, String column) throws Exception {
        return (NumberInputField) cell(table, column);
    }

    /** The column's cell of the table drawn on the shown page, waited for. */
    static FormControl cell(String table, String column) throws Exception {
        final FormControl[] field = new FormControl[1];
        for (int i = 0; i < 50 && field[0] == null; i++) {
            Thread.sleep(100);
            SwingUtilities.invokeAndWait(() -> {
                for (Window window : Window.getWindows()) {
                    ControlRowPanel panel = TableRowsJobTest.findTable(window, table);
                    for (int c = 0; panel != null && c < panel.getControlCount(); c++) {
                        if (column.equals(panel.getControl(c).getControlPath()) && ((java.awt.Component) panel.getControl(c)).isShowing()) {
                            field[0] = panel.getControl(c);
                        }
                    }
                }
            });
        }
        return field[0];
    }

    /**
     * Types 10 days into the BA meal table's row; its list shows the blank and the two texts of its choice list;
     * chooses the first text (one meal), then the second (two meals), types 999 into the row's amount and checks
     * the amount and the table's total.
     */
    static void meal(MainModule main, String table, String days, String type, String amount, String total, double one, double two) throws Exception {
        NumberInputField dayField = amount("BA/" + table, "BA/" + days);
        FormControl list = cell("BA/" + table, "BA/" + type);
        NumberInputField amountField = amount("BA/" + table, "BA/" + amount);
        assertTrue(list instanceof EditableControl, "the type of " + table + " is no list");
        EditableControl types = (EditableControl) list;
        assertEquals(3, types.getItemCount(), "the entries of " + table + "'s list");
        assertEquals("", types.getItemAt(0).toString().trim(), "the blank entry of " + table + "'s list");
        assertTrue(types.getItemAt(2).toString().startsWith("2 repas midi CHF "), "the list of " + table + " shows " + types.getItemAt(2));
        Table rows = (Table) main.getTaxData().findValue("BA/" + table, -1);
        SwingUtilities.invokeAndWait(() -> {
            dayField.dispatchEvent(new KeyEvent(dayField, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, '1'));
            dayField.dispatchEvent(new KeyEvent(dayField, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, '0'));
            dayField.handleUpdate();
            types.setSelectedIndex(1);
        });
        assertEquals(one, rows.getRow(0).findColumn(amount).getValue(), amount + " of " + table + ", one meal");
        SwingUtilities.invokeAndWait(() -> {
            types.setSelectedIndex(2);
            for (char c : "999".toCharArray()) {
                amountField.dispatchEvent(new KeyEvent(amountField, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, c));
            }
            amountField.handleUpdate();
        });
        assertEquals(two, rows.getRow(0).findColumn(amount).getValue(), amount + " of " + table + ", two meals");
        assertFalse(amountField.isEditable(), amount + " takes typing");
        Field sum = Annexe020Data.class.getDeclaredField(total);
        sum.setAccessible(true);
        assertEquals(two, ((FractionValue) sum.get(main.getTaxData().findModule("BA"))).getDoubleValue(), total);
    }

    @Test
    void theAmountColumnsAreDrawnAndKeepWhatIsTyped() throws Exception {
        try {
            InstanceContext context = NewDeclarationJobTest.start();
            MainModule main = context.getMainModule();
            NewDeclarationJobTest.fire(context, "newDocument");
            NewDeclarationJobTest.waitForFormView(main, true);

            show(main, "ZW");
            assertNotNull(amount("ZW/Table001", "ZW/Nr013"), "the amount column of Table001 is not drawn");
            NumberInputField field = amount("ZW/Table000", "ZW/Nr003");
            assertNotNull(field, "the amount column of Table000 is not drawn");
            SwingUtilities.invokeAndWait(() -> {
                for (char c : "250".toCharArray()) {
                    field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, c));
                }
                field.handleUpdate();
            });
            Table table = (Table) main.getTaxData().findValue("ZW/Table000", -1);
            assertTrue(table.getRowCount() > 0, "the typed amount made no row");
            assertEquals(250.0, ((Number) table.getRow(0).findColumn("Nr003").getValue()).doubleValue());

            show(main, "GH");
            Thread.sleep(1000);
            show(main, "ZW");
            NumberInputField again = amount("ZW/Table000", "ZW/Nr003");
            assertNotNull(again, "the amount column is not drawn when the page is shown again");
            assertEquals("250", again.getText().trim());

            // Annex 2 (BA) page 2: the kilometres typed into the travel table's Nr008 stay in its row.
            SwingUtilities.invokeAndWait(() -> {
                FormList forms = main.getFormList();
                for (int f = 0; f < forms.getFormCount(); f++) {
                    if (forms.getFormAt(f).getEffectiveName().equals("BA")) {
                        forms.showForm(forms.getFormAt(f), 1);
                    }
                }
            });
            NumberInputField km = amount("BA/Table000", "BA/Nr008");
            assertNotNull(km, "the Nr008 column of BA's Table000 is not drawn");
            SwingUtilities.invokeAndWait(() -> {
                for (char c : "444".toCharArray()) {
                    km.dispatchEvent(new KeyEvent(km, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, c));
                }
                km.handleUpdate();
            });
            Table travel = (Table) main.getTaxData().findValue("BA/Table000", -1);
            assertEquals(444.0, travel.getRow(0).findColumn("Nr008").getValue(), "the typed Nr008 is gone");

            // The same page's Table003 draws its check box Cb008, and a click ticks it in the table's row.
            final FormCheckBox[] box = new FormCheckBox[1];
            for (int i = 0; i < 50 && box[0] == null; i++) {
                Thread.sleep(100);
                SwingUtilities.invokeAndWait(() -> {
                    for (Window window : Window.getWindows()) {
                        ControlRowPanel panel = TableRowsJobTest.findTable(window, "BA/Table003");
                        for (int c = 0; panel != null && c < panel.getControlCount(); c++) {
                            if ("BA/Cb008".equals(panel.getControl(c).getControlPath()) && ((FormCheckBox) panel.getControl(c)).isShowing()) {
                                box[0] = (FormCheckBox) panel.getControl(c);
                            }
                        }
                    }
                });
            }
            assertNotNull(box[0], "the check box Cb008 of BA's Table003 is not drawn");
            SwingUtilities.invokeAndWait(() -> box[0].doClick());
            Table table003 = (Table) main.getTaxData().findValue("BA/Table003", -1);
            assertEquals(Boolean.TRUE, table003.getRow(0).findColumn("Cb008").getValue(), "the click did not tick Cb008");

            // The meal tables of the same page: the type is chosen from its list, the row's amount is computed
            // from the days and the type (it takes no typing) and goes to the table's total.
            meal(main, "Table004", "Nr017", "Li002", "Nr018", "foodExp1Calc", 150.0, 300.0);
            meal(main, "Table005", "Nr019", "Li003", "Nr020", "foodExp2Calc", 75.0, 225.0);

            // Closed and reopened, the type chosen anew is computed again; the blank takes the amount away.
            NewDeclarationJobTest.fire(context, "closeDocument");
            NewDeclarationJobTest.waitForFormView(main, false);
            SwingUtilities.invokeAndWait(() -> ((DataStorageDb) main.getFileStorage()).closeAt(0));
            NewDeclarationJobTest.fire(context, "openDocument");
            NewDeclarationJobTest.waitForFormView(main, true);
            SwingUtilities.invokeAndWait(() -> {
                FormList forms = main.getFormList();
                for (int f = 0; f < forms.getFormCount(); f++) {
                    if (forms.getFormAt(f).getEffectiveName().equals("BA")) {
                        forms.showForm(forms.getFormAt(f), 1);
                    }
                }
            });
            EditableControl reopened = (EditableControl) cell("BA/Table004", "BA/Li002");
            Table meals = (Table) main.getTaxData().findValue("BA/Table004", -1);
            assertEquals(300.0, meals.getRow(0).findColumn("Nr018").getValue(), "Nr018 of Table004, reopened");
            SwingUtilities.invokeAndWait(() -> reopened.setSelectedIndex(1));
            assertEquals(150.0, meals.getRow(0).findColumn("Nr018").getValue(), "Nr018 of Table004, one meal chosen anew");
            SwingUtilities.invokeAndWait(() -> reopened.setSelectedIndex(0));
            assertEquals(null, meals.getRow(0).findColumn("Nr018").getValue(), "Nr018 of Table004, the blank chosen");
            // Beside shift work on page 1 (210 days, 3'150), Table005 blank: two meals at once within 6'400 less it, one
            // within 3'200 less it.
            EditableControl canteen = (EditableControl) cell("BA/Table005", "BA/Li003");
            SwingUtilities.invokeAndWait(() -> {
                canteen.setSelectedIndex(0);
                ((AbstractValue) main.getTaxData().findValue("BA/Nr015", -1)).assignValue(210);
            });
            SwingUtilities.invokeAndWait(() -> reopened.setSelectedIndex(2));
            assertEquals(300.0, meals.getRow(0).findColumn("Nr018").getValue(), "Nr018 of Table004, two meals beside shift work");
            SwingUtilities.invokeAndWait(() -> reopened.setSelectedIndex(1));
            assertEquals(50.0, meals.getRow(0).findColumn("Nr018").getValue(), "Nr018 of Table004, one meal beside shift work");
        } finally {
            NewDeclarationJobTest.stop();
        }
    }
}
