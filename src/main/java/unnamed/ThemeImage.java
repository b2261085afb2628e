/*
 * Holds one image's id and raw bytes and moves them to and from a stream as a length-prefixed
 * block. writeTo puts id, byte count and bytes into an inner buffer and writes that buffer's size
 * ahead of it. readFrom reads the block back and parses the same fields in the same order.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class ThemeImage {
    private int imageId = 0;
    private byte[] imageBytes = null;

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public byte[] getImageBytes() {
        return this.imageBytes;
    }

    public void setImageBytes(byte[] imageBytes) {
        this.imageBytes = imageBytes;
    }

    public void writeTo(DataOutputStream out) throws IOException {
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
        DataOutputStream dataOut = new DataOutputStream(byteOut);

        // With no bytes set, the inner block is empty and only a length of 0 is written; reading
        // that back ends at once and leaves the fields unchanged. Example: 10 image bytes give an
        // 18-byte block (4 id + 4 length + 10).
        if (this.imageBytes != null) {
            dataOut.writeInt(this.imageId);
            dataOut.writeInt(this.imageBytes.length);
            dataOut.write(this.imageBytes);
        }

        dataOut.flush();
        dataOut.close();
        dataOut = null;

        byte[] bytes = byteOut.toByteArray();
        out.writeInt(bytes.length);
        out.write(bytes);
        out.flush();
    }

    private static byte[] readBlock(DataInputStream in) throws IOException {
        int length = in.readInt();
        if (length < 0) {
            throw new IOException("Invalid block length: " + length);
        }
        ByteArrayOutputStream block = new ByteArrayOutputStream(Math.min(length, 8192));
        byte[] chunk = new byte[8192];
        int remaining = length;
        while (remaining > 0) {
            int count = in.read(chunk, 0, Math.min(chunk.length, remaining));
            if (count < 0) {
                break;
            }
            block.write(chunk, 0, count);
            remaining -= count;
        }
        return block.toByteArray();
    }

    public void readFrom(DataInputStream in) throws IOException {
        byte[] buffer = readBlock(in);

        DataInputStream dataIn = new DataInputStream(new ByteArrayInputStream(buffer));

        try {
            this.imageId = dataIn.readInt();
            int length = dataIn.readInt();
            // Rejects a declared length that is negative or larger than what is left in the block,
            // before the array is allocated.
            if (length < 0 || length > dataIn.available()) {
                throw new IOException("Invalid image length: " + length);
            }
            this.imageBytes = new byte[length];
            dataIn.readFully(this.imageBytes);
        } catch (IOException ignored) {
        }

        dataIn.close();
        dataIn = null;
    }
}
