package com.beltavia.module.NE.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.font.FontRenderContext;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.io.File;
import java.util.Map;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.BadLocationException;

import org.junit.jupiter.api.Test;

import com.beltavia.app.tool.InstanceContext;
import com.beltavia.app.tool.MainModule;

import unnamed.AbstractControl;
import unnamed.AppConfig;
import unnamed.CalculationTable;
import unnamed.CashBondDialog;
import unnamed.CloseDialog;
import unnamed.ControlRowPanel;
import unnamed.DataStorageDb;
import unnamed.FormDocument;
import unnamed.FormControl;
import unnamed.FormList;
import unnamed.FormPanel;
import unnamed.FormTextField;
import unnamed.KurslisteStandIn;
import unnamed.NumberInputField;
import unnamed.OpenPopupButton;
import unnamed.FormDocumentPage;
import unnamed.RoundedNumberField;
import unnamed.SearchComboBox;
import unnamed.Table;
import unnamed.TableControl;
import unnamed.ValorSearchPanel;

/**
 * "Liste des cours" for the securities table of WH (page 3) in a new declaration of the canton
 * edition, closed with the table empty and opened again: the page shows the strip; a cell of the
 * table's row has the focus, so the table is the tool bar's pending table;
 * the price list (the stand-in) is searched for the row's name, lists nothing for an unknown valor,
 * and a share looked up by its ISIN is taken over into the row with its tax value and its yield for
 * the quantity of the row (whose column lies on the page); the tax values show whole in their cells; taken over
 * from the list opened over a second row, it goes into that row, whatever row is selected as the list closes;
 * so does a cash bond taken over from "Obligations de caisse" (its term in the title once, also taken over again).
 * The columns of every table of every layout lie on their page, each number column wide enough for an
 * amount of seven digits (D1's tax value and WH's yield with their decimals, WH's tax value for 999'999'999) and each
 * date column for a date, each number column's "..." button in a gap of its own; annex 3's "..." button leaves its text
 * cell free.
 */
class SecuritiesLookupJobTest {

    /** The amounts wider than seven digits that a column shows: D1's tax value and WH's yield with their decimals, WH's tax value. */
    private static final Map<String, String> WIDER = Map.of("NE_D1.tfdx/Table000/Steuerwert", "9'999'999.99",
        "NE_WH.tfdx/Table000/Nr006", "9'999'999.99", "NE_WH.tfdx/Table000/Nr009", "999'999'999");

