/*
 * Base of a small PDF object model with a self-describing binary format. serialize writes one type
 * byte, then a four-byte length, then a block holding the subclass's serializeObject output
 * followed by the indirect flag. deserialize reads the type byte, has createObject build the
 * matching empty subclass, and deserializeContent reads the length-prefixed block back into it.
 * Containers call serialize and deserialize on their children, so nested arrays and dictionaries
 * nest these blocks, while wrapToReference decides which children sit behind a
 * DummyPDFObjReference.
 */
package com.beltavia.external.pdf.dummy;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.logging.Logger;

public abstract class DummyPDFObject {
    private static final Logger LOGGER = Logger.getLogger(DummyPDFObject.class.getName());
    private Integer objNumber = null;
    private long saveSignature = -1;
    /**
     * Set by markAsIndirect or by deserialization; wrapToReference reads it to decide whether an
     * object is held through a reference.
     */
    private boolean indirect = false;

    public abstract byte getType();

    public Integer getObjNumber() {
        return this.objNumber;
    }

    public long getSaveSignature() {
        return this.saveSignature;
    }

    /**
     * Leaf types report non-empty; DummyPDFDictionary overrides this to check its entries.
     */
    public boolean isEmpty() {
        return false;
    }

    /**
     * Leaf types have no children, so they return an iterator over a new empty list.
     */
    public Iterator<DummyPDFObject> getChildrenIterator() {
        return new ArrayList().iterator();
    }

    protected abstract void serializeObject(DataOutputStream dataOutputStream) throws IOException;

    protected abstract void deserializeObject(DataInputStream dataInputStream) throws IOException;

    public final void serialize(DataOutputStream stream) throws IOException {
        // A reference writes its target here instead of itself, so type code 7 never reaches a
        // stream.
        if (this instanceof DummyPDFObjReference) {
            DummyPDFObjReference objr = (DummyPDFObjReference) this;
            objr.getReference().serialize(stream);
            return;
        }
        // The body is buffered so its byte length can be written ahead of it; a DummyPDFInteger
        // comes out as type byte 2, length 5, four value bytes and one flag byte, ten bytes in
        // all.
        stream.writeByte(getType());
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStream ost = new DataOutputStream(baos);
        serializeObject(ost);
        // The indirect flag sits inside the counted block, after the subclass data, which is where
        // deserializeContent reads it.
        ost.writeBoolean(isIndirect());
        ost.flush();
        ost.close();
        byte[] bytes = baos.toByteArray();
        stream.writeInt(bytes.length);
        stream.write(bytes);
        stream.flush();
    }

    /**
     * For an unknown type byte this returns null without reading that object's length or body.
     */
    public final DummyPDFObject deserialize(DataInputStream stream) throws IOException {
        DummyPDFObject obj = createObject(stream.readByte());
        if (obj != null) {
            deserializeContent(obj, stream);
        }
        return obj;
    }

    /**
     * The indirect flag read here is stored on obj, so deserialized objects keep their indirect
     * status.
     */
    protected final void deserializeContent(DummyPDFObject obj, DataInputStream stream) throws IOException {
        // The length prefix sizes the buffer, so a subclass reads only from its own block and
        // cannot run into the next object's bytes.
        byte[] buffer = new byte[stream.readInt()];
        // The buffer is filled completely even on streams that deliver fewer bytes per read.
        stream.readFully(buffer);
        DataInputStream ois = new DataInputStream(new ByteArrayInputStream(buffer));
        try {
            obj.deserializeObject(ois);
            obj.indirect = ois.readBoolean();
        } catch (IOException e) {
            throw e;
        }
        ois.close();
    }

    /**
     * Maps each type byte to an empty instance of its class; codes 7 and 11 to 13 throw
     * IllegalArgumentException, and any unlisted code logs a warning and yields null.
     */
    static DummyPDFObject createObject(byte type) {
        switch (type) {
            case 1:
                return new DummyPDFBoolean();
            case 2:
                return new DummyPDFInteger();
            case 3:
                return new DummyPDFReal();
            case 4:
                return new DummyPDFString();
            case 5:
                return new DummyPDFRectangle();
            case 6:
                return new DummyPDFName();
            case 7:
                throw new IllegalArgumentException("Object PdfReference is not serializable!");
            case 8:
                return new DummyPDFArray();
            case 9:
                return new DummyPDFDictionary();
            case 10:
                return new DummyPDFStream();
            case 11:
                throw new IllegalArgumentException("Object PdfEncription is not serializable!");
            case 12:
                throw new IllegalArgumentException("Object PdfMutableStream is not serializable!");
            case 13:
                throw new IllegalArgumentException("Object PDFImageStream is not serializable!");
            default:
                LOGGER.warning("Unknown type of PDFObject '" + type + "'.");
                return null;
        }
    }

    public boolean isIndirect() {
        return this.indirect;
    }

    /**
     * Once set, the flag changes back only when deserialization reads a false value.
     */
    public void markAsIndirect() {
        this.indirect = true;
    }

    /**
     * Leaf types hold nothing to release; containers and byte-holding types override this.
     */
    public void dispose() {
    }

    /**
     * Whether we should write out Streams compressed or not.
     *
     * @return {@code true}
     */
    protected boolean compressStreams() {
        return true;
    }

    /**
     * Returns an object which wraps an existing dummy pdf object instance
     *
     * @param object
     * 			Dummy pdf object to be wrapped
     *
     * @return {@code DummyPDFObjReference} instance, otherwise, the object instance itself.
     */
    public static DummyPDFObject wrapToReference(DummyPDFObject object) {
        if (object instanceof DummyPDFObjReference)
            return object;

        // Type code 10 belongs to DummyPDFStream, so streams are wrapped even when not marked
        // indirect, while other direct objects are stored as they are; a null object throws
        // NullPointerException here.
        if (object.isIndirect() || object.getType() == (byte) 10)
            return new DummyPDFObjReference(object);

        return object;
    }
}
