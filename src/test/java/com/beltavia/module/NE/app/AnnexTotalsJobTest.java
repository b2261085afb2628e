package com.beltavia.module.NE.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.Test;

import com.beltavia.app.tool.ComboBoxResource;
import com.beltavia.app.tool.ContextHolder;
import com.beltavia.app.tool.InstanceContext;
import com.beltavia.app.tool.MainModule;
import com.beltavia.module.NE.tax.data.PrivatePropertyModule;
import com.beltavia.module.NE.tax.data.TaxData;

import unnamed.ComboValue;
import unnamed.DataStorageDb;
import unnamed.FormCheckBox;
import unnamed.FormTreeNode;
import unnamed.FormTextField;
import unnamed.FormsTree;
import unnamed.FractionValue;
import unnamed.NumberInputField;
import unnamed.PageCallback;
import unnamed.PageSettings;

/**
 * Annex 5 (private property in the canton) of a new declaration of the started canton edition:
 * the cadastral estimates (Nr006) of the list's entries, the first typed on its page (the forms
 * tree's entry "Immeuble 1"), a second added with the forms tree's row "Ajouter un formulaire"
 * ("Immeuble 2", its page shown, the window free again, its computed rental value shown) and typed
 * on its page (its Nr008 kept, as an added annex 5.1 entry's Nr005, reopened and copied), add up
 * into the estimate total of its summary (A5NH Nr000), the first's Nr013 into its Nr003, which the summary's
 * own page (the forms tree's "Annexe 5 (Total, immeubles dans le canton)") shows, also when the
 * declaration is closed and opened again (the tree lists the two entries; a new declaration's lists
 * one), and in its copy. There a third entry added and the second removed (the tree's menu
 * "Supprimer le formulaire") leaves two, the third's page and amount as "Immeuble 2"; the program
 * started again on that copy opens it with both, and with the text typed over the first's Tx002
 * (which follows GH's value) in the reopened declaration. So do annex 5 abroad's (A5F) into its
 * summary A5FH. On the entries outside the canton (A5H, annex 5.1's A51CH and A51EH) each canton name of the list
 * (Li000) gives a code, and "VD" typed its code (CantonCode "VD"), that canton's communes and A5H's rate, also in the
 * reopened declaration. The list's layout refreshed (twice) keeps its entry form.
 */
class AnnexTotalsJobTest {

