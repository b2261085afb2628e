/*
 * Produces a 32-hex-digit identifier formatted like a GUID by hashing the host name, the current
 * time in milliseconds and a random long with MD5. Each instance computes its digest once, in the
 * constructor; toString upper-cases it and inserts hyphens in 8-4-4-4-12 groups. The host name is
 * resolved once per class load and shared by all instances.
 */
package com.beltavia.app.tool;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.logging.Logger;

public final class Uuid {

    private static final Logger logger = Logger.getLogger(Uuid.class.getName());

    private String source = "";
    private String digest = "";

    private static SecureRandom random = new SecureRandom();
    private static String hostName;

    static {
        try {
            InetAddress address = InetAddress.getLocalHost();
            hostName = address.toString();
        } catch (UnknownHostException ex) {
            ex.printStackTrace();
        }
    }

    public Uuid() {
        generate(true);
    }

    /**
     * The seed text is host:time:random, so host, 1700 ms and 42 give "host:1700:42". Each of the
     * 16 digest bytes becomes two hex digits, with a leading zero for values below 16, so 0x0A
     * becomes "0a".
     */
    private void generate(boolean toGuid) {
        MessageDigest md = null;
        StringBuffer sb = new StringBuffer();
        try {
            md = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException ex) {
            System.out.println("Error: " + ex);
        }
        try {
            long time = System.currentTimeMillis();
            long rand = random.nextLong();
            sb.append(hostName);
            sb.append(":");
            sb.append(Long.toString(time));
            sb.append(":");
            sb.append(Long.toString(rand));
            source = sb.toString();
            if (md != null) {
                byte[] array = md.digest(source.getBytes());
                StringBuffer sb2 = new StringBuffer();
                for (int j = 0; j < array.length; ++j) {
                    int b = array[j] & 0xFF;
                    if (b < 16) {
                        sb2.append('0');
                    }
                    sb2.append(Integer.toHexString(b));
                }
                digest = sb2.toString();
            }
        } catch (Exception ex) {
            System.out.println("Error:" + ex);
        }
    }

    /**
     * Example: a digest starting 0123456789abcdef becomes 01234567-89AB-CDEF- followed by the
     * remaining groups.
     */
    public String toString() {
        String raw = digest.toUpperCase();
        StringBuffer sb = new StringBuffer();
        sb.append(raw.substring(0, 8));
        sb.append("-");
        sb.append(raw.substring(8, 12));
        sb.append("-");
        sb.append(raw.substring(12, 16));
        sb.append("-");
        sb.append(raw.substring(16, 20));
        sb.append("-");
        sb.append(raw.substring(20));
        return sb.toString();
    }

}
