package unnamed;

import javax.swing.JLabel;
import javax.swing.border.EmptyBorder;

/**
 * Label in front of an input or status value; its padding matches the padding of table cells, so
 * labels and cells line up.
 */
public class IndicatorLabel extends JLabel {

	public IndicatorLabel() {
		super();
		setBorder(new EmptyBorder(1, 2, 1, 2));
	}
}
