/*
 * Tests that BlobHeader.isBlobHeader tells data with a header from data without one and leaves the
 * stream where it was, so the header can then be read, or the data read directly.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import org.junit.jupiter.api.Test;

/**
 * The optional header in front of a stored declaration (TaxDeclaration.toBytes / deserialize).
 */
class StorageBlobHeaderTest {

	/**
	 * Writes two ints, optionally after a header with three text fields.
	 */
	private static byte[] declarationBytes(boolean withHeader) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		if (withHeader) {
			new BlobHeader("NP", "NE", "2014").write(out);
		}
		DataOutputStream data = new DataOutputStream(out);
		data.writeInt(4);
		data.writeInt(0x1001);
		data.flush();
		return out.toByteArray();
	}

	@Test
	void headerIsFoundAndSkipped() throws Exception {
		ByteArrayInputStream in = new ByteArrayInputStream(declarationBytes(true));

		// The check must not consume bytes, since read then starts at the same position.
		assertTrue(BlobHeader.isBlobHeader(in));
		assertNotNull(BlobHeader.read(in));

		// After read, the stream is positioned at the first int.
		DataInputStream data = new DataInputStream(in);
		assertEquals(4, data.readInt());
		assertEquals(0x1001, data.readInt());
	}

	@Test
	void dataWithoutHeaderIsLeftUntouched() throws Exception {
		ByteArrayInputStream in = new ByteArrayInputStream(declarationBytes(false));

		// Without a header the check consumes nothing, so both ints are read intact.
		assertFalse(BlobHeader.isBlobHeader(in));

		DataInputStream data = new DataInputStream(in);
		assertEquals(4, data.readInt());
		assertEquals(0x1001, data.readInt());
	}
}
