/*
 * A zoom percentage field that accepts only digits and percent signs through its filter document.
 * Its size is fixed at construction, and refresh recolours the text from the toolbar colour of the
 * active theme.
 */
package unnamed;

import java.awt.Dimension;
import java.util.logging.Logger;

import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

public class ZoomLevelField extends JTextField implements Refreshable {

	private static final Logger logger = Logger.getLogger(ZoomLevelField.class.getName());

	public ZoomLevelField() {
		super(4);
		setDocument(new PercentFilterDocument(this));
		FontSizes.applySmallFont(this);
		setHorizontalAlignment(SwingConstants.CENTER);
		setOpaque(false);
		setBorder(new EmptyBorder(0, 0, 0, 0));
		// The preferred size measured with this sample text is then fixed as the minimum, maximum
		// and preferred size.
		setText("999%");
		Dimension dims = getPreferredSize();
		setMaximumSize(dims);
		setMinimumSize(dims);
		setPreferredSize(dims);
	}
	
	@Override
	public void refresh() {
		setForeground( ThemeManager.getActiveTheme().getColor(ThemeResource.TOOLBAR, ColorResource.TEXT));
	}

}
