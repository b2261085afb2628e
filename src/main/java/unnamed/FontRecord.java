/*
 * Holds one font read from a data stream. readFrom fills the header fields in a fixed order, then
 * reads a count and that many glyphs into a map keyed by each glyph's hash code. getGlyph and
 * hasGlyph look glyphs up by that key. The font's identity comes from toString, which both
 * hashCode and equals use.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

public final class FontRecord {

	private static final Logger log = Logger.getLogger(FontRecord.class.getName());
	private Map glyphs;
	private String name = "";
	private String path = "";
	private byte type;
	private int weight;
	private int flags;
	private float ascent;
	private float descent;
	private int id;
	private double scale = 1f;

	public FontRecord() {
		glyphs = new HashMap(50);
		type = 0;
		flags = 0;
		weight = 0;
	}

	public byte getType() {
		return this.type;
	}

	public boolean isFlagSet() {
		// True when bit 0 of flags is set; for example, flags 5 gives true and 4 gives false.
		return (flags & 1) != 0;
	}

	public int getWeight() {
		return weight;
	}

	public int getId() {
		return id;
	}

	public float getAscent() {
		return ascent;
	}

	public float getDescent() {
		return descent;
	}

	/**
	 * A glyph whose hash code matches one already stored replaces it.
	 */
	public void addGlyph(Glyph glyph) {
		this.glyphs.put(new Integer(glyph.hashCode()), glyph);
	}

	public Glyph getGlyph(int key) {
		final Integer k = new Integer(key);
		if (this.glyphs.containsKey(k)) {
			return (Glyph) this.glyphs.get(k);
		}
		return null;
	}

	public boolean hasGlyph(int key) {
		return this.glyphs.containsKey(new Integer(key));
	}

	/**
	 * Joins path, name, type, flags, weight and scale with "+", so ascent, descent, id and glyphs
	 * play no part in hashCode or equals.
	 */
	public String toString() {
		final StringBuffer sb = new StringBuffer();
		sb.append(path);
		sb.append("+");
		sb.append(name);
		sb.append("+");
		sb.append(type);
		sb.append("+");
		sb.append(flags);
		sb.append("+");
		sb.append(weight);
		sb.append("+");
		sb.append(scale);
		return sb.toString();
	}

	public int hashCode() {
		return toString().hashCode();
	}

	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}

		if (!(o instanceof FontRecord)) {
			return false;
		}

		FontRecord font = (FontRecord) o;
		return (hashCode() == font.hashCode());
	}

	public void readFrom(DataInputStream in) throws IOException {
		this.name = in.readUTF();
		this.path = in.readUTF();
		this.type = in.readByte();
		this.flags = in.readInt();
		this.weight = in.readInt();
		this.ascent = in.readFloat();
		this.descent = in.readFloat();
		this.id = in.readInt();
		Glyph glyph = null;
		final int size = in.readInt();
		for (int i = 0; i < size; i++) {
			// Type 3 reads each glyph as a ComplexGlyph, and every other type reads plain Glyphs.
			if (this.type == 3) {
				glyph = new ComplexGlyph();
			} else {
				glyph = new Glyph();
			}
			glyph.readFrom(in);
			addGlyph(glyph);
		}
	}
}
