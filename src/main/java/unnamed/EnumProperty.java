/*
 * Holds an Edition choice where ALL means unset; setValue keeps the enabled flag in step, and
 * values are stored and read by their constant name.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.logging.Logger;

public class EnumProperty extends Property
{

	private static final Logger log
	= Logger.getLogger(EnumProperty.class.getName());

	private Edition value = Edition.ALL;

	public EnumProperty(final String name)
	{
		super(name);
	}

	public static boolean isNotAll(final Edition edition)
	{
		return Edition.ALL != edition;
	}

	public Edition getValue()
	{
		return this.value;
	}

	public void setValue(final Edition edition)
	{
		// Any Edition other than ALL is kept and clears the enabled flag; ALL sets it.
		if (isNotAll(edition))
		{
			this.value = edition;
			setEnabled(false);
		}
		else
		{
			this.value = Edition.ALL;
			setEnabled(true);
		}
	}

	protected String getValueName()
	{
		return getValue().name();
	}

	@Override
	protected void applyValue(final String value)
	{
		setValue(Edition.fromName(value));
	}

	protected void write(final DataOutputStream dos) throws IOException
	{
		dos.writeUTF(getValueName());
	}

	protected void readFrom(final DataInputStream in) throws IOException
	{
		// Reading goes through applyValue, so the stored name is turned back into an Edition by
		// Edition.fromName.
		applyValue(in.readUTF());
	}
}
