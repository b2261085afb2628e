/*
 * Keeps attachments in an in-memory list and stores them as one length-prefixed binary block.
 * write puts the block's byte length, then the count and each attachment's own record; read
 * consumes the whole block and, unless only skipping, rebuilds the attachments from it and appends
 * them. The copy constructor uses this round trip to build new Attachment objects. The class also
 * supplies the sort keys and null-last comparison that both comparators use, plus a flag filter.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class AttachmentList {
	private static final Logger logger = Logger.getLogger(AttachmentList.class.getName());

	private List attachments = new ArrayList();

	public AttachmentList() {
	}

	public AttachmentList(AttachmentList src) {
		this();

		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);

			src.write(dos);
			DataInputStream dis = new DataInputStream(new ByteArrayInputStream(bos.toByteArray()));
			read(dis, false);

		} catch (IOException e) {
			// On an I/O failure the copy keeps whatever attachments were read before it.
			logger.log(Level.WARNING, "AttachmentsList.(AttachmentsList src): " + e);
		}
	}

	public void clear() {
		for (Iterator i = attachments.iterator(); i.hasNext();) {
			Attachment a = (Attachment) i.next();
			// Each attachment's content is released before the list drops it.
			a.releaseContent();
		}		 
		attachments.clear();
	}	 

	public int size() {
		return attachments.size();
	}	 

	public Attachment getAttachment(int index) {
		// Out-of-range indexes give null instead of an exception.
		if (index < 0 || index >= size()) {
			return null;
		}
		return (Attachment)attachments.get(index);
	}

	/**
	 *
	 * @param guid String
	 * @return Attachment
	 */
	public Attachment findByName(String guid) {
		// Returns the first attachment whose guid equals the argument; guid must not be null.
		for (Iterator i=attachments.iterator(); i.hasNext();) {
			Attachment a = (Attachment)i.next();
			if (guid.equals(a.getGuid())) return a;
		}
		return null;
	}

	public void add(Attachment a) {
		attachments.add(a);
	}	  

	public void remove(Attachment a) {
		attachments.remove(a);
	}	  

	public void write(DataOutputStream out) throws IOException {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(bos);

		dos.writeInt(size());
		for (Iterator i = attachments.iterator(); i.hasNext();) {
			Attachment itm = (Attachment)i.next();
			itm.writeTo(dos);
		}
		dos.flush();
		dos.close();
		dos = null;

		byte[] content = bos.toByteArray();
		// The length prefix lets read skip the whole block without parsing it.
		out.writeInt(content.length);
		out.write(content);
		out.flush();
	}

	public void read(DataInputStream in, boolean attachmentNamesOnly) throws IOException {
		// The first int is the block's byte length, not the attachment count; the count is the
		// first int inside the block.
		int count = in.readInt();
		byte[] content = readBlock(in, count);

		// With attachmentNamesOnly the block is consumed and nothing is added.
		if (attachmentNamesOnly) return;

		DataInputStream din = new DataInputStream(new ByteArrayInputStream(content));
		try {
			// Attachments are appended to the current list, which is not cleared first; an
			// IOException while parsing ends the loop and keeps those already added.
			int len_atts = din.readInt();
			for (int i = 0; i < len_atts; i++) {
				Attachment a = new Attachment();
				a.readFrom(din);
				add(a);
			}
		} catch (IOException ignore) {
		} 
		
		din.close();
		din = null;
	}

	/**
	 * Reads up to length bytes in chunks of at most 8192; a length of 20000 takes reads of 8192,
	 * 8192 and 3616, or more if the stream returns partial reads. At end of stream it returns the
	 * bytes read so far, which can be fewer than length.
	 */
	private static byte[] readBlock(DataInputStream in, int length) throws IOException {
		if (length < 0) {
			throw new IOException("invalid block length: " + length);
		}
		byte[] buf = new byte[8192];
		ByteArrayOutputStream bos = new ByteArrayOutputStream(Math.min(length, buf.length));
		int remaining = length;
		while (remaining > 0) {
			int n = in.read(buf, 0, Math.min(buf.length, remaining));
			if (n < 0) {
				break;
			}
			bos.write(buf, 0, n);
			remaining -= n;
		}
		return bos.toByteArray();
	}

	public Iterator iterator() {
		return attachments.iterator();
	}	  

	public String[] getNames() {
		String[] ret = new String[size()];
		for (int i=0; i<size(); i++) {
			Attachment a = (Attachment)getAttachment(i);
			ret[i] = a.getGuid();
		}
		return ret;
	}

	static Object getSortValue(Attachment a, int col) {
		// Columns 0 to 3 map to category, comment, subcategory and full name.
		switch (col) {
			case 0: return a.getCategory(); // attribute
			case 1: return a.getComment();	// inf
			case 2: return a.getSubCategory(); // position in pdf
			case 3: return a.getFullName(); // file name or user comment
			default:                    return null;
		}
	}	

	static int compareValues(Object o1, Object o2, boolean isAscending) {
		// map empty strings to null objects
		
		if (o1 instanceof String && ((String)o1).length() == 0) {
			o1 = null;
		}

		if (o2 instanceof String && ((String)o2).length() == 0) {
			o2 = null;
		}		
		
		if (o1 == null && o2 == null) {
			return 0;
		}		 
		
		// accept nulls, and put them at the bottom		
		else if (o1 == null) {
			return 1;
		}		 
		
		else if (o2 == null) {
			return -1;
		}		 

		else if (o1 instanceof Comparable) {
			if (isAscending) {
				return ((Comparable)o1).compareTo(o2);
			}
			else {
				return ((Comparable)o2).compareTo(o1);
			}
		}

		else {
			if (isAscending) {
				return o1.toString().compareTo(o2.toString());
			}
			
			else {
				return o2.toString().compareTo(o1.toString());
			}
		}
	}

	public void sort(int column, boolean isAscending) {
		AttachmentComparator tblComparator = new AttachmentComparator(column, isAscending);
		// Collections.sort is stable, so rows with equal keys keep their previous order.
		Collections.sort(attachments, tblComparator);
	}

	public List<Attachment> filterByFlag(byte value) {
		// Builds a new list of the attachments that have the flag and sorts it with
		// DefaultAttachmentComparator; the stored list's order is unchanged.
		List<Attachment> rv = new ArrayList();
		for (Iterator iter = attachments.iterator(); iter.hasNext();) {
			Attachment a = (Attachment) iter.next();
			if (a.hasFlag(value)) {
				rv.add(a);
			}
		}
		Collections.sort(rv, new DefaultAttachmentComparator());
		return rv;
	}
}
