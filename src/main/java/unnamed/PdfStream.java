/*
 * A stream object: its dictionary entries are read by the parent class, followed by an int count
 * and the raw bytes.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * A dictionary followed by its raw (possibly filtered) bytes.
 */
public class PdfStream extends PdfDictionary {

	private byte[] bytes = new byte[0];

	@Override
	public byte getTypeCode() {
		return 10;
	}

	public byte[] getBytes() {
		return bytes;
	}

	@Override
	public void writeTo(CountingOutputStream output, PdfWriteContext p)
	throws IOException {
		// Length is put from the current bytes just before the dictionary is written, so it
		// matches the data emitted below it.
		put("Length", new PdfInteger(bytes.length));
		super.writeTo(output, p);
		output.writeString("\nstream\n");
		output.write(bytes, 0, bytes.length);
		output.writeString("\nendstream");
	}

	@Override
	protected void readFrom(DataInputStream input)
	throws IOException {
		// The dictionary part comes first in the payload, and the length and bytes follow it.
		super.readFrom(input);
		bytes = new byte[input.readInt()];
		input.readFully(bytes);
	}

	@Override
	public void dispose() {
		super.dispose();
		// After dispose a write would emit Length 0 and no data.
		bytes = new byte[0];
	}

}
