/*
 * Tests AttachmentStore: an attachment put into a store is turned into bytes and read back with
 * its name, size, content and reference count. Removing an attachment takes effect only once it is
 * no longer referenced.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.junit.jupiter.api.Test;

/**
 * The attachments of an exported storage file: written compressed and read back.
 */
class StorageAttachmentStoreTest {

	/**
	 * Copies the whole stream and closes it.
	 */
	private static byte[] readAll(InputStream in) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		StreamUtils.copy(in, out);
		in.close();
		return out.toByteArray();
	}

	@Test
	void attachmentsSurviveWriteAndRead() throws Exception {
		// 5000 bytes that repeat the values 0 to 6.
		byte[] pdf = new byte[5000];
		for (int i = 0; i < pdf.length; i++) {
			pdf[i] = (byte) (i % 7);
		}
		AttachmentStore store = new AttachmentStore();
		AttachmentContent content = new AttachmentContent("receipt.pdf", new ByteArrayInputStream(pdf), pdf.length);
		// addReference raises the count before storing, so two references are serialized.
		content.addReference();
		store.put(content);

		// fromBytes builds a separate store from the serialized form.
		AttachmentStore copy = AttachmentStore.fromBytes(store.toBytes());

		assertNotNull(copy);
		assertEquals(1, copy.size());
		AttachmentContent read = copy.get("receipt.pdf");
		assertEquals(pdf.length, read.getSize());
		assertArrayEquals(pdf, readAll(read.getStream()));
		// two references were written: a single release leaves it referenced
		read.releaseReference();
		assertFalse(read.isUnreferenced());
		read.releaseReference();
		assertTrue(read.isUnreferenced());
	}

	@Test
	void sharedAttachmentIsNotRemoved() throws Exception {
		AttachmentStore store = new AttachmentStore();
		AttachmentContent content = new AttachmentContent("a", new ByteArrayInputStream(new byte[] { 1, 2, 3 }), 3);
		content.addReference();
		store.put(content);

		// While the attachment still holds two references, remove leaves the entry in place.
		store.remove("a");
		assertTrue(store.contains("a"));

		content.releaseReference();
		// After one release, remove takes the entry out.
		store.remove("a");
		assertFalse(store.contains("a"));
	}
}
