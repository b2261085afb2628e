package com.beltavia.module.NE.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.beltavia.app.tool.ContextHolder;
import com.beltavia.app.tool.InstanceContext;
import com.beltavia.app.tool.MainModule;
import com.beltavia.module.NE.tax.data.TaxData;

import unnamed.DataStorage2;
import unnamed.DataStorageDb;
import unnamed.PrintManager;
import unnamed.PrintOptionsTableModel;
import unnamed.PrintSection;

/**
 * "Nouvelle déclaration" on the start page of the started canton edition: the new NE declaration
 * is stored in the declarations database and opens in the form view; closed, it opens again from
 * the start page's list; printed to a PDF file, it gives the main form's four pages.
 */
class NewDeclarationJobTest {

    private static void fire(InstanceContext context, String name) {
        final Action action = context.getActionManager().getAction(name);
        SwingUtilities.invokeLater(() -> action.actionPerformed(
            new ActionEvent(new JButton(), ActionEvent.ACTION_PERFORMED, name)));
    }

    private static void waitForFormView(MainModule main, boolean open) throws InterruptedException {
        for (int i = 0; i < 400 && (main.isFormMode() && main.getTaxData() != null) != open; i++) {
            Thread.sleep(200);
        }
    }

    @Test
    void aNewDeclarationIsStoredAndOpensInTheFormView() throws Exception {
        try {
            InstanceContext context = start();
            MainModule main = context.getMainModule();
            fire(context, "newDocument");
            waitForFormView(main, true);
            assertTrue(main.isFormMode(), "the form view did not open");
            assertTrue(main.getTaxData() instanceof TaxData);
            assertEquals(1, ((DataStorage2) main.getFileStorage()).getViewCount());

            // "Fermer la déclaration", then the stored declaration is opened again from the list.
            fire(context, "closeDocument");
            waitForFormView(main, false);
            assertTrue(!main.isFormMode(), "the declaration was not closed");
            SwingUtilities.invokeAndWait(() -> ((DataStorageDb) main.getFileStorage()).closeAt(0));
            fire(context, "openDocument");
            waitForFormView(main, true);
            assertTrue(main.isFormMode() && main.getTaxData() instanceof TaxData,
                "the stored declaration did not open again");
        } finally {
            stop();
        }
    }

    @Test
    void aNewDeclarationPrintsToAPdfFile(@TempDir Path folder) throws Exception {
        try {
            MainModule main = start().getMainModule();
            fire(main.getContext(), "newDocument");
            waitForFormView(main, true);
            assertTrue(main.isFormMode(), "the form view did not open");
            PrintOptionsTableModel forms = new PrintOptionsTableModel(main, "dlgPrintAll");
            forms.setAllSelected(true);
            PrintSection section = new PrintSection();
            forms.printAll(section);
            PrintManager printer = new PrintManager(main.getTaxData2(), true, false);
            File pdf = folder.resolve("declaration.pdf").toFile();
            printer.setFilePath(pdf.getPath());
            printer.setDeleteFileAfter(false);
            assertTrue(printer.printToFile(section));
            try (PDDocument document = PDDocument.load(pdf)) {
                assertEquals(4, document.getNumberOfPages());
            }
        } finally {
            stop();
        }
    }

    private static InstanceContext start() throws Exception {
        // The program keeps its window and password settings in the user preferences: fresh ones.
        System.setProperty("java.util.prefs.userRoot", Files.createTempDirectory("ne-prefs").toString());
        System.setProperty("custom.data.root", Files.createTempDirectory("ne-new").toString());
        System.setProperty("kantonVersion", "true");
        StartupClass.main(new String[] { "new_data_file_please" });
        StartupClass.main(new String[0]);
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

    private static void stop() {
        for (Window window : Window.getWindows()) {
            window.dispose();
        }
        System.clearProperty("custom.data.root");
        System.clearProperty("kantonVersion");
    }
}
