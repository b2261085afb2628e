/*
 * Document data backed by a file on disk that is read lazily: nothing is opened at construction,
 * so the size and content reflect the file at the time they are asked for.
 */
package com.beltavia.dm.core;

import com.beltavia.dm.model.IProperty;
import com.beltavia.dm.model.IPropertyBag;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.Collection;

import unnamed.ConfigurationException;

public class FileDocumentData extends AbstractDocumentData {

    private File m_file;

    public FileDocumentData(File file, IPropertyBag docProperties)
            throws ConfigurationException {
        super(docProperties);
        if (file == null) {
            throw new ConfigurationException("null file passed to constructor");
        }
        // Resolved to an absolute path now, so a relative name is fixed against the working
        // directory at construction.
        m_file = new File(file.getAbsolutePath());
    }
    
    public FileDocumentData(File file, Collection<IProperty> docProperties)
    throws ConfigurationException {
        super(docProperties);
        if (file == null) {
            throw new ConfigurationException("null file passed to constructor");
        }
        m_file = new File(file.getAbsolutePath());
    }
    

    public int getDataSize() {
        // File.length returns a long, narrowed here to int, and it is 0 when the file does not
        // exist.
        return (int) m_file.length();
    }

    public InputStream getInputStream() {
        try {
            // A new stream is opened on each call and the caller must close it; if the file cannot
            // be opened, null is returned instead.
            return new FileInputStream(m_file);
        } catch (FileNotFoundException exc) { // $codepro.audit.disable
                                              // exceptionLog
            return null;
        }
    }
}
