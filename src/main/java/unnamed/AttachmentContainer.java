/*
 * Declares a container of named attachments: adding content from a stream of given length, lookup
 * by name, two name-based removal steps, and copying from another container.
 */
package unnamed;

import java.io.InputStream;

public abstract interface AttachmentContainer
{
  public abstract boolean addAttachment(String attachmentName, InputStream inAttachment, int len);
  
  public abstract AttachmentContent getAttachment(String name);
  
  public abstract boolean removeAttachments(String[] names);
  
  public abstract boolean removeMarked(String[] names);
  
  public abstract void copyAttachmentsFrom(AttachmentContainer attachmentContainer, String newUID, String[] msgUIDs);
}
