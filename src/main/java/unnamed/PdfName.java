/*
 * A PDF name object that holds a string read with readUTF from a record payload and writes it
 * after a slash, so "Type" comes out as /Type.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

public class PdfName extends PdfObject {

	private String name;

	PdfName() {
	}

	public PdfName(String name) {
		this.name = name;
	}

	@Override
	public byte getTypeCode() {
		return 6;
	}

	@Override
	public String toString() {
		return name;
	}

	@Override
	public void writeTo(CountingOutputStream output, PdfWriteContext p)
	throws IOException {
		output.writeString("/" + name);
	}

	@Override
	protected void readFrom(DataInputStream input)
	throws IOException {
		name = input.readUTF();
	}

}
