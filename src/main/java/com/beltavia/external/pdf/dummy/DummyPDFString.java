/*
 * String value kept as raw bytes plus an int encoding code, serialized as one encoding byte, a
 * four-byte length and the bytes.
 */
package com.beltavia.external.pdf.dummy;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class DummyPDFString extends DummyPDFObject {
    private int encoding;
    private byte[] data;

    DummyPDFString() {
    }

    public DummyPDFString(byte[] data) {
        // Encoding 0 is used when none is given.
        this(data, 0);
    }

    public DummyPDFString(byte[] data, int encoding) {
        // Keeps the caller's array itself rather than a copy, so later changes to it show through.
        this.data = data;
        this.encoding = encoding;
    }

    @Override
    public byte getType() {
        return (byte) 4;
    }

    @Override
    protected void serializeObject(DataOutputStream stream) throws IOException {
        // Only the low eight bits of encoding are written and readByte sign-extends on the way
        // back, so a value of 200 returns as -56.
        stream.writeByte((byte) this.encoding);
        stream.writeInt(this.data.length);
        stream.write(this.data);
    }

    @Override
    protected void deserializeObject(DataInputStream stream) throws IOException {
        this.encoding = stream.readByte();
        this.data = new byte[stream.readInt()];
        stream.read(this.data);
    }

    @Override
    public void dispose() {
        this.data = null;
    }
}
