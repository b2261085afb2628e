package unnamed;

import java.util.Comparator;

class FormPanelFocusComparator implements Comparator
{
	final FormPanel panel;

	FormPanelFocusComparator(final FormPanel panel) {
		this.panel = panel;
	}

	public int compare(final	Object c1,
										 final	Object c2) {
		// Components that are not FormControl sort before elements, and compare equal to each other.
		final boolean isOneBits = (c1 instanceof FormControl);
		final boolean isTwoBits = (c2 instanceof FormControl);

		if (!isOneBits && isTwoBits) {
			return -1;
		}

		if (isOneBits && !isTwoBits) {
			return 1;
		}

		if (!isOneBits && !isTwoBits) {
			return 0;
		}

		// both entries are known to be elements here
		try {
			int oneIdx = FormPanel.controlIndex((FormControl) c1);
			int nwoIdx = FormPanel.controlIndex((FormControl) c2);

			// we MIGHT have page-specific alternative ordinals
			// if the item is set to -1, we use standard ordinals
			// this makes things order when only one of the two elements
			// has an alt. ordinal
			int oneAltIdx = FormPanel.controlIndex((FormControl) c1, true);
			int nwoAltIdx = FormPanel.controlIndex((FormControl) c2, true);
			// Alternative ordinals are used only when the two differ, and -1 keeps the standard
			// ordinal. Example: alternatives 5 and -1 with standard 3 and 7 compare 5 against 7.
			if (oneAltIdx != nwoAltIdx) {
				if (oneAltIdx != -1)
					oneIdx = oneAltIdx;
				if (nwoAltIdx != -1)
					nwoIdx = nwoAltIdx;
			}
			if (oneIdx < nwoIdx) {
				return -1;
			}

			if (oneIdx > nwoIdx) {
				return 1;
			}

			return 0;
		}
		catch (final Throwable e) {
			return 0;
		}
	}

}
