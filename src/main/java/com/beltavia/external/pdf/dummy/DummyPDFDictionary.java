/*
 * String-keyed map of DummyPDFObject values, written as an entry count followed by each key in
 * modified UTF-8 and its value's serialized form. put, add and deserializeObject all route values
 * through wrapToReference, so indirect values and streams are held as DummyPDFObjReference
 * entries. DummyPDFStream builds on this class and writes its entries before its bytes.
 */
package com.beltavia.external.pdf.dummy;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

public class DummyPDFDictionary extends DummyPDFObject {
    /**
     * Hashtable rejects null keys and values, so put with a null name throws NullPointerException.
     */
    private Hashtable<String, DummyPDFObject> values = new Hashtable<>();

    @Override
    public byte getType() {
        return (byte) 9;
    }

    @Override
    public boolean isEmpty() {
        return this.values.size() == 0;
    }

    /**
     * A repeated name replaces the earlier value.
     */
    public void put(String name, DummyPDFObject obj) {
        this.values.put(name, wrapToReference(obj));
    }

    public DummyPDFObject get(String name) {
        return this.values.get(name);
    }

    /**
     * Copies every entry of map into this dictionary; keys already present take map's values.
     */
    public void add(DummyPDFDictionary map) {
        Iterator<?> it = map.getEntryIterator();
        while (it.hasNext()) {
            Map.Entry<String, DummyPDFObject> entry = (Map.Entry) it.next();
            put(entry.getKey(), entry.getValue());
        }
    }

    private Iterator<Map.Entry<String, DummyPDFObject>> getEntryIterator() {
        return this.values.entrySet().iterator();
    }

    /**
     * Replaces the backing table outright, without passing its values through wrapToReference.
     */
    protected void setDictionary(Hashtable<String, DummyPDFObject> dict) {
        this.values = dict;
    }

    protected void clear() {
        this.values.clear();
    }

    @Override
    public Iterator<DummyPDFObject> getChildrenIterator() {
        return this.values.values().iterator();
    }

    public Iterator<String> getKeyIterator() {
        return this.values.keySet().iterator();
    }

    public boolean containsKey(Object name) {
        return this.values.containsKey(name);
    }

    /**
     * Entries come out in Hashtable iteration order, not insertion order; reading back does not
     * depend on order because each value travels with its key.
     */
    @Override
    protected void serializeObject(DataOutputStream stream) throws IOException {
        stream.writeInt(this.values.size());
        for (Map.Entry<String, DummyPDFObject> entry : this.values.entrySet()) {
            stream.writeUTF(entry.getKey());
            entry.getValue().serialize(stream);
        }
    }

    @Override
    protected void deserializeObject(DataInputStream stream) throws IOException {
        int len = stream.readInt();
        for (int i = 0; i < len; i++) {
            put(stream.readUTF(), deserialize(stream));
        }
    }

    /**
     * Disposes each value before clearing the table.
     */
    @Override
    public void dispose() {
        Iterator<?> it = getChildrenIterator();
        while (it.hasNext()) {
            ((DummyPDFObject) it.next()).dispose();
        }
        this.values.clear();
    }
}
