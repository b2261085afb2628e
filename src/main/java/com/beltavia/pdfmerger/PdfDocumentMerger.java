package com.beltavia.pdfmerger;

import com.beltavia.external.pdf.IPdfDocumentMerger;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.pdfbox.io.IOUtils;
import org.apache.pdfbox.io.MemoryUsageSetting;
import org.apache.pdfbox.multipdf.PDFMergerUtility;

/**
 * Joins PDF documents, in the order they are given, into one document written to the output
 * stream; the work is done by Apache PDFBox.
 */
public class PdfDocumentMerger implements IPdfDocumentMerger {

    private final OutputStream outputStream;
    private final PDFMergerUtility merger = new PDFMergerUtility();

    public PdfDocumentMerger(OutputStream outputStream) {
        this.outputStream = outputStream;
    }

    /**
     * The document is read at once, so the caller may close its stream afterwards.
     */
    @Override
    public void mergePdfDocument(InputStream inputStream) throws Exception {
        merger.addSource(new ByteArrayInputStream(IOUtils.toByteArray(inputStream)));
    }

    @Override
    public void mergeCompleted() throws Exception {
        merger.setDestinationStream(outputStream);
        merger.mergeDocuments(MemoryUsageSetting.setupMainMemoryOnly());
        outputStream.flush();
    }
}
