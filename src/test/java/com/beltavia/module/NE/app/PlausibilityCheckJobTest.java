package com.beltavia.module.NE.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import com.beltavia.app.tool.InstanceContext;
import com.beltavia.app.tool.MainModule;
import com.beltavia.module.NE.tax.data.ChildFormHeaderFields;
import com.beltavia.module.NE.tax.data.TaxData;

import unnamed.CloseDialog;
import unnamed.DateTextField;
import unnamed.FormTextField;
import unnamed.FormsTree;
import unnamed.NumberInputField;
import unnamed.Table;

/**
 * A plausibility check of the NE module flags a wrong entry typed into a form: on the child-care
 * costs annex (AKA, sheet 1) a child born 19 years before the tax year is reported in the declaration's
 * check view ("Contrôle de la déclaration") as too old for child-care costs; a child of 4 is not.
 * A wrong AVS number typed on the main form is reported; a right one is not. A right first part of
 * the classification number typed on the main form (ClassNr1) is kept, GH's classification follows it
 * and the finding on it goes. A second part of the reference number outside 10 to 19 is reported.
 * An annex 5 entry added and given an amount lists its findings; removed, they leave the list and the count.
 * A row of annex 3 with an amount alone lists its row's findings, a double-click on one opens annex 3, and
 * they go once the row is completed; annex 4's row removed in the table's entry takes its findings with it, and the
 * days' finding of annex 2's travel row added there goes once its days are typed; a double-click on the finding of a
 * child's row opens the children's list (its table's page).
 * Annex 6's first entry with a start date and a wealth amount on page 1 lists and counts each page 2 finding once.
 */
class PlausibilityCheckJobTest {

    private static final String TOO_OLD = "Vous ne pouvez saisir un enfant de plus de 14 ans.";

    private static final String WRONG_AVS = "Le num\u00e9ro AVS n'est pas valable. Il doit compter 13 chiffres et commencer par 756.";

    private static final String CHILD = "Le nom, le pr\u00e9nom ou la date de naissance des enfants n'est pas rempli(e).";

    private static final String WRONG_REF_NR2 = "La valeur doit \u00eatre comprise entre 10 et 19.";

    private static final String WRONG_CLASS_NR1 = "Veuillez reporter le premier champ du no de classement se trouvant en page une de la d\u00e9claration.";

    private static DateTextField findField(Container container, String name) {
        for (Component c : container.getComponents()) {
            if (c instanceof DateTextField && c.isShowing() && name.equals(((DateTextField) c).getFieldName())) {
                return (DateTextField) c;
            }
            DateTextField field = c instanceof Container ? findField((Container) c, name) : null;
            if (field != null) {
                return field;
            }
        }
        return null;
    }

    private static boolean lists(Container container, String text) {
        for (Component c : container.getComponents()) {
            if (c instanceof JLabel && c.isShowing() && String.valueOf(((JLabel) c).getText()).endsWith(text)
                || c instanceof Container && lists((Container) c, text)) {
                return true;
            }
        }
        return false;
    }

    private static boolean reported(InstanceContext context, boolean expected) throws Exception {
        return reported(context, TOO_OLD, expected);
    }

    private static boolean reported(InstanceContext context, String finding, boolean expected) throws Exception {
        boolean[] shown = new boolean[1];
        for (int i = 0; i < 50; i++) {
            SwingUtilities.invokeAndWait(() -> shown[0] = lists(context.getTaxChecker().getPanel(), finding));
            if (shown[0] == expected) {
                break;
            }
            Thread.sleep(100);
        }
        return shown[0];
    }

