/*
 * Holds a key and decrypts object data with it. decrypt derives a per-object key from the stored
 * key, the object number and generation 0 through ObjectKey, then runs the data through
 * Rc4Transformer using that derived key.
 */
package unnamed;

import java.util.logging.Logger;

public class EncryptionDictionary extends PdfDictionary {

	private static final Logger logger = Logger.getLogger(EncryptionDictionary.class.getName());

	private static final PdfName standardFilter = new PdfName("Standard");
	private static final PdfInteger revision = new PdfInteger(1);
	private static final PdfInteger version = new PdfInteger(2);
	private static final PdfInteger keyLength = new PdfInteger(40);

	private byte[] key;

	public EncryptionDictionary(byte[] key)
	{
		this.key = key;
	}

	@Override
	public byte getTypeCode()
	{
		return 11;
	}

	public byte[] decrypt(int objectNumber, byte[] data)
	{
		ObjectKey objectKey = new ObjectKey(key, objectNumber, 0);
		return new Rc4Transformer(objectKey.compute())
		.transform(data);
	}

	@Override
	public void dispose() {
		// Drops the reference to the key.
		key = null;
	}

}
