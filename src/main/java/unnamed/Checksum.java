/*
 * Keeps a running hash over the signed bytes fed to it, using the usual multiply-by-31 step, and
 * alongside it rolls a key through each byte using a multiplier, an increment and a running byte
 * sum. Ints and floats are fed as four bytes, least significant first. reset restores every
 * starting value, and only the hash is handed out.
 */
package unnamed;

import java.util.logging.Logger;

/**
 * Implementierung einer 32-Bit Checksumme auf Basis eines XOR-Algorithmus
 * 
 *  
 */
public final class Checksum {

    private static final Logger log = Logger.getLogger(Checksum.class.getName());
    // Startwerte für XOR
    private int key = 55665;
    private int multiplier = 52845;
    private int increment = 22719;
    private int s = 0;

    private int hash = 0;

    public Checksum() {
        reset();
    }

    public void reset() {
        key = 55665;
        multiplier = 52845;
        increment = 22719;
        s = 0;
        hash = 0;
    }

    /**
     * Rückgabe der Checksumme als Integer
     *  
     */
    public int getHash() {
        return hash;
    }

    /**
     * XOR-Verschlüsselung eines Bytes
     *  
     */
    public void update(byte b) {
        // Each byte is XORed with the key shifted right by eight, and that result feeds the next
        // key, so the key depends on every earlier byte. The hash uses the signed byte, so 0xFF
        // adds -1. Overflow wraps silently. After reset, feeding 1 and then 2 gives a hash of 33.
        byte x = (byte) ((b & 0xff) ^ (this.key >> 8));
        this.key = ((x & 0xff) + this.key) * this.multiplier + this.increment;
        this.s += x & 255;
        this.hash = 31 * this.hash + b;
    }

    /**
     * XOR-Verschlüsselung eines byte[]-Arrays
     *  
     */
    public void updateBytes(byte[] data) {
        for (int i = 0; i < data.length; i++) {
            update(data[i]);
        }
    }

    /**
     * XOR-Verschlüsselung eines int-Wert.
     *  
     */
    public void updateInt(int value) {
        // Example: updateInt(1) feeds the bytes 1, 0, 0, 0, taking the hash from 0 to 1, 31, 961
        // and 29791.
        updateBytes(intBytes(value));
    }

    /**
     * XOR-Verschlüsselung eines float-Wert.
     *  
     */
    public void updateFloat(float value) {
        updateBytes(floatBytes(value));
    }

    public byte[] floatBytes(float n) {
        return intBytes(Float.floatToIntBits(n));
    }

    public byte[] intBytes(int n) {
        byte[] b = new byte[4];
        return toBytes(n, b);
    }

    /**
     * Fills the array least significant byte first, so 0x01020304 becomes 04, 03, 02, 01; the
     * array length sets how many bytes are taken.
     */
    private byte[] toBytes(long value, byte[] b) {
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) (value >> (i * 8));
        }
        return b;
    }
}