    @Test
    void aChildTooOldForChildCareCostsIsReported() throws Exception {
        try {
            InstanceContext context = NewDeclarationJobTest.start();
            MainModule main = context.getMainModule();
            NewDeclarationJobTest.fire(context, "newDocument");
            NewDeclarationJobTest.waitForFormView(main, true);
            // (again, where the new declaration's view came after it)
            final DateTextField[] field = new DateTextField[1];
            for (int i = 0; i < 100 && field[0] == null; i++) {
                if (i % 10 == 0) {
                    SwingUtilities.invokeAndWait(() -> context.getNavigator().navigateTo("AKA/Dt001", 0, -1, true));
                }
                Thread.sleep(100);
                SwingUtilities.invokeAndWait(() -> {
                    for (Window window : Window.getWindows()) {
                        field[0] = field[0] != null ? field[0] : findField(window, "AKA/Dt001");
                    }
                });
            }
            assertNotNull(field[0], "the child-care annex shows no birth date field");

            // What the field does when the user's input is committed.
            SwingUtilities.invokeAndWait(() -> {
                field[0].setText("15.03.1995");
                field[0].handleUpdate();
            });
            assertTrue(reported(context, true), "the check view does not report the child as too old");

            SwingUtilities.invokeAndWait(() -> {
                field[0].setText("15.03.2010");
                field[0].handleUpdate();
            });
            assertTrue(!reported(context, false), "a child of 4 is still reported as too old");

            // The taxpayer's AVS number typed on the main form (GH, page 1): a wrong check digit is
            // reported, the right one (756.1234.5678.97) is not.
            SwingUtilities.invokeAndWait(() -> context.getNavigator().navigateTo("PD/NeueAHVNummer_ST", -1, -1, true));
            FormTextField ahv = (FormTextField) PageFieldsJobTest.waitFor("PD/NeueAHVNummer_ST");
            SwingUtilities.invokeAndWait(() -> {
                ahv.setText("756.1234.5678.90");
                ahv.handleUpdate();
            });
            assertTrue(reported(context, WRONG_AVS, true), "a wrong AVS number is not reported");
            SwingUtilities.invokeAndWait(() -> {
                ahv.setText("756.1234.5678.97");
                ahv.handleUpdate();
            });
            assertTrue(!reported(context, WRONG_AVS, false), "a right AVS number is still reported");

            // The first part of the classification number (GH, page 1): 12 typed is kept and GH's classification follows it.
            assertTrue(reported(context, WRONG_CLASS_NR1, true), "an empty ClassNr1 is not reported");
            SwingUtilities.invokeAndWait(() -> context.getNavigator().navigateTo("PD/ClassNr1", -1, -1, true));
            PageFieldsJobTest.type((NumberInputField) PageFieldsJobTest.waitFor("PD/ClassNr1"), "12");
            assertTrue(!reported(context, WRONG_CLASS_NR1, false), "ClassNr1 12 is still reported");
            assertEquals("12", String.valueOf(main.getTaxData().findValue("GH/TxClassement", -1).getValue()).trim());

            // The second part of the reference number (marker 1 and a check digit): 25 is reported, 17 is not.
            SwingUtilities.invokeAndWait(() -> context.getNavigator().navigateTo("PD/RefNrInput_2", -1, -1, true));
            FormTextField refNr2 = (FormTextField) PageFieldsJobTest.waitFor("PD/RefNrInput_2");
            SwingUtilities.invokeAndWait(() -> {
                refNr2.setText("25");
                refNr2.handleUpdate();
            });
            assertTrue(reported(context, WRONG_REF_NR2, true), "a second reference part of 25 is not reported");
            SwingUtilities.invokeAndWait(() -> {
                refNr2.setText("17");
                refNr2.handleUpdate();
            });
            assertTrue(!reported(context, WRONG_REF_NR2, false), "a second reference part of 17 is still reported");
        } finally {
            NewDeclarationJobTest.stop();
        }
    }

    /** How many shown labels of the container end with the text. */
    private static int listed(Container container, String text) {
        int count = 0;
        for (Component c : container.getComponents()) {
            count += c instanceof JLabel && c.isShowing() && String.valueOf(((JLabel) c).getText()).endsWith(text) ? 1
                : c instanceof Container ? listed((Container) c, text) : 0;
        }
        return count;
    }

    @Test
    void annex6sPage2FindingsAreListedOnce() throws Exception {
        String wealth = "Annexe 6, Activit\u00e9 principale (contribuable), page 2, D\u00e9termination de la fortune - Ligne 1 pour la fortune non remplie.";
        String income = "Annexe 6, Activit\u00e9 principale (contribuable), page 2, D\u00e9termination du revenu - Ligne 1 pour le revenu non remplie.";
        try {
            InstanceContext context = NewDeclarationJobTest.start();
            NewDeclarationJobTest.fire(context, "newDocument");
            NewDeclarationJobTest.waitForFormView(context.getMainModule(), true);
            int before = context.getTaxChecker().getResult().getErrorCount();
            SwingUtilities.invokeAndWait(() -> context.getNavigator().navigateTo("FM/Dt000", 0, -1, false));
            DateTextField start = (DateTextField) PageFieldsJobTest.waitFor("FM/Dt000");
            SwingUtilities.invokeAndWait(() -> {
                start.setText("01.01.2014");
                start.handleUpdate();
            });
            PageFieldsJobTest.type((NumberInputField) PageFieldsJobTest.waitFor("FM/Fortune"), "50000");
            assertTrue(reported(context, wealth, true), "annex 6's wealth line finding is not reported");
            assertEquals(before + 2, errors(context, before + 2), "the errors with annex 6's page 1 filled");
            int[] shown = new int[2];
            SwingUtilities.invokeAndWait(() -> {
                shown[0] = listed(context.getTaxChecker().getPanel(), wealth);
                shown[1] = listed(context.getTaxChecker().getPanel(), income);
            });
            assertEquals("[1, 1]", java.util.Arrays.toString(shown), "the wealth and income line findings listed");
        } finally {
            NewDeclarationJobTest.stop();
        }
    }

