/*
 * The primary declaration item: the constructor rejects a blank documentId and a source that
 * reports itself as not seekable, and keeps four values that the ContentItem accessors return. Its
 * content stream serves the UTF-8 bytes of the documentId argument, and its content format code is
 * 1.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

/**
 * Corresponds to the PDF representation of a declaration or alike.
 */
public class DocumentImpl extends AbstractContent implements ContentItem
{

	final String locationCode;
	private final String destinationId;
	private final int taxYear;
	private final String documentId;

	private final byte[] content;

	public DocumentImpl(String locationCode, String destinationId, int taxYear,
			String sessionId, String documentId, SeekableStreamSource source)
			throws ValueException
	{
		super(source);
		this.locationCode = locationCode;
		this.destinationId = destinationId;
		this.taxYear = taxYear;
		// checksum() returns this field, which holds the sessionId argument.
		this.documentId = sessionId;

		if ( documentId == null || documentId.trim().length() < 1 )
			throw new ValueException("Barcode cannot be empty");

		if ( !source.isSeekable() )
			throw new ValueException("PDF Document is corrupted or empty");

		byte[] buffer = null;
		try
		{
			buffer = documentId.getBytes("UTF-8");
		}
		catch ( UnsupportedEncodingException e )
		{
		}
		this.content = buffer;
	}

	/**
	 * @see unnamed.ContentItem#fileName()
	 */
	@Override
	public final String fileName()
	{
		return locationCode;
	}

	/**
	 * @see unnamed.ContentItem#folderPath()
	 */
	@Override
	public final String folderPath()
	{
		return destinationId;
	}

	/**
	 * @see unnamed.ContentItem#checksum()
	 */
	@Override
	public final String checksum()
	{
		return documentId;
	}

	/**
	 * @see unnamed.ContentItem#fileSize()
	 */
	@Override
	public final int fileSize()
	{
		// Returns the taxYear argument; DocumentList writes it as the tax-year attribute and into
		// the default descriptor's declaration name.
		return taxYear;
	}

	@Override
	public int getContentFormat()
	{
		return 1;
	}

	@Override
	public InputStream openContent() throws IOException
	{
		// Each call makes a new stream over the same array, so the content can be read more than
		// once.
		return new ByteArrayInputStream(content);
	}
}
