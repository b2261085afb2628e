package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.logging.Logger;

/**
 * Base class of the built-in PDF writer's objects. Read from the record format of the
 * external engine's objects (a type byte, an int length, then the payload ending with the
 * indirect flag) and written in PDF syntax.
 */
public abstract class PdfObject {

	private static final Logger logger = Logger.getLogger(PdfObject.class.getName());

	private PdfObject parent;

	private boolean indirect;

	public abstract byte getTypeCode();

	public abstract void writeTo(CountingOutputStream output, PdfWriteContext p)
	throws IOException;

	protected abstract void readFrom(DataInputStream input)
	throws IOException;

	public boolean isEmpty() {
		return false;
	}

	public Iterator iterator() {
		return Collections.EMPTY_LIST.iterator();
	}

	public boolean isIndirect() {
		return indirect;
	}

	public PdfObject getParent() {
		return parent;
	}

	protected PdfObject attachChild(PdfObject child) {
		if (child != null)
			child.parent = this;
		return child;
	}

	public void dispose() {
	}

	/**
	 * Reads one record from the stream and returns the object it holds; a record of a type
	 * this writer does not know is skipped and gives null.
	 */
	public final PdfObject deserialize(DataInputStream input)
	throws IOException {
		return readObject(input);
	}

	protected static PdfObject readObject(DataInputStream input)
	throws IOException {
		byte type = input.readByte();
		byte[] payload = new byte[input.readInt()];
		input.readFully(payload);
		PdfObject object = createObject(type);
		if (object == null) {
			logger.warning("Unknown type of PdfObject '" + type + "'.");
			return null;
		}
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(payload));
		object.readFrom(in);
		object.indirect = in.readBoolean();
		in.close();
		return object;
	}

	private static PdfObject createObject(byte type) {
		switch (type) {
		case 1:
			return new PdfBoolean();
		case 2:
			return new PdfInteger();
		case 3:
			return new PdfReal();
		case 4:
			return new PdfString();
		case 5:
			return new PdfRectangle();
		case 6:
			return new PdfName();
		case 8:
			return new PdfArray();
		case 9:
			return new PdfDictionary();
		case 10:
			return new PdfStream();
		default:
			return null;
		}
	}

}
