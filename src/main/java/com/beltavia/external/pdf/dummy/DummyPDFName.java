/*
 * PDF name value that compares and hashes by its string, so two instances with the same text are
 * equal and interchangeable as map keys; it serializes as one writeUTF string.
 */
package com.beltavia.external.pdf.dummy;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class DummyPDFName extends DummyPDFObject {
    private String nameValue;

    DummyPDFName() {
    }

    public DummyPDFName(String nameValue) {
        this.nameValue = nameValue;
    }

    @Override
    public byte getType() {
        return (byte) 6;
    }

    public String getName() {
        return this.nameValue;
    }

    @Override
    public boolean equals(Object obj) {
        // A subclass instance with the same text also counts as equal.
        if (obj == null || !(obj instanceof DummyPDFName)) {
            return false;
        }
        return this.nameValue.equals(((DummyPDFName) obj).nameValue);
    }

    @Override
    public int hashCode() {
        // Hashes the same string that equals compares, keeping equal names consistent in
        // hash-based collections.
        return this.nameValue.hashCode();
    }

    @Override
    public String toString() {
        return this.nameValue;
    }

    public Object toJavaObject() {
        return this.nameValue;
    }

    @Override
    protected void serializeObject(DataOutputStream stream) throws IOException {
        // writeUTF accepts strings whose modified UTF-8 form is at most 65535 bytes and throws
        // UTFDataFormatException beyond that.
        stream.writeUTF(this.nameValue);
    }

    @Override
    protected void deserializeObject(DataInputStream stream) throws IOException {
        this.nameValue = stream.readUTF();
    }
}
