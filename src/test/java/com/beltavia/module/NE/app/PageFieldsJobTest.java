package com.beltavia.module.NE.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.KeyboardFocusManager;
import java.awt.Point;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import javax.swing.SwingUtilities;
import javax.swing.event.ChangeListener;
import javax.swing.text.Document;

import org.junit.jupiter.api.Test;

import com.beltavia.app.tool.CalculatorDialog;
import com.beltavia.app.tool.InstanceContext;
import com.beltavia.app.tool.MainModule;
import com.beltavia.module.NE.tax.data.ChildCareSheet;
import com.beltavia.module.NE.tax.data.PanelFactory;
import com.beltavia.module.NE.tax.data.TaxData;

import unnamed.ControlRowPanel;
import unnamed.DataStorageDb;
import unnamed.DataTools;
import unnamed.FormControl;
import unnamed.FormCheckBox;
import unnamed.FormTextField;
import unnamed.NumberInputField;
import unnamed.TableControl;

/**
 * A check box ticked on page 1 of the main form (GH) and the taxable and rate incomes typed into
 * the number fields of its page 4 go into the declaration's values, as the page binds its drawn
 * fields; the incomes are taxed on SB, and all is there again when the declaration is reopened, as are the texts typed
 * into D1's account holder and postal IBAN on its page 2 (whose securities table has no columns of their names) and into
 * annex 6's page 2 A006 (Tx017, named like a column of its table Tb001) and into the child care's sheet 1 (AKA). Tab and Shift+Tab
 * move between the fields. An operator typed in a number field opens no calculator (the canton edition has none), and a
 * listener removed from a number field hears none of its double clicks.
 * A letter typed into the focused box ticks it; Ctrl+S there saves and leaves it as it was.
 */
class PageFieldsJobTest {

