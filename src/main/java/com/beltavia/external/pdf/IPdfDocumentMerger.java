package com.beltavia.external.pdf;

import java.io.InputStream;

/**
 * Lifecycle of a merger: call mergePdfDocument once per source document, then mergeCompleted
 * exactly once to finish and release what the merger holds open.
 */
public interface IPdfDocumentMerger {

	/**
	 * Merges a PDF Document to the constructed and opens PDF Document store.
	 *
	 * @param inputStream
	 * 			Input stream of which the PDF Document is to be merged to the existing document.
	 *
	 * @throws Exception
	 * 			When an error occurs during the merge operation.
	 */
	void mergePdfDocument(InputStream inputStream) throws Exception;

	/**
	 * Method which indicates the merger so that it can finish the merge phase and performs some
	 * clean up.
	 * After calling this method, the pdf document merger must assume it does not have anymore document to open.
	 * Therefore, when using parsers which depends on Document objects, this method must call close on all of them.
	 *
	 * @throws Exception
	 * 			When an error occurs during the merge operation.
	 */
	void mergeCompleted() throws Exception;
}
