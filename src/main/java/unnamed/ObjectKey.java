package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The RC4 key of one object: MD5 of the document key followed by the low three bytes of the
 * object number and the low two bytes of the generation number, cut to the key length plus five
 * bytes (at most 16).
 */
public class ObjectKey {

	private final byte[] key;
	private final int objectNumber;
	private final int generation;

	public ObjectKey(byte[] key, int objectNumber, int generation) {
		this.key = key;
		this.objectNumber = objectNumber;
		this.generation = generation;
	}

	public byte[] compute() {
		try {
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			md5.update(key);
			md5.update(new byte[] { (byte) objectNumber, (byte) (objectNumber >> 8), (byte) (objectNumber >> 16),
					(byte) generation, (byte) (generation >> 8) });
			byte[] digest = md5.digest();
			byte[] result = new byte[Math.min(key.length + 5, 16)];
			System.arraycopy(digest, 0, result, 0, result.length);
			return result;
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

}
