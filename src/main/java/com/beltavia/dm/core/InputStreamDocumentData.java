/*
 * Document data that drains a supplied input stream fully into memory at construction and
 * afterwards serves it like a byte array. The static copyStream helper does the draining and
 * closes both streams, so the caller's stream is consumed and closed once the constructor returns.
 * Read failures surface as an IOException from the constructor.
 */
package com.beltavia.dm.core;

import com.beltavia.dm.model.IProperty;
import com.beltavia.dm.model.IPropertyBag;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collection;
import java.util.logging.Level;
import java.util.logging.Logger;

import unnamed.ConfigurationException;

public class InputStreamDocumentData extends AbstractDocumentData {

    private static final Logger LOGGER = Logger.getLogger(InputStreamDocumentData.class.getName());

    private byte[] m_data;

    public InputStreamDocumentData(InputStream inStream,
            IPropertyBag docProperties) throws ConfigurationException,
                IOException {
        super(docProperties);
        if (inStream == null) {
            throw new ConfigurationException("null input stream passed to constructor");
        }
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        // The whole stream is held in memory, so its length sets how much memory this object uses.
        copyStream(inStream, bout);
        // After this copy, size and content no longer depend on the original stream.
        m_data = bout.toByteArray();
    }
    
    public InputStreamDocumentData(InputStream inStream,
            Collection<IProperty> docProperties) throws ConfigurationException,
                IOException {
        super(docProperties);
        if (inStream == null) {
            throw new ConfigurationException("null input stream passed to constructor");
        }
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        copyStream(inStream, bout);
        m_data = bout.toByteArray();
    }

    public int getDataSize() {
        return m_data.length;
    }

    public InputStream getInputStream() {
        return new ByteArrayInputStream(m_data);
    }

    /**
     * Copy buffer of 64 * 1024 = 65536 bytes per read.
     */
    private final static int BUFSIZE = 64 * 1024;

    /**
     * Copies until read returns -1 at end of stream, then flushes. The finally block closes both
     * streams even when a read or write throws, and it logs close failures instead of rethrowing
     * them.
     */
    public static void copyStream(InputStream is, OutputStream os) throws IOException {

        try {
            byte[] buf = new byte[BUFSIZE];
            int l = 0;
            while ((l = is.read(buf)) > 0) {
                os.write(buf, 0, l);
            }
            os.flush();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Exception exc) {
                    LOGGER.log(Level.WARNING, "could not close inputStream",exc);
                }
            }
            if (os != null) {
                try {
                    os.close();
                } catch (Exception exc) {
                    LOGGER.log(Level.WARNING, "could not close outputStream",exc);
                }

            }
        }
    }
}
