/*
 * Boolean PDF value that serializes as the single byte written by DataOutputStream.writeBoolean.
 */
package com.beltavia.external.pdf.dummy;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class DummyPDFBoolean extends DummyPDFObject {
    private boolean value;

    /**
     * Package-private no-arg constructor lets createObject make an empty instance that
     * deserializeObject then fills.
     */
    DummyPDFBoolean() {
    }

    public DummyPDFBoolean(boolean value) {
        this.value = value;
    }

    @Override
    public byte getType() {
        // Type code 1 maps back to DummyPDFBoolean in createObject.
        return (byte) 1;
    }

    public boolean getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        return new Boolean(this.value).toString();
    }

    public Object toJavaObject() {
        return new Boolean(this.value);
    }

    @Override
    protected void serializeObject(DataOutputStream stream) throws IOException {
        stream.writeBoolean(this.value);
    }

    @Override
    protected void deserializeObject(DataInputStream stream) throws IOException {
        this.value = stream.readBoolean();
    }
}
