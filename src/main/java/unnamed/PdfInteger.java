/*
 * Integer value written as its decimal text and read from a binary stream as a four-byte
 * big-endian int.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.logging.Logger;

public class PdfInteger extends PdfObject
{

	private static final Logger logger = Logger.getLogger(PdfInteger.class.getName());

	private int value;


	/**
	 * Value stays 0 until readFrom sets it.
	 */
	PdfInteger() {}

	public PdfInteger(int value)
	{
		this.value = value;
	}

	@Override
	public byte getTypeCode()
	{
		return 2;
	}

	@Override
	public void writeTo(CountingOutputStream output, PdfWriteContext p)
	throws IOException
	{
		output.writeString(Integer.toString(value));
	}

	@Override
	public String toString()
	{
		return Integer.toString(value);
	}

	@Override
	protected void readFrom(DataInputStream input)
	throws IOException
	{
		value = input.readInt();
	}

}
