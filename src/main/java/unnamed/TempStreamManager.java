package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.logging.Logger;

/**
 * Process-wide owner of temp buffers; tracks every non-empty buffer so the shutdown hook can
 * dispose those still open at exit.
 */
public class TempStreamManager {

    private static final Logger logger = Logger.getLogger(TempStreamManager.class.getName());

    /**
     * Singleton instance.
     */
    private static TempStreamManager instance = new TempStreamManager();

    /**
     * Registers all open non-empty buffers.
     */
    static HashSet openBuffers = new HashSet();

    /**
     * Holds the last created empty buffer. Since empty buffers are read-only,
     * there might be sharing of this instance.
     */
    private TempBuffer emptyBuffer = null;

    //Initializer//

    /**
     * Single instance pattern. Registers the shutdown hook to ensure, that all
     * open buffers are disposed.
     */
    private TempStreamManager() {
        Runtime.getRuntime().addShutdownHook(new ShutdownHook());
    }

    /**
     * Returns the TempStreamManager instance.
     * 
     * @return the instance
     */
    public static TempStreamManager getInstance() {
        return instance;
    }

    //Commands//
    /**
     * Creates a new TempBuffer containing the bytes of the given input stream.
     * If the input stream is null and the length is zero, an empty,
     * non-modifyable buffer may be returned.
     * 
     * @param stream a stream to fill the buffer; may be null to create an empty
     *            buffer.
     * @param length the number bytes to read from the input stream.
     * @param forceFile forces to uses a file as backend, even if the length is
     *            below a threshold.
     * @return a filled temporary buffer
     * @throws IOException if there is an i/o error while reading from the
     *             stream.
     */
    public TempBuffer createBuffer(InputStream stream, int length,
            boolean forceFile) throws IOException {
        TempBuffer buffer;
        // A null stream with length zero returns one shared empty buffer, which is never
        // registered in openBuffers and never disposed. The forceFile flag of the first such call
        // is the one that sticks.
        if (stream == null && length == 0) {
            if (emptyBuffer == null) {
                emptyBuffer = new TempBuffer(null, 0, forceFile);
            }
            buffer = emptyBuffer;
        } else {
            buffer = new TempBuffer(stream, length, forceFile);
            // Registration is synchronized because the shutdown hook iterates the same set on
            // another thread.
            synchronized (openBuffers) {
                openBuffers.add(buffer);
            }
        }
        return buffer;
    }

    /**
     * Releases the reference to the given buffer and all associated resources.
     * 
     * @param buffer the buffer to release.
     * @return true, if the buffer was released false if not.
     */
    public boolean release(TempBuffer buffer) {
        // Releasing the shared empty buffer is a no-op that reports success, so it stays usable
        // for other callers.
        if (!buffer.equals(emptyBuffer)) {
            buffer.dispose();
            synchronized (openBuffers) {
                return openBuffers.remove(buffer);
            }
        }
        return true;
    }
}
