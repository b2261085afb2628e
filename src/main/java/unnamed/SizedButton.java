package unnamed;

import java.awt.Dimension;

import javax.swing.border.EmptyBorder;

/**
 * {@link IndicatorButton} with an icon chosen by the subclass; expanded it shows its text next to
 * the icon, collapsed only the icon.
 */
public abstract class SizedButton extends IndicatorButton {

	private boolean expanded = true;

	private String expandedText;

	public SizedButton(ButtonColors colors, ButtonSize size) {
		super(colors, null);
		setBorder(new EmptyBorder(2, size.getPadding(), 2, size.getPadding()));
		setIcon(IconBindings.getInstance().createIcon(createStyle(), getPreferredIconSize()));
	}

	/**
	 * Gets the name of the icon to show.
	 */
	protected abstract IconName createStyle();

	protected Dimension getPreferredIconSize() {
		return new Dimension(16, 16);
	}

	public boolean isExpanded() {
		return expanded;
	}

	public void setExpanded(boolean expanded) {
		if (this.expanded != expanded) {
			this.expanded = expanded;
			super.setText(expanded ? expandedText : null);
			revalidate();
			repaint();
		}
	}

	@Override
	public void setText(String text) {
		expandedText = text;
		super.setText(expanded ? text : null);
	}
}
