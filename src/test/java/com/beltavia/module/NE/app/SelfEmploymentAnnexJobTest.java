package com.beltavia.module.NE.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.Test;

import com.beltavia.app.tool.InstanceContext;
import com.beltavia.app.tool.MainModule;

import unnamed.DataStorageDb;
import unnamed.EditableControl;
import unnamed.FormItem;
import unnamed.FormTextField;
import unnamed.NumberInputField;
import unnamed.OptionalFormsDialog;
import unnamed.PrintOptionsTableModel;

/**
 * Annex 6 (FM) of a new declaration of the started canton edition: its page 1 (the forms tree's
 * "Activité principale (contribuable)", entry 0) shows the canton "NE" that the entry presets, and a
 * commune typed there once stays, also when the declaration is closed and opened again. Untouched,
 * the annex is not printed and can be left out in "Annexes facultatives" (the preset is none of its
 * values); with the commune typed it is printed and can't be left out. The forms tree lists the
 * annex's entries under it, the spouse's four for a couple only; a value typed on the companies'
 * entry (3) is printed with it and kept. A commune typed on the sideline entry (2), whose canton is empty,
 * sets the canton "NE" and stays.
 */
class SelfEmploymentAnnexJobTest {

    private static final String ANNEX_6 = "Annexe 6 (Renseignements complémentaires relatifs à l'activité indépendante)";

    /** The annex 6 entries the print lists, and whether "Annexes facultatives" lets the annex be left out. */
    private static String printedAndOptional(InstanceContext context) throws Exception {
        MainModule main = context.getMainModule();
        List<String> printed = new ArrayList<>();
        SwingUtilities.invokeAndWait(() -> {
            main.getCurrentTaxData().isPrintable();
            PrintOptionsTableModel forms = new PrintOptionsTableModel(main, "dlgPrintAll");
            for (int row = 0; row < forms.getRowCount(); row++) {
                String title = String.valueOf(forms.getValueAt(row, 0));
                if (title.startsWith(ANNEX_6)) {
                    printed.add(title.substring(ANNEX_6.length() + 3));
                }
            }
        });
        NewDeclarationJobTest.fire(context, "configureDeclaration");
        OptionalFormsDialog dialog = OptionalFormsJobTest.waitForDialog();
        JLabel name = DocumentMenuJobsTest.find(dialog, JLabel.class, l -> ANNEX_6.equals(l.getText()));
        boolean optional = DocumentMenuJobsTest.find(name.getParent(), JCheckBox.class, c -> true).isEnabled();
        OptionalFormsJobTest.close(dialog);
        return "printed " + printed + ", optional " + optional;
    }

    /**
     * The field's text, read on the event thread once what was queued before has run: a changed value is shown
     * again later (its field bound anew, the text emptied and set), and a read off that thread can meet it half done.
     */
    private static String shown(Object field) throws Exception {
        String[] text = new String[1];
        SwingUtilities.invokeAndWait(() -> text[0] = ((JTextComponent) field).getText());
        return text[0];
    }

    /** The entries the forms tree shows under annex 6. */
    private static List<String> entriesShown(MainModule main) throws Exception {
        List<String> shown = new ArrayList<>();
        SwingUtilities.invokeAndWait(() -> {
            FormItem annex = main.getFormList().findFormByCodeExact("FM", -1);
            for (int i = 0; i < annex.getChildCount(); i++) {
                if (!annex.getChild(i).isHidden()) {
                    shown.add(annex.getChild(i).getName());
                }
            }
        });
        return shown;
    }

