package com.beltavia.module.NE.app;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import javax.print.PrintServiceLookup;
import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.junit.jupiter.api.Test;

import com.beltavia.app.tool.InstanceContext;

import unnamed.PrinterChooserPrintDialog;

/**
 * "Imprimer tous les formulaires…" of the professional edition on a machine without a default printer
 * and no printer name stored: its dialog opens, its forms table with check boxes, and its "Aperçu" writes
 * the forms to the PDF file chosen, the barcode sheets too. The print services are looked up from CUPS_SERVER, so the program runs in a
 * JVM started with a server that doesn't answer (main, below).
 */
class PrintWithoutPrinterJobTest {

    @Test
    void allFormsPrintToAPdfFileWithoutAPrinter() throws Exception {
        File folder = Files.createTempDirectory("ne-print").toFile();
        File pdf = new File(folder, "all.pdf");
        ProcessBuilder builder = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
            System.getProperty("java.class.path"), PrintWithoutPrinterJobTest.class.getName(), pdf.getPath());
        builder.environment().put("CUPS_SERVER", "127.0.0.1:1");
        Process program = builder.redirectErrorStream(true).redirectOutput(new File(folder, "output.txt")).start();
        if (!program.waitFor(180, TimeUnit.SECONDS)) {
            program.destroyForcibly();
        }
        assertEquals(0, program.exitValue(), "2: a default printer was found, 3: no print dialog, 4: no PDF file, 5: no check boxes");
        try (PDDocument document = PDDocument.load(pdf)) {
            // the main form's 4 pages, the calculation's page and the 6 barcode sheets
            assertEquals(11, document.getNumberOfPages());
        }
    }

    public static void main(String[] args) throws Exception {
        if (PrintServiceLookup.lookupDefaultPrintService() != null) {
            System.exit(2);
        }
        InstanceContext context = ProfessionalEditionJobTest.startProfessional();
        NewDeclarationJobTest.fire(context, "newDocument");
        NewDeclarationJobTest.waitForFormView(context.getMainModule(), true);
        NewDeclarationJobTest.fire(context, "printAllForms");
        PrinterChooserPrintDialog dialog = ProfessionalEditionJobTest.waitFor(PrinterChooserPrintDialog.class, d -> true);
        if (dialog == null) {
            System.exit(3);
        }
        // its forms table shows the "Imprimer" and "Original" columns as check boxes
        JTable forms = SecuritiesLookupJobTest.find(dialog, JTable.class, null);
        if (!(forms.prepareRenderer(forms.getCellRenderer(0, 1), 0, 1) instanceof JCheckBox)
            || !(forms.prepareRenderer(forms.getCellRenderer(0, 2), 0, 2) instanceof JCheckBox)) {
            System.exit(5);
        }
        SwingUtilities.invokeLater(() -> SecuritiesLookupJobTest.find(dialog, AbstractButton.class, "Aperçu").doClick());
        JFileChooser chooser = ProfessionalEditionJobTest.waitFor(JFileChooser.class, c -> true);
        File pdf = new File(args[0]);
        SwingUtilities.invokeLater(() -> {
            chooser.setSelectedFile(pdf);
            chooser.approveSelection();
        });
        for (int i = 0; i < 150 && pdf.length() == 0; i++) {
            Thread.sleep(200);
        }
        Thread.sleep(2000);
        System.exit(pdf.length() > 0 ? 0 : 4);
    }
}
