package unnamed;

import java.util.logging.Logger;

/**
 * Describes a module by type, title and order, with selection and flag state.
 * Entries are equal when their module types are equal.
 */

public class ModuleEntry {
	
	private static final Logger logger = Logger.getLogger(ModuleEntry.class.getName());


	/**
	 * The Javadoc text after each field belongs to the next declaration, not to this one.
	 */
	private byte type;   /** module type */
	private String title;   /** displayable form title */
	private boolean selected;
	private int order;
	/**
	 * Not set by any constructor, so it starts as false.
	 */
	private boolean flagged;

	/**
	 * Constructor. Also sets selected to true.
	 * <p>
	 * @param type byte the type of the module
	 * @param title String the title of the module
	 * @param order int the order
	 */
	public ModuleEntry(byte type, String title, int order) {
		this(type, title, order, true);
	}

	/**
	 * Constructor.
	 * <p>
	 * @param type byte the type of the module
	 * @param title String the title of the module
	 * @param order int the order
	 * @param selected boolean
	 */
	public ModuleEntry(byte type, String title, int order, boolean selected) {
		this.type = type;
		this.title = title;
		this.selected = selected;
		this.order = order;
	}

	/**
	 * Constructs an entry from the supplied TaxFormImportInfo.
	 * <p>
	 * @param formDescription TaxFormImportInfo
	 */
	public ModuleEntry(TaxFormImportInfo formDescription) {
		// The form position becomes the sort order used by ModuleEntryComparator.
		this(formDescription.getType(), formDescription.getTitle(), formDescription.getPosition(), formDescription.isSelected());
	}

	/**
	 * Gets the module type.
	 * <p>
	 * @return byte
	 */
	public byte getType() {
		return type;
	}

	/**
	 * Gets the module title.
	 * <p>
	 * @return String
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * Whether this module entry is selected.
	 * <p>
	 * @return boolean
	 */
	public boolean isSelected() {
		return selected;
	}

	/**
	 * Sets whether this module entry is selected.
	 * <p>
	 * @param value boolean
	 */
	public void setSelected(boolean value) {
		selected = value;
	}

	/**
	 * Gets the order of this entry.
	 * <p>
	 * @return int
	 */
	public int getOrder() {
		return order;
	}

	/**
	 * Gets this element's flag.
	 * <p>
	 * @return boolean
	 */
	public boolean isFlagged() {
		return flagged;
	}

	/**
	 * Sets this element's flag.
	 * <p>
	 * @param value
	 */
	public void setFlagged(boolean value) {
		flagged = value;
	}


	/**
	 * Only the type decides equality, so entries with different titles or orders are equal.
	 * hashCode is not overridden, so hash-based collections do not follow this equality.
	 */
	public boolean equals(final Object o) {
		if(o == null) {
			return false;
		}

		if(!(o instanceof ModuleEntry)) {
			return false;
		}
		final ModuleEntry other = (ModuleEntry) o;
		if (getType() == other.getType()) {
			return true;
		}
		return false;
	}

	public String toString() {
		return this.getClass().getSimpleName() + "[moduleType: " + this.type + 
		", moduleTitle: " + this.title + ", selected: " + selected + "]";
	}
}
