/*
 * 32-bit integer PDF value, serialized as four big-endian bytes by DataOutputStream.writeInt.
 */
package com.beltavia.external.pdf.dummy;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class DummyPDFInteger extends DummyPDFObject {
    private int value;

    /**
     * Used by createObject to make an empty instance that deserializeObject fills in.
     */
    DummyPDFInteger() {
    }

    public DummyPDFInteger(int value) {
        this.value = value;
    }

    @Override
    public byte getType() {
        // Type code 2 maps back to DummyPDFInteger in createObject.
        return (byte) 2;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Boxes the value for callers that work with plain Java objects.
     */
    public Object toJavaObject() {
        return new Integer(this.value);
    }

    @Override
    public String toString() {
        return Integer.toString(this.value);
    }

    @Override
    protected void serializeObject(DataOutputStream stream) throws IOException {
        stream.writeInt(this.value);
    }

    @Override
    protected void deserializeObject(DataInputStream stream) throws IOException {
        this.value = stream.readInt();
    }
}
