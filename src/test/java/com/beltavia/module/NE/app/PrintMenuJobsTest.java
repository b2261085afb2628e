package com.beltavia.module.NE.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.print.PrintServiceLookup;
import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JRadioButton;
import javax.swing.SwingUtilities;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Assumptions;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.beltavia.app.tool.MainModule;

import unnamed.ErrorDialog;
import unnamed.PlainSaveAndPrintDialog;
import unnamed.PrintPreviewDialog;
import unnamed.RoundedNumberField;
import unnamed.SimplePrintDialog;
import unnamed.UifFooterDialog;
import unnamed.UtdViewFrame;

/**
 * The print menu's jobs on a new declaration of the started canton edition: "Imprimer tous les
 * formulaires" through its dialog to a PDF file, "Imprimer le formulaire affiché" (the shown form
 * to a PDF file) and "Imprimer le formulaire sur l'original" (its dialog, a page printed with its
 * offset), and the technical data view. (One start a JVM.)
 */
class PrintMenuJobsTest {

    private static MainModule main;

    @BeforeAll
    static void start() throws Exception {
        main = NewDeclarationJobTest.start().getMainModule();
        NewDeclarationJobTest.fire(main.getContext(), "newDocument");
        NewDeclarationJobTest.waitForFormView(main, true);
        assertTrue(main.isFormMode(), "the form view did not open");
    }

    @AfterAll
    static void stop() {
        NewDeclarationJobTest.stop();
    }

