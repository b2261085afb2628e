package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.InflaterInputStream;

/**
 * Stream helpers. Neither stream is closed; the caller owns both.
 */
public final class StreamUtils {

	private static final Logger logger = Logger.getLogger(StreamUtils.class.getName());

	private static final int BUFFER_SIZE = 8192;

	private StreamUtils() {
	}

	/**
	 * Copies everything from in to out and returns the number of bytes copied.
	 */
	public static long copy(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[BUFFER_SIZE];
		long total = 0;
		int n;
		while ((n = in.read(buffer)) != -1) {
			out.write(buffer, 0, n);
			total += n;
		}
		out.flush();
		return total;
	}

	/**
	 * Like copy, but a failure is only logged; returns false then.
	 */
	public static boolean transfer(InputStream in, OutputStream out) {
		try {
			copy(in, out);
			return true;
		} catch (IOException e) {
			logger.log(Level.WARNING, "StreamUtils.transfer failed: " + e);
			return false;
		}
	}

	/**
	 * Inflates a zlib (deflate) compressed stream into out.
	 */
	public static void decompress(InputStream in, OutputStream out) throws IOException {
		copy(new InflaterInputStream(in), out);
	}
}
