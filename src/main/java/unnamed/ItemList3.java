package unnamed;

import java.util.logging.Logger;

/**
 * {@link FieldGroup} that just links a list of controls.
 */
public class ItemList3 implements FieldGroup {

	private static final Logger logger = Logger.getLogger(ItemList3.class.getName());

	private final ComboValue[] items;

	/**
	 * Constructor.
	 * 
	 * @param length
	 *            length of the list
	 * @param prefix
	 *            the prefix (items are named prefix + 1 .. prefix + length)
	 */
	public ItemList3(final int length, final String prefix) {
		// Items are named from prefix + 1, so length 3 with prefix "x" gives x1, x2, x3; length 0
		// gives an empty list.
		this.items = new ComboValue[length];
		for (int i = 0; i < length; i++) {
			items[i] = new ComboValue(prefix + (i + 1));
		}
	}

	/** Constructor. */
	public ItemList3(final ComboValue... controls) {
		// Keeps the given array itself, not a copy.
		this.items = controls;
	}

	@Override
	public ComboValue getField(final int i) {
		// Out-of-range indexes return null instead of throwing.
		if (i >= 0 && i < items.length) {
			return items[i];
		}
		return null;
	}

	@Override
	public ComboValue[] getFields() {
		return items;
	}

}
