/*
 * Holds a string property where a blank value counts as unset; setValue stores blank input as the
 * empty string and sets the enabled flag, and the binary form is one modified-UTF string.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.logging.Logger;

import com.beltavia.app.tool.StringUtils;

class StringProperty extends Property
{
	private static final Logger log
	= Logger.getLogger(StringProperty.class.getName());

	private String value = "";

	public StringProperty(final String name)
	{
		super(name);
	}

	public static boolean isValid(final String value)
	{
		return StringUtils.isNotBlank(value);
	}

	public String getValue()
	{
		return this.value;
	}

	public void setValue(final String value)
	{
		if (isValid(value))
		{
			this.value = value;
			setEnabled(false);
		}
		else
		{
			this.value = "";
			setEnabled(true);
		}
	}

	@Override
	protected void applyValue(final String value)
	{
		setValue(value);
	}

	protected void write(final DataOutputStream dos) throws IOException
	{
		// writeUTF throws UTFDataFormatException when the encoded string exceeds 65535 bytes.
		dos.writeUTF(getValue());
	}

	protected void readFrom(final DataInputStream in) throws IOException
	{
		setValue(in.readUTF());
	}
}
