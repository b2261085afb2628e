/*
 * Keeps an ordered list of fonts read from a compressed library file, addressed by index.
 * deriveFlPath names a fixed file "fl.fl" in the document's folder. load reads that file only if
 * it exists, so a missing file yields an empty library while an unreadable one yields null.
 * addFont replaces an equal entry in place, so indices stay stable.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Interne Repräsentation einer Bibliothek von Schriften
 */
public final class FontLibrary {

	private static final Logger log = Logger.getLogger(FontLibrary.class.getName());
	private String path = null;
	private List<FontRecord> fonts;

	public FontLibrary(String path) {
		this.path = path;
		this.fonts = new ArrayList<>();
	}

	public void release() {
		if (this.fonts != null) {
			this.fonts.clear();
		}
		this.fonts = null;
	}

	/**
	 * Example: "C:\docs\a.tfd" gives "C:/docs/fl.fl", while "a.tfd", which has no folder, gives
	 * null.
	 */
	public static String deriveFlPath(final String docPath) {
		// Normalize Windows separators
		final String pathName = docPath.replace('\\', '/');

		int sl = pathName.lastIndexOf('/');

		// No directory part
		if (sl == -1) {
			return null;
		}

		return pathName.substring(0, sl + 1) + "fl.fl";
	}

	public static FontLibrary load(final String libFilePath) {
		if (libFilePath == null) {
			return null;
		}

		final FontLibrary result = new FontLibrary(libFilePath);
		final File file = new File(libFilePath);
		// A path that does not exist is not an error and returns an empty library.
		if (file.exists()) {
			if (!result.readFromFile(libFilePath)) {
				return null;
			}
		}

		return result;
	}

	public boolean readFromFile(String libFilePath) {
		// The list is replaced before reading, so a failed read leaves only the fonts read up to
		// that point.
		fonts = new ArrayList<>();
		DataInputStream fin = null;
		try {
			final ByteArrayOutputStream bout = new ByteArrayOutputStream();
			try (final BufferedInputStream in = new BufferedInputStream(new FileInputStream(libFilePath))) {
				CompressionCodec.decompress(in, bout);
			}
			fin = new DataInputStream(new ByteArrayInputStream(bout.toByteArray()));

			FontRecord font = null;
			// The format is a font count followed by that many records. Fonts read this way also
			// pass through addFont.
			int count = fin.readInt();
			for (int i = 0; i < count; i++) {
				font = new FontRecord();
				font.readFrom(fin);
				addFont(font);
			}
		} catch (FileNotFoundException e) {
			log.log(Level.WARNING, "Method FontLibrary.ReadFromFile. Unable to open/create file " + libFilePath);
			return false;
		} catch (IOException e) {
			log.log(Level.WARNING, "IOException in FontLibrary.ReadFromFile. Message: " + e);
			return false;
		}

		fin = null;
		return true;
	}

	public int addFont(FontRecord font) {
		// Example: adding a font equal to the one at index 2 stores the new object at index 2 and
		// returns 2, and the list size stays the same.
		int idx = this.fonts.indexOf(font);
		if (idx != -1) {
			this.fonts.set(idx, font);
			return idx;
		}
		this.fonts.add(font);
		return this.fonts.size() - 1;
	}

	public FontRecord getFont(int index) {
		if (this.fonts.size() > index) {
			return (FontRecord) this.fonts.get(index);
		}
		return null;
	}

	public int getFontCount() {
		return this.fonts.size();
	}

	public String getPath() {
		return this.path;
	}

	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}

		if (!(obj instanceof FontLibrary)) {
			return false;
		}

		final FontLibrary fl = (FontLibrary) obj;
		// Libraries are equal when they have the same path, the same font count and the same font
		// hashCode at each index.
		if (getPath() == null ? fl.getPath() != null : !getPath().equals(fl.getPath())) {
			return false;
		}

		if (getFontCount() != fl.getFontCount()) {
			return false;
		}

		for (int i = 0; i < getFontCount(); i++) {
			if (getFont(i).hashCode() != fl.getFont(i).hashCode()) {
				return false;
			}
		}
		return (hashCode() == fl.hashCode());
	}

	public int hashCode() {
		// Built from the path and the font count, for example "null+0" for a new library with no
		// path, so it changes whenever a font is added.
		return (getPath() + "+" + getFontCount()).hashCode();
	}
}
