package unnamed;

/**
 * Creates the parts of an e-filing submission: the declaration document, its attachments and their
 * name tags, the list holding them and the client that sends it.
 */
public final class AttachmentFactory {

	private AttachmentFactory() {
	}

	public static ArchiveDocument createAttachmentList(ContentItem declaration) {
		return new DocumentList(declaration);
	}

	public static ServiceClient createFormatter(ArchiveDocument archive) {
		return new FormatterImpl(archive);
	}

	public static ContentItem createDocument(String locationCode, String destinationId, int taxYear, String sessionId,
			String documentId, SeekableStreamSource source) throws ValueException {
		return new DocumentImpl(locationCode, destinationId, taxYear, sessionId, documentId, source);
	}

	public static ResourceEntry createAttachment(String documentId, int contentOrder, AttachmentTag name,
			SeekableStreamSource source) throws ValueException {
		return new AttachmentImpl(documentId, contentOrder, name, source);
	}

	public static AttachmentTag createTag(String name) throws ValueException {
		return new TagImpl(name);
	}
}
