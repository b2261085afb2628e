/*
 * Collects one primary declaration and its attachments into an archive document and renders two
 * XML texts from them: a post request from titleFor and a descriptor from title. Attachments are
 * kept sorted by length() under a lock, and readers take array snapshots through items(). The
 * descriptor is either a custom one, parsed from a stream given to addStream, schema-validated and
 * cached, or a default one built afresh from the items on each call. Validation messages go to an
 * optional Logger through logMessage.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.XMLConstants;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;
import javax.xml.validation.ValidatorHandler;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.Namespace;
import org.jdom.input.SAXBuilder;
import org.jdom.output.Format;
import org.jdom.output.SAXOutputter;
import org.jdom.output.XMLOutputter;

public class DocumentList implements ArchiveDocument
{

	private final ContentItem declaration;
	/**
	 * Ordered by ascending length(), with ties kept in insertion order; every access locks on this
	 * list.
	 */
	private final ArrayList<ResourceEntry> attachments;
	/**
	 * Only set to a document through setValidatedDescriptor, so it holds a custom descriptor that
	 * passed the schema; the default descriptor is never stored here.
	 */
	private Document descriptor;
	/**
	 * Custom descriptor stream from addStream, read lazily by getDescriptor.
	 */
	private InputStreamSource descriptorSource;
	private Logger logger;

	public DocumentList(ContentItem declaration)
	{
		if ( declaration == null )
			throw new NullPointerException("declaration is null");

		this.declaration = declaration;
		this.attachments = new ArrayList<ResourceEntry>();
		this.descriptor = null;
		this.descriptorSource = null;
		this.logger = null;
	}

	/**
	 * @see unnamed.ArchiveDocument#addItem(unnamed.ResourceEntry)
	 */
	@Override
	public void addItem(ResourceEntry attachment) throws ValueException
	{
		// A null attachment is silently ignored.
		if ( attachment == null )
			return;

		int insertPos = 0;
		int attSize = attachment.length();

		synchronized ( attachments )
		{
			// insertPos ends just past the last leading entry whose length is not greater than the
			// new one: lengths 1, 3, 3, 5 with a new 3 give position 3, after both existing 3s.
			for ( int i = 0; i < attachments.size(); i++ )
			{
				if ( attSize < attachments.get(i).length() )
					break;
				insertPos = i + 1;
			}
			attachments.add(insertPos, attachment);
		}
	}

	/**
	 * @see unnamed.ArchiveDocument#items()
	 */
	@Override
	public ResourceEntry[] items()
	{
		ResourceEntry result[];

		synchronized ( attachments )
		{
			// The copy is made under the lock so callers can iterate it without holding the lock.
			result = new ResourceEntry[attachments.size()];
			result = attachments.toArray(result);
		}
		return result;
	}

	/**
	 * @see unnamed.ArchiveDocument#primaryItem()
	 */
	@Override
	public ContentItem primaryItem()
	{
		return declaration;
	}

	/**
	 * Builds the post request:
	 * <post-tax-declaration xmlns="..." xmlns:att="..."
	 * location-code="" destination-id="" tax-year="" document-id="">
	 * <locale language="" country=""/> <!-- default: Locale.getDefault() -->
	 * <attachment attachment-id="" sequence-no="" size="" md5hash=""
	 * sha1hash="" document-format="pdf">
	 * <att:full-name name="XXXXXXXXXX">
	 * <att:sub-name name="YYYYYYYYYY"> <att:sub-name name="ZZZZZZZZ"/> </att:sub-name>
	 * </att:full-name>
	 * </attachment>
	 * </post-tax-declaration>
	 * 
	 * @see unnamed.ArchiveDocument#titleFor(java.util.Locale)
	 */
	@Override
	public String titleFor(Locale locale) throws ValueException
	{
		try
		{
			Namespace postRequest = Namespace
					.getNamespace("http://www.portal.example/efiling/schemas/post_request_02.xsd");
			Namespace attNs = Namespace
					.getNamespace("att",
							"http://www.portal.example/efiling/schemas/AttachmentType_01.xsd");

			Element root = new Element("post-tax-declaration", postRequest);
			root.addNamespaceDeclaration(attNs);
			// Root attributes map the primary item's accessors: fileName to location-code,
			// folderPath to destination-id, fileSize to tax-year and checksum to document-id.
			root.setAttribute("location-code", primaryItem().fileName());
			root.setAttribute("destination-id", primaryItem().folderPath());
			root.setAttribute("tax-year", Integer.toString(primaryItem()
					.fileSize()));
			root.setAttribute("document-id", primaryItem().checksum());

			// A null locale falls back to the JVM default locale.
			if ( locale == null )
				locale = Locale.getDefault();
			Element localeEnvelope = new Element("locale", postRequest);
			localeEnvelope.setAttribute("language", locale.getLanguage());
			localeEnvelope.setAttribute("country", locale.getCountry());
			root.addContent(localeEnvelope);

			ResourceEntry input[] = items();
			for ( int i = 0; i < input.length; i++ )
			{
				ResourceEntry attachment = input[i];
				try
				{
					Element attEnvelope = new Element("attachment", postRequest);
					attEnvelope.setAttribute("attachment-id", attachment
							.name());
					// sequence-no comes from length(), the same value addItem sorts by, so
					// attachments appear in ascending sequence order.
					attEnvelope.setAttribute("sequence-no", Integer
							.toString(attachment.length()));
					attEnvelope.setAttribute("size", Integer
							.toString(attachment.fileSize()));
					attEnvelope.setAttribute("md5hash", attachment.md5Hash());
					attEnvelope.setAttribute("sha1hash", attachment.sha1Hash());
					// Only format code 1 has a name; any other code makes contentFormatName throw,
					// and the catch below reports that against this attachment.
					attEnvelope.setAttribute("document-format",
							contentFormatName(attachment.getContentFormat()));

					AttachmentTag att = attachment.parent();

					Element nameEnvelope = new Element("full-name", attNs);
					nameEnvelope.setAttribute("name", att.label());
					Element prevEnvelope = nameEnvelope;
					// Each parent tag nests one level deeper: tag A whose parents are B then C
					// gives full-name A containing sub-name B containing sub-name C.
					for ( AttachmentTag runner = att.parent(); runner != null; runner = runner.parent() )
					{
						Element subEnvelope = new Element("sub-name", attNs);
						subEnvelope.setAttribute("name", runner.label());
						prevEnvelope.addContent(subEnvelope);
						prevEnvelope = subEnvelope;
					}
					attEnvelope.addContent(nameEnvelope);
					root.addContent(attEnvelope);
				}
				catch ( Exception e )
				{
					// Ties the failure to the attachment being rendered.
					throw new AttachmentDamagedException(attachment, e);
				}
			}

			Document xml = new Document(root);
			// Compact format writes the request without indentation.
			XMLOutputter output = new XMLOutputter(Format.getCompactFormat());
			return output.outputString(xml);

		}
		catch ( Exception e )
		{
			// Whatever Exception reaches here, including one raised for a single attachment,
			// becomes the cause of a ValueException.
			throw new ValueException(e);
		}
	}

	/**
	 * Maps a content format code to the document-format attribute value; code 1, returned by both
	 * shown content classes, becomes pdf.
	 */
	private String contentFormatName(int contentFormat) throws ValueException
	{
		switch ( contentFormat )
		{
			case 1:
				return "pdf";
			default:
				throw new ValueException("Unknown content format "
						+ contentFormat);
		}
	}

	/**
	 * Validates the document against the descriptor schema and keeps it;
	 * with reset the custom descriptor source is dropped.
	 */
	private void setValidatedDescriptor(Document doc, boolean reset)
			throws ValueException
	{
		// A null document clears the cached descriptor but leaves the custom source in place.
		if ( doc == null )
		{
			descriptor = null;
			return;
		}

		try
		{
			SchemaFactory sf = SchemaFactory
					.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI);

			// The schema is loaded from the classpath on every call.
			Schema descriptorSchema = sf.newSchema(new StreamSource(getClass()
					.getResourceAsStream("/schemas/efiling_descriptor_01.xsd")));
			ValidatorHandler handler = descriptorSchema.newValidatorHandler();
			ValidationErrorHandler validationLog = new ValidationErrorHandler(
					this);
			handler.setErrorHandler(validationLog);

			// Replays the JDOM tree as SAX events into the validator, which reports problems to
			// validationLog instead of throwing.
			new SAXOutputter(handler).output(doc);

			// Any warning also counts as a failure, since hasNoErrors checks warnings too.
			if ( validationLog.hasNoErrors() )
			{
				descriptor = doc;
				// With reset false the source is kept alongside the cached result.
				if ( reset )
					descriptorSource = null;
			}
			else
			{
				throw new ValueException(
						"Custom descriptor failed schema validation, check error log for more details");
			}
		}
		catch ( ValueException e )
		{
			// Rethrown unchanged so the schema failure message is not buried under the generic
			// wrapper below.
			throw e;
		}
		catch ( Throwable e )
		{
			throw new ValueException("Failed to validate descriptor", e);
		}
	}

	/**
	 * @see unnamed.ArchiveDocument#addStream(unnamed.InputStreamSource)
	 */
	@Override
	public void addStream(InputStreamSource custom) throws ValueException
	{
		// A non-null source invalidates the cached descriptor so the next getDescriptor parses it;
		// null clears the source yet keeps any cached descriptor.
		descriptorSource = custom;
		if ( custom != null )
			descriptor = null;
	}

	/**
	 * @see unnamed.ArchiveDocument#title()
	 */
	@Override
	public String title() throws ValueException
	{
		Document descriptor = getDescriptor();

		if ( descriptor != null )
		{
			// Pretty format indents the descriptor, unlike the compact post request.
			XMLOutputter xmlOutput = new XMLOutputter(Format.getPrettyFormat());
			return xmlOutput.outputString(descriptor);
		}
		else
		{
			return null;
		}
	}

	/**
	 * Returns the validated custom descriptor, or a default one if none was given.
	 */
	public Document getDescriptor() throws ValueException
	{
		// Only a validated custom descriptor is cached, so while there is none the default below
		// is rebuilt on every call.
		if ( descriptor != null )
			return descriptor;

		try
		{
			// A source reporting zero available bytes is treated as absent, and the default
			// descriptor is used.
			if ( descriptorSource != null && descriptorSource.available() > 0 )
			{
				SAXBuilder builder = new SAXBuilder();
				// custom descriptors may not pull in external entities
				builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
				builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				// Parsing comes before validation; a parse failure falls to the Throwable catch
				// and becomes Failed to parse descriptor.
				setValidatedDescriptor(builder.build(descriptorSource
						.openStream()), false);
				return descriptor;
			}
		}
		catch ( ValueException e )
		{
			throw e;
		}
		catch ( Throwable e )
		{
			throw new ValueException("Failed to parse descriptor", e);
		}
		return buildDefaultDescriptor();
	}

	private Document buildDefaultDescriptor() throws ValueException
	{
		try
		{
			Namespace defaultNs = Namespace
					.getNamespace("http://www.portal.example/efiling/schemas/efiling_descriptor_01.xsd");

			Element root = new Element("descriptor", defaultNs);
			root.setAttribute("version", Integer.toString(1));

			Element main = new Element("document", defaultNs);
			main.setAttribute("composite", "false");

			Element primaryDoc = new Element("declaration", defaultNs);
			primaryDoc.setAttribute("page", "*");
			// Names the declaration from checksum and fileSize joined by a dash; for example abc
			// and 7 give abc-7.
			primaryDoc.setAttribute("name", primaryItem().checksum() + "-"
					+ primaryItem().fileSize());
			main.addContent(primaryDoc);
			root.addContent(main);

			ResourceEntry items[] = items();
			// Attachments follow items() order, that is ascending length().
			for ( int i = 0; i < items.length; i++ )
			{
				ResourceEntry item = items[i];
				addAttachmentElement(root, item, defaultNs);
			}
			return new Document(root);
		}
		catch ( Exception e )
		{
			throw new ValueException(e);
		}
	}

	/**
	 * Adds a document element with the attachment nested in its name groups.
	 */
	private void addAttachmentElement(Element root, ResourceEntry item, Namespace ns)
	{

		Element topLevelElem = new Element("document", ns);
		topLevelElem.setAttribute("composite", "false");

		AttachmentTag attName = item.parent();
		Element parentElement = topLevelElem;
		// Every tag but the last in the chain becomes a nested group, and the loop stops on the
		// tag without a parent, whose label names the attachment. Chain A, B, C yields group A
		// containing group B containing attachment C, the reverse of titleFor, where the first
		// label is the full-name.
		for ( ; attName.parent() != null; attName = attName.parent() )
		{
			Element nameScope = new Element("group", ns);
			nameScope.setAttribute("name", attName.label());
			parentElement.addContent(nameScope);
			parentElement = nameScope;
		}

		Element localName = new Element("attachment", ns);
		localName.setAttribute("id", item.name());
		localName.setAttribute("name", attName.label());

		parentElement.addContent(localName);
		root.addContent(topLevelElem);
	}

	public Logger getLogger()
	{
		return logger;
	}

	@Override
	public void setLogger(Logger logger)
	{
		this.logger = logger;
	}

	protected void logMessage(Level level, String message, Throwable t)
	{
		Logger logger = getLogger();
		// Without a logger, messages are dropped.
		if ( logger != null )
		{
			if ( t != null )
				logger.log(level, message, t);
			else
				logger.log(level, message);
		}
	}

	/**
	 * @see unnamed.ArchiveDocument#isValid()
	 */
	@Override
	public boolean isValid()
	{
		// No cached custom descriptor means the default one is in use, and it is reported valid
		// without being checked.
		if ( descriptor == null )
			return true;

		DescriptorValidator validator = new DescriptorValidator(getLogger());
		// The validator receives the name() of every attachment, in items() order.
		ArrayList<String> ids = new ArrayList<String>();

		ResourceEntry[] attachmentList = items();
		for ( int i = 0; i < attachmentList.length; i++ )
		{
			ids.add(attachmentList[i].name());
		}

		try
		{
			return validator.validate(getDescriptor(), ids);
		}
		catch ( ValueException e )
		{
			// A descriptor that cannot be obtained is logged at SEVERE and counts as invalid.
			logMessage(Level.SEVERE, "Error validating descriptor", e);
			return false;
		}
	}
}
