package com.beltavia.external.pdf;

import com.beltavia.external.pdf.split.ISplitPdfWrapper;

import java.io.InputStream;

/**
 * Extends the print factory with split-based wrappers, so a single factory serves printing,
 * merging, validation and splitting.
 */
public interface ISplitEngineFactory extends IPdfEngineFactory {

	/**
	 * Returns an object which wraps an split based pdf document
	 *
	 * @param inputStream
	 * 			Input stream from where the pdf document to be printed is to be read.
	 *
	 * @return Pdf Document wrapper
	 */
    ISplitPdfWrapper getSplitPdfWrapper(InputStream inputStream);
}
