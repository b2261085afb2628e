/*
 * A glyph is identified only by its integer key, which equals and hashCode use. readFrom replaces
 * the key from the constructor and fills the width and path data. The path data object is created
 * once and read into in place.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.logging.Logger;

public class Glyph {

	private static final Logger log = Logger.getLogger(Glyph.class.getName());
	private PathSegmentIterator data = new PathSegmentIterator();
	private int key;
	private float width;

	public Glyph() {
		this(0);
	}

	public Glyph(int key) {
		this.key = key;
	}

	public float getWidth() {
		return width;
	}

	public boolean equals(Object o) {
		if (!(o instanceof Glyph)) {
			return false;
		}

		return ((Glyph) o).key == key;
	}

	public int hashCode() {
		return key;
	}

	public PathSegmentIterator getData() {
		return data;
	}

	/**
	 * The read order is key, width and then path data, and subclasses read their own fields after
	 * this.
	 */
	public void readFrom(DataInputStream in) throws IOException {
		this.key = in.readInt();
		this.width = in.readFloat();
		this.data.read(in);
	}
}
