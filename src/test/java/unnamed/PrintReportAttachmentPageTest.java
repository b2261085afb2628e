/*
 * Checks three print-report paths: an attachment PDF read through the PDF engine into a content
 * section, a page with no background section of its own painted into the built-in PDF writer, and
 * a new attachment row in the attachment table. The first and third tests share the two-page PDF
 * built by twoPagePdf. In the first test, the engine's contents, resources and extra-info objects
 * are written into a length-prefixed record and read back by ContentSection. In the second test,
 * the drawing is rendered with PDFBox and the centre pixel is checked.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beltavia.external.pdf.IPrintPdfWrapper;
import com.beltavia.external.pdf.dummy.DummyPDFArray;
import com.beltavia.external.pdf.dummy.DummyPDFDictionary;

import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.nio.file.Files;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.junit.jupiter.api.Test;

/**
 * An attachment's page goes from the PDF engine into the built-in writer's content section, and a
 * page whose background has no such section is still painted into the writer. An attachment starts
 * ticked for printing.
 */
class PrintReportAttachmentPageTest {

    /**
     * Builds a two-page PDF in memory, with Helvetica 12 text "page 0" and "page 1" at (50, 700),
     * and returns its saved bytes.
     */
    private static byte[] twoPagePdf() throws Exception {
        try (PDDocument doc = new PDDocument(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            for (int i = 0; i < 2; i++) {
                PDPage page = new PDPage();
                doc.addPage(page);
                try (PDPageContentStream cs = new PDPageContentStream(doc, page)) {
                    cs.beginText();
                    cs.setFont(PDType1Font.HELVETICA, 12);
                    cs.newLineAtOffset(50, 700);
                    cs.showText("page " + i);
                    cs.endText();
                }
            }
            doc.save(out);
            return out.toByteArray();
        }
    }

    @Test
    void pageOfAnAttachmentIsReadIntoAContentSection() throws Exception {
        // The scale is 1.0 and the third argument is null; if the engine cannot be loaded, the
        // wrapper is null and the next assertion fails with its message.
        IPrintPdfWrapper wrapper = new ReflectivePdfEngineFactory()
                .getPrintPdfWrapper(new ByteArrayInputStream(twoPagePdf()), 1.0, null);
        assertNotNull(wrapper, "the PDF engine is on the class path");
        try {
            assertEquals(2, wrapper.getPageable().getNumberOfPages());

            DummyPDFArray contents = wrapper.getPageContents(1);
            DummyPDFDictionary resources = wrapper.getPageResources(1);
            DummyPDFDictionary extra = wrapper.getPageExtraInfo(1);

            // the record layout ContentGroup keeps: length, then contents, resources, extra, matrix
            ByteArrayOutputStream section = new ByteArrayOutputStream();
            // The section holds the three objects in the order ContentSection reads them, then the
            // six matrix values a, b, c, d, e, f: an identity scale with a translation of (10,
            // 20).
            DataOutputStream out = new DataOutputStream(section);
            contents.serialize(out);
            resources.serialize(out);
            extra.serialize(out);
            for (double d : new double[] { 1, 0, 0, 1, 10, 20 }) {
                out.writeDouble(d);
            }
            out.flush();
            ByteArrayOutputStream record = new ByteArrayOutputStream();
            DataOutputStream recordOut = new DataOutputStream(record);
            // The int prefix counts only the section bytes, not the four bytes of the prefix
            // itself.
            recordOut.writeInt(section.size());
            recordOut.write(section.toByteArray());

            ContentSection page = new ContentSection();
            page.readFrom(new DataInputStream(new ByteArrayInputStream(record.toByteArray())));

            // One proc-set entry is expected for each entry of the page's contents array.
            assertEquals(contents.length(), page.getProcSet().size());
            assertTrue(page.getProcSet().get(0) instanceof PdfStream, "the content stream comes along");
            assertTrue(((PdfStream) page.getProcSet().get(0)).getBytes().length > 0);
            assertNotNull(page.getFont(), "the page's fonts come along");
            assertTrue(page.getFont().keys().hasNext());
            // With an identity transform, only the stored matrix is emitted as a cm operator;
            // Java's Double.toString is why 1 appears as "1.0".
            assertEquals("1.0 0.0 0.0 1.0 10.0 20.0 cm\n",
                    page.toContentString(new AffineTransform(), null, null));
        } finally {
            // Disposing in finally releases the wrapper even when an assertion above fails.
            wrapper.dispose();
        }
    }

    @Test
    void pageWithoutItsBackgroundSectionIsStillPaintedIntoThePdf() throws Exception {
        // The background gets one empty section, so the background has a section while the page
        // painted below has none.
        Document2 doc = new Document2(null, null);
        doc.getBackground().addPage(new ContentSection());
        ContentPage page = new ContentPage(); // not in the document's content: no section of its own
        page.setWidth(100);
        page.setHeight(100);
        PrintPageContext context = new PrintPageContext(doc, page, false);
        context.getDrawState().setLayer(2);
        // The rectangle spans 20 to 80 on both axes, so it covers the centre pixel (50, 50)
        // checked at the end.
        context.paintShape(new Rectangle(20, 20, 60, 60), context.getDrawState());

        // The 100 by 100 paper matches the content page's size, so both use the same coordinates.
        Paper paper = new Paper();
        paper.setSize(100, 100);
        PageFormat format = new PageFormat();
        format.setPaper(paper);
        PdfDocument pdf = new PdfDocument();
        PdfPage pdfPage = pdf.createPage(format);
        pdf.addPage(pdfPage);
        PdfGraphics2D graphics = pdfPage.getGraphics();
        context.paint(graphics);
        graphics.dispose();

        // PDFBox renders at 72 dpi by default, so the 100-point page becomes a 100-pixel image and
        // (50, 50) is its centre; the mask drops the alpha byte. Comparing the whole int to
        // 0x404040 mainly bounds the red byte, so black (0x000000) passes and white (0xffffff)
        // fails.
        int rgb = new PDFRenderer(pdf.getDocument()).renderImage(0).getRGB(50, 50) & 0xffffff;
        pdf.getDocument().close();
        assertTrue(rgb < 0x404040, "the page's own drawing is on the page: " + Integer.toHexString(rgb));
    }

    @Test
    void attachmentStartsTickedForPrintingWithTheDefaultSettings() throws Exception {
        // The temp file is deleted when the JVM exits; Attachment.fromFile reads it from disk.
        File file = File.createTempFile("receipt", ".pdf");
        file.deleteOnExit();
        Files.write(file.toPath(), twoPagePdf());
        AttachmentList attachments = new AttachmentList();
        attachments.add(Attachment.fromFile(null, file));

        AttachmentTableModel model = new AttachmentTableModel(attachments, (byte) 7);

        // Column 2 of row 0 is the new attachment's print tick.
        assertEquals(Boolean.TRUE, model.getValueAt(0, 2), "everything is printed by default");
    }
}
