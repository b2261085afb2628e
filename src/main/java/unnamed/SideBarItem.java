/*
 * Shows one step as a centred icon with its title below, reading title, icon and command from the
 * Step each time they are asked for. select and deselect switch between a highlighted look
 * (opaque, white text on blue, horizontal line border) and a transparent look with an empty
 * border. Both borders are one pixel on every side, so switching does not shift the layout.
 */
package unnamed;

import java.awt.Color;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.border.Border;

/**
 * A SideBarItem is a icon and label based label in the SideBar. User can
 * 'select' a SideBarItem by clicking on it, in order to activate a panel that
 * is related of this item.
 */
class SideBarItem extends JLabel {

	private static final Logger logger = Logger.getLogger(SideBarItem.class
			.getName());

	static final Color hoverColor = new Color(224, 232, 246);

	private static final Color selectedBackground = new Color(193, 210, 238);

	private static final Color selectedForeground = Color.WHITE;

	private static final Color defaultForeground = new JLabel().getForeground();

	private static final Border selectedBorder = new HorizontalLineBorder();

	private static final Border emptyBorder = BorderFactory
			.createEmptyBorder(1, 1, 1, 1);

	private Step step;

	boolean isSelected;

	private SideBar sideBar;

	public SideBarItem(SideBar sideBar, Step step, boolean selectable) {
		this.step = step;
		setOpaque(false);
		setHorizontalAlignment(JLabel.CENTER);
		setHorizontalTextPosition(CENTER);
		setVerticalTextPosition(BOTTOM);
		setBorder(emptyBorder);
		this.sideBar = sideBar;
		if (selectable) {
			addMouseListener(new SideBarItemMouseListener(this));
		}
	}

	/**
	 * Rebuilds the label text from the step title on every call, so it follows the step's current
	 * title.
	 */
	public String getText() {
		if (step != null) {
			setText(formatText(step.getTitle()));
			return super.getText();
		}
		return "";
	}

	public Icon getIcon() {
		if (step != null) {
			return step.getIcon();
		}
		return null;
	}

	public int getHorizontalAlignment() {
		return JLabel.CENTER;
	}

	private static String formatText(String text) {
		final StringBuffer buffer = new StringBuffer();
		buffer.append("<html><center>");
		// Each '|' in the title becomes a line break; for example "Tax|Status" becomes
		// "<html><center>Tax<br>Status</center></html>".
		buffer.append(text.replaceAll("\\|", "<br>"));
		buffer.append("</center></html>");
		return buffer.toString();
	}

	public String getCommand() {
		if (step != null)
			return step.getCommand();
		return "";
	}

	public void select() {
		if (!isSelected) {
			isSelected = true;
			setOpaque(true);
			setForeground(selectedForeground);
			setBackground(selectedBackground);
			setBorder(selectedBorder);
			invalidate();
			repaint();
			// The side bar is told last; the isSelected guard above makes a repeated select on
			// this item do nothing, so the side bar is not notified twice.
			sideBar.select(this);
		}
	}

	public void deselect() {
		if (isSelected) {
			isSelected = false;
			setOpaque(false);
			// The background is left unchanged; turning opacity off is what stops it from being
			// painted.
			setForeground(defaultForeground);
			setBorder(emptyBorder);
			invalidate();
			repaint();
		}
	}

}
