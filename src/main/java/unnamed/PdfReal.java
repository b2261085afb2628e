/*
 * A PDF real number: a double read from the record payload and written as plain decimal text.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.math.BigDecimal;

public class PdfReal extends PdfObject {

	private double value;

	PdfReal() {
	}

	public PdfReal(double value) {
		this.value = value;
	}

	@Override
	public byte getTypeCode() {
		return 3;
	}

	@Override
	public String toString() {
		// Plain text avoids exponent notation, and zeros are stripped, so 1.0E-5 becomes 0.00001,
		// 2.50 becomes 2.5 and 100.0 becomes 100.
		return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
	}

	@Override
	public void writeTo(CountingOutputStream output, PdfWriteContext p)
	throws IOException {
		output.writeString(toString());
	}

	@Override
	protected void readFrom(DataInputStream input)
	throws IOException {
		value = input.readDouble();
	}

}
