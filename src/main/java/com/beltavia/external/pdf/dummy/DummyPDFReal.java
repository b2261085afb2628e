/*
 * Double-precision PDF number serialized as eight bytes by writeDouble, so the exact value,
 * including NaN and infinities, survives a round trip.
 */
package com.beltavia.external.pdf.dummy;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class DummyPDFReal extends DummyPDFObject {
    private double value;

    /**
     * Lets createObject build an empty instance for deserializeObject to fill.
     */
    DummyPDFReal() {
    }

    public DummyPDFReal(double value) {
        this.value = value;
    }

    @Override
    public byte getType() {
        // Type code 3 maps back to DummyPDFReal in createObject.
        return (byte) 3;
    }

    public double getValue() {
        return this.value;
    }

    public Object toJavaObject() {
        return new Double(this.value);
    }

    @Override
    protected void serializeObject(DataOutputStream stream) throws IOException {
        stream.writeDouble(this.value);
    }

    @Override
    protected void deserializeObject(DataInputStream stream) throws IOException {
        this.value = stream.readDouble();
    }
}