    @Test
    void aCommuneTypedOnceOnPage1Stays() throws Exception {
        try {
            InstanceContext context = NewDeclarationJobTest.start();
            MainModule main = context.getMainModule();
            NewDeclarationJobTest.fire(context, "newDocument");
            NewDeclarationJobTest.waitForFormView(main, true);
            SwingUtilities.invokeAndWait(() -> context.getNavigator().navigateToEntry("FM", 0));
            assertEquals("NE", shown(PageFieldsJobTest.waitFor("FM/Li000")), "no canton preset");
            assertEquals("printed [], optional true", printedAndOptional(context), "untouched annex 6");
            FormTextField commune = (FormTextField) PageFieldsJobTest.waitFor("FM/Li002");
            SwingUtilities.invokeAndWait(() -> {
                commune.setText("Neuchâtel");
                commune.handleUpdate();
            });
            assertEquals("Neuchâtel", shown(commune), "the commune typed once was emptied");
            assertEquals("Neuchâtel", main.getTaxData().findValue("FM/Li002", 0).getValue());
            assertEquals("printed [Activité principale (contribuable)], optional false", printedAndOptional(context),
                "annex 6 with a commune");
            assertEquals(List.of("Activité principale (contribuable)", "Activité principale hors du canton (contribuable)",
                "Activité accessoire (contribuable)", "Sociétés (contribuable)"), entriesShown(main), "a single person's entries");
            SwingUtilities.invokeAndWait(() -> context.getNavigator().navigateToEntry("FM", 3));
            assertEquals("NE", shown(PageFieldsJobTest.waitFor("FM/Li000")), "no canton preset on entry 3");
            PageFieldsJobTest.type((NumberInputField) PageFieldsJobTest.waitFor("FM/Nr003"), "33000");
            assertEquals(33000.0, main.getTaxData().findValue("FM/Nr003", 3).getValue(), "the amount typed on entry 3");
            assertEquals("printed [Activité principale (contribuable), Sociétés (contribuable)], optional false",
                printedAndOptional(context), "annex 6 with entry 3");
            AnnexAmountColumnsJobTest.show(main, "GH");
            EditableControl civilStatus = (EditableControl) PageFieldsJobTest.waitFor("PD/Zivilstand");
            SwingUtilities.invokeAndWait(() -> civilStatus.setSelectedItem("Marié(e)"));
            assertEquals(8, entriesShown(main).size(), "a couple's entries");
            assertEquals("Sociétés (épouse)", entriesShown(main).get(7));

            NewDeclarationJobTest.fire(context, "closeDocument");
            NewDeclarationJobTest.waitForFormView(main, false);
            SwingUtilities.invokeAndWait(() -> ((DataStorageDb) main.getFileStorage()).closeAt(0));
            NewDeclarationJobTest.fire(context, "openDocument");
            NewDeclarationJobTest.waitForFormView(main, true);
            SwingUtilities.invokeAndWait(() -> context.getNavigator().navigateToEntry("FM", 0));
            assertEquals("NE", shown(PageFieldsJobTest.waitFor("FM/Li000")));
            assertEquals("Neuchâtel", shown(PageFieldsJobTest.waitFor("FM/Li002")));
            assertEquals(8, entriesShown(main).size(), "a couple's entries reopened");
            SwingUtilities.invokeAndWait(() -> context.getNavigator().navigateToEntry("FM", 3));
            assertEquals("33'000", shown(PageFieldsJobTest.waitFor("FM/Nr003")), "entry 3 reopened");
            SwingUtilities.invokeAndWait(() -> context.getNavigator().navigateToEntry("FM", 2));
            FormTextField sideline = (FormTextField) PageFieldsJobTest.waitFor("FM/Li002");
            SwingUtilities.invokeAndWait(() -> {
                sideline.setText("Boudry");
                sideline.handleUpdate();
            });
            assertEquals("NE", main.getTaxData().findValue("FM/Li000", 2).getValue(), "no canton for the commune on entry 2");
            assertEquals("Boudry", main.getTaxData().findValue("FM/Li002", 2).getValue(), "the commune typed on entry 2 was emptied");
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
            assertEquals("NE", shown(canton));
            assertFalse(canton.isEditable(), "the preset canton can be typed over");
        } finally {
            NewDeclarationJobTest.stop();
        }
    }
}
