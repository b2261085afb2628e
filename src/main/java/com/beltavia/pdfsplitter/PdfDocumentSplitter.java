package com.beltavia.pdfsplitter;

import com.beltavia.external.pdf.split.ISplitPdfWrapper;
import com.beltavia.external.pdf.split.IUnitPdfFileDescriptor;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.pdfbox.io.IOUtils;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;

/**
 * Splits the PDF of a declaration into the files of its units: each unit gets the pages from its
 * first to its last page index (zero based, inclusive), its landscape pages turned by 90 degrees.
 * The work is done by Apache PDFBox.
 */
public class PdfDocumentSplitter implements ISplitPdfWrapper {

    private static final Logger LOGGER = Logger.getLogger(PdfDocumentSplitter.class.getName());

    private final byte[] data;

    public PdfDocumentSplitter(InputStream inputStream) throws IOException {
        this.data = IOUtils.toByteArray(inputStream);
    }

    @Override
    public InputStream getMainPdfInputStream() {
        return new ByteArrayInputStream(data);
    }

    /**
     * Returns the paths of the files written; a unit that fails is logged and left out.
     */
    @Override
    public List<String> splitTaxDeclarationPdf(List<IUnitPdfFileDescriptor> unitList) {
        List<String> written = new ArrayList<String>();
        try (PDDocument main = PDDocument.load(data)) {
            for (IUnitPdfFileDescriptor unit : unitList) {
                try (PDDocument part = new PDDocument()) {
                    for (int i = unit.getFirstPageIndex(); i <= unit.getLastPageIndex() && i < main.getNumberOfPages(); i++) {
                        PDPage page = part.importPage(main.getPage(i));
                        if (isLandscape(unit, i)) {
                            page.setRotation((page.getRotation() + 90) % 360);
                        }
                    }
                    part.save(unit.getUnitPdfFilePath());
                    written.add(unit.getUnitPdfFilePath());
                } catch (IOException e) {
                    LOGGER.log(Level.WARNING, "Unable to write " + unit.getUnitPdfFilePath(), e);
                }
            }
        } catch (IOException e) {
            LOGGER.log(Level.WARNING, "Unable to read the declaration PDF", e);
        }
        return written;
    }

    private static boolean isLandscape(IUnitPdfFileDescriptor unit, int pageIndex) {
        int[] landscape = unit.getIdxLandscapePages();
        if (landscape != null) {
            for (int index : landscape) {
                if (index == pageIndex) {
                    return true;
                }
            }
        }
        return false;
    }
}
