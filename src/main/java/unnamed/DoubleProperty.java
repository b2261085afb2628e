/*
 * Holds a double property where NaN means unset; setValue keeps the enabled flag in step with
 * that, and the binary form is one raw double.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.logging.Logger;

public class DoubleProperty extends Property
{

	private static final Logger log
	= Logger.getLogger(DoubleProperty.class.getName());

	private double value = Double.NaN;

	public DoubleProperty(final String name)
	{
		super(name);
	}

	public static boolean isValid(final double value)
	{
		return !Double.isNaN(value);
	}

	public double getValue()
	{
		return this.value;
	}

	public void setValue(final double value)
	{
		if (isValid(value))
		{
			this.value = value;
			setEnabled(false);
		}
		else
		{
			this.value = Double.NaN;
			setEnabled(true);
		}
	}

	@Override
	protected void applyValue(final String value)
	{
		try
		{
			// Unparsable text leaves the old value; the text "NaN" resets the property.
			setValue(Double.parseDouble(value));
		}
		catch (NumberFormatException e)
		{
			// Ignore when string is no number.
		}

	}

	protected void write(final DataOutputStream dos) throws IOException
	{
		dos.writeDouble(getValue());
	}

	protected void readFrom(final DataInputStream in) throws IOException
	{
		setValue(in.readDouble());
	}
}
