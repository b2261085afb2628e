/*
 * Extends ContentSource with a file's name, folder path, size, checksum and an openable content
 * stream.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public interface ContentItem extends ContentSource {

    String fileName();

    String folderPath();

    int fileSize();

    String checksum();

    InputStream openContent() throws IOException;

}
