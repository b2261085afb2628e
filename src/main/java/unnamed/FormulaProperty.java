/*
 * Extends the string property with three boolean flags read from XML attributes and from a binary
 * stream. In binary form the string and the flags sit in one length-prefixed block, so readFrom
 * takes the whole block first and parses it from memory; write and readFrom must keep the same
 * field order.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.logging.Logger;

import org.w3c.dom.Element;

import com.beltavia.app.tool.XmlUtils;

public class FormulaProperty extends StringProperty
{

	private static final Logger log
			= Logger.getLogger(FormulaProperty.class.getName());

	private boolean defaultValue = false;
	private boolean initialValue = false;
	private boolean carryover = false;

	public FormulaProperty(final String name)
	{
		super(name);
	}

	public boolean getDefaultValue()
	{
		return this.defaultValue;
	}

	public void setDefaultValue(final boolean value)
	{
		this.defaultValue = value;
	}

	public boolean getInitialValue()
	{
		return this.initialValue;
	}

	public void setInitialValue(final boolean value)
	{
		this.initialValue = value;
	}

	public boolean getCarryover()
	{
		return this.carryover;
	}

	public void setCarryover(final boolean value)
	{
		this.carryover = value;
	}

	@Override
	protected void readElement(final Element element)
	{
		super.readElement(element);
		// Each attribute overrides its flag only when non-empty; Boolean.valueOf yields true only
		// for "true" ignoring case, so "yes" sets the flag to false.
		final String defValue = XmlUtils.getAttribute(element, "defValue");
		if (defValue.length() > 0)
		{
			setDefaultValue(Boolean.valueOf(defValue).booleanValue());
		}

		final String initValue = XmlUtils.getAttribute(element, "initValue");
		if (initValue.length() > 0)
		{
			setInitialValue(Boolean.valueOf(initValue).booleanValue());
		}

		final String carryover = XmlUtils.getAttribute(element, "Carryover");
		if (carryover.length() > 0)
		{
			setCarryover(Boolean.valueOf(carryover).booleanValue());
		}
	}

	@Override
	protected void write(final DataOutputStream dos) throws IOException
	{
		ByteArrayOutputStream bas = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bas);
		super.write(data);
		// Order is default, carryover, initial; readFrom reads them back in exactly this order.
		data.writeBoolean(getDefaultValue());
		data.writeBoolean(getCarryover());
		data.writeBoolean(getInitialValue());
		data.flush();
		data.close();
		data = null;

		byte[] bytes = bas.toByteArray();
		// The length before the bytes lets a reader consume this property's data whole, whatever
		// the inner part holds.
		dos.writeInt(bytes.length);
		dos.write(bytes);
		dos.flush();
	}

	@Override
	protected void readFrom(final DataInputStream in) throws IOException
	{
		byte[] buffer = readBlock(in);
		DataInputStream data = new DataInputStream(new ByteArrayInputStream(buffer));
		try
		{
			super.readFrom(data);
			// If the block ends early, the EOF exception is caught, so fields not yet read keep
			// their current values.
			setDefaultValue(data.readBoolean());
			setCarryover(data.readBoolean());
			setInitialValue(data.readBoolean());
		}
		catch (IOException e)
		{
			// ignore missing data
		}
		data.close();
		data = null;
	}

	private static byte[] readBlock(final DataInputStream in) throws IOException
	{
		// Reads up to the given length in chunks of at most 8192 bytes; for length 20000 the reads
		// ask for 8192, 8192 and 3616. A negative length throws, and an early stream end returns a
		// shorter array.
		final int length = in.readInt();
		if (length < 0)
		{
			throw new IOException("Invalid block length: " + length);
		}
		ByteArrayOutputStream block = new ByteArrayOutputStream(Math.min(length, 8192));
		byte[] chunk = new byte[8192];
		int remaining = length;
		while (remaining > 0)
		{
			int n = in.read(chunk, 0, Math.min(chunk.length, remaining));
			if (n < 0)
			{
				break;
			}
			block.write(chunk, 0, n);
			remaining -= n;
		}
		return block.toByteArray();
	}
}
