/*
 * Streams the process descriptor XML for a PDF declaration source. The XML is built on first use
 * and cached, so later calls to available or openStream reuse it. The stream carries the UTF-8
 * encoding of that string.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Logger;

/**
 * Provides XML content of the process descriptor as stream.
 *
 *
 */
public class PdfContentSource implements InputStreamSource {
	private static final Logger logger = Logger.getLogger(PdfContentSource.class.getName());

	private PdfDeclarationSource provider;
	private String content;

	public PdfContentSource(PdfDeclarationSource provider) {
		this.provider = provider;
		this.content = null;
	}

	@Override
	public int available() throws IOException {
		if (content == null) content = buildContent();
		if (content == null) throw new IOException("Unable to prepare descriptor");
		if (content.length() > Integer.MAX_VALUE) throw new IOException("Descriptor content is too big >2Gb");

		return content.length();
	}

	@Override
	public InputStream openStream() throws IOException {
		if (content == null) content = buildContent();
		if (content == null) throw new IOException("Unable to prepare descriptor");

		return new ByteArrayInputStream(content.getBytes("UTF-8"));
	}

	/**
	 * Calling available on the provider makes it create its PDF file if it has none yet, and it
	 * throws IOException when that fails, all before the descriptor is built from the provider's
	 * declaration. A missing provider or a null descriptor also throws, so this never returns
	 * null.
	 */
	private String buildContent() throws IOException {
		String result = null;

		if (provider != null) {
			provider.available(); // activate provider

			final ProcessDescriptor descriptor = provider.getDeclaration().buildProcessDescriptor();
			if (descriptor != null) result = descriptor.toXml();
			else throw new IOException("Failed to build process descriptor.");
		} else throw new IOException("PDF provider is missing.");

		return result;
	}
}
