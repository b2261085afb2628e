/*
 * Map of properties keyed by each property's own name. Each operation locks the underlying
 * Hashtable, and a null key or property is rejected with ConfigurationException before the lock is
 * taken.
 */
package com.beltavia.dm.core;

import com.beltavia.dm.model.IProperty;
import com.beltavia.dm.model.IPropertyBag;

import java.util.Hashtable;

import unnamed.ConfigurationException;

/**
 * Generic class implementing a IPropertyBag interface.
 * 
 */
public class PropertyBag implements IPropertyBag {

    private Hashtable<String,IProperty> m_bag = new Hashtable<String , IProperty>();

    public IProperty getProperty(String propertyKey) throws ConfigurationException {
        if (propertyKey == null) {
            throw new ConfigurationException("propertyName");
        }
        synchronized (m_bag) {
            return m_bag.get(propertyKey);
        }
    }

    /**
     * A property whose name is already present replaces the old one, which is returned; otherwise
     * the result is null. A null name makes Hashtable throw NullPointerException.
     */
    public IProperty putProperty(IProperty p) throws ConfigurationException {
        if (p == null) {
            throw new ConfigurationException("property");
        }
        synchronized (m_bag) {
            return m_bag.put(p.getName(), p);
        }
    }

    public boolean hasProperty(String propertyKey) throws ConfigurationException {
        if (propertyKey == null) {
            throw new ConfigurationException("propertyName");
        }
        synchronized (m_bag) {
            return m_bag.containsKey(propertyKey);
        }
    }

    /**
     * Returns a snapshot array built under the lock, so later puts or deletes do not change it;
     * element order follows the Hashtable and is not fixed.
     */
    public IProperty[] getAllProperties() {
        IProperty[] result;
        synchronized(m_bag) {
            result = m_bag.values().toArray(new IProperty[m_bag.size()]);
        }
        return result;
    }

    /**
     * Returns the removed property, or null when no property had that name.
     */
    public IProperty deleteProperty(String propertyKey) throws ConfigurationException {
        if (propertyKey == null) {
            throw new ConfigurationException("propertyName");
        }
        synchronized (m_bag) {
            return m_bag.remove(propertyKey);
        }
    }

}
