/*
 * Boolean value that is written as the keyword true or false and read back as a single boolean
 * from a binary stream.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.logging.Logger;

public class PdfBoolean extends PdfObject {

	private static final Logger logger = Logger.getLogger(PdfBoolean.class.getName());

	private boolean value;

	/**
	 * Leaves value false until readFrom sets it.
	 */
	PdfBoolean() {
	}

	public PdfBoolean(boolean value) {
		this.value = value;
	}

	@Override
	public byte getTypeCode() {
		return 1;
	}

	@Override
	public String toString() {
		return (new Boolean(value)).toString();
	}

	@Override
	public void writeTo(CountingOutputStream output, PdfWriteContext p)
	throws IOException {
		if (value)
			output.writeString("true");
		else
			output.writeString("false");
	}

	@Override
	protected void readFrom(DataInputStream input)
	throws IOException {
		value = input.readBoolean();
	}

}
