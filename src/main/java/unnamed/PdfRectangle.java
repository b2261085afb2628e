/*
 * A rectangle read as four ints from a record payload and written as a PDF array of its corners.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * A rectangle given by its lower left and upper right corners.
 */
public class PdfRectangle extends PdfObject {

	private int llx;
	private int lly;
	private int urx;
	private int ury;

	@Override
	public byte getTypeCode() {
		return 5;
	}

	@Override
	public void writeTo(CountingOutputStream output, PdfWriteContext p)
	throws IOException {
		output.writeString("[" + llx + " " + lly + " " + urx + " " + ury + "]");
	}

	@Override
	protected void readFrom(DataInputStream input)
	throws IOException {
		// The payload order is llx, lly, urx, ury, the same order writeTo emits, e.g. [0 0 595
		// 842].
		llx = input.readInt();
		lly = input.readInt();
		urx = input.readInt();
		ury = input.readInt();
	}

}
