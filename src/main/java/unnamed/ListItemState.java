/*
 * Holds the check state of one form item on one page: its id, page, dynamic index, status and
 * whether it has child items. A state is built from a FormItem, copied from another state, or read
 * back from a stream. Equality, hashing and ordering ignore the status and compare ids
 * case-insensitively, so states that differ only in status count as duplicates in sets and sort to
 * the same place. Each record is written with a length prefix and read back as one block.
 */
package unnamed;

import com.beltavia.app.tool.StringUtils;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * 
 * Zustand eines Formular-Elements (Seite, dynamischer Index, Status).
 *
 */
class ListItemState implements Comparable {
	
	private String itemId;
	
	private int page;
	
	private int dynamicIndex;
	
	private int status;
	
	private boolean hasSubitems;
	
	final TabState owner;

	protected ListItemState(TabState owner) {
		super();
		this.owner = owner;
		itemId = "";
		page = -1;
		dynamicIndex = -1;
		// Status 1 counts as OK in isStatusOk, so a new state starts out OK. A value of -1 marks
		// page and index as unset.
		status = 1;
		hasSubitems = false;
	}
	
	protected ListItemState(TabState owner, ListItemState from) {
		super();
		this.owner = owner;
		itemId = "";
		page = -1;
		dynamicIndex = -1;
		status = 1;
		hasSubitems = false;
		itemId = from.getItemId();
		page = from.getPage();
		dynamicIndex = from.getDynamicIndex();
		status = from.getStatus();
		hasSubitems = from.isSubitemsFlag();
	}

	protected ListItemState(TabState owner, FormItem from, int page) {
		super();
		this.owner = owner;
		itemId = "";
		this.page = -1;
		dynamicIndex = -1;
		status = 1;
		hasSubitems = false;
		this.itemId = from.getEffectiveName();
		this.page = page;
		// Only items with a parent take a dynamic index; top-level items keep -1.
		if (from.getParent() != null) {
			this.dynamicIndex = from.getPageNumberIndex();
		}
		else {
			this.dynamicIndex = -1;
		}
		this.status = from.getItemValue(page);
		// The status is the item's value for the given page, and the flag is set when the item has
		// at least one child.
		this.hasSubitems = from.getChildCount() > 0;
	}

	public String getItemId() {
		return itemId;
	}
	
	public int getPage() {
		return page;
	}
	
	public int getDynamicIndex() {
		return dynamicIndex;
	}
	
	public int getStatus() {
		return status;
	}

	public boolean isSubitemsFlag() {
		return hasSubitems;
	}
	
	public boolean isStatusOk() {
		return status == 1;
	}
	
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj instanceof ListItemState) {
			ListItemState other = (ListItemState)obj;
			// Status is not compared, which matches hashCode and compareTo.
			if (getItemId().compareToIgnoreCase(other.getItemId()) != 0) {
				return false;
			}
			if (getPage() != other.getPage()) {
				return false;
			}
			if (getDynamicIndex() != other.getDynamicIndex()) {
				return false;
			}
			if (isSubitemsFlag() != other.isSubitemsFlag()) {
				return false;
			}
		}
		else {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Built from the same fields as equals, with the id case-folded so that ids differing only
		// in case hash alike.
		String version = StringUtils.foldCase(getItemId()) + getPage() + getDynamicIndex() + (isSubitemsFlag() ? "1" : "0");
		return version.hashCode();
	}
	
	// Serialisierungsmethoden:
	//-------------------------
	protected void writeTo(DataOutputStream destination) throws IOException {
		// Fields go into a buffer first so that their byte length is known before it is written as
		// the prefix. For item id "A" this is 3 bytes of UTF, 12 for the three ints and 1 for the
		// flag, giving a prefix of 16.
		ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(byteOut);
		out.writeUTF(itemId);
		out.writeInt(page);
		out.writeInt(dynamicIndex);
		out.writeInt(status);
		out.writeBoolean(hasSubitems);
		out.flush();
		out.close();
		out = null;
		byte[] dataBytes = byteOut.toByteArray();
		destination.writeInt(dataBytes.length);
		destination.write(dataBytes);
		destination.flush();
	}
	
	protected void readFrom(DataInputStream source) throws IOException {
		// The prefix sizes the buffer, and readFully throws if the stream holds fewer bytes than
		// that.
		int bytes = source.readInt();
		byte[] dataBytes = new byte[bytes];
		// The whole record is read before its fields are parsed.
		source.readFully(dataBytes);
		DataInputStream readFrom = new DataInputStream(new ByteArrayInputStream(dataBytes));
		// If the record ends before all five fields are read, the IOException is caught. Fields
		// read so far keep their new values, and the rest keep their previous ones.
		try {
			itemId = readFrom.readUTF();
			page = readFrom.readInt();
			dynamicIndex = readFrom.readInt();
			status = readFrom.readInt();
			hasSubitems = readFrom.readBoolean();
		}
		catch (IOException error) {
			// fehlerhafter Stream
		}
		readFrom.close();
		readFrom = null;
	}

	@Override
	public String toString() {
		return "id: " + getItemId() + "; page: " + getPage() + "; dynIdx: " + getDynamicIndex() + "; status: " + getStatus() + "; hasSubitems: " + isSubitemsFlag();
	}

	
	@Override
	public int compareTo(Object other) {
		// A null or non-ListItemState argument always yields -1.
		if ((other != null) && (other instanceof ListItemState)) {
			ListItemState otherItem = (ListItemState)other;
			// Ordering is by id ignoring case, then dynamic index, then page, then items without
			// subitems before those with them. For example, the same id and index with pages 2 and
			// 5 gives -1.
			if (this.getItemId().equalsIgnoreCase(otherItem.getItemId())) {
				if (getDynamicIndex() == otherItem.getDynamicIndex()) {
					if (this.getPage() < otherItem.getPage()) {
						return -1;
					}
					else if (this.getPage() > otherItem.getPage()) {
						return 1;
					}
					else {
						if (!this.isSubitemsFlag() && otherItem.isSubitemsFlag()) {
							return -1;
						}
						else if (this.isSubitemsFlag() && !otherItem.isSubitemsFlag()) {
							return 1;
						}
						return 0;
					}
				}
				else {
					if (getDynamicIndex() < otherItem.getDynamicIndex()) {
						return -1;
					}
					else if (getDynamicIndex() > otherItem.getDynamicIndex()) {
						return 1;							
					}
				}
			}
			else {
				if (getItemId().compareToIgnoreCase(otherItem.getItemId()) < 0) {
					return -1;
				}
				else if (getItemId().compareToIgnoreCase(otherItem.getItemId()) > 0) {
					return 1;
				}
			}
			return 0;
		}
		else {
			return -1;
		}
	}


}
