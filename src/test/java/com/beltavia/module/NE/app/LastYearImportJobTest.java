package com.beltavia.module.NE.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.prefs.Preferences;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import com.beltavia.app.tool.InstanceContext;
import com.beltavia.app.tool.MainModule;
import com.beltavia.module.NE.tax.data.TaxData;

import unnamed.AbstractTaxData;
import unnamed.DataStorageDb;
import unnamed.DataTransferDialog;
import unnamed.DataTransferPanel;
import unnamed.DateValue;
import unnamed.FormList;
import unnamed.Messages;
import unnamed.Table;

/**
 * "Reprendre l'année précédente" (importLastYear) in the canton edition: last year's database
 * NE_2013_NP.h2.db, in the folder the 2013 program's "DataMark" preference names, lists its
 * declaration; the transfer lists the forms to take over, and the new 2014 declaration it stores
 * holds last year's values that the forms' imports name, and no others, also when opened from the
 * start page's list in the form view, whose forms tree lists the forms a new declaration lists (annex 6's
 * entry outside the canton with its canton and commune, and last year's children, each an entry of the children's form
 * with its name and birth date, one more with a row added to the children's table); annex 6 typed into it is kept when it is
 * closed and opened again, so are the children. The previous period's transfer (importLastYearUJ), for which the edition
 * has no tax data, opens its panel with no forms to take over. (One start a JVM.)
 */
class LastYearImportJobTest {

    /** Clicks the shown dialog button of that text; later, as its modal dialogs block the event thread. */
    private static boolean click(Class<?> type, String text) throws Exception {
        final AbstractButton[] button = new AbstractButton[1];
        SwingUtilities.invokeAndWait(() -> {
            for (Window window : Window.getWindows()) {
                if (window.isShowing() && window instanceof JDialog && (type == null || type.isInstance(window))
                    && button[0] == null) {
                    button[0] = find(window, text);
                }
            }
        });
        if (button[0] != null) {
            SwingUtilities.invokeLater(button[0]::doClick);
        }
        return button[0] != null;
    }

    private static AbstractButton find(Container container, String text) {
        for (Component c : container.getComponents()) {
            if (c instanceof AbstractButton && c.isShowing() && c.isEnabled() && text.equals(((AbstractButton) c).getText())) {
                return (AbstractButton) c;
            }
            AbstractButton button = c instanceof Container ? find((Container) c, text) : null;
            if (button != null) {
                return button;
            }
        }
        return null;
    }

    static boolean clickWhenShown(Class<?> type, String text) throws Exception {
        boolean clicked = false;
        for (int i = 0; i < 100 && !(clicked = click(type, text)); i++) {
            Thread.sleep(200);
        }
        Thread.sleep(500);
        return clicked;
    }

    static String text(String key) {
        return Messages.getText("Framework", "dlgDatauebername." + key + ".text");
    }

    /** The "Annexe 5.1" forms the forms tree shows (a form the forms list hides is not drawn). */
    private static int annex51Shown(MainModule main) {
        FormList forms = main.getFormList();
        int shown = 0;
        for (int f = 0; f < forms.getFormCount(); f++) {
            if (forms.getFormAt(f).getFullName().startsWith("Annexe 5.1") && !forms.getFormAt(f).isHidden()) {
                shown++;
            }
        }
        return shown;
    }

    private static final String[][] SECURITIES = { { "9100002", "Lac Bleu Energie SA", "40" },
        { "9100004", "Nordlicht Invest Fonds", "20" } };

    /** Last year's WH securities list: two rows with valor, name and quantity. */
    private static void addSecurities(AbstractTaxData lastYear) {
        Table table = (Table) lastYear.findValue("WH/Table000", -1);
        for (int row = 0; row < SECURITIES.length; row++) {
            if (table.getRowCount() <= row) {
                table.addRow();
            }
            table.getRow(row).findColumn("Tx002").setValue(SECURITIES[row][0]);
            table.getRow(row).findColumn("TxDesignation").setValue(SECURITIES[row][1]);
            table.getRow(row).findColumn("Nr005").setValue(SECURITIES[row][2]);
        }
    }

    /** The imported declaration's WH table holds last year's rows (WH's import names these columns). */
    private static void assertSecurities(AbstractTaxData imported) {
        Table table = (Table) imported.findValue("WH/Table000", -1);
        for (int row = 0; row < SECURITIES.length; row++) {
            assertTrue(row < table.getRowCount(), "WH row " + row + " was not taken over");
            assertEquals(SECURITIES[row][0], table.getRow(row).findColumn("Tx002").getValue());
            assertEquals(SECURITIES[row][1], table.getRow(row).findColumn("TxDesignation").getValue());
            assertEquals(Double.valueOf(SECURITIES[row][2]),
                ((Number) table.getRow(row).findColumn("Nr005").getValue()).doubleValue());
        }
    }

    private static final String[][] CHILDREN = { { "Dupont Paul", "12.05.2008" }, { "Dupont Marie", "03.09.2011" } };

