/*
 * Ordered list of PdfObject children that is written as a bracketed array. It is read back from a
 * binary stream as a count followed by that many objects, and dispose disposes every child before
 * emptying the list.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.Vector;
import java.util.logging.Logger;

public class PdfArray extends PdfObject {

	private static final Logger logger = Logger.getLogger(PdfArray.class.getName());

	private Vector items = new Vector();

	@Override
	public byte getTypeCode() {
		return 8;
	}

	public void add(PdfObject item) {
		items.addElement(attachChild(item));
	}

	public int size() {
		return items.size();
	}

	public PdfObject get(int index) {
		return (PdfObject) items.elementAt(index);
	}

	@Override
	public void writeTo(CountingOutputStream output, PdfWriteContext p)
	throws IOException {
		output.write('[');
		for (int i = 0; i < items.size(); i++) {
			PdfObject o = (PdfObject) items.get(i);
			if (i > 0) {
				// Items are separated by a space, but a newline comes before each item whose index
				// plus one is a multiple of 16, for example indexes 15 and 31.
				if ((i + 1) % 16 == 0) {
					output.write('\n');
				} else {
					output.write(' ');
				}
			}
			o.writeTo(output, p);
		}
		output.write(']');
	}

	@Override
	public Iterator iterator() {
		return items.iterator();
	}

	@Override
	protected void readFrom(DataInputStream input)
	throws IOException {
		int size = input.readInt();
		for (int i = 0; i < size; i++) {
			add(readObject(input));
		}
	}

	@Override
	public void dispose() {
		// dispose all children, then empty the list
		Iterator it = items.iterator();
		while (it.hasNext()) {
			PdfObject object = (PdfObject) it.next();
			object.dispose();
		}
		items.clear();
	}

}
