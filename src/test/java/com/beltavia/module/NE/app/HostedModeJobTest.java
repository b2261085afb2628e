package com.beltavia.module.NE.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Frame;
import java.awt.Window;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.SequenceInputStream;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import com.beltavia.app.tool.ContextHolder;
import com.beltavia.app.tool.MainModule;
import com.beltavia.module.NE.tax.data.TaxData;

import unnamed.DataTools;
import unnamed.FormTextField;
import unnamed.StatusEditorDialog;
import unnamed.Table;
import unnamed.TaxManagerStandIn;

/**
 * The hosted mode as the host (the tax manager, here its stand-in) drives it: a new declaration
 * is made, the values typed on GH and the bank typed on FB (PD's; a wrong IBAN is listed by FB's check, also
 * after a right one) are in the bytes the host saves
 * and open again from them, and the host reads the tax payer number and names of the saved
 * bytes ("extract.taxx.info"); a declaration of children handed in as a current-year import keeps each child's row
 * and page one child, and its tax (SB's and the tool bar's) and BC follow its children and income.
 */
class HostedModeJobTest {

    @Test
    void aHostedDeclarationIsSavedToTheHostAndReadBackByIt() throws Exception {
        System.setProperty("java.util.prefs.userRoot", Files.createTempDirectory("ne-prefs").toString());
        File file = new File(Files.createTempDirectory("ne-hosted").toFile(), "declaration.ne");
        StartupClass editor = new StartupClass("hosted");
        editor.setEditorDirectory(new File("forms").getAbsoluteFile());
        try {
            SwingUtilities.invokeAndWait(() -> editor.editDocument(new TaxManagerStandIn(file)));
            MainModule main = waitForDeclaration();
            assertTrue(file.length() > 0, "the new declaration was not handed to the host");

            type("PD/RefNrInput_1", "123456");
            type("PD/Name_ST", "Dupont");
            type("PD/Vorname_ST", "Anne");
            // the bank typed on FB ("Questions complémentaires") is PD's, which FB's own values (its checks) follow
            SwingUtilities.invokeAndWait(() -> main.getContext().getNavigator().navigateTo("FB/Cb012", -1, -1, false));
            PageFieldsJobTest.waitFor("PD/BankName");
            type("PD/BankName", "Banque Cantonale");
            type("PD/IBANkontoNr", "CH9300762011623852950");
            assertTrue(listed(main, "CH9300762011623852950", true), "FB's IBAN check does not see the IBAN typed");
            // a right one typed over it goes from the list; the wrong one typed again is listed again
            type("PD/IBANkontoNr", "CH9300762011623852957");
            assertTrue(!listed(main, "CH9300762011623852950", false), "FB's IBAN check does not see the right IBAN typed");
            type("PD/IBANkontoNr", "CH9300762011623852950");
            assertTrue(listed(main, "CH9300762011623852950", true), "FB's IBAN check does not see a wrong IBAN typed after a right one");
            // IBANs that do not begin with "CH": a valid foreign one and a wrong text
            type("PD/IBANkontoNr", "DE89370400440532013000");
            type("PD/IBANPostkontoNr", "Ft8");
            assertTrue(listed(main, "Ft8", true), "FB's IBAN check does not see the wrong postal IBAN typed");
            assertEquals(Boolean.TRUE, onEventThread(editor::saveDocument), "the host's save failed");
            byte[] saved = Files.readAllBytes(file.toPath());

            Map<?, ?> info = (Map<?, ?>) onEventThread(() -> editor.callDocumentEditor("extract.taxx.info", new Object[] { saved }));
            assertEquals("2014 / 00123456 / ", info.get("tax.payer.id"));
            assertEquals("Anne", info.get("first.name"));
            assertEquals("Dupont", info.get("last.name"));
            assertNull(info.get("company.name"));

            // The host loads the saved bytes into the editor again: a new declaration with the value.
            Object before = main.getTaxData();
            onEventThread(() -> editor.callDocumentEditor("document.load", new Object[] { new ByteArrayInputStream(saved) }));
            assertTrue(onEventThread(main::getTaxData) != before, "the saved bytes were not loaded");
            assertEquals("Dupont", onEventThread(() -> main.getTaxData().findValue("PD/Name_ST", -1).getValue()));
            assertEquals("Banque Cantonale", onEventThread(() -> main.getTaxData().findValue("PD/BankName", -1).getValue()));
            assertEquals("Banque Cantonale", onEventThread(() -> main.getTaxData().findValue("FB/Tx009", -1).getValue()));
            assertEquals("DE89370400440532013000", onEventThread(() -> main.getTaxData().findValue("PD/IBANkontoNr", -1).getValue()));
            assertEquals("Ft8", onEventThread(() -> main.getTaxData().findValue("PD/IBANPostkontoNr", -1).getValue()));
            assertTrue(listed(main, "Ft8", true), "FB's IBAN check does not list the wrong IBAN read back");

            // A declaration of three children handed in as a current-year import: each child's row and page are one child,
            // both ways, and the page's edit opens again
            SwingUtilities.invokeAndWait(() -> {
                main.getTaxData().getDirectory("KI", -1).commit();
                main.getTaxData().getDirectory("KI", -1).commit();
                for (int child = 0; child < 3; child++) {
                    main.getTaxData().findValue("KI/TxName", child).setValue(new String[] { "Paul", "Marie", "Luc" }[child] + " Dupont");
                }
                main.getTaxData().findValue("GH/NrRevenuImposable", -1).setValue(60000.0);
                main.getTaxData().findValue("GH/NrRevenuTaux", -1).setValue(60000.0);
                main.getTaxData().setDirty(true);
            });
            assertEquals(Boolean.TRUE, onEventThread(editor::saveDocument), "the host's save failed");
            byte[] children = Files.readAllBytes(file.toPath());
            onEventThread(() -> editor.callDocumentEditor("document.load", new Object[] { new SequenceInputStream(new ByteArrayInputStream(
                "FOREIGN_CONTENT:CURRENT_YEAR_IMPORT_DC:FOREIGN_CONTENT".getBytes("UTF-8")), new ByteArrayInputStream(children)) }));
            Table rows = (Table) onEventThread(() -> main.getTaxData().findValue("KI_H/Table000", -1));
            // its computed and linked values follow this declaration: child 3 emptied, then the income changed
            double tax = DataTools.getDoubleValue(main.getTaxPayable());
            SwingUtilities.invokeAndWait(() -> rows.getRow(2).findColumn("Tx023").setValue(""));
            assertEquals(2.0, amount(main, "SB/Nr001"), "SB's children after child 3 emptied");
            assertEquals(tax + 200.0, amount(main, "SB/Nr050"), 0.001, "SB's tax");
            assertEquals(tax + 200.0, DataTools.getDoubleValue(main.getTaxPayable()), 0.001, "the tool bar's tax");
            SwingUtilities.invokeAndWait(() -> {
                main.getTaxData().findValue("GH/NrRevenuImposable", -1).setValue(80000.0);
                main.getTaxData().findValue("GH/NrRevenuTaux", -1).setValue(80000.0);
            });
            assertEquals(80000.0, amount(main, "BC/Nr002"), "BC's income");
            assertTrue(DataTools.getDoubleValue(main.getTaxPayable()) > tax + 200.0, "the tax of the income changed");
            SwingUtilities.invokeAndWait(() -> {
                main.getTaxData().findValue("KI/TxName", 1).setValue("Marie Martin");
                rows.getRow(0).findColumn("Tx023").setValue("Paul Martin");
                main.getTaxData().setDirty(true);
            });
            assertEquals("Marie Martin", rows.getRow(1).findColumn("Tx023").getValue(), "the name typed on child 2's page in row 2");
            assertEquals("Paul Martin", onEventThread(() -> main.getTaxData().findValue("KI/TxName", 0).getValue()), "the name typed in row 1 on Enfant 1");
            assertEquals(Boolean.TRUE, onEventThread(editor::saveDocument), "the host's save failed");
            byte[] imported = Files.readAllBytes(file.toPath());
            onEventThread(() -> editor.callDocumentEditor("document.load", new Object[] { new ByteArrayInputStream(imported) }));
            assertEquals("Marie Martin", onEventThread(() -> main.getTaxData().findValue("KI/TxName", 1).getValue()), "child 2's page opened again");
        } finally {
            for (Window window : Window.getWindows()) {
                window.dispose();
            }
        }
    }

