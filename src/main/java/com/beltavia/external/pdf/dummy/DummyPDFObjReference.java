/*
 * Holder that points to another DummyPDFObject; containers store indirect objects and streams
 * through it, and DummyPDFObject.serialize writes the target in its place, so a reference itself
 * never goes to a stream.
 */
package com.beltavia.external.pdf.dummy;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class DummyPDFObjReference extends DummyPDFObject {
    private DummyPDFObject reference;

    DummyPDFObjReference() {
    }

    public DummyPDFObjReference(DummyPDFObject object) {
        this.reference = object;
    }

    @Override
    public byte getType() {
        // Type code 7 is one of the codes createObject refuses with IllegalArgumentException.
        return (byte) 7;
    }

    public DummyPDFObject getReference() {
        return this.reference;
    }

    @Override
    protected void serializeObject(DataOutputStream stream) throws IOException {
        // Not reached through serialize, which forwards to the target before this method would
        // run.
        throw new IOException();
    }

    @Override
    protected void deserializeObject(DataInputStream stream) throws IOException {
        throw new IOException();
    }

    /**
     * Disposing the holder disposes the target and clears the pointer, so a second call does
     * nothing.
     */
    @Override
    public void dispose() {
        if (this.reference != null) {
            this.reference.dispose();
            this.reference = null;
        }
    }
}
