/*
 * Dictionary with an attached byte payload: serialization writes the dictionary entries first,
 * then the payload length and bytes, and deserialization reads them in that order. wrapToReference
 * places every stream behind a DummyPDFObjReference.
 */
package com.beltavia.external.pdf.dummy;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class DummyPDFStream extends DummyPDFDictionary {
    private byte[] bytes;

    DummyPDFStream() {
    }

    public DummyPDFStream(byte[] bytes) {
        // Takes a copy so later changes to the caller's array leave the payload unchanged; a null
        // array throws NullPointerException.
        this.bytes = new byte[bytes.length];
        System.arraycopy(bytes, 0, this.bytes, 0, bytes.length);
    }

    @Override
    public byte getType() {
        return (byte) 10;
    }

    public byte[] getBytes() {
        return this.bytes;
    }

    @Override
    protected void serializeObject(DataOutputStream stream) throws IOException {
        super.serializeObject(stream);
        stream.writeInt(this.bytes.length);
        stream.write(this.bytes);
    }

    @Override
    protected void deserializeObject(DataInputStream stream) throws IOException {
        super.deserializeObject(stream);
        // Payload length is read after the dictionary entries, matching the write order above.
        this.bytes = new byte[stream.readInt()];
        stream.read(this.bytes);
    }

    @Override
    public void dispose() {
        // Only the payload is released here; dictionary entries are left in place.
        this.bytes = null;
    }
}