    private static Window waitFor(Class<? extends Window> type, Class<? extends Component> content) throws Exception {
        for (int i = 0; i < 100; i++) {
            Thread.sleep(200);
            for (Window window : Window.getWindows()) {
                if (type.isInstance(window) && window.isShowing()
                    && (content == null || SecuritiesLookupJobTest.find(window, content, null) != null)) {
                    return window;
                }
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Waits until the action is enabled (the form chosen in the tree sets it) and says whether it is. */
    private static boolean enabled(String name) throws Exception {
        Action action = main.getContext().getActionManager().getAction(name);
        for (int i = 0; i < 50 && !action.isEnabled(); i++) {
            Thread.sleep(100);
        }
        return action.isEnabled();
    }

    /**
     * Annex 3 chosen in the tree is offered for printing alone and written to the chosen PDF file;
     * its preview shows and stays open once the file's print run has ended (its viewer's message,
     * no viewer here, closed).
     */
    @Test
    void printCurrentFormWritesTheShownFormToThePdfFile() throws Exception {
        AnnexAmountColumnsJobTest.show(main, "KK");
        assertTrue(enabled("printCurrentForm"), "Imprimer le formulaire affiché is off on annex 3");
        File pdf = new File(Files.createTempDirectory("ne-print").toFile(), "current.pdf");
        NewDeclarationJobTest.fire(main.getContext(), "printCurrentForm");
        JFileChooser chooser = SecuritiesLookupJobTest.find(waitFor(JDialog.class, JFileChooser.class), JFileChooser.class, null);
        SwingUtilities.invokeLater(() -> {
            chooser.setSelectedFile(pdf);
            chooser.approveSelection();
        });
        for (int i = 0; i < 150 && pdf.length() == 0; i++) {
            Thread.sleep(200);
        }
        Thread.sleep(1000);
        assertTrue(pdf.exists(), "the shown form was not written");
        try (PDDocument document = PDDocument.load(pdf)) {
            assertEquals(1, document.getNumberOfPages());
            assertTrue(new PDFTextStripper().getText(document).contains("Annexe 3"));
        }
        Window preview = waitFor(PrintPreviewDialog.class, null);
        for (Window window : Window.getWindows()) {
            if (window instanceof ErrorDialog) {
                SwingUtilities.invokeAndWait(window::dispose);
            }
        }
        Thread.sleep(2000);
        assertTrue(preview.isShowing(), "the preview closed as the file was written");
        for (Window window : Window.getWindows()) {
            if (window instanceof JDialog && window.isShowing()) {
                SwingUtilities.invokeAndWait(window::dispose);
            }
        }
    }

    /**
     * On the main form GH chosen in the tree, printing it on its original opens the originals
     * dialog; its page 1, printed with the offset set-up, goes to the printer (stand-in: ~/PDF) by
     * the offset dialog's "Imprimer". Set to 3 mm right and 2 mm down there, the page prints moved
     * by that much (17 and 11 pixels at 144 dpi), and the offset is kept: the dialog opened again
     * shows it.
     */
    @Test
    void printFormOnOriginalPrintsThePageWithItsOffset() throws Exception {
        AnnexAmountColumnsJobTest.show(main, "KK");
        AnnexAmountColumnsJobTest.show(main, "GH");
        assertTrue(enabled("printFormOnOriginal"), "Imprimer le formulaire sur l'original is off on GH");
        Point plain = printPage1OnOriginal(0, 0, null);
        Point moved = printPage1OnOriginal(0, 0, new int[] { 3, 2 });
        assertEquals(plain.x + 17, moved.x, 2, "moved right by 3 mm");
        assertEquals(plain.y + 11, moved.y, 2, "moved down by 2 mm");
        assertEquals(moved, printPage1OnOriginal(3, 2, null), "printed again with the offset kept");
    }

    /**
     * Prints page 1 from the originals dialog (its printer button reads "Configurer l'imprimante…")
     * through the offset dialog, which shows the offset x/y (mm) as it opens, with the offset set to
     * the one given first (the field's value, as its arrows and typing set it), and
     * gives back the top left corner of what the printed page (not its listing) shows at 144 dpi.
     */
    private static Point printPage1OnOriginal(int x, int y, int[] set) throws Exception {
        File out = new File(System.getProperty("user.home"), "PDF");
        List<File> known = out.listFiles() == null ? new ArrayList<File>() : Arrays.asList(out.listFiles());
        NewDeclarationJobTest.fire(main.getContext(), "printFormOnOriginal");
        Window dialog = waitFor(UifFooterDialog.class, null);
        assertTrue(SecuritiesLookupJobTest.find(dialog, AbstractButton.class, "Configurer l'imprimante\u2026") != null,
            "the dialog's printer button reads otherwise");
        SwingUtilities.invokeLater(() -> {
            SecuritiesLookupJobTest.find(dialog, JRadioButton.class, "Imprimer avec réglage du décalage").doClick();
            withTooltip(dialog, "Page 1").doClick();
        });
        Window offset = waitFor(PlainSaveAndPrintDialog.class, null);
        RoundedNumberField fieldX = field(offset, "X");
        RoundedNumberField fieldY = field(offset, "Y");
        assertEquals(x + "/" + y, fieldX.getText() + "/" + fieldY.getText(), "the offset shown");
        if (set != null) {
            SwingUtilities.invokeAndWait(() -> {
                fieldX.setValue(set[0]);
                fieldY.setValue(set[1]);
            });
        }
        AbstractButton print = SecuritiesLookupJobTest.find(offset, AbstractButton.class, "Imprimer");
        assertTrue(print != null && print.isShowing(), "the offset dialog has no Imprimer button");
        SwingUtilities.invokeLater(print::doClick);
        // the page; its listings ("Imprimer aussi les listes", ticked at first) are none: GH's tables hold no rows
        File page = null;
        for (int i = 0; i < 150 && (out.listFiles() == null || out.listFiles().length < known.size() + 1); i++) {
            Thread.sleep(200);
        }
        for (File file : out.listFiles()) {
            if (!known.contains(file) && !file.getName().contains("Listes")) {
                page = file;
            }
        }
        assertTrue(page != null, "the page went to no printer");
        SwingUtilities.invokeAndWait(dialog::dispose);
        Thread.sleep(1000);
        try (PDDocument document = PDDocument.load(page)) {
            BufferedImage image = new PDFRenderer(document).renderImageWithDPI(0, 144);
            Point corner = new Point(image.getWidth(), image.getHeight());
            for (int row = 0; row < 1000; row++) {
                for (int column = 0; column < image.getWidth(); column++) {
                    if ((image.getRGB(column, row) & 0xff) < 200) {
                        corner.x = Math.min(corner.x, column);
                        corner.y = Math.min(corner.y, row);
                    }
                }
            }
            return corner;
        }
    }

    /** The number field of the given name, e.g. the offset field of the first variant. */
    static RoundedNumberField field(Container container, String name) {
        for (Component child : container.getComponents()) {
            if (child instanceof RoundedNumberField && name.equals(child.getName())) {
                return (RoundedNumberField) child;
            }
            RoundedNumberField found = child instanceof Container ? field((Container) child, name) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static AbstractButton withTooltip(Container container, String tooltip) {
        for (Component child : container.getComponents()) {
            if (child instanceof AbstractButton && tooltip.equals(((AbstractButton) child).getToolTipText())) {
                return (AbstractButton) child;
            }
            AbstractButton found = child instanceof Container ? withTooltip((Container) child, tooltip) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Printed a second time too: the first print's teardown leaves the form's table without its row. */
    @Test
    void printAllFormsWritesTheChosenPdfFileEachTime() throws Exception {
        for (String name : new String[] { "first.pdf", "second.pdf" }) {
            File pdf = new File(Files.createTempDirectory("ne-print").toFile(), name);
            NewDeclarationJobTest.fire(main.getContext(), "printAllForms");
            Window dialog = waitFor(SimplePrintDialog.class, null);
            SwingUtilities.invokeLater(() -> SecuritiesLookupJobTest.find(dialog, AbstractButton.class, "Imprimer").doClick());
            JFileChooser chooser = SecuritiesLookupJobTest.find(waitFor(JDialog.class, JFileChooser.class), JFileChooser.class, null);
            SwingUtilities.invokeLater(() -> {
                chooser.setSelectedFile(pdf);
                chooser.approveSelection();
            });
            for (int i = 0; i < 150 && pdf.length() == 0; i++) {
                Thread.sleep(200);
            }
            Thread.sleep(1000);
            assertTrue(pdf.exists(), name + " was not written");
            try (PDDocument document = PDDocument.load(pdf)) {
                // the main form's 4 pages, the calculation's page and the 6 barcode sheets
                assertEquals(11, document.getNumberOfPages());
            }
            // the written file is opened with the desktop's viewer; none here: its error message is closed
            for (Window window : Window.getWindows()) {
                if (window instanceof JDialog && window.isShowing()) {
                    SwingUtilities.invokeAndWait(window::dispose);
                }
            }
        }
    }

    /**
     * Printed to the default printer (the print dialog's PDF output unticked, the printer chosen in
     * Java's print dialog): the printer stand-in (a cups-pdf queue, see the README; .ci/run sets it
     * up) writes the job as a PDF file into ~/PDF. Skipped where the machine has no printer.
     */
    @Test
    void printAllFormsPrintsDirectlyToThePrinter() throws Exception {
        Assumptions.assumeTrue(PrintServiceLookup.lookupDefaultPrintService() != null, "no printer");
        File out = new File(System.getProperty("user.home"), "PDF");
        File[] before = out.listFiles();
        int known = before == null ? 0 : before.length;
        NewDeclarationJobTest.fire(main.getContext(), "printAllForms");
        Window dialog = waitFor(SimplePrintDialog.class, null);
        SwingUtilities.invokeAndWait(() -> {
            JCheckBox pdf = SecuritiesLookupJobTest.find(dialog, JCheckBox.class, "Impression PDF");
            if (pdf.isSelected()) {
                pdf.doClick();
            }
        });
        SwingUtilities.invokeLater(() -> SecuritiesLookupJobTest.find(dialog, AbstractButton.class, "Imprimer").doClick());
        Window printers = null;
        for (int i = 0; i < 100 && printers == null; i++) {
            Thread.sleep(200);
            for (Window window : Window.getWindows()) {
                if (window instanceof JDialog && window.isShowing()
                    && SecuritiesLookupJobTest.find(window, AbstractButton.class, "Print") != null) {
                    printers = window;
                }
            }
        }
        assertTrue(printers != null, "no print dialog");
        Window chosen = printers;
        SwingUtilities.invokeLater(() -> SecuritiesLookupJobTest.find(chosen, AbstractButton.class, "Print").doClick());
        File[] files = null;
        for (int i = 0; i < 300 && (files == null || files.length <= known); i++) {
            Thread.sleep(200);
            files = out.listFiles();
        }
        assertTrue(files != null && files.length > known, "the printer wrote no file into " + out);
        File newest = files[0];
        for (File file : files) {
            if (file.lastModified() > newest.lastModified()) {
                newest = file;
            }
        }
        Thread.sleep(2000);
        try (PDDocument document = PDDocument.load(newest)) {
            assertEquals(11, document.getNumberOfPages());
        }
        for (Window window : Window.getWindows()) {
            if (window instanceof JDialog && window.isShowing()) {
                SwingUtilities.invokeAndWait(window::dispose);
            }
        }
    }

    @Test
    void viewUtdShowsTheTechnicalData() throws Exception {
        NewDeclarationJobTest.fire(main.getContext(), "viewUtd");
        waitFor(UtdViewFrame.class, null).dispose();
    }
}
