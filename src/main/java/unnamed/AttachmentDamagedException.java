package unnamed;

/**
 * An attachment that cannot be read or described; keeps the attachment for the message shown to
 * the user.
 */
public class AttachmentDamagedException extends ValueException
{
    private final ResourceEntry attachment;

    public AttachmentDamagedException(ResourceEntry attachment, Throwable cause)
    {
        super(cause != null ? cause.getMessage() : null, cause);
        this.attachment = attachment;
    }

    public ResourceEntry getAttachment()
    {
        return attachment;
    }
}
