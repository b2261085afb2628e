package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PushbackInputStream;
import java.io.UncheckedIOException;
import java.util.logging.Level;
import java.util.logging.Logger;

/** The blob header model.
 */
public final class BlobHeader
{
	private static final Logger logger = Logger.getLogger(BlobHeader.class.getName());

	private static String blobMarker = "$>BLOB-Header<$";	

	private String version;
	private String flags;
	private String messagetype;
	
	public BlobHeader(String version, String flags, String messagetype)
	{
		this.version = version;
		this.flags = flags;
		this.messagetype = messagetype;
	}
	
	private BlobHeader(String headerString)
	{
		this.parseHeaderString(headerString);
	}
	
	private String toHeaderString()
	{
		StringBuilder sb = new StringBuilder();
		sb.append(blobMarker)
		.append('\u00a6').append(version)
		.append('\u00a6').append(flags)
		.append('\u00a6').append(messagetype);
		return sb.toString();
	}
	
	private void parseHeaderString(String s)
	{
		String[] items = s.split("\u00a6");
		if (items.length > 1)
		{
			this.version = items[1];
		}
		if (items.length > 2)
		{
			this.flags = items[2];
		}
		if (items.length > 3)
		{
			this.messagetype = items[3];
		}
	}
	
	/** Add this blob header at the current stream position.
	 */
	public void write(OutputStream outputStream)
	{
		try
		{
			DataOutputStream dataOutputStream = new DataOutputStream(outputStream);
			dataOutputStream.writeUTF(this.toHeaderString());
		}
		catch (IOException x)
		{
			logger.log(Level.SEVERE, "Unable to add BlobHeader.", x);
			throw new UncheckedIOException(x);
		}
	}
	
	/** Extract a blob header from the current stream position.
	 * Returns null if the header cannot be read.
	 */
	public static BlobHeader read(InputStream inputStream)
	{
		try
		{
			DataInputStream dataInputStream = new DataInputStream(inputStream);
			return new BlobHeader(dataInputStream.readUTF());
		}
		catch (IOException x)
		{
			logger.log(Level.SEVERE, "Unable to extract BlobHeader.", x);
		}
		
		return null;
	}
	
	/** Determine if the stream is a blob.
	 * Peep-hole looks if the first characters are the blob-marker-string.
	 * If this is true we can proceed to read the header from the stream,
	 * if not, the stream is not a blob.
	 */
	public static boolean isBlobHeader(InputStream inputStream)
	{
		try
		{
			// peek the blob marker bytes plus the 2 bytes of UTF length info
			// and unread the bytes
			int len = blobMarker.length() + 2;
			if (!inputStream.markSupported())
			{
				return false;
			}
			PushbackInputStream pushbackInputStream = new PushbackInputStream(inputStream, len);

			inputStream.mark(len);
			byte[] buf = new byte[len];
			pushbackInputStream.read(buf);
			pushbackInputStream.unread(buf);
			inputStream.reset();

			// extract blob marker string from the peeked bytes, ignore the first 2 bytes
			// see: DataInput interface
			try
			{
				byte[] b = new byte[blobMarker.length()];
				System.arraycopy(buf, 2, b, 0, blobMarker.length());
				String probe = new String(b);

				return blobMarker.equals(probe);
			}
			catch (Throwable x)
			{
			}
		}
		catch (Throwable t)
		{
    		logger.log(Level.WARNING, "Unable to sniff blob header.", t);
		}
		return false;
	}
}
