/*
 * Ordered list of DummyPDFObject elements that writes itself as an element count followed by each
 * element's own serialized form, and rebuilds itself the same way. Elements added through
 * addObject, append or deserialization pass through wrapToReference, so indirect objects and
 * streams sit in the list as DummyPDFObjReference holders.
 */
package com.beltavia.external.pdf.dummy;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.Vector;

public class DummyPDFArray extends DummyPDFObject {
    /**
     * Vector keeps insertion order, which is the order serializeObject writes and
     * deserializeObject restores.
     */
    private Vector<DummyPDFObject> elements = new Vector<>();

    @Override
    public byte getType() {
        // Type code 8 makes createObject build a DummyPDFArray when reading back.
        return (byte) 8;
    }

    public void addObject(DummyPDFObject obj) {
        this.elements.addElement(wrapToReference(obj));
    }

    /**
     * Unlike addObject, stores obj as given without wrapping; index must be between 0 and
     * length(), or Vector throws.
     */
    public void insertObject(DummyPDFObject obj, int index) {
        this.elements.insertElementAt(obj, index);
    }

    public void updateObject(DummyPDFObject obj, int index) {
        this.elements.set(index, obj);
    }

    public int length() {
        return this.elements.size();
    }

    public DummyPDFObject get(int index) {
        return this.elements.elementAt(index);
    }

    public Object toJavaObject() {
        return this.elements;
    }

    /**
     * Each element goes through addObject, so it is wrapped only if it is not already a reference.
     */
    public void append(DummyPDFArray array) {
        for (int i = 0; i < array.length(); i++) {
            addObject(array.get(i));
        }
    }

    @Override
    public Iterator<DummyPDFObject> getChildrenIterator() {
        return this.elements.iterator();
    }

    @Override
    protected void serializeObject(DataOutputStream stream) throws IOException {
        stream.writeInt(this.elements.size());
        // A reference element writes its target in its place (see DummyPDFObject.serialize), so
        // the written count matches the number of readable entries.
        Iterator it = this.elements.iterator();
        while (it.hasNext()) {
            ((DummyPDFObject) it.next()).serialize(stream);
        }
    }

    @Override
    protected void deserializeObject(DataInputStream stream) throws IOException {
        int len = stream.readInt();
        for (int i = 0; i < len; i++) {
            addObject(deserialize(stream));
        }
    }

    /**
     * Disposes each child before emptying the list; a reference child also disposes and drops its
     * target.
     */
    @Override
    public void dispose() {
        Iterator it = this.elements.iterator();
        while (it.hasNext()) {
            ((DummyPDFObject) it.next()).dispose();
        }
        this.elements.clear();
    }
}
