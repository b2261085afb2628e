package com.beltavia.dm.model;

import java.io.File;
import java.io.IOException;

/**
 * Editor driven by a document processor; edit and view report back through the passed listener.
 */
public interface IDocumentEditor
{
    /* Action constants */
    public static final String UNKNOWN_ACTION = "Unknown Action"; //$NON-NLS-1$

    /**
     * Sets the directory where documents should be saved as files from e.g. an rtf editor.
     *
     * @param dir the directory where documents should be saved as files
     */
    public void setEditorDirectory(File dir);

    /**
     * Creates the document using the passed listener.
     *
     * @param documentListener the listener
     */
    public void editDocument(IDocumentListener documentListener) throws IOException;

    /**
     * Views  the document using the passed listener.
     *
     * @param documentViewListener the listener
     */
    public void viewDocument(IDocumentViewListener documentViewListener) throws IOException;

    /**
     * Closes the editor
     * @return true if closing the editor was successful
     */
    public boolean closeDocument();

    /**
     * Saves the document. The means depend on the used editor.
     * @return true if the document got successfully saved
     */
    public boolean saveDocument();

    /**
     * Activates the editor window
     */
    public void activateEditorWindow();

    /**
     * Performs a special method on the specified document
     * @param operation the operation to perform
     * @param data additional data
     * @return the result
     */
    public Object performAction(int operation, Object data);

    /**
     * Calls the method on the name of the specified document editor.
     *
     * @param methodName    the method
     * @param params        the parameters
     * @return the value
     */
    public Object callDocumentEditor(String methodName, Object[] params) throws Exception;
}