    /** Whether FB's IBAN check lists the IBAN, asked until it gives the expected answer (five seconds at most). */
    private static boolean listed(MainModule main, String iban, boolean expected) throws Exception {
        boolean listed = !expected;
        for (int i = 0; i < 50 && listed != expected; i++) {
            Thread.sleep(100);
            listed = onEventThread(() -> main.getContext().getTaxChecker().getResult().getErrorCases().stream()
                .anyMatch(c -> c.getLabel().startsWith("Questions compl\u00e9mentaires, ") && c.getLabel().contains(iban))) == Boolean.TRUE;
        }
        return listed;
    }

    /** The number the value holds (0 where empty). */
    private static double amount(MainModule main, String path) throws Exception {
        Object value = onEventThread(() -> main.getTaxData().findValue(path, -1).getValue());
        return value == null ? 0 : ((Number) value).doubleValue();
    }

    /** What the call gives, made on the event thread (where a host calls its editor from). */
    private static Object onEventThread(Callable<Object> call) throws Exception {
        final Object[] result = new Object[1];
        SwingUtilities.invokeAndWait(() -> {
            try {
                result[0] = call.call();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        return result[0];
    }

    /** Types the text into the field of the shown page and leaves it, as a user does. */
    private static void type(String path, String text) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            FormTextField field = null;
            for (Window window : Window.getWindows()) {
                field = field != null ? field : (FormTextField) PageFieldsJobTest.find(window, path);
            }
            assertNotNull(field, path + " is not shown");
            field.setText(text);
            field.handleUpdate();
        });
    }

    /** The hosted window with its declaration; the host's status dialog that opens with it is closed. */
    private static MainModule waitForDeclaration() throws Exception {
        for (int i = 0; i < 150; i++) {
            Thread.sleep(200);
            for (Window window : Window.getWindows()) {
                if (window instanceof StatusEditorDialog && window.isShowing()) {
                    SwingUtilities.invokeLater(window::dispose);
                }
            }
            for (Frame frame : Frame.getFrames()) {
                if (frame instanceof ContextHolder && frame.isShowing()
                    && ((ContextHolder) frame).getContext().getMainModule().getTaxData() instanceof TaxData) {
                    return ((ContextHolder) frame).getContext().getMainModule();
                }
            }
        }
        throw new AssertionError("the hosted declaration did not open");
    }
}
