package com.beltavia.module.NE.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.RepaintManager;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import com.beltavia.app.tool.MainModule;
import com.beltavia.module.NE.tax.data.CantonalTaxCalc;
import com.beltavia.module.NE.tax.data.PanelFactory;
import com.beltavia.module.NE.tax.data.TaxData;
import com.beltavia.module.NE.tax.data.TaxDataFields;

import unnamed.CloseDialog;
import unnamed.ControlRowPanel;
import unnamed.DataStorageDb;
import unnamed.DataTools;
import unnamed.EditableControl;
import unnamed.FormList;
import unnamed.FormTextField;
import unnamed.FractionValue;
import unnamed.NumberInputField;
import unnamed.OpenPopupButton;
import unnamed.RoundedNumberField;
import unnamed.Table;

/**
 * A new declaration of the started canton edition with an income and a commune entered on the main
 * form (GH): the calculation form (SB) gives the cantonal and communal taxes, and the tool bar's
 * "Impôt à payer" their total, shown whole beside a long caption, and its change (set by the event
 * thread); SB's tariff and confession chosen from its drop-downs are taxed and kept. It starts the
 * program as NewDeclarationJobTest does, in a JVM of its own.
 */
class TaxCalculationJobTest {

    @Test
    void anIncomeOnTheMainFormIsTaxed() throws Exception {
        try {
            MainModule main = NewDeclarationJobTest.start().getMainModule();
            NewDeclarationJobTest.fire(main.getContext(), "newDocument");
            NewDeclarationJobTest.waitForFormView(main, true);
            assertTrue(main.isFormMode(), "the form view did not open");
            TaxData data = (TaxData) main.getTaxData();
            // the tool bar's change since the last refresh, shown 500 ms after the tax changed, is
            // set by the event thread
            RoundedNumberField shown = PrintMenuJobsTest.field(main.getContext().getMainFrame(), "TaxAmount");
            JLabel change = (JLabel) shown.getParent().getComponent(3);
            List<String> setBy = Collections.synchronizedList(new ArrayList<>());
            change.addPropertyChangeListener("text", e -> setBy.add(
                SwingUtilities.isEventDispatchThread() ? "the event thread" : Thread.currentThread().getName()));
            SwingUtilities.invokeAndWait(() -> {
                // a long address, which the tool bar's caption names ("Impôt à payer <title>:")
                data.findValue("PD/Post_StrasseNummer", -1).setValue("Chemin des Grandes-Pierres-Blanches 117");
                data.getIncome().getField(TaxDataFields.ageValue).setValue(60000.0);
                data.getIncome().getField(TaxDataFields.birthDateValue).setValue(60000.0);
                data.linkCommonFields().getTaxPlace().getSecond().applyText("Neuchâtel");
            });
            CantonalTaxCalc calculation = data.getPrintModule();
            double cantonal = amount(calculation, PanelFactory.NR018);
            double communal = amount(calculation, PanelFactory.NR023);
            assertTrue(cantonal > 0, "no cantonal tax");
            assertTrue(communal > 0, "no communal tax");
            assertEquals(cantonal + communal, DataTools.getDoubleValue(main.getTaxPayable()), 0.001,
                "the tool bar's tax amount");
            for (int i = 0; i < 100 && setBy.isEmpty(); i++) {
                Thread.sleep(100);
            }
            assertFalse(setBy.isEmpty(), "the tool bar's change is not shown");
            assertTrue(setBy.stream().allMatch("the event thread"::equals), "the tool bar's change set by " + setBy);
            // the tool bar of the window at 1400 pixels shows the amount whole beside the caption
            SwingUtilities.invokeAndWait(() -> main.getContext().getMainFrame().setSize(1400, 1000));
            SwingUtilities.invokeAndWait(() -> main.getContext().getMainFrame().validate());
            SwingUtilities.invokeAndWait(() -> assertEquals(shown.getPreferredSize().width, shown.getVisibleRect().width,
                "the tool bar's tax amount is cut"));

            // on SB the tariff and a confession are chosen from their drop-downs by their texts: the family tariff
            // (4'797 on the base one) and the church contribution, 11 % of it; kept when the declaration is opened again
            assertEquals(4797.0, cantonal, 0.001, "cantonal tax on the base tariff");
            AnnexAmountColumnsJobTest.show(main, "SB");
            choose("SB/Li003", "Barème famille");
            choose("SB/Li001", "Réformée évangélique");
            assertEquals(2996.70, amount(calculation, PanelFactory.NR018), 0.001, "cantonal tax on the family tariff");
            assertEquals(329.65, amount(calculation, PanelFactory.NR028), 0.001, "church contribution");
            NewDeclarationJobTest.fire(main.getContext(), "closeDocument");
            NewDeclarationJobTest.waitForFormView(main, false);
            SwingUtilities.invokeAndWait(() -> ((DataStorageDb) main.getFileStorage()).closeAt(0));
            NewDeclarationJobTest.fire(main.getContext(), "openDocument");
            NewDeclarationJobTest.waitForFormView(main, true);
            CantonalTaxCalc reopened = ((TaxData) main.getTaxData()).getPrintModule();
            assertEquals(2996.70, amount(reopened, PanelFactory.NR018), 0.001, "cantonal tax on the family tariff reopened");
            assertEquals(329.65, amount(reopened, PanelFactory.NR028), 0.001, "church contribution reopened");
            AnnexAmountColumnsJobTest.show(main, "SB");
            EditableControl tariff = (EditableControl) PageFieldsJobTest.waitFor("SB/Li003");
            SwingUtilities.invokeAndWait(() -> assertEquals("Barème famille", tariff.getSelectedItem(), "the tariff shown reopened"));
            // a choice the drop-down is given by its value (the first tariff) is drawn: its model tells the box, which
            // repaints it
            boolean[] drawn = new boolean[1];
            SwingUtilities.invokeAndWait(() -> {
                RepaintManager painter = RepaintManager.currentManager(tariff);
                RepaintManager.setCurrentManager(new RepaintManager() {
                    @Override
                    public void addDirtyRegion(JComponent c, int x, int y, int w, int h) {
                        drawn[0] |= c == tariff;
                        super.addDirtyRegion(c, x, y, w, h);
                    }
                });
                tariff.setDisplayedValue(1);
                RepaintManager.setCurrentManager(painter);
            });
            assertTrue(drawn[0], "the drop-down's new choice is not drawn");
        } finally {
            NewDeclarationJobTest.stop();
        }
    }

