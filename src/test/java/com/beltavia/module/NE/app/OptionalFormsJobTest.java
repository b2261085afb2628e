package com.beltavia.module.NE.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.Test;

import com.beltavia.app.tool.InstanceContext;
import com.beltavia.app.tool.MainModule;
import com.beltavia.app.tool.ModuleFormHelper;
import com.beltavia.module.NE.tax.data.TaxData;

import unnamed.AbstractTaxData;
import unnamed.AddMoreFormsButton;
import unnamed.DataStorageDb;
import unnamed.FormItem;
import unnamed.FormList;
import unnamed.FormTreeNode;
import unnamed.FormsTree;
import unnamed.FormsTreeButton;
import unnamed.OptionalFormsDialog;

/**
 * On a new declaration of the canton edition, its only child removed from the forms tree while GH is shown leaves
 * one new empty child, and the declaration reads whole when opened again.
 * "Ajouter d'autres formulaires..." (Formulaires menu) on it, shown on
 * "Enfants et personnes à charge" (GH stays in the tree and the Formulaires menu), opens
 * "Annexes facultatives", where annex 4 can be left out (an annex 5 total's row leaves its list in): the forms
 * tree and the Formulaires menu drop it. The
 * forms tree's own "Ajouter d'autres formulaires..." entry, clicked, opens the dialog too, where annex 4 is
 * added back; the tree's entry then ends its editing without fault; the children's "Ajouter un formulaire" there draws
 * the new child's row with its name at once (not a blank line). Left out again, annex 4 stays out when the
 * declaration is closed and opened again (as do annex 5 abroad and annex 6, left out with it), also in the Formulaires menu
 * after a new declaration (which lists it), and after its export and import (annex 6).
 * (One start a JVM, one class.)
 */
class OptionalFormsJobTest {

    private static final String ANNEX_4 = "Annexe 4 (Intérêts passifs et dettes)";
    private static final String ANNEX_5F = "Annexe 5 (Immeubles privés à l'étranger)";
    private static final String ANNEX_5HH = "Annexe 5 (Total, immeubles hors du canton)";
    private static final String ANNEX_6 = "Annexe 6 (Renseignements complémentaires relatifs à l'activité indépendante)";

