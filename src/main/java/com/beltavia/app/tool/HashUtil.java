/*
 * Computes an MD5 digest of a file by streaming it, and compares two digests so that a null digest
 * never matches.
 */
package com.beltavia.app.tool;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

/**
 * Checksums of downloaded files.
 */
public final class HashUtil {

    private HashUtil() {
    }

    public static byte[] computeMd5(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // Reads 8 KB chunks until read returns -1 and feeds only the n bytes actually read, so
            // a short last chunk adds no stale bytes; try-with-resources closes the stream on
            // return and on exception.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                md.update(buffer, 0, n);
            }
            return md.digest();
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
    }

    public static boolean matches(byte[] expected, byte[] actual) {
        return expected != null && actual != null && Arrays.equals(expected, actual);
    }
}
