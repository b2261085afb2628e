/*
 * A byte string read from a record payload and written as hexadecimal between angle brackets.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * A byte string, written in hexadecimal form.
 */
public class PdfString extends PdfObject {

	private byte[] data = new byte[0];

	PdfString() {
	}

	public PdfString(byte[] data) {
		this.data = data;
	}

	@Override
	public byte getTypeCode() {
		return 4;
	}

	@Override
	public void writeTo(CountingOutputStream output, PdfWriteContext p)
	throws IOException {
		StringBuilder sb = new StringBuilder(data.length * 2 + 2);
		sb.append('<');
		for (int i = 0; i < data.length; i++) {
			// Each byte gives two lowercase hex digits, high nibble first, and the 0xf mask undoes
			// sign extension: byte -1 gives ff, and bytes {72, 105} give <4869>.
			sb.append(Character.forDigit((data[i] >> 4) & 0xf, 16)).append(Character.forDigit(data[i] & 0xf, 16));
		}
		sb.append('>');
		output.writeString(sb.toString());
	}

	@Override
	protected void readFrom(DataInputStream input)
	throws IOException {
		// the encoding tag: the bytes are written as they are
		input.readByte();
		// After the tag byte come an int count and that many bytes.
		data = new byte[input.readInt()];
		input.readFully(data);
	}

	@Override
	public void dispose() {
		// An emptied string is written as <>.
		data = new byte[0];
	}

}
