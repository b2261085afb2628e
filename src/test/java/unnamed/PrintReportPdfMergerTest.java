/*
 * Checks the PDF tools that ReflectivePdfEngineFactory hands out: the merger, which joins
 * documents into one output stream; the validator, which tells PDF bytes from other bytes; and
 * EncryptionDictionary, which decrypts object strings. PDF inputs are built in memory by pdf, and
 * the merged result is read back with PDFBox.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beltavia.external.pdf.IPdfDocumentMerger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.jupiter.api.Test;

class PrintReportPdfMergerTest {

    /**
     * Builds a PDF with one page per given text, drawn in Helvetica 12 at (50, 700), and returns
     * its saved bytes.
     */
    private static byte[] pdf(String... pageTexts) throws IOException {
        try (PDDocument doc = new PDDocument(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            for (String text : pageTexts) {
                PDPage page = new PDPage();
                doc.addPage(page);
                try (PDPageContentStream cs = new PDPageContentStream(doc, page)) {
                    cs.beginText();
                    cs.setFont(PDType1Font.HELVETICA, 12);
                    cs.newLineAtOffset(50, 700);
                    cs.showText(text);
                    cs.endText();
                }
            }
            doc.save(out);
            return out.toByteArray();
        }
    }

    @Test
    void mergerJoinsTwoPdfsWithAllTheirPagesInOrder() throws Exception {
        ByteArrayOutputStream merged = new ByteArrayOutputStream();
        // The merger writes into the merged stream; if the engine cannot be loaded, it is null and
        // the next assertion fails with its message.
        IPdfDocumentMerger merger = new ReflectivePdfEngineFactory().getPdfDocumentMerger(merged);
        assertNotNull(merger, "the PDF engine is on the class path");

        merger.mergePdfDocument(new ByteArrayInputStream(pdf("first A", "first B")));
        merger.mergePdfDocument(new ByteArrayInputStream(pdf("second C")));
        // mergeCompleted is called after the last document and before the merged bytes are read.
        merger.mergeCompleted();

        try (PDDocument doc = PDDocument.load(merged.toByteArray())) {
            assertEquals(3, doc.getNumberOfPages());
            String text = new PDFTextStripper().getText(doc);
            // Comparing indexOf positions checks that the pages keep both the order within each
            // document and the order of the documents.
            assertTrue(text.indexOf("first A") < text.indexOf("first B"));
            assertTrue(text.indexOf("first B") < text.indexOf("second C"));
        }
    }

    @Test
    void validatorTellsPdfFromOtherContent() throws Exception {
        assertTrue(new ReflectivePdfEngineFactory().getPdfValidator().isValidPdf(new ByteArrayInputStream(pdf("x"))));
        assertEquals(false, new ReflectivePdfEngineFactory().getPdfValidator()
                .isValidPdf(new ByteArrayInputStream("not a pdf at all".getBytes("US-ASCII"))));
    }

    /** A string of object 5 encrypted with the 40-bit document key is decrypted with that key. */
    @Test
    void encryptionDictionaryDecryptsWithTheDocumentKey() throws Exception {
        byte[] documentKey = { 1, 2, 3, 4, 5 };
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        md5.update(documentKey);
        // Follows the PDF standard key derivation: MD5 over the document key, then three
        // low-order-first bytes of object number 5 and two bytes of generation 0. The result is
        // cut to the key length plus 5, so 5 + 5 = 10 bytes.
        byte[] objectKey = Arrays.copyOf(md5.digest(new byte[] { 5, 0, 0, 0, 0 }), 10);
        // ARCFOUR is the JCE name for RC4; encrypting and decrypting are the same operation, so
        // decrypt must give back the plain text.
        Cipher rc4 = Cipher.getInstance("ARCFOUR");
        rc4.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(objectKey, "ARCFOUR"));
        byte[] encrypted = rc4.doFinal("Declaration 2014".getBytes("US-ASCII"));
        assertEquals("Declaration 2014", new String(new EncryptionDictionary(documentKey).decrypt(5, encrypted), "US-ASCII"));
    }
}
