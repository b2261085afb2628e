/*
 * Encrypts and decrypts strings with a password-based cipher whose key comes from a caller's pass
 * phrase, and carries the ciphertext as text through Base64Codec. Both directions build a fresh
 * Cipher through createCipher, so decryption only works with the same pass phrase. Every failure,
 * checked or not, is rethrown as a RuntimeException that keeps the cause.
 */
package com.beltavia.app.tool;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

import unnamed.Base64Codec;

public class Crypter {
	private static final byte[] SALT = new byte[] {};

	public static String encrypt(String aPropertyValue, char[] aPassPhrase) {
		try {
			byte[] input;
			// Plaintext is taken as UTF-8 bytes, matching the UTF-8 decoding in decrypt.
			input = aPropertyValue.getBytes("UTF-8");
			Cipher cipher = createCipher(Cipher.ENCRYPT_MODE, aPassPhrase);
			byte[] res = cipher.doFinal(input);
			return Base64Codec.encode(res);
		} catch (Throwable t) {
			throw new RuntimeException("encryption failed", t);
		}
	}

	public static String decrypt(String aPropertyValue, char[] aPassPhrase) {
		try {
			byte[] encryptedValue = Base64Codec.decode(aPropertyValue);

			Cipher cipher = createCipher(Cipher.DECRYPT_MODE, aPassPhrase);

			byte[] input = cipher.doFinal(encryptedValue);

			return new String(input, "UTF-8");
		} catch (Throwable t) {
			throw new RuntimeException("decryption failed", t);
		}
	}

	private static Cipher createCipher(int aCipherMode, char[] aPassPhrase) throws Exception {
		PBEKeySpec keySpec = new PBEKeySpec(aPassPhrase);
		SecretKey key = SecretKeyFactory.getInstance("").generateSecret(keySpec);

		Cipher cipher;
		// The cipher is requested under the key's own algorithm name, so it matches whatever the
		// key factory produced.
		cipher = Cipher.getInstance(key.getAlgorithm());
		PBEParameterSpec paramSpec = new PBEParameterSpec(SALT, 10);
		cipher.init(aCipherMode, key, paramSpec);
		return cipher;
	}

	/**
	 * Round trip: prints the encoded ciphertext, then the recovered text.
	 */
	public static void main(String[] args) throws Exception {
		String encrypted = encrypt("plain text", new char[] {});
		System.out.println(encrypted);
		String decrypted = decrypt(encrypted, new char[] {});
		System.out.println(decrypted);
	}
}