    /** The check view's count of errors, waited for until it is the expected one. */
    private static int errors(InstanceContext context, int expected) throws Exception {
        int[] count = new int[1];
        for (int i = 0; i < 50; i++) {
            SwingUtilities.invokeAndWait(() -> count[0] = context.getTaxChecker().getResult().getErrorCount());
            if (count[0] == expected) {
                break;
            }
            Thread.sleep(100);
        }
        return count[0];
    }

    /**
     * Double-clicks the listed finding, the main form shown, and gives the form then shown, waited for until it is
     * the expected one.
     */
    private static String opened(InstanceContext context, String finding, String expected) throws Exception {
        SwingUtilities.invokeAndWait(() -> context.getNavigator().navigateTo("PD/ClassNr1", -1, -1, true));
        SwingUtilities.invokeAndWait(() -> {
            JLabel shown = finding(context.getTaxChecker().getPanel(), finding);
            shown.dispatchEvent(new MouseEvent(shown, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 2, false, MouseEvent.BUTTON1));
        });
        String[] form = { "" };
        for (int i = 0; i < 50 && !expected.equals(form[0]); i++) {
            Thread.sleep(100);
            SwingUtilities.invokeAndWait(() -> form[0] = context.getMainModule().getFormList().getSelected().getEffectiveName());
        }
        return form[0];
    }

    /** The label of the check view listing the finding, or null. */
    private static JLabel finding(Container container, String text) {
        for (Component c : container.getComponents()) {
            JLabel label = c instanceof JLabel && String.valueOf(((JLabel) c).getText()).endsWith(text) ? (JLabel) c
                : c instanceof Container ? finding((Container) c, text) : null;
            if (label != null) {
                return label;
            }
        }
        return null;
    }

