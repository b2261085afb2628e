/*
 * Tests that StreamDecompressor.decompress works out the compression of its input by itself,
 * reading both a bzip2 stream and a deflate (zlib) stream back to the same bytes.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.util.zip.DeflaterOutputStream;

import org.apache.commons.compress.compressors.bzip2.BZip2CompressorOutputStream;
import org.junit.jupiter.api.Test;

/**
 * Form and page files are read through StreamDecompressor, bzip2 or deflate compressed.
 */
class StorageStreamDecompressorTest {

	private static final byte[] CONTENT = "page 1 of form D1, NE 2014".getBytes();

	/**
	 * Compresses CONTENT with bzip2 or deflate; close writes the stream's trailer, without which
	 * the data would be incomplete.
	 */
	private static byte[] compress(boolean bzip2) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		OutputStream out = bzip2 ? new BZip2CompressorOutputStream(bytes) : new DeflaterOutputStream(bytes);
		out.write(CONTENT);
		out.close();
		return bytes.toByteArray();
	}

	@Test
	void bzip2FileIsRead() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// No format is passed, so decompress has to tell the two formats apart from the data
		// alone.
		StreamDecompressor.decompress(new ByteArrayInputStream(compress(true)), out);
		assertArrayEquals(CONTENT, out.toByteArray());
	}

	@Test
	void deflatedFileIsRead() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		StreamDecompressor.decompress(new ByteArrayInputStream(compress(false)), out);
		assertArrayEquals(CONTENT, out.toByteArray());
	}
}
