package com.beltavia.external.pdf;

import com.beltavia.external.pdf.dummy.DummyPDFArray;
import com.beltavia.external.pdf.dummy.DummyPDFDictionary;

import java.awt.geom.AffineTransform;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.io.File;

/**
 * Per-document print wrapper; call dispose when finished so that the engine releases its file
 * handles and buffers.
 */
public interface IPrintPdfWrapper {

    /**
     * Returns Pageable from a Pdf Document.
     *
     * @return Pageable result
     */
    Pageable getPageable();

    /**
     * Prints the pdf document.
     */
    void printPdf();

    /**
     * Returns the contents of the pdf document in the page referenced by 'pageIndex'
     *
     * @param pageIndex
     * 			Page index whose content is to be read.
     *
     * @return 'DummyPDFArray' contents based on page,
     * 			or 'null' if the document does not have enough number of pages
     *
     */
    DummyPDFArray getPageContents(int pageIndex);

    /**
     * Returns the resources of the pdf document in the page referenced by 'pageIndex'
     *
     * @param pageIndex
     * 			Page index whose resources is to be read.
     *
     * @return 'DummyPDFDictionary' resources,
     * 			or 'null' if the document does not have enough number of pages
     *
     */
    DummyPDFDictionary getPageResources(int pageIndex);

    /**
     * Returns any additional information which must be applied during the Print Stamp process.
     *
     * @param pageIndex
     * 			Page index whose additional information is to be read.
     *
     * @return additional 'DummyPDFDictionary' information
     */
    DummyPDFDictionary getPageExtraInfo(int pageIndex);

    /**
     * Returns the affine transform defining the PDF's original CropBox and rotation,
     * i.e. the transformation which gets applied by PDFPrinter
     *
     * @param pageIndex
     * 			Page index whose transform is to be read.
     * @param pageFormat
     * 			Page Format description.
     *
     * @return {@link AffineTransform}
     */
    AffineTransform getInitialTransform(int pageIndex, PageFormat pageFormat);

    /**
     * Whether the document is password protected or not.
     *
     * @return {@code true} if the document is password protected, otherwise {@code false}.
     */
    boolean isPasswordProtected();

    /**
     * Removes the PDF Security (if any).
     * If present, removes the security and returns the consolidated file, otherwise, returns {@code null}.
     *
     * @return file which contains the consolidated pdf document, and {@code null} if there is no security
     */
    File removePdfSecurity();

    /**
     * Closes the temporary resources kept by the engine while wrapping the document, such as file handles
     * or in-memory buffers.
     */
    void dispose();
}
