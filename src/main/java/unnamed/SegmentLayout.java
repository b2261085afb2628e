/*
 * Declares one method that takes a segment index and the Rectangle for that segment.
 */
package unnamed;

import java.awt.Rectangle;

public interface SegmentLayout {
	public void layoutSegment(int index, Rectangle r);
}
