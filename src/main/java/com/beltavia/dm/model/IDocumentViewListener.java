package com.beltavia.dm.model;

import java.io.IOException;
import java.io.InputStream;

/**
 * Callback an editor uses to read a document it only views.
 */
public interface IDocumentViewListener
{
    public InputStream getDocumentStream() throws IOException;


    public String getDocumentName();

    public void notifyClosed();

    /**
     * Sent when the viewer starts closing, before notifyClosed.
     */
    public void notifyClosing();


    public Object getProperty(String propertyName, Object defaultValue);

    public IPropertyBag getDocumentProperties();

    /**
     * Calls the method on the name of the specified document processor.
     *
     * @param methodName the method
     * @param params the parameters
     * @return the value
     */
    public Object callDocumentManager(String methodName, Object[] params) throws Exception ;

}
