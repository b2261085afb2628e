/*
 * A PDF attachment: the constructor hands its arguments to the superclass and rejects a source
 * that reports itself as not seekable, and its content format code is 1, which DocumentList names
 * pdf.
 */
package unnamed;

/**
 * The Attachment class represents a PDF document.
 */
public class AttachmentImpl extends AbstractAttachment {

    public AttachmentImpl(String documentId,
                          int contentOrder,
                          AttachmentTag nativeName,
                          SeekableStreamSource source) throws ValueException {
        super(documentId, contentOrder, nativeName, source);
        if (!source.isSeekable())
            throw new ValueException("PDF Document is corrupted or empty");
    }

    @Override
    public int getContentFormat() {
        return 1;
    }
}
