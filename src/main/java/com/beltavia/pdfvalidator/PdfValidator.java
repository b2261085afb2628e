package com.beltavia.pdfvalidator;

import com.beltavia.external.pdf.IPdfValidator;

import java.io.IOException;
import java.io.InputStream;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;

/**
 * Tells whether a stream holds a PDF that Apache PDFBox can open and that has at least one page.
 * A document that needs a password to open still counts as a PDF.
 */
public class PdfValidator implements IPdfValidator {

    public PdfValidator() {
    }

    @Override
    public boolean isValidPdf(InputStream inputStream) throws Exception {
        try (PDDocument document = PDDocument.load(inputStream)) {
            return document.getNumberOfPages() > 0;
        } catch (InvalidPasswordException e) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
