/*
 * An indirect reference: resolve gives the target object, while writeTo emits only the object
 * number, with generation 0.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * An indirect reference to an object of the document, written as "n 0 R".
 */
public class PdfReference extends PdfObject {

	private final int number;
	private final PdfObject target;

	public PdfReference(int number, PdfObject target) {
		this.number = number;
		this.target = target;
	}

	@Override
	public byte getTypeCode() {
		return 7;
	}

	public PdfObject resolve() {
		return target;
	}

	@Override
	public void writeTo(CountingOutputStream output, PdfWriteContext p)
	throws IOException {
		output.writeString(number + " 0 R");
	}

	@Override
	protected void readFrom(DataInputStream input)
	throws IOException {
		// createObject has no case for type 7, so readObject never builds a reference and this
		// read refuses with an IOException.
		throw new IOException("A PdfReference is not serializable");
	}

}