    @Test
    void aRemovedAnnex5EntryTakesItsFindingsWithIt() throws Exception {
        String commune = "Annexe 5, Neuch\u00e2tel, Immeuble 2, page 1, D\u00e9signation - Commune non remplie";
        try {
            InstanceContext context = NewDeclarationJobTest.start();
            MainModule main = context.getMainModule();
            NewDeclarationJobTest.fire(context, "newDocument");
            NewDeclarationJobTest.waitForFormView(main, true);
            int before = context.getTaxChecker().getResult().getErrorCount();
            AnnexTotalsJobTest.add(context, "A5N");
            PageFieldsJobTest.type((NumberInputField) PageFieldsJobTest.waitFor("A5N/Nr004"), "50000");
            assertTrue(reported(context, commune, true), "the added entry's finding is not reported");
            assertEquals(before + 4, errors(context, before + 4), "the errors with the added entry");

            // "Supprimer le formulaire" in the forms tree's menu of the entry
            Rectangle row = AnnexTotalsJobTest.row(context, n -> "Immeuble 2".equals(n.getLabel()));
            FormsTree tree = SecuritiesLookupJobTest.find(context.getMainFrame(), FormsTree.class, null);
            SwingUtilities.invokeAndWait(() -> tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
                InputEvent.BUTTON3_DOWN_MASK, row.x + 10, row.y + row.height / 2, 1, true, MouseEvent.BUTTON3)));
            SwingUtilities.invokeAndWait(() -> DocumentMenuJobsTest.find((JPopupMenu) MenuSelectionManager.defaultManager().getSelectedPath()[0],
                JMenuItem.class, i -> "Supprimer le formulaire".equals(i.getText())).doClick());
            assertTrue(!reported(context, commune, false), "the removed entry's finding is still reported");
            assertEquals(before, errors(context, before), "the errors after the entry was removed");
        } finally {
            NewDeclarationJobTest.stop();
        }
    }

    @Test
    void theFindingsOfATableRowFollowItsCells() throws Exception {
        String label = "Annexe 3, page 1, frais m\u00e9dicaux, en ligne 1, Colonne 2 - \"Libell\u00e9\" non remplie";
        try {
            InstanceContext context = NewDeclarationJobTest.start();
            MainModule main = context.getMainModule();
            NewDeclarationJobTest.fire(context, "newDocument");
            NewDeclarationJobTest.waitForFormView(main, true);
            int before = context.getTaxChecker().getResult().getErrorCount();
            // annex 3's medical row: an amount alone
            AnnexAmountColumnsJobTest.show(main, "KK");
            PageFieldsJobTest.type(AnnexAmountColumnsJobTest.amount("KK/Table000", "KK/Nr003"), "500");
            assertTrue(reported(context, label, true), "the row's finding is not reported");
            assertEquals(before + 2, errors(context, before + 2), "the errors with the row's amount alone");

            // a double-click on the finding, the main form shown, opens annex 3
            assertEquals("KK", opened(context, label, "KK"), "the form a double-click on the row's finding opens");

            // the row's date typed: the date's finding goes, the label's stays; the label typed: its findings go
            String dateFinding = "Annexe 3, page 1, frais m\u00e9dicaux, en ligne 1, Colonne 1 - \"Date de paiement\" non remplie";
            DateTextField date = (DateTextField) AnnexAmountColumnsJobTest.cell("KK/Table000", "KK/Dt000");
            FormTextField text = (FormTextField) AnnexAmountColumnsJobTest.cell("KK/Table000", "KK/Tx000");
            SwingUtilities.invokeAndWait(() -> {
                date.setText("12.03.2014");
                date.handleUpdate();
            });
            assertTrue(!reported(context, dateFinding, false), "the date's finding is still reported with the date typed");
            assertTrue(reported(context, label, true), "the label's finding is not reported with the label empty");
            SwingUtilities.invokeAndWait(() -> {
                text.setText("Dentiste");
                text.handleUpdate();
            });
            assertTrue(!reported(context, label, false), "the completed row's finding is still reported");
            assertEquals(before, errors(context, before), "the errors with the row completed");

            // annex 4's row with an amount alone, removed in the table's entry once a row was added there: its findings go
            String gift = "Annexe 4, page 1, Versements b\u00e9n\u00e9voles, en ligne 1, Colonne 1 - \"Date de paiement\" non remplie";
            AnnexAmountColumnsJobTest.show(main, "ZW");
            PageFieldsJobTest.type(AnnexAmountColumnsJobTest.amount("ZW/Table000", "ZW/Nr003"), "800");
            assertTrue(reported(context, gift, true), "the annex 4 row's finding is not reported");
            CloseDialog gifts = TaxCalculationJobTest.openEntry("ZW/Table000");
            SwingUtilities.invokeAndWait(() -> {
                TaxCalculationJobTest.button(gifts, "Ajouter une ligne").doClick();
                JTextField first = TaxCalculationJobTest.entryFields(gifts, "Tx001").get(0);
                for (FocusListener l : first.getFocusListeners()) {
                    l.focusGained(new FocusEvent(first, FocusEvent.FOCUS_GAINED));
                }
                TaxCalculationJobTest.button(gifts, "Supprimer la ligne").doClick();
                TaxCalculationJobTest.button(gifts, "Fermer").doClick();
            });
            assertTrue(!reported(context, gift, false), "the removed row's finding is still reported");
            assertEquals(before, errors(context, before), "the errors with the row removed");

            // annex 2's travel row added in the entry with its home alone: its days' finding goes once the days are typed
            String days = "Annexe 2, page 1, Contribuable, Frais de d\u00e9placement, en ligne 2, Colonne 5 - \"Nb jours\" non remplie";
            TableRowsJobTest.showTable(main, "BA", 1, "BA/Table000");
            CloseDialog travel = TaxCalculationJobTest.openEntry("BA/Table000");
            SwingUtilities.invokeAndWait(() -> TaxCalculationJobTest.button(travel, "Ajouter une ligne").doClick());
            JTextField home = TaxCalculationJobTest.entryField(travel, "Tx001");
            SwingUtilities.invokeAndWait(() -> {
                home.setText("Neuch\u00e2tel");
                home.postActionEvent();
            });
            assertTrue(reported(context, days, true), "the travel row's days are not reported");
            JTextField typed = TaxCalculationJobTest.entryField(travel, "Nr007");
            SwingUtilities.invokeAndWait(() -> {
                typed.setText("100");
                typed.postActionEvent();
            });
            assertTrue(!reported(context, days, false), "the travel row's days are still reported once typed");
            SwingUtilities.invokeAndWait(() -> TaxCalculationJobTest.button(travel, "Fermer").doClick());

            // a child's row with a first name alone (KI_H's table, on the children's list's page): its finding opens that page
            AnnexAmountColumnsJobTest.show(main, "KI_H");
            FormTextField name = (FormTextField) AnnexAmountColumnsJobTest.cell("KI_H/Table000", "KI_H/Tx023");
            SwingUtilities.invokeAndWait(() -> {
                name.setText("Marc");
                name.handleUpdate();
            });
            assertTrue(reported(context, CHILD, true), "the child's row's finding is not reported");
            Table children = ((TaxData) main.getTaxData()).getSubmission().getField(ChildFormHeaderFields.childTable);
            assertTrue(children.getBooleanCell(0, ChildFormHeaderFields.rowFilled).isChecked(), "the child's row with a name alone is not marked filled");
            assertEquals("KI_H", opened(context, CHILD, "KI_H"), "the form a double-click on the child's row's finding opens");
        } finally {
            NewDeclarationJobTest.stop();
        }
    }
}
