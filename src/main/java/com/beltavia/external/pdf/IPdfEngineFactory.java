package com.beltavia.external.pdf;

import java.awt.print.PrinterJob;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Central factory for the PDF engine; every wrapper, merger and validator used by callers is
 * obtained through it.
 */
public interface IPdfEngineFactory {

    /**
     * Returns an instance of Printable Pdf Document Wrapper
     *
     * @param inputStream
     * 			Input stream from where the pdf document to be printed is to be read.
     *
     * @return Pdf Document wrapper.
     */
    IPrintPdfWrapper getPrintPdfWrapper(InputStream inputStream);

    /**
     * Returns Printable Pdf Document Wrapper.
     *
     * @param inputStream
     * 			Input stream from where the pdf document to be printed is to be read.
     * @param flag
     * 			Flag which indicates what kind of printing is to be performed.
     * @param printerJob
     * 			Instance of printer job object.
     *
     * @return Pdf Document wrapper
     */
    IPrintPdfWrapper getPrintPdfWrapper(InputStream inputStream, double flag, PrinterJob printerJob);

    /**
     * Returns an instance of the in-memory pdf document merger.
     *
     * @param outputStream
     * 			Output Stream in which the managed pdf document must be written to.
     *
     * @return instance of {@link IPdfDocumentMerger}
     */
    IPdfDocumentMerger getPdfDocumentMerger(OutputStream outputStream);

    /**
     * Returns an instance of pdf document validator
     *
     * @return Instance of pdf document validator
     */
    IPdfValidator getPdfValidator();
}
