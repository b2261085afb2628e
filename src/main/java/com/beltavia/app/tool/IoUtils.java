/*
 * Static helpers that move bytes between streams, byte arrays, strings and files, plus helpers
 * that close streams and JDBC connections quietly. Most stream paths go through copyBuffered,
 * which reads in chunks and closes both ends when done, so callers hand over the streams they pass
 * in; writeBytes likewise closes its output. String conversion goes through decodeString and
 * encodeString, which fall back to the platform default charset when the encoding is null.
 * Failures on close are logged as warnings rather than thrown.
 */
package com.beltavia.app.tool;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.sql.Connection;
import java.util.logging.Level;
import java.util.logging.Logger;

public class IoUtils {

    private static final Logger logger = Logger.getLogger(IoUtils.class.getName());

    /**
     * Chunk size used by copy and copyFile, and the fallback when copyBuffered gets a non-positive
     * size.
     */
    private static final int STREAM_BUFFER_SIZE_DEFAULT = 65536; // 64K
    /**
     * Upper bound on the chunk copyBuffered allocates per call; larger requests are capped to
     * this.
     */
    private static final int STREAM_BUFFER_SIZE_LARGE = 1048576; // 1M

    private IoUtils() {}

    public static void copy(InputStream src, OutputStream dst) throws IOException {
        copyBuffered(src, dst, STREAM_BUFFER_SIZE_DEFAULT);
    }

    /**
     * Copies until read reports no more bytes, flushes, then closes both streams in finally even
     * when the copy throws; a failed close of src does not stop dst from being closed. Example:
     * bufferSize 0 becomes 65536, and 5,000,000 becomes 1048576.
     */
    public static void copyBuffered(InputStream src, OutputStream dst, int bufferSize) throws IOException {
        try {
            if (bufferSize <= 0) {
                bufferSize = STREAM_BUFFER_SIZE_DEFAULT;
            }
            if (bufferSize > STREAM_BUFFER_SIZE_LARGE) {
                bufferSize = STREAM_BUFFER_SIZE_LARGE;
            }
            byte[] buffer = new byte[bufferSize];
            int len;
            // Each pass writes only the len bytes just read, never the stale tail left in the
            // buffer from an earlier pass.
            while ((len = src.read(buffer)) > 0) {
                dst.write(buffer, 0, len);
            }
            // Flushing before the finally block closes dst lets an exception from the flush reach
            // the caller instead of being logged.
            dst.flush();
        } finally {
            if (src != null) {
                try {
                    src.close();
                } catch (Exception e) {
                    logger.log(Level.WARNING, "failed to close src input stream", e);
                }
            }
            if (dst != null) {
                try {
                    dst.close();
                } catch (Exception e) {
                    logger.log(Level.WARNING, "failed to close dst output stream", e);
                }
            }
        }
    }

    /**
     * Collects the whole stream in memory; src is closed by copy before this returns.
     */
    public static byte[] readBytes(InputStream src) throws IOException {
        ByteArrayOutputStream dst = new ByteArrayOutputStream();
        copy(src, dst);
        return dst.toByteArray();
    }

    /**
     * The whole stream is read before decoding, so multi-byte characters are never split across
     * chunk boundaries.
     */
    public static String readString(InputStream src, String encoding) throws IOException {
        return decodeString(readBytes(src), encoding);
    }

    /**
     * The FileOutputStream is created here and closed by copy together with src; an existing file
     * is truncated.
     */
    public static void copyToFile(InputStream src, File dst) throws IOException {
        copy(src, new FileOutputStream(dst));
    }

    /**
     * Writes the array in one call and closes dst afterwards even on failure, so the caller must
     * not reuse the stream.
     */
    public static void writeBytes(byte[] src, OutputStream dst) throws IOException {
        try {
            dst.write(src);
            dst.flush();
        } finally {
            if (dst != null) {
                try {
                    dst.close();
                } catch (Exception e) {
                    logger.log(Level.WARNING, "failed to close dst output stream", e);
                }
            }
        }
    }

