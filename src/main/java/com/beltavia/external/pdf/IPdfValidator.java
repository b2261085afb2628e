package com.beltavia.external.pdf;

import java.io.InputStream;

/**
 * Checks whether a stream holds a readable PDF; errors during reading surface as exceptions rather
 * than as a false result.
 */
public interface IPdfValidator {
    /**
     * Return a flag to whether to indicate that the provided input stream is a valid PDF document.
     *
     * @param inputStream
     * 		Input stream from where the pdf will be read.
     *
     * @return {@code true} if the pdf document is valid, otherwise, returns {@code false}.
     *
     * @throws Exception
     * 		when an error occurs during the validation process.
     */
	boolean isValidPdf(InputStream inputStream) throws Exception;
}
