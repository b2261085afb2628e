/*
 * A HashMap that stores String keys upper-cased, so its overridden lookups and writes treat keys
 * differing only in case as one entry.
 */
package com.beltavia.app.tool;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

public class CaseInsensitiveMap<T> extends HashMap<String, T>
{
	private final static Logger logger = Logger.getLogger(CaseInsensitiveMap.class.getName());
	
    /**
     * Null keys are not allowed
     * @param key
     */
    public T putIgnoreCase(String key, T value)
    {
        // toUpperCase uses the default locale; a null key throws NullPointerException.
        return (T)super.put(key.toUpperCase(), value);
    }

    @Override
    public boolean containsKey(Object s)
    {
        // Lookups cast the argument to String, so a non-String key throws ClassCastException.
        return super.containsKey(((String) s).toUpperCase());
    }

    @Override
    public T get(Object o)
    {
        return (T)super.get(((String) o).toUpperCase());
    }

    @Override
    public T remove(Object o)
    {
        return (T)super.remove(((String) o).toUpperCase());
    }

    @Override
    public T put(String o, T o1)
    {
        return putIgnoreCase(o, o1);
    }

    @Override
    public void putAll(Map<? extends String, ? extends T> m)
    {
        // Each entry is upper-cased, so later keys differing only in case overwrite earlier ones.
        for (Map.Entry<? extends String, ? extends T> e : m.entrySet())
            putIgnoreCase(e.getKey(), e.getValue());
    }

    @Override
    public T putIfAbsent(String key, T value)
    {
        return super.putIfAbsent(key.toUpperCase(), value);
    }
}
