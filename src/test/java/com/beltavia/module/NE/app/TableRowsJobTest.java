package com.beltavia.module.NE.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.awt.KeyboardFocusManager;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.util.Locale;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.JViewport;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import com.beltavia.app.tool.InstanceContext;
import com.beltavia.app.tool.MainModule;

import unnamed.CloseDialog;
import unnamed.ControlRowPanel;
import unnamed.DataStorageDb;
import unnamed.DateTextField;
import unnamed.EditableControl;
import unnamed.FormList;
import unnamed.FormTextField;
import unnamed.NumberInputField;
import unnamed.Table;

/**
 * The securities table of WH (page 3) of a new declaration is drawn on its page; a security name
 * typed into the table's row (its text cell takes typing) goes into the declaration's table, is written to the database when the
 * declaration is closed and is there again when it is opened from the start page's list. The row's
 * "..." entry with three rows stays within the screen (its fields scroll; it is never sized past it), and a quantity typed there
 * is read as the page's number field reads it ("5x000" gives 5000). Tab from a cell of the row skips the holding's cell that the page doesn't show,
 * and the entry leaves that column out too.
 * Under French a unit value typed with the decimal comma ("101,5") is kept as 101.5, also in the entry.
 * The entry shows a check-box cell as a check box, ticked by a click, kept after reopening. A travel
 * row of annex 2 added and typed in the entry gets its amount (Nr008), which the entry shows at once and keeps; a meal
 * row's type is the page's drop-down there, whose choice gives the row's amount (150, 300 for 10 days), which takes no typing there.
 * A date refused in a row of annex 4's debts added in the entry leaves that row's own value (none), not row 1's.
 */
class TableRowsJobTest {

    static ControlRowPanel findTable(Container container, String key) {
        for (Component c : container.getComponents()) {
            if (c instanceof ControlRowPanel && key.equals(((ControlRowPanel) c).getKey())) {
                return (ControlRowPanel) c;
            }
            ControlRowPanel table = c instanceof Container ? findTable((Container) c, key) : null;
            if (table != null) {
                return table;
            }
        }
        return null;
    }

    /**
     * The forms tree's selection of WH, page 3 (its layout's name NE_WH once loaded), again should the
     * declaration's first page come after it: the securities table drawn there, or null.
     */
    static ControlRowPanel showSecuritiesTable(MainModule main) throws Exception {
        return showTable(main, "WH", 2, "WH/Table000");
    }

    /** The form's page (index) selected in the forms tree: the table drawn there, or null. */
    static ControlRowPanel showTable(MainModule main, String form, int page, String key) throws Exception {
        final ControlRowPanel[] table = new ControlRowPanel[1];
        for (int i = 0; i < 100 && table[0] == null; i++) {
            if (i % 10 == 0) {
                SwingUtilities.invokeAndWait(() -> {
                    FormList forms = main.getFormList();
                    for (int f = 0; f < forms.getFormCount(); f++) {
                        if (forms.getFormAt(f).getEffectiveName().endsWith(form)) {
                            forms.showForm(forms.getFormAt(f), page);
                        }
                    }
                });
            }
            Thread.sleep(100);
            SwingUtilities.invokeAndWait(() -> {
                for (Window window : Window.getWindows()) {
                    table[0] = table[0] != null ? table[0] : findTable(window, key);
                }
            });
        }
        return table[0];
    }

    static Object cell(MainModule main, String column) {
        Table table = (Table) main.getTaxData().findValue("WH/Table000", -1);
        return table.getRowCount() > 0 ? table.getRow(0).findColumn(column).getValue() : null;
    }

    /** The component of the entry's column labelled so (its first row), or null. */
    static Component entryCell(Container container, String label) {
        Component[] cells = container.getComponents();
        for (int i = 0; i < cells.length; i++) {
            if (cells[i] instanceof JLabel && label.equals(((JLabel) cells[i]).getText()) && i + 1 < cells.length) {
                return cells[i + 1];
            }
            Component cell = cells[i] instanceof Container ? entryCell((Container) cells[i], label) : null;
            if (cell != null) {
                return cell;
            }
        }
        return null;
    }