    /**
     * A null encoding selects the platform default charset; an unknown encoding name raises
     * UnsupportedEncodingException.
     */
    public static String decodeString(byte[] sourceFileValue, String encoding) throws UnsupportedEncodingException {
        String result;
        if (encoding == null) {
            result = new String(sourceFileValue);
        } else {
            result = new String(sourceFileValue, encoding);
        }
        return result;
    }

    public static void writeBytesToFile(byte[] src, File dst) throws IOException {
        writeBytes(src, new FileOutputStream(dst));
    }

    /**
     * Mirror of decodeString: a null encoding uses the platform default charset.
     */
    public static byte[] encodeString(String sourceFileValue, String encoding) throws UnsupportedEncodingException {
        byte[] result;
        if (encoding == null) {
            result = sourceFileValue.getBytes();
        } else {
            result = sourceFileValue.getBytes(encoding);
        }
        return result;
    }

    public static void writeStringToFile(String sourceFileValue, File dst, String encoding) throws IOException {
        writeBytesToFile(encodeString(sourceFileValue, encoding), dst);
    }

    /**
     * Sizes the array from File.length before opening the file, then keeps reading, because one
     * read may return fewer bytes than asked; offset grows by each count until the array is full.
     */
    public static byte[] readFileBytes(File src) throws IOException {
        FileInputStream sis = null;
        try {
            int length = (int) src.length();
            byte[] result = new byte[length];
            sis = new FileInputStream(src);
            int offset = 0;
            while (offset < length) {
                offset += sis.read(result, offset, (length - offset));
            }
            return result;
        } finally {
            if (sis != null) {
                try {
                    sis.close();
                } catch (Exception e) {
                    logger.log(Level.WARNING, "failed to close src file input stream: " + src.getAbsolutePath(), e);
                }
            }
        }
    }

    public static String readFileString(File src, String encoding) throws IOException {
        return decodeString(readFileBytes(src), encoding);
    }

    /**
     * copyBuffered already closes both streams; the finally block still matters when opening dst
     * fails after src is open, and closing an already closed stream has no effect.
     */
    public static void copyFile(File src, File dst) throws IOException {
        FileInputStream is = null;
        FileOutputStream os = null;
        try {
            is = new FileInputStream(src);
            os = new FileOutputStream(dst);
            copyBuffered(is, os, STREAM_BUFFER_SIZE_DEFAULT);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e) {
                    logger.log(Level.WARNING, "failed to close src file input stream: " + src.getAbsolutePath(), e);
                }
            }
            if (os != null) {
                try {
                    os.close();
                } catch (Exception e) {
                    logger.log(Level.WARNING, "failed to close dst file input stream: " + dst.getAbsolutePath(), e);

                }
            }
        }
    }

    /**
     * Catches every Throwable, including errors, and logs only its string form without a stack
     * trace; null is accepted.
     */
    public static void closeInputQuietly(InputStream is) {
        try {
            if (is != null) {
                is.close();
            }
        } catch (Throwable ignore) {
            logger.log(Level.WARNING, "failed to close input stream: " + ignore);
        }
    }

    public static void closeOutputQuietly(OutputStream os) {
        try {
            if (os != null) {
                os.close();
            }
        } catch (Throwable ignore) {
            logger.log(Level.WARNING, "failed to close output stream: " + ignore);
        }
    }

    /**
     * Skips connections that already report closed; any failure from isClosed or close is logged
     * and suppressed.
     */
    public static void closeConnectionQuietly(Connection conn) {
        try {
            if (conn != null && !conn.isClosed()) {
                conn.close();
            }
        } catch (Throwable ignore) {
            logger.log(Level.WARNING, "failed to close sql connection: " + ignore);
        }
    }

    /**
     * A missing file is not an error; an existing file that File.delete cannot remove raises a
     * plain Exception naming its absolute path.
     */
    public static void deleteFile(File file) throws Exception {
        if (file.exists()) {
            if (!file.delete()) {
                throw new Exception("delete method returned false (unknown reason), file: '" + file.getAbsolutePath() + "'");
            }
        }
    }

}
