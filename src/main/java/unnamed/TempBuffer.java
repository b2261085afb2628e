package unnamed;

import com.beltavia.app.tool.IoUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A buffer with temporary content. Once the associated temp stream manager is
 * signalled to close the buffer, it releases all of its content.
 * <p>
 * Basically, there are two ways to manage the buffer: <br>
 * <ul>
 * <li>If the considered memory size of the buffer content is below a threshold,
 * memory is used as backend store for the content.</li>
 * <li>If the content is too large, a temporary file is used as backend store.</li>
 * </ul>
 * </p>
 * 
 */
public class TempBuffer {

    //Class Fields//

    /**
     * The file used as backend store. This must be null for memory based backend
     * stores.
     */
    private File file = null;

    /**
     * The array used as backend store. This must be null for file based backend
     * stores.
     */
    private byte[] data = null;

    /**
     * Forces to use a file as backend, even if the requested size is within
     * limits.
     */
    private boolean diskOnly = false;

    /**
     * Decides, whether or not a memory based file is suitable to contain the
     * given amount of bytes.
     * 
     * @param size the amount of bytes the content of the buffer should occupy.
     * @return true if a memory based backend store should be used.
     */
    private boolean canUseMemory(int size) {
        // Memory is chosen only while the heap in use, both now and after adding size, stays at or
        // below 5% of the maximum heap. With a 1 GiB max, that limit is about 53.7 MB, so 50 MB
        // already in use plus a 4 MB request goes to a file.
        if (diskOnly)
            return false;

        Runtime runtime = Runtime.getRuntime();
        long freeMemory = runtime.freeMemory();
        long maxMemory = runtime.maxMemory();

        double used = runtime.totalMemory() - freeMemory;
        if (((double) used / (double) maxMemory) > 0.05) {
            return false;
        }

        if ((double) (used + size) / (double) maxMemory > 0.05) {
            return false;
        }
        return true;
    }

    //Initializer//

    /**
     * Creates a new temporary buffer by reading once from the given input
     * stream. The content of the stream is stored in memory or in a temp file
     * within the default temp directory.
     * 
     * @param stream the input stream to read from; may be null to create an
     *            empty buffer.
     * @param contentLength the length of the stream content; must be zero for
     *            null streams.
     * @param forceFile forces to use a file instead of memory for backend
     *            store.
     * @throws IOException
     */
    TempBuffer(InputStream stream, int contentLength, boolean forceFile)
            throws IOException {
        diskOnly = forceFile;
        // Same null-and-zero rule as the manager: an empty in-memory buffer with no temp file.
        if (stream == null && contentLength == 0) {
            data = new byte[0];
            return;
        }
        // contentLength only picks the backend and the initial array size; the copy reads the
        // stream until its end, so the stored size can differ.
        OutputStream out = openOutput(contentLength);
        try {
            IoUtils.copy(stream, out); //NOTE: File descriptors within input stream must be
            //closed elsewhere.
            out.flush();
        } catch (IOException e) {
            try {
                out.close();
            } catch (IOException ignored) {
            }
            dispose();
            throw e;
        }
        out.close();
        // Only memory-backed buffers keep a byte array; file-backed ones keep just the file
        // reference.
        if (out instanceof ByteArrayOutputStream) {
            data = ((ByteArrayOutputStream) out).toByteArray();
        }
        out = null;
    }

    /**
     * Opens an output stream to write file content to. The stream type depends
     * on the requested size. Thus, memory or file based streams are available.
     * 
     * @param length the considered amount of bytes to be written to the stream.
     * @return the output stream.
     * @throws IOException if there is a problem to create the stream.
     */
    private OutputStream openOutput(int length) throws IOException {
        if (canUseMemory(length)) {
            return new ByteArrayOutputStream(length);
        } else {
            file = newTempFile();
            return new FileOutputStream(file);
        }
    }

    /**
     * Closes the buffer and releases all associated resources.
     */
    void dispose() {
        if (file != null) {
            // If the file cannot be deleted now, for example because an input stream is still open
            // on it, deletion is deferred to JVM exit.
            if (!file.delete()) {
                file.deleteOnExit();
            }
            file = null;
        }
        data = null;
    }

    /**
     * Opens an input stream to read the file content.
     * 
     * @return the input stream.
     */
    public InputStream openInputStream() {
        // A file deleted from outside yields null rather than an exception. After dispose() both
        // backends are null, so this also returns null.
        if (file != null) {
            try {
                return new FileInputStream(file);
            } catch (FileNotFoundException e) {
                return null;
            }
        }
        if (data != null) {
            return new ByteArrayInputStream(data);
        }
        return null;
    }

    /**
     * Returns the memory size of the buffer's content in bytes.
     * 
     * @return the number of bytes.
     */
    public int size() {
        if (file != null) {
            // The file length is cast to int, so files over 2 GiB report a wrong size.
            return (int) file.length();
        }
        if (data != null) {
            return data.length;
        }
        return 0;
    }

    /**
     * Creates a temp file to store the content of the buffer.
     * 
     * @return the create file.
     * @throws IOException
     */
    private File newTempFile() throws IOException {
        return createTempFile("temp", ".tmp");
    }

    /**
     * Wrapper for temp file creation. Centralizes the temp file creation.
     * 
     * @param namePrefix the prefix for the file name.
     * @param nameSuffix the suffix for the file name.
     * @return a temp file.
     * @throws IOException
     */
    private File createTempFile(String namePrefix, String nameSuffix)
            throws IOException {
        return File.createTempFile(namePrefix, nameSuffix);
    }

    /**
     * Returns the file associated with this buffer.
     * 
     * @return the file or null if the buffer has a memory-based or no backend
     *         store.
     */
    public File getFile() {
        return file;
    }
}
