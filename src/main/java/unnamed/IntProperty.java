/*
 * Holds an int property where zero counts as unset; setValue stores any value and sets the enabled
 * flag only for zero, and the binary form is one int.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.logging.Logger;

public class IntProperty extends Property
{

	private static final Logger log
	= Logger.getLogger(IntProperty.class.getName());

	private int value = 0;

	public IntProperty(final String name)
	{
		super(name);
	}

	public static boolean isSet(final int value)
	{
		return 0 != value;
	}

	public int getValue()
	{
		return this.value;
	}

	public void setValue(final int value)
	{
		this.value = value;
		setEnabled(!isSet(value));
	}

	@Override
	protected void applyValue(final String value)
	{
		try
		{
			// For example "12" stores 12 and clears the flag, while "abc" leaves the old value
			// unchanged.
			final int i = Integer.parseInt(value);
			setValue(i);
		}
		catch (NumberFormatException e)
		{
			// when value is no integer
		}
	}

	protected void write(final DataOutputStream dos) throws IOException
	{
		dos.writeInt(getValue());
	}

	protected void readFrom(final DataInputStream in) throws IOException
	{
		setValue(in.readInt());
	}
}