    static Component find(Container container, String path) {
        for (Component c : container.getComponents()) {
            if (c instanceof FormControl && c.isShowing() && path.equals(((FormControl) c).getControlName())) {
                return c;
            }
            Component found = c instanceof Container ? find((Container) c, path) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static Component waitFor(String path) throws Exception {
        final Component[] found = new Component[1];
        for (int i = 0; i < 50 && found[0] == null; i++) {
            Thread.sleep(200);
            SwingUtilities.invokeAndWait(() -> {
                for (Window window : Window.getWindows()) {
                    found[0] = found[0] != null ? found[0] : find(window, path);
                }
            });
        }
        assertNotNull(found[0], path + " is not shown");
        return found[0];
    }

    /** The field of the shown page under the path that is no cell of a table, or null. */
    static Component pageField(String path) throws Exception {
        waitFor(path);
        final Component[] found = new Component[1];
        SwingUtilities.invokeAndWait(() -> {
            for (Window window : Window.getWindows()) {
                found[0] = found[0] != null ? found[0] : pageField(window, path);
            }
        });
        return found[0];
    }

    private static Component pageField(Container container, String path) {
        for (Component c : container.getComponents()) {
            Component found = c instanceof FormControl && c.isShowing() && path.equals(((FormControl) c).getControlName())
                && !(((FormControl) c).getAbstractControl().getParent() instanceof TableControl) ? c
                : c instanceof Container ? pageField((Container) c, path) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Types the amount into the field's document and leaves the field. */
    static void type(NumberInputField field, String text) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            try {
                Document document = field.getDocument();
                document.remove(0, document.getLength());
                document.insertString(0, text, null);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            for (FocusListener listener : field.getFocusListeners()) {
                listener.focusLost(new FocusEvent(field, FocusEvent.FOCUS_LOST));
            }
        });
    }

    /** Clicks into the field, presses Tab (with the modifier key, if any): the name of the control then focused. */
    static String tab(Component field, int modifier) throws Exception {
        final Point[] at = new Point[1];
        Robot robot = new Robot();
        KeyboardFocusManager focus = KeyboardFocusManager.getCurrentKeyboardFocusManager();
        // clicked until it has the focus (the window may take it only after the first click; the page may still move)
        for (int i = 0; i < 10 && focus.getFocusOwner() != field; i++) {
            SwingUtilities.invokeAndWait(() -> at[0] = field.getLocationOnScreen());
            robot.mouseMove(at[0].x + 3, at[0].y + 3);
            robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
            robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
            Thread.sleep(300);
            if (focus.getFocusOwner() != field) {
                // (on some displays the window takes no focus from the click: it is asked for, as FormValuesJobTest does)
                SwingUtilities.invokeAndWait(field::requestFocus);
                Thread.sleep(200);
            }
        }
        assertSame(field, focus.getFocusOwner(), "the field does not take the cursor");
        if (modifier != 0) {
            robot.keyPress(modifier);
        }
        robot.keyPress(KeyEvent.VK_TAB);
        robot.keyRelease(KeyEvent.VK_TAB);
        if (modifier != 0) {
            robot.keyRelease(modifier);
        }
        // the focus moves on (under load it passes through no owner for a while)
        Thread.sleep(500);
        for (int i = 0; i < 50 && (focus.getFocusOwner() == null || focus.getFocusOwner() == field); i++) {
            Thread.sleep(100);
        }
        Component owner = focus.getFocusOwner();
        return owner instanceof FormControl ? ((FormControl) owner).getControlName() : String.valueOf(owner);
    }

    /** Presses, types and releases the key (with the modifiers) on the component. */
    private static void key(Component target, int modifiers, int code, char typed) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            target.dispatchEvent(new KeyEvent(target, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), modifiers, code, typed));
            target.dispatchEvent(new KeyEvent(target, KeyEvent.KEY_TYPED, System.currentTimeMillis(), modifiers, KeyEvent.VK_UNDEFINED, typed));
            target.dispatchEvent(new KeyEvent(target, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), modifiers, code, typed));
        });
    }

    /** The declaration's value under the path, once it is the expected one (it is stored in the background). */
    private static Object valueOf(MainModule main, String path, Object expected) throws InterruptedException {
        for (int i = 0; i < 50 && !expected.equals(main.getTaxData().findValue(path, -1).getValue()); i++) {
            Thread.sleep(100);
        }
        return main.getTaxData().findValue(path, -1).getValue();
    }

    private static double tax(MainModule main) {
        return DataTools.getDoubleValue(((TaxData) main.getTaxData()).getPrintModule().getField(PanelFactory.NR018));
    }

    @Test
    void typedAmountsAndATickedBoxAreStoredAndTaxed() throws Exception {
        try {
            InstanceContext context = NewDeclarationJobTest.start();
            MainModule main = context.getMainModule();
            NewDeclarationJobTest.fire(context, "newDocument");
            NewDeclarationJobTest.waitForFormView(main, true);
            FormCheckBox box = (FormCheckBox) waitFor("GH/CbMandatPerception");
            KeyboardFocusManager focus = KeyboardFocusManager.getCurrentKeyboardFocusManager();
            for (int i = 0; i < 50 && focus.getPermanentFocusOwner() != box; i++) {
                SwingUtilities.invokeAndWait(box::requestFocus);
                Thread.sleep(100);
            }
            assertSame(box, focus.getPermanentFocusOwner(), "the box does not take the focus");
            Thread.sleep(300);
            key(box, InputEvent.CTRL_DOWN_MASK, KeyEvent.VK_S, '\u0013');
            assertFalse(box.isSelected(), "Ctrl+S ticked the focused box");
            key(box, 0, KeyEvent.VK_X, 'x');
            assertTrue(box.isSelected(), "a letter typed into the focused box does not tick it");
            for (int page = 2; page <= 4; page++) {
                NewDeclarationJobTest.fire(context, "navigateNextPage");
                Thread.sleep(500);
            }
            double before = tax(main);
            type((NumberInputField) waitFor("GH/NrRevenuImposable"), "60000");
            type((NumberInputField) waitFor("GH/NrRevenuTaux"), "60000");
            assertEquals(Boolean.TRUE, valueOf(main, "GH/CbMandatPerception", Boolean.TRUE));
            assertEquals(60000.0, valueOf(main, "GH/NrRevenuImposable", 60000.0));
            assertEquals(60000.0, valueOf(main, "GH/NrRevenuTaux", 60000.0));
            assertTrue(tax(main) > before, "the typed income does not change the cantonal tax");

            // Tab and Shift+Tab move to the next and the previous field, also out of a cell of the children's table.
            assertEquals("GH/Tx036", tab(waitFor("GH/Tx035"), 0));
            assertEquals("GH/Tx035", tab(waitFor("GH/Tx036"), KeyEvent.VK_SHIFT));
            assertEquals("GH/Tx001_Prenom", tab(waitFor("GH/Tx001_Nom"), 0));

            // The canton edition has no calculator: an operator typed in a number field opens none.
            NumberInputField rate = (NumberInputField) waitFor("GH/NrRevenuTaux");
            SwingUtilities.invokeLater(() -> rate.dispatchEvent(
                new KeyEvent(rate, KeyEvent.KEY_TYPED, System.currentTimeMillis(), 0, KeyEvent.VK_UNDEFINED, '+')));
            final boolean[] opened = new boolean[1];
            SwingUtilities.invokeAndWait(() -> {
                for (Window window : Window.getWindows()) {
                    if (window instanceof CalculatorDialog && window.isShowing()) {
                        opened[0] = true;
                        window.dispose();
                    }
                }
            });
            assertFalse(opened[0], "the canton edition opened a calculator");
            int[] heard = new int[1];
            ChangeListener listener = e -> heard[0]++;
            SwingUtilities.invokeAndWait(() -> {
                rate.registerChangeListener(listener);
                rate.removeChangeListener(listener);
                rate.dispatchEvent(new MouseEvent(rate, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 1, 1, 2, false,
                    MouseEvent.BUTTON1));
            });
            assertEquals(0, heard[0], "a removed listener heard a double click of the field");

            // A page field named like a table's column is a value of its form (D1's account holder on page 2), or
            // there is none: annex 3's and annex 4's labels are their tables' columns only.
            SwingUtilities.invokeAndWait(() -> context.getNavigator().navigateTo("D1/Tx009", -1, -1, false));
            FormTextField holder = (FormTextField) pageField("D1/Tx009");
            SwingUtilities.invokeAndWait(() -> {
                holder.setText("Dupont");
                holder.handleUpdate();
            });
            assertNotNull(main.getTaxData().findValue("D1/Tx009", -1), "D1's account holder is no value of the form");
            assertEquals("Dupont", valueOf(main, "D1/Tx009", "Dupont"));
            FormTextField iban = (FormTextField) pageField("D1/Tx010");
            ControlRowPanel[] securities = new ControlRowPanel[1];
            SwingUtilities.invokeAndWait(() -> {
                iban.setText("CH93 0076 2011 6238 5295 7");
                iban.handleUpdate();
                for (Window window : Window.getWindows()) {
                    securities[0] = securities[0] != null ? securities[0] : TableRowsJobTest.findTable(window, "D1/Table000");
                }
            });
            // the page's securities table has no column of the holder's or the IBAN's name, which no code reads
            assertNotNull(securities[0], "D1's page 2 draws no securities table");
            for (int c = 0; c < securities[0].getControlCount(); c++) {
                assertFalse(securities[0].getControl(c).getControlPath().matches("D1/Tx0(09|10)"),
                    "the securities table has a column " + securities[0].getControl(c).getControlPath());
            }
            assertEquals("CH93 0076 2011 6238 5295 7", valueOf(main, "D1/Tx010", "CH93 0076 2011 6238 5295 7"));
            for (String label : new String[] {"KK/Tx000", "KK/Tx001", "ZW/Tx001", "ZW/Tx002"}) {
                SwingUtilities.invokeAndWait(() -> context.getNavigator().navigateTo(label, -1, -1, false));
                assertNull(pageField(label), label + " is a page field besides its table's column");
            }
            // annex 6's page 2 A006, a page value of last year's import, is named like a column of Tb001
            SwingUtilities.invokeAndWait(() -> context.getNavigator().navigateTo("FM/Tx017", 0, -1, false));
            FormTextField a006 = (FormTextField) pageField("FM/Tx017");
            SwingUtilities.invokeAndWait(() -> {
                a006.setText("Atelier");
                a006.handleUpdate();
            });
            assertNotNull(main.getTaxData().findValue("FM/Tx017", 0), "annex 6's Tx017 is no value of the form");
            // the child care's sheet 1 (AKA entry 0) shows its totals Nr010-Nr013 as fields and keeps what is typed; a
            // slot's total typed there gets the annex its barcode block
            SwingUtilities.invokeAndWait(() -> context.getNavigator().navigateToEntry("AKA", 0));
            type((NumberInputField) pageField("AKA/Nr004"), "1200");
            type((NumberInputField) pageField("AKA/Nr013"), "850");
            assertEquals(850.0, main.getTaxData().findValue("AKA/Nr013", 0).getValue(), "AKA's Nr013 typed on sheet 1");
            String block = ((TaxData) main.getTaxData()).getChildCareSheets().getBarcodeData();
            assertTrue(block.startsWith("<FB>140;1;1;ANNEXE 9 2014;"), block);

            List<String> warned = new ArrayList<>();
            Logger.getLogger(ChildCareSheet.class.getName()).setFilter(r -> warned.add(String.valueOf(r.getThrown())));
            NewDeclarationJobTest.fire(context, "closeDocument");
            NewDeclarationJobTest.waitForFormView(main, false);
            SwingUtilities.invokeAndWait(() -> ((DataStorageDb) main.getFileStorage()).closeAt(0));
            NewDeclarationJobTest.fire(context, "openDocument");
            NewDeclarationJobTest.waitForFormView(main, true);
            assertEquals(Boolean.TRUE, main.getTaxData().findValue("GH/CbMandatPerception", -1).getValue());
            assertEquals(60000.0, main.getTaxData().findValue("GH/NrRevenuTaux", -1).getValue());
            assertEquals("Dupont", main.getTaxData().findValue("D1/Tx009", -1).getValue());
            assertEquals("CH93 0076 2011 6238 5295 7", main.getTaxData().findValue("D1/Tx010", -1).getValue());
            assertEquals("Atelier", main.getTaxData().findValue("FM/Tx017", 0).getValue());
            assertEquals(850.0, main.getTaxData().findValue("AKA/Nr013", 0).getValue(), "AKA's Nr013 reopened");
            assertEquals(List.of(), warned, "the child care's sheets warned as the declaration was opened");
        } finally {
            NewDeclarationJobTest.stop();
        }
    }
}