    /** Last year's children on GH page 4 (TbEnfantsPlus): name and birth date. */
    private static void addChildren(AbstractTaxData lastYear) {
        Table table = (Table) lastYear.findValue("GH/TbEnfantsPlus", -1);
        table.ensureRowCount(CHILDREN.length);
        for (int row = 0; row < CHILDREN.length; row++) {
            table.getRow(row).findColumn("TxNomPrenom").setValue(CHILDREN[row][0]);
            table.getRow(row).findColumn("DtBirthday").setValue(CHILDREN[row][1]);
        }
    }

    /** The children the forms tree lists, and last year's two in the first entries and the list's rows with their names and birth dates. */
    private static void assertChildren(InstanceContext context, String listed) throws Exception {
        assertEquals(listed, AnnexTotalsJobTest.entries(context, "KI").toString(), "the children the forms tree lists");
        AbstractTaxData data = context.getMainModule().getTaxData();
        Table rows = (Table) data.findValue("KI_H/Table000", -1);
        for (int child = 0; child < CHILDREN.length; child++) {
            assertEquals(CHILDREN[child][0], data.findValue("KI/TxName", child).getValue());
            assertEquals(CHILDREN[child][1], new SimpleDateFormat("dd.MM.yyyy").format(((DateValue) data.findValue("KI/DtGeburtsdatum", child)).getDate()));
            assertEquals(CHILDREN[child][0], rows.getRow(child).findColumn("Tx023").getValue(), "the child's name in its row");
            assertEquals(CHILDREN[child][1], new SimpleDateFormat("dd.MM.yyyy").format(((DateValue) rows.getRow(child).findColumn("Dt000")).getDate()));
        }
    }