    /**
     * A married couple ("Marié(e)", code 2, chosen on GH), both of a recognised church (reformed 1 and
     * roman catholic 2, chosen on GH), with two children typed into the children's list (KI_H), commune Neuchâtel,
     * taxable and rate income 80'000, federal 90'000. By hand: 55 % of 80'000 = 44'000 gives 1'900 + 4'000 x 10 % =
     * 2'300 in TarifNE_1, rate 5.2273 %, simple tax 4'181.80; cantonal 123 % = 5'143.60, communal
     * 67 % = 2'801.80, child rebate 2 x 200 = 400, church 11 % of 5'143.60 = 565.80; BundesTarif_2
     * on 90'000: 883 + 14'700 x 4 % = 1'471; payable 5'143.60 - 400 + 2'801.80 + 565.80 + 1'471 =
     * 9'582.20. The salutation follows the gender and civil status chosen on GH.
     */
    @Test
    void aMarriedCoupleWithTwoChildrenIsTaxedOnTheFamilyTariff() throws Exception {
        try {
            MainModule main = NewDeclarationJobTest.start().getMainModule();
            NewDeclarationJobTest.fire(main.getContext(), "newDocument");
            NewDeclarationJobTest.waitForFormView(main, true);
            TaxData data = (TaxData) main.getTaxData();
            // chosen in GH's drop-downs (page 1), as a user chooses; a choice can be changed
            choose("PD/Zivilstand", "Célibataire");
            choose("PD/Geschlecht_ST", "Féminin");
            assertEquals("Madame", data.findValue("PD/Post_Anrede", -1).getValue(), "a single woman's salutation");
            choose("PD/Zivilstand", "Marié(e)");
            choose("PD/Konfession_ST", "Réformée évangélique");
            choose("PD/Konfession_EG", "Catholique romaine");
            assertEquals("2", data.findValue("PD/Zivilstand", -1).getValue(), "the chosen civil status's code");
            assertEquals("Monsieur et Madame", data.findValue("PD/Post_Anrede", -1).getValue(), "a couple's salutation");
            typeChildren(main, "Paul Dupont", "12.05.2008", "Marie Dupont", "03.09.2011");
            SwingUtilities.invokeAndWait(() -> {
                data.linkCommonFields().getTaxPlace().getSecond().applyText("Neuchâtel");
                data.findValue("GH/NrRevenuImposable", -1).setValue(80000.0);
                data.findValue("GH/NrRevenuTaux", -1).setValue(80000.0);
                data.findValue("IF/RevenuImposable", -1).setValue(90000.0);
                data.findValue("GH/NrDeduction", -1).setValue(90000.0);
            });
            CantonalTaxCalc calculation = data.getPrintModule();
            assertEquals(2, DataTools.getIntegerValue(calculation.getField(PanelFactory.NR001)), "children");
            assertEquals(5143.60, amount(calculation, PanelFactory.NR018), 0.001, "cantonal tax");
            assertEquals(2801.80, amount(calculation, PanelFactory.NR023), 0.001, "communal tax");
            assertEquals(400.0, amount(calculation, PanelFactory.NR058), 0.001, "child rebate");
            assertEquals(565.80, amount(calculation, PanelFactory.NR028), 0.001, "church contribution");
            assertEquals(1471.0, amount(calculation, PanelFactory.NR044), 0.001, "federal tax");
            assertEquals(9582.20, amount(calculation, PanelFactory.NR050), 0.001, "tax payable");
            assertEquals(9582.20, DataTools.getDoubleValue(main.getTaxPayable()), 0.001, "the tool bar's tax amount");

            // a confession changed on GH page 1 is taxed at once: only one spouse of a church pays
            // half the contribution, 11 % / 2 of 5'143.60 = 282.90
            AnnexAmountColumnsJobTest.show(main, "GH");
            choose("PD/Konfession_EG", "Sans confession");
            assertEquals(5.5, amount(calculation, PanelFactory.NR027), 0.001, "the church rate of one spouse");
            assertEquals(282.90, amount(calculation, PanelFactory.NR028), 0.001, "the church contribution of one spouse");
            assertEquals(9299.30, DataTools.getDoubleValue(main.getTaxPayable()), 0.001, "the tool bar's tax amount of one spouse in a church");
            choose("PD/Konfession_EG", "Catholique romaine");
            assertEquals(9582.20, amount(calculation, PanelFactory.NR050), 0.001, "the tax payable of both in a church");

            // SB's inputs typed over on its page: 1 child and a taxable income of 50'000 at the
            // rate of 80'000 (5.2273 % of 50'000 = 2'613.65, 123 % = 3'214.80), rebate 200 x
            // 50'000 / 80'000 = 125; reverted, the count follows the children table again
            AnnexAmountColumnsJobTest.show(main, "SB");
            NumberInputField children = (NumberInputField) PageFieldsJobTest.waitFor("SB/Nr001");
            PageFieldsJobTest.type(children, "1");
            PageFieldsJobTest.type((NumberInputField) PageFieldsJobTest.waitFor("SB/Nr005"), "50000");
            assertEquals(1, DataTools.getIntegerValue(calculation.getField(PanelFactory.NR001)), "typed-over children");
            assertEquals(3214.80, amount(calculation, PanelFactory.NR018), 0.001, "cantonal tax of the typed-over income");
            assertEquals(125.0, amount(calculation, PanelFactory.NR058), 0.001, "child rebate of the typed-over count");
            SwingUtilities.invokeAndWait(children::revertCalc);
            for (int i = 0; i < 50 && DataTools.getIntegerValue(calculation.getField(PanelFactory.NR001)) != 2; i++) {
                Thread.sleep(100);
            }
            assertEquals(2, DataTools.getIntegerValue(calculation.getField(PanelFactory.NR001)), "reverted children");
            double payable = amount(calculation, PanelFactory.NR050);

            // GH shown again: its drop-down shows the chosen civil status
            AnnexAmountColumnsJobTest.show(main, "GH");
            Object shown = null;
            for (int i = 0; i < 50 && !"Marié(e)".equals(shown); i++) {
                Thread.sleep(100);
                shown = ((EditableControl) PageFieldsJobTest.waitFor("PD/Zivilstand")).getSelectedItem();
            }
            assertEquals("Marié(e)", shown, "the civil status shown again");

            // closed and opened again: both children are kept
            NewDeclarationJobTest.fire(main.getContext(), "closeDocument");
            NewDeclarationJobTest.waitForFormView(main, false);
            SwingUtilities.invokeAndWait(() -> ((DataStorageDb) main.getFileStorage()).closeAt(0));
            NewDeclarationJobTest.fire(main.getContext(), "openDocument");
            NewDeclarationJobTest.waitForFormView(main, true);
            Table reopened = (Table) main.getTaxData().findValue("KI_H/Table000", -1);
            assertEquals("Paul Dupont", reopened.getRow(0).findColumn("Tx023").getValue(), "the first child reopened");
            assertEquals("Marie Dupont", reopened.getRow(1).findColumn("Tx023").getValue(), "the second child reopened");

            // reopened, SB's typed-over income is the calculation's and the tool bar's; SB's rate income
            // clicked into and left, and the income left just after its revert, both follow GH again
            TaxData again = (TaxData) main.getTaxData();
            CantonalTaxCalc recalculated = again.getPrintModule();
            assertEquals(50000.0, amount(recalculated, PanelFactory.NR005), 0.001, "the typed-over income reopened");
            assertEquals(2, DataTools.getIntegerValue(recalculated.getField(PanelFactory.NR001)), "the children reopened");
            assertEquals(payable, DataTools.getDoubleValue(main.getTaxPayable()), 0.001, "the tool bar's tax amount reopened");
            AnnexAmountColumnsJobTest.show(main, "SB");
            NumberInputField rate = (NumberInputField) PageFieldsJobTest.waitFor("SB/Nr006");
            NumberInputField income = (NumberInputField) PageFieldsJobTest.waitFor("SB/Nr005");
            SwingUtilities.invokeAndWait(() -> {
                rate.handleUpdate();
                income.revertCalc();
                income.handleUpdate();
            });
            Thread.sleep(500);
            SwingUtilities.invokeAndWait(() -> {
                again.findValue("GH/NrRevenuImposable", -1).setValue(70000.0);
                again.findValue("GH/NrRevenuTaux", -1).setValue(90000.0);
            });
            for (int i = 0; i < 50 && amount(recalculated, PanelFactory.NR005) != 70000.0; i++) {
                Thread.sleep(100);
            }
            assertEquals(70000.0, amount(recalculated, PanelFactory.NR005), 0.001, "the reverted income follows GH");
            assertEquals(90000.0, amount(recalculated, PanelFactory.NR006), 0.001, "the rate income follows GH");
        } finally {
            NewDeclarationJobTest.stop();
        }
    }