    static OptionalFormsDialog waitForDialog() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            Thread.sleep(100);
            for (Window window : Window.getWindows()) {
                if (window instanceof OptionalFormsDialog && window.isShowing()) {
                    return (OptionalFormsDialog) window;
                }
            }
        }
        return null;
    }

    /** The tick of an annex's row of the dialog. */
    private static JCheckBox tick(OptionalFormsDialog dialog, String annex) {
        JLabel name = DocumentMenuJobsTest.find(dialog, JLabel.class, l -> annex.equals(l.getText()));
        assertNotNull(name, "the dialog lists no " + annex);
        return DocumentMenuJobsTest.find(name.getParent(), JCheckBox.class, c -> true);
    }

    private static boolean annex4Hidden(MainModule main) {
        return hidden(main, "ZW");
    }

    private static boolean hidden(MainModule main, String id) {
        FormList forms = main.getFormList();
        for (int f = 0; f < forms.getFormCount(); f++) {
            FormItem form = forms.getFormAt(f);
            if (id.equals(form.getEffectiveName())) {
                return form.isHidden();
            }
        }
        throw new AssertionError("the forms list has no " + id);
    }

    private static void waitForAnnex4(MainModule main, boolean hidden) throws InterruptedException {
        for (int i = 0; i < 50 && annex4Hidden(main) != hidden; i++) {
            Thread.sleep(100);
        }
        assertTrue(annex4Hidden(main) == hidden, hidden ? "annex 4 was not left out" : "annex 4 was not added back");
    }

    /** Whether a menu of the menu bar lists annex 4, once the dialog's closing has ended (or what it was). */
    private static boolean inFormsMenu(MainModule main, boolean expected) throws InterruptedException {
        for (int i = 0; i < 50 && inFormsMenu(main) != expected; i++) {
            Thread.sleep(100);
        }
        return inFormsMenu(main);
    }

    private static boolean inFormsMenu(MainModule main) {
        return inFormsMenu(main, ANNEX_4);
    }

    private static boolean inFormsMenu(MainModule main, String annex) {
        for (int i = 0; i < main.getContext().getMainFrame().getJMenuBar().getMenuCount(); i++) {
            JMenu menu = main.getContext().getMainFrame().getJMenuBar().getMenu(i);
            for (Component item : menu != null ? menu.getMenuComponents() : new Component[0]) {
                if (item instanceof JMenuItem && annex.equals(((JMenuItem) item).getText())) {
                    return true;
                }
            }
        }
        return false;
    }

    static void close(OptionalFormsDialog dialog) throws Exception {
        AbstractButton close = DocumentMenuJobsTest.find(dialog, AbstractButton.class, b -> "buttonClose".equals(b.getName()));
        SwingUtilities.invokeAndWait(close::doClick);
    }

    /** Closes the closing message ("exported"/"imported"). */
    private static void closeMessage() throws Exception {
        JOptionPane message = ViewHelpMenuJobsTest.showing(JOptionPane.class);
        assertNotNull(message, "no closing message");
        SwingUtilities.invokeAndWait(() -> message.setValue(JOptionPane.OK_OPTION));
    }

    private static MouseEvent mouse(FormsTree tree, int id, Rectangle row) {
        return new MouseEvent(tree, id, System.currentTimeMillis(), id == MouseEvent.MOUSE_RELEASED ? 0 : InputEvent.BUTTON1_DOWN_MASK,
            row.x + 10, row.y + row.height / 2, 1, false, MouseEvent.BUTTON1);
    }

    /** Whether the tree's row of that name, painted, shows more than its background. */
    private static boolean drawn(FormsTree tree, String name) throws Exception {
        BufferedImage image = new BufferedImage(tree.getWidth(), tree.getHeight(), BufferedImage.TYPE_INT_RGB);
        Rectangle[] row = new Rectangle[1];
        for (int i = 0; i < 50 && row[0] == null; i++) {
            Thread.sleep(100);
            SwingUtilities.invokeAndWait(() -> {
                for (int r = 0; r < tree.getRowCount(); r++) {
                    if (name.equals(((FormTreeNode) tree.getPathForRow(r).getLastPathComponent()).getLabel())) {
                        row[0] = tree.getRowBounds(r);
                        tree.paint(image.getGraphics());
                    }
                }
            });
        }
        assertNotNull(row[0], "the forms tree has no row " + name);
        for (int x = row[0].x; x < row[0].x + row[0].width; x++) {
            for (int y = row[0].y; y < row[0].y + row[0].height; y++) {
                if (image.getRGB(x, y) != image.getRGB(row[0].x, row[0].y)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    void anOptionalAnnexIsLeftOutAndAddedBack() throws Exception {
        try {
            InstanceContext context = NewDeclarationJobTest.start();
            MainModule main = context.getMainModule();
            NewDeclarationJobTest.fire(context, "newDocument");
            NewDeclarationJobTest.waitForFormView(main, true);
            // A list's item (dir-root) numbered without a dyn_index gives its rows the entry its position names.
            FormItem list = new FormItem(null, "FM", 2, true);
            list.setLockedAll(true);
            assertEquals(List.of(main.getTaxData().findModule("FM", 1)), ModuleFormHelper.getModules(context, list));
            // The only child, named, removed with its menu in the forms tree while GH is shown: one new empty child.
            main.getTaxData().findValue("KI/TxName", 0).setValue("Paul Dupont");
            Rectangle child = AnnexTotalsJobTest.row(context, n -> "Enfant 1".equals(n.getLabel()));
            FormsTree tree = SecuritiesLookupJobTest.find(context.getMainFrame(), FormsTree.class, null);
            SwingUtilities.invokeAndWait(() -> tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
                InputEvent.BUTTON3_DOWN_MASK, child.x + 10, child.y + child.height / 2, 1, true, MouseEvent.BUTTON3)));
            SwingUtilities.invokeAndWait(() -> DocumentMenuJobsTest.find((JPopupMenu) MenuSelectionManager.defaultManager().getSelectedPath()[0],
                JMenuItem.class, i -> "Supprimer le formulaire".equals(i.getText())).doClick());
            SwingUtilities.invokeAndWait(() -> { });
            assertEquals(1, ((TaxData) main.getTaxData()).getSubmission().getCount(), "the children after the last was removed");
            assertNull(main.getTaxData().findValue("KI/TxName", 0).getValue(), "the removed child's name");
            // "Enfants et personnes à charge" shown (its list holds no relevant row) leaves GH in the tree.
            AnnexAmountColumnsJobTest.show(main, "KI");
            assertFalse(hidden(main, "GH"), "GH left the forms tree after \"Enfants et personnes à charge\"");

            NewDeclarationJobTest.fire(context, "configureDeclaration");
            OptionalFormsDialog dialog = waitForDialog();
            assertNotNull(dialog, "\"Annexes facultatives\" did not open");
            JCheckBox tick = tick(dialog, ANNEX_4);
            assertTrue(tick.isEnabled() && tick.isSelected(), "annex 4 can't be left out");
            SwingUtilities.invokeAndWait(tick(dialog, ANNEX_5HH)::doClick);
            assertFalse(hidden(main, "A5H"), "the annex 5 total's row left out the list of annex 5 (outside the canton)");
            SwingUtilities.invokeAndWait(tick::doClick);
            waitForAnnex4(main, true);
            close(dialog);
            assertFalse(inFormsMenu(main, false), "the Formulaires menu still lists annex 4");
            assertTrue(inFormsMenu(main, "Déclaration d'impôt"), "the Formulaires menu lost GH");

            // The tree's entry, clicked as the mouse does it: the press makes the entry's button, onto which the
            // mouse then goes (the tree sees it leave), and the release goes to the button under the mouse.
            Rectangle[] row = new Rectangle[1];
            SwingUtilities.invokeAndWait(() -> {
                for (int r = 0; r < tree.getRowCount(); r++) {
                    TreePath path = tree.getPathForRow(r);
                    if (((FormTreeNode) path.getLastPathComponent()).isAddMoreForms()) {
                        row[0] = tree.getPathBounds(path);
                    }
                }
            });
            assertNotNull(row[0], "the forms tree has no entry \"Ajouter d'autres formulaires...\"");
            Component[] button = new Component[1];
            SwingUtilities.invokeAndWait(() -> {
                tree.dispatchEvent(mouse(tree, MouseEvent.MOUSE_PRESSED, row[0]));
                button[0] = SwingUtilities.getDeepestComponentAt(tree, row[0].x + 10, row[0].y + row[0].height / 2);
                tree.dispatchEvent(mouse(tree, MouseEvent.MOUSE_EXITED, row[0]));
            });
            assertTrue(button[0] instanceof AddMoreFormsButton && button[0].isShowing(),
                "the entry's button went as the mouse went onto it");
            SwingUtilities.invokeLater(() -> button[0].dispatchEvent(
                SwingUtilities.convertMouseEvent(tree, mouse(tree, MouseEvent.MOUSE_RELEASED, row[0]), button[0])));
            dialog = waitForDialog();
            assertNotNull(dialog, "the tree's entry opened nothing");
            SwingUtilities.invokeAndWait(tick(dialog, ANNEX_4)::doClick);
            waitForAnnex4(main, false);
            close(dialog);
            assertTrue(inFormsMenu(main, true), "the Formulaires menu does not list annex 4 again");
            // The mouse leaves the tree: the entry's editing ends (an exception here fails the test).
            SwingUtilities.invokeAndWait(tree::stopEditing);

            // The children's "Ajouter un formulaire", clicked the same way, draws the new child's row with its name.
            SwingUtilities.invokeAndWait(() -> {
                tree.expandAll();
                for (int r = 0; r < tree.getRowCount() && !(button[0] instanceof FormsTreeButton); r++) {
                    FormTreeNode node = (FormTreeNode) tree.getPathForRow(r).getLastPathComponent();
                    if (node.isAddEntry() && "Enfants et personnes à charge".equals(node.getLabel())) {
                        row[0] = tree.getRowBounds(r);
                        tree.dispatchEvent(mouse(tree, MouseEvent.MOUSE_PRESSED, row[0]));
                        button[0] = SwingUtilities.getDeepestComponentAt(tree, row[0].x + 10, row[0].y + row[0].height / 2);
                    }
                }
                button[0].dispatchEvent(SwingUtilities.convertMouseEvent(tree, mouse(tree, MouseEvent.MOUSE_RELEASED, row[0]), button[0]));
            });
            assertTrue(drawn(tree, "Enfant 2"), "the child added from the forms tree is drawn as a blank line");

            // Left out again, after the forms state is reset (as an import does), the forms tree's former model
            // hears nothing; annex 4 stays out when the declaration is closed and opened again, and so does
            // the annex 5 list, whose entry the in-canton list's entry takes values from.
            SwingUtilities.invokeAndWait(main::resetFormsState);
            File log = new File(System.getProperty("custom.data.root"), "error.log");
            long logged = log.length();
            NewDeclarationJobTest.fire(context, "configureDeclaration");
            dialog = waitForDialog();
            SwingUtilities.invokeAndWait(tick(dialog, ANNEX_4)::doClick);
            waitForAnnex4(main, true);
            assertFalse(new String(Files.readAllBytes(log.toPath())).substring((int) logged).contains("FormTreeModel"),
                "leaving out annex 4 failed in the forms tree's former model");
            SwingUtilities.invokeAndWait(tick(dialog, ANNEX_5F)::doClick);
            SwingUtilities.invokeAndWait(tick(dialog, ANNEX_6)::doClick);
            close(dialog);
            DataStorageDb storage = (DataStorageDb) main.getFileStorage();
            NewDeclarationJobTest.fire(context, "closeDocument");
            NewDeclarationJobTest.waitForFormView(main, false);
            SwingUtilities.invokeAndWait(() -> storage.closeAt(0));
            NewDeclarationJobTest.fire(context, "openDocument");
            NewDeclarationJobTest.waitForFormView(main, true);
            assertTrue(annex4Hidden(main), "the reopened declaration lists annex 4 again");
            assertFalse(inFormsMenu(main), "the reopened declaration's Formulaires menu lists annex 4");
            assertTrue(hidden(main, "A5F"), "the reopened declaration lists annex 5 (abroad) again");
            assertFalse(inFormsMenu(main, ANNEX_5F), "the reopened declaration's Formulaires menu lists annex 5 (abroad)");
            assertTrue(hidden(main, "FM"), "the reopened declaration lists annex 6 again");
            assertEquals("[Enfant 1, Enfant 2]", AnnexTotalsJobTest.entries(context, "KI").toString(), "the reopened declaration's children");

            // A new declaration's menu lists annex 4, and the first one's, opened again after it, does not.
            NewDeclarationJobTest.fire(context, "closeDocument");
            NewDeclarationJobTest.waitForFormView(main, false);
            NewDeclarationJobTest.fire(context, "newDocument");
            NewDeclarationJobTest.waitForFormView(main, true);
            assertTrue(inFormsMenu(main), "a new declaration's Formulaires menu does not list annex 4");
            NewDeclarationJobTest.fire(context, "closeDocument");
            NewDeclarationJobTest.waitForFormView(main, false);
            SwingUtilities.invokeAndWait(() -> storage.closeAt(0));
            NewDeclarationJobTest.fire(context, "openDocument");
            NewDeclarationJobTest.waitForFormView(main, true);
            assertFalse(inFormsMenu(main), "the Formulaires menu lists annex 4 left out, after another declaration");

            // Exported and imported from the start page, the first declaration leaves annex 6 out as it did.
            NewDeclarationJobTest.fire(context, "closeDocument");
            NewDeclarationJobTest.waitForFormView(main, false);
            File file = new File(Files.createTempDirectory("ne-export").toFile(), "export");
            NewDeclarationJobTest.fire(context, "exportData");
            ProfessionalEditionJobTest.selectAll();
            ProfessionalEditionJobTest.choose(file);
            closeMessage();
            NewDeclarationJobTest.fire(context, "importData");
            ProfessionalEditionJobTest.choose(file.getParentFile().listFiles()[0]);
            ProfessionalEditionJobTest.selectAll();
            closeMessage();
            AbstractTaxData imported = storage.getDocumentAt(2);
            assertTrue(imported.isLeftOut(imported.findFormModule("FMH")), "the imported declaration lists annex 6 again");
        } finally {
            NewDeclarationJobTest.stop();
        }
    }
}