    @Test
    void lastYearsDeclarationIsTakenOverIntoANewDeclaration() throws Exception {
        try {
            InstanceContext context = NewDeclarationJobTest.start();
            MainModule main = context.getMainModule();

            // Last year's declaration: one made, filled and closed, its database under the 2013 name.
            NewDeclarationJobTest.fire(context, "newDocument");
            NewDeclarationJobTest.waitForFormView(main, true);
            AbstractTaxData lastYear = main.getTaxData();
            SwingUtilities.invokeAndWait(() -> {
                lastYear.findValue("FM/Tx000", 0).setValue("Atelier Dupont");
                lastYear.findValue("GH/TxPage2_1", -1).setValue("Boudry");
                lastYear.findValue("FM/Nr025", 0).setValue("77");
                lastYear.findValue("FM/Li000", 1).setValue("BE");
                lastYear.findValue("FM/Li002", 1).setValue("Bienne");
                lastYear.findValue("PD/Name_ST", -1).setValue("Perret");
                lastYear.findValue("PD/Beruf_ST", -1).setValue("Horlogere");
                lastYear.findValue("PD/Post_PLZ", -1).setValue("2400");
                lastYear.findValue("PD/TelP_Number", -1).setValue("7251234");
                lastYear.findValue("PD/Zivilstand", -1).setValue("3");
                lastYear.findValue("PD/Konfession_ST", -1).setValue("1");
                lastYear.findValue("PD/Konfession_EG", -1).setValue("2");
                addSecurities(lastYear);
                lastYear.findValue("A51CN/Li001", 0).setValue("Boudry");
                lastYear.findValue("A51CN/Nr004", 0).setValue("1234");
                lastYear.findValue("A51CN/Nr014", 0).setValue("100");
                lastYear.findValue("A5N/Nr004", 0).setValue("5000");
                // Two annex 5.1 entries added as the forms tree adds them: the first left untouched.
                ((TaxData) lastYear).getRentIncome().addNewEntry();
                ((TaxData) lastYear).getRentIncome().addNewEntry();
                lastYear.findValue("A51CN/Li001", 2).setValue("Cortaillod");
                addChildren(lastYear);
                lastYear.setDirty(true);
            });
            NewDeclarationJobTest.fire(context, "closeDocument");
            NewDeclarationJobTest.waitForFormView(main, false);
            File db = new File(System.getProperty("custom.data.root"), "data/db");
            Files.copy(new File(db, "NE_2014_NP.h2.db").toPath(), new File(db, "NE_2013_NP.h2.db").toPath());
            // What the 2013 program leaves on saving (DataMarkStore.setDataMark under its own name).
            Preferences.userRoot().node("Clic & Tax 2013").put("DataMark", db.getAbsolutePath());

            NewDeclarationJobTest.fire(context, "importLastYear");
            clickWhenShown(DataTransferDialog.class, text("AlleMark"));
            clickWhenShown(DataTransferDialog.class, text("Weiter"));
            clickWhenShown(DataTransferPanel.class, text("Weiter"));
            clickWhenShown(null, "OK");

            DataStorageDb storage = (DataStorageDb) main.getFileStorage();
            for (int i = 0; i < 50 && storage.getViewCount() < 2; i++) {
                Thread.sleep(200);
            }
            assertEquals(2, storage.getViewCount(), "no new declaration was stored");
            // The imported declaration, opened from the start page's list in the form view.
            SwingUtilities.invokeAndWait(() -> storage.closeAt(1));
            NewDeclarationJobTest.fire(context, "openDocument");
            NewDeclarationJobTest.waitForFormView(main, true);
            assertTrue(main.isFormMode(), "the imported declaration did not open");
            AbstractTaxData imported = main.getTaxData();
            assertTrue(imported != lastYear);
            // Its forms tree lists the forms of a new declaration: annex 5.1 of the tax payer, not the spouse's.
            assertEquals(3, annex51Shown(main), "the imported declaration's forms tree lists the spouse's annex 5.1");
            assertEquals("Atelier Dupont", imported.findValue("FM/Tx000", 0).getValue());
            // Annex 6's entry outside the canton keeps its commune with its canton.
            assertEquals("BE", imported.findValue("FM/Li000", 1).getValue());
            assertEquals("Bienne", imported.findValue("FM/Li002", 1).getValue(), "the commune outside the canton was lost");
            assertEquals("Boudry", imported.findValue("GH/TxPage2_1", -1).getValue());
            // Nr025 is taken from last year's R1001 (ImportFields), not from last year's Nr025.
            assertNull(imported.findValue("FM/Nr025", 0).getValue());
            // The personal data (the main block, which the forms list offers no choice of) is taken over too.
            assertEquals("Perret", imported.findValue("PD/Name_ST", -1).getValue());
            assertEquals("Horlogere", imported.findValue("PD/Beruf_ST", -1).getValue());
            assertEquals("2400", imported.findValue("PD/Post_PLZ", -1).getValue());
            assertEquals(7251234, imported.findValue("PD/TelP_Number", -1).getValue());
            // The civil status and the confessions (drop-downs imported by their item's index).
            assertEquals("3", imported.findValue("PD/Zivilstand", -1).getValue());
            assertEquals("1", imported.findValue("PD/Konfession_ST", -1).getValue());
            assertEquals("2", imported.findValue("PD/Konfession_EG", -1).getValue());
            assertSecurities(imported);
            // The annex 5.1 and annex 5 entries (their lists' import), with the land value ("Rendement").
            assertEquals("Boudry", imported.findValue("A51CN/Li001", 0).getValue(), "the annex 5.1 entry was not taken over");
            assertEquals(1234.0, imported.findValue("A51CN/Nr004", 0).getValue());
            assertEquals(100.0, imported.findValue("A51CN/Nr014", 0).getValue());
            assertEquals(5000.0, imported.findValue("A5N/Nr004", 0).getValue(), "the annex 5 entry was not taken over");
            // The untouched entry is skipped: the third entry fills the second, and no third is made.
            assertEquals("Cortaillod", imported.findValue("A51CN/Li001", 1).getValue(), "the untouched annex 5.1 entry was taken over");
            assertEquals(2, ((TaxData) imported).getRentIncome().getCount());
            // GH page 4's children: one entry of the children's form (KI) each, with its page under the forms tree's item
            assertChildren(context, "[Enfant 1, Enfant 2]");
            // a row added to the children's table (KI_H) adds a third, leaving the second as it was
            SwingUtilities.invokeAndWait(((Table) imported.findValue("KI_H/Table000", -1))::addRow);
            assertChildren(context, "[Enfant 1, Enfant 2, Enfant 3]");

            // Annex 6 typed into it stays when it is closed and opened again; an untouched entry stays unticked.
            SwingUtilities.invokeAndWait(() -> {
                imported.findValue("FM/Li002", 0).setValue("Le Locle");
                imported.setDirty(true);
            });
            NewDeclarationJobTest.fire(context, "closeDocument");
            NewDeclarationJobTest.waitForFormView(main, false);
            SwingUtilities.invokeAndWait(() -> storage.closeAt(1));
            NewDeclarationJobTest.fire(context, "openDocument");
            NewDeclarationJobTest.waitForFormView(main, true);
            assertEquals("Le Locle", main.getTaxData().findValue("FM/Li002", 0).getValue(), "annex 6 typed was lost");
            assertChildren(context, "[Enfant 1, Enfant 2, Enfant 3]");
            assertEquals(false, main.getTaxData().findValue("FM/Cb000", 1).getValue());

            // The previous period's transfer (importLastYearUJ), for which this edition has no tax data, opens the
            // transfer panel with no forms to take over; cancelling it goes back to the list of declarations.
            NewDeclarationJobTest.fire(context, "closeDocument");
            NewDeclarationJobTest.waitForFormView(main, false);
            NewDeclarationJobTest.fire(context, "importLastYearUJ");
            clickWhenShown(DataTransferDialog.class, text("AlleMark"));
            clickWhenShown(DataTransferDialog.class, text("Weiter"));
            assertTrue(clickWhenShown(DataTransferPanel.class, text("Abbrechen")), "the transfer panel did not open");
            assertTrue(clickWhenShown(DataTransferDialog.class, text("Abbrechen")), "the list of declarations did not come back");
        } finally {
            NewDeclarationJobTest.stop();
        }
    }
}
