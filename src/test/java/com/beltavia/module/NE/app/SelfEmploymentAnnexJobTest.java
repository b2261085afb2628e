package com.beltavia.module.NE.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import com.beltavia.app.tool.InstanceContext;
import com.beltavia.app.tool.MainModule;

import unnamed.DataStorageDb;
import unnamed.FormTextField;
import unnamed.OptionalFormsDialog;
import unnamed.PrintOptionsTableModel;

/**
 * Annex 6 (FM) of a new declaration of the started canton edition: its page 1 (the forms tree's
 * "Activité principale (contribuable)", entry 0) shows the canton "NE" that the entry presets, and a
 * commune typed there once stays, also when the declaration is closed and opened again. Untouched,
 * the annex is not printed and can be left out in "Annexes facultatives" (the preset is none of its
 * values); with the commune typed it is printed and can't be left out.
 */
class SelfEmploymentAnnexJobTest {

    private static final String ANNEX_6 = "Annexe 6 (Renseignements complémentaires relatifs à l'activité indépendante)";

    /** Whether the print lists annex 6, and whether "Annexes facultatives" lets it be left out. */
    private static String printedAndOptional(InstanceContext context) throws Exception {
        MainModule main = context.getMainModule();
        boolean[] printed = new boolean[1];
        SwingUtilities.invokeAndWait(() -> {
            main.getTaxData2().isPrintable();
            PrintOptionsTableModel forms = new PrintOptionsTableModel(main, "dlgPrintAll");
            for (int row = 0; row < forms.getRowCount(); row++) {
                printed[0] |= String.valueOf(forms.getValueAt(row, 0)).startsWith(ANNEX_6);
            }
        });
        NewDeclarationJobTest.fire(context, "configureDeclaration");
        OptionalFormsDialog dialog = OptionalFormsJobTest.waitForDialog();
        JLabel name = DocumentMenuJobsTest.find(dialog, JLabel.class, l -> ANNEX_6.equals(l.getText()));
        boolean optional = DocumentMenuJobsTest.find(name.getParent(), JCheckBox.class, c -> true).isEnabled();
        OptionalFormsJobTest.close(dialog);
        return "printed " + printed[0] + ", optional " + optional;
    }

    @Test
    void aCommuneTypedOnceOnPage1Stays() throws Exception {
        try {
            InstanceContext context = NewDeclarationJobTest.start();
            MainModule main = context.getMainModule();
            NewDeclarationJobTest.fire(context, "newDocument");
            NewDeclarationJobTest.waitForFormView(main, true);
            SwingUtilities.invokeAndWait(() -> context.getNavigator().navigateToEntry("FM", 0));
            assertEquals("NE", ((FormTextField) PageFieldsJobTest.waitFor("FM/Li000")).getText(), "no canton preset");
            assertEquals("printed false, optional true", printedAndOptional(context), "untouched annex 6");
            FormTextField commune = (FormTextField) PageFieldsJobTest.waitFor("FM/Li002");
            SwingUtilities.invokeAndWait(() -> {
                commune.setText("Neuchâtel");
                commune.handleUpdate();
            });
            assertEquals("Neuchâtel", commune.getText(), "the commune typed once was emptied");
            assertEquals("Neuchâtel", main.getTaxData().findValue("FM/Li002", 0).getValue());
            assertEquals("printed true, optional false", printedAndOptional(context), "annex 6 with a commune");

            NewDeclarationJobTest.fire(context, "closeDocument");
            NewDeclarationJobTest.waitForFormView(main, false);
            SwingUtilities.invokeAndWait(() -> ((DataStorageDb) main.getFileStorage()).closeAt(0));
            NewDeclarationJobTest.fire(context, "openDocument");
            NewDeclarationJobTest.waitForFormView(main, true);
            SwingUtilities.invokeAndWait(() -> context.getNavigator().navigateToEntry("FM", 0));
            assertEquals("NE", ((FormTextField) PageFieldsJobTest.waitFor("FM/Li000")).getText());
            assertEquals("Neuchâtel", ((FormTextField) PageFieldsJobTest.waitFor("FM/Li002")).getText());
        } finally {
            NewDeclarationJobTest.stop();
        }
    }

    /** The canton "NE" that entry 0 presets (Annexe060Page.onPrepare, setReadOnly) takes no typing. */
    @Test
    void theCantonPresetTakesNoTyping() throws Exception {
        try {
            InstanceContext context = NewDeclarationJobTest.start();
            NewDeclarationJobTest.fire(context, "newDocument");
            NewDeclarationJobTest.waitForFormView(context.getMainModule(), true);
            SwingUtilities.invokeAndWait(() -> context.getNavigator().navigateToEntry("FM", 0));
            FormTextField canton = (FormTextField) PageFieldsJobTest.waitFor("FM/Li000");
            assertEquals("NE", canton.getText());
            assertFalse(canton.isEditable(), "the preset canton can be typed over");
        } finally {
            NewDeclarationJobTest.stop();
        }
    }
}
