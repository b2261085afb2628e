package com.beltavia.dm.model;

import unnamed.SilentException;
import unnamed.ValidationException;

/**
 * Document processor identified by getId; it hands out an editor and is told about the editor
 * closing.
 */
public interface IDocumentProcessor
{
    /**
     * Returns the unique id of this processor
     *
     * @return the id
     */
    public String getId();

    /**
     * Returns the assigned short name for the processor
     * @return the short name of this processor
     */
    public String getName();

    /**
     * Returns the full name of this document processor
     *
     * @return the name
     */
    public String getFullName();

    /**
     * @return true if the document processor supports locking
     */
    public boolean supportsLocking();

    /**
     * Gets the property of a DocumentProcessor
     *
     * @param propertyName the name
     * @param defaultValue the default value
     *
     * @return the value
     */
    public Object getProperty(String propertyName, Object defaultValue);


    /**
     * Calls the method with the name of the specified document processor.
     *
     * @param methodName the method
     * @param params the parameters
     * @return the value
     */
    public Object callDocumentManager(String methodName, Object[] params) throws Exception ;

    /**
     * Starts a special action on the specified document processor.
     */
    public void startAction() throws SilentException ;

    /**
     * Stops a special action on the specified document processor.
     */
    public void stopAction();


    /**
     * Tells the document processor, if an associated editor is in the beginning of closing.
     * Param: the editor
     */
    public void closingEditor(IDocumentEditor editor);

    /**
     * Tells the document processor, if an associated editor is closed.
     */
    public void editorClosed();


    /**
     * hands out the document editor for this processor
     * @return the document editor
     */
    public IDocumentEditor getEditor() throws ValidationException;

    /**
     * hands out the class loader for this processor
     * @return the editor class loader
     */
    public ClassLoader getEditorClassLoader() throws ValidationException;

    /**
     * disposes the document processor
     */
    public void dispose();
}