    /**
     * GH page 4's persons in charge (its table Table001) are supported persons, not children: a single person
     * with two of them, commune Neuchâtel, income 60'000, is taxed on the family tariff without the child
     * rebate, 4'629.05 instead of 7'410 (two children would give 4'229.05, 400 less); with "hors ménage"
     * ticked for both, they count apart (SB Nr052) and the base tariff's 7'410 applies again.
     */
    @Test
    void personsInChargeGiveTheFamilyTariffWithoutTheChildRebate() throws Exception {
        try {
            MainModule main = NewDeclarationJobTest.start().getMainModule();
            NewDeclarationJobTest.fire(main.getContext(), "newDocument");
            NewDeclarationJobTest.waitForFormView(main, true);
            TaxData data = (TaxData) main.getTaxData();
            SwingUtilities.invokeAndWait(() -> {
                data.getIncome().getField(TaxDataFields.ageValue).setValue(60000.0);
                data.getIncome().getField(TaxDataFields.birthDateValue).setValue(60000.0);
                data.linkCommonFields().getTaxPlace().getSecond().applyText("Neuchâtel");
            });
            assertEquals(7410.0, DataTools.getDoubleValue(main.getTaxPayable()), 0.001, "the tax of a single person");
            typePersonsInCharge(main);
            CantonalTaxCalc calculation = data.getPrintModule();
            assertEquals(0, DataTools.getIntegerValue(calculation.getField(PanelFactory.NR001)), "children");
            assertEquals(2, DataTools.getIntegerValue(calculation.getField(PanelFactory.NR051)), "supported persons");
            assertEquals(0.0, amount(calculation, PanelFactory.NR058), 0.001, "child rebate");
            assertEquals(4629.05, DataTools.getDoubleValue(main.getTaxPayable()), 0.001, "the tax on the family tariff");

            // both outside the household ("hors ménage" ticked): counted apart (Nr052), the base tariff again
            Table persons = (Table) main.getTaxData().findValue("GH/Table001", -1);
            SwingUtilities.invokeAndWait(() -> {
                persons.getBooleanCell(0, TaxDataFields.outsideHousehold).setChecked(true);
                persons.getBooleanCell(1, TaxDataFields.outsideHousehold).setChecked(true);
            });
            assertEquals(0, DataTools.getIntegerValue(calculation.getField(PanelFactory.NR051)), "supported persons at home");
            assertEquals(2, DataTools.getIntegerValue(calculation.getField(PanelFactory.NR052)), "supported persons outside the household");
            assertEquals(7410.0, DataTools.getDoubleValue(main.getTaxPayable()), 0.001, "the tax with persons outside the household");
        } finally {
            NewDeclarationJobTest.stop();
        }
    }

