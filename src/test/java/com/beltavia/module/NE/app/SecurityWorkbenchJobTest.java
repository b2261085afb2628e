package com.beltavia.module.NE.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.KeyboardFocusManager;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.io.File;
import java.nio.file.Files;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import com.beltavia.app.tool.ContextHolder;
import com.beltavia.app.tool.InstanceContext;
import com.beltavia.app.tool.MainModule;

import unnamed.ControlRowPanel;
import unnamed.DataStorageDb;
import unnamed.FlatTabbedPane;
import unnamed.KurslisteStandIn;
import unnamed.NumberInputField;
import unnamed.TitelArt;
import unnamed.TitelGruppe;
import unnamed.Table;

/**
 * The professional edition: "Liste des cours" on the WH securities table (page 3) opens the securities
 * workbench over the table's row of the declaration's list of securities (the price list: the stand-in);
 * a security found there is taken over into the table's row, with the quantity typed into the workbench's
 * editor and the tax value at year end and the yield of that quantity. "Liste des cours" is off until a cell
 * of the table is chosen, and opens over the row clicked last. A security made by hand keeps the valor typed in
 * its editor and its kind in the row, and over it after a restart the editor keeps the row's values; a bond's yield
 * is its payout per denomination, a cash bond's its interest, also reopened. (The program's log is set up at the
 * JVM's first start: that test runs first.)
 */
@TestMethodOrder(MethodOrderer.MethodName.class)
class SecurityWorkbenchJobTest {

