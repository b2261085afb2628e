package com.beltavia.module.NE.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Path;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.beltavia.app.tool.MainModule;

import unnamed.PrintManager;
import unnamed.PrintOptionsTableModel;
import unnamed.PrintSection;

/**
 * A new declaration of the started canton edition, printed to a PDF file, gives the main form's
 * four pages. It starts the program as NewDeclarationJobTest does, in a JVM of its own.
 */
class PrintDeclarationJobTest {

    @Test
    void aNewDeclarationPrintsToAPdfFile(@TempDir Path folder) throws Exception {
        try {
            MainModule main = NewDeclarationJobTest.start().getMainModule();
            NewDeclarationJobTest.fire(main.getContext(), "newDocument");
            NewDeclarationJobTest.waitForFormView(main, true);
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
            NewDeclarationJobTest.stop();
        }
    }
}