    /**
     * A single person's two children in the children's list (KI_H), commune Neuchâtel, income 60'000: 4'229.05;
     * the second row's name and birth date emptied (the row kept), one child counts, 4'429.05, also when the
     * declaration is opened again.
     */
    @Test
    void anEmptiedChildRowNoLongerCounts() throws Exception {
        try {
            MainModule main = NewDeclarationJobTest.start().getMainModule();
            NewDeclarationJobTest.fire(main.getContext(), "newDocument");
            NewDeclarationJobTest.waitForFormView(main, true);
            TaxData data = (TaxData) main.getTaxData();
            SwingUtilities.invokeAndWait(() -> {
                data.getIncome().getField(TaxDataFields.ageValue).setValue(60000.0);
                data.getIncome().getField(TaxDataFields.birthDateValue).setValue(60000.0);
                data.linkCommonFields().getTaxPlace().getSecond().applyText("Neuchâtel");
            });
            typeChildren(main, "Paul Dupont", "12.05.2008", "Marie Dupont", "03.09.2011");
            assertEquals(4229.05, DataTools.getDoubleValue(main.getTaxPayable()), 0.001, "the tax with two children");
            typeChildren(main, "Paul Dupont", "12.05.2008", "", "");
            assertEquals(1, DataTools.getIntegerValue(data.getPrintModule().getField(PanelFactory.NR001)), "children");
            assertEquals(4429.05, DataTools.getDoubleValue(main.getTaxPayable()), 0.001, "the tax with one child");
            NewDeclarationJobTest.fire(main.getContext(), "closeDocument");
            NewDeclarationJobTest.waitForFormView(main, false);
            SwingUtilities.invokeAndWait(() -> ((DataStorageDb) main.getFileStorage()).closeAt(0));
            NewDeclarationJobTest.fire(main.getContext(), "openDocument");
            NewDeclarationJobTest.waitForFormView(main, true);
            CantonalTaxCalc reopened = ((TaxData) main.getTaxData()).getPrintModule();
            assertEquals(1, DataTools.getIntegerValue(reopened.getField(PanelFactory.NR001)), "children reopened");
            assertEquals(4429.05, DataTools.getDoubleValue(main.getTaxPayable()), 0.001, "the tax with one child reopened");
        } finally {
            NewDeclarationJobTest.stop();
        }
    }