    @Test
    void aSecurityLookedUpFromTheWhTableIsTakenOverIntoItsRow() throws Exception {
        try {
            InstanceContext context = NewDeclarationJobTest.start();
            KurslisteStandIn.create(new File(System.getProperty("custom.data.root")), "2015-01-20");
            MainModule main = context.getMainModule();
            NewDeclarationJobTest.fire(context, "newDocument");
            NewDeclarationJobTest.waitForFormView(main, true);
            // closed with its securities table empty and opened again
            NewDeclarationJobTest.fire(context, "closeDocument");
            NewDeclarationJobTest.waitForFormView(main, false);
            SwingUtilities.invokeAndWait(() -> ((DataStorageDb) main.getFileStorage()).closeAt(0));
            NewDeclarationJobTest.fire(context, "openDocument");
            NewDeclarationJobTest.waitForFormView(main, true);

            ControlRowPanel table = TableRowsJobTest.showSecuritiesTable(main);
            assertNotNull(table, "the page of WH draws no securities table");
            final NumberInputField quantity = (NumberInputField) control(table, "WH/Nr005");
            final FormTextField name = (FormTextField) control(table, "WH/TxDesignation");
            // the quantity column lies on the page, where the user can type into it
            Component page = SwingUtilities.getAncestorOfClass(FormPanel.class, quantity);
            Rectangle column = SwingUtilities.convertRectangle(quantity.getParent(), quantity.getBounds(), page);
            assertTrue(column.x + column.width <= page.getWidth(), "the quantity column lies outside the page");
            // so do the columns of every table of every layout, read as a form's page is read for showing,
            // each amount and date whole in the cells' font
            Font font = quantity.getFont().deriveFont(new AffineTransform());
            FontRenderContext metrics = quantity.getFontMetrics(font).getFontRenderContext();
            for (File file : new File(AppConfig.getInstance().getModuleFormsDir(false)).listFiles((d, n) -> n.endsWith(".tfdx"))) {
                FormDocument layout = new FormDocument();
                layout.loadFile(file.getPath());
                for (int p = 0; p < layout.getPageCount(); p++) {
                    FormDocumentPage sheet = layout.getPage3(p);
                    for (int i = 0; i < sheet.getControlCount(); i++) {
                        AbstractControl rows = sheet.getControl(i);
                        for (int c = 0; rows instanceof TableControl && c < rows.getChildCount(); c++) {
                            Rectangle2D cell = rows.getChild(c).getBounds();
                            assertTrue(cell.getMaxX() <= sheet.computeBounds(), file.getName() + " page " + (p + 1) + ": "
                                + rows.getChild(c).getId() + " lies past the page");
                            int kind = rows.getChild(c).getKindCode();
                            String widest = kind == 2 ? WIDER.getOrDefault(file.getName() + "/" + rows.getId() + "/" + rows.getChild(c).getId(),
                                "9'999'999") : kind == 4 ? "31.12.2014" : "";
                            assertTrue(font.getStringBounds(widest, metrics).getWidth() <= cell.getWidth(), file.getName()
                                + " page " + (p + 1) + ": " + rows.getChild(c).getId() + " cuts " + widest);
                            // a number cell's "..." button (as wide as the cell is high, 1.5 right of it) lies in the gap after it
                            for (int n = 0; kind == 2 && n < rows.getChildCount(); n++) {
                                Rectangle2D next = rows.getChild(n).getBounds();
                                assertTrue(n == c || next.getMaxX() <= cell.getMaxX() || next.getY() >= cell.getMaxY()
                                    || next.getMaxY() <= cell.getY() || next.getX() >= cell.getMaxX() + 1.5 + cell.getHeight(),
                                    file.getName() + " page " + (p + 1) + ": the \"...\" button of "
                                    + rows.getChild(c).getId() + " covers " + rows.getChild(n).getId());
                            }
                        }
                    }
                }
            }
            SwingUtilities.invokeAndWait(() -> {
                quantity.setText("100");
                quantity.handleUpdate();
                name.setText("Lac Bleu");
                name.handleUpdate();
            });
            // the focused cell's table becomes the pending table of "Liste des cours"
            final Component cell = (Component) control(table, "WH/Cb002");
            SwingUtilities.invokeAndWait(cell::requestFocus);
            for (int i = 0; i < 50 && !"WH/Table000".equals(main.getPendingFormName()); i++) {
                Thread.sleep(100);
            }
            assertTrue(main.isPendingFormTable(), "the focused WH table is not the pending table");
            // the strip's button follows the pending table after it
            AbstractButton button = ProfessionalEditionJobTest.waitFor(AbstractButton.class,
                b -> b.isShowing() && b.isEnabled() && "Liste des cours".equals(b.getText()));
            assertNotNull(button, "'Liste des cours' is not shown on the WH page");
            SwingUtilities.invokeLater(button::doClick);
            ValorSearchPanel dialog = null;
            for (int i = 0; i < 100 && dialog == null; i++) {
                Thread.sleep(100);
                for (Window window : Window.getWindows()) {
                    dialog = window instanceof ValorSearchPanel && window.isShowing() ? (ValorSearchPanel) window : dialog;
                }
            }
            assertNotNull(dialog, "the price list dialog did not open");
            AbstractButton accept = find(dialog, AbstractButton.class, "Reprendre");
            // the dialog searched the row's name (the row has no valor yet)
            assertEquals("Lac Bleu", find(dialog, JTextField.class, null).getText());
            assertEquals(1, find(dialog, JTable.class, null).getRowCount());
            // its first hit, marked, shows its valor and can be taken over without "Chercher"
            assertTrue(accept.isEnabled(), "the first hit's valor is not listed");

            // an unknown valor: the price list lists nothing, so nothing can be taken over
            search(dialog, "9199999");
            assertEquals(0, find(dialog, JTable.class, null).getRowCount());
            assertFalse(accept.isEnabled());
            search(dialog, "CH0091000027");
            for (int i = 0; i < 100 && !accept.isEnabled(); i++) {
                Thread.sleep(100);
            }
            assertTrue(accept.isEnabled(), "the share was not listed");
            SwingUtilities.invokeAndWait(accept::doClick);
            assertFalse(dialog.isShowing(), "the dialog did not close on taking the security over");

            // the row is written after the dialog, column by column: the yield comes last
            for (int i = 0; i < 50 && TableRowsJobTest.cell(main, "Nr006") == null; i++) {
                Thread.sleep(100);
            }
            assertEquals("9100002", TableRowsJobTest.cell(main, "Tx002"));
            assertEquals("LBE", ((String) TableRowsJobTest.cell(main, "TxDesignation")).trim());
            assertEquals("CHF", TableRowsJobTest.cell(main, "LiWaehrung"));
            assertEquals(212.25, ((Number) TableRowsJobTest.cell(main, "Nr010")).doubleValue(), 1e-9);
            // tax value 100 x 212.25; yield 100 x 6.50, a payout with withholding tax
            assertEquals(21225.0, ((Number) TableRowsJobTest.cell(main, "Nr009")).doubleValue(), 1e-9);
            assertEquals(650.0, ((Number) TableRowsJobTest.cell(main, "Nr006")).doubleValue(), 1e-9);
            assertNull(TableRowsJobTest.cell(main, "Nr007"));
            // and the page's row shows them at once, without the form being shown again
            final FormTextField valor = (FormTextField) control(table, "WH/Tx002");
            final NumberInputField taxValue = (NumberInputField) control(table, "WH/Nr009");
            String[] shown = new String[2];
            for (int i = 0; i < 50 && !"9100002".equals(shown[0]); i++) {
                Thread.sleep(100);
                SwingUtilities.invokeAndWait(() -> {
                    shown[0] = valor.getText();
                    shown[1] = taxValue.getText();
                });
            }
            assertEquals("9100002", shown[0]);
            assertEquals("21225", shown[1].replaceAll("[^0-9]", ""));
            // the tax value per unit and at year end show whole beside the "..." button of the cell before them
            assertShownWhole((NumberInputField) control(table, "WH/Nr010"));
            assertShownWhole(taxValue);

            changeQuantityTo40(main, quantity);

            // a bond of 10000 (87.50 per 5000): "Votre portefeuille" shows what "Reprendre" gives the row
            SwingUtilities.invokeAndWait(() -> {
                quantity.setText("10000");
                quantity.handleUpdate();
            });
            SwingUtilities.invokeLater(button::doClick);
            ValorSearchPanel bonds = null;
            for (int i = 0; i < 100 && bonds == null; i++) {
                Thread.sleep(100);
                for (Window window : Window.getWindows()) {
                    bonds = window instanceof ValorSearchPanel && window.isShowing() ? (ValorSearchPanel) window : bonds;
                }
            }
            assertNotNull(bonds, "the price list dialog did not open again");
            search(bonds, "9100003");
            CalculationTable portfolio = find(bonds, CalculationTable.class, null);
            assertEquals("10'140", portfolio.getValueAt(0, 2));
            assertEquals("175", portfolio.getValueAt(0, 4));
            SwingUtilities.invokeAndWait(find(bonds, AbstractButton.class, "Annuler")::doClick);

            // a second row (250) added in the row's "..." entry; the price list opened over it, and the first row's
            // cell getting the cursor back as the list closes (it selects row 1): "Reprendre" fills row 2, row 1 keeps its own
            final Table securities = (Table) main.getTaxData().findValue("WH/Table000", -1);
            final Object firstValor = TableRowsJobTest.cell(main, "Tx002");
            CloseDialog entry = TaxCalculationJobTest.openEntry("WH/Table000");
            SwingUtilities.invokeAndWait(() -> {
                TaxCalculationJobTest.button(entry, "Ajouter une ligne").doClick();
                JTextField second = TaxCalculationJobTest.entryField(entry, "Nr005");
                second.setText("250");
                second.postActionEvent();
                TaxCalculationJobTest.button(entry, "Fermer").doClick();
            });
            assertEquals(250.0, ((Number) securities.getRow(1).findColumn("Nr005").getValue()).doubleValue(), 1e-9);
            SwingUtilities.invokeLater(() -> context.getKurslisteUIFactory().fillTable(context, securities, 1));
            ValorSearchPanel share = null;
            for (int i = 0; i < 100 && share == null; i++) {
                Thread.sleep(100);
                for (Window window : Window.getWindows()) {
                    share = window instanceof ValorSearchPanel && window.isShowing() ? (ValorSearchPanel) window : share;
                }
            }
            assertNotNull(share, "the price list dialog did not open over row 2");
            search(share, "9100002");
            assertEquals("53'062", find(share, CalculationTable.class, null).getValueAt(0, 2));
            final AbstractButton take = find(share, AbstractButton.class, "Reprendre");
            SwingUtilities.invokeAndWait(() -> {
                take.doClick();
                main.showContextHelp(((FormControl) cell).getAbstractControl(), ((FormControl) cell).getCount());
            });
            for (int i = 0; i < 50 && (!"9100002".equals(securities.getRow(1).findColumn("Tx002").getValue())
                || securities.getRow(1).findColumn("Nr009").getValue() == null); i++) {
                Thread.sleep(100);
            }
            assertEquals("9100002", securities.getRow(1).findColumn("Tx002").getValue(), "row 2 did not get the security");
            assertEquals(53062.0, ((Number) securities.getRow(1).findColumn("Nr009").getValue()).doubleValue(), 1e-9);
            assertEquals(firstValor, TableRowsJobTest.cell(main, "Tx002"), "row 1 lost its security");
            assertEquals(10000.0, ((Number) TableRowsJobTest.cell(main, "Nr005")).doubleValue(), 1e-9);

            // "Obligations de caisse" over row 2: a cash bond of 5000 at 0 1/2 taken over while the first row's cell
            // gets the cursor back goes into row 2, row 1 keeps its own; taken over again, the title holds the term
            // once; "Annuler" writes nothing
            final FormControl firstCell = (FormControl) cell;
            CashBondDialog bond = openCashBondsOverRow2(main, firstCell);
            SwingUtilities.invokeAndWait(() -> {
                JTextField nominal = field(bond, JTextField.class, f -> "Nennwert".equals(f.getName()));
                nominal.setText("5000");
                nominal.transferFocus();
            });
            Thread.sleep(300);
            SwingUtilities.invokeAndWait(() -> {
                field(bond, JTextField.class, f -> "Titel".equals(f.getName())).setText("Caisse BCN");
                field(bond, JComboBox.class, b -> b.getItemCount() > 5).setSelectedItem("0 1/2");
                find(bond, AbstractButton.class, "Reprendre").doClick();
                main.showContextHelp(firstCell.getAbstractControl(), firstCell.getCount());
            });
            // (the row is written column by column)
            for (int i = 0; i < 50 && (!Double.valueOf(5000).equals(securities.getRow(1).findColumn("Nr005").getValue())
                || !String.valueOf(securities.getRow(1).findColumn("TxDesignation").getValue()).startsWith("Caisse")); i++) {
                Thread.sleep(100);
            }
            assertEquals(5000.0, ((Number) securities.getRow(1).findColumn("Nr005").getValue()).doubleValue(), 1e-9,
                "row 2 did not get the cash bond");
            String title = (String) securities.getRow(1).findColumn("TxDesignation").getValue();
            assertTrue(title.startsWith("Caisse BCN"), title);
            assertEquals(firstValor, TableRowsJobTest.cell(main, "Tx002"), "row 1 lost its security");
            assertEquals(10000.0, ((Number) TableRowsJobTest.cell(main, "Nr005")).doubleValue(), 1e-9);
            SwingUtilities.invokeAndWait(find(openCashBondsOverRow2(main, firstCell), AbstractButton.class, "Reprendre")::doClick);
            for (int i = 0; i < 50 && title.equals(securities.getRow(1).findColumn("TxDesignation").getValue()); i++) {
                Thread.sleep(100);
            }
            assertEquals(title, securities.getRow(1).findColumn("TxDesignation").getValue(), "taken over again");
            CashBondDialog dropped = openCashBondsOverRow2(main, firstCell);
            SwingUtilities.invokeAndWait(() -> {
                field(dropped, JTextField.class, f -> "Nennwert".equals(f.getName())).setText("7000");
                find(dropped, AbstractButton.class, "Annuler").doClick();
            });
            Thread.sleep(500);
            assertEquals(5000.0, ((Number) securities.getRow(1).findColumn("Nr005").getValue()).doubleValue(), 1e-9);

            // annex 3's expense row: the "..." button of its amount leaves the start of the text cell free
            final ControlRowPanel[] expenses = new ControlRowPanel[1];
            for (int i = 0; i < 100 && expenses[0] == null; i++) {
                if (i % 10 == 0) {
                    SwingUtilities.invokeAndWait(() -> {
                        FormList forms = main.getFormList();
                        for (int f = 0; f < forms.getFormCount(); f++) {
                            if (forms.getFormAt(f).getEffectiveName().endsWith("KK")) {
                                forms.showForm(forms.getFormAt(f), 0);
                            }
                        }
                    });
                }
                Thread.sleep(100);
                SwingUtilities.invokeAndWait(() -> {
                    for (Window window : Window.getWindows()) {
                        expenses[0] = expenses[0] != null ? expenses[0] : TableRowsJobTest.findTable(window, "KK/Table000");
                    }
                });
            }
            assertNotNull(expenses[0], "annex 3 draws no expense table");
            final FormTextField kind = (FormTextField) control(expenses[0], "KK/Tx000");
            SwingUtilities.invokeAndWait(() -> {
                kind.setText("Dentiste");
                try {
                    int covered = covered(SwingUtilities.getWindowAncestor(kind), kind);
                    assertTrue(covered <= kind.modelToView2D(0).getX(), "a \"...\" button covers the start of "
                        + kind.getText() + " (" + covered + " px)");
                } catch (BadLocationException e) {
                    throw new AssertionError(e);
                }
            });
        } finally {
            NewDeclarationJobTest.stop();
        }
    }

