package unnamed;

import java.awt.print.PageFormat;
import java.io.File;
import java.io.IOException;

import org.apache.pdfbox.pdmodel.PDDocument;

/**
 * A PDF file of the built-in PDF writer: pages are created from a page format, drawn through
 * their graphics, added and saved.
 */
public class PdfDocument {

    private final PDDocument document = new PDDocument();

    PDDocument getDocument() {
        return document;
    }

    public PdfPage createPage(PageFormat format) {
        return new PdfPage(this, format);
    }

    public void addPage(PdfPage page) {
        document.addPage(page.getPage());
    }

    /**
     * Writes the file and releases the document.
     */
    public void save(String path) throws IOException {
        try {
            document.save(new File(path));
        } finally {
            document.close();
        }
    }
}
