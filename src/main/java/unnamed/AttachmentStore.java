/*
 * Holds attachment contents keyed by name and serializes the whole set as one length-prefixed
 * block. Replacing, removing or clearing an entry calls release() on the content it drops, so the
 * store acts as owner of what it holds. write() buffers the count and every content in memory,
 * then emits the byte length and the bytes. read() consumes exactly that block and rebuilds the
 * entries through put(). save/toBytes and restore/fromBytes wrap these two calls for plain streams
 * and byte arrays, turning IOExceptions into a logged false or null.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Keeps attachment contents by name and serializes them to and from streams.
 */
class AttachmentStore
{
	private static final Logger logger = Logger.getLogger(AttachmentStore.class.getName());

	private Map<String, AttachmentContent> entries = new HashMap<String, AttachmentContent>();

	public AttachmentStore()
	{
	}

	/**
	 * Releases each content before the map is emptied, so nothing dropped stays held.
	 */
	public void clear()
	{
		for (AttachmentContent content : entries.values())
		{
			content.release();
		}
		entries.clear();
	}
	
	public int size()
	{
		return entries.size();
	}
	
	public AttachmentContent get(String name)
	{
		return entries.get(name);
	}
	
	public void put(AttachmentContent item)
	{
		String name = item.getName();
		// A content already stored under the same name is released before it is replaced, so the
		// map keeps only the newest item per name.
		if (entries.containsKey(name))
		{
			AttachmentContent content = get(name);
			if (content != null)
			{
				content.release();
			}
		}
		entries.put(name, item);
	}
	
	public void remove(String name)
	{
		AttachmentContent content = get(name);
		// Shared contents are neither released nor removed, so the call then has no effect.
		if (content != null && !content.isShared())
		{
			content.release();
			entries.remove(name);
		}
	}
	
	public boolean contains(String name)
	{
		return entries.containsKey(name);
	}
	
	public void write(DataOutputStream os) throws IOException
	{
		// XXX: This will guarantee that the serialized byte stream is not affected by
		//      garbage attached at the end of the output stream.
		ByteArrayOutputStream temp = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(temp);
		try
		{
			out.writeInt(size());
			// Iteration follows HashMap order, so entries are not written in insertion order;
			// read() does not depend on that order.
			for (AttachmentContent content : entries.values())
			{
				content.writeTo(out);
			}
			out.flush();
		}
		finally
		{
			out.close();
			out = null;
		}
		
		// The outer length prefix lets read() take exactly this block with readFully, leaving the
		// caller's stream positioned right after it.
		byte[] data = temp.toByteArray();
		os.writeInt(data.length);
		os.write(data);
		os.flush();
	}
	
	public void read(DataInputStream is) throws IOException
	{
		// XXX: This will guarantee that the de-serialized byte stream is not affected
		//      by garbage attached at the end of the output stream.
		byte[] data = new byte[is.readInt()];
		is.readFully(data);
		DataInputStream temp = new DataInputStream(new ByteArrayInputStream(data));
		try
		{
			// The store is emptied only after the whole block was read. A failure while parsing
			// the block is logged and keeps the entries read up to that point, while errors
			// reading the prefix or the block itself propagate.
			clear();
			
			int n = temp.readInt();
			for (int i = 0; i < n; ++i)
			{
				AttachmentContent content = new AttachmentContent();
				content.readFrom(temp);
				put(content);
			}
		}
		catch (IOException x)
		{
			logger.log(Level.WARNING, "Unable to read all attachments.", x);
		}
		finally
		{
			temp.close();
			temp = null;
		}
	}
	
	public byte[] toBytes()
	{
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		if (save(os))
		{
			return os.toByteArray();
		}
		return null;
	}
	
	public boolean save(OutputStream os)
	{
		try
		{
			// Serialize this.
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			DataOutputStream dout = new DataOutputStream(out);
	
			try
			{
				write(dout);
			}
			finally
			{
				dout.close();
				dout = null;
			}
	
			// Copy instance state to supplied output stream.
			StreamUtils.copy(new ByteArrayInputStream(out.toByteArray()), os);
			out.close();
			out = null;
			os.flush();
		}
		catch (IOException x)
		{
			logger.log(Level.SEVERE, "Unable to store AttachmentContentsManager.", x);
			return false;
		}
		return true;
	}

	public static AttachmentStore fromBytes(byte[] data)
	{
		return restore(new ByteArrayInputStream(data));
	}

	public static AttachmentStore restore(InputStream is)
	{
		try
		{
			is = new BufferedInputStream(is);

			ByteArrayOutputStream os = new ByteArrayOutputStream();
			StreamUtils.copy(is, os);

			DataInputStream in = new DataInputStream(new ByteArrayInputStream(os.toByteArray()));
			try
			{
				AttachmentStore store = new AttachmentStore();
				store.read(in);
				return store;
			}
			finally
			{
				in.close();
			}
		}
		catch (IOException x)
		{
			logger.log(Level.SEVERE, "IOException in TaxDeclaration.restore().", x);
		}

		return null;
	}
}
