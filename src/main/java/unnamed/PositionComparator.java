package unnamed;

import java.util.Comparator;
import java.util.logging.Logger;

/**
 * Comparator that orders columns by their position index (ascending).
 */
@SuppressWarnings("unchecked")
public class PositionComparator implements Comparator {
	private static final Logger logger = Logger.getLogger(PositionComparator.class.getName());

	/** Compares two columns by position; returns -1, 0, or 1. */
	public int comparePosition(ThemeColumn column1, ThemeColumn column2) {
		if (column1 == null || column2 == null)
		{
			return 1;
		}
		else {
			int position1 = column1.getPosition();
			int position2 = column2.getPosition();

			if (position1 < position2) {
				return -1;
			}
			else if (position1 > position2) {
				return 1;
			}
			else {
				return 0;
			}
		}
	}

	/** {@inheritDoc} */
	public int compare(Object column1, Object column2) {
		// Non-ThemeColumn arguments fail here with ClassCastException.
		return comparePosition((ThemeColumn) column1, (ThemeColumn) column2);
	 }
}
