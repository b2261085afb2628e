package unnamed;

import com.beltavia.app.tool.StringUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Date;

/**
 * Optional date, amount and text; each may be null independently.
 */
public class DatedAmountNote
{

	public DatedAmountNote()
	{
		this(null, null, null);
	}

	public DatedAmountNote(Date date, Double amount, String text)
	{
		super();
		this.date = date;
		this.amount = amount;
		this.text = text;
	}

	/**
	 * Empty only when all three fields are unset; blank text counts as unset.
	 */
	public boolean isEmpty()
	{
		return date == null && amount == null && StringUtils.isBlank(text);
	}

	/**
	 * Text is not required for completeness, only the date and the amount.
	 */
	public boolean isComplete()
	{
		return date != null && amount != null;
	}

	/**
	 * Writes the fields as a length-prefixed block of presence flags and values.
	 */
	protected void write(DataOutputStream o) throws IOException
	{
		// Fields go into a separate buffer first so the block can be length-prefixed, letting a
		// reader skip or bound it.
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		DataOutputStream cho = new DataOutputStream(buf);
		// Each value is preceded by a presence flag; read must consume them in this same order:
		// date, amount, text.
		cho.writeBoolean(date != null);
		if (date != null)
		{
			cho.writeLong(date.getTime());
		}
		cho.writeBoolean(amount != null);
		if (amount != null)
		{
			cho.writeDouble(amount.doubleValue());
		}
		cho.writeBoolean(text != null);
		if (text != null)
		{
			// writeUTF limits the encoded text to 65535 bytes and throws beyond that.
			cho.writeUTF(text);
		}
		cho.flush();
		cho.close();
		cho = null;
		byte[] bytea = buf.toByteArray();
		o.writeInt(bytea.length);
		o.write(bytea);
		o.flush();
	}

	protected void read(DataInputStream di) throws IOException
	{
		// The length prefix bounds the block, so the outer stream always advances by exactly the
		// written size when the block is read fully.
		byte[] bytea = new byte[di.readInt()];
		// A single read call may return fewer bytes than requested, so the buffer is filled with
		// readFully.
		di.readFully(bytea);
		DataInputStream chi = new DataInputStream(new ByteArrayInputStream(
				bytea));
		try
		{
			// Fields whose flag is false keep their current values; read does not reset them to
			// null.
			if (chi.readBoolean())
			{
				date = new Date(chi.readLong());
			}
			if (chi.readBoolean())
			{
				amount = chi.readDouble();
			}
			if (chi.readBoolean())
			{
				text = chi.readUTF();
			}
		} catch (IOException e)
		{
			// ignored
		}
		chi.close();
		chi = null;
	}

	private Date date;
	private Double amount;
	private String text;

	/**
	 * @return the date
	 */
	public Date getDate()
	{
		return date;
	}

	/**
	 * @param date
	 *            the date to set
	 */
	public void setDate(Date date)
	{
		this.date = date;
	}

	/**
	 * @return the amount
	 */
	public Double getAmount()
	{
		return amount;
	}

	/**
	 * @param amount
	 *            the amount to set
	 */
	public void setAmount(Double amount)
	{
		// The value is rewrapped in a new Double object, so the stored value equals the given one.
		this.amount = amount == null ? null : Double.valueOf(amount);
	}

	/**
	 * @return the text
	 */
	public String getText()
	{
		return text;
	}

	/**
	 * @param text
	 *            the text to set
	 */
	public void setText(String text)
	{
		this.text = text;
	}
}
