/*
 * Rectangle held as four int fields llx, lly, urx and ury, serialized and read back as four ints
 * in that order, sixteen bytes in all; the constructor stores them without checking how they
 * relate.
 */
package com.beltavia.external.pdf.dummy;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class DummyPDFRectangle extends DummyPDFObject {
    private int llx;
    private int lly;
    private int urx;
    private int ury;

    DummyPDFRectangle() {
    }

    public DummyPDFRectangle(int llx, int lly, int urx, int ury) {
        this.llx = llx;
        this.lly = lly;
        this.urx = urx;
        this.ury = ury;
    }

    @Override
    public byte getType() {
        // Type code 5 maps back to DummyPDFRectangle in createObject.
        return (byte) 5;
    }

    @Override
    protected void serializeObject(DataOutputStream stream) throws IOException {
        stream.writeInt(this.llx);
        stream.writeInt(this.lly);
        stream.writeInt(this.urx);
        stream.writeInt(this.ury);
    }

    @Override
    protected void deserializeObject(DataInputStream stream) throws IOException {
        // Fields must be read in the order serializeObject writes them, or values land in the
        // wrong fields.
        this.llx = stream.readInt();
        this.lly = stream.readInt();
        this.urx = stream.readInt();
        this.ury = stream.readInt();
    }
}