    @Test
    void theEntriesOfAnnex5AddUpIntoItsSummary() throws Exception {
        try {
            InstanceContext context = NewDeclarationJobTest.start();
            MainModule main = context.getMainModule();
            NewDeclarationJobTest.fire(context, "newDocument");
            NewDeclarationJobTest.waitForFormView(main, true);
            // the list's first entry, as its item in the forms tree opens it
            SwingUtilities.invokeAndWait(() -> context.getNavigator().navigateToEntry("A5N", 0));
            PageFieldsJobTest.type((NumberInputField) PageFieldsJobTest.waitFor("A5N/Nr006"), "250000");
            PageFieldsJobTest.type((NumberInputField) PageFieldsJobTest.waitFor("A5N/Nr013"), "12000");
            add(context, "A5N");
            assertEquals("[Immeuble 1, Immeuble 2]", entries(context).toString());
            PageFieldsJobTest.type(estimate(""), "120000");
            PageFieldsJobTest.type((NumberInputField) PageFieldsJobTest.waitFor("A5N/Nr008"), "81");
            NumberInputField computed = (NumberInputField) PageFieldsJobTest.waitFor("A5N/NrValeurLocativePrivee_c");
            for (int i = 0; i < 30 && computed.getText().trim().isEmpty(); i++) {
                Thread.sleep(100);
            }
            assertEquals("5'400", computed.getText().trim(), "the rental value computed on the added entry's page");
            assertEquals(370000.0, main.getTaxData().findValue("A5NH/Nr000", -1).getValue());
            AnnexAmountColumnsJobTest.show(main, "A5NH");
            NumberInputField total = (NumberInputField) PageFieldsJobTest.waitFor("A5NH/Nr000");
            // (shown with the focus, the field drops the separators)
            assertEquals("370000", total.getText().trim().replace("'", ""));
            assertEquals("12'000", ((NumberInputField) PageFieldsJobTest.waitFor("A5NH/Nr003")).getText().trim());
            // Annex 5 abroad: its summary (A5FH) adds up its entries' Nr006 and Nr013 as well.
            SwingUtilities.invokeAndWait(() -> context.getNavigator().navigateToEntry("A5F", 0));
            PageFieldsJobTest.type((NumberInputField) PageFieldsJobTest.waitFor("A5F/Nr006"), "30000");
            PageFieldsJobTest.type((NumberInputField) PageFieldsJobTest.waitFor("A5F/Nr013"), "2000");
            assertEquals(30000.0, main.getTaxData().findValue("A5FH/Nr000", -1).getValue());
            assertEquals(2000.0, main.getTaxData().findValue("A5FH/Nr003", -1).getValue());
            // Outside the canton (A5H, annex 5.1's A51CH and A51EH) each name of the canton list (Appenzell's two too) gives a
            // code, and a code typed ("VD", after Appenzell) what its name gives: its code, its communes and on A5H, with
            // "autre canton" ticked, its rate (Proz_c).
            // (chosen as the pages take it into their values: the spouse's A51EH has no page for a single taxpayer)
            SwingUtilities.invokeAndWait(() -> main.getTaxData().findValue("A5H/Cb000", 0).setValue(true));
            ComboBoxResource cantons = new ComboBoxResource("SYS.KantoneOhneNE", false);
            cantons.load();
            for (String form : new String[] { "A5H", "A51CH", "A51EH" }) {
                ComboValue canton = (ComboValue) main.getTaxData().findValue(form + "/Li000", 0);
                for (Object name : cantons.getLabels()) {
                    SwingUtilities.invokeAndWait(() -> canton.setText(name.toString()));
                    assertNotNull(main.getTaxData().findValue(form + "/CantonCode", 0).getValue(), form + ": no code for " + name);
                }
                SwingUtilities.invokeAndWait(() -> canton.setText("Appenzell Rhodes-Intérieur"));
                SwingUtilities.invokeAndWait(() -> canton.setText("VD"));
                assertCanton(main, form, "VD");
            }
            assertEquals(80.0, ((FractionValue) main.getTaxData().findValue("A5H/Proz_c", 0)).getDoubleValue(), "A5H's rate of VD");
            // The page settings of a print give annex 5.1's NrPageImpression the page's index, not the month.
            PageSettings settings = new PageSettings();
            settings.setIndex(2);
            settings.setMonth(11);
            for (String form : new String[] { "A51CN", "A51CH", "A51CF", "A51EN", "A51EF" }) {
                SwingUtilities.invokeAndWait(() -> ((PageCallback) main.getTaxData().findModule(form, 0)).accept(settings));
                assertEquals(2, ((Number) main.getTaxData().findValue(form + "/NrPageImpression", 0).getValue()).intValue(), form);
            }
            // Annex 5.1: an entry added there keeps its amounts as well.
            add(context, "A51CN");
            PageFieldsJobTest.type((NumberInputField) PageFieldsJobTest.waitFor("A51CN/Nr005"), "8765");

            // Closed, a new declaration's tree lists its own entry alone.
            DataStorageDb storage = (DataStorageDb) main.getFileStorage();
            NewDeclarationJobTest.fire(context, "closeDocument");
            NewDeclarationJobTest.waitForFormView(main, false);
            NewDeclarationJobTest.fire(context, "newDocument");
            NewDeclarationJobTest.waitForFormView(main, true);
            assertEquals("[Immeuble 1]", entries(context).toString(), "the new declaration's tree");

            // Opened again from the start page's list, both entries still add up.
            NewDeclarationJobTest.fire(context, "closeDocument");
            NewDeclarationJobTest.waitForFormView(main, false);
            SwingUtilities.invokeAndWait(() -> storage.closeAt(0));
            NewDeclarationJobTest.fire(context, "openDocument");
            NewDeclarationJobTest.waitForFormView(main, true);
            assertEquals(370000.0, main.getTaxData().findValue("A5NH/Nr000", -1).getValue(),
                "the reopened declaration's second entry no longer counts");
            assertEquals("[Immeuble 1, Immeuble 2]", entries(context).toString());
            assertEquals(30000.0, main.getTaxData().findValue("A5FH/Nr000", -1).getValue());
            assertEquals(81.0, main.getTaxData().findValue("A5N/Nr008", 1).getValue(), "the added entry's Nr008");
            assertEquals(8765.0, main.getTaxData().findValue("A51CN/Nr005", 1).getValue(), "the added 5.1 entry's Nr005");
            for (String form : new String[] { "A5H", "A51CH", "A51EH" }) {
                assertCanton(main, form, "VD");
            }
            // A text typed on "Immeuble 1" over its Tx002 (it follows GH's value) is kept.
            SwingUtilities.invokeAndWait(() -> context.getNavigator().navigateToEntry("A5N", 0));
            FormTextField text = (FormTextField) PageFieldsJobTest.waitFor("A5N/Tx002");
            SwingUtilities.invokeAndWait(() -> {
                text.setText("Jean Rossel");
                text.handleUpdate();
            });
            SwingUtilities.invokeAndWait(() -> { });
            assertEquals("Jean Rossel", main.getTaxData().findValue("A5N/Tx002", 0).getValue(), "the text typed on the reopened entry");

            // So does its copy ("Copier" on the start page), opened, and an amount typed there counts.
            NewDeclarationJobTest.fire(context, "closeDocument");
            NewDeclarationJobTest.waitForFormView(main, false);
            SwingUtilities.invokeAndWait(storage::getDocument);
            SwingUtilities.invokeAndWait(() -> storage.isReadOnlyAt(0));
            SwingUtilities.invokeAndWait(() -> storage.closeAt(2));
            NewDeclarationJobTest.fire(context, "openDocument");
            NewDeclarationJobTest.waitForFormView(main, true);
            assertEquals(370000.0, main.getTaxData().findValue("A5NH/Nr000", -1).getValue(),
                "the copy's second entry does not count");
            assertEquals(81.0, main.getTaxData().findValue("A5N/Nr008", 1).getValue(), "the copy's Nr008");
            PrivatePropertyModule copy = ((TaxData) main.getTaxData()).getPropertyRevenue();
            SwingUtilities.invokeAndWait(() -> copy.getSubmoduleAt(1).getValueByKey("Nr006").setValue(130000.0));
            assertEquals(380000.0, main.getTaxData().findValue("A5NH/Nr000", -1).getValue());
            add(context, "A5N");
            SwingUtilities.invokeAndWait(() -> copy.getSubmoduleAt(2).getValueByKey("Nr006").setValue(5000.0));
            Rectangle row = row(context, n -> "Immeuble 2".equals(n.getLabel()));
            FormsTree tree = SecuritiesLookupJobTest.find(context.getMainFrame(), FormsTree.class, null);
            SwingUtilities.invokeAndWait(() -> tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
                InputEvent.BUTTON3_DOWN_MASK, row.x + 10, row.y + row.height / 2, 1, true, MouseEvent.BUTTON3)));
            SwingUtilities.invokeAndWait(() -> DocumentMenuJobsTest.find((JPopupMenu) MenuSelectionManager.defaultManager().getSelectedPath()[0],
                JMenuItem.class, i -> "Supprimer le formulaire".equals(i.getText())).doClick());
            SwingUtilities.invokeAndWait(() -> { });
            assertEquals("[Immeuble 1, Immeuble 2]", entries(context).toString());
            assertEquals(255000.0, main.getTaxData().findValue("A5NH/Nr000", -1).getValue());
            AnnexAmountColumnsJobTest.show(main, "A5NH");
            SwingUtilities.invokeAndWait(() -> context.getNavigator().navigateToEntry("A5N", 1));
            assertEquals("5'000", estimate("5'000").getText().trim(), "the page of \"Immeuble 2\"");

