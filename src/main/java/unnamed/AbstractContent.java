package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The content of a declaration or an attachment, read from its stream source: the stream, its
 * size, its first byte and its text (UTF-8).
 */
public abstract class AbstractContent implements ContentSource {

    private final InputStreamSource source;

    protected AbstractContent(InputStreamSource source) {
        this.source = source;
    }

    /** The kind of the content (1 for the declaration's PDF). */
    public abstract int getContentFormat();

    public InputStream openStream() throws IOException {
        return source.openStream();
    }

    /** The size of the content in bytes; 0 when the source cannot tell. */
    public int capacity() {
        try {
            return source.available();
        } catch (IOException e) {
            return 0;
        }
    }

    /** The first byte of the content, -1 when it is empty. */
    public int readByte() throws IOException {
        InputStream in = source.openStream();
        try {
            return in.read();
        } finally {
            in.close();
        }
    }

    /** The whole content as text (UTF-8). */
    public String readString() throws IOException {
        InputStream in = source.openStream();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            int n;
            while ((n = in.read(chunk)) != -1) {
                out.write(chunk, 0, n);
            }
            return new String(out.toByteArray(), "UTF-8");
        } finally {
            in.close();
        }
    }

    /** The content as text without leading and trailing blanks. */
    public String readValue() throws IOException {
        return readString().trim();
    }

    public String describe() {
        return getClass().getSimpleName() + "[format=" + getContentFormat() + ", size=" + capacity() + "]";
    }
}
