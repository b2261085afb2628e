/*
 * Base for document data that carries a bag of named properties beside its content, while
 * subclasses supply the content through getDataSize and getInputStream. Both constructors copy the
 * caller's properties into a private PropertyBag, and putProperty and getProperty then read and
 * write only that copy.
 */
package com.beltavia.dm.core;

import com.beltavia.dm.model.IDocumentData;
import com.beltavia.dm.model.IProperty;
import com.beltavia.dm.model.IPropertyBag;

import java.util.Collection;
import java.util.Iterator;

import unnamed.ConfigurationException;

public abstract class AbstractDocumentData implements IDocumentData {

    /**
     * Owned copy: properties added to or removed from the source bag or collection after
     * construction do not reach it.
     */
    private PropertyBag     m_docProperties;
    
    public AbstractDocumentData (IPropertyBag docProperties) throws ConfigurationException  {
        if (docProperties == null) {
            throw new ConfigurationException("Document properties should not be null");
        }
        m_docProperties = new PropertyBag();
        // If two properties share a name, the later one replaces the earlier in the copy.
        IProperty [] prop = docProperties.getAllProperties();
        for (int i=0;i< prop.length;i++) {
            m_docProperties.putProperty(prop[i]);
        }
    }
    
    public AbstractDocumentData (Collection<IProperty> docProperties) throws ConfigurationException {
        if (docProperties == null) {
            throw new ConfigurationException("Document properties should not be null");
        }
        m_docProperties = new PropertyBag();
        Iterator<IProperty> it = docProperties.iterator();
        
        while(it.hasNext()) {
            // Checked at run time because a raw or unchecked collection can still hold objects of
            // other types.
            Object obj = it.next();
            if (!(obj instanceof IProperty)) {
                throw new ConfigurationException("Elements of the property collection should implement IProperty interface");
            }
            m_docProperties.putProperty((IProperty)obj);
        }
    }
    
    /**
     * Returns the internal bag itself, so changes made through it alter this document's
     * properties.
     */
    public IPropertyBag getDocumentProperties() {
        return m_docProperties;
    }

    public void putProperty(IProperty p) throws ConfigurationException {
        m_docProperties.putProperty(p);
    }

    public IProperty getProperty(String propertyKey) throws ConfigurationException {
        return m_docProperties.getProperty(propertyKey);
    }    

}
