/*
 * Holds one keyed RC4 cipher and returns a processed copy of each input; the keystream continues
 * across calls and never restarts.
 */
package unnamed;

import java.util.logging.Logger;

public class Rc4Transformer {

    private final static Logger logger = Logger.getLogger(Rc4Transformer.class.getName());
    
	private Rc4Cipher cipher;
	
	public Rc4Transformer(byte[] secret) {
		cipher = new Rc4Cipher(secret, 0, secret.length);
	}
	
	public byte[] transform(final byte[] bytes) {
		byte[] copy = new byte[bytes.length];
		cipher.crypt(bytes, copy);
		return copy;
	}

}
