/*
 * A thread that reads a stream to its end into a byte array, so a process's stdout and stderr can
 * be drained at the same time.
 */
package unnamed;

import com.beltavia.app.tool.IoUtils;

import java.io.InputStream;
import java.util.logging.Level;

class StreamReader extends Thread {

    private InputStream stream = null;

    /**
     * Stays null until run finishes, and stays null if reading fails.
     */
    private byte[] output = null;

    public StreamReader(InputStream stream) {
        this.stream = stream;
    }

    @Override
    public void run() {
        try {
            output = IoUtils.readBytes(stream);
        } catch (Throwable t) {
            // Failures are only logged through ProcessRunner's logger, so callers see a null
            // output rather than an exception.
            ProcessRunner.logger.log(Level.WARNING, "failed to read process output", t);
        }
    }

    public byte[] getOutput() {
        return output;
    }
}
