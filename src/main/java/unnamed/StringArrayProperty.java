/*
 * Holds a list of strings, filled from XML "value" child elements or from a binary block;
 * setValues is the common entry point and sets the enabled flag when the list ends up empty. The
 * binary form is a length-prefixed block holding a count and that many UTF strings.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import com.beltavia.app.tool.XmlUtils;

public class StringArrayProperty extends Property
{

	private static final Logger log
			= Logger.getLogger(StringArrayProperty.class.getName());

	private List<String> values = new ArrayList<>();

	public StringArrayProperty(final String name)
	{
		super(name);
	}

	public int getCount()
	{
		return this.values.size();
	}

	public String[] getValues()
	{
		// While the enabled flag is set an empty array is returned, whatever the list holds.
		if (isEnabled())
		{
			return new String[0];
		}
		return this.values.toArray(new String[0]);
	}

	public void setValues(final String[] values)
	{
		// A null array is treated like an empty one: the list is cleared and the flag is set.
		this.values.clear();
		if (values != null)
		{
			for (int i = 0; i < values.length; i++)
			{
				this.values.add(values[i]);
			}
		}
		setEnabled(getCount() < 1);
	}

	/**
	 * Always throws; values come only through setValues, readFrom or readElement.
	 */
	@Override
	protected void applyValue(final String value)
	{
		// ist derzeit nicht vorgesehen.
		throw new IllegalStateException("Method should not be used.");
	}

	protected void write(final DataOutputStream dos) throws IOException
	{
		ByteArrayOutputStream bas = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bas);

		data.writeInt(this.values.size());
		for (String string : this.values)
		{
			data.writeUTF(string);
		}

		data.flush();
		data.close();
		data = null;

		byte[] bytes = bas.toByteArray();
		dos.writeInt(bytes.length);
		dos.write(bytes);
		dos.flush();
	}

	protected void readFrom(final DataInputStream in) throws IOException
	{
		byte[] buffer = readBlock(in);
		DataInputStream data = new DataInputStream(new ByteArrayInputStream(buffer));
		try
		{
			// The list is replaced only after every string is read; if the block is short, the EOF
			// exception is caught and the old values stay.
			int size = data.readInt();
			List<String> values = new ArrayList<>();

			for (int i = 0; i < size; i++)
			{
				values.add(data.readUTF());
			}
			setValues(values.toArray(new String[0]));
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
		// Same chunked read as in the formula property: a negative length throws, and an early
		// stream end gives a shorter array.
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

	@Override
	protected void readElement(final Element element)
	{
		try
		{
			// The list is cleared first, so if parsing fails the Throwable is logged and the list
			// stays empty while the enabled flag keeps its old state.
			this.values.clear();
			List<Node> children = XmlUtils.getChildElements(element, "value");
			String[] values = new String[children.size()];
			for (int i = 0; i < children.size(); i++)
			{
				Element entry = (Element) children.get(i);
				values[i] = XmlUtils.getNodeText(entry);
			}
			setValues(values);
		}
		catch (Throwable e)
		{
			log.log(Level.SEVERE, "Unable to parse string array property.", e);
		}
	}
}
