package com.beltavia.dm.model;

import java.io.InputStream;

/**
 * Interface used between editors and document processors to enable the saving of document data.
 */
public interface IDocumentData
{
    /**
     * Stream holding the document content to save.
     */
    public InputStream getInputStream();

    /**
     * @return the document data size; if this method returns a negative value,
     *         the whole stream needs to be read to determine its size
     */
    public int getDataSize();

    /**
     * Properties saved together with the document data.
     */
    public IPropertyBag getDocumentProperties();
}
