/*
 * Counts validator warnings, errors and fatal errors and forwards each one to the owning
 * DocumentList's logMessage, which drops it if no logger is set. setValidatedDescriptor reads
 * hasNoErrors after validation to decide whether to keep the descriptor.
 */
package unnamed;

import java.util.logging.Level;

import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * An error handler which attaches logging facilities to the XML validator.
 * 
 */
final class ValidationErrorHandler implements ErrorHandler
{

	private int warningCount;
	private int errorCount;
	private int fatalErrorCount;

    final DocumentList submission;

	public ValidationErrorHandler(DocumentList submission)
	{
		this.submission = submission;
		warningCount = 0;
		errorCount = 0;
		fatalErrorCount = 0;
	}

	public boolean hasNoErrors()
	{
		// Warnings count as failures too, so any reported problem rejects the descriptor.
		return warningCount == 0 && errorCount == 0 && fatalErrorCount == 0;
	}

	/**
	 * @see org.xml.sax.ErrorHandler#warning(org.xml.sax.SAXParseException)
	 */
	@Override
	public void warning(SAXParseException exception) throws SAXException
	{
		// Returning without throwing lets validation continue, so later problems are counted and
		// logged too.
		warningCount++;
		submission.logMessage(Level.WARNING, "XML Validation", exception);
	}

	/**
	 * @see org.xml.sax.ErrorHandler#error(org.xml.sax.SAXParseException)
	 */
	@Override
	public void error(SAXParseException exception) throws SAXException
	{
		errorCount++;
		submission.logMessage(Level.SEVERE, "XML Validation", exception);
	}

	/**
	 * @see org.xml.sax.ErrorHandler#fatalError(org.xml.sax.SAXParseException)
	 */
	@Override
	public void fatalError(SAXParseException exception) throws SAXException
	{
		fatalErrorCount++;
		submission.logMessage(Level.SEVERE, "XML Validation", exception);
	}
}