    private static Component find(Container container, String name) {
        for (Component c : container.getComponents()) {
            if (name.equals(c.getName()) && c.isShowing()) {
                return c;
            }
            Component found = c instanceof Container ? find((Container) c, name) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static Component findShowing(String name) throws Exception {
        Component[] found = new Component[1];
        for (int i = 0; i < 100 && found[0] == null; i++) {
            Thread.sleep(100);
            SwingUtilities.invokeAndWait(() -> {
                for (Window window : Window.getWindows()) {
                    found[0] = found[0] != null || !window.isShowing() ? found[0] : find(window, name);
                }
            });
        }
        return found[0];
    }

    private static boolean hasLabel(Container container, String text) {
        for (Component c : container.getComponents()) {
            if (c instanceof JLabel && text.equals(((JLabel) c).getText())
                    || c instanceof Container && hasLabel((Container) c, text)) {
                return true;
            }
        }
        return false;
    }

    /** The texts the container shows: its text fields' and the cells of its tables. */
    private static String shown(Container container) {
        StringBuilder texts = new StringBuilder();
        for (Component c : container.getComponents()) {
            if (c instanceof JTextField && c.isShowing()) {
                texts.append(((JTextField) c).getText()).append('|');
            }
            for (int r = 0; c instanceof JTable && r < ((JTable) c).getRowCount(); r++) {
                for (int k = 0; k < ((JTable) c).getColumnCount(); k++) {
                    texts.append(((JTable) c).getValueAt(r, k)).append('|');
                }
            }
            texts.append(c instanceof Container ? shown((Container) c) : "");
        }
        return texts.toString();
    }

    /** The container's last text field. */
    private static JTextField lastField(Container container) {
        JTextField last = null;
        for (Component c : container.getComponents()) {
            JTextField inner = c instanceof Container ? lastField((Container) c) : null;
            last = inner != null ? inner : c instanceof JTextField ? (JTextField) c : last;
        }
        return last;
    }

    /** "Liste des cours" of the side panel, once it is on. */
    private static AbstractButton listButton() throws Exception {
        AbstractButton[] button = new AbstractButton[1];
        for (int i = 0; i < 100 && (button[0] == null || !button[0].isEnabled()); i++) {
            Thread.sleep(100);
            for (Window window : Window.getWindows()) {
                button[0] = button[0] != null || !window.isShowing() ? button[0]
                        : SecuritiesLookupJobTest.find(window, AbstractButton.class, "Liste des cours");
            }
        }
        return button[0];
    }

    /** The valor of the WH table's row (null where the table has no such row). */
    private static Object valor(Table securities, int row) {
        return securities.getRowCount() > row ? securities.getRow(row).findColumn("Tx002").getValue() : null;
    }

    /** "Fermer la déclaration", then the first declaration of the list opened again. */
    private static void reopen(InstanceContext context, MainModule main) throws Exception {
        NewDeclarationJobTest.fire(context, "closeDocument");
        NewDeclarationJobTest.waitForFormView(main, false);
        SwingUtilities.invokeAndWait(() -> ((DataStorageDb) main.getFileStorage()).closeAt(0));
        NewDeclarationJobTest.fire(context, "openDocument");
        NewDeclarationJobTest.waitForFormView(main, true);
    }

    @Test
    void theWorkbenchOpensOverTheWhTablesRow() throws Exception {
        try {
            System.setProperty("java.util.prefs.userRoot", Files.createTempDirectory("ne-prefs").toString());
            System.setProperty("custom.data.root", Files.createTempDirectory("ne-pro").toString());
            System.clearProperty("kantonVersion");
            StartupClass.main(new String[] { "new_data_file_please" });
            StartupClass.main(new String[0]);
            InstanceContext context = null;
            for (int i = 0; i < 100 && context == null; i++) {
                Thread.sleep(200);
                for (Frame frame : Frame.getFrames()) {
                    context = frame instanceof ContextHolder && frame.isShowing() ? ((ContextHolder) frame).getContext() : context;
                }
            }
            assertNotNull(context, "the main window did not show");
            KurslisteStandIn.create(new File(System.getProperty("custom.data.root")), "2015-01-20");
            MainModule main = context.getMainModule();
            NewDeclarationJobTest.fire(context, "newDocument");
            NewDeclarationJobTest.waitForFormView(main, true);

            // WH, page 3: a cell of the securities table shows its help, so the table is the pending one.
            ControlRowPanel[] table = { TableRowsJobTest.showSecuritiesTable(main) };
            assertNotNull(table[0], "the page of WH draws no securities table");
            // Before a cell of a table is chosen, "Liste des cours" is off (it has no table to open for).
            AbstractButton[] off = new AbstractButton[1];
            for (Window window : Window.getWindows()) {
                off[0] = off[0] != null || !window.isShowing() ? off[0]
                        : SecuritiesLookupJobTest.find(window, AbstractButton.class, "Liste des cours");
            }
            assertTrue(off[0].isShowing() && !off[0].isEnabled(), "'Liste des cours' is on before a row is chosen");
            // The quantity typed into the row's quantity column.
            PageFieldsJobTest.type((NumberInputField) SecuritiesLookupJobTest.control(table[0], "WH/Nr005"), "100");
            // (Its help, as focusing the cell or F1 shows it.)
            SwingUtilities.invokeAndWait(() -> main.openHelpFor(table[0].getControl(0)));
            for (int i = 0; i < 50 && !"WH/Table000".equals(main.getPendingFormName()); i++) {
                Thread.sleep(100);
            }
            assertEquals("WH/Table000", main.getPendingFormName());

            // The table is bound to the declaration's list of securities, whose row the workbench edits.
            Table securities = (Table) main.getTaxData().findValue("WH/Table000", -1);
            assertEquals("/securities/securities", main.getCurrentTaxData().getPathForValue(securities).getDomainPath());

            // "Liste des cours" of the side panel is on for the table's row (which is bound to its element)
            // and opens the workbench.
            AbstractButton[] button = { listButton() };
            assertTrue(button[0].isShowing() && button[0].isEnabled(), "'Liste des cours' is off on the WH row");
            SwingUtilities.invokeLater(button[0]::doClick);
            Container criteria = (Container) findShowing("txtCriteria");
            assertNotNull(criteria, "the securities workbench did not open");

            // A security of the price list is searched and its editor opens; "apply and new" takes it over
            // into the table's row and goes on to a new row (line 2) the WH table gains, where "apply" takes
            // it over again.
            for (int row = 0; row < 2; row++) {
                String isin = row == 0 ? "CH0091000027" : "CH0091000035";
                SwingUtilities.invokeAndWait(() -> {
                    for (Component c : criteria.getComponents()) {
                        if (c instanceof JTextField) {
                            ((JTextField) c).setText(isin);
                        }
                    }
                    ((JButton) find(criteria.getParent(), "buttonSearch")).doClick();
                });
                JButton apply = (JButton) findShowing(row == 0 ? "buttonApplyAndNew" : "buttonApply");
                for (int i = 0; i < 50 && !apply.isEnabled(); i++) {
                    Thread.sleep(100);
                }
                assertTrue(apply.isEnabled(), "the editor of the security did not open");
                // The dialog, sized before the editor opened, keeps its buttons inside its edges ("Reprendre" is
                // the rightmost), on the screen, with the editor open.
                JButton last = (JButton) findShowing("buttonApply");
                Rectangle[] bounds = new Rectangle[3];
                for (int i = 0; i < 20 && (bounds[0] == null || !bounds[1].contains(bounds[0])); i++) {
                    Thread.sleep(100);
                    SwingUtilities.invokeAndWait(() -> {
                        Window dialog = SwingUtilities.getWindowAncestor(last);
                        bounds[0] = SwingUtilities.convertRectangle(last.getParent(), last.getBounds(), dialog);
                        bounds[1] = new Rectangle(dialog.getSize());
                        bounds[2] = dialog.getBounds();
                    });
                }
                assertTrue(bounds[1].contains(bounds[0]), "'Reprendre' " + bounds[0] + " lies past the dialog's edge " + bounds[1]);
                assertTrue(last.getGraphicsConfiguration().getBounds().contains(bounds[2]), "the dialog lies past the screen's edge");
                if (row == 0) {
                    // the editor's texts: the rows of "Généralités" (check boxes) and the payouts' column titles
                    Window dialog = SwingUtilities.getWindowAncestor(apply);
                    AbstractButton qualified = SecuritiesLookupJobTest.find(dialog, AbstractButton.class, "Participation qualifiée");
                    assertTrue(qualified != null && qualified.isShowing(), "'Généralités' shows no labelled rows");
                    assertTrue(hasLabel(dialog, "Date ex"), "the payouts' columns are not titled");
                    assertNotNull(findShowing("fieldTextValor"), "the valor beside 'Numéro de valeur:' is hidden");
                    // "Mouvements": the price list's payout of the security (ex and pay date, coupon, amount, the
                    // yield with withholding tax of the quantity typed into the open editor with this tab shown and
                    // taken with Tab: 40, not the row's 100) and the movements (the opening row, the totals row
                    // "État final" with that quantity)
                    FlatTabbedPane tabs = SecuritiesLookupJobTest.find(dialog, FlatTabbedPane.class, null);
                    SwingUtilities.invokeAndWait(() -> tabs.setSelectedIndex(1));
                    JTextField changed = (JTextField) findShowing("fieldFaceValueQuantity");
                    SwingUtilities.invokeAndWait(() -> changed.setText("40"));
                    PageFieldsJobTest.tab(changed, 0);
                    String[] texts = new String[1];
                    for (int i = 0; i < 50 && (texts[0] == null || !texts[0].contains("260.00")
                            || !texts[0].contains("État final|31.12.2014|40")); i++) {
                        Thread.sleep(100);
                        SwingUtilities.invokeAndWait(() -> texts[0] = shown(dialog));
                    }
                    assertTrue(texts[0].contains("|09.05.|13.05.|9||6.5|260.00|"), "the payouts table lists no payout of 40: " + texts[0]);
                    assertTrue(texts[0].contains("État initial|"), "no movements: " + texts[0]);
                    assertTrue(texts[0].contains("État final|31.12.2014|40"), "the totals row shows no 40: " + texts[0]);
                }
                // the quantity typed into the editor's field below the tabs, which the take-over carries into the row
                JTextField quantity = (JTextField) findShowing("fieldFaceValueQuantity");
                assertNotNull(quantity, "the editor has no field for the quantity");
                String typed = row == 0 ? "40" : "5000";
                // (on line 1 it was taken on "Mouvements", which stays shown)
                if (row > 0) {
                    SwingUtilities.invokeAndWait(() -> {
                        quantity.setText(typed);
                        for (FocusListener listener : quantity.getFocusListeners()) {
                            listener.focusLost(new FocusEvent(quantity, FocusEvent.FOCUS_LOST));
                        }
                    });
                }
                SwingUtilities.invokeLater(apply::doClick);
                for (int i = 0; i < 50 && (valor(securities, row) == null
                        || securities.getRow(row).findColumn("Nr008").getValue() == null
                        || !Double.valueOf(typed).equals(securities.getRow(row).findColumn("Nr005").getValue())
                        || !(securities.getRow(row).findColumn("Nr009").getValue() instanceof Number)); i++) {
                    Thread.sleep(100);
                }
                // the security's name and tax value per unit, which the editor keeps in its details
                assertEquals(row == 0 ? "9100002" : "9100003", String.valueOf(valor(securities, row)));
                assertEquals(row == 0 ? "Lac Bleu Energie SA" : "Rheintal Kantonsanleihen",
                        securities.getRow(row).findColumn("TxDesignation").getValue());
                assertEquals(row == 0 ? 212.25 : 101.4,
                        ((Number) securities.getRow(row).findColumn("Nr008").getValue()).doubleValue(), 1e-9);
                // the editor's quantity (it replaces the 100 typed into the row) and the tax value at year end
                // (40 x 212.25; 5000 x 101.40 %)
                assertEquals(row == 0 ? 40.0 : 5000.0,
                        ((Number) securities.getRow(row).findColumn("Nr005").getValue()).doubleValue(), 1e-9);
                assertEquals(row == 0 ? 8490.0 : 5070.0,
                        ((Number) securities.getRow(row).findColumn("Nr009").getValue()).doubleValue(), 1e-9);
                if (row == 0) {
                    // the yield (40 x 6.50, a payout with withholding tax)
                    for (int i = 0; i < 50 && securities.getRow(row).findColumn("Nr006").getValue() == null; i++) {
                        Thread.sleep(100);
                    }
                    assertEquals(260.0, ((Number) securities.getRow(row).findColumn("Nr006").getValue()).doubleValue(), 1e-9);
                    assertNull(securities.getRow(row).findColumn("Nr007").getValue());
                    // and the page's row shows them at once, with the valor, name and tax value per unit
                    String[] paths = { "WH/Nr009", "WH/Nr006", "WH/Tx002", "WH/TxDesignation", "WH/Nr008" };
                    String[] shown = new String[paths.length];
                    for (int i = 0; i < 50 && !"8490".equals(shown[0]); i++) {
                        Thread.sleep(100);
                        SwingUtilities.invokeAndWait(() -> {
                            for (int c = 0; c < paths.length; c++) {
                                String text = ((JTextField) SecuritiesLookupJobTest.control(table[0], paths[c])).getText();
                                shown[c] = c == 3 ? text : text.replaceAll("[^0-9]", "");
                            }
                        });
                    }
                    assertEquals("8490", shown[0]);
                    assertEquals("260", shown[1]);
                    assertEquals("9100002", shown[2]);
                    assertEquals("Lac Bleu Energie SA", shown[3]);
                    assertEquals("21225", shown[4]);
                    JLabel line = (JLabel) findShowing("labelActualLineNumber");
                    for (int i = 0; i < 50 && !"Ligne 2".equals(line.getText()); i++) {
                        Thread.sleep(100);
                    }
                    assertEquals("Ligne 2", line.getText(), "the dialog did not go on to a new row");
                    // the new row's search starts empty, over all groups (not the last security's text and group)
                    JComboBox<?> group = (JComboBox<?>) findShowing("cmbTitelGruppe");
                    String[] search = new String[1];
                    for (int i = 0; i < 50 && !"|Tous les groupes".equals(search[0]); i++) {
                        Thread.sleep(100);
                        SwingUtilities.invokeAndWait(() -> search[0] = shown(criteria) + group.getSelectedItem());
                    }
                    assertEquals("|Tous les groupes", search[0], "the new row keeps the last search");
                    // the take-over resets the overridden values through the boolean clearOverride
                    String log = new String(Files.readAllBytes(new File(System.getProperty("custom.data.root"), "error.log").toPath()));
                    assertTrue(!log.contains("Cannot convert to BigDecimal"), "clearOverride took no boolean");
                    // (the WH table's new rows: a payout's "../asset" was asked for in the security's scope)
                    assertTrue(!log.contains("illegal context for operation"), "a new WH row logged an illegal context");
                }
            }
            // The tax value per unit of line 1 typed over (1: 40 at year end), "Vérifier le titre" gives it the price
            // list's 212.25 again, and its tax value at year end follows.
            PageFieldsJobTest.type((NumberInputField) SecuritiesLookupJobTest.control(table[0], "WH/Nr008"), "1");
            for (int i = 0; i < 50 && !Double.valueOf(40).equals(securities.getRow(0).findColumn("Nr009").getValue()); i++) {
                Thread.sleep(100);
            }
            assertEquals(40.0, ((Number) securities.getRow(0).findColumn("Nr009").getValue()).doubleValue(), 1e-9);
            SwingUtilities.invokeLater(SecuritiesLookupJobTest.find(SwingUtilities.getWindowAncestor(table[0]),
                    AbstractButton.class, "Vérifier le titre")::doClick);
            for (int i = 0; i < 50 && !(Double.valueOf(8490).equals(securities.getRow(0).findColumn("Nr009").getValue())
                    && Double.valueOf(212.25).equals(securities.getRow(0).findColumn("Nr008").getValue())); i++) {
                Thread.sleep(100);
            }
            assertEquals(212.25, ((Number) securities.getRow(0).findColumn("Nr008").getValue()).doubleValue(), 1e-9);
            assertEquals(8490.0, ((Number) securities.getRow(0).findColumn("Nr009").getValue()).doubleValue(), 1e-9);
            // Opened again over the first row, the editor shows its quantity ("Reprendre" is on: the editor without
            // price list makes the security the row's own); a new quantity, typed and left with Tab, reaches the row.
            SwingUtilities.invokeLater(button[0]::doClick);
            JTextField quantity = (JTextField) findShowing("fieldFaceValueQuantity");
            JButton apply = (JButton) findShowing("buttonApply");
            for (int i = 0; i < 50 && !"40".equals(quantity.getText()); i++) {
                Thread.sleep(100);
            }
            assertEquals("40", quantity.getText());
            SwingUtilities.invokeAndWait(() -> quantity.setText("50"));
            PageFieldsJobTest.tab(quantity, 0);
            for (int i = 0; i < 50 && !apply.isEnabled(); i++) {
                Thread.sleep(100);
            }
            assertTrue(apply.isEnabled(), "a changed quantity leaves 'Reprendre' off");
            SwingUtilities.invokeLater(apply::doClick);
            for (int i = 0; i < 50 && !Double.valueOf(50).equals(securities.getRow(0).findColumn("Nr005").getValue()); i++) {
                Thread.sleep(100);
            }
            assertEquals(50.0, ((Number) securities.getRow(0).findColumn("Nr005").getValue()).doubleValue(), 1e-9);
            // with two rows, a quantity typed into the page's row goes into the first row
            PageFieldsJobTest.type((NumberInputField) SecuritiesLookupJobTest.control(table[0], "WH/Nr005"), "200");
            for (int i = 0; i < 50 && !Double.valueOf(200).equals(securities.getRow(0).findColumn("Nr005").getValue()); i++) {
                Thread.sleep(100);
            }
            assertEquals(200.0, ((Number) securities.getRow(0).findColumn("Nr005").getValue()).doubleValue(), 1e-9);
            // Opened once more (the row's security is now its own: nothing changed, "Reprendre" off), the workbench
            // still takes clicks and keys: the quantity clicked into, changed and left with Tab turns "Reprendre" on
            // and reaches the row.
            SwingUtilities.invokeLater(button[0]::doClick);
            JTextField again = (JTextField) findShowing("fieldFaceValueQuantity");
            JButton applyAgain = (JButton) findShowing("buttonApply");
            for (int i = 0; i < 50 && !"200".equals(again.getText()); i++) {
                Thread.sleep(100);
            }
            assertTrue(!applyAgain.isEnabled(), "'Reprendre' is on before anything changed");
            SwingUtilities.invokeAndWait(() -> again.setText("60"));
            String focused = PageFieldsJobTest.tab(again, 0);
            assertTrue(focused.contains("fieldDescription"), "the reopened workbench takes no clicks or keys: " + focused);
            for (int i = 0; i < 50 && !applyAgain.isEnabled(); i++) {
                Thread.sleep(100);
            }
            SwingUtilities.invokeLater(applyAgain::doClick);
            for (int i = 0; i < 50 && !Double.valueOf(60).equals(securities.getRow(0).findColumn("Nr005").getValue()); i++) {
                Thread.sleep(100);
            }
            assertEquals(60.0, ((Number) securities.getRow(0).findColumn("Nr005").getValue()).doubleValue(), 1e-9);
            // The row's "..." entry (it puts the cursor into the page's row, line 1), a field of line 2 entered there (it
            // selects that row), "Fermer" (the cursor back in the page's row): the workbench opens over line 1, the row
            // the cursor is in.
            Component cell = (Component) table[0].getControl(0);
            KeyboardFocusManager focus = KeyboardFocusManager.getCurrentKeyboardFocusManager();
            for (int i = 0; i < 50 && focus.getFocusOwner() != cell; i++) {
                SwingUtilities.invokeAndWait(cell::requestFocus);
                Thread.sleep(100);
            }
            SwingUtilities.invokeLater(table[0]::handleRefresh);
            AbstractButton[] close = new AbstractButton[1];
            for (int i = 0; i < 100 && close[0] == null; i++) {
                Thread.sleep(100);
                SwingUtilities.invokeAndWait(() -> {
                    for (Window window : Window.getWindows()) {
                        close[0] = close[0] != null || !window.isShowing() || window == SwingUtilities.getWindowAncestor(cell)
                                ? close[0] : SecuritiesLookupJobTest.find(window, AbstractButton.class, "Fermer");
                    }
                });
            }
            assertNotNull(close[0], "the row's '...' entry did not open");
            JTextField[] lineTwo = new JTextField[1];
            SwingUtilities.invokeAndWait(() -> lineTwo[0] = lastField(SwingUtilities.getWindowAncestor(close[0])));
            for (int i = 0; i < 50 && focus.getFocusOwner() != lineTwo[0]; i++) {
                SwingUtilities.invokeAndWait(lineTwo[0]::requestFocus);
                Thread.sleep(100);
            }
            assertEquals(1, securities.getCount(), "the entry's field of line 2 did not select line 2");
            SwingUtilities.invokeLater(close[0]::doClick);
            // (the window gets the focus back; on a display without a window manager it is asked for)
            for (int i = 0; i < 50 && focus.getFocusOwner() != cell; i++) {
                Thread.sleep(100);
                if (close[0].isShowing() == false) {
                    SwingUtilities.invokeAndWait(cell::requestFocus);
                }
            }
            assertSame(cell, focus.getFocusOwner());
            // Opened over the first row, the down arrow goes on to line 2, the last row; its quantity changed,
            // "Reprendre et nouveau" goes on to a new line 3, and "Annuler" there, the line untouched, leaves the
            // two rows and no empty third one.
            SwingUtilities.invokeLater(button[0]::doClick);
            JLabel opened = (JLabel) findShowing("labelActualLineNumber");
            for (int i = 0; i < 50 && !"Ligne 1".equals(opened.getText()); i++) {
                Thread.sleep(100);
            }
            assertEquals("Ligne 1", opened.getText(), "the workbench opened over another row than the one clicked last");
            JButton down = (JButton) findShowing("buttonNextLine");
            for (int i = 0; i < 50 && !down.isEnabled(); i++) {
                Thread.sleep(100);
            }
            SwingUtilities.invokeLater(down::doClick);
            JLabel line = (JLabel) findShowing("labelActualLineNumber");
            for (int i = 0; i < 50 && !"Ligne 2".equals(line.getText()); i++) {
                Thread.sleep(100);
            }
            JTextField last = (JTextField) findShowing("fieldFaceValueQuantity");
            SwingUtilities.invokeAndWait(() -> last.setText("6000"));
            PageFieldsJobTest.tab(last, 0);
            JButton applyAndNew = (JButton) findShowing("buttonApplyAndNew");
            for (int i = 0; i < 50 && !applyAndNew.isEnabled(); i++) {
                Thread.sleep(100);
            }
            // (it takes the focus as a click gives it, so the editor's field left commits first)
            SwingUtilities.invokeAndWait(applyAndNew::requestFocusInWindow);
            for (int i = 0; i < 50 && !applyAndNew.isFocusOwner(); i++) {
                Thread.sleep(100);
            }
            SwingUtilities.invokeLater(applyAndNew::doClick);
            for (int i = 0; i < 50 && !"Ligne 3".equals(line.getText()); i++) {
                Thread.sleep(100);
            }
            assertEquals(3, securities.getRowCount(), "'Reprendre et nouveau' on the last row added no new line");
            SwingUtilities.invokeLater(((JButton) findShowing("buttonCancel"))::doClick);
            for (int i = 0; i < 50 && securities.getRowCount() != 2; i++) {
                Thread.sleep(100);
            }
            assertEquals(2, securities.getRowCount(), "'Annuler' on the untouched new line left it in the table");
            assertEquals(6000.0, ((Number) securities.getRow(1).findColumn("Nr005").getValue()).doubleValue(), 1e-9);

            // a text in the row's column Tx003 (as typed into the row's "..." entry)
            SwingUtilities.invokeAndWait(() -> securities.getRow(0).findColumn("Tx003").setValue("LBE nom."));
            // Closed and opened again (its model made anew from the stored rows), the workbench over the first row
            // shows the security's editor with the row's quantity; a quantity changed there reaches the row.
            reopen(context, main);
            ControlRowPanel reopened = TableRowsJobTest.showSecuritiesTable(main);
            assertEquals("LBE nom.", ((Table) main.getTaxData().findValue("WH/Table000", -1)).getRow(0).findColumn("Tx003").getValue());
            SwingUtilities.invokeAndWait(() -> main.openHelpFor(reopened.getControl(0)));
            // Over the first row untouched (its "État final" entered and left with Tab), the down arrow goes on to line 2
            // without asking to save; there a changed quantity is taken over ("Reprendre"), and nothing of line 1.
            SwingUtilities.invokeLater(listButton()::doClick);
            JTextField untouched = (JTextField) findShowing("fieldFaceValueQuantity");
            for (int i = 0; i < 100 && !"60".equals(untouched.getText()); i++) {
                Thread.sleep(100);
            }
            PageFieldsJobTest.tab(untouched, 0);
            SwingUtilities.invokeLater(((JButton) findShowing("buttonNextLine"))::doClick);
            JLabel at = (JLabel) findShowing("labelActualLineNumber");
            for (int i = 0; i < 50 && !"Ligne 2".equals(at.getText()); i++) {
                Thread.sleep(100);
            }
            assertEquals("Ligne 2", at.getText(), "the down arrow over the untouched row asked to save");
            JTextField[] second = new JTextField[1];
            for (int i = 0; i < 50 && (second[0] == null || !"6000".equals(second[0].getText().replaceAll("[^0-9]", ""))); i++) {
                second[0] = (JTextField) findShowing("fieldFaceValueQuantity");
            }
            SwingUtilities.invokeAndWait(() -> second[0].setText("7000"));
            PageFieldsJobTest.tab(second[0], 0);
            JButton applySecond = (JButton) findShowing("buttonApply");
            for (int i = 0; i < 50 && !applySecond.isEnabled(); i++) {
                Thread.sleep(100);
            }
            SwingUtilities.invokeLater(applySecond::doClick);
            Table taken = (Table) main.getTaxData().findValue("WH/Table000", -1);
            for (int i = 0; i < 100 && !Double.valueOf(7000).equals(taken.getRow(1).findColumn("Nr005").getValue()); i++) {
                Thread.sleep(100);
            }
            assertEquals(7000.0, ((Number) taken.getRow(1).findColumn("Nr005").getValue()).doubleValue(), 1e-9);
            SwingUtilities.invokeLater(listButton()::doClick);
            JTextField loaded = (JTextField) findShowing("fieldFaceValueQuantity");
            assertNotNull(loaded, "the workbench shows no editor for a row stored with its security");
            for (int i = 0; i < 100 && !"60".equals(loaded.getText()); i++) {
                Thread.sleep(100);
            }
            assertEquals("60", loaded.getText());
            assertTrue(shown(SwingUtilities.getWindowAncestor(loaded)).contains("|Lac Bleu Energie SA|"), "the editor shows another security");
            // (the first row stays as it was: "Reprendre" is on before any change, the editor making the security its own)
            JButton applyLoaded = (JButton) findShowing("buttonApply");
            assertTrue(applyLoaded.isEnabled(), "line 2's take-over changed the untouched first row");
            SwingUtilities.invokeAndWait(() -> loaded.setText("50"));
            PageFieldsJobTest.tab(loaded, 0);
            for (int i = 0; i < 100 && !applyLoaded.isEnabled(); i++) {
                Thread.sleep(100);
            }
            SwingUtilities.invokeLater(applyLoaded::doClick);
            Table stored = (Table) main.getTaxData().findValue("WH/Table000", -1);
            for (int i = 0; i < 100 && !Double.valueOf(50).equals(stored.getRow(0).findColumn("Nr005").getValue()); i++) {
                Thread.sleep(100);
            }
            assertEquals(50.0, ((Number) stored.getRow(0).findColumn("Nr005").getValue()).doubleValue(), 1e-9);
            // That take-over alone (nothing typed into the page) is a change to save: closed and opened again, the row
            // keeps it.
            reopen(context, main);
            stored = (Table) main.getTaxData().findValue("WH/Table000", -1);
            assertEquals(50.0, ((Number) stored.getRow(0).findColumn("Nr005").getValue()).doubleValue(), 1e-9);
        } finally {
            NewDeclarationJobTest.stop();
        }
    }

    /** A new declaration of the professional edition over the price list, its workbench open over WH's row 1. */
    private static InstanceContext openWorkbench() throws Exception {
        InstanceContext context = ProfessionalEditionJobTest.startProfessional();
        KurslisteStandIn.create(new File(System.getProperty("custom.data.root")), "2015-01-20");
        MainModule main = context.getMainModule();
        NewDeclarationJobTest.fire(context, "newDocument");
        NewDeclarationJobTest.waitForFormView(main, true);
        ControlRowPanel table = TableRowsJobTest.showSecuritiesTable(main);
        SwingUtilities.invokeAndWait(() -> main.openHelpFor(table.getControl(0)));
        for (int i = 0; i < 50 && !"WH/Table000".equals(main.getPendingFormName()); i++) {
            Thread.sleep(100);
        }
        SwingUtilities.invokeLater(listButton()::doClick);
        return context;
    }

    /** The text typed into the workbench's field and left (as Tab leaves it). */
    private static void typeInto(String name, String text) throws Exception {
        JTextField field = (JTextField) findShowing(name);
        SwingUtilities.invokeAndWait(() -> {
            field.setText(text);
            for (FocusListener listener : field.getFocusListeners()) {
                listener.focusLost(new FocusEvent(field, FocusEvent.FOCUS_LOST));
            }
        });
    }

    @Test
    void valorOfASecurityMadeByHandIsTheRowsValor() throws Exception {
        try {
            InstanceContext context = openWorkbench();
            MainModule main = context.getMainModule();
            // no search: a kind chosen ("Actions nominatives") and "Définir", the editor of a security made by hand
            JComboBox<Object> group = (JComboBox<Object>) findShowing("cmbTitelGruppe");
            SwingUtilities.invokeAndWait(() -> {
                group.setSelectedItem(TitelGruppe.Aktien);
                ((JComboBox<Object>) find(group.getParent(), "cmbTitelArt")).setSelectedItem(TitelArt.Namenaktien);
                ((JButton) find(SwingUtilities.getWindowAncestor(group), "buttonDefine")).doClick();
            });
            typeInto("fieldDescription", "Titre Maison SA");
            typeInto("fieldValor", "9100099");
            typeInto("fieldFaceValueQuantity", "40");
            SwingUtilities.invokeLater(((JButton) findShowing("buttonApply"))::doClick);
            Table securities = (Table) main.getTaxData().findValue("WH/Table000", -1);
            for (int i = 0; i < 50 && !Double.valueOf(40).equals(securities.getRow(0).findColumn("Nr005").getValue()); i++) {
                Thread.sleep(100);
            }
            assertEquals("Titre Maison SA", securities.getRow(0).findColumn("TxDesignation").getValue());
            assertEquals("9100099", String.valueOf(valor(securities, 0)), "the valor typed in the editor is not the row's");
            // a tax value per unit in the row (as typed into the row's "..." entry)
            SwingUtilities.invokeAndWait(() -> securities.getRow(0).findColumn("Nr008").setValue(55.5));
            // closed and opened again, the row keeps it
            reopen(context, main);
            assertEquals("9100099", String.valueOf(valor((Table) main.getTaxData().findValue("WH/Table000", -1), 0)));
            // the workbench over it (its kind kept with the row) opens its editor with the row's group, kind and quantity
            ControlRowPanel table = TableRowsJobTest.showSecuritiesTable(main);
            SwingUtilities.invokeAndWait(() -> main.openHelpFor(table.getControl(0)));
            SwingUtilities.invokeLater(listButton()::doClick);
            JTextField quantity = (JTextField) findShowing("fieldFaceValueQuantity");
            assertTrue(quantity != null && "40".equals(quantity.getText()), "the workbench opens no editor with the row's quantity");
            Window dialog = SwingUtilities.getWindowAncestor(quantity);
            assertEquals(TitelArt.Namenaktien, ((JComboBox<?>) find(dialog, "cmbTitelArt")).getSelectedItem());
            // The editor stands over the row's security (not cleared): it shows the valor; its empty name entered and
            // left (nothing typed), "Annuler" closes the workbench without asking to save.
            assertEquals("9100099", ((JTextField) findShowing("fieldValor")).getText().replaceAll("[^0-9]", ""), "the editor cleared the row's security");
            typeInto("fieldDescription", "");
            SwingUtilities.invokeLater(((JButton) find(dialog, "buttonCancel"))::doClick);
            for (int i = 0; i < 50 && dialog.isShowing(); i++) {
                Thread.sleep(100);
            }
            assertTrue(!dialog.isShowing(), "'Annuler' asked to save though nothing was typed");
            // Over it again, a quantity typed is taken over ("Reprendre"); the row keeps its name, valor and the tax value
            // per unit typed into it (55.50), and its tax value at year end follows (45 x 55.50).
            SwingUtilities.invokeLater(listButton()::doClick);
            typeInto("fieldFaceValueQuantity", "45");
            SwingUtilities.invokeLater(((JButton) findShowing("buttonApply"))::doClick);
            Table stored = (Table) main.getTaxData().findValue("WH/Table000", -1);
            for (int i = 0; i < 50 && !Double.valueOf(45).equals(stored.getRow(0).findColumn("Nr005").getValue()); i++) {
                Thread.sleep(100);
            }
            assertEquals(45.0, ((Number) stored.getRow(0).findColumn("Nr005").getValue()).doubleValue(), 1e-9);
            assertEquals("Titre Maison SA", stored.getRow(0).findColumn("TxDesignation").getValue());
            assertEquals("9100099", String.valueOf(valor(stored, 0)));
            assertEquals(55.5, ((Number) stored.getRow(0).findColumn("Nr008").getValue()).doubleValue(), 1e-9, "the take-over emptied the row's tax value per unit");
            assertEquals(2497.0, ((Number) stored.getRow(0).findColumn("Nr009").getValue()).doubleValue(), 1e-9);
        } finally {
            NewDeclarationJobTest.stop();
        }
    }

    @Test
    void yieldOfABondIsItsPayoutPerDenomination() throws Exception {
        try {
            MainModule main = openWorkbench().getMainModule();
            // the bond 9100003 (a payout of 87.50 per denomination of 5000, with withholding tax), a nominal of 5000
            Container criteria = (Container) findShowing("txtCriteria");
            SwingUtilities.invokeAndWait(() -> {
                for (Component c : criteria.getComponents()) {
                    if (c instanceof JTextField) {
                        ((JTextField) c).setText("CH0091000035");
                    }
                }
                ((JButton) find(criteria.getParent(), "buttonSearch")).doClick();
            });
            JButton apply = (JButton) findShowing("buttonApply");
            for (int i = 0; i < 50 && !apply.isEnabled(); i++) {
                Thread.sleep(100);
            }
            typeInto("fieldFaceValueQuantity", "5000");
            SwingUtilities.invokeLater(apply::doClick);
            Table securities = (Table) main.getTaxData().findValue("WH/Table000", -1);
            for (int i = 0; i < 50 && securities.getRow(0).findColumn("Nr006").getValue() == null; i++) {
                Thread.sleep(100);
            }
            assertEquals(87.5, ((Number) securities.getRow(0).findColumn("Nr006").getValue()).doubleValue(), 1e-9);
        } finally {
            NewDeclarationJobTest.stop();
        }
    }

    @Test
    void yieldOfACashBondIsItsInterest() throws Exception {
        try {
            InstanceContext context = openWorkbench();
            MainModule main = context.getMainModule();
            // no search: "Obligations de caisse" and "Définir"; 5000, a term from 2012 to 2017, interest on 30.06. at 0 1/2 %
            JComboBox<Object> group = (JComboBox<Object>) findShowing("cmbTitelGruppe");
            SwingUtilities.invokeAndWait(() -> {
                group.setSelectedItem(TitelGruppe.BankKassenobligationen);
                ((JComboBox<Object>) find(group.getParent(), "cmbTitelArt")).setSelectedItem(TitelArt.Kassenobligationen);
                ((JButton) find(SwingUtilities.getWindowAncestor(group), "buttonDefine")).doClick();
            });
            typeInto("fieldDescription", "Obligation de caisse");
            typeInto("fieldFaceValueQuantity", "5000");
            typeInto("fieldLauzeitVon", "2012");
            typeInto("fieldLauzeitBis", "2017");
            typeInto("fieldZinstermin", "30.06.");
            JComboBox<Object> rate = (JComboBox<Object>) findShowing("fieldZinssatz");
            SwingUtilities.invokeAndWait(() -> rate.setSelectedItem("0 1/2"));
            SwingUtilities.invokeLater(((JButton) findShowing("buttonApply"))::doClick);
            Table securities = (Table) main.getTaxData().findValue("WH/Table000", -1);
            for (int i = 0; i < 50 && securities.getRow(0).findColumn("Nr007").getValue() == null; i++) {
                Thread.sleep(100);
            }
            // its yield, without withholding tax (the editor's choice at start): 5000 x 0.5 / 100; kept when reopened
            assertEquals(Double.valueOf(25), securities.getRow(0).findColumn("Nr007").getValue(), "the cash bond's row has no yield");
            assertNull(securities.getRow(0).findColumn("Nr006").getValue());
            reopen(context, main);
            Table stored = (Table) main.getTaxData().findValue("WH/Table000", -1);
            assertEquals(Double.valueOf(25), stored.getRow(0).findColumn("Nr007").getValue());
            // there a new amount gives its yield and tax value by the same rule (6000: 30, 5970)
            SwingUtilities.invokeAndWait(() -> stored.getRow(0).findColumn("Nr005").setValue(6000.0));
            for (int i = 0; i < 50 && !Double.valueOf(30).equals(stored.getRow(0).findColumn("Nr007").getValue()); i++) {
                Thread.sleep(100);
            }
            assertEquals(Double.valueOf(30), stored.getRow(0).findColumn("Nr007").getValue(), "the reopened cash bond's yield does not follow its amount");
            assertEquals(Double.valueOf(5970), stored.getRow(0).findColumn("Nr009").getValue());
            // and the workbench over it opens its editor (its kind kept) with its term and rate
            ControlRowPanel table = TableRowsJobTest.showSecuritiesTable(main);
            SwingUtilities.invokeAndWait(() -> main.openHelpFor(table.getControl(0)));
            SwingUtilities.invokeLater(listButton()::doClick);
            JTextField from = (JTextField) findShowing("fieldLauzeitVon");
            assertNotNull(from, "the workbench over the reopened cash bond shows no editor");
            assertEquals("2012", from.getText());
            assertEquals("0 1/2", ((JComboBox<?>) findShowing("fieldZinssatz")).getSelectedItem());
        } finally {
            NewDeclarationJobTest.stop();
        }
    }
}
