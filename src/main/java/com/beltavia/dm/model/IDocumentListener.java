package com.beltavia.dm.model;

import java.io.IOException;

/**
 * Adds saving and edit-lock upkeep to the read-only view listener.
 */
public interface IDocumentListener extends IDocumentViewListener
{
    /**
     * Saves the specified document data
     *
     * @param documentData the data
     * @return true if the value got successfully saved
     * @throws java.io.IOException in case of an io error
     */
    public boolean saveDocument(IDocumentData documentData) throws IOException;

    /**
     * Updates the edit lock
     * @throws java.io.IOException in case of an io error
     */
    public void updateLock() throws IOException;

    /**
     * Saves the document properties
     *
     * @param properties the properties to save
     * @return true if the properties where successfully saved
     * @throws java.io.IOException in case of an io error
     */
    public boolean saveDocumentProperties(IPropertyBag properties) throws IOException;

    /**
     * Returns the time interval to update the edit lock
     * @return the updateLockInterval
     */
    public long getUpdateLockInterval();
}