    /** Types the name into the securities table's row on WH, page 3, key by key, and commits it. */
    static void typeSecurityName(MainModule main, String text) throws Exception {
        final ControlRowPanel[] table = { showSecuritiesTable(main) };
        assertNotNull(table[0], "the page of WH draws no securities table");
        FormTextField name = null;
        for (int i = 0; i < table[0].getControlCount(); i++) {
            if ("WH/TxDesignation".equals(table[0].getControl(i).getControlPath())) {
                name = (FormTextField) table[0].getControl(i);
            }
        }
        assertNotNull(name, "the securities table has no column for the security's name");
        assertTrue(name.isShowing() && name.getRecord() != null, "the table's column is not shown or bound");

        // The name typed into the column's field key by key, then committed.
        final FormTextField field = name;
        SwingUtilities.invokeAndWait(() -> {
            for (char c : text.toCharArray()) {
                field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, c));
            }
            field.handleUpdate();
        });
        assertEquals(text, field.getText(), "the row's text cell takes no typing (disabled or read-only)");
        for (int i = 0; i < 50 && !text.equals(cell(main, "TxDesignation")); i++) {
            Thread.sleep(100);
        }
        assertEquals(text, cell(main, "TxDesignation"));
    }

    @Test
    void aRowTypedIntoTheSecuritiesTableIsStoredAndReadBack() throws Exception {
        // as the README's start command (-Duser.language=fr): the number fields take ',' as the decimal separator
        Locale.setDefault(Locale.FRENCH);
        try {
            InstanceContext context = NewDeclarationJobTest.start();
            MainModule main = context.getMainModule();
            NewDeclarationJobTest.fire(context, "newDocument");
            NewDeclarationJobTest.waitForFormView(main, true);

            typeSecurityName(main, "Nestlé SA");
            // Tab from the row's Tx003 goes on to the next cell shown, past the holding's cell (Bestand), which has no width.
            ControlRowPanel row = showSecuritiesTable(main);
            Component tx003 = null;
            Component unitValue = null;
            for (int i = 0; i < row.getControlCount(); i++) {
                tx003 = "WH/Tx003".equals(row.getControl(i).getControlPath()) ? (Component) row.getControl(i) : tx003;
                unitValue = "WH/Nr010".equals(row.getControl(i).getControlPath()) ? (Component) row.getControl(i) : unitValue;
            }
            assertEquals("WH/TxDesignation", PageFieldsJobTest.tab(tx003, 0));
            // typed as by hand: into the focused cell, which reads what is typed with its edit format
            final Component focused = unitValue;
            for (int i = 0; i < 50 && KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner() != focused; i++) {
                SwingUtilities.invokeAndWait(focused::requestFocus);
                Thread.sleep(100);
            }
            PageFieldsJobTest.type((NumberInputField) unitValue, "101,5");
            CloseDialog entry = TaxCalculationJobTest.openEntry("WH/Table000");
            assertEquals("101,5", TaxCalculationJobTest.entryFields(entry, "Nr010").get(0).getText(), "the unit value typed in the row");
            assertTrue(TaxCalculationJobTest.entryFields(entry, "Bestand").isEmpty(), "the entry offers the holding's column, which the page leaves out");
            Component box = entryCell(entry, "Cb002");
            assertTrue(box instanceof JCheckBox, "the entry shows the check-box cell Cb002 as " + (box == null ? null : box.getClass().getSimpleName()));
            SwingUtilities.invokeAndWait(((JCheckBox) box)::doClick);
            assertEquals(Boolean.TRUE, cell(main, "Cb002"), "the box ticked in the entry");
            // The entry's height each time its fields are laid out: a size past the screen, once asked for, can be
            // reported by the X server after the capped one and is then asked for again.
            Rectangle screen = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
            int[] tallest = { 0 };
            SwingUtilities.invokeAndWait(() -> {
                JViewport fields = (JViewport) SwingUtilities.getAncestorOfClass(JViewport.class, TaxCalculationJobTest.entryField(entry, "Nr005"));
                fields.addChangeListener(e -> tallest[0] = Math.max(tallest[0], entry.getHeight()));
                TaxCalculationJobTest.button(entry, "Ajouter une ligne").doClick();
                TaxCalculationJobTest.button(entry, "Ajouter une ligne").doClick();
            });
            assertTrue(tallest[0] <= screen.height, "the entry with three rows grew to " + tallest[0] + " px on the way");
            // The X server reports the place the entry opened at a moment later, over the one it is moved to.
            for (int i = 0; i < 25 && !screen.contains(entry.getBounds()); i++) {
                Thread.sleep(200);
            }
            assertTrue(screen.contains(entry.getBounds()), "the entry with three rows leaves the screen: " + entry.getBounds());
            SwingUtilities.invokeAndWait(() -> {
                JTextField quantity = TaxCalculationJobTest.entryField(entry, "Nr005");
                for (char c : "5x000".toCharArray()) {
                    quantity.dispatchEvent(new KeyEvent(quantity, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, c));
                }
                quantity.postActionEvent();
                TaxCalculationJobTest.button(entry, "Fermer").doClick();
            });

            NewDeclarationJobTest.fire(context, "closeDocument");
            NewDeclarationJobTest.waitForFormView(main, false);
            assertTrue(!main.isFormMode(), "the declaration was not closed");
            SwingUtilities.invokeAndWait(() -> ((DataStorageDb) main.getFileStorage()).closeAt(0));
            NewDeclarationJobTest.fire(context, "openDocument");
            NewDeclarationJobTest.waitForFormView(main, true);
            assertEquals("Nestlé SA", cell(main, "TxDesignation"));
            Table table = (Table) main.getTaxData().findValue("WH/Table000", -1);
            assertEquals(5000L, ((Number) table.getRow(2).findColumn("Nr005").getValue()).longValue(), "the quantity typed in the entry");
            assertEquals(101.5, ((Number) table.getRow(0).findColumn("Nr010").getValue()).doubleValue(), "the unit value typed in the row");
            assertEquals(Boolean.TRUE, cell(main, "Cb002"), "the box ticked in the entry, reopened");
        } finally {
            NewDeclarationJobTest.stop();
        }
    }

    @Test
    void aTravelRowTypedInTheEntryGetsItsAmount() throws Exception {
        Locale.setDefault(Locale.FRENCH);
        try {
            InstanceContext context = NewDeclarationJobTest.start();
            MainModule main = context.getMainModule();
            NewDeclarationJobTest.fire(context, "newDocument");
            NewDeclarationJobTest.waitForFormView(main, true);
            assertNotNull(showTable(main, "BA", 1, "BA/Table000"), "annex 2's page 2 draws no travel table");
            CloseDialog entry = TaxCalculationJobTest.openEntry("BA/Table000");
            // typed into a row added there (the panel's record is replaced after the entry's fields were made)
            SwingUtilities.invokeAndWait(() -> TaxCalculationJobTest.button(entry, "Ajouter une ligne").doClick());
            SwingUtilities.invokeAndWait(() -> {
                for (String[] typed : new String[][] { { "Li000", "auto" }, { "Nr006", "220" }, { "Nr007", "0,70" } }) {
                    JTextField field = TaxCalculationJobTest.entryField(entry, typed[0]);
                    field.setText(typed[1]);
                    field.postActionEvent();
                }
            });
            // the row's computation gives Nr008 = 220 x 0.70, which the entry shows once the presenters learn it
            JTextField amount = TaxCalculationJobTest.entryField(entry, "Nr008");
            String[] shown = { "" };
            for (int i = 0; i < 50 && !"154".equals(shown[0]); i++) {
                Thread.sleep(100);
                SwingUtilities.invokeAndWait(() -> shown[0] = amount.getText());
            }
            assertEquals("154", shown[0], "the entry's Nr008");
            // the field left as it shows takes nothing: the amount stays
            SwingUtilities.invokeAndWait(() -> {
                amount.postActionEvent();
                TaxCalculationJobTest.button(entry, "Fermer").doClick();
            });
            Table table = (Table) main.getTaxData().findValue("BA/Table000", -1);
            assertEquals(154.0, ((Number) table.getRow(1).findColumn("Nr008").getValue()).doubleValue(), 0.001, "the row's Nr008");
            // the meal table's type: in the entry the page's drop-down, whose choice computes the row's amount as there
            NumberInputField days = AnnexAmountColumnsJobTest.amount("BA/Table004", "BA/Nr017");
            SwingUtilities.invokeAndWait(() -> {
                days.dispatchEvent(new KeyEvent(days, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, '1'));
                days.dispatchEvent(new KeyEvent(days, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, '0'));
                days.handleUpdate();
            });
            CloseDialog meals = TaxCalculationJobTest.openEntry("BA/Table004");
            Component type = entryCell(meals, "Li002");
            assertTrue(type instanceof JComboBox, "the entry shows the list cell Li002 as " + (type == null ? null : type.getClass().getSimpleName()));
            JComboBox<?> choice = (JComboBox<?>) type;
            assertEquals(3, choice.getItemCount(), "the entries of the entry's Li002");
            Table rows = (Table) main.getTaxData().findValue("BA/Table004", -1);
            for (int i = 1; i <= 2; i++) {
                int chosen = i;
                SwingUtilities.invokeAndWait(() -> choice.setSelectedIndex(chosen));
                assertEquals(150.0 * i, ((Number) rows.getRow(0).findColumn("Nr018").getValue()).doubleValue(), 0.001, "Nr018 of entry " + i);
            }
            // the computed amount, read-only on the page (layout <readOnly>), is read-only in the entry too
            assertTrue(!TaxCalculationJobTest.entryField(meals, "Nr018").isEditable(), "the entry's Nr018 takes typing");
            SwingUtilities.invokeAndWait(() -> TaxCalculationJobTest.button(meals, "Fermer").doClick());
            EditableControl page = (EditableControl) AnnexAmountColumnsJobTest.cell("BA/Table004", "BA/Li002");
            assertEquals(2, page.getSelectedIndex(), "the page's drop-down after the entry's choice");

            AnnexAmountColumnsJobTest.show(main, "ZW");
            DateTextField date = (DateTextField) AnnexAmountColumnsJobTest.cell("ZW/Table001", "ZW/Dt001");
            SwingUtilities.invokeAndWait(() -> {
                date.setText("21.01.2014");
                date.handleUpdate();
            });
            CloseDialog debts = TaxCalculationJobTest.openEntry("ZW/Table001");
            SwingUtilities.invokeAndWait(() -> TaxCalculationJobTest.button(debts, "Ajouter une ligne").doClick());
            JTextField refused = TaxCalculationJobTest.entryField(debts, "Dt001");
            SwingUtilities.invokeLater(() -> {
                refused.setText("31.13.2014");
                refused.postActionEvent();
            });
            JOptionPane message = ViewHelpMenuJobsTest.showing(JOptionPane.class);
            assertNotNull(message, "no message for the refused date");
            SwingUtilities.invokeAndWait(() -> message.setValue(JOptionPane.OK_OPTION));
            for (int i = 0; i < 50 && !refused.getText().isEmpty(); i++) {
                Thread.sleep(100);
            }
            Table debtRows = (Table) main.getTaxData().findValue("ZW/Table001", -1);
            assertEquals(null, debtRows.getRow(1).findColumn("Dt001").getValue(), "the added row's date after a refused one");
            assertEquals("", refused.getText(), "the entry's date after a refused one");
        } finally {
            NewDeclarationJobTest.stop();
        }
    }
}
