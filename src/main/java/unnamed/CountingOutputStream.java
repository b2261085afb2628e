/*
 * Buffers writes to a wrapped stream while counting every byte handed to it, so callers can read
 * the offset reached so far.
 */
package unnamed;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.logging.Logger;

public class CountingOutputStream extends BufferedOutputStream {
    
    private static final Logger logger = Logger.getLogger(CountingOutputStream.class.getName());
    
    private long count = 0;

	public CountingOutputStream(final OutputStream out) {
		super(out);
	}
	
	public long getCount() {
		return count;
	}

	@Override
	public synchronized void write(final byte[] b, final int off, final int len) throws IOException {
		// The count grows before delegating, so it counts bytes accepted by this stream, including
		// ones still buffered and not yet flushed.
		count += len;
		super.write(b, off, len);
	}

	@Override
	public synchronized void write(final int b) throws IOException {
		count += 1;
		super.write(b);
	}
	
	public void writeString(final String toWrite) throws IOException {
		// getBytes() uses the platform default charset, so the counted length is the encoded byte
		// length, not the character count.
		final byte[] bytes = toWrite.getBytes();
		write(bytes, 0, bytes.length);
	}
	
}
