/*
 * Implements the RC4 stream cipher. The constructor runs the key schedule over a byte permutation,
 * and crypt XORs data with the keystream. Because the same operation encrypts and decrypts, both
 * directions need a cipher in the same state. Indices i and j persist between crypt calls, so the
 * keystream continues where the previous call stopped.
 */
package unnamed;

import java.util.logging.Logger;

public class Rc4Cipher implements Cloneable {

    private final static Logger logger = Logger.getLogger(Rc4Cipher.class.getName());

	private byte sBox[] = new byte[256];

	/**
	 * In the constructor i walks through the key; in crypt, i and j are the keystream indices,
	 * kept in 0..255.
	 */
	private short i     = 0;
	private short j     = 0;
	
	/**
	 * Used by clone: it copies the current permutation but starts both indices at zero.
	 */
	private Rc4Cipher(final byte[] sBox) {
		this.sBox = (byte[]) sBox.clone();
		this.i = 0;
		this.j = 0;
	}

	public Rc4Cipher(byte[] lpKey, int lOffset, int lLength) {
		// initialize sBox with values upto 256
		i = 0;
		j = 0;
		for (int i = 0; i < 256; i++) {
			sBox[i] = (byte) i;
		}
		
		// Generate S-Box; the field i walks through the key
		for (int n = 0; n < 256; n++) {
			byte b = sBox[n];
			// Computes j = (j + sBox[n] + key[offset+i]) & 0xff. Java sign-extends the bytes, and
			// the mask brings the sum back into 0..255.
			j = (short) ((short) (lpKey[(int)(lOffset+i)] + b) + j & 0xff);
			sBox[n] = sBox[j];
			sBox[j] = b;
			// The key index wraps at lLength, so a 5-byte key is reused as bytes 0..4, 0..4 and so
			// on across the 256 rounds.
			if (lLength <= ++i)
				i = 0;
		}
		// reset indices
		i = 0; 
		j = 0;
	}

	public synchronized void crypt(final byte[] src, final int offsetSrc,
			final byte[] include, final int offsetInclude, final int count) {
		byte swapByte;
		for (int lix = 0; lix < count; lix++) {
			// Advances i, adds the old sBox[i] to j, swaps the two entries, and XORs each byte
			// with the entry at their sum.
			i = (short) (i + 1 & 0xff);
			swapByte = sBox[i];
			j = (short) (swapByte + j & 0xff);
			sBox[i] = sBox[j];
			sBox[j] = swapByte;
			// After the swap, swapByte holds the old sBox[i] and sBox[i] holds the old sBox[j], so
			// the index is (S[i]+S[j]) & 0xff, masked to 0..255.
			include[(int) (offsetInclude + lix)] =
				(byte) (src[(int) (offsetSrc + lix)] ^ sBox[(int) (short) (swapByte + sBox[i]) & 0xff]);
		}
	}

	public void crypt(final byte[] src, final byte[] cpy) {
		// cpy must be at least src.length long, or crypt throws ArrayIndexOutOfBoundsException.
		crypt(src, 0, cpy, 0, src.length);
	}

	@Override
	public Object clone() {
		return new Rc4Cipher(sBox);
	}
}
