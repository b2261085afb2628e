/*
 * Holds a byte block read from a stream and the ContentSection pages parsed from it. read stores a
 * length-prefixed block and parses it at once only when AppConfig reports it uninitialized;
 * otherwise parsePages must be called later to build the pages. The block starts with an int page
 * count, followed by each section's own length-prefixed record. releasePages flushes and drops the
 * pages but keeps the bytes so they can be parsed again, while reset drops both.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

public class ContentGroup {
    private static final Logger logger = Logger.getLogger(ContentGroup.class.getName());

    private List pages = new ArrayList();
    /**
     * Keeps streams which will be converted to the {@link ContentSection}.
     */
    private byte data[];

    public int pageCount() {
        return pages.size();
    }

    public boolean isEmpty() {
        if (pageCount() > 0)
            return false;
        if (hasData())
            return false;
        return true;
    }

    /**
     * More than four bytes are needed because the first four hold the page count that parsePages
     * reads.
     */
    private boolean hasData() {
        return data != null && data.length > 4;
    }

    public void addPage(ContentSection page) {
        pages.add(page);
    }

    /**
     * An index outside 0 to pageCount()-1 is logged and yields null instead of an exception.
     */
    public ContentSection getPage(int index) {
        if (index < 0 || index >= pageCount()) {
            logger.warning("Wrong index: " + index + ". Size is: " + pageCount());
            return null;
        }
        return (ContentSection) pages.get(index);
    }

    public void read(DataInputStream dis) throws IOException {
        int dataLength = dis.readInt();
        data = readBytes(dis, dataLength);
        // When this is false the bytes are only kept, so pages stay empty and isLoadedButEmpty
        // reports true until parsePages runs.
        if (AppConfig.isUninitialized())
            parsePages();
    }

    private static byte[] readBytes(DataInputStream dis, int length) throws IOException {
        if (length < 0)
            throw new IOException("Invalid data length: " + length);
        // The buffer is capped at 8192 bytes, so the output grows only with the bytes actually
        // read; a length of 20000 is read in chunks of at most 8192, such as 8192, 8192 and 3616.
        // If the stream ends early the loop stops and the shorter array is returned.
        byte[] buf = new byte[Math.min(length, 8192)];
        ByteArrayOutputStream out = new ByteArrayOutputStream(buf.length);
        int remaining = length;
        while (remaining > 0) {
            int n = dis.read(buf, 0, Math.min(buf.length, remaining));
            if (n < 0)
                break;
            out.write(buf, 0, n);
            remaining -= n;
        }
        return out.toByteArray();
    }

    public boolean isLoadedButEmpty() {
        return hasData() && pageCount() == 0;
    }

    /**
     * Creates real pages from keeped data.
     */
    public void parsePages() {
        DataInputStream dis = new DataInputStream(new ByteArrayInputStream(data));
        try {
            // Clearing first makes a repeated call rebuild the list instead of appending to it.
            pages.clear();
            int count = dis.readInt();
            for (int i = 0; i < count; i++) {
                ContentSection section = new ContentSection();
                section.readFrom(dis);
                addPage(section);
            }
            dis.close();
        } catch (IOException e) {
            // Pages read before the failure stay in the list, and the count in the message is how
            // many succeeded.
            logger.warning("Failed to parse pages after " + pageCount() + " page(s): " + e);
        }
        dis = null;
    }

    /**
     * Removes pages from memory.
     */
    public void releasePages() {
        Iterator it = pages.iterator();
        while (it.hasNext()) {
            ContentSection section = (ContentSection) it.next();
            section.flush();
        }
        pages.clear();
    }

    public void reset() {
        releasePages();
        data = null;
    }

}
