/*
 * Checks that the engine's splitter cuts a five-page PDF into unit files by inclusive page ranges
 * and turns the listed landscape pages. It returns the paths it wrote, in the order of the units.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.beltavia.external.pdf.split.ISplitPdfWrapper;
import com.beltavia.external.pdf.split.IUnitPdfFileDescriptor;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PrintReportPdfSplitterTest {

    /**
     * Makes an inline unit descriptor; the varargs hold the landscape page indexes.
     */
    private static IUnitPdfFileDescriptor unit(final String path, final int first, final int last, final int... landscape) {
        return new IUnitPdfFileDescriptor() {
            public String getUnitPdfFilePath() { return path; }
            public int getFirstPageIndex() { return first; }
            public int getLastPageIndex() { return last; }
            public int[] getIdxLandscapePages() { return landscape; }
        };
    }

    @Test
    void declarationIsSplitIntoItsUnitsWithTheirLandscapePagesTurned(@TempDir Path dir) throws Exception {
        byte[] pdf;
        try (PDDocument doc = new PDDocument(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            // Five blank pages, with indexes 0 to 4 in the source.
            for (int i = 0; i < 5; i++) {
                doc.addPage(new PDPage());
            }
            doc.save(out);
            pdf = out.toByteArray();
        }
        ISplitPdfWrapper splitter = new ReflectivePdfEngineFactory().getSplitPdfWrapper(new ByteArrayInputStream(pdf));
        String a = dir.resolve("a.pdf").toString();
        String b = dir.resolve("b.pdf").toString();

        // Unit a takes pages 0 to 1, and unit b takes pages 2 to 4 with page 3 marked landscape.
        List<String> written = splitter.splitTaxDeclarationPdf(Arrays.asList(unit(a, 0, 1), unit(b, 2, 4, 3)));

        assertEquals(Arrays.asList(a, b), written);
        try (PDDocument first = PDDocument.load(new File(a)); PDDocument second = PDDocument.load(new File(b))) {
            assertEquals(2, first.getNumberOfPages());
            assertEquals(3, second.getNumberOfPages());
            // Source page 2 is unmarked and keeps rotation 0; source page 3 becomes b's second
            // page, rotated by 90. This shows the landscape indexes count in the source document.
            assertEquals(0, second.getPage(0).getRotation());
            assertEquals(90, second.getPage(1).getRotation());
        }
    }
}
