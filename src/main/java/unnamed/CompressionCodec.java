package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.SequenceInputStream;
import java.util.zip.DeflaterOutputStream;

import org.apache.commons.compress.compressors.bzip2.BZip2CompressorInputStream;

/**
 * The compressed format of attachments, storage files, theme and font libraries: a four byte
 * marker followed by a deflate (zlib) stream. decompress refuses input without the marker with an
 * IOException, which lets callers fall back to older formats. Also reads bzip2 streams.
 */
public final class CompressionCodec {

	private static final byte[] MARKER = { 'B', 'C', 'C', 1 };

	private CompressionCodec() {
	}

	public static void compress(InputStream in, OutputStream out) throws IOException {
		out.write(MARKER);
		DeflaterOutputStream deflater = new DeflaterOutputStream(out);
		StreamUtils.copy(in, deflater);
		deflater.finish();
		out.flush();
	}

	public static void decompress(InputStream in, OutputStream out) throws IOException {
		for (int i = 0; i < MARKER.length; i++) {
			if (in.read() != (MARKER[i] & 0xff)) {
				throw new IOException("not a compressed stream of this codec");
			}
		}
		StreamUtils.decompress(in, out);
	}

	/**
	 * Decompresses a bzip2 stream. When magicRead is true the leading "BZ" has already been taken
	 * from the stream by the caller.
	 */
	public static void decompressBzip2(InputStream in, OutputStream out, boolean magicRead) throws IOException {
		InputStream source = magicRead ? new SequenceInputStream(new ByteArrayInputStream(new byte[] { 'B', 'Z' }), in) : in;
		StreamUtils.copy(new BZip2CompressorInputStream(source), out);
	}
}
