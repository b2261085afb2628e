package com.beltavia.module.NE.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.KeyboardFocusManager;
import java.awt.Window;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import com.beltavia.app.tool.InstanceContext;
import com.beltavia.app.tool.MainModule;

import unnamed.AbstractTaxData;
import unnamed.DataStorageDb;
import unnamed.FormControl;
import unnamed.FormTextField;
import unnamed.NumberInputField;

/**
 * A value typed into a field of the main form (GH, page 1) of a new declaration goes into the
 * declaration's data, is written to the database when the declaration is closed, and is there
 * again when it is opened from the start page's list, in the field of the reopened page. A value still being
 * typed (the cursor in the field) is kept by "Enregistrer" (Ctrl+S), which leaves the text and the cursor where they
 * were (also in an amount and a date, on a page and in a table's row), and by "Fermer la déclaration". (One start a
 * JVM: one test a class.)
 */
class FormValuesJobTest {

    private static FormTextField findField(Container container) {
        for (Component c : container.getComponents()) {
            if (c instanceof FormTextField && c.isShowing()
                && "PD/Beruf_ST".equals(((FormTextField) c).getFieldName())) {
                return (FormTextField) c;
            }
            FormTextField field = c instanceof Container ? findField((Container) c) : null;
            if (field != null) {
                return field;
            }
        }
        return null;
    }

    /** Puts the cursor into the field and types the text, without leaving the field. */
    private static void typeWithoutLeaving(JTextField field, String text) throws Exception {
        KeyboardFocusManager focus = KeyboardFocusManager.getCurrentKeyboardFocusManager();
        for (int i = 0; i < 50 && focus.getPermanentFocusOwner() != field; i++) {
            SwingUtilities.invokeAndWait(field::requestFocus);
            Thread.sleep(100);
        }
        assertSame(field, focus.getPermanentFocusOwner(), "the field does not take the cursor");
        Thread.sleep(300);
        SwingUtilities.invokeAndWait(() -> field.setText(text));
    }

    /** Types the text into the field and saves (Ctrl+S) with the cursor in it: the field keeps the text, the cursor at its end. */
    private static void savedWhileTyped(InstanceContext context, JTextField field, String text) throws Exception {
        typeWithoutLeaving(field, text);
        NewDeclarationJobTest.fire(context, "save");
        for (int i = 0; i < 50 && ((FormControl) field).getRecord().getValue() == null; i++) {
            Thread.sleep(100);
        }
        String[] shown = new String[2];
        SwingUtilities.invokeAndWait(() -> {
            shown[0] = field.getText();
            shown[1] = field.getText().substring(0, field.getCaretPosition());
        });
        assertEquals(text, shown[0], ((FormControl) field).getControlName() + ": the save changed the text");
        assertEquals(text, shown[1], ((FormControl) field).getControlName() + ": the save moved the cursor");
    }

