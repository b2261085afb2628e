/*
 * Collects object-number and offset pairs and writes them as an xref section to a
 * CountingOutputStream, using the stream's count to report where the section starts.
 */
package unnamed;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.Collections;
import java.util.Vector;
import java.util.logging.Logger;

/**
 * cross-reference table of object offsets, written in xref format
 */
public class XrefTable {

    private final static Logger logger = Logger.getLogger(XrefTable.class.getName());

	private Vector entries = new Vector();
	
	public void addEntry(int number, long offset) {
		entries.addElement(new XrefEntry(number, offset));
	}

	public int getEntryCount() {
		return entries.size();
	}

	public long writeTo(CountingOutputStream resultStream) throws IOException {
		// The count before writing is the byte offset where the section begins, and it is the
		// value returned.
		final long xref = resultStream.getCount();
		
		// Sorting by object number fixes the output order; offsets are written in that order.
		Collections.sort(entries);
		
		// The count includes the free entry written next; for example, 3 entries give the header
		// "0 4".
		resultStream.writeString("xref\n0 " + (entries.size()+1) + "\n");
		resultStream.writeString("0000000000 65535 f \n");
		// Offsets are zero-padded to 10 digits; for example, 1234 is written as "0000001234 00000
		// n ".
		DecimalFormat offsetFormat = new DecimalFormat("0000000000");
		for (int i=0;i<entries.size();i++) {
			XrefEntry entry = (XrefEntry)entries.elementAt(i);
			resultStream.writeString(offsetFormat.format(entry.getOffset()) + " 00000 n \n");
		}

		resultStream.writeString(" \n");
		return xref;
	}

}
