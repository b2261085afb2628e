package unnamed;

import javax.print.attribute.standard.MediaSizeName;

/**
 * Maps a raw media size value back to the matching MediaSizeName.
 */
class ResolvableMediaSizeName extends MediaSizeName {

	/** Constructs a new custom MediaSizeName. */
	public ResolvableMediaSizeName(byte value) {
		super(value);
	}

	/**
	 * Uses the raw value as an index into the standard name table. A value beyond the table
	 * returns this custom instance instead.
	 */
	public MediaSizeName resolve() {
		MediaSizeName[] table = (MediaSizeName[]) super.getEnumValueTable();
		if (getValue() < table.length)
			return table[getValue()];
		return this;
	}
}
