/*
 * Presents an attachment's id, order, tag and source through the ResourceEntry accessors, with
 * kind and mime type derived from the subclass's getContentFormat. The hashes stay null until
 * digest has read the content once; createdOn and fileSize are filled only by their setters, so
 * modifiedTime and fileSize report what callers supplied.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.sql.Timestamp;

/**
 * An attachment of an e-filing submission: its id, its position, its name tags and its content,
 * with the hashes that the post request announces.
 */
public abstract class AbstractAttachment extends AbstractContent implements ResourceEntry {

	private final String documentId;
	private final int contentOrder;
	private final AttachmentTag nativeName;
	private final SeekableStreamSource source;

	private String md5Hash;
	private String sha1Hash;
	private Timestamp createdOn;
	private int fileSize;

	protected AbstractAttachment(String documentId, int contentOrder, AttachmentTag nativeName,
			SeekableStreamSource source) throws ValueException {
		super(source);
		// Null, empty or all-blank ids such as "  " are rejected, after the super constructor has
		// already taken the source.
		if (documentId == null || documentId.trim().length() < 1)
			throw new ValueException("attachment id cannot be empty");
		this.documentId = documentId;
		this.contentOrder = contentOrder;
		this.nativeName = nativeName;
		this.source = source;
	}

	public abstract int getContentFormat();

	@Override
	public String name() {
		return documentId;
	}

	@Override
	public int length() {
		return contentOrder;
	}

	@Override
	public AttachmentTag parent() {
		return nativeName;
	}

	@Override
	public String mimeType() {
		// Only format 1 is reported as PDF; any other format is generic binary.
		return getContentFormat() == 1 ? "application/pdf" : "application/octet-stream";
	}

	@Override
	public Timestamp modifiedTime() {
		return createdOn;
	}

	@Override
	public int kind() {
		return getContentFormat();
	}

	/**
	 * Computes the MD5 and SHA-1 hashes of the content of the given attachment file.
	 */
	public void digest(String fileName) throws ValueException {
		try {
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
			// One pass over the stream feeds both digests, so the content is read once.
			InputStream in = source.openStream();
			try {
				byte[] buffer = new byte[8192];
				int n;
				while ((n = in.read(buffer)) != -1) {
					md5.update(buffer, 0, n);
					sha1.update(buffer, 0, n);
				}
			} finally {
				in.close();
			}
			// Hashes are stored only after a complete read; a failed read keeps earlier values.
			md5Hash = toHex(md5.digest());
			sha1Hash = toHex(sha1.digest());
		} catch (IOException e) {
			// fileName appears only in this message; the stream comes from source.
			throw new AttachmentDamagedException(this, new IOException("cannot read " + fileName, e));
		} catch (NoSuchAlgorithmException e) {
			throw new ValueException(e);
		}
	}

	private static String toHex(byte[] data) {
		StringBuilder sb = new StringBuilder(data.length * 2);
		for (int i = 0; i < data.length; i++) {
			// High nibble first, lowercase: byte 0x3c gives "3c", and -1 masks to 15 and 15,
			// giving "ff".
			sb.append(Character.forDigit((data[i] >> 4) & 0xf, 16));
			sb.append(Character.forDigit(data[i] & 0xf, 16));
		}
		return sb.toString();
	}

	public String md5Hash() {
		return md5Hash;
	}

	public String sha1Hash() {
		return sha1Hash;
	}

	public void setCreatedOn(Timestamp createdOn) {
		this.createdOn = createdOn;
	}

	public void setFileSize(int fileSize) {
		this.fileSize = fileSize;
	}

	public int fileSize() {
		return fileSize;
	}
}
