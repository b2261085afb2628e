package com.beltavia.app.tool;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.BitSet;
import java.util.logging.Logger;

/**
 * <p>Percent-encodes strings for use in URLs. A blank is encoded as "%20"
 * instead of the plus symbol "+".</p>
 */
public class UrlEncoder {
        private static final Logger logger = Logger.getLogger(UrlEncoder.class.getName());

        private static String encoding = "UTF-8";

        /**
         * Characters that are written without escaping.
         */
        private static final BitSet safeChars = new BitSet(256);

        static {
                int i;
                // a-z
                for (i = 'a'; i <= 'z'; i++)
                        safeChars.set(i);
                // A-Z
                for (i = 'A'; i <= 'Z'; i++)
                        safeChars.set(i);
                // 0-9
                for (i = '0'; i <= '9'; i++)
                        safeChars.set(i);

                safeChars.set('-');
                safeChars.set('_');
                safeChars.set('.');
                safeChars.set('*');
                // we encode to '%20' not '+'
                safeChars.set(' ');
        }

        /**
         * Default constructor.
         */
        public UrlEncoder() {
        }


        /**
         * Translates a string into <code>application/x-www-form-urlencoded</code>
         * format.
         *
         * @param unsafe
         * @throws Exception
         */
        public static String encode(String unsafe) throws Exception {
                if (unsafe == null) {
                        return null;
                }
                try {
                        return encode(unsafe, getEncoding());
                }
                catch (UnsupportedEncodingException e) {
                        throw new Exception(e.getMessage());
                }
        }

        /**
         * Encodes an array of bytes into an array of URL safe 7-bit
         * characters. Unsafe characters are escaped.
         *
         * @param bytes array of bytes to convert to URL safe characters
         * @return array of bytes containing URL safe characters
         */
        public static byte[] encode(byte[] bytes) {
                return encode(safeChars, bytes);
        }


        /**
         * Encodes an array of bytes into an array of URL safe 7-bit
         * characters. Unsafe characters are escaped.
         *
         * @param urlsafe <code>BitSet</code> of characters
         * @param bytes   array of bytes to convert to URL safe characters
         * @return array of bytes containing URL safe characters
         */
        public static final byte[] encode(BitSet urlsafe, byte bytes[]) {
                if (bytes == null) {
                        return null;
                }
                if (urlsafe == null) {
                        urlsafe = safeChars;
                }

                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                int c;

                for (int i = 0; i < bytes.length; i++) {
                        c = bytes[i];
                        if (c < 0) {
                                c = 256 + c;
                        }
                        if (urlsafe.get(c)) {
                                // we encode space to %20 not to '+'
                                if (c == ' ') {
                                        buffer.write('%');
                                        buffer.write('2');
                                        buffer.write('0');
                                }
                                else {
                                        buffer.write(c);
                                }

                        }
                        else {
                                buffer.write('%');
                                char hex1 = Character.toUpperCase(Character.forDigit((c >> 4) & 0xF, 16));
                                char hex2 = Character.toUpperCase(Character.forDigit(c & 0xF, 16));
                                buffer.write(hex1);
                                buffer.write(hex2);
                        }
                }
                return buffer.toByteArray();
        }

        /**
         * Translates a string into <code>x-www-form-urlencoded</code>
         * format using a specific encoding scheme.
         * <p/>
         * <p/>
         * This method uses the supplied encoding scheme to obtain the bytes for unsafe
         * characters.
         *
         * @param str     <code>String</code> to be translated.
         * @param charset the Character Encoding to use (e.g., "UTF-8")
         * @return the translated <code>String</code>.
         * @throws java.io.UnsupportedEncodingException if the encoding scheme is not supported.
         * @see String#getBytes(String)
         */
        public static String encode(String str, String charset) throws UnsupportedEncodingException {
                if (str == null) {
                        return null;
                }
                return new String(encode(str.getBytes(charset)), "US-ASCII");
        }

        public static String getEncoding() {
                return encoding;
        }
}
