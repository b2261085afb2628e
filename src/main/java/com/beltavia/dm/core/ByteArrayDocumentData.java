/*
 * Document data held as an in-memory byte array, copied at construction so that later writes to
 * the caller's array are not seen.
 */
package com.beltavia.dm.core;

import com.beltavia.dm.model.IProperty;
import com.beltavia.dm.model.IPropertyBag;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Collection;

import unnamed.ConfigurationException;

public class ByteArrayDocumentData extends AbstractDocumentData {

    private byte[] m_data;

    public ByteArrayDocumentData(byte[] data, IPropertyBag docProperties)
        throws ConfigurationException {
        // The superclass checks the properties first, so null properties fail before a null array
        // is checked.
        super(docProperties);
        if (data == null) {
            throw new ConfigurationException("null array passed to constructor");
        }
        m_data = new byte[data.length];
        System.arraycopy(data, 0, m_data, 0, m_data.length);
    }
    
    public ByteArrayDocumentData(byte[] data, Collection<IProperty> docProperties)
    throws ConfigurationException {
        super(docProperties);
        if (data == null) {
            throw new ConfigurationException("null array passed to constructor");
        }
        m_data = new byte[data.length];
        System.arraycopy(data, 0, m_data, 0, m_data.length);
    }

    /**
     * @see com.beltavia.dm.model.IDocumentData#getDataSize()
     */
    public int getDataSize() {
        return m_data.length;
    }

    /**
     * @see com.beltavia.dm.model.IDocumentData#getInputStream()
     */
    public InputStream getInputStream() {
        // Each call returns a fresh stream positioned at byte 0 over the same array, so reading
        // one stream does not affect later calls.
        return new ByteArrayInputStream(m_data);
    }
}
