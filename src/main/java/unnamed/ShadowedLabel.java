/*
 * Label whose installed ShadowedLabelUI paints its text twice through throwaway copy labels: first
 * a shadow one pixel lower in the shadow color, then the text itself, both optionally shifted down
 * one more pixel. applyColors sets both colors and the offset flag, then schedules a relayout and
 * repaint on the event thread. Icons are refused.
 */
package unnamed;

import java.awt.Color;
import java.util.logging.Logger;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

public class ShadowedLabel extends JLabel {

	private static final Logger logger = Logger.getLogger(ShadowedLabel.class
			.getName());
	private Color shadowColor;
	private boolean shadowEnabled = true;
	private boolean offsetText;
 

	public ShadowedLabel() {
		this(null);
	}

	public ShadowedLabel(String text) {
		super(text);
		setUI(new ShadowedLabelUI(this));
	}

 
 
	/**
	 * Left empty, so a look-and-feel change does not replace the ShadowedLabelUI set in the
	 * constructor.
	 */
	@Override
	public void updateUI() {
		 
	}
 
	@Override
	public final Icon getIcon() {
		return null;
	}

	@Override
	public final void setIcon(Icon anIcon) {
 
	}

	/**
	 * Sets the text color and uses it as the shadow color too.
	 */
	public final void setTextColor(Color textColor) {
		// With both colors equal, the shadow merges with the text and thickens it by one pixel
		// vertically.
		setTextAndShadowColor(textColor, textColor);
	}

	/**
	 * Sets the text and shadow color.
	 */
	public final void setTextAndShadowColor(Color textColor, Color shadowColor) {
		applyColors(textColor, shadowColor, false);
	}

	public final void applyColors(Color textColor, Color shadowColor,
			boolean offsetTextAndShadow) {
		setForeground(textColor);
		setShadowColor(shadowColor);
		this.offsetText = offsetTextAndShadow;
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				invalidate();
				repaint();
			}
		});
	}

	final Color getShadowColor() {
		return shadowColor;
	}

	private void setShadowColor(Color shadowColor) {
		this.shadowColor = shadowColor;
	}

	final boolean isOffsetText() {
		return offsetText;
	}

	/**
	 * Copies the text, font, alignment and bounds, so the copy lays out its text exactly as this
	 * label would; the UI paints it and then drops it.
	 */
	final JLabel createShadowLabel(Color color) {
		JLabel shadowLabel = new JLabel(getText());
		shadowLabel.setFont(getFont());
		shadowLabel.setForeground(color);
		shadowLabel.setHorizontalAlignment(getHorizontalAlignment());
		shadowLabel.setVerticalAlignment(getVerticalAlignment());
		shadowLabel.setBounds(getBounds());
		return shadowLabel;
	}

	public boolean isShadowEnabled() {
		return shadowEnabled;
	}

	public void setShadowEnabled(boolean shadowEnabled) {
		this.shadowEnabled = shadowEnabled;
	}

}