            // Closed, the program quit and started again on it (the last chosen): it opens with its two entries.
            NewDeclarationJobTest.fire(context, "closeDocument");
            NewDeclarationJobTest.waitForFormView(main, false);
            InstanceContext started = restart();
            NewDeclarationJobTest.fire(started, "openDocument");
            NewDeclarationJobTest.waitForFormView(started.getMainModule(), true);
            assertEquals("[Immeuble 1, Immeuble 2]", entries(started).toString());
            assertEquals(255000.0, started.getMainModule().getTaxData().findValue("A5NH/Nr000", -1).getValue());
            assertEquals("Jean Rossel", started.getMainModule().getTaxData().findValue("A5N/Tx002", 0).getValue());
            // The list's layout refreshed twice keeps its entry form.
            PrivatePropertyModule list = ((TaxData) started.getMainModule().getTaxData()).getPropertyRevenue();
            SwingUtilities.invokeAndWait(() -> {
                list.refreshLayout();
                list.refreshLayout();
            });
            assertNotNull(list.getSubmodule(), "the list's entry form after its layout was refreshed");
        } finally {
            NewDeclarationJobTest.stop();
        }
    }

    /**
     * The married couple's annex 5 and 5.1 entries of a new declaration of the started canton edition with a commune
     * (annex 5.1's outside the canton with its canton, Vaud) and a street typed on their pages: the forms tree names
     * each "Immeuble 1: commune; street" as they are typed, and closed, the program started again on it opens it so, annex 5 abroad's and
     * annex 5.1's as annex 5's outside the canton (A5H).
     */
    @Test
    void theEntriesOfAnnex5And51AreNamedAfterTheirCommuneAndStreet() throws Exception {
        try {
            InstanceContext context = NewDeclarationJobTest.start();
            MainModule main = context.getMainModule();
            NewDeclarationJobTest.fire(context, "newDocument");
            NewDeclarationJobTest.waitForFormView(main, true);
            String[][] typed = { { "A5H", "Tx008", "Bienne" }, { "A5F", "Tx008", "Lyon" }, { "A51CN", "Li001", "Le Locle" },
                { "A51CH", "Li001", "Lausanne" }, { "A51CF", "Tx009", "Paris" }, { "A51EF", "Tx009", "Milan" } };
            // typed on the pages, the spouse's annexes once GH's CbMarie is ticked
            FormCheckBox married = (FormCheckBox) PageFieldsJobTest.waitFor("GH/CbMarie");
            SwingUtilities.invokeAndWait(married::doClick);
            type(context, "A51CH/Li000", "Vaud");
            for (String[] entry : typed) {
                type(context, entry[0] + "/" + entry[1], entry[2]);
                type(context, entry[0] + "/Tx003", "Rue du Lac 1");
                assertEquals("[Immeuble 1: " + entry[2] + "; Rue du Lac 1]", entries(context, entry[0]).toString(), entry[0] + " as typed");
            }
            NewDeclarationJobTest.fire(context, "closeDocument");
            NewDeclarationJobTest.waitForFormView(main, false);
            InstanceContext started = restart();
            NewDeclarationJobTest.fire(started, "openDocument");
            NewDeclarationJobTest.waitForFormView(started.getMainModule(), true);
            for (String[] entry : typed) {
                assertEquals("[Immeuble 1: " + entry[2] + "; Rue du Lac 1]", entries(started, entry[0]).toString(), entry[0]);
            }
        } finally {
            NewDeclarationJobTest.stop();
        }
    }

    /**
     * An amount typed on annex 6 ("Activité principale", its Nr209) of a new declaration of the started canton edition
     * leaves the text typed into GH page 1's Situation_ST as typed.
     */
    @Test
    void anAmountOfAnnex6LeavesGhsSituationAsTyped() throws Exception {
        try {
            InstanceContext context = NewDeclarationJobTest.start();
            MainModule main = context.getMainModule();
            NewDeclarationJobTest.fire(context, "newDocument");
            NewDeclarationJobTest.waitForFormView(main, true);
            type(context, "PD/Situation_ST", "Indépendant");
            SwingUtilities.invokeAndWait(() -> context.getNavigator().navigateTo("FM/Nr209", 0, -1, false));
            PageFieldsJobTest.type((NumberInputField) PageFieldsJobTest.waitFor("FM/Nr209"), "1081");
            assertEquals(1081.0, main.getTaxData().findValue("FM/Nr209", 0).getValue());
            assertEquals("Indépendant", main.getTaxData().findValue("PD/Situation_ST", -1).getValue(), "GH's Situation_ST");
        } finally {
            NewDeclarationJobTest.stop();
        }
    }

    /** Types the text into the field of the form's first entry, on its page shown. */
    private static void type(InstanceContext context, String field, String text) throws Exception {
        SwingUtilities.invokeAndWait(() -> context.getNavigator().navigateTo(field, 0, -1, false));
        FormTextField shown = (FormTextField) PageFieldsJobTest.waitFor(field);
        SwingUtilities.invokeAndWait(() -> {
            shown.setText(text);
            shown.handleUpdate();
        });
    }

    /** The entry's canton code (CantonCode) and the count of its commune list (A5H Tx008, annex 5.1 Li001): VD's 328. */
    private static void assertCanton(MainModule main, String form, String code) {
        assertEquals(code, main.getTaxData().findValue(form + "/CantonCode", 0).getValue(), form + "'s canton code");
        ComboValue communes = (ComboValue) main.getTaxData().findValue(form + ("A5H".equals(form) ? "/Tx008" : "/Li001"), 0);
        assertEquals(328, communes.getLabels() == null ? 0 : communes.getLabels().length, form + "'s communes");
    }

    /** Quits (the windows closed) and starts the program again on its data; the started window's context. */
    private static InstanceContext restart() throws Exception {
        for (Window window : Window.getWindows()) {
            SwingUtilities.invokeAndWait(window::dispose);
        }
        Thread starting = new Thread(() -> StartupClass.main(new String[0]));
        starting.setDaemon(true);
        starting.start();
        starting.join(120000);
        assertFalse(starting.isAlive(), "the start did not end");
        for (int i = 0; i < 100; i++) {
            Thread.sleep(200);
            for (Frame frame : Frame.getFrames()) {
                if (frame instanceof ContextHolder && frame.isShowing()) {
                    return ((ContextHolder) frame).getContext();
                }
            }
        }
        throw new AssertionError("the main window did not show");
    }

    /** The bounds of the forms tree's first row (all expanded) whose node passes the test. */
    static Rectangle row(InstanceContext context, Predicate<FormTreeNode> test) throws Exception {
        FormsTree tree = SecuritiesLookupJobTest.find(context.getMainFrame(), FormsTree.class, null);
        Rectangle[] row = new Rectangle[1];
        SwingUtilities.invokeAndWait(() -> {
            tree.expandAll();
            for (int r = tree.getRowCount() - 1; r >= 0; r--) {
                TreePath path = tree.getPathForRow(r);
                row[0] = test.test((FormTreeNode) path.getLastPathComponent()) ? tree.getPathBounds(path) : row[0];
            }
        });
        assertNotNull(row[0], "the forms tree has no such row");
        return row[0];
    }

    /** Clicks the forms tree's row "Ajouter un formulaire" under the form (A5N: annex 5 in the canton); the window is free again. */
    static void add(InstanceContext context, String form) throws Exception {
        Rectangle row = row(context, n -> n.isAddEntry() && form.equals(n.getForm().getEffectiveName()));
        FormsTree tree = SecuritiesLookupJobTest.find(context.getMainFrame(), FormsTree.class, null);
        SwingUtilities.invokeAndWait(() -> {
            tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK,
                row.x + 10, row.y + row.height / 2, 1, false, MouseEvent.BUTTON1));
            ((AbstractButton) SwingUtilities.getDeepestComponentAt(tree, row.x + 10, row.y + row.height / 2)).doClick();
            tree.stopEditing();
        });
        assertFalse(context.getMainFrame().getGlassPane().isVisible(), "the window stays busy after the entry was added");
    }

    /** The entries the forms tree lists under annex 5 (in the canton). */
    private static List<String> entries(InstanceContext context) throws Exception {
        return entries(context, "A5N");
    }

    /** The entries the forms tree lists under the form. */
    static List<String> entries(InstanceContext context, String form) throws Exception {
        FormsTree tree = SecuritiesLookupJobTest.find(context.getMainFrame(), FormsTree.class, null);
        List<String> entries = new ArrayList<>();
        SwingUtilities.invokeAndWait(() -> {
            tree.expandAll();
            for (int r = 0; r < tree.getRowCount(); r++) {
                FormTreeNode node = (FormTreeNode) tree.getPathForRow(r).getLastPathComponent();
                if (tree.getPathForRow(r).getPathCount() == 3 && !node.isAddEntry() && form.equals(node.getForm().getEffectiveName())) {
                    entries.add(node.getLabel());
                }
            }
        });
        return entries;
    }

    /** The estimate field Nr006 of the annex 5 page shown, once it shows the text. */
    private static NumberInputField estimate(String text) throws Exception {
        NumberInputField field = (NumberInputField) PageFieldsJobTest.waitFor("A5N/Nr006");
        for (int i = 0; i < 30 && !field.getText().trim().equals(text); i++) {
            Thread.sleep(100);
            field = (NumberInputField) PageFieldsJobTest.waitFor("A5N/Nr006");
        }
        return field;
    }
}