    /**
     * "Obligations de caisse" over the WH row: the term's years stay as typed (Tab), so the tax value is computed;
     * "0 1/2" marks the 1/2 row and a click in a row chooses its rate; the dialog opened again over the row written
     * shows the term and computes from it; a term typed there with the cursor left in its field is taken by
     * "Reprendre", raising nothing.
     */
    @Test
    void aCashBondKeepsItsTermAndMarksItsRatesRow() throws Exception {
        try {
            InstanceContext context = NewDeclarationJobTest.start();
            KurslisteStandIn.create(new File(System.getProperty("custom.data.root")), "2015-01-20");
            MainModule main = context.getMainModule();
            NewDeclarationJobTest.fire(context, "newDocument");
            NewDeclarationJobTest.waitForFormView(main, true);
            ControlRowPanel table = TableRowsJobTest.showSecuritiesTable(main);
            SwingUtilities.invokeAndWait(((Component) control(table, "WH/Cb002"))::requestFocus);
            AbstractButton button = ProfessionalEditionJobTest.waitFor(AbstractButton.class,
                b -> b.isShowing() && b.isEnabled() && "Obligations de caisse".equals(b.getText()));
            CashBondDialog dialog = openCashBond(button);
            SwingUtilities.invokeAndWait(() -> {
                tab(dialog, "Nennwert", "5000");
                tab(dialog, "LaufzeitVon", "2012");
                tab(dialog, "LaufzeitBis", "2017");
                rate(dialog).setSelectedItem("0 1/2");
            });
            assertEquals("2012", field(dialog, "LaufzeitVon").getText());
            assertEquals("2017", field(dialog, "LaufzeitBis").getText());
            assertCashBond(dialog, "99.500", "4'975", "25.00");
            JTable rates = find(dialog, JTable.class, null);
            assertEquals("1/2", rates.getValueAt(rates.getSelectedRow(), 0));
            SwingUtilities.invokeAndWait(() -> rates.changeSelection(4, 3, false, false));
            assertEquals("0 3/8", rate(dialog).getSelectedItem());
            SwingUtilities.invokeAndWait(() -> rates.changeSelection(3, 3, false, false));
            assertEquals("0 1/2", rate(dialog).getSelectedItem());
            // the row written by "Reprendre", the dialog opened again over it
            SwingUtilities.invokeAndWait(find(dialog, AbstractButton.class, "Reprendre")::doClick);
            CashBondDialog again = openCashBond(button);
            assertEquals("2012", field(again, "LaufzeitVon").getText());
            assertEquals("2017", field(again, "LaufzeitBis").getText());
            SwingUtilities.invokeAndWait(() -> tab(again, "Nennwert", "10000"));
            assertCashBond(again, "99.500", "9'950", "50.00");
            // 2018 typed with the cursor left in "Durée jusqu'au": "Reprendre" takes it (99.25 %), and the field's
            // focus loss as the dialog closes raises nothing
            RoundedNumberField end = field(again, "LaufzeitBis");
            for (int i = 0; i < 50 && !end.isFocusOwner(); i++) {
                SwingUtilities.invokeAndWait(end::requestFocusInWindow);
                Thread.sleep(100);
            }
            Thread.UncaughtExceptionHandler logged = Thread.getDefaultUncaughtExceptionHandler();
            Throwable[] raised = new Throwable[1];
            Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
                raised[0] = e;
                logged.uncaughtException(thread, e);
            });
            SwingUtilities.invokeAndWait(() -> {
                end.setText("2018");
                find(again, AbstractButton.class, "Reprendre").doClick();
            });
            for (int i = 0; i < 50 && !Double.valueOf(9925).equals(TableRowsJobTest.cell(main, "Nr009")); i++) {
                Thread.sleep(100);
            }
            SwingUtilities.invokeAndWait(() -> Thread.setDefaultUncaughtExceptionHandler(logged));
            assertEquals(9925.0, TableRowsJobTest.cell(main, "Nr009"), "the term typed did not reach the row");
            assertNull(raised[0], "\"Reprendre\" raised " + raised[0]);
        } finally {
            NewDeclarationJobTest.stop();
        }
    }

    private static CashBondDialog openCashBond(AbstractButton button) throws Exception {
        SwingUtilities.invokeLater(button::doClick);
        CashBondDialog dialog = null;
        for (int i = 0; i < 100 && dialog == null; i++) {
            Thread.sleep(100);
            for (Window window : Window.getWindows()) {
                dialog = window instanceof CashBondDialog && window.isShowing() ? (CashBondDialog) window : dialog;
            }
        }
        assertNotNull(dialog, "\"Obligations de caisse\" did not open");
        return dialog;
    }

    /** Typed into the field and left with Tab. */
    private static void tab(CashBondDialog dialog, String name, String text) {
        RoundedNumberField field = field(dialog, name);
        field.setText(text);
        for (FocusListener listener : field.getFocusListeners()) {
            listener.focusLost(new FocusEvent(field, FocusEvent.FOCUS_LOST));
        }
    }

    private static void assertCashBond(CashBondDialog dialog, String percent, String taxValue, String yield) {
        assertEquals(percent, field(dialog, "Prozent_2").getText());
        assertEquals(taxValue, field(dialog, "TotalCHF_2").getText());
        assertEquals(yield, field(dialog, "Ertrag_2").getText());
    }

    /** The drop-down "Taux d'intérêt". */
    private static SearchComboBox rate(Container dialog) {
        return first(dialog, SearchComboBox.class, c -> "Zinssatz".equals(c.getLabel()));
    }

    private static RoundedNumberField field(Container dialog, String name) {
        return first(dialog, RoundedNumberField.class, f -> name.equals(f.getName()));
    }

    private static <T> T first(Container container, Class<T> type, Predicate<T> test) {
        for (Component child : container.getComponents()) {
            T found = type.isInstance(child) && test.test(type.cast(child)) ? type.cast(child)
                : child instanceof Container ? first((Container) child, type, test) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** "Obligations de caisse" on the strip, over row 2 (the row the cursor is in, as the row's "..." entry selects it). */
    private static CashBondDialog openCashBondsOverRow2(MainModule main, FormControl cell) throws Exception {
        SwingUtilities.invokeAndWait(() -> main.showContextHelp(cell.getAbstractControl(), 1));
        AbstractButton button = ProfessionalEditionJobTest.waitFor(AbstractButton.class,
            b -> b.isShowing() && b.isEnabled() && "Obligations de caisse".equals(b.getText()));
        SwingUtilities.invokeLater(button::doClick);
        CashBondDialog dialog = ProfessionalEditionJobTest.waitFor(CashBondDialog.class, d -> true);
        assertNotNull(dialog, "the cash bond dialog did not open");
        return dialog;
    }

    private static void search(ValorSearchPanel dialog, String text) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            find(dialog, JTextField.class, null).setText(text);
            find(dialog, AbstractButton.class, "Chercher").doClick();
        });
        // the search runs after the click
        SwingUtilities.invokeAndWait(() -> { });
    }

    /** The cell's text lies in the part of the cell that no "..." button of the page covers. */
    private static void assertShownWhole(NumberInputField cell) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            int covered = covered(SwingUtilities.getWindowAncestor(cell), cell);
            FontRenderContext context = cell.getFontMetrics(cell.getFont()).getFontRenderContext();
            double text = cell.getFont().getStringBounds(cell.getText(), context).getWidth();
            assertTrue(covered + text <= cell.getWidth() - cell.getInsets().right,
                cell.getControlPath() + " shows " + cell.getText() + " cut");
        });
    }

    /** How far from the cell's left edge the "..." buttons of the page reach into it. */
    private static int covered(Container container, Component cell) {
        int covered = 0;
        for (Component child : container.getComponents()) {
            if (child instanceof OpenPopupButton && child.isShowing()) {
                Rectangle button = SwingUtilities.convertRectangle(container, child.getBounds(), cell);
                if (button.x < cell.getWidth() / 2 && button.x + button.width > 0
                    && button.y < cell.getHeight() && button.y + button.height > 0) {
                    covered = Math.max(covered, button.x + button.width);
                }
            } else if (child instanceof Container) {
                covered = Math.max(covered, covered((Container) child, cell));
            }
        }
        return covered;
    }

    static Object control(ControlRowPanel table, String path) {
        for (int i = 0; i < table.getControlCount(); i++) {
            if (path.equals(table.getControl(i).getControlPath())) {
                return table.getControl(i);
            }
        }
        throw new AssertionError("the securities table has no column " + path);
    }

    static <T> T find(Container container, Class<T> type, String text) {
        for (Component child : container.getComponents()) {
            if (type.isInstance(child) && (text == null || text.equals(((AbstractButton) child).getText()))) {
                return type.cast(child);
            }
            if (child instanceof Container) {
                T found = find((Container) child, type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The dialog's component of the type that passes the test. */
    private static <T extends Component> T field(Container container, Class<T> type, Predicate<T> test) {
        for (Component child : container.getComponents()) {
            T found = type.isInstance(child) && test.test(type.cast(child)) ? type.cast(child)
                : child instanceof Container ? field((Container) child, type, test) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The row's quantity changed to 40: its tax value (40 x 212.25) and yield (40 x 6.50) follow. */
    static void changeQuantityTo40(MainModule main, NumberInputField quantity) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            quantity.setText("40");
            quantity.handleUpdate();
        });
        for (int i = 0; i < 50 && ((Number) TableRowsJobTest.cell(main, "Nr006")).doubleValue() != 260; i++) {
            Thread.sleep(100);
        }
        assertEquals(8490.0, ((Number) TableRowsJobTest.cell(main, "Nr009")).doubleValue(), 1e-9);
        assertEquals(260.0, ((Number) TableRowsJobTest.cell(main, "Nr006")).doubleValue(), 1e-9);
    }
}
