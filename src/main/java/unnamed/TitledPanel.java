package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;

/**
 * A panel showing a bold title label on its left side.
 */
public final class TitledPanel extends JPanel {

	private static final Logger logger = Logger
			.getLogger(TitledPanel.class.getName());

	// Background color from the UI defaults table.
	private static final Color inactiveColor = UIManager
			.getColor("inactiveCaption");

	// Defines the text color from the default table.
	private static final Color activeTextColor = UIManager
			.getColor("activeCaptionText");

	// Holds the title label.
	private JLabel titleLabel;

	// Creates the panel and sets the title to the passed in text.
	public TitledPanel(String title) {
		// BorderLayout with the title placed WEST keeps the label left-aligned at its preferred
		// width.
		super(new BorderLayout());

		titleLabel = new JLabel(title);
		titleLabel.setFont(new Font("Verdana", Font.BOLD, 12));
		titleLabel.setForeground(activeTextColor);

		setOpaque(true);
		setBackground(inactiveColor);
		// The border adds one pixel on top, left and bottom, matching HighlightShadowBorder's insets.
		setBorder(new HighlightShadowBorder());

		add(createTitleBar(), BorderLayout.WEST);
	}

	private JComponent createTitleBar() {
		JPanel titlePanel = new JPanel(new BorderLayout());
		titlePanel.add(titleLabel, BorderLayout.WEST);
		titlePanel.setBorder(BorderFactory.createEmptyBorder(3, 4, 3, 1));
		titlePanel.setOpaque(false);

		return titlePanel;
	}

	public void setTitle(String title) {
		this.titleLabel.setText(title);
		// Revalidation lets a longer title enlarge the label.
		this.titleLabel.revalidate();
	}
}
