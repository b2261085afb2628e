package unnamed;

import java.sql.Timestamp;

public interface ResourceEntry extends ContentSource {

    String name();

    int length();

    AttachmentTag parent();

    String mimeType();

    Timestamp modifiedTime();

    int kind();

    /** The size of the attachment's file, as the post request announces it. */
    int fileSize();

    String md5Hash();

    String sha1Hash();

    /** The kind of the content (1 for a PDF). */
    int getContentFormat();
}