    @Test
    void aValueTypedIntoTheMainFormIsStoredAndReadBack() throws Exception {
        try {
            InstanceContext context = NewDeclarationJobTest.start();
            MainModule main = context.getMainModule();
            NewDeclarationJobTest.fire(context, "newDocument");
            NewDeclarationJobTest.waitForFormView(main, true);
            final FormTextField[] field = new FormTextField[1];
            SwingUtilities.invokeAndWait(() -> {
                for (Window window : Window.getWindows()) {
                    field[0] = field[0] != null ? field[0] : findField(window);
                }
            });
            assertNotNull(field[0], "the profession field is not shown on GH");
            assertNotNull(field[0].getRecord(), "the field is bound to no value");
            String path = field[0].getFieldName();

            // What the field does when the user's input is committed.
            SwingUtilities.invokeAndWait(() -> {
                field[0].setText("Dupont");
                field[0].handleUpdate();
            });
            for (int i = 0; i < 50 && !"Dupont".equals(main.getTaxData().findValue(path, -1).getValue()); i++) {
                Thread.sleep(100);
            }
            assertEquals("Dupont", main.getTaxData().findValue(path, -1).getValue());

            NewDeclarationJobTest.fire(context, "closeDocument");
            NewDeclarationJobTest.waitForFormView(main, false);
            assertTrue(!main.isFormMode(), "the declaration was not closed");
            SwingUtilities.invokeAndWait(() -> ((DataStorageDb) main.getFileStorage()).closeAt(0));
            NewDeclarationJobTest.fire(context, "openDocument");
            NewDeclarationJobTest.waitForFormView(main, true);
            assertEquals("Dupont", main.getTaxData().findValue(path, -1).getValue());

            // The reopened main form's page shows the field again, with the value.
            SwingUtilities.invokeAndWait(() -> {
                field[0] = null;
                for (Window window : Window.getWindows()) {
                    field[0] = field[0] != null ? field[0] : findField(window);
                }
            });
            assertNotNull(field[0], "the reopened page of GH shows no field");
            assertEquals(path, field[0].getFieldName());
            assertEquals("Dupont", field[0].getText());

            // "Enregistrer" (Ctrl+S) with the cursor still in the field stores the text being typed.
            DataStorageDb storage = (DataStorageDb) main.getFileStorage();
            typeWithoutLeaving(field[0], "Durand");
            NewDeclarationJobTest.fire(context, "save");
            // It commits the text, which the field shows again with the cursor where it was (at its end).
            for (int i = 0; i < 50 && !"Durand".equals(main.getTaxData().findValue(path, -1).getValue()); i++) {
                Thread.sleep(100);
            }
            int[] caret = new int[1];
            SwingUtilities.invokeAndWait(() -> caret[0] = field[0].getCaretPosition());
            assertEquals("Durand".length(), caret[0], "the save moved the cursor");
            Object[] stored = new Object[1];
            // (the save writes on a thread of its own: the store is read under its lock, as the save writes it, for up
            // to a minute)
            for (long end = System.currentTimeMillis() + 60000; !"Durand".equals(stored[0]) && System.currentTimeMillis() < end; ) {
                Thread.sleep(200);
                SwingUtilities.invokeAndWait(() -> {
                    synchronized (storage) {
                        AbstractTaxData document = storage.getDocumentAt(0);
                        stored[0] = document == null ? null : document.findValue(path, -1).getValue();
                    }
                });
            }
            assertEquals("Durand", stored[0], "Ctrl+S did not store the value being typed");

            // "Fermer la déclaration" with the cursor still in the field keeps the text being typed.
            typeWithoutLeaving(field[0], "Dubois");
            NewDeclarationJobTest.fire(context, "closeDocument");
            NewDeclarationJobTest.waitForFormView(main, false);
            SwingUtilities.invokeAndWait(() -> storage.closeAt(0));
            NewDeclarationJobTest.fire(context, "openDocument");
            NewDeclarationJobTest.waitForFormView(main, true);
            assertEquals("Dubois", main.getTaxData().findValue(path, -1).getValue(),
                "closing lost the value being typed");

            // The same for an amount on a page (GH page 4), and for an amount and a date in a table's row (the children's list).
            SwingUtilities.invokeAndWait(() -> context.getNavigator().navigateTo("GH/NrRevenuImposable", -1, -1, false));
            savedWhileTyped(context, (JTextField) PageFieldsJobTest.waitFor("GH/NrRevenuImposable"), "12");
            AnnexAmountColumnsJobTest.show(main, "KI_H");
            savedWhileTyped(context, (JTextField) AnnexAmountColumnsJobTest.cell("KI_H/Table000", "KI_H/NrKinderabzug_K"), "12");
            savedWhileTyped(context, (JTextField) AnnexAmountColumnsJobTest.cell("KI_H/Table000", "KI_H/Dt000"), "12.05.2008");
        } finally {
            NewDeclarationJobTest.stop();
        }
    }

    /**
     * D1 and BC copy WH's lottery amounts (not bound): a declaration opened again shows them on D1 (gross amount
     * Nr012, withholding Nr013) and BC (Nr004, Nr006), as WH holds them.
     */
    @Test
    void aReopenedDeclarationShowsWhsLotteryAmountsOnD1AndBc() throws Exception {
        try {
            InstanceContext context = NewDeclarationJobTest.start();
            MainModule main = context.getMainModule();
            NewDeclarationJobTest.fire(context, "newDocument");
            NewDeclarationJobTest.waitForFormView(main, true);
            String[][] typed = { { "WH/Impot", "1050" }, { "WH/Imputation_D1", "150" }, { "WH/Nr030", "3000" } };
            for (String[] field : typed) {
                SwingUtilities.invokeAndWait(() -> context.getNavigator().navigateTo(field[0], -1, -1, false));
                PageFieldsJobTest.type((NumberInputField) PageFieldsJobTest.waitFor(field[0]), field[1]);
            }
            NewDeclarationJobTest.fire(context, "closeDocument");
            NewDeclarationJobTest.waitForFormView(main, false);
            SwingUtilities.invokeAndWait(() -> ((DataStorageDb) main.getFileStorage()).closeAt(0));
            NewDeclarationJobTest.fire(context, "openDocument");
            NewDeclarationJobTest.waitForFormView(main, true);
            AbstractTaxData data = main.getTaxData();
            assertEquals(3000.0, data.findValue("D1/Nr012", -1).getValue(), "D1's gross amount");
            assertEquals(150.0, data.findValue("D1/Nr013", -1).getValue(), "D1's withholding");
            assertEquals(1050.0, data.findValue("BC/Nr004", -1).getValue(), "BC's tax");
            assertEquals(150.0, data.findValue("BC/Nr006", -1).getValue(), "BC's D1 credit");
        } finally {
            NewDeclarationJobTest.stop();
        }
    }
}
