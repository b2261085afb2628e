/*
 * Maps string keys to PdfObject values in a Hashtable and writes them as a << >> dictionary. It is
 * read from a binary stream as a count followed by that many UTF key and object pairs, and dispose
 * disposes every value before emptying the table.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.logging.Logger;

public class PdfDictionary extends PdfObject {

	private static final Logger logger = Logger.getLogger(PdfDictionary.class.getName());
	
	private Hashtable entries = new Hashtable();

	@Override
	public byte getTypeCode() {
		return 9;
	}

	@Override
	public boolean isEmpty() {
		return entries.size() == 0;
	}

	/**
	 * Putting a key twice keeps only the last value.
	 */
	public void put(String key, PdfObject value) {
		entries.put(key, attachChild(value));
	}

	public PdfObject get(String key) {
		return (PdfObject) entries.get(key);
	}

	@Override
	public Iterator iterator() {
		return entries.values().iterator();
	}

	public Iterator keys() {
		return entries.keySet().iterator();
	}

	public boolean hasKey(Object key) {
		return entries.containsKey(key);
	}

	@Override
	public void writeTo(CountingOutputStream output, PdfWriteContext p)
	throws IOException {
		output.writeString("<<");
		String key;
		PdfObject value;
		// The Hashtable's enumeration order, not insertion order, decides the order of the written
		// entries.
		Enumeration keys = entries.keys();
		while (keys.hasMoreElements()) {
			key = (String) keys.nextElement();
			// Entries under DecodeParms, in any letter case, are left out of the output.
			if (key.equalsIgnoreCase("DecodeParms")) {
				continue;
			}
			value = (PdfObject) entries.get(key);
			output.writeString("/" + key + " ");
			value.writeTo(output, p);
		}
		output.writeString(">>");
	}

	@Override
	protected void readFrom(DataInputStream input)
	throws IOException {
		int size = input.readInt();
		for (int i = 0; i < size; i++) {
			put(input.readUTF(), readObject(input));
		}
	}

	@Override
	public void dispose() {
		// dispose all values, then empty the table
		Iterator it = iterator();
		while (it.hasNext()) {
			PdfObject object = (PdfObject) it.next();
			object.dispose();
		}
		entries.clear();
	}

}