    /**
     * Shows the children's list (KI_H) and types the names and birth dates (two a child) in its table's entry
     * ("..."): the first child into the page's row, the others into rows added there when missing.
     */
    private static void typeChildren(MainModule main, String... typed) throws Exception {
        AnnexAmountColumnsJobTest.show(main, "KI_H");
        final CloseDialog[] list = { openEntry("KI_H/Table000") };
        SwingUtilities.invokeAndWait(() -> {
            while (entryFields(list[0], "Tx023").size() < typed.length / 2) {
                button(list[0], "Ajouter une ligne").doClick();
            }
            for (int i = 0; i < typed.length; i++) {
                JTextField field = entryFields(list[0], i % 2 == 0 ? "Tx023" : "Dt000").get(i / 2);
                field.setText(typed[i]);
                field.postActionEvent();
            }
            button(list[0], "Fermer").doClick();
        });
    }

    /**
     * Types "Dupont" and "Anne" into the name and first name of the persons in charge table's row on GH, page 4;
     * then opens the table's entry with the row's "..." button, adds a row there and types "Lucas" as its
     * first name; adds a third child in the entry again, corrects the second one's to "Luc" there and
     * deletes the third; then corrects the first child's first name to "Annie" in the page's row.
     */
    private static void typePersonsInCharge(MainModule main) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            FormList forms = main.getFormList();
            for (int f = 0; f < forms.getFormCount(); f++) {
                if (forms.getFormAt(f).getEffectiveName().equals("GH")) {
                    forms.showForm(forms.getFormAt(f), 3);
                }
            }
        });
        // the name first: each cell of the row takes typing after it (the row's mandatory marks lock none)
        typeKeys((FormTextField) PageFieldsJobTest.waitFor("GH/Tx001_Nom"), "Dupont");
        FormTextField first = (FormTextField) PageFieldsJobTest.waitFor("GH/Tx001_Prenom");
        typeKeys(first, "Anne");
        Table children = (Table) main.getTaxData().findValue("GH/Table001", -1);
        assertEquals("Dupont", children.getRow(0).findColumn("Tx001_Nom").getValue(), "the first child's name typed on the page");
        assertEquals("Anne", children.getRow(0).findColumn("Tx001_Prenom").getValue(), "the first child typed on the page");

        final CloseDialog[] dialog = { openEntry("GH/Table001") };
        SwingUtilities.invokeAndWait(() -> button(dialog[0], "Ajouter une ligne").doClick());
        assertEquals(2, children.getRowCount(), "no row added");
        SwingUtilities.invokeAndWait(() -> {
            JTextField field = entryField(dialog[0], "Tx001_Prenom");
            assertTrue(field.isEditable(), "the new row's first name takes no typing");
            field.setText("Lucas");
            field.postActionEvent();
            button(dialog[0], "Fermer").doClick();
        });
        assertEquals("Lucas", children.getRow(1).findColumn("Tx001_Prenom").getValue(), "the second child typed in the table's entry");

        // a third child added; the entry shows every row: the middle one is corrected, the last deleted
        final CloseDialog[] again = { openEntry("GH/Table001") };
        SwingUtilities.invokeAndWait(() -> button(again[0], "Ajouter une ligne").doClick());
        SwingUtilities.invokeAndWait(() -> {
            List<JTextField> names = entryFields(again[0], "Tx001_Prenom");
            assertEquals(3, names.size(), "the entry shows the rows of the table");
            names.get(1).setText("Luc");
            names.get(1).postActionEvent();
            names.get(2).setText("Zoé");
            names.get(2).postActionEvent();
        });
        assertEquals("Luc", children.getRow(1).findColumn("Tx001_Prenom").getValue(), "the middle child corrected in the entry");
        assertEquals("Zoé", children.getRow(2).findColumn("Tx001_Prenom").getValue(), "the third child typed in the entry");
        SwingUtilities.invokeAndWait(() -> {
            JTextField last = entryFields(again[0], "Tx001_Prenom").get(2);
            for (FocusListener l : last.getFocusListeners()) {
                l.focusGained(new FocusEvent(last, FocusEvent.FOCUS_GAINED));
            }
            button(again[0], "Supprimer la ligne").doClick();
            assertEquals(2, entryFields(again[0], "Tx001_Prenom").size(), "the entry after the deletion");
            button(again[0], "Fermer").doClick();
        });
        assertEquals(2, children.getRowCount(), "the third child deleted");

        // with two rows, the page's row still shows the first child and takes its correction
        assertEquals("Anne", first.getText(), "the page's row with two children");
        SwingUtilities.invokeAndWait(first::selectAll);
        typeKeys(first, "Annie");
        assertEquals("Annie", children.getRow(0).findColumn("Tx001_Prenom").getValue(), "the first child corrected on the page");
    }

    /** The entry of the page's table (CloseDialog), opened with its row's "..." button. */
    static CloseDialog openEntry(String key) throws Exception {
        final ControlRowPanel[] table = new ControlRowPanel[1];
        final OpenPopupButton[] button = new OpenPopupButton[1];
        SwingUtilities.invokeAndWait(() -> {
            for (Window window : Window.getWindows()) {
                table[0] = table[0] != null ? table[0] : TableRowsJobTest.findTable(window, key);
            }
            for (Window window : Window.getWindows()) {
                for (Component c : all(window)) {
                    if (c instanceof OpenPopupButton && c.isShowing() && table[0] != null
                        && table[0].containsControl(((OpenPopupButton) c).getMenuModel())) {
                        button[0] = (OpenPopupButton) c;
                    }
                }
            }
        });
        assertNotNull(button[0], "the table's row has no \"...\" button");
        SwingUtilities.invokeLater(() -> {
            for (MouseListener l : button[0].getMouseListeners()) {
                l.mouseClicked(new MouseEvent(button[0], MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false, MouseEvent.BUTTON1));
            }
        });
        final CloseDialog[] dialog = new CloseDialog[1];
        for (int i = 0; i < 50 && dialog[0] == null; i++) {
            Thread.sleep(100);
            SwingUtilities.invokeAndWait(() -> {
                for (Window window : Window.getWindows()) {
                    dialog[0] = window instanceof CloseDialog && window.isShowing() ? (CloseDialog) window : dialog[0];
                }
            });
        }
        assertNotNull(dialog[0], "the \"...\" button opens no entry of the table");
        return dialog[0];
    }

    /** The field of the entry's column labelled so in the table's last row, or null. */
    static JTextField entryField(CloseDialog dialog, String label) {
        List<JTextField> fields = entryFields(dialog, label);
        return fields.isEmpty() ? null : fields.get(fields.size() - 1);
    }

    /** The fields of the entry's column labelled so, one a row. */
    static List<JTextField> entryFields(CloseDialog dialog, String label) {
        List<Component> components = all(dialog);
        List<JTextField> fields = new ArrayList<JTextField>();
        for (int i = 0; i + 1 < components.size(); i++) {
            if (components.get(i) instanceof JLabel && label.equals(((JLabel) components.get(i)).getText())) {
                fields.add((JTextField) components.get(i + 1));
            }
        }
        return fields;
    }

    /** Types the text into the page's field key by key and commits it. */
    private static void typeKeys(FormTextField field, String text) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            for (char c : text.toCharArray()) {
                field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, c));
            }
            field.handleUpdate();
        });
    }

    private static List<Component> all(Container container) {
        List<Component> list = new ArrayList<Component>();
        for (Component c : container.getComponents()) {
            list.add(c);
            if (c instanceof Container) {
                list.addAll(all((Container) c));
            }
        }
        return list;
    }

    static AbstractButton button(Container container, String text) {
        for (Component c : all(container)) {
            if (c instanceof AbstractButton && text.equals(((AbstractButton) c).getText())) {
                return (AbstractButton) c;
            }
        }
        throw new AssertionError("no button " + text);
    }

    /** Chooses the item in the drop-down of GH's page drawn for the path. */
    static void choose(String path, String item) throws Exception {
        EditableControl box = (EditableControl) PageFieldsJobTest.waitFor(path);
        SwingUtilities.invokeAndWait(() -> box.setSelectedItem(item));
    }

    private static double amount(CantonalTaxCalc calculation, unnamed.DoubleDataKey key) {
        FractionValue value = calculation.getField(key);
        return DataTools.getDoubleValue(value);
    }
}
